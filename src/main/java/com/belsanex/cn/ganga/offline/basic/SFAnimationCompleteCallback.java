package com.belsanex.cn.ganga.offline.basic;

// Told when the channel's logo animation has ended.
public interface SFAnimationCompleteCallback {
}
