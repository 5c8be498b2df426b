/*
 * Receives the server's versionName, desc and url as sent.
 */
package com.elrara.libs.update;

/**
 * Told when the server offers a version newer than the installed one.
 */
public interface UpdateCallback {

    void onNewVersion(String versionName, String desc, String url);
}
