/*
 * Called synchronously on the thread that runs PushNotifier.showNotification.
 */
package com.elrara.libs.push;

/**
 * Listener for push messages that are not notifications; onMessage gets the message's extra.
 */
public interface PushMessageHandler {

    void onMessage(String message);
}
