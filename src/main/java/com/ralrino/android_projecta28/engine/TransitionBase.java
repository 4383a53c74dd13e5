package com.ralrino.android_projecta28.engine;

/**
 * <p>Base class for transitions that will occur during transitions between <code>Scene2D</code> objects.</p>
 */
public abstract class TransitionBase {

}
