package com.veltevio.sdk.config;

/**
 * Holds the app id and key as static fields; AppTest expects startup to fill them.
 */
public class Config {

    public static String CP_APP_ID;
    public static String CP_APP_KEY;
}
