/*
 * Heads-up layer drawn over the battle. init resets the gun and kill-reward flags, registers the
 * gesture listener, and builds the status panel, the mouse effect, a price label, an overlay image
 * from the hurt-effect texture and one icon for each of 16 weapon slots. Each draw runs the stage,
 * draws the current gun's icon and price label, completes tasks, renders the reward panel and the
 * level, and finally draws the overlay image. fadeIn queues an action on that overlay and plays
 * the hurt sound only on the STANDARD screen.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.MouseEffect;
import com.ralrino.android_projecta28.hud.GameHud;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.game.TaskManager;

public final class HudStage extends BaseScreen {

    /**
     * Indexed by GameGun.getCurrentGun(), so the current gun must be 0 to 15, or draw throws
     * ArrayIndexOutOfBoundsException.
     */
    public Image gunIcons[];
    private GameHud statusPanel;
    MouseEffect mouseEffect;
    private Image background;
    private Label priceLabel;
    private static HudStage instance;

    public final void init() {
        instance = null;
        stage.d();
        GameGun.setShooting(false);
        GameGun.setTriggerHeld(false);
        KillReward.setEnabled(false);
        KillReward.setBonus(false);
        // The listener is created before mouseEffect is assigned; its handlers read
        // owner.mouseEffect at event time, so they see the field set below.
        stage.a(new HudDragListener(this));
        statusPanel = new GameHud();
        stage.a(statusPanel);
        mouseEffect = new MouseEffect();
        stage.a(mouseEffect);
        // The text is "-￥" followed by the table value for the current gun and its progress, so a
        // value of 30 gives "-￥30"; draw rebuilds the same string.
        priceLabel = new Label((new StringBuilder("-￥")).append(WeaponData.magazineSizes[GameGun.getCurrentGun()][WeaponData.getProgress(GameGun.getCurrentGun())]).toString(), new Label.LabelStyle(FontRegistry.getFont(FontRegistry.fontSlot4), Color.b));
        priceLabel.a(550F, 40F, 1);
        background = new Image(GameAssets.getInstance().hurtEffect);
        background.b(1.0F, 1.0F, 1.0F, 0.0F);
        RewardPanel.loadImages();
        gunIcons = new Image[16];
        for (int i = 0; i < gunIcons.length; i++) {
            gunIcons[i] = new Image(GameAssets.getInstance().weaponSmallIcons[i]);
        }

    }

    @Override
    public final void draw(Batch batch) {
        stage.b();
        stage.a();
        batch.a();
        gunIcons[GameGun.getCurrentGun()].a(552F - gunIcons[GameGun.getCurrentGun()].r() / 2.0F, 37F - gunIcons[GameGun.getCurrentGun()].s() / 2.0F);
        gunIcons[GameGun.getCurrentGun()].a(batch, 1.0F);
        // The label is only updated when the rebuilt string differs, for example once when the
        // value changes from 30 to 45, not on every frame.
        if (!priceLabel.J().equals((new StringBuilder("-￥")).append(WeaponData.magazineSizes[GameGun.getCurrentGun()][WeaponData.getProgress(GameGun.getCurrentGun())]).toString())) {
            priceLabel.a((CharSequence) (new StringBuilder("-￥")).append(WeaponData.magazineSizes[GameGun.getCurrentGun()][WeaponData.getProgress(GameGun.getCurrentGun())]).toString());
        }
        // A value of 0 skips drawing, so "-￥0" is never shown.
        if (WeaponData.magazineSizes[GameGun.getCurrentGun()][WeaponData.getProgress(GameGun.getCurrentGun())] != 0) {
            priceLabel.a(batch, 1.0F);
        }
        batch.b();
        TaskManager.completeTasks();
        RewardPanel.renderTitle(batch);
        RewardPanel.renderReward(batch);
        batch.a();
        Level.draw(batch);
        background.a(Gdx.b.c());
        background.a(batch, 1.0F);
        batch.b();
    }

    @Override
    public final void dispose() {
        super.dispose();
        mouseEffect.f();
        SkillEffects.dispose();
        stage.f();
        statusPanel.dispose();
    }

    public final void fadeIn() {
        background.d();
        background.a(Actions.a(1, Actions.a(Actions.b(1.0F, 0.0F), Actions.b(0.0F, 0.5F))));
        if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
            // Other screen types still get the overlay action but no sound.
            GameAssets.getInstance().playSound(GameAssets.hurtSoundId);
        }
    }

    @Override
    public final Stage getStage() {
        return stage;
    }

    public HudStage() {
    }
}
