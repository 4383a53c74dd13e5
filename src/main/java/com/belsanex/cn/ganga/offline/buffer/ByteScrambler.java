package com.belsanex.cn.ganga.offline.buffer;

import java.util.Random;

public final class ByteScrambler {
    // placeholder key: replace with the real 16 bytes
    private static final byte[] KEY = {0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};

    // Layout: control byte, random padding, random key block, scrambled payload.
    public static byte[] encode(byte[] data, int baseHeader, Random random) {
        byte ctrl = (byte) random.nextInt();
        int tag1 = (255 & (ctrl >> 4)) % 3;
        int tag2 = (ctrl & 15) % 3;

        byte[] encoded = new byte[1 + tag1 + tag2 + baseHeader + data.length];

        byte[] buffer = new byte[tag1];
        byte[] leb = new byte[tag2 + (baseHeader)];
        random.nextBytes(buffer);
        random.nextBytes(leb);

        encoded[0] = ctrl;
        System.arraycopy(buffer, 0, encoded, 1, buffer.length);
        System.arraycopy(leb, 0, encoded, 1 + buffer.length, leb.length);
        final int offMen = 1 + buffer.length + leb.length;

        System.arraycopy(data, 0, encoded, offMen, data.length);

        for (int q = 0, size = data.length, shif = leb.length; q < size; q++) {
            byte main = (byte) (KEY[q & 15] ^ leb[q % shif]);
            leb[q % shif] = main;
            int jk = (KEY[q & 15] + ctrl + q + leb[q % shif]) & 7;
            int r = encoded[q + offMen];
            r &= 255;
            // rotate left by jk bits, then mix in the key byte
            r = (r << jk) | (r >> (8 - jk));
            encoded[q + offMen] = (byte) (r ^ main);
        }
        return encoded;
    }

    // Reverses encode; the key block inside data is modified in place.
    public static byte[] decode(byte[] data, int baseHeader) {
        byte ctrl = data[0];
        int tag1 = (255 & (ctrl >> 4)) % 3;
        int tag2 = (ctrl & 15) % 3;

        final int offMen = 1 + tag1 + tag2 + baseHeader;
        final int jkas = tag2 + (baseHeader);
        final int size = data.length - offMen;
        byte[] buffer = new byte[size];


        for (int q = 0, shif = jkas, offKey = 1 + tag1; q < size; q++) {
            byte main = (byte) (data[q % shif + offKey] ^ KEY[q & 15]);
            data[q % shif + offKey] = main;
            int jk = (KEY[q & 15] + ctrl + q + data[q % shif + offKey]) & 7;
            int r = (byte) (data[q + offMen] ^ main);
            r &= 255;
            // rotate right by jk bits
            r = (r << (8 - jk)) | (r >> jk);

            buffer[q] = (byte) r;
        }

        return buffer;
    }
}
