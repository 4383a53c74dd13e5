package com.ralrino.android_projecta28;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Both shaders compile when this class first loads, so touch it only after the GL context exists.
 */
public final class Shaders {
	/** 默认shader */
	public static ShaderProgram defaultShader = SpriteBatch.createDefaultShader();
	/** 填充shader */
	public static ShaderProgram fillShader = new ShaderProgram(Gdx.files.b("temp/opengl/shader_fill.vert"), Gdx.files.b("temp/opengl/shader_fill.frag"));
}
