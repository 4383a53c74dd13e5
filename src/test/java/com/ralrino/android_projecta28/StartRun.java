package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.data.GameProgress;

import gamecenter.GameCenterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** Start's run of the game: prints each screen the game enters, and the player's coins and diamonds. */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        GameCenterServer gameCenter = new GameCenterServer(Paths.get("stubs/gamecenter/codes.txt"));
        System.setProperty("gamecenter.url", gameCenter.url());
        String[] args = System.getProperty("a28.args", "").trim().split("\\s+");
        double seconds = args[0].isEmpty() ? 10 : Double.parseDouble(args[0]);
        GamePlayer player = new GamePlayer();
        String screen = null;
        int next = 1;
        for (int frame = 0; frame * 0.1 < seconds; frame++) {
            double time = frame * 0.1;
            String shown = screenName();
            if (!shown.equals(screen) && !shown.contains("Transition")) {
                screen = shown;
                System.out.printf("%6.1f s  screen %s  coins %d  diamonds %d%n", time, screen,
                        GameProgress.getCoinCount(), GameProgress.getStarCount());
            }
            while (next < args.length && Double.parseDouble(args[next].split("@")[1]) <= time) {
                String[] point = args[next++].split("@")[0].split(",");
                System.out.printf("%6.1f s  tap %s,%s%n", time, point[0], point[1]);
                player.tap(Float.parseFloat(point[0]), Float.parseFloat(point[1]));
            }
            player.play(0.1);
        }
        System.out.printf("%6.1f s  end: screen %s  coins %d  diamonds %d%n", seconds, screen,
                GameProgress.getCoinCount(), GameProgress.getStarCount());
        gameCenter.stop();
    }

    /** The screen the player sees: the game's screen class, less the Default prefix of the launcher's subclasses. */
    static String screenName() {
        Class<?> type = RalriNoMain.instance.getScreen().getClass();
        return (type.getSimpleName().startsWith("Default") ? type.getSuperclass() : type).getSimpleName();
    }
}
