/*
 * Reads big-endian signed and unsigned 16- and 32-bit integers and length-prefixed UTF-8 strings.
 */
package com.belsanex.cn.ganga.offline.basic;

// Big-endian packet reader (buffer.ByteReader).
public interface IPR {
    long readU32();

    int readU16();

    int readI16();

    int readI32();

    String readUTF8AsStringWithLength(int lengthBytes);
}
