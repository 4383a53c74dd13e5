package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A level sprite that is drawn depth-sorted with the enemies.
 */
public class ActorSprite extends Actor {

	/**
	 * The y the depth sort uses: the sprite's foot line.
	 */
	public float getSortY() {
		// Answers p() as it is, with no offset added.
		return p();
	}
}
