package com.ralrino.android_projecta28.screen;

enum ScreenCover$STATE {
    NONE,
    EXIT,
    SETTING,
    HELP,
    ABOUT;
}
