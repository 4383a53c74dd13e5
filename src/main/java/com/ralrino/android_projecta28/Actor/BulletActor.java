/*
 * Moves one bullet in a straight line from a launch point toward a target, draws it, and checks it
 * against the rectangle 300, 0, 200, 60. launch() sets the velocity, rotation, damage and frame
 * set, then marks the bullet active. Each later call of a(Batch, float) moves, tests, draws and
 * animates the bullet. This continues until it overlaps that rectangle or leaves the design area,
 * and either one clears the active flag.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.GameConfig;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.engine.CountdownTimer;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class BulletActor extends Actor {
	/**
	 * Eight frame sets. Set i comes from bossBulletAtlases[i / 2], with prefix zidanA_ for even i
	 * and zidanB_ for odd i. Set 6 has two frames and every other set has one.
	 */
	private Image[][] frames;
	private final int speed;
	private int weaponType;
	private int side;
	private int targetX;
	private int frameTick;
	private int frameCount;
	private int frame;
	private float angle;
	private float velX, velY;
	private int damageLevel;
	public float posX, posY;
	private CountdownTimer timer;
	private boolean active;
	
	public BulletActor() {
		this.frames = new Image[8][];
        this.speed = 300;
        this.timer = new CountdownTimer(100000000.0f);
        this.active = false;
        final int[] array = { 1, 1, 1, 1, 1, 1, 2, 1 };
        for (int i = 0; i < this.frames.length; ++i) {
            this.frames[i] = new Image[array[i]];
            for (int j = 0; j < array[i]; ++j) {
                final String s = (i % 2 == 0) ? "zidanA_" : "zidanB_";
                this.frames[i][j] = new Image(GameAssets.getInstance().bossBulletAtlases[i / 2].a(s, j + 1));
            }
        }
	}
	
	@Override
	public final void a(final float delta) {
        super.a(delta);
    }
	
	/**
	 * Only weaponType 31 to 34 with side 0 or 1 gives a set index (weaponType - 31) * 2 + side
	 * inside 0..7. For example, 35 with side 0 gives 8 and throws ArrayIndexOutOfBoundsException
	 * here.
	 */
	public final void launch(final int weaponType, final int side, final int startX, final int startY, final int targetX, final int targetY) {
        this.weaponType = weaponType;
        this.side = side;
        this.targetX = targetX;
        final float x = targetX - startX;
        final float y = targetY - startY;
        double atan = 0.0;
        // atan folds every direction into -90..90 degrees, so the components are taken as
        // magnitudes and their signs come from x and y. Example: start (400, 300) and target (300,
        // 400) give x = -100, y = 100 and atan = -45 degrees, so velX = -212.13 and velY = 212.13.
        if (x != 0.0f && y != 0.0f) {
            atan = Math.atan(y / x);
            final double abs = Math.abs(300.0 * Math.cos(atan));
            final double abs2 = Math.abs(300.0 * Math.sin(atan));
            if (x > 0.0f) {
                this.velX = (float)abs;
            }
            else {
                this.velX = (float)(-abs);
            }
            if (y > 0.0f) {
                this.velY = (float)abs2;
            }
            else {
                this.velY = (float)(-abs2);
            }
        }
        else if (x != 0.0f && y == 0.0f) {
            this.velY = 0;
            if (x > 0) {
                this.velX = 300;
            }
            else {
                this.velX = -300;
            }
            atan = 0.0;
        }
        else {
            // When start and target coincide, neither velocity is assigned, so the values from the
            // previous launch stay.
            if (x == 0.0f && y != 0.0f) {
                if (y > 0) {
                    this.velY = 300;
                }
                else {
                    this.velY = -300;
                }
                this.velX = 0.0f;
            }
            atan = 0.0;
        }
        this.posX = startX;
        this.posY = startY;
		

		   // Types outside 31 to 34 leave damageLevel at its previous value.
		   switch (this.weaponType) {
	        default: {
	            break;
	        }
	        case 31: {
	            this.damageLevel = 1;
	            break;
	        }
	        case 32: {
	            this.damageLevel = 2;
	            break;
	        }
	        case 33: {
	            this.damageLevel = 3;
	            break;
	        }
	        case 34: {
	            this.damageLevel = 4;
	            break;
	        }
	        }

        // Degrees subtracted from 360. The example above gives 360 - (-45) = 405, and horizontal
        // or vertical shots give 360.
        this.angle = 360.0f - (float)(atan * 180.0 / 3.141592653589793);

        this.frame = 0;
        this.frameTick = 0;
        this.frameCount = this.frames[(this.weaponType - 31) * 2 + this.side].length;
        this.active = true;
    }
	
	@Override
	public final void a(final Batch batch, final float parentAlpha) {
        super.a(batch, parentAlpha);
        if (this.active) {
            // Position freezes while ScreenStandard.isPanelState() is true, but the hit test,
            // drawing and animation below still run.
            if (!ScreenStandard.isPanelState()) {
                this.posX += this.velX * Gdx.b.c();
                this.posY += this.velY * Gdx.b.c();
            }
            final int hitSet = (this.weaponType - 31) * 2 + this.side;
            // the bullet reached the player's area at the bottom of the screen
            if (GameUtil.rectanglesOverlap(300, 0, 200, 60, (int)(this.posX - this.frames[hitSet][this.frame].r() / 2.0f), (int)(this.posY - this.frames[hitSet][this.frame].s() / 2.0f), (int)this.frames[hitSet][this.frame].r(), (int)this.frames[hitSet][this.frame].s())) {
                // On a hit, GameGun.startBlockAnim receives the target's horizontal distance from
                // x = 400, so targetX 250 gives 150. The bullet is still drawn once more in this
                // call.
                GameAssets.getInstance().playSound(GameAssets.bulletAimedSoundId);
                GameProgress.takeDamage(this.damageLevel);
                this.active = false;
                GameGun.startBlockAnim(this.weaponType, this.side, Math.abs(this.targetX - 400));
            }
            final int drawSet = (this.weaponType - 31) * 2 + this.side;
            this.frames[drawSet][this.frame].a(this.posX - this.r() / 2.0f, this.posY - this.s() / 2.0f);
            this.frames[drawSet][this.frame].e(this.r() / 2.0f, this.s() / 2.0f);
            this.frames[drawSet][this.frame].h(this.angle);
            this.frames[drawSet][this.frame].a(batch, 1.0f);

            // Every sixth draw call moves to the next frame and wraps to 0, so one-frame sets stay
            // at 0.
            if (++this.frameTick == 6) {
                if (this.frame + 1 < this.frameCount) {
                    ++this.frame;
                }
                else {
                    this.frame = 0;
                }
                this.frameTick = 0;
            }
            // Deactivates once the centre is more than half a frame beyond any edge of the design
            // area.
            if (this.posX < -this.r() / 2.0f || this.posX > GameConfig.designWidth + this.r() / 2.0f || this.posY < -this.s() / 2.0f || this.posY > GameConfig.designHeight + this.s() / 2.0f) {
                this.active = false;
            }
        }
    }
	
	public final boolean isActive() {
        return this.active;
    }
	
	@Override
	public final float r() {
        // Reads the current frame of the active set, so launch must have run first.
        return this.frames[(this.weaponType - 31) * 2 + this.side][this.frame].r();
    }
	
	@Override
	public final float s() {
        return this.frames[(this.weaponType - 31) * 2 + this.side][this.frame].s();
    }
}
