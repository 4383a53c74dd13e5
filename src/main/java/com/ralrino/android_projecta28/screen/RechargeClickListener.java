/*
 * Recharge button for WindowScreen. A press inside sets the image to (0.7, 0.7, 0.7, 1.0) in a, b
 * restores all ones, and a tap that ends inside sends the recharge message to RalriNoMain.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class RechargeClickListener extends ActorGestureListener {
    private final Image  image;
    private final Stage  stage;
    final WindowScreen parent;

    RechargeClickListener(WindowScreen windowScreen, Image image2, Stage stage2) {
        this.parent = windowScreen;
        this.image = image2;
        this.stage = stage2;
    }

    @Override
    public final void a(InputEvent inputEvent, float f, float f2, int i, int i2) {
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            this.image.b(0.7f, 0.7f, 0.7f, 1.0f);
        }
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // The reset runs before the hit test, so a press that drags out of the actor still has its
        // 0.7 values undone.
        this.image.b(1.0f, 1.0f, 1.0f, 1.0f);
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            // Only RalriNoMain.stage is set, to the stage given at construction; dialogWindow and
            // sideWindow are left as they were.
            RalriNoMain.stage = this.stage;
            RalriNoMain.instance.showMessage("充值20元");
        }
    }
}
