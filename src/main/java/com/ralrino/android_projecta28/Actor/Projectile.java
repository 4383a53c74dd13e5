/*
 * Flies, homes, hits and animates one shot against the enemies held in ZombieStage. launch() must
 * run first: it fixes the type (0 to 15, the index into every per-type table), the position,
 * damage, direction and homing, and then sets state 0. Each draw call runs the current state.
 * State 0 moves the shot, tests it against every live enemy, steers it, and checks its timeout and
 * the design-area bounds; state 1 plays a block animation; state 2 plays an explosion whose area
 * damage was dealt once on entering the state. reset() marks the shot inactive and clears its hit
 * record, so launch() can reuse the object.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.GameConfig;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.battle.ZombieStage;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.CountdownTimer;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.engine.GameMath;
import com.ralrino.android_projecta28.game.EnemyHitChecker;
import com.ralrino.android_projecta28.screen.ScreenStandard;

import org.json.JSONException;

public final class Projectile extends Actor {
    /**
     * Per-type values handed to GameMath.setOffsetY just before rotateX and rotateY build the
     * direction, both at launch and after each homing turn.
     */
    private static int[] speeds = new int[]{600, 700, 900, 400, 800, 800, 550, 800, 750, 450, 450, 900, 680, 520, 950, 850};
    /**
     * Per-type range given to GameMath.randomOffset when launch() is asked for spread; type 10 has
     * the widest at 3000, and types 9, 11 and 14 the narrowest at 100.
     */
    private static int[] spreads = new int[]{300, 300, 500, 1800, 450, 300, 300, 300, 600, 100, 3000, 100, 600, 400, 100, 300};
    /**
     * Degrees added to or taken from angle per homing step, before the upgrade bonus; every entry
     * is above zero.
     */
    private static float[] turnSpeeds = new float[]{3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F, 3.0F};
    // Tags of the enemies this projectile has already hit
    private org.json.JSONObject hitEnemies;
    private CountdownTimer timer;
    private String targetTag;
    private boolean looping;
    private boolean tracking;
    private boolean active;
    private boolean piercing;
    /**
     * Parsed from the tracked enemy's tag; entry 1 is used as that enemy's slot in ZombieStage's
     * enemies array.
     */
    private int[] targetIds;
    private int type;
    /**
     * Current position in design coordinates; leaving 0..designWidth or 0..designHeight
     * deactivates the shot.
     */
    public float x;
    public float y;
    private float dirX;
    private float dirY;
    private float angle;
    /**
     * 0 is flight, 1 the block animation and 2 the explosion; draw() dispatches on it.
     */
    private int state;
    /**
     * Frames left before a timeout, or -1 when the shot has none; only types 3 and 10 start with a
     * timeout, of 20 or more.
     */
    private int tickCounter;
    private int damage;
    private int blockGroup;
    private int explodeGroup;
    /**
     * frameIndex, frameCount and frameTick drive whichever animation the current state shows, and
     * are zeroed on each launch and state change.
     */
    private int frameIndex;
    private int frameCount;
    private int frameTick;
    /**
     * Countdown before homing first re-aims; once it reaches 0 it stays there, and the shot turns
     * on every later frame.
     */
    private int retargetTicks;
    private Image[][] blockFrames;
    private Image[][] explodeFrames;
    private Image[][] frames;

    /**
     * Each instance loads its own images from the gunAndBullets atlas: 16 flight groups, 4 block
     * groups of 2 frames and 3 explosion groups.
     */
    public Projectile() {
        // Types 9 and 13 have a two-frame flight animation; all other types have one frame.
        int[] frameCounts = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 2, 1, 1};
        blockFrames = new Image[4][2];
        explodeFrames = new Image[3][];
        timer = new CountdownTimer(1.0E8F);
        frames = new Image[16][];
        hitEnemies = new org.json.JSONObject();
        active = false;
        int group;
        int variant;
        if (frames[0] == null) {
            for(group = 0; group < 16; ++group) {
                frames[group] = new Image[frameCounts[group]];
                for(variant = 0; variant < frameCounts[group]; ++variant) {
                    // Group numbers map to 1-based atlas names with exceptions: group 2 uses
                    // bullet_8, groups 3 to 7 use bullet_3 to bullet_7, and the rest use their own
                    // number plus 1, e.g. group 0 gives bullet_1 and group 8 gives bullet_9.
                    switch(group) {
                        case 2:
                            frames[group][variant] = new Image(bulletRegion(7, variant));
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            frames[group][variant] = new Image(bulletRegion(group - 1, variant));
                            break;
                        default:
                            frames[group][variant] = new Image(bulletRegion(group, variant));
                    }
                }
            }
        }

        if (blockFrames[0][0] == null) {
            for(group = 0; group < 4; ++group) {
                for(variant = 0; variant < 2; ++variant) {
                    // Names run from block_1 to block_4, with frames 1 and 2, both 1-based in the
                    // atlas.
                    blockFrames[group][variant] = new Image(GameAssets.getInstance().gunAndBulletsAtlas.a("block_" + String.valueOf(group + 1), variant + 1));
                }
            }
        }

        if (explodeFrames[0] == null) {
            for(group = 0; group < 3; ++group) {
                // Explosion group 0 has six frames and groups 1 and 2 have five each, read as
                // explode_1 to explode_3.
                switch(group) {
                    case 0:
                        explodeFrames[group] = new Image[6];
                        break;
                    case 1:
                        explodeFrames[group] = new Image[5];
                        break;
                    case 2:
                        explodeFrames[group] = new Image[5];
                }

                for(variant = 0; variant < explodeFrames[group].length; ++variant) {
                    explodeFrames[group][variant] = new Image(GameAssets.getInstance().gunAndBulletsAtlas.a("explode_" + String.valueOf(group + 1), variant + 1));
                }
            }
        }

    }

    /**
     * Leaves position, type and state as they are; draw() ignores the shot until launch() sets
     * active again.
     */
    private void reset() {
        active = false;
        if (!active) {
            tracking = false;
            hitEnemies = null;
            hitEnemies = new org.json.JSONObject();
        }

    }

    /**
     * Converts a 0-based index and frame into the 1-based bullet_N region, e.g. (7, 0) gives
     * bullet_8, frame 1.
     */
    private static TextureRegion bulletRegion(int index, int frame) {
        return GameAssets.getInstance().gunAndBulletsAtlas.a("bullet_" + String.valueOf(index + 1), frame + 1);
    }

    /**
     * Switches the shot's state and sets up the animation that state shows; entering state 2 also
     * deals area damage immediately, and does so again on each such call.
     */
    public final void setState(int state) {
        this.state = state;
        // Only the explosion of types 9 and 13 turns looping back on, so every other state change
        // leaves it false.
        looping = false;
        switch(this.state) {
            case 1:
                // Types 9 and 13, and any type not listed, keep the blockGroup set by an earlier
                // call (0 on a new object).
                switch(type) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                        blockGroup = 0;
                        break;
                    case 4:
                    case 12:
                        blockGroup = 1;
                        break;
                    case 5:
                    case 10:
                    case 11:
                    case 14:
                        blockGroup = 2;
                        break;
                    case 9:
                    case 13:
                    default:
                        break;
                    case 15:
                        blockGroup = 3;
                }

                frameIndex = 0;
                frameTick = 0;
                frameCount = blockFrames[blockGroup].length;
                break;
            case 2:
                // Types 3 and 10 use explosion group 1, types 9 and 13 use group 0 with the
                // shortened looping run, and type 11 uses group 2; any other type keeps its
                // earlier explodeGroup.
                switch(type) {
                    case 3:
                    case 10:
                        explodeGroup = 1;
                        break;
                    case 9:
                    case 13:
                        looping = true;
                        explodeGroup = 0;
                        break;
                    case 11:
                        explodeGroup = 2;
                        break;
                    case 12:
                    default:
                }

                GameAssets.getInstance().playSound(GameAssets.bigBulletStructSoundId);
                frameIndex = 0;
                frameTick = 0;
                frameCount = explodeFrames[explodeGroup].length;
                float startX = x;
                float startY = y;
                // Blast radius by type: 3 and 14 keep 55, 9 uses 80, 10 uses 65, 13 uses 50, and
                // every other type uses 0.
                int radius = 55;
                switch(type) {
                    case 3:
                    case 14:
                        break;
                    case 9:
                        radius = 80;
                        break;
                    case 10:
                        radius = 65;
                        break;
                    case 13:
                        radius = 50;
                        break;
                    default:
                        radius = 0;
                        break;
                }

                // Every live, active enemy that EnemyHitChecker.isInRange accepts for the current
                // point and radius takes the full damage; the hit record plays no part here.
                for(int i = 0; i < ZombieStage.getInstance().enemies.length; ++i) {
                    if (ZombieStage.getInstance().enemies[i] != null && ZombieStage.getInstance().enemies[i].isAlive() && ZombieStage.getInstance().enemies[i].isActive() && EnemyHitChecker.isInRange(ZombieStage.getInstance().enemies[i], (int)x, (int)y, radius)) {
                        int shotType = 1;
                        if (type == 2) {
                            shotType = 2;
                        }

                        ZombieStage.getInstance().enemies[i].shoot(damage, ZombieStage.getInstance().enemies[i].getDrawX(), ZombieStage.getInstance().enemies[i].getDrawY() + (int)ZombieStage.getInstance().enemies[i].s() / 2, shotType);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the live, active enemy nearest the shot, by GameMath.distance between (x, y) and the
     * enemy's n() and p(). Only distances under 10000 count, and the first enemy found wins a tie
     * because the test is strict. With a match it stores that enemy's tag and parsed ids;
     * otherwise it turns tracking off, so the shot flies straight.
     */
    private void retarget() {
        if (tracking) {
            int nearest;
            if (tracking) {
                nearest = -1;
                int nearestDistance = 10000;

                for(int i = 0; i < ZombieStage.getInstance().enemies.length; ++i) {
                    if (ZombieStage.getInstance().enemies[i] != null && ZombieStage.getInstance().enemies[i].isAlive() && ZombieStage.getInstance().enemies[i].isActive() && GameMath.distance((int)x, (int)y, (int)ZombieStage.getInstance().enemies[i].n(), (int)ZombieStage.getInstance().enemies[i].p()) < nearestDistance) {
                        nearestDistance = GameMath.distance((int)x, (int)y, (int)ZombieStage.getInstance().enemies[i].n(), (int)ZombieStage.getInstance().enemies[i].p());
                        nearest = i;
                    }
                }
            } else {
                nearest = -1;
            }

            if (nearest >= 0) {
                targetTag = ZombieStage.getInstance().enemies[nearest].getTag();
                targetIds = GameUtil.parseIntList(targetTag);
            } else {
                tracking = false;
            }
        }

    }

    public final int getType() {
        return type;
    }

    public final int getState() {
        return state;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Both velocity getters scale the direction by Gdx.b.c(), so the distance moved per draw call
     * follows that value.
     */
    public final float getVelocityX() {
        return dirX * Gdx.b.c();
    }

    public final float getVelocityY() {
        return dirY * Gdx.b.c();
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
    }

    /**
     * Sets up every per-flight field. type must be set first, because the damage, speed, spread,
     * frame and homing tables are indexed by it, and it has to lie in 0..15 to fit them.
     */
    public final void launch(int type, float x, float y, float baseAngle, boolean spread) {
        this.type = type;
        this.x = x;
        this.y = y;
        tickCounter = -1;
        piercing = false;
        switch(type) {
            case 3:
                // Types 3 and 10 get a timeout of 20 plus a random extra from
                // GameUtil.nextRandomInt; every other type keeps -1 and never times out.
                tickCounter = GameUtil.nextRandomInt(5) + 20;
                break;
            case 5:
                // Types 5, 11 and 14 pierce: a hit lets them carry on through further enemies.
                piercing = true;
                break;
            case 10:
                tickCounter = GameUtil.nextRandomInt(6) + 20;
                break;
            case 11:
                piercing = true;
                break;
            case 14:
                piercing = true;
        }

        // Base damage comes from the weapon's current upgrade level. The bonus is a percentage
        // applied with integer division, e.g. 37 with a bonus of 20 gives 37 * 120 / 100 = 44.
        damage = WeaponData.damage[this.type][WeaponData.getProgress(this.type)];
        damage = damage * (GameProgress.getDamageBonus() + 100) / 100;
        GameMath.setOffsetY(speeds[this.type]);
        float offset = 0.0F;
        if (spread) {
            // The random offset is added to baseAngle for both the direction and the stored angle,
            // so later homing starts from the spread heading.
            offset = GameMath.randomOffset(spreads[this.type]);
        }

        dirX = GameMath.rotateX(baseAngle + offset);
        dirY = GameMath.rotateY(baseAngle + offset);
        angle = offset + baseAngle;
        frameIndex = 0;
        frameTick = 0;
        frameCount = frames[this.type].length;
        // Because every turnSpeeds entry is above zero, this always sets tracking and a 10-frame
        // countdown; the check below then decides tracking either way.
        if (turnSpeeds[type] > 0.0F) {
            tracking = true;
            retargetTicks = 10;
        }

        // Homing is on only while SkillEffects.isWaiting(). retarget() at once locks onto the
        // nearest enemy, or turns tracking back off if none qualifies.
        if (SkillEffects.isWaiting()) {
            tracking = true;
            retarget();
            retargetTicks = 10;
        } else {
            tracking = false;
        }

        active = true;
        // State 0 is flight; setState(0) does nothing but clear looping.
        setState(0);
    }

    /**
     * Draws and advances the shot once per call; nothing happens while it is inactive.
     */
    @Override
    public final void a(Batch batch, float alpha) {
        super.a(batch, alpha);
        if (active) {
            switch(state) {
                case 0:
                    // While ScreenStandard reports the panel state the shot holds still, yet
                    // collisions, homing, animation and the timeout keep running.
                    if (!ScreenStandard.isPanelState()) {
                        x += getVelocityX();
                        y += getVelocityY();
                    }

                    for(int enemyIndex = 0; enemyIndex < ZombieStage.getInstance().enemies.length; ++enemyIndex) {
                        if (ZombieStage.getInstance().enemies[enemyIndex] != null && ZombieStage.getInstance().enemies[enemyIndex].isAlive() && ZombieStage.getInstance().enemies[enemyIndex].isActive()) {
                            boolean isHit = false;

                            try {
                                // A tag missing from the record counts as not hit, since isNull is
                                // true for absent keys.
                                if (!hitEnemies.isNull(ZombieStage.getInstance().enemies[enemyIndex].getTag())) {
                                    isHit = hitEnemies.getString(ZombieStage.getInstance().enemies[enemyIndex].getTag()).equals("true");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (!isHit) {
                                SpriteEnemy enemy = ZombieStage.getInstance().enemies[enemyIndex];
                                // The shot's collision box is 2 by 2 at (x - 1, y - 1), tested
                                // against the enemy's X, Y, W and H collide values.
                                int pelletX = (int)x - 1;
                                int pelletY = (int)y - 1;
                                boolean collides = GameUtil.rectanglesOverlap(
                                        enemy.getCollidePos(SpriteEnemy.Collides.X), enemy.getCollidePos(SpriteEnemy.Collides.Y), enemy.getCollidePos(SpriteEnemy.Collides.W), enemy.getCollidePos(SpriteEnemy.Collides.H),
                                        pelletX, pelletY, 2, 2);

                                if (collides) {
                                    try {
                                        // Recorded before any effect, so a shot that keeps flying
                                        // never strikes the same enemy twice by contact.
                                        hitEnemies.put(ZombieStage.getInstance().enemies[enemyIndex].getTag(), "true");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    GameAssets.getInstance().playSound(GameAssets.bulletAimedSoundId);
                                    // Types 3, 9, 10 and 13 explode on contact and leave all
                                    // damage to the area blast in setState(2); every other type
                                    // deals direct damage.
                                    switch (type) {
                                        case 3:
                                        case 9:
                                        case 10:
                                        case 13:
                                            setState(2);
                                            break;
                                        default:
                                            // When startCharge() returns true this hit deals no
                                            // damage, though the stun roll below still runs.
                                            if (!ZombieStage.getInstance().enemies[enemyIndex].startCharge()) {
                                                int shotType = 1;
                                                if (type == 2) {
                                                    shotType = 2;
                                                }
                                                ZombieStage.getInstance().enemies[enemyIndex].shoot(damage, ZombieStage.getInstance().enemies[enemyIndex].getDrawX(), ZombieStage.getInstance().enemies[enemyIndex].getDrawY() + (int)ZombieStage.getInstance().enemies[enemyIndex].s() / 2, shotType);
                                            }

                                            // Stun roll: with a stun chance of 10 and a gun stun
                                            // chance of 5, the enemy is stunned when
                                            // nextRandomInt(100) is below 15.
                                            if (GameUtil.nextRandomInt(100) < GameProgress.getStunChance() + GameProgress.getGunStunChance()) {
                                                ZombieStage.getInstance().enemies[enemyIndex].stun();
                                            }

                                            // A non-piercing shot survives the hit only if its
                                            // pierce roll passes, in which case it shows effect 16
                                            // and flies on; otherwise reset() ends it. Either way
                                            // it leaves the loop, so it hits at most one enemy per
                                            // frame.
                                            if (!piercing) {
                                                if (GameUtil.nextRandomInt(100) <= GameProgress.getPierceChance() + GameProgress.getGunPierceChance()) {
                                                    GameAssets.getInstance().playSound(GameAssets.spieceSoundId);
                                                    EffectManager.addDamageEffect(16, (int)x, (int)y);
                                                } else {
                                                    reset();
                                                }
                                            } else {
                                                // A piercing projectile keeps checking the remaining enemies
                                                EffectManager.addDamageEffect(16, (int)x, (int)y);
                                                // continue skips the break below, so a piercing shot
                                                // can hit several enemies in one frame.
                                                continue;
                                            }
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // Homing: retargetTicks counts down from 10 and calls retarget() when it
                    // reaches 0. From then on, each frame turns the shot toward the enemy in slot
                    // targetIds[1] by a fixed step and re-checks the lock.
                    if (tracking) {
                        if (retargetTicks == 0) {
                            float currentAngle = angle;
                            // Both points are flipped through designHeight before the angle is
                            // taken; the target point is the enemy's n() plus half of r(), and p()
                            // plus half of s().
                            float targetAngle = GameMath.angleBetween((int)x, GameConfig.designHeight - (int)y, (int)ZombieStage.getInstance().enemies[targetIds[1]].n() + (int)ZombieStage.getInstance().enemies[targetIds[1]].r() / 2, GameConfig.designHeight - (int)ZombieStage.getInstance().enemies[targetIds[1]].p() - (int)ZombieStage.getInstance().enemies[targetIds[1]].s() / 2);
                            // Angles below zero are moved into 0..360 so the two can be compared,
                            // e.g. -90 becomes 180 - 90 + 180 = 270.
                            if (currentAngle < 0.0F) {
                                currentAngle = 180.0F - Math.abs(currentAngle) + 180.0F;
                            }

                            if (targetAngle < 0.0F) {
                                targetAngle = 180.0F - Math.abs(targetAngle) + 180.0F;
                            }

                            // Each level of GameProgress.getLevel(0, 2) adds a tenth of a degree
                            // to the turn, e.g. level 5 turns 3.0 + 0.5 = 3.5 degrees per frame.
                            float turnBonus = GameProgress.getLevel(0, 2);
                            turnBonus *= 0.1F;
                            // Turns the shorter way round: from 30 toward 100 the gap is 70, so
                            // angle grows; from 10 toward 300 the gap is 290, which is over 180,
                            // so angle shrinks and passes through 0.
                            if (targetAngle - currentAngle > 0.0F) {
                                if (targetAngle - currentAngle < 180.0F) {
                                    angle += turnSpeeds[type] + turnBonus;
                                } else {
                                    angle -= turnSpeeds[type] + turnBonus;
                                }
                            } else if (Math.abs(targetAngle - currentAngle) < 180.0F) {
                                angle -= turnSpeeds[type] + turnBonus;
                            } else {
                                angle += turnSpeeds[type] + turnBonus;
                            }

                            // The direction is rebuilt from the new angle at the type's speed, the
                            // same way launch() builds it.
                            GameMath.setOffsetY(speeds[type]);
                            dirX = GameMath.rotateX(angle);
                            dirY = GameMath.rotateY(angle);
                            // The lock holds only while that slot still holds a live enemy with
                            // the stored tag, and retarget() may then switch to a nearer one.
                            // Otherwise homing stops and the shot keeps its last heading.
                            if (ZombieStage.getInstance().enemies[targetIds[1]].isAlive() && ZombieStage.getInstance().enemies[targetIds[1]].getTag().equals(targetTag)) {
                                retarget();
                            } else {
                                tracking = false;
                            }
                        } else {
                            // Before the first re-aim the shot flies straight; retarget() runs on
                            // the frame the countdown hits 0, and turning starts on the next
                            // frame.
                            --retargetTicks;
                            if (retargetTicks == 0) {
                                retarget();
                            }
                        }
                    }

                    // Flight and block frames use the same placement around (x, y), with a 12-unit
                    // offset, and are given the heading; the block frames add 180 to it.
                    frames[type][frameIndex].a(x - frames[type][frameIndex].r() / 2.0F, 12.0F + y - frames[type][frameIndex].s());
                    frames[type][frameIndex].e(frames[type][frameIndex].r() / 2.0F, frames[type][frameIndex].s() - 12.0F);
                    frames[type][frameIndex].h(angle);
                    frames[type][frameIndex].a(batch, 1.0F);
                    // Flight frames advance every 6 calls and wrap; single-frame types stay on
                    // frame 0.
                    ++frameTick;
                    if (frameTick == 6) {
                        if (frameIndex + 1 < frameCount) {
                            ++frameIndex;
                        } else {
                            frameIndex = 0;
                        }

                        frameTick = 0;
                    }

                    // Timeout, e.g. a type 3 shot launched with tickCounter 22 explodes on its
                    // 22nd draw, unless it hits something or leaves the screen first.
                    if (tickCounter >= 0) {
                        --tickCounter;
                        if (tickCounter == 0) {
                            switch(type) {
                                case 3:
                                case 9:
                                case 10:
                                case 11:
                                case 13:
                                    setState(2);
                                    break;
                                default:
                                    reset();
                            }
                        }
                    }

                    // Any point outside the design area ends the shot without an explosion.
                    if (x < 0.0F || x > GameConfig.designWidth || y < 0.0F || y > GameConfig.designHeight) {
                        reset();
                    }
                    break;
                // Block animation: each frame shows for 3 calls and the shot resets after the
                // last, so two frames last 6 calls.
                case 1:
                    blockFrames[blockGroup][frameIndex].a(x - blockFrames[blockGroup][frameIndex].r() / 2.0F, 12.0F + y - blockFrames[blockGroup][frameIndex].s());
                    blockFrames[blockGroup][frameIndex].e(blockFrames[blockGroup][frameIndex].r() / 2.0F, blockFrames[blockGroup][frameIndex].s() - 12.0F);
                    blockFrames[blockGroup][frameIndex].h(180.0F + angle);
                    blockFrames[blockGroup][frameIndex].a(batch, 1.0F);
                    ++frameTick;
                    if (frameTick == 3) {
                        if (frameIndex + 1 < frameCount) {
                            ++frameIndex;
                        } else {
                            reset();
                        }

                        frameTick = 0;
                    }
                    break;
                case 2:
                    batch.a(1.0F, 1.0F, 1.0F, 1.0F);
                    if (frameIndex < frameCount) {
                        explodeFrames[explodeGroup][frameIndex].b(1.0F, 1.0F, 1.0F, 1.0F);
                        explodeFrames[explodeGroup][frameIndex].a(x - explodeFrames[explodeGroup][frameIndex].r() / 2.0F, y - explodeFrames[explodeGroup][frameIndex].s() / 2.0F);
                        explodeFrames[explodeGroup][frameIndex].e(explodeFrames[explodeGroup][frameIndex].r() / 2.0F, explodeFrames[explodeGroup][frameIndex].s() / 2.0F);
                        // Types 3 and 10 turn the explosion to the heading, types 9 and 13 to the
                        // heading plus 180, and other types leave the frame's rotation as it was.
                        switch(type) {
                            case 3:
                            case 10:
                                explodeFrames[explodeGroup][frameIndex].h(angle);
                                break;
                            case 9:
                            case 13:
                                explodeFrames[explodeGroup][frameIndex].h(180.0F + angle);
                                break;
                            case 11:
                            case 12:
                        }

                        explodeFrames[explodeGroup][frameIndex].a(batch, 1.0F);
                    }

                    ++frameTick;
                    // Each explosion frame shows for 6 calls. A normal run ends after its group's
                    // last frame, e.g. 5 frames take 30 calls, while types 9 and 13 stop after
                    // frame 4 and so show only 5 of group 0's 6 frames.
                    if (frameTick == 6) {
                        if (!looping) {
                            if (frameIndex + 1 < frameCount) {
                                ++frameIndex;
                            } else {
                                reset();
                            }
                        } else if (frameIndex + 1 < 5) {
                            ++frameIndex;
                        } else {
                            reset();
                        }

                        frameTick = 0;
                    }
            }

        }
    }
}
