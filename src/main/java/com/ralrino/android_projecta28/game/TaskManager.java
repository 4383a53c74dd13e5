package com.ralrino.android_projecta28.game;

import com.ralrino.android_projecta28.battle.RewardPanel;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.engine.GameUtil;

/**
 * The three battle quests. A quest is an int[6]:
 * [0] reward type (1 coins, 2 diamonds), [1] kind, [2] unused,
 * [3] progress, [4] target, [5] reward count.
 */
public final class TaskManager {
	private static final int KILL_ANY = 0;
	private static final int KILL_CARRIER = 1;
	private static final int KILL_BOSS = 2;

	private static final int[][] TEMPLATES = {
		{1, KILL_ANY, 0, 0, 30, 300},
		{1, KILL_ANY, 0, 0, 60, 800},
		{2, KILL_ANY, 0, 0, 100, 2},
		{1, KILL_CARRIER, 0, 0, 3, 500},
		{2, KILL_BOSS, 0, 0, 1, 3},
	};
	private static final String[] TITLES = {"僵尸清剿", "宝箱猎人", "首领克星"};
	private static final String[] VERBS = {"消灭", "消灭", "击败"};
	private static final String[] UNITS = {"只僵尸", "只宝箱僵尸", "个首领"};

	private static int[][] tasks = new int[3][];

	static {
		addTask();
	}

	public static boolean isTaskActive(int i) {
		return tasks[i] != null;
	}

	public static int[] getTask(int i) {
		return tasks[i];
	}

	public static String describeTask(int i) {
		return TITLES[tasks[i][1]];
	}

	public static String describeKind(int i) {
		return VERBS[tasks[i][1]];
	}

	public static String describeProgress(int i) {
		return UNITS[tasks[i][1]];
	}

	/**
	 * Draws a new quest into every free slot.
	 */
	public static void addTask() {
		for (int i = 0; i < tasks.length; i++) {
			if (tasks[i] == null) {
				tasks[i] = TEMPLATES[GameUtil.nextRandomInt(TEMPLATES.length)].clone();
			}
		}
	}

	/**
	 * Counts a kill of the given enemy type for every quest it fits.
	 */
	public static void onKill(int enemyType) {
		for (int i = 0; i < tasks.length; i++) {
			if (tasks[i] == null || tasks[i][3] >= tasks[i][4]) {
				continue;
			}
			boolean fits;
			switch (tasks[i][1]) {
			case KILL_CARRIER:
				fits = enemyType == 16;
				break;
			case KILL_BOSS:
				fits = enemyType >= 31;
				break;
			default:
				fits = true;
				break;
			}
			if (fits) {
				tasks[i][3]++;
			}
		}
	}

	/**
	 * Pays the first finished quest, frees its slot and shows the banner;
	 * the banner draws the next quest when it fades (RewardPanel).
	 */
	public static void completeTasks() {
		for (int i = 0; i < tasks.length; i++) {
			if (tasks[i] != null && tasks[i][3] >= tasks[i][4]) {
				int[] task = tasks[i];
				String title = describeTask(i);
				tasks[i] = null;
				if (task[0] == 1) {
					GameProgress.addCoins(task[5], true);
				} else {
					GameProgress.addStars(task[5], true);
				}
				RewardPanel.showTitle(title, task[0], task[5]);
				return;
			}
		}
	}
}
