// Stand-in for libGDX's Files: internal (read-only game files; b = internal) and local (the app's own files).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle internal(String path);

    FileHandle local(String path);

    default FileHandle b(String path) {
        return internal(path);
    }
}
