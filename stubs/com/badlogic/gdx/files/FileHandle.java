// Stand-in for libGDX's FileHandle: a path on the real file system. A missing internal file only fails when read.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class FileHandle {
    private final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    public String name() {
        return file.getName();
    }

    public boolean exists() {
        return file.exists();
    }

    public String readString() {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // libGDX throws GdxRuntimeException here; this stub throws a plain RuntimeException.
            throw new RuntimeException("Error reading file: " + file, e);
        }
    }

    public void writeString(String text, boolean append) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            if (append) Files.write(file.toPath(), bytes, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            else Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new RuntimeException("Error writing file: " + file, e);
        }
    }
}
