/*
 * Checks a typed redeem code. An empty entry, or one with a character outside A-Z, a-z and 0-9,
 * goes back to Gdx.d.a with a message. A valid code is passed to cover.submitRedeemCode.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;

final class RedeemCodeInputListener implements TextInputListener {
    final ScreenCover cover;

    RedeemCodeInputListener(ScreenCover screenCover) {
        this.cover = screenCover;
    }

    @Override
    public final void a(String str) {
        if (str.length() != 0) {
            // Count leading ASCII letters and digits; the code is valid only if all characters are
            int i = 0;
            for (int i2 = 0; i2 < str.length(); i2++) {
                if ((str.charAt(i2) > 'Z' || str.charAt(i2) < 'A') && ((str.charAt(i2) > 'z' || str.charAt(i2) < 'a')) && (str.charAt(i2) > '9' || str.charAt(i2) < '0')) {
                    break;
                }
                i++;
            }
            // i equals the length only when no character stopped the loop. For example, "ab1"
            // gives i = 3 and is submitted, while "ab-1" stops at i = 2 and is rejected with the
            // typed text kept.
            if (i == str.length()) {
                this.cover.submitRedeemCode(str);
            } else {
                Gdx.d.a(this, "含有非法字符", str);
            }
        } else {
            Gdx.d.a(this, "请输入兑换码(限字母或数字)", "");
        }
    }

    @Override
    public final void a() {
    }
}
