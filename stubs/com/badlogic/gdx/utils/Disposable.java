// Stand-in for libGDX's Disposable, under both names the game uses: f() (obfuscated dispose) and dispose().
// Each project class implements one of the two, so both are empty defaults.
package com.badlogic.gdx.utils;

public interface Disposable {
    default void f() {
    }

    default void dispose() {
    }
}
