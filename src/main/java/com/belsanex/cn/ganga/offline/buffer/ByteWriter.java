/*
 * Writes integers and length-prefixed strings into a byte array that grows on demand, with pos
 * tracked from base. toByteArray, getLength and writeTo all cover the bytes between base and pos.
 * Multi-byte values follow the bigEndian flag, which is true by default, except writeI32LE, which
 * is always little-endian. The string writers emit the prefixes that ByteReader's WithLength
 * readers expect: UTF-16 prefixes count units and UTF-8 prefixes count bytes.
 */
package com.belsanex.cn.ganga.offline.buffer;

import com.belsanex.cn.ganga.offline.basic.IPW;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class ByteWriter implements IPW {
    private byte[] data;
    private int base;
    private int pos;
    private int limit;
    /**
     * Byte order for writeI16, writeI32, writeI64 and the At writers.
     */
    private boolean bigEndian;
    /**
     * Every constructor sets this to true and nothing here changes it, so ensureSize always grows
     * when needed.
     */
    private boolean autoGrow;

    public ByteWriter(byte[] data, int offset, int len) {
        this.data = data;
        base = offset;
        pos = offset;
        limit = len;
        bigEndian = true;
        autoGrow = true;
    }

    public ByteWriter(byte[] data, int len) {
        this(data, 0, len);
    }

    public ByteWriter(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    public ByteWriter() {
        data = null;
        base = 0;
        pos = 0;
        limit = 0;
        bigEndian = true;
        autoGrow = true;
    }

    public byte[] byteArray() {
        return data;
    }

    /**
     * Replaces data with a new array of newlimit bytes holding the first pos bytes, including
     * anything before base; newlimit must be at least pos.
     */
    public void expand(int newlimit) {
        byte[] expanded = new byte[newlimit];
        if (data != null) {
            System.arraycopy(data, 0, expanded, 0, pos);
        }
        data = expanded;
        limit = newlimit;
    }

    /**
     * Grows when size bytes don't fit after pos, or on first use when there is no array yet. A
     * zero limit starts at 1024. A request larger than limit grows to limit + 1.5 * size;
     * otherwise limit doubles. Example: a fresh writer asked for 4 bytes gets 2048, and limit 1024
     * asked for 3000 gets 1024 + 3000 + 1500 = 5524. Either branch leaves room for size as long as
     * pos is within limit.
     */
    public void ensureSize(int size) {
        if (autoGrow && size > 0 && (data == null || pos + size > limit)) {
            if (limit == 0) {
                limit = 1024;
            }
            if (size > limit) {
                expand(limit + size + size / 2);
            } else {
                expand(limit * 2);
            }
        }
    }

    public void setBigEndian(boolean flag) {
        bigEndian = flag;
    }

    public void write(byte[] data, int off, int len) {
        ensureSize(len);
        System.arraycopy(data, off, this.data, pos, len);
        pos += len;
    }

    public void write(byte[] data) {
        write(data, 0, data.length);
    }

    /**
     * Overwrites four already-written bytes at base + pos without growing the array or moving the
     * write position, so it can fill in a field reserved earlier with writeI32. The parameter pos
     * hides the field of the same name.
     */
    public void writeI32At(int value, int pos) {
        if (bigEndian) {
            data[base + pos + 0] = (byte) (value >> 24);
            data[base + pos + 1] = (byte) (value >> 16);
            data[base + pos + 2] = (byte) (value >> 8);
            data[base + pos + 3] = (byte) (value);
        } else {
            data[base + pos + 3] = (byte) (value >> 24);
            data[base + pos + 2] = (byte) (value >> 16);
            data[base + pos + 1] = (byte) (value >> 8);
            data[base + pos + 0] = (byte) value;
        }
    }

    public void writeI32(int v) {
        ensureSize(4);
        if (bigEndian) {
            data[pos + 0] = (byte) (v >> 24);
            data[pos + 1] = (byte) (v >> 16);
            data[pos + 2] = (byte) (v >> 8);
            data[pos + 3] = (byte) (v);
        } else {
            data[pos + 3] = (byte) (v >> 24);
            data[pos + 2] = (byte) (v >> 16);
            data[pos + 1] = (byte) (v >> 8);
            data[pos + 0] = (byte) v;
        }
        pos += 4;
    }

    public void writeI32LE(int v) {
        ensureSize(4);
        data[pos + 3] = (byte) (v >> 24);
        data[pos + 2] = (byte) (v >> 16);
        data[pos + 1] = (byte) (v >> 8);
        data[pos + 0] = (byte) v;
        pos += 4;
    }

    public void writeU32(int v) {
        writeI32(v);
    }

    public void writeBoolean(boolean b) {
        writeI8(b ? 1 : 0);
    }

    public void writeU16(int v) {
        writeI16(v);
    }

    /**
     * Two-byte form of writeI32At, with the same base-relative offset and no growth.
     */
    public void writeI16At(int value, int pos) {
        if (bigEndian) {
            data[base + pos] = (byte) (value >> 8);
            data[base + pos + 1] = (byte) value;
        } else {
            data[base + pos + 1] = (byte) (value >> 8);
            data[base + pos] = (byte) value;
        }
    }

    public void writeI16(int i) {
        ensureSize(2);
        if (bigEndian) {
            data[pos] = (byte) (i >> 8);
            data[pos + 1] = (byte) i;
        } else {
            data[pos + 1] = (byte) (i >> 8);
            data[pos] = (byte) i;
        }
        pos += 2;
    }

    public void writeI8(int b) {
        ensureSize(1);
        data[pos] = (byte) b;
        pos++;
    }

    public void writeU8(int b) {
        ensureSize(1);
        data[pos] = (byte) b;
        pos++;
    }

    /**
     * In little-endian mode the low word goes first and each word is itself little-endian, so all
     * eight bytes come out reversed.
     */
    public void writeI64(long v) {
        if (bigEndian) {
            writeI32((int) (v >> 32));
            writeI32((int) v);
            return;
        }
        writeI32((int) v);
        writeI32((int) (v >> 32));
    }

    public void writeU64(long v) {
        writeI64(v);
    }

    /**
     * The prefix is the char count in 1, 2 or 4 bytes, in the current byte order; any other size
     * writes no prefix. The 1- and 2-byte forms keep only the low bits, so 300 chars with a 1-byte
     * prefix store 44. A null string is written as empty.
     */
    public void writeUTF16WithLength(String s, int lengthbytes) {
        if (s == null) {
            s = "";
        }
        switch (lengthbytes) {
            case 1:
                writeU8(s.length());
                break;
            case 2:
                writeU16(s.length());
                break;
            case 4:
                writeU32(s.length());
                break;
        }
        writeFixedUTF16Array(s, s.length());
    }

    /**
     * Always writes exactly len units, cutting extra chars and padding short strings with zero
     * units. Example: "ab" with len 4 writes a, b, 0, 0, which is 8 bytes.
     */
    public void writeFixedUTF16Array(String str, int len) {
        int i;
        int count = str.length();
        if (count > len) {
            count = len;
        }
        // Reserves all len * 2 bytes up front so the per-unit writes don't grow the array again.
        ensureSize(len * 2);
        for (i = 0; i < count; i++) {
            writeI16(str.charAt(i));
        }
        while (i < len) {
            writeI16(0);
            i++;
        }
    }

    /**
     * Returns a copy of the bytes between base and pos, or an empty array if nothing was ever
     * allocated.
     */
    public byte[] toByteArray() {
        if (data == null) {
            return new byte[0];
        }
        byte[] dupData = new byte[(pos - base)];
        System.arraycopy(data, base, dupData, 0, pos - base);
        return dupData;
    }

    /**
     * The prefix counts UTF-8 bytes, not chars, so U+00E9 writes length 2. Unlike the UTF-16 form,
     * s must not be null.
     */
    public void writeUTF8WithLength(String s, int lengthbytes) {
        byte[] data = s.getBytes(StandardCharsets.UTF_8);

        switch (lengthbytes) {
            case 1:
                writeU8(data.length);
                break;
            case 2:
                writeU16(data.length);
                break;
            case 4:
                writeU32(data.length);
                break;
        }
        write(data);
    }

    public int getLength() {
        return pos - base;
    }

    /**
     * Appends the bytes other has written, from its base to its pos, and leaves other unchanged;
     * other must be a ByteWriter.
     */
    public void write(IPW other) {
        ByteWriter byteWriter = (ByteWriter) other;
        int len = byteWriter.getLength();
        ensureSize(len);
        System.arraycopy(byteWriter.data, byteWriter.base, data, pos, len);
        pos += len;
    }

    /**
     * Writes the bytes between base and pos; an IOException comes out unchecked through
     * sneakyThrow.
     */
    public void writeTo(OutputStream os) {
        try {
            os.write(data, base, pos - base);
        } catch (IOException ioe) {
            throw sneakyThrow(ioe);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
