// Stand-in for libGDX's Sprite: a texture with position, size, origin, scale, rotation and colour; drawing does nothing.
// b()/c() = getX/getY, d()/e() = getWidth/getHeight, h()/i() = getOriginX/getOriginY, a() = getRotation,
// a(float) = setRotation, j() = getColor, k() = getTexture, b(x, y) = setPosition, d(x, y) = setOrigin,
// e(x, y) = setScale, a(Color) / b(r, g, b, a) = setColor.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class Sprite {
    private final Texture texture;
    private final Color color = new Color(1, 1, 1, 1);
    private float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;

    public Sprite(Texture texture) {
        this.texture = texture;
        width = texture.getWidth();
        height = texture.getHeight();
        originX = width / 2;
        originY = height / 2;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }

    public float d() {
        return width;
    }

    public float e() {
        return height;
    }

    public float h() {
        return originX;
    }

    public float i() {
        return originY;
    }

    public float a() {
        return rotation;
    }

    public void a(float degrees) {
        rotation = degrees;
    }

    public Color j() {
        return color;
    }

    public Texture k() {
        return texture;
    }

    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void d(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void a(Color color) {
        this.color.a(color);
    }

    public void b(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }
}
