package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.data.GameProgress;

import gamecenter.GameCenterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Start's run of the game: prints each screen the game enters, and the player's coins and diamonds. With the system
 * property a28.save naming a file, the game's save file starts as that file's copy, if it exists, and is copied back
 * to it at the end, as a device keeps app data from one start to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        // The game center is started and its url is set as a system property before GamePlayer is
        // built below.
        GameCenterServer gameCenter = new GameCenterServer(Paths.get("stubs/gamecenter/codes.txt"));
        System.setProperty("gamecenter.url", gameCenter.url());
        String[] args = System.getProperty("a28.args", "").trim().split("\\s+");
        // With no arguments, split gives one empty string, so the run lasts 10 s.
        double seconds = args[0].isEmpty() ? 10 : Double.parseDouble(args[0]);
        String keep = System.getProperty("a28.save");
        Path save = RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("projecta28.properties");
        // Copied only when the kept file exists. Files.copy without REPLACE_EXISTING fails if a
        // save is already there.
        if (keep != null && Files.exists(Paths.get(keep))) {
            Files.createDirectories(save.getParent());
            Files.copy(Paths.get(keep), save);
        }
        GamePlayer player = new GamePlayer();
        String screen = null;
        int next = 1;
        // Frames are 0.1 s each: 10 s gives 100 frames, at times 0 to 9.9.
        for (int frame = 0; frame * 0.1 < seconds; frame++) {
            double time = frame * 0.1;
            String shown = screenName();
            // A screen is printed only when it changes, and transition screens are never printed.
            if (!shown.equals(screen) && !shown.contains("Transition")) {
                screen = shown;
                System.out.printf("%6.1f s  screen %s  coins %d  diamonds %d%n", time, screen,
                        GameProgress.getCoinCount(), GameProgress.getStarCount());
            }
            // Steps run in argument order once their time has come. A step listed after a
            // later-timed step waits for that step, and several steps can run in one frame.
            while (next < args.length && Double.parseDouble(args[next].substring(args[next].lastIndexOf('@') + 1)) <= time) {
                // lastIndexOf lets typed text itself hold '@': "text:a@b@3" types a@b at 3 s.
                String arg = args[next++], step = arg.substring(0, arg.lastIndexOf('@'));
                String[] points = step.split(">");
                // text: is tested before the '>' split is used, so typed text may hold '>'.
                if (step.startsWith("text:")) {
                    System.out.printf("%6.1f s  type %s%n", time, step.substring(5));
                    player.type(step.substring(5));
                } else if (points.length == 2) {
                    System.out.printf("%6.1f s  drag %s%n", time, step);
                    String[] from = points[0].split(","), to = points[1].split(",");
                    player.drag(Float.parseFloat(from[0]), Float.parseFloat(from[1]), Float.parseFloat(to[0]), Float.parseFloat(to[1]));
                } else {
                    String[] point = step.split(",");
                    System.out.printf("%6.1f s  tap %s,%s%n", time, point[0], point[1]);
                    player.tap(Float.parseFloat(point[0]), Float.parseFloat(point[1]));
                }
            }
            player.play(0.1);
            Thread.sleep(10); // the game center answers in real time, from the request's thread
        }
        System.out.printf("%6.1f s  end: screen %s  coins %d  diamonds %d%n", seconds, screen,
                GameProgress.getCoinCount(), GameProgress.getStarCount());
        gameCenter.stop();
        // Copied back only when the game wrote a save, replacing the kept file.
        if (keep != null && Files.exists(save)) {
            Files.copy(save, Paths.get(keep), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The screen the player sees: the game's screen class, less the Default prefix of the launcher's subclasses. */
    static String screenName() {
        Class<?> type = RalriNoMain.instance.getScreen().getClass();
        // Screen classes named with a Default prefix report their superclass's name instead.
        return (type.getSimpleName().startsWith("Default") ? type.getSuperclass() : type).getSimpleName();
    }
}
