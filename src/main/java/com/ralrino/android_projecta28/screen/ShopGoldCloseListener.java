/*
 * Gesture listener tied to the owner's backButton. a() calls backButton.f(0.9F, 0.9F) when the
 * point lies inside the event's f() bounds. b() always calls f(1.0F, 1.0F); if its point is inside
 * as well, it plays the window's exit animation followed by a ShopGoldCloseAction that carries the
 * same window, panel and stage.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class ShopGoldCloseListener extends ActorGestureListener {
	final WindowScreen owner;
	private final Window window;
	private final Window panel;
	private final Stage stage;
	
	ShopGoldCloseListener(WindowScreen owner, Window window, Window panel, Stage stage) {
		this.owner = owner;
		this.window = window;
		this.panel = panel;
		this.stage = stage;
	}

	@Override
	public final void a(InputEvent event, float x, float y, int pointer, int button) {
		if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
			this.owner.backButton.f(0.9F, 0.9F);
		}
	}
   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      // This runs before the bounds check, so backButton gets 1.0F again even when the point is
      // outside and nothing closes.
      this.owner.backButton.f(1.0F, 1.0F);
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
         // Only the window is animated; ShopGoldCloseAction then deals with both the window and
         // the panel.
         this.window.a(new SequenceAction(
               WindowTransitions.exitAnimation(this.window), 
               new ShopGoldCloseAction(this, this.window, this.panel, this.stage)));
      }
   }
}
