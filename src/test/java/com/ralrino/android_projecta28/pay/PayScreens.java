package com.ralrino.android_projecta28.pay;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belsanex.cn.ganga.offline.buffer.ByteReader;
import com.belsanex.cn.ganga.offline.buffer.DeviceInfo;
import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;

import mm.purchasesdk.Purchase;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** Finds the button the player sees (the visible actor holding a listener of the given class) and taps it. */
public final class PayScreens {
    final GamePlayer player;

    PayScreens(GamePlayer player) {
        this.player = player;
    }

    /** The stage the game now gives the player's touches to. */
    static Stage inputStage() throws Exception {
        Field field = Gdx.d.getClass().getDeclaredField("processor");
        field.setAccessible(true);
        return (Stage) field.get(Gdx.d);
    }

    @SuppressWarnings("unchecked")
    static List<Actor> children(Group group) throws Exception {
        Field field = Group.class.getDeclaredField("children");
        field.setAccessible(true);
        return (List<Actor>) field.get(group);
    }

    /** The last visible actor (the topmost) holding a listener of the class. */
    static Actor find(Actor actor, String listener) throws Exception {
        if (!actor.isVisible()) return null;
        Actor found = null;
        for (EventListener l : actor.b()) {
            if (l.getClass().getSimpleName().equals(listener)) found = actor;
        }
        if (actor instanceof Group) {
            for (Actor child : children((Group) actor)) {
                Actor hit = find(child, listener);
                if (hit != null) found = hit;
            }
        }
        return found;
    }

    /** From the start through the daily reward to the cover. */
    PayScreens toCover() throws Exception {
        player.playUntil(RalriNoMain.ScreenType.DAY, 15);
        player.play(1);
        tapButton("NextStageListener");
        player.play(1);
        tapButton("ConfirmButtonListener");
        player.playUntil(RalriNoMain.ScreenType.COVER, 5);
        player.play(2);
        return this;
    }

    /** A player who has played the tutorial (guideStep 3), as the game's own save file records it. */
    static void returningPlayer() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "projecta28.properties").toPath(),
                "guideStep=3\nunlocked=1\n".getBytes());
    }

    /** From the cover through the world map's level list to the shop. */
    PayScreens toShop() throws Exception {
        tapButton("PlayButtonListener");
        player.playUntil(RalriNoMain.ScreenType.SELECT_STAGE, 5);
        player.play(2);
        tapButton("MapButtonListener");
        player.play(1);
        tapButton("ShopOpenListener");
        player.playUntil(RalriNoMain.ScreenType.SHOP, 5);
        player.play(2);
        return this;
    }

    /** The visible button holding the listener on the screen the player touches, or null. */
    static Actor button(String listener) throws Exception {
        return find(inputStage().l(), listener);
    }

    /** Taps the button holding the listener; fails when the player cannot see it. */
    void tapButton(String listener) throws Exception {
        Actor button = button(listener);
        if (button == null) throw new AssertionError("no button " + listener + " on screen " + RalriNoMain.screenType);
        player.tap(button);
    }

    /** Confirms each reward notice the game shows (one per item), as the player does. */
    void confirmRewards() throws Exception {
        for (int i = 0; i < 5 && button("RewardConfirmListener") != null; i++) {
            tapButton("RewardConfirmListener");
            player.play(1);
        }
    }

    /** Taps the pay button with the billing answering paid or not, lets the answer come back; the order's pay point. */
    int pay(String listener, boolean paid) throws Exception {
        int orders = new File(DeviceInfo.getStorageDir(), "ph.up").exists() ? lastOrder()[2] : 0;
        Purchase.setPaid(paid);
        try {
            tapButton(listener);
            player.play(1);
            assertEquals(orders + 1, lastOrder()[2]);
            assertEquals(paid ? 0 : 0xFFFF, lastOrder()[1]);
        } finally {
            Purchase.setPaid(false);
        }
        return lastOrder()[0];
    }

    /** {pay point, result, count of orders} of the last order in the SDK's order log ph.up (result 0 = paid). */
    public static int[] lastOrder() throws Exception {
        ByteReader reader = new ByteReader(Files.readAllBytes(new File(DeviceInfo.getStorageDir(), "ph.up").toPath()));
        reader.skip(8);
        int[] last = {0, 0, 0};
        while (reader.remain() > 0) {
            reader.readI32();
            ByteReader record = new ByteReader(reader, reader.readI32());
            reader.skip(record.remain());
            record.readI64();
            int payPoint = record.readI32();
            record.readI32();
            record.readUTF8AsStringWithLength(2);
            record.readI32();
            last = new int[] {payPoint, record.readU16(), last[2] + 1};
        }
        return last;
    }

    /** The player's file as the game saved it. */
    static String saved() {
        return Gdx.files.local("projecta28.properties").readString();
    }
}
