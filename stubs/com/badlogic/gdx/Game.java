// Stand-in for libGDX's Game: an ApplicationListener that hands the frame to the current Screen (g() = getScreen).
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    protected Screen screen;

    @Override
    public void dispose() {
        if (screen != null) screen.c();
    }

    @Override
    public void pause() {
        if (screen != null) screen.d();
    }

    @Override
    public void resume() {
        if (screen != null) screen.e();
    }

    @Override
    public void render() {
        if (screen != null) screen.a(Gdx.graphics.getDeltaTime());
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.c();
        this.screen = screen;
        // libGDX also resizes the new screen to the window size here; this stub does not.
        if (this.screen != null) this.screen.b();
    }

    public Screen getScreen() {
        return screen;
    }

    public Screen g() {
        return screen;
    }
}
