/*
 * Reads big- and little-endian integers, booleans and length-prefixed UTF-8 or UTF-16 strings from
 * the window [base, limit) of a byte array, advancing pos as it goes. A read that would pass limit
 * does not throw: it sets the bad flag and returns 0 or an empty string. Numeric reads test only
 * the bounds, not the flag, so a read that still fits after an earlier failure succeeds and
 * advances. The prefixed-string and skip helpers first read a 1-, 2- or 4-byte big-endian length,
 * then hand it to the fixed-length readers.
 */
package com.belsanex.cn.ganga.offline.buffer;

import com.belsanex.cn.ganga.offline.basic.IPR;

import java.nio.charset.StandardCharsets;

public final class ByteReader implements IPR {

    /**
     * Backing array; the sub-reader constructor shares it, and byteArray() returns it as is.
     */
    private byte[] data;
    /**
     * Absolute index where the window starts; seek mode 0 counts from here.
     */
    private int base;
    /**
     * Absolute index of the next byte, not relative to base, and getPos() returns it in that form.
     */
    private int pos;
    /**
     * Exclusive absolute end of the window (offset + len), so remain() is limit - pos.
     */
    private int limit;
    /**
     * Sticky error flag set by any overrun; only read(byte[], int, int) refuses to run once it is
     * set.
     */
    private boolean bad;

    /**
     * Opens a sub-reader of len bytes starting at other's current position, over the same array;
     * other's position does not move. It keeps other's base and bad flag, so seek mode 0 still
     * counts from the parent's base. other must be a ByteReader or the cast fails. Example: a
     * parent at pos 10 with len 6 gives the window [10, 16).
     */
    public ByteReader(IPR other, int len) {
        ByteReader reader = (ByteReader) other;
        data = reader.data;
        base = reader.base;
        pos = reader.pos;
        limit = pos + len;
        bad = reader.bad;
    }

    /**
     * The window is data[offset, offset + len); for example, offset 4 and len 8 give limit 12.
     */
    public ByteReader(byte[] data, int offset, int len) {
        this.data = data;
        base = offset;
        pos = offset;
        limit = len + offset;
        bad = false;
    }

    public ByteReader(byte[] data, int len) {
        this(data, 0, len);
    }

