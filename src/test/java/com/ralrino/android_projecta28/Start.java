package com.ralrino.android_projecta28;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs the game (MainActivity under Robolectric) for SECONDS of game time and plays the
 * steps given, each at second T: X,Y@T taps (X, Y) of the 800x480 screen (y from the top), X1,Y1>X2,Y2@T drags from
 * one point to the other, text:CODE@T types CODE into the open text dialog and presses its OK.
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.ralrino.android_projecta28.Start -Dexec.args="SECONDS X,Y@T ..."
 */
public final class Start {
    public static void main(String[] args) {
        // The arguments reach StartRun through a system property, since JUnitCore.runClasses
        // passes none to the test. The exit code is 1 when the run failed.
        System.setProperty("a28.args", String.join(" ", args));
        Result result = JUnitCore.runClasses(StartRun.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
