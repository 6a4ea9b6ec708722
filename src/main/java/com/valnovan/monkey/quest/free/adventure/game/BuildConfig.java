package com.valnovan.monkey.quest.free.adventure.game;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
