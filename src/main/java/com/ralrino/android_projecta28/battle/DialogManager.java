/*
 * Static holder of one dialogue window and two text labels shared by every caller; init must run
 * first, since show and hide use what it creates. startDialogue only stores the text, marks a
 * dialogue pending and switches the screen state to DIALOGUE. show fills the window with frame
 * images and the label matching the font, then sets the shown flag. hide clears that flag and,
 * only for a pending dialogue, switches the state back to GAME.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class DialogManager {

    private static Image frameImage;
    private static Image nameFrame;
    private static Image nextIcon;
    private static LabelActor choiceOne;
    private static LabelActor choiceTwo;
    /**
     * True from the end of show until hide runs; isShowing reports it.
     */
    static boolean dialogShown = false;
    static Window dialogWindow;
    /**
     * Set only by startDialogue and cleared only by hide, so hide restores the GAME state just
     * once per started dialogue; show leaves it unchanged.
     */
    static boolean dialogPending = false;
    public static String dialogText;

    public static void init() {
        Window.WindowStyle windowstyle = new Window.WindowStyle();
        windowstyle.titleFont = new BitmapFont();
        dialogWindow = new Window("", windowstyle);
        dialogWindow.d(true);
        dialogWindow.a(0.0F, 0.0F, 800F, 480F);
        Image image = new Image(GameAssets.getInstance().screenFillTexture);
        image.b(1.0F, 1.0F, 1.0F, 0.6F);
        dialogWindow.c(image);
        nameFrame = new Image(GameAssets.getInstance().dialogueNameFrame);
        frameImage = new Image(GameAssets.getInstance().dialogueFrame);
        nextIcon = new Image(GameAssets.getInstance().dialogueNextIcon);
        // fontSlot26 and fontSlot33 hold 26 and 33 only after FontRegistry.loadFonts has run;
        // before that both are 0.
        choiceOne = new LabelActor(FontRegistry.fontSlot26);
        choiceOne.setWrap(true, 5);
        choiceOne.a(305F, 220F);
        choiceTwo = new LabelActor(FontRegistry.fontSlot33);
        choiceTwo.setWrap(true, 5);
        choiceTwo.a(200F, 220F);
    }

    public static void show(Stage stage, String text, int font) {
        dialogWindow.g();
        frameImage.a(185F, 120F);
        nameFrame.a(565F - nameFrame.r() / 2.0F, 252F);
        nextIcon.a(600F, 130F);
        dialogWindow.c(frameImage);
        dialogWindow.c(nameFrame);
        dialogWindow.c(nextIcon);
        // Only the two label fonts are matched; any other font value adds the frames and icon but
        // no text, and the text argument is then ignored.
        if (font == FontRegistry.fontSlot26) {
            choiceOne.setText(text);
            dialogWindow.c(choiceOne);
        } else if (font == FontRegistry.fontSlot33) {
            choiceTwo.setText(text);
            dialogWindow.c(choiceTwo);
        }
        // A new ClosePanelListener bound to the given stage is created on every call to show.
        dialogWindow.a(new ClosePanelListener(stage));
        stage.a(dialogWindow);
        dialogShown = true;
    }

    public static void startDialogue(String text) {
        dialogText = text;
        dialogPending = true;
        ScreenStandard.getInstance().setState(ScreenStandard.STATE.DIALOGUE);
    }

    public static void hide() {
        dialogShown = false;
        dialogWindow.g();
        dialogWindow.a();
        if (dialogPending) {
            // The null check lets hide run when no ScreenStandard instance exists; the pending
            // flag is cleared either way.
            if (ScreenStandard.getInstance() != null) {
                ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
            }
            dialogPending = false;
        }
    }

    public static boolean isShowing() {
        return dialogShown;
    }

    public DialogManager() {
    }
}
