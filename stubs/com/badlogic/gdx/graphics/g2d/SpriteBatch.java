// Stand-in for libGDX's SpriteBatch: keeps its colour, projection and drawing state; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch implements Batch {
    private final Color color = new Color(1, 1, 1, 1);
    private Matrix4 projection = new Matrix4();
    private boolean drawing;

    public static ShaderProgram createDefaultShader() {
        return new ShaderProgram(null, null);
    }

    @Override
    public void begin() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    @Override
    public void end() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    @Override
    public Color c() {
        return color;
    }

    @Override
    public Matrix4 e() {
        return projection;
    }

    @Override
    public void b(Matrix4 projection) {
        this.projection = projection;
    }

    /**
     * Ignores the shader, where libGDX's setShader flushes and switches to it.
     */
    @Override
    public void a(ShaderProgram shader) {
    }

    /**
     * Draws nothing, where libGDX queues the region's quad for the next flush.
     */
    @Override
    public void draw(TextureRegion region, float x, float y) {
    }

    @Override
    public void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                  float scaleX, float scaleY, float rotation) {
    }

    @Override
    public void a(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
                  int srcHeight, boolean flipX, boolean flipY) {
    }
}
