/*
 * Owns fixed-size static pools of popups and drives all of them from one drawAll call per frame.
 * Each add method puts the new effect in the first slot that is null or no longer live. Dead
 * entries stay in the arrays until overwritten, and when every slot is live the request is
 * dropped. Gold fly-ins use SpineActor slots whose ready flag marks them as in use. Their
 * listeners and end actions reach back into goldEffects by slot index.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class EffectManager {
	private static FadingText[] fadingTexts;
	private static DamageEffect[] damageEffects;
	private static EffectPlayer[] otherEffects;
	/**
	 * Package-visible so GoldFlyListener, GoldFlyAltListener and GoldFlyEndAction can reach their
	 * actor by slot index. The 30 slots cap how many gold flights can run at once.
	 */
	static SpineActor[] goldEffects;
	static {
		EffectManager.fadingTexts = new FadingText[100];
		EffectManager.damageEffects = new DamageEffect[100];
		EffectManager.otherEffects = new EffectPlayer[100];
		EffectManager.goldEffects = new SpineActor[30];
	}

	public static void releaseAll() {
		for (int j = 0; j < EffectManager.otherEffects.length; ++j) {
			if (EffectManager.otherEffects[j] != null) {
			}
		}
		for (int i = 0; i < EffectManager.goldEffects.length; ++i) {
			// Each gold actor is disposed and has d() called, then its slot is nulled so the next
			// addGoldFly builds a fresh one.
			if (EffectManager.goldEffects[i] != null) {
				EffectManager.goldEffects[i].dispose();
				EffectManager.goldEffects[i].d();
				EffectManager.goldEffects[i] = null;
			}
		}
	}

	public static void addHitEffect(final int val, final int count) {
		for (int j = 0; j < EffectManager.damageEffects.length; ++j) {
			if (EffectManager.damageEffects[j] == null) {
				EffectManager.damageEffects[j] = new DamageEffect(val, count);
				return;
			}
			if (EffectManager.damageEffects[j].isAlive()) {
				continue;
			}
			EffectManager.damageEffects[j] = new DamageEffect(val, count);
			return;
		}
	}

	public static void addDamageEffect(final int type, final int x, final int y) {
		for (int j = 0; j < EffectManager.damageEffects.length; ++j) {
			if (EffectManager.damageEffects[j] == null) {
				EffectManager.damageEffects[j] = new DamageEffect(type, x, y);
				return;
			}
			if (EffectManager.damageEffects[j].isAlive()) {
				continue;
			}
			EffectManager.damageEffects[j] = new DamageEffect(type, x, y);
			return;
		}
	}

	public static void addFloatText(final int fontIndex, final String s) {
		for (int j = 0; j < EffectManager.fadingTexts.length; ++j) {
			if (EffectManager.fadingTexts[j] == null) {
				EffectManager.fadingTexts[j] = new FadingText(fontIndex, s);
				return;
			}
			if (EffectManager.fadingTexts[j].isAlive()) {
				continue;
			}
			EffectManager.fadingTexts[j] = new FadingText(fontIndex, s);
			return;
		}
	}

	public static void addGoldFly(final int value, final int startX,
			final int startY) {
		// A null slot gets a new actor with GoldFlyListener, while a slot whose ready flag was
		// cleared gets a new actor with GoldFlyAltListener. In both cases ready is set true, so
		// drawAll begins drawing the actor.
		for (int i = 0; i < EffectManager.goldEffects.length; ++i) {
			if (EffectManager.goldEffects[i] == null) {
				EffectManager.goldEffects[i] = new SpineActor("gold");
				EffectManager.goldEffects[i].playAnimation("animation2", false);
				EffectManager.goldEffects[i].a(startX, startY);
				EffectManager.goldEffects[i].setReady(true);
				EffectManager.goldEffects[i].setListener(new GoldFlyListener(i, startX,
						startY, value));
				return;
			}
			if (!EffectManager.goldEffects[i].isReady()) {
				EffectManager.goldEffects[i] = new SpineActor("gold");
				EffectManager.goldEffects[i].playAnimation("animation2", false);
				EffectManager.goldEffects[i].a(startX, startY);
				EffectManager.goldEffects[i].setReady(true);
				EffectManager.goldEffects[i].setListener(new GoldFlyAltListener(i,
						startX, startY, value));
				return;
			}
		}
	}

	public static void drawAll(final Batch spriteBatch) {
		// Damage effects, fading texts, other effects and gold actors are drawn in that order
		// between spriteBatch.a() and spriteBatch.b(). The combo counter from
		// DamageEffect.drawNumbers is drawn after all of them.
		spriteBatch.a();
		for (int j = 0; j < EffectManager.damageEffects.length; ++j) {
			if (EffectManager.damageEffects[j] != null
					&& EffectManager.damageEffects[j].isAlive()) {
				EffectManager.damageEffects[j].draw(spriteBatch);
			}
		}
		for (int j = 0; j < EffectManager.fadingTexts.length; ++j) {
			if (EffectManager.fadingTexts[j] != null
					&& EffectManager.fadingTexts[j].isAlive()) {
				EffectManager.fadingTexts[j].draw(spriteBatch);
			}
		}
		for (int j = 0; j < EffectManager.otherEffects.length; ++j) {
			if (EffectManager.otherEffects[j] != null
					&& EffectManager.otherEffects[j].isFading()) {
				EffectManager.otherEffects[j].draw(spriteBatch);
			}
		}
		for (int i = 0; i < EffectManager.goldEffects.length; ++i) {
			if (EffectManager.goldEffects[i] != null
					&& EffectManager.goldEffects[i].isReady()) {
				// Only gold actors get an a(Gdx.b.c()) call before they are drawn; the other pools
				// advance their own frame counters inside draw.
				EffectManager.goldEffects[i].a(Gdx.b.c());
				EffectManager.goldEffects[i].a(spriteBatch, 1);
			}
		}
		DamageEffect.drawNumbers(spriteBatch);
		spriteBatch.b();
	}
}
