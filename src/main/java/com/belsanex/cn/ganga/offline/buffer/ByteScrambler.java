/*
 * Scrambles a payload byte by byte with a fixed 16-byte table and a random key block carried in
 * the output, and reverses the process. A random control byte sets the padding length and the
 * number of extra key bytes (0 to 2 each) placed before the payload. baseHeader adds to the key
 * block and must match between encode and decode. For each byte, a mask built from the table and
 * the key block is written back into the key block and used both to pick a 0-7 bit rotation and to
 * XOR the byte.
 */
package com.belsanex.cn.ganga.offline.buffer;

import java.util.Random;

public final class ByteScrambler {
    // placeholder key: replace with the real 16 bytes
    private static final byte[] KEY = {0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};

    // Layout: control byte, random padding, random key block, scrambled payload.
    public static byte[] encode(byte[] data, int baseHeader, Random random) {
        byte ctrl = (byte) random.nextInt();
        // ctrl >> 4 sign-extends and the mask keeps the low 8 bits. Control byte 0xA7 gives 250 %
        // 3 = 1 padding byte, and 7 % 3 = 1 extra key byte.
        int paddingLength = (255 & (ctrl >> 4)) % 3;
        int extraKeyLength = (ctrl & 15) % 3;

        byte[] encoded = new byte[1 + paddingLength + extraKeyLength + baseHeader + data.length];

        byte[] padding = new byte[paddingLength];
        // keyLength is extraKeyLength + baseHeader. If both are 0, i % keyLength throws for any
        // non-empty data.
        byte[] keyBlock = new byte[extraKeyLength + baseHeader];
        random.nextBytes(padding);
        random.nextBytes(keyBlock);

        encoded[0] = ctrl;
        System.arraycopy(padding, 0, encoded, 1, padding.length);
        // The key block is stored before the loop changes it, so decode starts from the same
        // values and repeats the same mask sequence.
        System.arraycopy(keyBlock, 0, encoded, 1 + padding.length, keyBlock.length);
        final int payloadOffset = 1 + padding.length + keyBlock.length;

        System.arraycopy(data, 0, encoded, payloadOffset, data.length);

        for (int i = 0, size = data.length, keyLength = keyBlock.length; i < size; i++) {
            byte mask = (byte) (KEY[i & 15] ^ keyBlock[i % keyLength]);
            keyBlock[i % keyLength] = mask;
            int shift = (KEY[i & 15] + ctrl + i + keyBlock[i % keyLength]) & 7;
            int r = encoded[i + payloadOffset];
            r &= 255;
            // rotate left by shift bits, then mix in the key byte
            r = (r << shift) | (r >> (8 - shift));
            encoded[i + payloadOffset] = (byte) (r ^ mask);
        }
        return encoded;
    }

    // Reverses encode; the key block inside data is modified in place.
    public static byte[] decode(byte[] data, int baseHeader) {
        byte ctrl = data[0];
        int paddingLength = (255 & (ctrl >> 4)) % 3;
        int extraKeyLength = (ctrl & 15) % 3;

        final int payloadOffset = 1 + paddingLength + extraKeyLength + baseHeader;
        final int keyLength = extraKeyLength + baseHeader;
        // Input shorter than payloadOffset gives a negative size, and the array allocation throws.
        final int size = data.length - payloadOffset;
        byte[] buffer = new byte[size];


        for (int i = 0, keyOffset = 1 + paddingLength; i < size; i++) {
            byte mask = (byte) (data[i % keyLength + keyOffset] ^ KEY[i & 15]);
            data[i % keyLength + keyOffset] = mask;
            int shift = (KEY[i & 15] + ctrl + i + data[i % keyLength + keyOffset]) & 7;
            int r = (byte) (data[i + payloadOffset] ^ mask);
            r &= 255;
            // rotate right by shift bits
            r = (r << (8 - shift)) | (r >> shift);

            buffer[i] = (byte) r;
        }

        return buffer;
    }
}
