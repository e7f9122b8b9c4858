package com.torteren.call.fast;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
