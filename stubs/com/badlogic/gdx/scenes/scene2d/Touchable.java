// Stand-in for libGDX's Touchable: whether hit testing may return an actor, none of it, or only its children.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
    enabled, disabled, childrenOnly
}
