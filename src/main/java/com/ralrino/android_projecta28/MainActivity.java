package com.ralrino.android_projecta28;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.belsanex.cn.ganga.offline.buffer.DeviceInfo;
import com.belsanex.cn.ganga.offline.channel.ActivityActions;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.Arrays;
import java.util.List;

/**
 * 启动画面: 初始化计费SDK, 启动游戏, 把游戏的消息交给平台
 */
public class MainActivity extends AndroidApplication
{
	/**
	 * 计费消息, 第 i 个的计费点为 i + 1 (assets/cmcc_mm.data, README "MM pay points")
	 */
	static final List<String> PAY_MESSAGES = Arrays.asList("金币5元", "金币10元", "金币20元", "充值5元", "充值10元",
			"充值20元", "礼包1角", "礼包1元", "礼包5元", "一键升满", "购买黄金枪", "特惠礼包", "终极防御大礼包",
			"翻牌获取全部", "复活2元", "复活4元", "复活8元", "技能满级", "技能解锁并满级");

	/**
	 * The billing SDK is set up before initialize starts the game, so every message the game sends
	 * finds the SDK ready.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceInfo.init(this);
		ActivityActions.init(this, true);
		initialize(new RalriNoMain() {
			@Override
			public void showMessage(String message) {
				onGameMessage(message);
			}
		});
	}

	final void onGameMessage(final String message) {
		// Exit goes through the SDK's exit prompt. The app quits only when the listener reports
		// true.
		if ("SYSTEM_EXIT".equals(message)) {
			ActivityActions.exit(this, new SFGameExitListener() {
				@Override
				public void onGameExit(boolean exit) {
					if (exit) {
						RalriNoMain.exitApp();
					}
				}
			});
			return;
		}
		// indexOf returns -1 for unlisted text, so a payPoint of 0 means this is not a pay message
		// and it is only logged. For example, "金币10元" at index 1 becomes pay point 2.
		int payPoint = PAY_MESSAGES.indexOf(message) + 1;
		if (payPoint == 0) {
			Gdx.app.log("Analytics", message);
			return;
		}
		ActivityActions.pay(this, String.valueOf(payPoint), new SFIPayResultListener() {
			@Override
			public void onSuccess(String result) {
				// The reward is posted so that it runs on the libGDX render thread, where game
				// state is changed.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						reward(message);
					}
				});
			}

			@Override
			public void onFailed(String result) {
				// Failure and cancellation only log; nothing is granted.
				Gdx.app.log("Pay", message + " failed " + result);
			}

			@Override
			public void onCanceled(String result) {
				Gdx.app.log("Pay", message + " canceled " + result);
			}
		});
	}

	/**
	 * 计费成功: 发放消息对应的奖励 (金币包的金币数不在游戏里, 这里按钻石包 50/120/300 的比例取)
	 */
	static void reward(String message) {
		switch (message) {
		case "金币5元": RalriNoMain.grantSmallCoinPack(50000); break;
		case "金币10元": RalriNoMain.grantMediumCoinPack(120000); break;
		case "金币20元": RalriNoMain.grantLargeCoinPack(300000); break;
		case "充值5元": RalriNoMain.grantSmallDiamondPack(); break;
		case "充值10元": RalriNoMain.grantMediumDiamondPack(); break;
		case "充值20元": RalriNoMain.grantLargeDiamondPack(); break;
		case "礼包1角": case "礼包1元": case "礼包5元": RalriNoMain.instance.grantGiftPack(); break;
		case "一键升满": RalriNoMain.grantWeaponMaxLevel(); break;
		case "购买黄金枪": RalriNoMain.instance.grantGoldGun(); break;
		case "特惠礼包": RalriNoMain.grantSpecialOffer(); break;
		case "终极防御大礼包": RalriNoMain.instance.grantDefenseGift(); break;
		case "翻牌获取全部": RalriNoMain.grantAllCards(); break;
		case "技能满级": RalriNoMain.grantSkillMaxLevel(); break;
		case "技能解锁并满级": RalriNoMain.grantSkillUnlockMaxLevel(); break;
		// This branch is reached for the three revive messages, and also for any other text passed
		// to reward directly.
		default: RalriNoMain.grantRevive(); break; // 复活N元
		}
	}

	@Override
	protected void onPause() {
		// SDK pause runs before super.onPause and resume after super.onResume, so SDK activity
		// sits inside the activity's active period. Destroy follows the same order.
		ActivityActions.pause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityActions.resume(this);
	}

	@Override
	protected void onDestroy() {
		ActivityActions.destroy(this);
		super.onDestroy();
	}
}
