/*
 * Shop tile, 219 by 132, for one weapon. setItemId must run first, because draw, refreshButtons,
 * canAfford, setPressed and both button listeners read itemId and query WeaponData with it. draw
 * stacks these layers in order: a pressed background, the children, the icon and name, then either
 * a locked overlay with a pulsing glow and a reward range, or the equipped badge, the unlock cost
 * and an affordability mark. loadTextures must run before any tile reaches the locked branch,
 * because the static lockedOverlay is set only there.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.WidgetFactory;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.WindowScreen;

public final class ShopItemActor extends Group
{
	public Image itemImage;
	private Image affordableMark;
	private Image goldIcon;
	private Image diamondIcon;
	private Image pressedBackground;
	private Image ownedBadge;
	private Image glow;
	
	public ImageButton buyButton;
	public ImageButton unlockButton;
	
	/**
	 * Last value passed to setPressed; while it is true, draw paints pressedBackground under
	 * everything else.
	 */
	private boolean pressed;
	
	
	public ShopItemActor()
	{
		c( 219f,132f );
		affordableMark = new Image( GameAssets.getInstance().redCap );
		goldIcon = new Image( GameAssets.getInstance().questGoldIcon );
		diamondIcon = new Image( GameAssets.getInstance().questDiamondIcon );
		pressedBackground = new Image( GameAssets.getInstance().weaponSelectBackground );
		ownedBadge = new Image( GameAssets.getInstance().haveEquipButton);
		glow = new Image( GameAssets.getInstance().lockedCircleIcon );
		glow.e( glow.r() / 2, glow.s() / 2 );
		// a repeat count of -1 keeps the pulse running endlessly
		glow.a( Actions.a( -1, Actions.a( Actions.b(1f, 0.5f), Actions.b(0.5f, 0.5f), Actions.b(1f, 0.5f ) ) ) );
		// A second endless action on glow runs alongside the pulse.
		glow.a( Actions.a( -1, Actions.b( Actions.a() ) ) );
		
		buyButton = WidgetFactory.createImageButton( GameAssets.getInstance().purchaseButton );
		// Both buttons share one spot, centred on x = n() + 140 and y = 40; for example, a button
		// whose r() is 80 gets x = n() + 100. refreshButtons and setItemId each add at most one of
		// them per call.
		buyButton.a( ( n() ) + 140 - ( buyButton.r() / 2 ),
				( 40 ) - ( buyButton.s() / 2 ) );
		buyButton.a(new BuyClickListener( this ) );
		
		unlockButton = WidgetFactory.createImageButton( GameAssets.getInstance().equipButton );
		unlockButton.a( ( n() ) + 140 - ( unlockButton.r() / 2 ),
				( 40 ) - ( unlockButton.s() / 2 ) );
		
		unlockButton.a(
				new UnlockClickListener( this ) );
	}
	/**
	 * Shared by every tile and set only in loadTextures.
	 */
	private static Image lockedOverlay;
	public static void loadTextures()
	{
		lockedOverlay = new Image( GameAssets.getInstance().weaponLockedIcon );
	}
	/**
	 * Removes both buttons and then adds back at most one. A locked item gets buyButton only when
	 * it is also not available, and its icon gets b(0, 0, 0, 1). An unlocked item gets
	 * unlockButton only when it is not equipped, GameGun has an empty slot and it is not
	 * available. setItemId differs here: it passes 0.5 values and has no isAvailable test for
	 * unlockButton.
	 */
	public final void refreshButtons()
	{
		d( buyButton );
		d( unlockButton );

		if ( !WeaponData.isUnlocked( itemId ) )
		{
			itemImage.b( 0f, 0f, 0f, 1f );
			if ( !WeaponData.isAvailable( itemId ) )
				c( buyButton );
		}
		else if ( !WeaponData.isEquipped( itemId ) && GameGun.hasEmptySlot() && !WeaponData.isAvailable( itemId ) )
			c( unlockButton );
	}
	
	/**
	 * True only for an item that is neither unlocked nor available, and only for unlock type 0
	 * with enough coins or type 1 with enough stars for getUnlockValue. For example, type 1 with
	 * value 30 returns GameProgress.hasStars(30). Any other type returns false.
	 */
	public final boolean canAfford()
	{
		if ( !WeaponData.isUnlocked( itemId ) )
		{
			if ( !WeaponData.isAvailable( itemId ) )
			{
				switch ( WeaponData.getUnlockType( itemId ) )
				{
					case 0:
						if ( GameProgress.hasCoins( WeaponData.getUnlockValue( itemId ) ) )
							return true;
						break;
					case 1:
						if ( GameProgress.hasStars( WeaponData.getUnlockValue( itemId ) ) ) 
							return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public final void a( float delta )
	{
		// delta is ignored and super.a is not called, so only glow receives Gdx.b.c().
		glow.a( Gdx.b.c( ) );
	}

	@Override
	public final void draw( Batch batch, float parentAlpha )
	{
		if ( pressed == true )
		{
			pressedBackground.a( super.n(), super.p() );
			pressedBackground.draw( batch, parentAlpha );
		}

		super.draw( batch, parentAlpha );
		
		if ( itemImage != null )
		{
			// The icon is centred on 45, 55 from the tile origin; for example, an icon whose r()
			// is 40 gets x = n() + 25.
			itemImage.a( 45f + ( super.n() ) - ( itemImage.r() / 2 ), 55f + ( super.p() ) - ( itemImage.s() / 2 ) );
			itemImage.draw( batch, parentAlpha );
		}
		
		batch.setColor( 1f, 1f, 1f, parentAlpha );
		FontRegistry.getFontScaled( batch, FontRegistry.fontSlot17 ).a( batch, WeaponData.getName( itemId ), 10f + n(), 122f + p() );

		// An available but locked item shows the overlay, the glow and the text "a-b" from reward
		// row entries 0 and 1. The x position is shifted left by the measured width of entry 0, so
		// the dash lands near n() + 102.
		if ( WeaponData.isAvailable( itemId ) && !WeaponData.isUnlocked( itemId ) )
		{
			lockedOverlay.a( 25 + n(), 66 + p() - 24 );
			lockedOverlay.draw( batch, parentAlpha );
			
			glow.a( 14 + n(), 66 + p() - 32 );
			glow.draw( batch, parentAlpha );

			batch.setColor( 1f, 1f, 1f, parentAlpha );
			FontRegistry.getFontScaled( batch, FontRegistry.fontSlot11 ).a( batch, WeaponData.getRewardRow( itemId )[0] + "-" + WeaponData.getRewardRow( itemId )[1],
				n() + 102f - FontRegistry.measureWidth( FontRegistry.fontSlot11, String.valueOf( WeaponData.getRewardRow( itemId )[0] ) ), 72f + p() );
		}
		else
		{
			if ( WeaponData.isEquipped( itemId ) )
			{
				ownedBadge.a( 140 + n() - ( ( ownedBadge.r() / 2 ) ), 40 + p() - ( ( ownedBadge.s() / 2 ) ) );
				ownedBadge.draw( batch, parentAlpha );
			}

			// Type 0 draws goldIcon with fontSlot21 and type 1 draws diamondIcon with fontSlot22;
			// both print getUnlockValue at n() + 125, p() + 102. Other types draw no cost.
			if ( !WeaponData.isUnlocked( itemId ) )
			{
				switch ( WeaponData.getUnlockType( itemId ) )
				{
					case 0:
						
						goldIcon.a( n() + 110 - ( ( goldIcon.r() / 2 ) ),
								85 + p() - ( ( goldIcon.r() / 2 ) ) );
						goldIcon.draw( batch, 1f );
						FontRegistry.getFontScaled( batch, FontRegistry.fontSlot21 ).a( batch, String.valueOf( WeaponData.getUnlockValue( itemId ) ),
								n() + 110 + 15 , p() + 102 );
						break;
					
					case 1:
						diamondIcon.a( n() + 110 - ( ( diamondIcon.r() / 2 ) ) - 2, 5 + ( 85 + p() - ( ( diamondIcon.r() / 2 ) ) ) );
						diamondIcon.draw( batch, 1f );
						FontRegistry.getFontScaled( batch, FontRegistry.fontSlot22 ).a( batch, String.valueOf( WeaponData.getUnlockValue( itemId ) ),
								n() + 110 + 15 , p() + 102 );
						break;
				}
				if ( canAfford() )
				{
					affordableMark.a( 185 + n(),
							(90 + p() ));
					affordableMark.draw( batch, 1f );
				}
			}
		}
	}
	
	/**
	 * Read directly by BuyClickListener and UnlockClickListener; it is assigned only in setItemId.
	 */
	int itemId;
	
	/**
	 * Each call builds a new itemImage but does not remove a button added by an earlier call;
	 * refreshButtons removes both buttons first.
	 */
	public final void setItemId( int itemId )
	{
		this.itemId = itemId;

		itemImage = new Image( GameAssets.getInstance().weaponSmallIcons[itemId]);

		if ( !WeaponData.isUnlocked( itemId ) )
		{
			itemImage.b( 0.5f, 0.5f, 0.5f, 1f );
			if ( !WeaponData.isAvailable( this.itemId ) )
				c( buyButton );
		}
		else if ( !WeaponData.isEquipped( itemId ) && GameGun.hasEmptySlot() )
			c( unlockButton );
	}

	/**
	 * The unlock runs only when true arrives while the stored value is already true, input is not
	 * locked and the item is available. For example, true then true triggers it, but false then
	 * true does not. It costs reward row entry 2 in stars: with enough stars, the game logs the
	 * unlock, subtracts the stars, marks the item owned, selects it and refreshes its panel tile.
	 * Otherwise the money window opens. The field is assigned last, so the check compares against
	 * the old value.
	 */
	public final void setPressed( boolean pressed )
	{
		if ( pressed == true && this.pressed == pressed )
		{
			if (!GameSettings.isInputLocked())
			{
				if ( WeaponData.isAvailable( itemId ) )
				{
					if (GameProgress.hasStars( WeaponData.getRewardRow( itemId )[2] ) )
					{
						Analytics.logWeaponUnlock( itemId );
						
						GameProgress.addStars( -WeaponData.getRewardRow( itemId )[2], true );
						WeaponData.setOwned( itemId, true, true );
						ScreenShop.getWeaponPanel().selectWeapon( itemId );
						ScreenShop.getWeaponPanel().gunIcons[itemId].refreshButtons();
					}
					else
					{
						WindowScreen.getInstance().showShopMoney(WeaponUpgradePanel.stage2);
					}
				}
			}
		}
		this.pressed = pressed;
	}
}
