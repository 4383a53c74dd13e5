/*
 * Writes big-endian integers, byte ranges and length-prefixed UTF-8 strings, can overwrite an I32
 * at an earlier position, and reports the length and bytes written so far.
 */
package com.belsanex.cn.ganga.offline.basic;

// Growable big-endian packet writer (buffer.ByteWriter).
public interface IPW {
    void write(byte[] data, int off, int len);

    void writeI16(int i);

    void writeI32(int v);

    void writeU32(int v);

    void writeI64(long v);

    void writeUTF8WithLength(String s, int lengthbytes);

    void writeI32At(int value, int pos);

    int getLength();

    byte[] toByteArray();
}
