package com.ralrino.android_projecta28.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.Actor.RewardBoxGroup;
import com.ralrino.android_projecta28.battle.BattleTest;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The battle's pay messages (a player past the tutorial): flip all the reward cards after a won stage (won by shooting, as BattleTest does). */
@RunWith(RobolectricTestRunner.class)
public class PayBattleTest {
    @Test
    public void flipAllPaysOnlyWhenPaid() throws Exception {
        GamePlayer player = BattleTest.toBattle();
        player.tap(650, 390); // auto-fire on
        for (int i = 0; i < 300 && ScreenStandard.getState() != STATE.CARD; i++) {
            BattleTest.aimAtNearest(player);
        }
        PayScreens screens = new PayScreens(player);
        assertEquals(STATE.CARD, ScreenStandard.getState());
        screens.tapButton("RewardBoxListener");
        screens.player.play(1);
        screens.confirmRewards();

        // 翻牌获取全部, pay point 14: the other four cards' coins join the stage's reward, then the stage is won
        int coins = RewardBoxGroup.totalCoins;
        assertEquals(14, screens.pay("FlipAllListener", false));
        assertEquals(coins, RewardBoxGroup.totalCoins);
        assertEquals(STATE.CARD, ScreenStandard.getState());
        assertNotNull(PayScreens.button("FlipAllListener"));
        assertEquals(14, screens.pay("FlipAllListener", true));
        assertTrue(RewardBoxGroup.totalCoins >= coins + 4 * 500);
        assertEquals(STATE.WIN, ScreenStandard.getState());
    }
}
