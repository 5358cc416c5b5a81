package com.weibo.game.eversdk;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
