package com.belsanex.cn.ganga.offline.buffer;

import java.io.File;
import java.io.RandomAccessFile;

import lombok.SneakyThrows;

public final class RecordWriter {
    public static RecordWriter instance = null;

    /**
     * Synchronized on this instance so appends from different threads do not interleave. The file
     * lives in DeviceInfo's storage dir, so DeviceInfo.init must have run.
     */
    @SneakyThrows
    public final synchronized void appendRecord(final byte[] buf, final int count) {
        {
            final File file = new File(DeviceInfo.getStorageDir(), "ph.up");
            final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            try {
                // a new file starts with a two-int header, otherwise records are appended
                if (randomAccessFile.length() == 0L) {
                    randomAccessFile.writeInt(1970302307);
                    randomAccessFile.writeInt(8);
                } else {
                    randomAccessFile.seek(randomAccessFile.length());
                }
                // Only the first count bytes of buf are written.
                randomAccessFile.write(buf, 0, count);
                randomAccessFile.close();
            } finally {
                randomAccessFile.close();
            }
        }
    }
}
