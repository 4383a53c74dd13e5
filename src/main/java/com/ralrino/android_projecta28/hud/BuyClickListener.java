/*
 * Handles a purchase on a WeaponUnlockPanel from callback a, when the hit is inside the
 * event-derived bounds and input is unlocked. If the player has the stars in column 2 of the
 * weapon's reward row, they are deducted and the weapon is marked owned, selected and refreshed in
 * the shop; otherwise the shop money window opens.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class BuyClickListener extends ActorGestureListener{
	final WeaponUnlockPanel panel;
	BuyClickListener(WeaponUnlockPanel unlockPanel) {
		this.panel=unlockPanel;
	}
	@Override
	public final void a(InputEvent event, float x, float y,int pointer,int button) {
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
			if(!GameSettings.isInputLocked()){
				if(!GameSettings.isInputLocked()){
					// The price comes from column 2 of the reward row for panel.index, the same
					// value setIndex writes into the panel's label.
					if(GameProgress.hasStars(WeaponData.getRewardRow(panel.index)[2])){
						Analytics.logWeaponUnlock(panel.index);
						GameProgress.addStars(-WeaponData.getRewardRow(panel.index)[2], true);
						
						WeaponData.setOwned(panel.index, true, true);
						// Selection and the icon refresh both use panel.index, so the shop weapon
						// panel must hold a gun icon at that index.
						ScreenShop.getWeaponPanel().selectWeapon(panel.index);
						ScreenShop.getWeaponPanel().gunIcons[panel.index].refreshButtons();
					}else{
						// Without enough stars nothing is deducted and the shop money window is
						// shown, given the value from panel.h().
						WindowScreen.getInstance().showShopMoney(panel.h());
					}
				}
			}
		}
	}
}
