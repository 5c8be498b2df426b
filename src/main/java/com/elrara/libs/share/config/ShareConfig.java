/*
 * Holds the constant id that QqShare puts into each outgoing ShareMessage.
 */
package com.elrara.libs.share.config;

public class ShareConfig {

    /**
     * The app's id with the social platforms; the ShareApi stand-in does not read it.
     */
    public static final String APP_ID = "";
}
