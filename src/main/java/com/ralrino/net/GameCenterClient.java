/*
 * Redeem-code client of the game center (used by screen/ScreenCover, answered to screen/RedeemResponseListener).
 *
 * Protocol (the game-center stand-in server follows it):
 *   Request:  POST <baseUrl>/redeem
 *             Content-Type: application/x-www-form-urlencoded; charset=UTF-8
 *             body: appId=<game id>&code=<redeem code>   (both URL-encoded; the game id is "4", the code holds
 *             only letters and digits because RedeemCodeInputListener refuses anything else before sending)
 *   Answer:   UTF-8 JSON text in the body (the status code is not read):
 *     - code accepted: an array whose first element is an object of numbered pairs, and nothing else in it
 *         [{"item1":<type>,"icount1":<count>,"item2":<type>,"icount2":<count>}]
 *       type 1 = coins (gold), type 2 = diamonds; 1 to 5 pairs, at least one with a count > 0 (the client
 *       reads keys/2 pairs, item1/icount1 up to itemN/icountN, skips a count <= 0 and shows a reward page).
 *     - code refused (unknown, already used, ...): an object {"_msg":"<text shown to the player>"}
 *   No answer (no connection, server down): the listener's failed, which shows "信息：兑换失败".
 *   baseUrl is the url given to init, replaced by the system property "gamecenter.url" when that is set.
 */
package com.ralrino.net;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class GameCenterClient {
	private static GameCenterClient instance;
	private final String baseUrl;

	private GameCenterClient(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * 初始化游戏中心地址 (系统属性 gamecenter.url 设置时取代给定地址); gameId 与 redeemCode 发送的相同
	 */
	public static void init(String baseUrl, String gameId) {
		String url = System.getProperty("gamecenter.url");
		instance = new GameCenterClient(url != null && url.length() > 0 ? url : baseUrl);
	}

	public static GameCenterClient getInstance() {
		return instance;
	}

	/**
	 * 发送兑换码, 结果交给 listener
	 */
	public void redeemCode(String gameId, String code, Net.HttpResponseListener listener) {
		Net.HttpRequest request = new Net.HttpRequest("POST");
		request.setUrl(baseUrl + "/redeem");
		request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		request.setContent("appId=" + URLEncoder.encode(gameId, StandardCharsets.UTF_8)
				+ "&code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
		Gdx.net.sendHttpRequest(request, listener);
	}
}
