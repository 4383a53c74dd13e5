// Stand-in for libGDX's EventListener: receives the input events fired on the actor it is added to.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    boolean handle(InputEvent event);
}
