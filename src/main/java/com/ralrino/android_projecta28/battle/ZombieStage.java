/*
 * Battle field that keeps up to 100 enemies in fixed slots and draws them each frame, together
 * with bullets and level objects, in depth order. enter must run first: it makes this the static
 * instance, resets KillReward, releases old enemies, places the level background and creates the
 * two death-effect particle actors that draw and playDeathEffect use. Both spawn methods reuse the
 * first slot that is empty or holds a dead enemy. draw updates the level and rewards, sorts all
 * drawables through DrawSlot, and then draws death effects, gems, effects and skill effects.
 * dispose releases every enemy and both particle actors.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.EffectManager;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.hud.GameHud;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.engine.KeyframeAnimator;
import com.ralrino.android_projecta28.engine.ParticleActor;

import java.util.Arrays;

public final class ZombieStage extends BaseScreen {

    /**
     * Each enemy is built with its own slot index, so slot j always holds an enemy created with j;
     * empty slots are null.
     */
    public SpriteEnemy enemies[];
    private Image background;
    private static ZombieStage instance;
    public ParticleActor leftDieEffect;
    public ParticleActor rightDieEffect;
    /**
     * Sixteen offsets running from -10 up to 10 and back down, passed with 5F to a
     * KeyframeAnimator; one instance is shared by every ZombieStage.
     */
    private static KeyframeAnimator waveOffsets = new KeyframeAnimator(new float[]{
        -10F, -9F, -8F, -5F, 0.0F, 5F, 8F, 9F, 10F, 9F, 
        8F, 5F, 0.0F, -5F, -8F, -9F
    }, 5F);

    /**
     * Returns null until enter has run on some instance.
     */
    public static ZombieStage getInstance() {
        return instance;
    }

    public final void freezeEnemies(float duration) {
        for (int i = 0; i < enemies.length; i++) {
            // Empty slots and enemies whose isActive() is false are skipped, so only active
            // enemies get the pause.
            if (enemies[i] != null && enemies[i].isActive()) {
                enemies[i].pause(duration);
            }
        }
    }

    public final void spawnEnemyWithColor(int type, float x, float y, Color color, float mixFactor) {
        // use the first empty slot, or replace the first enemy that is no longer alive
        for (int j = 0; j < enemies.length; j++) {
            // The null check comes before isAlive, so empty slots are never dereferenced. With
            // slot 0 alive, slot 1 dead and slot 2 null, slot 1 is replaced. If all 100 slots hold
            // living enemies, nothing is spawned and no error is raised.
            if (enemies[j] == null) {
                enemies[j] = new SpriteEnemy(type, j);
                enemies[j].setDirection(SpriteEnemy.Direction.正面行走);
                enemies[j].tint(color, mixFactor);
                enemies[j].setPosition(x, y);
                enemies[j].moveToRandomY();
                break;
            }
            if (!enemies[j].isAlive()) {
                // The dead enemy is released before its slot is reused.
                enemies[j].release();
                enemies[j] = null;
                enemies[j] = new SpriteEnemy(type, j);
                enemies[j].setDirection(SpriteEnemy.Direction.正面行走);
                enemies[j].tint(color, mixFactor);
                enemies[j].setPosition(x, y);
                enemies[j].moveToRandomY();
                break;
            }
        }

    }

    public final void spawnEnemy(int type, int route, int element) {
        // Only on map15 do routes 1 and 5 also spawn a spawnZombie particle at a fixed point;
        // other routes and other maps spawn none.
        if (Level.getMapName().equals("map15")) {
            switch (route) {
                case 1:
                    GameHud.getInstance().spawnParticle("spawnZombie", 212, 315);
                    break;
                case 5:
                    GameHud.getInstance().spawnParticle("spawnZombie", 650, 420);
                    break;
                default:
                    break;
            }
        }
        // Uses the same slot rule as spawnEnemyWithColor, but the new enemy gets an element and a
        // path built from the route instead of a tint and a position.
        for (int i1 = 0; i1 < enemies.length; i1++) {
            if (enemies[i1] == null) {
                enemies[i1] = new SpriteEnemy(type, i1);
                enemies[i1].setDirection(SpriteEnemy.Direction.正面行走);
                enemies[i1].setElement(element);
                enemies[i1].buildMovePath(route);
                break;
            }
            if (!enemies[i1].isAlive()) {
                enemies[i1].release();
                enemies[i1] = null;
                enemies[i1] = new SpriteEnemy(type, i1);
                enemies[i1].setDirection(SpriteEnemy.Direction.正面行走);
                enemies[i1].setElement(element);
                enemies[i1].buildMovePath(route);
                break;
            }
        }

    }

    @Override
    public final void draw(Batch batch) {
        int alive = 0;
        float delta = Gdx.b.c();
        super.draw(batch);
        // Counting happens after these calls, so the counts reflect any changes they make during
        // this frame.
        LevelManager.updateLevel();
        KillReward.checkRewards();
        for (int k = 0; k < enemies.length; k++) {
            if (enemies[k] != null && enemies[k].isAlive()) {
                alive++;
            }
        }

        // collect enemies, bullets and objects, sort them by depth and draw them from the end
        DrawSlot slots[] = new DrawSlot[alive + Level.getBulletCount() + Level.getObjectCount()];
        // The array is sized exactly: 3 living enemies, 2 bullets and 1 object give 6 slots, and l
        // ends at 6.
        int l = 0;
        for (int i1 = 0; i1 < enemies.length; i1++) {
            if (enemies[i1] != null && enemies[i1].isAlive()) {
                slots[l] = new DrawSlot();
                // Kind 0 marks an enemy, 1 a bullet and 2 an object. The second value is the index
                // used to look the item up, and the third is the sort key: the enemy's p() value,
                // the bullet's getSortY or the object's getBaseY.
                slots[l].setup(0, i1, enemies[i1].p());
                l++;
            }
        }

        if (Level.getBulletCount() > 0) {
            for (int j1 = 0; j1 < Level.getBulletCount(); j1++) {
                slots[l] = new DrawSlot();
                slots[l].setup(1, j1, Level.getBullets()[j1].getSortY());
                l++;
            }

        }
        if (Level.getObjectCount() > 0) {
            for (int k1 = 0; k1 < Level.getObjectCount(); k1++) {
                slots[l] = new DrawSlot();
                slots[l].setup(2, k1, Level.getObjects()[k1].getBaseY());
                l++;
            }

        }
        // Arrays.sort on an object array uses the natural ordering of DrawSlot, so DrawSlot must
        // implement Comparable.
        Arrays.sort(slots);
        batch.a();
        // The loop reads index l1 - 1 from the end down to 0, so the slot sorted last is drawn
        // first and the slot sorted first is drawn last.
        for (int l1 = slots.length; l1 > 0; l1--) {
            switch (slots[l1 - 1].getKind()) {
                case 0:
                    batch.a(1.0F, 1.0F, 1.0F, 1.0F);
                    slots[l1 - 1].getSprite().a(delta);
                    slots[l1 - 1].getSprite().a(batch, 1.0F);
                    break;

                case 1:
                    batch.a(1.0F, 1.0F, 1.0F, 1.0F);
                    slots[l1 - 1].getBullet().a(delta);
                    slots[l1 - 1].getBullet().a(batch, 1.0F);
                    break;

                case 2:
                    batch.a(1.0F, 1.0F, 1.0F, 1.0F);
                    // Objects get no a(delta) call here, unlike enemies and bullets.
                    slots[l1 - 1].getObject().a(batch, 1.0F);
                    break;
                default:
                    break;
            }
        }

        batch.b();
        batch.a();
        // Both death-effect actors are updated and drawn on every frame, after all sorted
        // drawables, whether or not an effect was spawned.
        leftDieEffect.a(delta);
        leftDieEffect.a(batch, 1.0F);
        rightDieEffect.a(delta);
        rightDieEffect.a(batch, 1.0F);
        batch.b();
        GemDrops.renderGems(batch);

        EffectManager.drawAll(batch);
        SkillEffects.render(batch);
        batch.a();
        batch.b();
    }

    public final void playDeathEffect(SpriteEnemy spriteenemy) {
        // Types 31 and above use rightDieEffect and lower types use leftDieEffect, so type 30 goes
        // left and type 31 goes right. Both actors are built from the same particle files.
        if (spriteenemy.getType() >= 31) {
            rightDieEffect.spawnEffect(spriteenemy.n(), spriteenemy.p());
        } else {
            leftDieEffect.spawnEffect(spriteenemy.n(), spriteenemy.p());
        }
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Slots are nulled after release, so a later enter or spawn never reuses a released enemy.
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                enemies[i].release();
                enemies[i] = null;
            }
        }

        leftDieEffect.f();
        rightDieEffect.f();
        EffectManager.releaseAll();
    }

    public final void enter() {
        // leftDieEffect and rightDieEffect are created only here, so draw and playDeathEffect must
        // not run before enter.
        instance = this;
        KillReward.reset();
        stage.d();
        // Enemies left over from an earlier run are released and their slots emptied.
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                enemies[i].release();
                enemies[i] = null;
            }
        }

        background = Level.getBackground();
        background.a(400F - background.r() / 2.0F, 0.0F);
        stage.a(background);
        leftDieEffect = new ParticleActor("temp/particle/zbd/zombieDie", "temp/particle/zbd");
        // Two separate actors are built from the same files, so each one runs its own effects.
        rightDieEffect = new ParticleActor("temp/particle/zbd/zombieDie", "temp/particle/zbd");
    }

    @Override
    public final Stage getStage() {
        return stage;
    }

    public ZombieStage() {
        // Capacity is fixed at 100; the spawn methods never grow the array.
        enemies = new SpriteEnemy[100];
    }
}