    public ByteReader(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    public int getPos() {
        return pos;
    }

    public byte[] byteArray() {
        return data;
    }

    public int remain() {
        return limit - pos;
    }

    public void setBad(boolean flag) {
        bad = flag;
    }

    public boolean isBad() {
        return bad;
    }

    public void read(byte[] data, int len) {
        read(data, 0, len);
    }

    /**
     * Copies len bytes into bytes at offset and advances, or sets bad and copies nothing if fewer
     * than len remain. Unlike the numeric reads, it also does nothing once bad is already set.
     */
    public void read(byte[] bytes, int offset, int len) {
        if (bad) {
            return;
        }
        if (pos + len > limit) {
            setBad(true);
            return;
        }
        System.arraycopy(data, pos, bytes, offset, len);
        pos += len;
    }

    /**
     * Gives the same bytes and result as readI64. The high word from readI32 is sign-extended, but
     * the extra bits are shifted out, and the low word is masked to 32 bits so its sign can't
     * spread. Example: 00 00 00 01 FF FF FF FF gives 0x1FFFFFFFF.
     */
    public long readU64() {
        long high = readI32();
        long low = ((long) readI32() & 0xFFFFFFFFL);
        return (high << 32) | low;
    }

    /**
     * Big-endian unsigned 32-bit value held in a long: FF FF FF FF gives 4294967295, where readI32
     * gives -1.
     */
    public long readU32() {
        long rel = 0;
        if (pos + 4 > limit) {
            setBad(true);
        } else {
            // pos is advanced first, so the four bytes are read back at pos - 4 through pos - 1;
            // the other readers follow the same pattern.
            pos += 4;
            // The top two bytes are widened to long before shifting, so a set high bit can't turn
            // the result negative.
            rel = ((long) (data[pos - 4] & 0xFF) << 24) |
                    ((long) (data[pos - 3] & 0xFF) << 16) |
                    ((data[pos - 2] & 0xFF) << 8) |
                    ((data[pos - 1] & 0xFF));
        }
        return rel;
    }

    /**
     * Big-endian unsigned 16-bit value in 0..65535; readUTF16AsString reads each code unit with
     * it.
     */
    public int readU16() {
        int rel = 0;
        if (pos + 2 > limit) {
            setBad(true);
        } else {
            pos += 2;
            rel = ((data[pos - 2] & 0xFF) << 8) |
                    (data[pos - 1] & 0xFF);
        }
        return rel;
    }

    public int readU8() {
        int rel = 0;
        if (pos >= limit) {
            setBad(true);
        } else {
            pos++;
            rel = (data[pos - 1] & 0xFF);
        }
        return rel;
    }

    /**
     * Moves pos by len, which may be negative. If the result would pass limit or fall below 0, it
     * sets bad and leaves pos where it was.
     */
    public void skip(int len) {
        if (pos + len > limit || pos + len < 0) {
            setBad(true);
        } else {
            pos += len;
        }
    }

    /**
     * Signed byte: 0xFF gives -1, where readU8 gives 255.
     */
    public int readI8() {
        int rel = 0;
        if (pos >= limit) {
            setBad(true);
        } else {
            pos++;
            rel = data[pos - 1];
        }
        return rel;
    }

    public long readI64() {
        long high = readI32();
        long low = ((long) readI32() & 0xFFFFFFFFL);
        return (high << 32) | low;
    }

    /**
     * The top byte is left unmasked, so its sign carries into the int. This is also the 4-byte
     * length-prefix reader, so such a prefix can be negative.
     */
    public int readI32() {
        int rel = 0;
        if (pos + 4 > limit) {
            setBad(true);
        } else {
            pos += 4;
            rel = (data[pos - 4] << 24) |
                    ((data[pos - 3] & 0xFF) << 16) |
                    ((data[pos - 2] & 0xFF) << 8) |
                    (data[pos - 1] & 0xFF);
        }
        return rel;
    }

    /**
     * Any nonzero byte reads as true. Past limit, readI8 returns 0, so the result is false with
     * bad set.
     */
    public boolean readBoolean() {
        return readI8() != 0;
    }

    /**
     * Signed big-endian 16-bit value: FF FE gives -2, where readU16 gives 65534.
     */
    public int readI16() {
        int rel = 0;
        if (pos + 2 > limit) {
            setBad(true);
        } else {
            pos += 2;
            rel = (data[pos - 2] << 8) |
                    (data[pos - 1] & 0xFF);
        }
        return rel;
    }

    /**
     * The first four bytes form the low word. Both words come from readU32LE, so neither one
     * sign-extends.
     */
    public long readU64LE() {
        long low = readU32LE();
        long high = readU32LE();
        return low | (high << 32);
    }

    public long readU32LE() {
        long rel = 0;
        if (pos + 4 > limit) {
            setBad(true);
        } else {
            pos += 4;
            // Bytes are assembled in reverse order, with pos - 4 least significant: 01 02 03 04
            // gives 0x04030201.
            rel = ((long) (data[pos - 1] & 0xFF) << 24) |
                    ((data[pos - 2] & 0xFF) << 16) |
                    ((data[pos - 3] & 0xFF) << 8) |
                    (data[pos - 4] & 0xFF);
        }
        return rel;
    }

    public int readU16LE() {
        int rel = 0;
        if (pos + 2 > limit) {
            setBad(true);
        } else {
            pos += 2;
            rel = ((data[pos - 1] & 0xFF) << 8) |
                    (data[pos - 2] & 0xFF);
        }
        return rel;
    }

    /**
     * Signed and unsigned 64-bit values share one bit pattern, so this reuses readU64LE.
     */
    public long readI64LE() {
        return readU64LE();
    }

    public int readI32LE() {
        int rel = 0;
        if (pos + 4 > limit) {
            setBad(true);
        } else {
            pos += 4;
            // The unmasked top byte at pos - 1 carries the sign, as in readI32.
            rel = (data[pos - 1] << 24) |
                    ((data[pos - 2] & 0xFF) << 16) |
                    ((data[pos - 3] & 0xFF) << 8) |
                    (data[pos - 4] & 0xFF);
        }
        return rel;
    }

    public int readI16LE() {
        int rel = 0;
        if (pos + 2 > limit) {
            setBad(true);
        } else {
            pos += 2;
            rel = (data[pos - 1] << 8) |
                    (data[pos - 2] & 0xFF);
        }
        return rel;
    }

    /**
     * Decodes a UTF-8 string stored in len bytes and always consumes all len. maxlen 0 skips the
     * bytes. A positive maxlen up to len caps the decoded byte count. A negative maxlen, or one
     * above len, decodes everything. Example: maxlen 3 and len 5 decode 3 bytes and advance 5. A
     * cap that splits a multi-byte character yields a replacement character. A non-positive len
     * consumes nothing.
     */
    public String readUTF8AsString(int maxlen, int len) {
        if (len <= 0) {
            return "";
        }
        if (maxlen == 0) {
            skip(len);
            return "";
        }
        if (len > limit - pos) {
            setBad(true);
            return "";
        }
        String rel = "";
        try {
            int count = (maxlen > 0 && maxlen <= len) ? maxlen : len;
            rel = new String(data, pos, count, StandardCharsets.UTF_8);
        } catch (Exception e) {
            setBad(true);
        }
        // Advances by len, not count, so a truncated tail is skipped as well.
        pos += len;
        return rel;
    }

    /**
     * Reads len big-endian UTF-16 code units of 2 bytes each. maxlen caps how many are kept, as in
     * readUTF8AsString, and the rest are skipped. Example: maxlen 2 and len 5 read 2 units and
     * skip 6 bytes, 10 bytes in all.
     */
    public String readUTF16AsString(int maxlen, int len) {
        if (len <= 0) {
            return "";
        }
        if (maxlen == 0) {
            skip(len * 2);
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // The comparison is in units, so the remaining byte count is halved and an odd trailing
        // byte does not count.
        if (len > (limit - pos) / 2) {
            setBad(true);
            return "";
        }
        int i;
        if (maxlen <= 0 || maxlen > len) {
            maxlen = len;
        }
        for (i = 0; i < maxlen; i++) {
            // Each unit is cast straight to char, so a surrogate pair stays as two chars.
            buffer.append((char) readU16());
        }
        if (len > maxlen) {
            skip((len - maxlen) * 2);
        }
        return buffer.toString();
    }

    /**
     * Reads a 1-, 2- or 4-byte big-endian length in bytes and skips that many. Any other prefix
     * size sets bad and reads nothing. A negative 4-byte length moves pos backward through skip.
     */
    public void skipWithByteLength(int lengthBytes) {
        int length = 0;
        switch (lengthBytes) {
            case 1:
                length = readU8();
                break;
            case 2:
                length = readU16();
                break;
            case 4:
                length = readI32();
                break;
            default:
                setBad(true);
                return;
        }
        skip(length);
    }

    /**
     * Same as skipWithByteLength, except the prefix counts UTF-16 units, so twice as many bytes
     * are skipped.
     */
    public void skipWithUTF16Length(int lengthBytes) {
        int length = 0;
        switch (lengthBytes) {
            case 1:
                length = readU8();
                break;
            case 2:
                length = readU16();
                break;
            case 4:
                length = readI32();
                break;
            default:
                setBad(true);
                return;
        }
        skip(length * 2);
    }

    /**
     * Here the prefix counts bytes and is halved to units: a prefix of 7 reads 3 units (6 bytes)
     * and leaves the odd byte unread.
     */
    public String readUTF16AsStringWithByteLength(int maxlen, int lengthBytes) {
        int length = 0;
        switch (lengthBytes) {
            case 1:
                length = readU8();
                break;
            case 2:
                length = readU16();
                break;
            case 4:
                length = readI32();
                break;
            default:
                setBad(true);
                return "";
        }
        return readUTF16AsString(maxlen, length >> 1);
    }

    /**
     * The prefix counts UTF-16 units, matching what ByteWriter.writeUTF16WithLength writes.
     */
    public String readUTF16AsStringWithLength(int maxlen, int lengthBytes) {
        int length = 0;
        switch (lengthBytes) {
            case 1:
                length = readU8();
                break;
            case 2:
                length = readU16();
                break;
            case 4:
                length = readI32();
                break;
            default:
                setBad(true);
                return "";
        }
        return readUTF16AsString(maxlen, length);
    }

    public String readUTF16AsStringWithLength(int lengthBytes) {
        return readUTF16AsStringWithLength(-1, lengthBytes);
    }

    /**
     * The prefix counts UTF-8 bytes. A negative 4-byte prefix yields an empty string, and nothing
     * past the prefix is consumed.
     */
    public String readUTF8AsStringWithLength(int maxlen, int lengthBytes) {
        int length = 0;
        switch (lengthBytes) {
            case 1:
                length = readU8();
                break;
            case 2:
                length = readU16();
                break;
            case 4:
                length = readI32();
                break;
            default:
                setBad(true);
                return "";
        }
        return readUTF8AsString(maxlen, length);
    }

    public String readUTF8AsStringWithLength(int lengthBytes) {
        return readUTF8AsStringWithLength(-1, lengthBytes);
    }

    /**
     * Mode 0 sets pos to base + off, mode 1 moves it by off, and mode 2 sets it off bytes before
     * limit; any other mode only sets bad. pos is assigned before the check, so it keeps the new
     * value even when bad is set. Example: with base 4 and limit 20, seek(3, 2) puts pos at 17.
     */
    public void seek(int off, int mode) {
        switch (mode) {
            case 0:
                pos = base + off;
                if (pos > limit) {
                    setBad(true);
                    return;
                }
                return;
            case 1:
                pos += off;
                if (pos > limit) {
                    setBad(true);
                    return;
                }
                return;
            case 2:
                pos = limit - off;
                if (pos < base) {
                    setBad(true);
                    return;
                }
                return;
            default:
                setBad(true);
                return;
        }
    }
}
