/*
 * Builds and drives the weapon upgrade screen: buildUi assembles the main window, the four
 * equipped-gun slots, the scrolling list of 16 gun icons, the stat bars, the gift boxes and the
 * guide mask, and then selects a starting weapon. selectWeapon, updateBars and updateLevelMarks
 * refresh the right-hand detail area for one weapon index whenever the choice changes. The static
 * members (stage2, selectedIndex, weaponSlots, gunIcons, upgradeButton, the highlight mask and the
 * guide hand) are shared with listeners and guide code, so buildUi must run before any static
 * helper that touches them. draw runs every frame to refresh currency labels, alert badges, scroll
 * indicators and guide steps.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.ItemCard;
import com.ralrino.android_projecta28.Actor.ItemSlot;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.Actor.ShopItemActor;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.hud.WeaponUnlockPanel;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.ShopWeaponGuide;
import com.ralrino.android_projecta28.data.UpgradeGuide;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.ParticleActor;
import com.ralrino.android_projecta28.engine.WidgetFactory;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.WindowScreen;

public final class WeaponUpgradePanel extends BaseScreen {

    /**
     * One slot per equipped position, created as four entries by buildUi; setWeaponLevel and
     * showSlotPicker index into it, so both need buildUi to have run first.
     */
    static ItemSlot[] weaponSlots;
    /**
     * Indexed by weapon id 0 to 15; each icon's name is its id as a string, and selectWeapon and
     * updateAlert walk the whole array.
     */
    public static ShopItemActor[] gunIcons = new ShopItemActor[16];


    /**
     * Five rows of two star images; updateLevelMarks passes true to the second image of the first
     * getProgress(type) rows.
     */
    private Image[][] levelBars;
    private Texture ammoTexture;
    /**
     * Set by buildUi and used by every static helper that adds windows or reads the stage, so it
     * must be assigned before those helpers run.
     */
    public static Stage stage2;

    /**
     * Weapon id currently shown in the detail area; buildUi picks its first value and selectWeapon
     * overwrites it.
     */
    public static int selectedIndex;
    private Image[] damageBars;
    private Image[] statIcons;
    private Image shopIcon;
    private Image alertIcon;
    /**
     * Passed the index and true only when the weapon is available but not yet unlocked.
     */
    private WeaponUnlockPanel unlockPanel;
    /**
     * Positioned by highlightArea and drawn in draw only while the mask image reports m() as true.
     */
    private static SpineActor guideHand;

    public static void hideHighlights() {
        // Passes false to each of the five mask images that highlightArea configures.
        for (int i = 0; i < highlights.length; i++) {
            highlights[i].a(false);
        }
    }

    /**
     * Slot numbers are 1-based; a type of 0 is ignored, and type must be at most
     * weaponSlots.length (4) or the index overruns the array.
     */
    public static void setWeaponLevel(int type, int level) {
        if (type > 0) {
            weaponSlots[type - 1].setIndex(level);
        }
    }

    /**
     * Centres the mask image on (x, y) and then fills the four side strips so that, together with
     * the mask, they span the 800 by 480 area used by the main window.
     */
    public static void highlightArea(int x, int y, EventListener listener) {
        // The hand is drawn offset 32 to the right and 17 below the target point.
        guideHand.a(x + 32, y - 17);

        highlights[0].a(x - highlights[0].r() / 2, y - highlights[0].s() / 2);
        highlights[0].a(true);
        highlights[0].a(100);
        highlights[0].b(1, 1, 1, 0.55f);
        highlights[0].e();
        highlights[0].a(listener);

        // Position and size are read back from the mask after it has been placed, so the strip
        // values below follow whatever the mask actually reports.
        int hx = (int) highlights[0].n();
        int hy = (int) highlights[0].p();

        int hwidth = (int) highlights[0].r();
        int hheight = (int) highlights[0].s();

        // Each strip is set up only when its extent would be positive; for example, if the mask
        // reports hx 350, hy 190 and a 100 by 100 size, strip 2 gets 450 and 190, strip 3 gets 350
        // and 290, and strip 4 gets 100 and 190.
        if (hx > 0) {
            highlights[1].c(hx, 480);
            highlights[1].a(true);
            highlights[1].a(100);
            highlights[1].b(1, 1, 1, 0.5f);
        }
        if (hy > 0) {
            highlights[2].c(800 - hx, hy);
            highlights[2].a(hx, 1);
            highlights[2].a(true);
            highlights[2].a(100);
            highlights[2].b(1, 1, 1, 0.5f);
        }
        if (hx + hwidth < 800) {
            highlights[3].c(800 - hx - hwidth, 480 - hy);
            highlights[3].a(hx + hwidth, hy + 1);
            highlights[3].a(true);
            highlights[3].a(100);
            highlights[3].b(1, 1, 1, 0.5f);
        }

        if (hy + hheight < 480) {
            highlights[4].c(hwidth, 480 - hy - hheight);
            highlights[4].a(hx, hy + hheight);
            highlights[4].a(true);
            highlights[4].a(100);
            highlights[4].b(1, 1, 1, 0.5f);
        }
    }

    public SpineActor giftBoxIcon = new SpineActor("giftBoxIcon");

    /**
     * Builds a modal confirmation window over a half-transparent fill; the yes button hands actor,
     * index and the window to ItemPurchaseListener, and the no button only closes the window.
     * Needs stage2 from buildUi.
     */
    public static void showBuyConfirm(final ShopItemActor actor, final int index) {
        WindowStyle style = new WindowStyle();
        style.b = new BitmapFont();
        final Window window = new Window("", style);
        window.d(true);
        window.a(0, 0, 800, 480);

        Image fill = new Image(GameAssets.getInstance().screenFillTexture);
        fill.b(1, 1, 1, 0.5f);
        window.c(fill);

        Image bg = new Image(GameAssets.getInstance().shopPurchaseBackground);
        bg.a(203, 110);
        window.c(bg);

        LabelActor textLabel = new LabelActor(FontRegistry.fontSlot25);
        // The prompt text is kept as Unicode escapes and drawn centred at (400, 290).
        textLabel.setText("\u60a8\u786e\u5b9a\u8d2d\u4e70\u8fd9\u628a\u6b66\u5668\u5417\uff1f");
        textLabel.setAlignCenter();
        textLabel.a(400, 290);
        window.c(textLabel);

        Image yesButton = new Image(GameAssets.getInstance().shopConfirmYesButton);
        // Each button's origin is set to half its size before it is placed at (290, 190) or (425,
        // 190).
        yesButton.e(yesButton.r() / 2, yesButton.s() / 2);
        yesButton.a(290, 190);
        yesButton.a(new ItemPurchaseListener(yesButton, index, actor, window));
        window.c(yesButton);

        Image noButton = new Image(GameAssets.getInstance().shopConfirmNoButton);
        noButton.e(noButton.r() / 2, noButton.s() / 2);
        noButton.a(425, 190);
        noButton.a(new WindowCloseListener(noButton, window));
        window.c(noButton);

        stage2.a(window);
    }


    /**
     * Only clears the flag that makes draw update the picker's arrows; the picker window itself is
     * left to the caller.
     */
    static void closeSlotPicker(WeaponUpgradePanel panel) {
        panel.arrowsVisible = false;
    }

    /**
     * Opens the picker that chooses which unlocked gun goes into the given slot.
     */
    static void showSlotPicker(WeaponUpgradePanel panel, int slot) {
        // Set first so that draw starts reading levelScroll, which is assigned further down in
        // this method.
        panel.arrowsVisible = true;
        GameAssets.getInstance().playSound(GameAssets.menuOpenSound);
        WindowStyle style = new WindowStyle();
        style.b = new BitmapFont();
        panel.levelWindow = new Window("", style);
        panel.levelWindow.d(true);
        panel.levelWindow.a(15, 74, 461, 98);
        Image background = new Image(GameAssets.getInstance().slotPickerBackground);
        panel.levelWindow.c(background);
        panel.leftArrow = new Image(GameAssets.getInstance().slotPickerArrow);
        panel.leftArrow.e(panel.leftArrow.r() / 2, panel.leftArrow.s() / 2);
        panel.leftArrow.A();
        panel.leftArrow.a(5, 49 - panel.leftArrow.s() / 2);
        panel.rightArrow = new Image(GameAssets.getInstance().slotPickerArrow);
        panel.rightArrow.a(456 - panel.rightArrow.r(), 49 - panel.leftArrow.s() / 2);
        panel.levelWindow.c(panel.leftArrow);
        panel.levelWindow.c(panel.rightArrow);
        Image marker = new Image(GameAssets.getInstance().slotPickerMarker);
        // Marks the chosen slot: slot * 77 + 137 gives 137 for slot 0 and 368 for slot 3, keeping
        // 9 pixels to the right of each slot's own x of slot * 77 + 128.
        marker.a(slot * 77 + 114 + 23, 55);
        Table table = new Table();
        table.Y();
        Image emptyChoice = new Image(GameAssets.getInstance().slotPickerEmptyIcon);
        // The empty choice is named slot + 1 (1 to 4), and its ClearSlotListener shares the same
        // marker image.
        emptyChoice.a(String.valueOf(slot + 1));
        emptyChoice.a(new ClearSlotListener(panel, marker));
        table.e(emptyChoice);
        ItemCard[] choices = new ItemCard[16];
        // Id 0 is never offered; each unlocked id from 1 to 15 becomes a card named by its id,
        // flagged true when it is already the gun in this slot, and preceded by a fully
        // transparent spacer.
        for (int i = 1; i < 16; i++) {
            if (WeaponData.isUnlocked(i)) {
                if (i == weaponSlots[slot].getIndex()) {
                    choices[i] = new ItemCard(i, true);
                } else {
                    choices[i] = new ItemCard(i, false);
                }
                choices[i].a(String.valueOf(i));
                choices[i].a(new GunEquipListener(panel, slot, marker));
                Image spacer = new Image(GameAssets.getInstance().spacerTexture);
                spacer.b(1, 1, 1, 0);
                table.e(spacer);
                table.e(choices[i]);
            }
        }
        panel.levelScroll = new ScrollPane(table, new ScrollPaneStyle());
        panel.levelScroll.a(31, 17, 398, 70);
        panel.levelScroll.a(false, true);
        panel.levelWindow.c(panel.levelScroll);
        // The release listener on the whole picker window also receives the marker, so marker and
        // window are handled together.
        panel.levelWindow.a(new GunReleaseListener(panel, marker));
        stage2.a(panel.levelWindow);
        stage2.a(marker);
    }

    public static void openScreen() {
        // Passes stage2 and the current selectedIndex to WindowScreen, so it reflects whatever
        // weapon is selected at call time.
        WindowScreen.getInstance().showDetail(stage2, selectedIndex);
    }

    /**
     * Refreshes the whole detail area for one weapon id; buildUi must have created the
     * silhouettes, bars, stat icons, unlock panel and gun icons first.
     */
    public final void selectWeapon(int index) {
        selectedIndex = index;
        // Only the silhouette for the chosen index receives true; all others receive false.
        for (int i = 0; i < gunSilhouettes.length; i++) {
            if (i == index) {
                gunSilhouettes[i].a(true);
            } else {
                gunSilhouettes[i].a(false);
            }
            gunSilhouettes[i].d();
            // The tint follows the selected weapon's unlock state and is applied to every
            // silhouette: full white when unlocked, half grey when locked.
            if (WeaponData.isUnlocked(index)) {
                gunSilhouettes[i].a(Actions.b(Actions.a(new Color(1,1,1,1))));
            } else {
                gunSilhouettes[i].a(Actions.b(Actions.a(new Color(0.5f,0.5f,0.5f,1))));

            }
        }
        for (int i = 0; i < 3; i++) {
            damageBars[i].d();
            // Bar width is cost * 144 / 100 with integer division, so a cost of 50 gives 72 and a
            // cost of 33 gives 47. The cached width stops an unchanged bar from restarting its
            // animation; a cost of 0 matches the initial cache of 0, so no resize is queued for
            // it.
            if(lastBarWidths[i] != GameGun.getCost(index, i) * 144 / 100){
                int width = GameGun.getCost(index, i) * 144 / 100;
                damageBars[i].a(Actions.b(Actions.a(width, damageBars[i].s())));
                lastBarWidths[i] = GameGun.getCost(index, i) * 144 / 100;
            }
            // Each of the three stat icons takes the hasLevel result for this weapon and stat.
            statIcons[i].a(GameGun.hasLevel(index, i));
            if (WeaponData.isUnlocked(index)) {
                damageBars[i].a(Actions.b(Actions.a(new Color(1,1,1,1))));
            } else {
                damageBars[i].a(Actions.b(Actions.a(new Color(0.5f,0.5f,0.5f,1))));
            }
        }

        // The unlock panel appears only for a weapon that is available but still locked; unlocked
        // or unavailable weapons turn it off.
        if (WeaponData.isAvailable(index) && !WeaponData.isUnlocked(index)) {
            unlockPanel.setIndex(index);
            unlockPanel.a(true);
        } else {
            unlockPanel.a(false);
        }

        updateLevelMarks(selectedIndex);

        // Every gun icon refreshes its buttons, not only the selected one.
        for (int i = 0; i < gunIcons.length; i++) {
            gunIcons[i].refreshButtons();
        }
    }

    /**
     * Static, so buildUi detaches the previous instance before creating a new one, and dispose
     * clears it.
     */
    static Image upgradeButton;
    /**
     * The three boxes and their touch images exist only when the gift stage is below 3; otherwise
     * the entries stay null.
     */
    public SpineActor[] giftBoxes = new SpineActor[3];
    public Image[] giftBoxHits = new Image[3];
    public SpineActor giftBoxLower;
    public SpineActor giftBoxUpper;
    public Image giftBoxLowerTouch;
    public Image giftBoxUpperTouch;
    /**
     * Index 0 shows the coin count and index 1 the star count; draw rewrites both every frame.
     */
    private LabelActor[] currencyLabels = new LabelActor[2];
    /**
     * Last width applied to each damage bar, shared by selectWeapon and updateBars so that an
     * unchanged width queues no new action.
     */
    private int[] lastBarWidths = new int[3];
    /**
     * 更新主窗口
     */
    @Override
    public final void draw(Batch batch) {
        super.draw(batch);

        batch.a();

        // Refreshed each frame so that purchases made from any dialog appear without a rebuild.
        currencyLabels[0].setContent(String.valueOf(GameProgress.getCoinCount()));
        currencyLabels[1].setContent(String.valueOf(GameProgress.getStarCount()));

        // The hand is drawn between the two batch calls only while the mask image reports true
        // from m(), which highlightArea sets up.
        if (highlights[0].m()) {
            guideHand.a(batch, 1);
        }


        batch.b();

        // Passing true lets updateAlert set the alert badge as a side effect; the return value is
        // not needed here.
        updateAlert(true);
        // Passes false so the upgrade panel only reports whether hints exist; the shop badge
        // follows the answer.
        if (ScreenShop.getUpgradePanel().updateUpgradeHints(false)) {
            shopIcon.a(true);
        } else {
            shopIcon.a(false);
        }




        // Maps the list scroll value to the indicator's position: 0 gives 271 and 1 gives 115, a
        // 156-pixel travel.
        gunScrollBar.c(271 - 156 * gunScroll.ae());
        if (levelScrollBar != null) {
            levelScrollBar.c(142 - 58 * levelScroll.ae());
        }
        // The arrows exist only after showSlotPicker, so this check guards the reads of
        // levelScroll; the left arrow gets true when ad() is above 0, the right one when it is
        // below 1.
        if (arrowsVisible) {
            if (levelScroll.ad() > 0) {
                leftArrow.a(true);
            } else {
                leftArrow.a(false);
            }
            if (levelScroll.ad() < 1) {
                rightArrow.a(true);
            } else {
                rightArrow.a(false);
            }

        }

        // Both guides are advanced every frame, whether or not either one is running.
        ShopWeaponGuide.update();
        UpgradeGuide.update();
    }

    /**
     * Five mask images: index 0 is the centre mask and 1 to 4 are the surrounding strips, all
     * created in buildUi and added to stage2 with false.
     */
    private static Image[] highlights;

    /**
     * 构建升级窗口的整个UI画面
     *
     * @param stage Stage
     */
    public final void buildUi(Stage stage) {
        // A previous main window is passed to g() and dropped so that a rebuild does not reuse it.
        if (mainWindow != null) {
            mainWindow.g();
            mainWindow = null;
        }
        unlockPanel = new WeaponUnlockPanel();
        // Stored before any widget is created, because the static helpers, showBuyConfirm and the
        // listeners reach the stage through this field.
        stage2 = stage;
        WindowStyle style = new WindowStyle();
        style.b = new BitmapFont();
        mainWindow = new Window("", style);
        mainWindow.d(true);
        mainWindow.a(0, 0, 800, 480);

        Image background = new Image(GameAssets.getInstance().shopBackgroundImage);
        Image tagUpgrade = new Image(GameAssets.getInstance().tagUpgrade);
        tagUpgrade.a(93, 413);
        tagUpgrade.a(new ShopUpgradeListener(this));
        Image tagUpgradeSelected = new Image(GameAssets.getInstance().tagEquipmentSelected);
        tagUpgradeSelected.a(216, 413);
        ImageButton startButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().startUpgradeButton, GameAssets.getInstance().startUpgradeButtonPressed);
        startButton.a(630, 5);
        startButton.a(new ReturnLoadingListener(this, startButton));

        giftBoxIcon.playAnimation("animation", true);
        giftBoxIcon.a(375, 440);
        Image boxIconTouch = new Image(GameAssets.getInstance().squareIconTexture);
        boxIconTouch.g(1.5f);
        boxIconTouch.b(0, 0, 0, 0);
        boxIconTouch.a(giftBoxIcon.n() - boxIconTouch.r() / 2 - 18,
                giftBoxIcon.p() - boxIconTouch.s() / 2 - 18);
        boxIconTouch.a(new ShowDialogListener(this));


        ImageButton returnButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().returnButton,
                GameAssets.getInstance().returnButtonPressed);
        returnButton.a(5, 413);
        returnButton.a(new SelectStageListener(this));
        Image addGoldIcon = new Image(GameAssets.getInstance().addGoldIcon);
        addGoldIcon.a(414, 416);
        Image addGoldButton = new Image(GameAssets.getInstance().plusIcon);
        addGoldButton.a(614, 435, 20);
        addGoldButton.a(new WeaponShopGoldListener(this, stage));

        Image addMoneyIcon = new Image(GameAssets.getInstance().addMoneyIcon);
        addMoneyIcon.a(614, 416);
        Image addMoneyButton = new Image(GameAssets.getInstance().plusIcon);
        addMoneyButton.a(794, 435, 20);
        addMoneyButton.a(new WeaponShopMoneyListener(this, stage));

        Image weaponTopBackground = new Image(GameAssets.getInstance().currentWeaponBackground);

        Image scrollBar = new Image(GameAssets.getInstance().scrollBackground);
        scrollBar.a(235, 84);

        gunScrollBar = new Image(GameAssets.getInstance().scrollCap);
        gunScrollBar.a(238, 271);

        Image attributeBar = new Image(GameAssets.getInstance().bigAttributeBackground);
        attributeBar.a(268, 85);

        mainWindow.c(background);
        mainWindow.c(weaponTopBackground);
        // Four slots at x 128, 205, 282 and 359; each one loads its gun from GameGun using a
        // 1-based slot number.
        weaponSlots = new ItemSlot[4];
        for (int i = 0; i < weaponSlots.length; i++) {
            weaponSlots[i] = new ItemSlot();
            weaponSlots[i].a(String.valueOf(i));
            weaponSlots[i].a(i * 77 + 123 + 5, 13);
            weaponSlots[i].setIndex(GameGun.getSlotGun(i + 1));
            mainWindow.c(weaponSlots[i]);

            weaponSlots[i].a(new WeaponSlotTapListener(this));

        }
        mainWindow.c(scrollBar);
        mainWindow.c(gunScrollBar);
        mainWindow.c(attributeBar);

        Image diIcon = new Image(GameAssets.getInstance().diIcon);
        diIcon.a(attributeBar.n(), attributeBar.p() + 10);
        mainWindow.c(diIcon);

        // The star rows are built only while levelBars is null, so the same instance keeps its
        // first five pairs across later calls.
        if (levelBars == null) {
            levelBars = new Image[5][2];
            for (int i = 0; i < levelBars.length; i++) {
                levelBars[i][0] = new Image(GameAssets.getInstance().xingIcon2);
                levelBars[i][1] = new Image(GameAssets.getInstance().xingIcon);
                levelBars[i][0].a(300 + i * 30, 109);
                levelBars[i][1].a(300 + i * 30, 109);

                mainWindow.c(levelBars[i][0]);
                mainWindow.c(levelBars[i][1]);
            }
        }

        if (upgradeButton != null) {
            upgradeButton.a();
            upgradeButton.g();
            upgradeButton = null;
        }

        // Must exist before updateLevelMarks runs below, since that method passes a value to it
        // without a null check.
        upgradeButton = new Image(GameAssets.getInstance().upgradeIcon);
        upgradeButton.a(new UpgradeIconListener(this));

        upgradeButton.a(diIcon.n() + 230, diIcon.q(), 1);
        mainWindow.c(upgradeButton);

        updateLevelMarks(selectedIndex);
        currencyLabels[0] = new LabelActor(FontRegistry.fontSlot1);
        currencyLabels[0].setText(String.valueOf(GameProgress.getCoinCount()));
        currencyLabels[0].setAlignRight();
        currencyLabels[0].a(584, 463);

        currencyLabels[1] = new LabelActor(FontRegistry.fontSlot2);
        currencyLabels[1].setText(String.valueOf(GameProgress.getStarCount()));
        currencyLabels[1].setAlignRight();
        currencyLabels[1].a(765, 463);

        mainWindow.c(currencyLabels[0]);
        mainWindow.c(currencyLabels[1]);

        ammoTexture = GameAssets.getInstance().gunAttributeBar;
        damageBars = new Image[3];

        // Bars stack downward 55 apart at y 321, 266 and 211; the first is then moved to 322.
        for (int i = 0; i < 3; i++) {
            damageBars[i] = new Image(new TextureRegion(ammoTexture, 0, 0, ammoTexture.j(), ammoTexture.k()));
            damageBars[i].a(564, 321 - i * 55);
            mainWindow.c(damageBars[i]);
        }
        damageBars[0].a(564, 322);

        statIcons = new Image[3];
        statIcons[0] = new Image(GameAssets.getInstance().critIconSmall);
        statIcons[1] = new Image(GameAssets.getInstance().stunIconSmall);
        statIcons[2] = new Image(GameAssets.getInstance().pierceIconSmall);

        for (int i = 0; i < 3; i++) {
            statIcons[i].a(566 + i * 74, 109);
            mainWindow.c(statIcons[i]);
        }

        // One large image per weapon id, centred on (410, 270) by subtracting half of r() and s(),
        // each starting with false.
        gunSilhouettes = new Image[16];

        for (int i = 0; i < gunSilhouettes.length; i++) {
            gunSilhouettes[i] = new Image(GameAssets.getInstance().weaponBigIcons[i]);
            gunSilhouettes[i].a(410 - gunSilhouettes[i].r() / 2, 270 - gunSilhouettes[i].s() / 2);
            gunSilhouettes[i].a(false);
            mainWindow.c(gunSilhouettes[i]);
        }


        unlockPanel.a(268, 85);

        mainWindow.c(unlockPanel);
        mainWindow.c(tagUpgrade);
        mainWindow.c(tagUpgradeSelected);
        mainWindow.c(startButton);

        // The gift icon and its enlarged transparent touch area are added only while weapon 2 is
        // locked.
        if (!WeaponData.isUnlocked(2)) {
            mainWindow.c(giftBoxIcon);
            mainWindow.c(boxIconTouch);
        }


        Color clear = new Color(0, 0, 0, 0);
        // The upper gift box is added only while weapon 1's three levels are below 99, 29 and 29;
        // its 66-pixel touch image is fully transparent.
        if (GameProgress.getLevel(1, 0) < 99 && GameProgress.getLevel(1, 1) < 29 && GameProgress.getLevel(1, 2) < 29) {
            giftBoxUpper = new SpineActor("giftBoxs");
            giftBoxUpper.f(0.7f,0.7f);
            giftBoxUpper.playAnimation("animation", true);
            giftBoxUpper.a(742, 275);
            giftBoxUpperTouch = new Image(GameAssets.getInstance().screenFillTexture);
            giftBoxUpperTouch.c(66, 66);
            giftBoxUpperTouch.a(giftBoxUpper.n(), giftBoxUpper.p(), 1);
            giftBoxUpperTouch.a(clear);
            giftBoxUpperTouch.a(new ScreenEnterListener(this));
            mainWindow.c(giftBoxUpper);
            mainWindow.c(giftBoxUpperTouch);
        }


        // Each of the three boxes plays its own animation (4, 5 or 6) at the same spot; all start
        // with false and only the box for the current gift stage gets true, so the stage must be
        // 0, 1 or 2 here.
        if (GameSettings.getGiftStage() < 3) {
            for (int i = 0; i < 3; i++) {
                switch (i) {
                    case 0:
                        giftBoxes[0] = new SpineActor("giftBoxs");
                        giftBoxes[0].playAnimation("animation4", true);
                        break;
                    case 1:
                        giftBoxes[1] = new SpineActor("giftBoxs");
                        giftBoxes[1].playAnimation("animation5", true);
                        break;
                    default:
                        giftBoxes[2] = new SpineActor("giftBoxs");
                        giftBoxes[2].playAnimation("animation6", true);
                        break;
                }
                giftBoxes[i].f(0.8f,0.8f);
                giftBoxes[i].a(742, 345);
                giftBoxHits[i] = new Image(GameAssets.getInstance().screenFillTexture);
                giftBoxHits[i].c(66, 66);
                giftBoxHits[i].a(giftBoxes[i].n(), giftBoxes[i].p(), 1);
                giftBoxHits[i].a(clear);
                giftBoxHits[i].a(new ScreenShowListener(this));
                mainWindow.c(giftBoxes[i]);
                mainWindow.c(giftBoxHits[i]);

                giftBoxes[i].a(false);
                giftBoxHits[i].a(false);
            }
            giftBoxes[GameSettings.getGiftStage()].a(true);
            giftBoxHits[GameSettings.getGiftStage()].a(true);
        }



        // The lower gift box and its touch image are added on every build, with no condition.
        giftBoxLower = new SpineActor("giftBoxs");
        giftBoxLower.playAnimation("animation2", true);
        giftBoxLower.f(0.7f,0.7f);
        giftBoxLower.a(742, 205);
        giftBoxLowerTouch = new Image(GameAssets.getInstance().screenFillTexture);
        giftBoxLowerTouch.c(66, 66);
        giftBoxLowerTouch.a(giftBoxLower.n(), giftBoxLower.p(), 1);
        giftBoxLowerTouch.a(clear);
        giftBoxLowerTouch.a(new ScreenDismissListener(this));
        mainWindow.c(giftBoxLower);
        mainWindow.c(giftBoxLowerTouch);
        mainWindow.c(returnButton);
        mainWindow.c(addMoneyIcon);
        mainWindow.c(addGoldIcon);
        mainWindow.c(addGoldButton);
        mainWindow.c(addMoneyButton);

        Image tag = new Image(GameAssets.getInstance().weaponSmallIcons[0]);

        mainWindow.c(tag);

        tag.a(50, 10);
        shopIcon = new Image(GameAssets.getInstance().redCap);
        shopIcon.a(175, 440);
        shopIcon.a(false);

        mainWindow.c(shopIcon);


        alertIcon = new Image(GameAssets.getInstance().redCap);
        alertIcon.a(305, 440);
        alertIcon.a(false);

        mainWindow.c(alertIcon);


        /** IconWindow*/

        WindowStyle iconStyle = new WindowStyle();
        iconStyle.b = new BitmapFont();
        iconWindow = new Window("", iconStyle);
        iconWindow.d(false);
        iconWindow.a(10, 77, 219, 328);

        // Each icon's item id and name both equal its array index, which GunSlotSelectListener and
        // showSlotPicker read back.
        for (int i = 0; i < gunIcons.length; i++) {
            gunIcons[i] = new ShopItemActor();
            gunIcons[i].setItemId(i);
        }

        for (int i = 0; i < gunIcons.length; i++) {
            gunIcons[i].a(String.valueOf(i));
            gunIcons[i].a(new GunSlotSelectListener(this));
        }


        gunTable = new Table();

        // Every icon row is preceded by a divider row, so the table holds 32 rows.
        for (int i = 0; i < 16; i++) {
            gunTable.e(new Image(GameAssets.getInstance().dividerLine));
            gunTable.X();
            gunTable.e(gunIcons[i]);
            gunTable.X();
        }

        gunScroll = new ScrollPane(gunTable, new ScrollPaneStyle());
        gunScroll.a(0, 0, 219, 328);
        gunScroll.a(false, false);
        gunScroll.c_();

        float scrl;
        // The starting selection depends on the guide: the shop guide uses weapon 0 with scroll 0,
        // the upgrade guide uses weapon 1 scrolled by one icon height, and otherwise the saved
        // WeaponData.selectedIndex is used, falling back to the highest unlocked id when it is -1.
        if (GameSettings.isGuideActive()) {
            for (int i = 0; i < gunIcons.length; i++) {
                gunIcons[i].setPressed(false);
            }
            selectedIndex = 0;
            scrl = 0;
        } else if (GameSettings.isUpgradeGuideActive()) {
            scrl = gunIcons[0].s();
            for (int i = 0; i < gunIcons.length; i++) {
                gunIcons[i].setPressed(false);
            }
            selectedIndex = 1;
        } else {
            int highest = 0;
            for (int i = 0; i < WeaponData.unlocked.length; i++) {
                if (WeaponData.isUnlocked(i)) {
                    highest = i;
                }
            }

            if (WeaponData.selectedIndex == -1) {
                // The scroll offset is clamped so the last rows are not scrolled past: with 16
                // entries, an index of 14 or 15 scrolls 14 rows, 13 scrolls 13 rows, and 5 scrolls
                // 5 rows.
                scrl = highest > WeaponData.unlocked.length - 1 - 2 ? gunIcons[0].s() * (WeaponData.unlocked.length - 2) : highest > WeaponData.unlocked.length - 1 - 3 ? (WeaponData.unlocked.length - 3) * gunIcons[0].s() : highest * gunIcons[0].s();

                for (int i = 0; i < gunIcons.length; i++) {
                    gunIcons[i].setPressed(false);
                }
                selectedIndex = highest;
            } else {
                scrl = WeaponData.selectedIndex > WeaponData.unlocked.length - 1 - 2 ? gunIcons[0].s() * (WeaponData.unlocked.length - 2) : WeaponData.selectedIndex > WeaponData.unlocked.length - 1 - 3 ? (WeaponData.unlocked.length - 3) * gunIcons[0].s() : WeaponData.selectedIndex * gunIcons[0].s();
                for (int i = 0; i < gunIcons.length; i++) {
                    gunIcons[i].setPressed(false);
                }
                selectedIndex = WeaponData.selectedIndex;
            }
        }
        // All icons were just passed false, so only the chosen id is left pressed; selectedIndex
        // must lie between 0 and 15.
        gunIcons[selectedIndex].setPressed(true);

        selectWeapon(selectedIndex);
        // The offset is applied after the table is filled and the detail area updated.
        gunScroll.k(scrl);
        iconWindow.c(gunScroll);

        mainWindow.c(iconWindow);

        guideHand = new SpineActor("guideHand");
        guideHand.playAnimation("animation", true);

        highlights = new Image[5];

        highlights[0] = new Image(GameAssets.getInstance().mask);
        highlights[1] = new Image(GameAssets.getInstance().screenFillTexture);
        highlights[2] = new Image(GameAssets.getInstance().screenFillTexture);
        highlights[3] = new Image(GameAssets.getInstance().screenFillTexture);
        highlights[4] = new Image(GameAssets.getInstance().screenFillTexture);

        // The mask images are added straight to stage2 with false; highlightArea later passes them
        // true.
        for (int i = 0; i < 5; i++) {
            stage2.a(highlights[i]);
            highlights[i].a(false);
        }

        stage2.a(mainWindow);

        upgradeParticles = new ParticleActor("temp/particle/upgrade/weaponUpgrade.p", "temp/particle/upgrade/");
        stage2.a(upgradeParticles);

        // Startup popups appear only when neither guide is running: the gift popup while weapon 2
        // is locked, otherwise the promotion when screenMode is 1.
        if (!GameSettings.isGuideActive() && !GameSettings.isUpgradeGuideActive()) {
            WindowScreen.getInstance().setStage(stage);
            if (!WeaponData.isUnlocked(2)) {
                WindowScreen.getInstance().showPopup(stage, false);
            } else if (GameSettings.screenMode == 1) {
                WindowScreen.getInstance().showPromotion(stage);
            }

        }
        // A guide starts last, after every widget it points at exists.
        if (GameSettings.isGuideActive()) {
            ShopWeaponGuide.start();
        } else if (GameSettings.isUpgradeGuideActive()) {
            UpgradeGuide.start();
        }

    }

    /**
     * Returns true as soon as any gun icon reports it can be afforded; with setVisible false it
     * only queries and leaves the badge unchanged.
     */
    public final boolean updateAlert(boolean setVisible) {
        boolean result = false;

        for (int i = 0; i < gunIcons.length; i++) {
            if (gunIcons[i].canAfford()) {
                result = true;
            }
        }

        if (result) {
            if (setVisible) {
                alertIcon.a(true);
            }
        } else {
            if (setVisible) {
                alertIcon.a(false);
            }
        }

        return result;
    }

    /**
     * 释放主界面占用的所有资源
     */
    @Override
    public final void dispose() {
        // The gift icon, particles and guide hand are released here; upgradeButton is static, so
        // it is also cleared so that the next build starts from null.
        super.dispose();

        giftBoxIcon.dispose();
        upgradeParticles.f();
        guideHand.dispose();
        if (upgradeButton != null) {
            upgradeButton.e();
            upgradeButton = null;
        }
    }

    /**
     * Same cached-width rule as selectWeapon, but only the three damage bars change: no tint, stat
     * icon or other refresh.
     */
    public final void updateBars(int index) {
        for (int i = 0; i < 3; i++) {
            if(lastBarWidths[i] != GameGun.getCost(index, i) * 144 / 100) {
                int width = GameGun.getCost(index, i) * 144 / 100;
                damageBars[i].d();
                damageBars[i].a(Actions.b(Actions.a(width, damageBars[i].s())));
                lastBarWidths[i] = GameGun.getCost(index, i) * 144 / 100;

            }
        }
    }


    private ParticleActor upgradeParticles;
    private Window mainWindow;
    private Window iconWindow;

    public final void positionParticles() {
        // The particle actor receives the stage's c().b minus 1 before the effect is spawned at
        // (400, 240), half of 800 by 480.
        upgradeParticles.a(stage2.c().b - 1);
        upgradeParticles.spawnEffect(800 / 2,
                480 / 2);
    }

    /**
     * With a progress of 3, star rows 0 to 2 get true and rows 3 and 4 get false; levelBars and
     * upgradeButton must already exist.
     */
    public final void updateLevelMarks(int type) {
        for (int i = 0; i < levelBars.length; i++) {
            if (i < WeaponData.getProgress(type)) {
                levelBars[i][1].a(true);
            } else {
                levelBars[i][1].a(false);
            }
        }

        // The upgrade button is offered only while progress is below 5 and the weapon is unlocked.
        if (WeaponData.getProgress(type) < 5 && WeaponData.isUnlocked(type)) {
            upgradeButton.a(true);
        } else {
            upgradeButton.a(false);
        }

    }

    /**
     * Passes false to all three boxes and true to the chosen one; selected must be 0 to 2, and the
     * boxes exist only when buildUi ran with a gift stage below 3.
     */
    public final void selectGiftBox(int selected){
        for (int i = 0; i< 3; i++){
            giftBoxes[i].a(false);
            giftBoxHits[i].a(false);
        }
        giftBoxes[selected].a(true);
        giftBoxHits[selected].a(true);
    }

    public final void stopGiftAnimations() {
       // Each entry is null-checked because the boxes are created only when the gift stage is
       // below 3.
       if (giftBoxes[0] != null) {
           giftBoxes[0].a();
           giftBoxHits[0].a();
       }
        if (giftBoxes[1] != null) {
            giftBoxes[1].a();
            giftBoxHits[1].a();
        }
        if (giftBoxes[2] != null) {
            giftBoxes[2].a();
            giftBoxHits[2].a();
        }
    }

    private ScrollPane gunScroll;
    private Table gunTable;
    private Image gunScrollBar;
    private Image levelScrollBar;
    /**
     * Package-private together with levelWindow, levelScroll and arrowsVisible, because the static
     * picker methods and their listeners read and replace them.
     */
    Image leftArrow;
    Image rightArrow;

    Window levelWindow;
    ScrollPane levelScroll;
    /**
     * True between showSlotPicker and closeSlotPicker; while true, draw reads levelScroll to set
     * the arrows.
     */
    boolean arrowsVisible;

    private Image[] gunSilhouettes;

}
