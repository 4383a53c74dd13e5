/*
 * Handles the server reply to a redeem code. A JSON array whose first element is an object of item
 * and count pairs grants coins or stars and hands the reward rows to cover.messageLabel. A JSON
 * object with _msg shows that text. A parse error falls to a(), which shows the failure message
 * through cover.redeemCodeListener.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.ralrino.android_projecta28.data.GameProgress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RedeemResponseListener implements HttpResponseListener {
    final ScreenCover cover;

    RedeemResponseListener(ScreenCover screenCover) {
        this.cover = screenCover;
    }

    @Override
    public final void a(HttpResponse httpResponse) {
        int count;
        String body = httpResponse.a();
        try {
            // An array response carries item/icount pairs; anything else is an object with a message
            if (body.startsWith("[")) {
                // Only the first array element is read; an empty array makes get(0) throw
                // JSONException, which the catch below turns into the failure message.
                Object first = new JSONArray(body).get(0);
                if (first instanceof JSONObject) {
                    JSONObject rewards = (JSONObject) first;
                    int rewardCount = 0;
                    // The pair count is length()/2, so item1, icount1, item2, icount2 yields two
                    // pairs, and a stray fifth key still yields two. A missing itemN or icountN
                    // key throws JSONException.
                    for (int n = 0; n < rewards.length() / 2; n++) {
                        int itemType = rewards.getInt("item" + (n + 1));
                        count = rewards.getInt("icount" + (n + 1));
                        // An entry with a count of 0 or less is skipped and takes no slot in
                        // redeemRewards. For a kept entry, item 1 is recorded as kind 2 and adds
                        // coins, and item 2 is recorded as kind 5 and adds stars. Any other type
                        // still takes a slot and keeps whatever kind that slot already held.
                        if (count > 0) {
                            this.cover.redeemRewards[rewardCount][1] = count;
                            switch (itemType) {
                                case 1:
                                    this.cover.redeemRewards[rewardCount][0] = 2;
                                    GameProgress.addCoins(count, true);
                                    break;
                                case 2:
                                    this.cover.redeemRewards[rewardCount][0] = 5;
                                    GameProgress.addStars(count, true);
                                    break;
                            }
                            rewardCount++;
                        }
                    }
                    // Copies the first rewardCount rows into an array of exactly that size. For
                    // example, item1=1, icount1=100, item2=2, icount2=0 gives the single row {2,
                    // 100}.
                    int[][] items = new int[rewardCount][2];
                    for (count = 0; count < items.length; count++) {
                        items[count][0] = this.cover.redeemRewards[count][0];
                        items[count][1] = this.cover.redeemRewards[count][1];
                    }
                    this.cover.messageLabel.pageIndex = 0;
                    this.cover.messageLabel.setPages(items);
                    return;
                }
                throw new JSONException("JSONArray[0] is not a JSONObject.");
            }
            JSONObject json = new JSONObject(body);
            // A null or absent _msg shows nothing.
            if (!json.isNull("_msg")) {
                Gdx.d.a(this.cover.redeemCodeListener, "信息：" + json.getString("_msg"), "");
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            a();
        }
    }

    @Override
    public final void a() {
        Gdx.d.a(this.cover.redeemCodeListener, "信息：兑换失败", "");
    }
}
