// Stand-in for libGDX's ShaderProgram: nothing is compiled or drawn; it only names its two files.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;

public class ShaderProgram {
    public ShaderProgram(FileHandle vertexShader, FileHandle fragmentShader) {
    }
}
