/*
 * Drives one battle enemy as a scene2d actor. The constructor loads animations, hit boxes and draw
 * offsets by type: types 1–16 are walkers, and types 31–34 are shooters that also get a bullet
 * pool and muzzle images. buildMovePath turns a stage's route grid into one SequenceAction of
 * facing changes and timed moves that ends in an attack. moveToRandomY and startCharge later
 * replace that action. The per-frame update advances actions unless the enemy is hurt, paused or
 * stunned, and runs the shooters' firing. Drawing advances the animation clock and charges player
 * damage whenever an attack loop completes. die pays rewards once and, for types 31 and up, ends
 * the boss fight.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.GameConfig;
import com.ralrino.android_projecta28.Shaders;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.EnemyStatus;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.GuideController;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.engine.CountdownTimer;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.game.TaskManager;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

public final class SpriteEnemy extends Actor {
	
	private Animation walkBackAnim = null;
	private Animation walkFrontAnim = null;
	private Animation walkSideAnim = null;
	private Animation attackFrontAnim = null;
	private Animation attackSideAnim = null;
	private Animation deathAnim = null;

	/**
	 * Picked by setDirection; animTime only grows during draw, and each completed attack loop
	 * resets it to 0.
	 */
	private Animation currentAnim = null;
	private float animTime = 0f;

	public Direction direction;
	
	/**
	 * Selects the asset set: 1–16 index the zombie tables directly, and 31–34 index the shooter
	 * tables as type - 31 + 1. Any other type loads no animations.
	 */
	private int type;
	private float deltaTime;
	/**
	 * Set by pause and cleared by the update once freezeTimer ticks; while set, actions and
	 * animation time stop.
	 */
	private boolean waiting;
	private String tag;

	/**
	 * 是否处于激活状态
	 */
	private boolean active;
	
	/**
	 * 为true时不再执行冲锋
	 */
	boolean killed;
	
	private EnemyStatus enemyData;
	private boolean alive;
	/**
	 * Only the change to false matters: setLeaving then reports an escape for an active enemy.
	 */
	private boolean leaving;
	private CountdownTimer freezeTimer;
	/**
	 * Stored by buildMovePath so startCharge can pick a final point from the same routes.
	 */
	private int  stage;
	/**
	 * 确定碰撞区域，xywh
	 */
	private float[] hitBoxes;
	/**
	 * Added to the stored position by getDrawX/getDrawY and subtracted again by the two-float a
	 * override.
	 */
	private int offsetX;
	private int offsetY;
	
	private boolean stunned;
	private SpineActor dizzyEffect;
	/**
	 * Counts update calls, not seconds: stun() sets 30, so stunned clears on the 31st unpaused
	 * update.
	 */
	private int stunTimer;
	
	public BulletActor[] bullets;
	private CountdownTimer fireTimer;
	/**
	 * Counts fire-timer ticks in the current attack; reaching shotCount resets it and sends the
	 * enemy to a new height.
	 */
	private int shootTimer;
	
	
	int shotCount;

	
	
	public SpriteEnemy(int type, int layer) {
		this.type=type;
		// Type, layer and a number from GameUtil.nextRandomInt(100000), joined with commas, so
		// enemies of one type and layer can still be told apart.
		tag = this.type+","+layer+","+GameUtil.nextRandomInt(100000);
		active=false;
		killed=false;

		
		switch (type) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:

			freezeTimer = new CountdownTimer(1f);

			// Must run before the static tables below are read at index type.
			EnemyZombieAnimations.load(type);
			walkFrontAnim = EnemyZombieAnimations.zombieMoveAnims[type];
			walkSideAnim = EnemyZombieAnimations.cannonMoveAnims[type];
			attackFrontAnim = EnemyZombieAnimations.zombieAttackAnims[type];
			attackSideAnim = EnemyZombieAnimations.cannonAttackAnims[type];

			hitBoxes = EnemyZombieAnimations.hitBoxes[type];
			offsetX = EnemyZombieAnimations.halfWidths[type];
			offsetY = EnemyZombieAnimations.yOffsets[type];

			d(EnemyZombieAnimations.frameWidths[type]);
			e(EnemyZombieAnimations.frameHeights[type]);

			dizzyEffect = new SpineActor("dizzy");
			dizzyEffect.playAnimation("animation", true);
			active = true;
			break;
			
		case 31:
		case 32:
		case 33:
			
			// Sets the number of muzzles per volley; it must be set before initShooter, because
			// that sizes fireImages from it.
			fireSlots = 2;
			fireTimer = new CountdownTimer(0.1f);
			initShooter();
			break;

		case 34:

				fireSlots = 1;
				fireTimer = new CountdownTimer(0.05f);
				initShooter();
				break;

		default:

			break;
		}

		enemyData = new EnemyStatus(this.type);
		alive = true;
		leaving = false;
		
	}
	
	/**
	 * 初始化炮台动画与炮弹集合
	 */
	private void initShooter() {
		// Maps 31..34 to 1..4; die uses the same formula for reward lookup.
		int actIdx = this.type - 31 + 1;

		freezeTimer = new CountdownTimer(1f);
		EnemyWalkAnimations.load(actIdx);
		walkBackAnim = EnemyWalkAnimations.moveAnims[actIdx];
		walkFrontAnim = EnemyWalkAnimations.moveAnims[actIdx];
		attackFrontAnim = EnemyWalkAnimations.attackAnims[actIdx];

		hitBoxes = EnemyWalkAnimations.hitBoxes[actIdx];
		offsetX = EnemyWalkAnimations.halfWidths[actIdx];
		offsetY = EnemyWalkAnimations.yOffsets[actIdx];
		d(EnemyWalkAnimations.frameWidths[actIdx]);
		e(EnemyWalkAnimations.frameHeights[actIdx]);

		dizzyEffect = new SpineActor("dizzy");
		dizzyEffect.playAnimation("animation", true);
		active = true;

		
		// Fixed pool of 50; firing reuses inactive entries, so nothing is allocated during play.
		bullets = new BulletActor[50];
		for (int i = 0; i < bullets.length; i++) {
			bullets[i] = new BulletActor();
		}
		
		fireImages = new Image[fireSlots][2];
		for (int i = 0; i < fireImages.length; i++) {
			for (int j = 0; j < fireImages[i].length; j++) {
				// Type 32 uses wfireA for frame 0 and wfireB for frame 1; every other shooter uses
				// wfireA for both frames.
				if (type == 32) {
					switch (j) {
					case 0:
						fireImages[i][j] = new Image(
								GameAssets.getInstance().bossBulletAtlases[type
										- 31]
										.a("wfireA", -1));
						break;
					case 1:
						fireImages[i][j] = new Image(
								GameAssets.getInstance().bossBulletAtlases[type
										- 31]
										.a("wfireB", -1));
						break;

					default:
						break;
					}
				} else {
					fireImages[i][j] = new Image(
							GameAssets.getInstance().bossBulletAtlases[type
									- 31]
									.a("wfireA", -1));
				}
			}

		}
		shootTimer = 0;
		fireCooldown = 0;
	}

	
	/**
	 * Collects the atlas regions in the order of the given frame numbers; with no frames it
	 * returns an empty Array.
	 */
	public static Array<TextureRegion> createFrames(TextureAtlas textureAtlas, String spriteName, int...frames){
		Array<TextureRegion> regions = new Array<TextureRegion>();
		for(int i = 0; i < frames.length; i++)
			regions.a(textureAtlas.a(spriteName, frames[i]));
		
		return regions;
	}

	/**
	 * Draw calls this with false once a leaving enemy is off screen. If still active, the escape
	 * is reported once and active is cleared, so a later die pays no reward.
	 */
	void setLeaving(boolean leaving) {
		this.leaving = leaving;
	    if(!this.leaving) {
	        if(active) {
			LevelManager.onEnemyEscaped();
			active = false;
	        }
	    }
	}

	public final int getDrawY() {
		return (int) p() + offsetY;
	}

	/**
	 * 用于Boss冲锋预备动作
	 */
	public final boolean startCharge() {
		// Only an active type 13 that is not killed charges. The new sequence moves to a random
		// point in the last route row with duration 0, then adds a charge attack. The facing rule
		// is the same as at the end of buildMovePath.
		if (active && type == 13 && !killed) {
			if (!waiting) {
				moveAction.a();
				Actions.a(moveAction);

				int[][][] moveRoute = Level.getRoutes(stage);
				Level.getDelays(stage);
				moveAction = new SequenceAction();
				int rowCount = moveRoute.length;
				int path = GameUtil.nextRandomInt(moveRoute[rowCount - 1].length);
				
				a(n() - offsetX, p() - offsetY);
				moveAction.a(Actions.b(moveRoute[rowCount - 1][path][0]
						- offsetX - n(), moveRoute[rowCount - 1][path][1]
						- offsetY - p(), 0));
				
				int x = moveRoute[rowCount - 1][path][0];
				int y = moveRoute[rowCount - 1][path][1];
				// Points on row y == 65 get a side attack: x below 400 faces right, so (300,65)
				// gives ChargeRightAttackAction. Any other y gives a front attack.
				if (y == 65) {

					if (x < 400) {
						moveAction.a(new ChargeRightAttackAction(this));
					} else {
						moveAction.a(new ChargeLeftAttackAction(this));
					}
				} else {
					moveAction.a(new ChargeFrontAttackAction(this));
				}

				a(moveAction);
				return true;
			} else {
				// While paused, the wait is cancelled and the charge is rebuilt by the recursive
				// call, but this call still returns false.
				freezeTimer.resetTimer();
				waiting = false;
				startCharge();
				return false;
			}
		}
		return false;
	}

	/**
	 * 判断是否存活
	 */
	public final boolean isAlive() {
		return alive;
	}

	/**
	 * 返回Tag标示
	 */
	public final String getTag() {
		return tag;
	}

	/**
	 * 使怪物眩晕一段时间（13号怪物除外）
	 */
	public final void stun() {
		// Type 13 cannot be stunned.
		if (type != 13)
			{
			stunTimer = 30;
			stunned = true;
			}

	}

	/**
	 * 释放资源
	 */
	public final void release() {
		if (dizzyEffect != null) {
			dizzyEffect.dispose();
		}
		
		EnemyStatus.disposeShared();

		walkBackAnim = null;
		walkFrontAnim = null;
		walkSideAnim = null;
		attackFrontAnim = null;
		attackSideAnim = null;

		// After this, the update and draw skip all bullet and muzzle work, because both check
		// bullets for null.
		if (bullets != null) {
			for (int i = 0; i < bullets.length; i++) {
				bullets[i] = null;
			}
			bullets = null;
		}
		
		a();
		g();
	}

	/**
	 * 纵向移动到随机位置，并设置面向方向
	 */
	public final void moveToRandomY() {
		// Stops any running path first, so the old sequence cannot keep moving the enemy.
		if (moveAction != null) {
			b(moveAction);
			moveAction.a();
			moveAction = null;
		}
		
		// Relative vertical distance. Example: target 200, offsetY 10, getDrawY 150 gives diff 60,
		// so the enemy faces back; at speed 60 the move takes 1 second.
		float diff = MathUtils.a(140, 250) + offsetY - getDrawY();
		if (diff > 0) {
			setDirection(Direction.背面行走);
		} else {
			setDirection(Direction.正面行走);
		}

		// After the move, a 0.3 step runs, and then RandomYReachedAction.
		moveAction = Actions.a(Actions.b(0, diff,
				Math.abs(diff) / enemyData.getSpeed()), Actions.a(0.3f),
				new RandomYReachedAction(this));
		a(moveAction);
	}

	
	public final int getType() {
		return type;
	}
	

	/**
	 * 判断是否已经激活
	 */
	public final boolean isActive() {
		return active;
	}

	/**
	 * 获取点击碰撞
	 * @param collides
	 */
	public final int getCollidePos(Collides collides) {
		// Returns 0 for every component while inactive, so dead or escaped enemies yield an empty
		// hit box. X and Y add hitBoxes[0] and [1] to the position; W and H come from [2] and [3].
		int result = 0;
		if (active) {
			switch (collides) {
			case X:
				result = (int) (n() + hitBoxes[0]);
				break;

			case Y:
				result = (int) (p() + hitBoxes[1]);
				break;

			case W:
				result = (int) hitBoxes[2];
				break;

			case H:
				result = (int) hitBoxes[3];
				break;
			}
		}
		return result;
	}

	@Override
	public final void a(float delta) {
		// While a panel is open or the level is over, nothing advances: no actions, timers, stun
		// or bullets.
		if (ScreenStandard.isPanelState() || Level.isOver()) {
			return;
		}
		
		// Hurt, paused or stunned enemies freeze in place, but the countdowns below still run.
		if (!enemyData.isHurt() && !waiting && !stunned) {
			super.a(delta);
		}

		if (waiting) {
			if (freezeTimer.tick()) {
				waiting = false;
			}
		}
		
		if (stunned) {
			if (stunTimer - 1 >= 0) {
				stunTimer--;
			} else {
				stunned = false;
			}
		}

		if (bullets != null) {
			for (int j = 0; j < bullets.length; j++) {
				bullets[j].a(delta);
			}
			
			// fireCooldown counts down the updates during which draw shows the muzzle images; each
			// launch sets it to 5.
			if (fireCooldown > 0) {
				fireCooldown--;
			}
		}
		
		switch (type) {
		case 31:
		case 32:
		case 33:
		case 34:
			// Shooters fire only while facing the front attack; moveToRandomY changes the
			// direction and so stops firing.
			if (direction == Direction.正面攻击) {
				if (fireTimer.tick()) {
					shootTimer++;

					int x = getDrawX();
					int y = getDrawY();
					
					int fireOffX = 0;
					int fireOffY = 0;
					int fireItem = 0;
					
					
					// Scans the pool for inactive bullets. One-slot shooters launch into the first
					// one and stop. Multi-slot shooters give each inactive bullet the next muzzle
					// and stop after fireSlots launches, so a volley is partial if fewer are free.
					for (int i = 0; i < bullets.length; i++) {
						if (bullets[i].isActive() == false) {

							fireCooldown = 5;
							if (fireSlots == 1) {
								switch (type) {
								case 34:
									fireOffX = 0;
									fireOffY = 43;
									break;

								default:
									break;
								}
								// Frame 0 is used only when shotCount is 1; otherwise frame 1 is
								// used.
								if (shotCount != 1) {
									fireFrame = 1;
								} else {
									fireFrame = 0;
								}
								fireImages[0][fireFrame].a(x + fireOffX
										- fireImages[0][fireFrame].r() / 2f, y
										+ fireOffY - fireImages[0][fireFrame].s()
										/ 2f);
								// Type 34 fires from (x, y + 43) toward GameGun.pivotX and pivotY,
								// with the x target shifted by the muzzle's x offset.
								bullets[i].launch(type, fireFrame, x + fireOffX, y
										+ fireOffY, fireOffX
										+ GameGun.pivotX, GameGun.pivotY);
								break;
	
							} else {
								fireItem++;

								// Muzzle offsets: type 31 uses (-32,40) and (18,40), type 32 uses
								// (-56,40) and (60,40), and type 33 uses (-30,20) and (30,20).
								switch (type) {
								case 31:
									switch (fireItem) {
									case 1:
										fireOffX = -32;
										fireOffY = 40;
										break;

									case 2:
										fireOffX = 18;
										fireOffY = 40;
										break;

									default:
										fireOffY = 40;
										break;
									}
									break;

								case 32:
									switch (fireItem) {
									case 1:
										fireOffX = -56;
										fireOffY = 40;
										break;

									case 2:
										fireOffX = 60;
										fireOffY = 40;
										break;

									default:
										fireOffY = 40;
										break;
									}
									break;

								case 33:
									fireOffY = 20;
									switch (fireItem) {
									case 1:
										fireOffX = -30;
										fireOffY = 20;
										break;

									case 2:
										fireOffX = 30;
										fireOffY = 20;
										break;

									default:
										break;
									}
									break;

								default:
									break;
								}
								if (shotCount != 1) {
									fireFrame = 1;
								} else {
									fireFrame = 0;
								}
								fireImages[fireItem - 1][fireFrame].a(x + fireOffX
										- fireImages[fireItem - 1][fireFrame].r()
										/ 2f, y + fireOffY
										- fireImages[fireItem - 1][fireFrame].s()
										/ 2f);
							
								bullets[i].launch(type, fireFrame, x + fireOffX, y
										+ fireOffY, fireOffX + GameGun.pivotX,
										GameGun.pivotY);
								
								if (fireItem >= fireSlots) {
									break;
								}
							}

						}
					}
					// Once enough ticks have passed, the shooter relocates vertically and the
					// count restarts.
					if (shootTimer >= shotCount) {
						shootTimer = 0;
						moveToRandomY();
					}

				}

			}
			break;

		default:
			break;
		}
	}

	@Override
	public final void a(float x, float y) {
		b(x - offsetX);
		c(y - offsetY);
	}

	/**
	 * Hands the area to enemyData.checkHit together with this enemy.
	 */
	public final void shoot(int x, int y, int w, int h) {
		enemyData.checkHit(this, x, y, w, h);
	}

	/**
	 * 改变元素颜色
	 */
	public final void tint(Color color, float mixFactor) {
		b(color.u, color.v, color.w, color.x);
		// The mix factor is kept in enemyData, not on the actor.
		enemyData.setMixFactor(mixFactor);
	}

	@Override
	public final void a(Batch batch, float parentAlpha) {

		// After die, nothing is drawn, including bullets and muzzle images.
		if (!alive) {
			return;
		}
		
		super.a(batch, parentAlpha);

		// The animation clock uses the frame delta here in draw; it stops while paused or while a
		// panel is open.
		deltaTime = Gdx.b.c();

		if (!waiting && !ScreenStandard.isPanelState()) {
			animTime += deltaTime;
		}
		
		switch (direction) {
		case 死亡1:
			alive = false;
			break;

		default:
			if (currentAnim != null) {
				// An inactive enemy dies once its animation finishes; since active is already
				// false, die grants no reward.
				if (!active) {
					if (currentAnim.c(animTime)) {
								die(1);
						return;
					}

				} else {
					switch (type) {
					case 31:
					case 32:
					case 33:
					case 34:
						enemyData.drawBossHealthBar(batch, getDrawX(), (int) (getDrawY()
								+ s() - 5));
						break;
					default:
						enemyData.drawHealthBar(batch, getDrawX(), (int) (getDrawY()
								+ s() - 5));

						switch (direction) {
						//攻击动画结束
						case 正面攻击:
						case 左向攻击:
						case 右向攻击:
							// Each completed attack loop while not stunned restarts the loop and
							// rolls dodge. Example: with dodge chance 20, a roll of 50 damages the
							// player and a roll of 10 shows effect 17. A positive counter damage
							// then strikes back.
							if (currentAnim.c(animTime) && !stunned) {
								animTime = 0;
								if (GameUtil.nextRandomInt(100) > GameProgress
										.getDodgeChance()) {// 闪避几率
									if (!Level.isOver()) {
										GameProgress.takeDamage(enemyData.getDamage());
									}
								} else {
									EffectManager
											.addDamageEffect(17,
													getDrawX(), getDrawY()
															+ (int) s() - 10);
								}
								
								if (GameProgress.getCounterDamage() > 0) {
										shoot(GameProgress.getCounterDamage(),
												getDrawX(), (int) (getDrawY() + s() / 2f), 1);
									}
									
							}
							break;

						default:
							break;
						}
						break;
					}
				}

				batch.a(Shaders.defaultShader);
				batch.a(D().u, D().v, D().w, D().x);
				
				if (waiting) {
					batch.a(0.1f, 0f, 0.5f, 1f);
				}

				if (enemyData.isHurt()) {
					batch.a(1f, 0f, 0f, 1f);
				}
				batch.a(currentAnim.a(animTime), n(), p(), r()/2f, s()/2f,r(), s(), B(), z(), C());
				batch.a(1f, 1f, 1f, 1f);

				// The dizzy effect is drawn only while stunned, placed at draw x and above the
				// enemy.
				if (stunned) {
					dizzyEffect.a(getDrawX(), getDrawY() + s());
					dizzyEffect.a(batch, parentAlpha);
				}
				
			}
			break;
		}

		//离开屏幕范围后结束离场状态
		if (leaving) {
			// Leaving ends once the draw point is outside 0..designWidth or 0..designHeight; for
			// example, drawX -5 counts as an escape.
			if (getDrawX() < 0 || getDrawX() > GameConfig.designWidth || getDrawY() < 0 || getDrawY() > GameConfig.designHeight) {
				setLeaving(false);
			}
		}
		if (bullets != null) {
			for (int j = 0; j < bullets.length; j++) {
				bullets[j].a(batch, parentAlpha);
			}
			
			// One muzzle image per slot, all using the last fireFrame, for five updates after a
			// launch.
			if (fireCooldown > 0) {
				for (int i = 0; i < fireImages.length; i++) {
					fireImages[i][fireFrame].a(batch, parentAlpha);
				}
			}
		}
	}

	/**
	 * 设置方向
	 * @param direction
	 */
	public final void setDirection(Direction direction) {
		
		// Side directions share one animation: left passes -1 to f, right passes 1. If the chosen
		// animation is null, draw skips the body, the health bar and the attack check.
		this.direction = direction;
		switch (direction) {
		case 正面行走:
			currentAnim = walkFrontAnim;
			f(1f);
			break;
		case 左向行走:
			currentAnim = walkSideAnim;
			f(-1f);
			break;
		case 右向行走:			
			currentAnim = walkSideAnim;
			f(1f);
			break;
		case 正面攻击:
			currentAnim = attackFrontAnim;
			f(1f);
			break;
		case 左向攻击:
			currentAnim = attackSideAnim;
			f(-1f);
			break;
		case 右向攻击:
			currentAnim = attackSideAnim;
			f(1f);
			break;
		case 死亡1:
			currentAnim = deathAnim;
			break;
		case 背面行走:
			currentAnim = walkBackAnim;
			f(1f);
			break;

		default:
			break;
		}
		
	}

	/**
	 * moveRoute[row][col] holds {x, y}. A random column in row 0 is the start, and each later row
	 * supplies a random target, so the path always crosses every row.
	 */
	public final void buildMovePath(int stage) {
		this.stage = stage;
		int[][][] moveRoute = Level.getRoutes(stage);
		int[] delayArray = Level.getDelays(stage);

		// Each move's time is |distance| / speed; the float cast keeps fractional seconds.
		int speed = enemyData.getSpeed();
		
		moveAction = new SequenceAction();
		int rowCount = moveRoute.length;

		int startCol = GameUtil.nextRandomInt(moveRoute[0].length);
		a(moveRoute[0][startCol][0], moveRoute[0][startCol][1]);
		int lastX=0;
		int lastY=0;
		for (int i = 0; i <  rowCount-1; i++) {
			/*
			 *  每组路径点中随机选一个作为下一个目标点，
			 *  若x与y同时变化，则按延迟拆分为两段或斜向移动
			 */
			int nextCol = GameUtil.nextRandomInt(moveRoute[i + 1].length);
			
			boolean xMove = moveRoute[i][startCol][0] != moveRoute[i + 1][nextCol][0];
			boolean yMove = moveRoute[i][startCol][1] != moveRoute[i + 1][nextCol][1];
			
			// Example: (100,300) to (250,65) at speed 50. With delay 0, a random choice decides
			// whether x runs first (150 over 3s) or y runs first (-235 over 4.7s). With a delay it
			// is one slanted move lasting 4.7s, timed by the longer axis.
			if (xMove && yMove) {
				if (delayArray[i + 1] == 0) {
					
					switch (GameUtil.nextRandomInt(2)) {
					case 0://先行x后行y
						if (moveRoute[i][startCol][0] < moveRoute[i + 1][nextCol][0] ) {
							
							moveAction.a(new XFirstRightWalkAction(this));
						} else {
							
							moveAction.a(new XFirstLeftWalkAction(this));
						}

						moveAction.a(Actions.b(moveRoute[i + 1][nextCol][0]
								- moveRoute[i][startCol][0], 0,
								(float) Math.abs(moveRoute[i + 1][nextCol][0]
										- moveRoute[i][startCol][0]) / speed));
						//补充Y移动之前处理
						moveAction.a(new XFirstFrontWalkAction(this));
						
						moveAction.a(Actions.b(0, moveRoute[i + 1][nextCol][1]
								- moveRoute[i][startCol][1], (float) (Math
								.abs(moveRoute[i + 1][nextCol][1]
										- moveRoute[i][startCol][1])) / speed));
						
						break;

					case 1://先行y后在x
						moveAction.a(new YFirstFrontWalkAction(this));
						moveAction.a(Actions.b(0, moveRoute[i + 1][nextCol][1]
								- moveRoute[i][startCol][1], (float) (Math
								.abs(moveRoute[i + 1][nextCol][1]
										- moveRoute[i][startCol][1])) / speed));
						
						if (moveRoute[i][startCol][0] < moveRoute[i + 1][nextCol][0]) {
							
							moveAction.a(new YFirstRightWalkAction(this));
						} else {
							
							moveAction.a(new YFirstLeftWalkAction(this));
						}
						
						moveAction.a(Actions.b(moveRoute[i + 1][nextCol][0]
								- moveRoute[i][startCol][0], 0,
								(float) Math.abs(moveRoute[i + 1][nextCol][0]
										- moveRoute[i][startCol][0]) / speed));
						
						break;

					default:
						break;
					}
				} else {//以下为延迟

					if (moveRoute[i][startCol][0] < moveRoute[i + 1][nextCol][0]) {
						
						moveAction.a(new SlantRightWalkAction(this));
					} else {
						
						moveAction.a(new SlantLeftWalkAction(this));
					}
					
					if (Math.abs(moveRoute[i + 1][nextCol][0]
							- moveRoute[i][startCol][0]) > Math
							.abs(moveRoute[i + 1][nextCol][1]
									- moveRoute[i][startCol][1])) {

						moveAction.a(Actions.b(moveRoute[i + 1][nextCol][0]
								- moveRoute[i][startCol][0],moveRoute[i + 1][nextCol][1]
										- moveRoute[i][startCol][1],
								(float) Math.abs(moveRoute[i + 1][nextCol][0]
										- moveRoute[i][startCol][0]) / speed));
					} else {

						moveAction.a(Actions.b(moveRoute[i + 1][nextCol][0]
								- moveRoute[i][startCol][0],moveRoute[i + 1][nextCol][1]
										- moveRoute[i][startCol][1], (float) (Math
								.abs(moveRoute[i + 1][nextCol][1]
										- moveRoute[i][startCol][1])) / speed));
					}
				}
				// Prevents the single-axis blocks below from adding a second move for a leg
				// already handled.
				xMove = false;
				yMove = false;
			}
			
			if (xMove) {//X
				
				if (moveRoute[i][startCol][0] < moveRoute[i + 1][nextCol][0]) {
					
					moveAction.a(new RightWalkAction(this));
				} else {
					
					moveAction.a(new LeftWalkAction(this));
				}
				
				moveAction.a(Actions.b(moveRoute[i + 1][nextCol][0]
						- moveRoute[i][startCol][0], 0,
						(float) Math.abs(moveRoute[i + 1][nextCol][0]
								- moveRoute[i][startCol][0]) / speed));
			}

			if (yMove) {//Y
				moveAction.a(new FrontWalkAction(this));
				moveAction.a(Actions.b(0, moveRoute[i + 1][nextCol][1]
						- moveRoute[i][startCol][1], (float) (Math
						.abs(moveRoute[i + 1][nextCol][1]
								- moveRoute[i][startCol][1])) / speed));
			}
			
			//移动到终点
			lastX = moveRoute[i + 1][nextCol][0];
			lastY = moveRoute[i + 1][nextCol][1];
			
			// Only the first leg is followed by SetLeavingAction.
			if(i==0)
				moveAction.a(new SetLeavingAction(this));
			
			startCol = nextCol;
		}
		
		// With a single route row, the loop never runs, so both stay 0 and the enemy gets a front
		// attack.
		endX = lastX;
		endY = lastY;
		
		//停留在终点后的动画
		if (endY == 65) {

			if (endX < 400) {
				moveAction.a(new RightAttackAction(this));
			} else {
				moveAction.a(new LeftAttackAction(this));
			}
		} else {
			moveAction.a(new FrontAttackAction(this));
		}
		
		a(moveAction);
	}
	
	private int endX;
	private int endY;
	private int fireCooldown;
	/**
	 * 炮口火焰图像
	 */
	public Image[][] fireImages;
	private int fireFrame;
	private int fireSlots;
	private SequenceAction moveAction;
	/**
	 * 敌人死亡
	 * @param multiplier 奖励倍数
	 */
	public final void die(int multiplier) {
		// alive is always cleared, but rewards run only while active and then clear active, so a
		// repeated die pays once. Example: type 32 with multiplier 2 pays getReward(2) * 2.
		fireCooldown = 0;
		alive = false;
		if (active) {
			// Types 31 and up also report the boss kill, stop skill effects and switch the screen
			// to CONTINUE.
			if (type >= 31) {
				LevelManager.onEnemyKilled(getDrawX(),(int) (getDrawY() + s() / 2));
				
				TaskManager.onKill(type);
				
				// In guide mode, coins go to GuideController instead of GameProgress.
				if (GameSettings.isGuideMode()) {
					GuideController.getInstance().addCoins(enemyData.getReward(type - 31 + 1) * multiplier);
				} else {
					GameProgress.addCoins(enemyData.getReward(type - 31 + 1)
									* multiplier, false);
				}
				
				EffectManager.addGoldFly(enemyData.getReward(
						type - 31 + 1) * multiplier, getDrawX(), (int) (getDrawY()
								+ s()));
				active = false;
				Level.onBossKilled();
				SkillEffects.stopEffects();
				
				ScreenStandard.getInstance().setState(STATE.CONTINUE);
			} else {
				LevelManager.onEnemyKilled(getDrawX(),
						(int) (getDrawY() + s() / 2));
				
				TaskManager.onKill(type);
				
				if (GameSettings.isGuideMode()) {
					GuideController.getInstance().addCoins(
							enemyData.getReward(type) * multiplier);
				} else {
					GameProgress.addCoins(
							enemyData.getReward(type) * multiplier, false);
				}
				
				// Only type 16 rolls a gem drop.
				if (type == 16) {
					GemDrops.rollDrop();
					GemDrops.spawnGem(getDrawX(), getDrawY());
				}
				EffectManager.addGoldFly(enemyData.getReward(type) * multiplier,getDrawX(), (int) (getDrawY() + s()));
				active = false;
			}

		}
	}

	/**
	 * 设置怪物属性
	 * @param attribute 
	 */
	public final void setElement(int attribute) {
		// Cases 0–2 pass fixed color values to b; any other attribute leaves those alone but still
		// reaches applyElement.
		switch (attribute) {
		case 0:
			b(1f, 1f, 1f, 1f);
			break;

		case 1:
			b(1f, .5f, .5f, 1f);
			break;
			
		case 2:
			b(.5f, 1f, .5f, 1f);
			break;

		default:
			break;
		}
		enemyData.applyElement(attribute);
	}

	/**
	 * X + offsetX
	 */
	public final int getDrawX() {
		return (int) n() + offsetX;
	}

	/**
	 * The wait ends in the update when freezeTimer ticks.
	 */
	public final void pause(float duration) {
		freezeTimer.setDuration(duration);
		waiting = true;
	}

	/**
	 * X、Y为碰撞框位置，W、H为碰撞框尺寸
	 */
	public enum Collides {
		/**
		 * Selects which hitBoxes component getCollidePos returns.
		 */
		X, Y, W, H
	}

	/**
	 * 动画方向枚举类
	 */
	public enum Direction {
		正面行走,左向行走,右向行走,
		正面攻击,左向攻击,右向攻击,
		死亡1,背面行走
	}

}
