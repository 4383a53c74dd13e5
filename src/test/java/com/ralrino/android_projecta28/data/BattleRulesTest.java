package com.ralrino.android_projecta28.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.KillReward;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The battle rules the levels rest on: an enemy whose health falls to 0 dies and pays its bounty, mutants
 * change their stats, and every level the map offers has its routes and enemies.
 */
public class BattleRulesTest {

	@BeforeClass
	public static void gdx() throws Exception {
		final File dir = java.nio.file.Files.createTempDirectory("battle-rules").toFile();
		Gdx.files = Gdx.e = new Files() {
			@Override
			public FileHandle internal(String path) {
				return new FileHandle(new File(path));
			}

			@Override
			public FileHandle local(String path) {
				return new FileHandle(new File(dir, path));
			}
		};
		Gdx.graphics = Gdx.b = new Graphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 480;
			}

			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}

			@Override
			public int d() {
				return 60;
			}
		};
		Gdx.g = new GL20();
		GameAssets assets = GameAssets.getInstance();
		assets.queueBattleAssets();
		while (!assets.assetManager.a()) {
		}
		assets.loadBattleAssets();
		// the tutorial battle is over: bounties go to the player's coins
		GameSettings.finishTutorialBattle();
	}

	@Test
	public void anEnemyWhoseHealthFallsToZeroDiesAndPaysItsBounty() {
		Level level = new Level("1_1");
		SpriteEnemy zombie = new SpriteEnemy(1, 0);
		zombie.setDirection(SpriteEnemy.Direction.正面行走);
		zombie.buildMovePath(0);
		int coins = GameProgress.getCoinCount();

		zombie.shoot(39, 400, 300, 1); // type 1 has 40 health
		assertTrue(zombie.isAlive());
		assertEquals(coins, GameProgress.getCoinCount());
		assertEquals(0, level.getCurrentCount());

		zombie.shoot(1, 400, 300, 1);
		assertFalse(zombie.isAlive());
		assertEquals(coins + 10, GameProgress.getCoinCount());
		assertEquals(1, level.getCurrentCount());

		// a dead enemy pays once
		zombie.die(1);
		assertEquals(coins + 10, GameProgress.getCoinCount());
	}

	@Test
	public void theGoldGunPaysADoubleBounty() {
		new Level("1_1");
		SpriteEnemy zombie = new SpriteEnemy(2, 0);
		zombie.buildMovePath(1);
		int coins = GameProgress.getCoinCount();
		zombie.shoot(1000, 300, 200, 2);
		assertFalse(zombie.isAlive());
		assertEquals(coins + 2 * 12, GameProgress.getCoinCount());
	}

	@Test
	public void mutantsChangeTheirStats() {
		EnemyStatus plain = new EnemyStatus(5);
		EnemyStatus red = new EnemyStatus(5);
		red.applyElement(1);
		EnemyStatus green = new EnemyStatus(5);
		green.applyElement(2);
		assertTrue(red.getSpeed() > plain.getSpeed());
		assertTrue(red.getDamage() > plain.getDamage());
		assertTrue(green.getSpeed() < plain.getSpeed());
		assertTrue(green.getDamage() > plain.getDamage());
	}

	@Test
	public void everyLevelOfTheMapHasEnemiesAndWalkableRoutes() {
		for (int world = 1; world <= 6; world++) {
			for (int stage = 0; stage <= 6; stage++) {
				if (stage == 0 && world > 1) {
					continue; // "1_0" is the tutorial battle
				}
				Level level = new Level(world + "_" + stage);
				assertTrue(Level.getTotalCount() > 0);
				assertEquals(0, level.getCurrentCount());
				assertFalse(Level.isOver());
				for (int route = 0; route < 6; route++) {
					int[][][] rows = Level.getRoutes(route);
					assertEquals(rows.length, Level.getDelays(route).length);
					for (int[][] row : rows) {
						assertTrue(row.length > 0);
					}
				}
			}
		}
	}

	@Test
	public void aLevelCountsTheEnemiesThatLeaveIt() {
		Level level = new Level("2_3");
		Level.enemyLeft();
		Level.enemyLeft();
		assertEquals(2, level.getCurrentCount());
		assertFalse(Level.isCleared());
		Level.onBossKilled();
		assertTrue(Level.isCleared());
		assertTrue(Level.isOver());
	}

	@Test
	public void aSkillIsReadyAgainAfterItsCooldownAndTheFreezeRunsOut() {
		GameProgress.resetCharges();
		assertTrue(GameProgress.isReady(0));
		GameProgress.useSkill(0);
		for (int frame = 1; frame < GameProgress.getMaxCharges(0); frame++) {
			GameProgress.tickCooldown(0);
		}
		assertFalse(GameProgress.isReady(0));
		GameProgress.tickCooldown(0);
		assertTrue(GameProgress.isReady(0));

		GameProgress.useSkill(1); // the freeze: 2 s at level 0
		assertTrue(GameProgress.isFreezeActive());
		for (int frame = 0; frame < 120; frame++) {
			GameProgress.tickCooldown(1);
		}
		assertFalse(GameProgress.isFreezeActive());
	}

	@Test
	public void theFortressHealthStopsAtZero() {
		GameProgress.refreshMaxHealth();
		GameProgress.takeDamage(GameProgress.getMaxHealth() - 1);
		assertEquals(1, GameProgress.getHealth());
		GameProgress.takeDamage(5);
		assertEquals(0, GameProgress.getHealth());
		GameProgress.refreshMaxHealth(); // a revive or the pay-life refill
		assertEquals(GameProgress.getMaxHealth(), GameProgress.getHealth());
	}

	@Test
	public void theTenthKillPaysItsMilestoneOnce() {
		new Level("1_1");
		KillReward.reset();
		int coins = GameProgress.getCoinCount();
		for (int kill = 0; kill < 10; kill++) {
			KillReward.recordKill(400, 240);
		}
		KillReward.checkRewards();
		KillReward.checkRewards();
		assertEquals(coins + 4, GameProgress.getCoinCount());
	}
}
