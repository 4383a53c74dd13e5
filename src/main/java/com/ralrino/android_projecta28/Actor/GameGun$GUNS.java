package com.ralrino.android_projecta28.Actor;

public enum GameGun$GUNS {
	UMP,
	UZI
}
