/*
 * Actor holding a list of PooledEffect copies taken from a ParticleEffectPool, which is built
 * around one ParticleEffect loaded from an effect file and an image directory. spawnEffect takes a
 * copy via pool.b() and adds it to the list, moveEffects applies one position to every copy, the
 * draw callback a walks the list each frame, and f() releases all of them.
 */
package com.ralrino.android_projecta28.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class ParticleActor extends Actor implements Disposable {
	private Array<PooledEffect> effects;
	private ParticleEffect effect;
	private ParticleEffectPool pool;
	private boolean active;
	public ParticleActor(String effectFile, String imageDir){
		this(effectFile, imageDir, (byte) 0);
	}
	private ParticleActor(String effectFile, String imageDir, byte b){
		effects = new Array<PooledEffect>();
		active = true;
		effect = new ParticleEffect();
		effect.a(Gdx.e.b(effectFile), Gdx.e.b(imageDir));
		pool = new ParticleEffectPool(effect);
	}
	
	public final void restartEffects(){
		for(PooledEffect e : effects) e.c();
	}
	
	@Override
	public final void a(Batch batch, float parentAlpha){
		// Removing an element shifts later ones down, so i is decremented to revisit the same
		// slot; when active is false, only the first copy is passed Gdx.b.c() and the loop breaks.
		for(int i = 0; i < effects.b; i++){
			PooledEffect e = effects.a(i);
			if(!active) {
				e.a(Gdx.b.c());
				break;
			}
			if(e.d()){
				effects.b(e, false);
				e.g();
				i--;
			}
			else e.a(batch, Gdx.b.c());
		}
	}
	
	@Override
	public final void f(){
		for(PooledEffect e : effects) e.f();
		effect.f();
		pool.d();
		effects.d();
	}
	
	public final void spawnEffect(float x, float y){
		active = true;
		PooledEffect e = pool.b();
		effects.a(e);
		e.a(-100.0F, -100.0F);
		e.c();
		for(int i=0; i<e.e().b; i++) {
			e.e().a(i).a(x,y);
			e.e().a(i).b();
		}
	}
	
	public final void moveEffects(float x, float y){
		active = true;
		for (int i=0;i<effects.b;i++) {
			effects.a(i).a(x,y);
		}
	}
}
