package com.meldatro.apps.simplespecialcharacters;

/**
 * The build's constants, which the Android Gradle plugin would generate; this build is a debug one.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
