// Stand-in for libGDX's Screen as the game implements it: a(float) = render, b() = show, c() = hide, f() = dispose;
// d() = pause, e() = resume, a() = resize (its size arguments lost); the game leaves a(), d(), e() empty.
package com.badlogic.gdx;

public interface Screen {
    void a(float delta);

    void a();

    void b();

    void c();

    void d();

    void e();

    void f();
}
