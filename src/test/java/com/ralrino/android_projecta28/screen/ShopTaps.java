package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.WeaponData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The shop as a player reaches and taps it: the points where the game places its buttons (y from the top). */
public final class ShopTaps {
    /** A returning player (tutorial done, day-1 reward due) with only the M14, as the game's save file holds it. */
    static final String PLAYER = "guideStep=3\nrewardStage=1\nrewardDay=0\nunlocked=1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\n"
            + "owned=0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\nprogress=0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\nslots=0,-1,-1,-1,-1\n"
            + "skills0=1,0,0\nskills1=1,0,0\nskills2=0,0,0,0,0\nweapon=-1\n";

    // weapon tab: the upgrade star, and in its dialog upgrade / one-key max / close; tabs; return
    static final int[] STAR = {498, 353}, UPGRADE = {647, 222}, ONE_KEY_MAX = {647, 397}, DETAIL_CLOSE = {733, 63};
    /**
     * All points count y from the top of a 480-high screen.
     */
    static final int[] SKILL_TAB = {125, 35}, RETURN = {37, 35}, GOLD_GUN_ICON = {357, 58};
    // the buy confirm; the slot picker's "empty" and first gun; the coin/diamond "+" and their shop windows
    static final int[] YES = {322, 258}, PICK_EMPTY = {78, 354}, PICK_FIRST_GUN = {206, 354};
    static final int[] COINS_PLUS = {582, 13}, DIAMONDS_PLUS = {762, 13}, PROMO_CLOSE = {203, 98}, BANK_CLOSE = {653, 67};
    /**
     * The three packs, left to right.
     */
    static final int[][] PACKS = {{167, 325}, {367, 325}, {567, 325}};
    // the gold gun offer: inside it, its close button
    static final int[] OFFER = {400, 240}, OFFER_CLOSE = {82, 81};
    // skill tab: upgrade with coins / diamonds, the max-level (or unlock) offer, its board and close, skill (0,1)
    static final int[] SKILL_COINS = {452, 398}, SKILL_DIAMONDS = {452, 443}, SKILL_OFFER = {562, 438},
            SKILL_OFFER_CLOSE = {176, 83}, SKILL_0_1 = {413, 141};

    GamePlayer player;

    /** Writes the save file, starts the game and taps to the shop: daily reward, cover, world map, level select. */
    static ShopTaps open(String save) throws Exception {
        ShopTaps shop = new ShopTaps();
        shop.start(PLAYER + save);
        // Up to 15 s for logo and loading, then one more second before the claim tap.
        for (int i = 0; i < 150 && !(RalriNoMain.instance.getScreen() instanceof RewardScreen); i++) shop.player.play(0.1);
        shop.player.play(1);
        shop.tap(377, 379); // claim the day's reward
        shop.tap(375, 316); // and confirm it
        assertTrue(shop.player.playUntil(ScreenType.COVER, 5));
        shop.player.play(2);
        shop.tap(400, 390); // start game
        assertTrue(shop.player.playUntil(ScreenType.SELECT_STAGE, 5));
        shop.player.play(1);
        // The same point is tapped twice, once on each screen.
        shop.tap(652, 442); // the world map's continue
        shop.tap(652, 442); // the level select's continue
        assertTrue(shop.player.playUntil(ScreenType.SHOP, 5));
        shop.player.play(1);
        // The offer opens only while gun 2 is locked, and must be closed before other taps land.
        if (!WeaponData.isUnlocked(2)) shop.tap(OFFER_CLOSE); // the gold gun offer opens with the shop
        // Cleared so payMessages() returns only what the test itself causes.
        ShadowLog.clear();
        return shop;
    }

    /** A new start of the game (the last one closed) from the given save file. */
    void start(String save) throws Exception {
        // The running game is destroyed first, so only one game uses the save file.
        if (player != null) player.controller.pause().stop().destroy();
        // writeString replaces the whole file.
        Files.writeString(file().toPath(), save);
        player = new GamePlayer();
    }

    static File file() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "projecta28.properties");
    }

    public static String saved() throws Exception {
        return Files.readString(file().toPath());
    }

    void tap(int... point) {
        player.tap(point[0], point[1]);
        // 1.3 s after each tap lets the screen finish reacting before the next one.
        player.play(1.3);
    }

    /** Drags the gun list up by dy (less the 20 it takes to start scrolling). */
    void scrollGuns(float dy) {
        // Starts at (60, 380); the first 20 only start the scroll, so dy 300 moves the list 280.
        player.drag(60, 380, 60, 380 - dy);
    }

    /** The pay messages the game sent since the last call (each answered unpaid, logged by the launcher). */
    static List<String> payMessages() {
        List<String> messages = new ArrayList<>();
        // Keeps the first word, e.g. "特惠礼包 failed FAILED" gives "特惠礼包".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Pay")) messages.add(item.msg.split(" ")[0]);
        ShadowLog.clear();
        return messages;
    }

    /** Whether the screen the player touches shows an actor with a listener of this class. */
    static boolean shows(String listener) throws Exception {
        // Reads the private field "processor" of Gdx.d's class and walks the Stage it holds.
        Field field = Gdx.d.getClass().getDeclaredField("processor");
        field.setAccessible(true);
        return shows(((Stage) field.get(Gdx.d)).getRoot(), listener);
    }

    @SuppressWarnings("unchecked")
    private static boolean shows(Actor actor, String listener) throws Exception {
        // A hidden actor hides everything under it.
        if (!actor.isVisible()) return false;
        // Matches on the simple class name only.
        for (EventListener l : actor.b()) if (l.getClass().getSimpleName().equals(listener)) return true;
        if (!(actor instanceof Group)) return false;
        // Reads Group's private children list directly.
        Field field = Group.class.getDeclaredField("children");
        field.setAccessible(true);
        for (Actor child : (List<Actor>) field.get(actor)) if (shows(child, listener)) return true;
        return false;
    }
}
