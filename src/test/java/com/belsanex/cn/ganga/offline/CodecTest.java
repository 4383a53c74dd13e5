package com.belsanex.cn.ganga.offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsanex.cn.ganga.offline.buffer.ByteReader;
import com.belsanex.cn.ganga.offline.buffer.ByteScrambler;
import com.belsanex.cn.ganga.offline.buffer.ByteWriter;

import java.util.Random;

import org.junit.Test;

public class CodecTest {

    @Test
    public void writerAndReaderRoundTripBigEndian() {
        ByteWriter writer = new ByteWriter();
        // Written as 0 and overwritten at offset 0 below. bytes[0] being 1 shows the int is stored
        // big-endian.
        writer.writeI32(0);
        writer.writeI16(-2);
        writer.writeU16(0xFFFE);
        writer.writeI64(-5L);
        writer.writeUTF8WithLength("pay点", 2);
        writer.writeI32At(0x01020304, 0);
        byte[] bytes = writer.toByteArray();
        assertEquals(writer.getLength(), bytes.length);
        assertEquals(1, bytes[0]);

        ByteReader reader = new ByteReader(bytes);
        assertEquals(0x01020304L, reader.readU32());
        assertEquals(-2, reader.readI16());
        assertEquals(0xFFFE, reader.readU16());
        assertEquals(-5L, reader.readI64());
        assertEquals("pay点", reader.readUTF8AsStringWithLength(2));
        assertEquals(0, reader.remain());
        // Reading past the end does not throw; it only marks the reader bad.
        reader.readI32();
        assertTrue(reader.isBad());
    }

    @Test(timeout = 10000)
    public void aStringLengthBeyondTheDataIsRefused() {
        ByteWriter writer = new ByteWriter();
        writer.writeI16(7);
        // A length of Integer.MAX_VALUE with two bytes behind it must be refused, not allocated.
        // The timeout fails a reader that tries.
        writer.writeI32(Integer.MAX_VALUE);
        writer.write(new byte[] {'a', 'b'});
        ByteReader reader = new ByteReader(writer.toByteArray());
        assertEquals(7, reader.readI16());
        assertEquals("", reader.readUTF8AsStringWithLength(4));
        assertTrue(reader.isBad());
        assertEquals('a', reader.readU8()); // the reader stays where the text would have begun

        writer = new ByteWriter();
        // 0x40000000 characters need 0x80000000 bytes, which overflows int to negative. The length
        // check must still refuse it.
        writer.writeI32(0x40000000); // UTF-16 characters: twice as many bytes
        writer.write(new byte[] {0, 'a'});
        reader = new ByteReader(writer.toByteArray());
        assertEquals("", reader.readUTF16AsStringWithLength(4));
        assertTrue(reader.isBad());
    }

    @Test
    public void scramblerRoundTrip() {
        Random random = new Random(7);
        for (int n = 0; n < 40; n++) {
            byte[] data = new byte[n];
            random.nextBytes(data);
            // Even n = 0 gives at least 8 bytes, and decode with the same 7 must restore the data
            // exactly.
            byte[] encoded = ByteScrambler.encode(data, 7, random);
            assertTrue(encoded.length >= data.length + 8);
            assertArrayEquals(data, ByteScrambler.decode(encoded, 7));
        }
    }
}
