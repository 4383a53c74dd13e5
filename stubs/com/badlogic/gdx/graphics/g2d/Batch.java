// Stand-in for libGDX's Batch (1.x before 1.5): the renderer is not rebuilt, so drawing does nothing; the colour and
// projection matrix are kept. a()/b() = begin/end, a(r,g,b,a) = setColor, c() = getColor, e() = getProjectionMatrix,
// b(Matrix4) = setProjectionMatrix, a(ShaderProgram) = setShader, a(...) = draw.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

public interface Batch {
    void begin();

    void end();

    void setColor(float r, float g, float b, float a);

    Color c();

    Matrix4 e();

    void b(Matrix4 projection);

    void a(ShaderProgram shader);

    void draw(TextureRegion region, float x, float y);

    void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
           float scaleX, float scaleY, float rotation);

    void a(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
           int srcHeight, boolean flipX, boolean flipY);

    default void a() {
        begin();
    }

    default void b() {
        end();
    }

    default void a(float r, float g, float b, float a) {
        setColor(r, g, b, a);
    }

    default void a(TextureRegion region, float x, float y) {
        draw(region, x, y);
    }
}
