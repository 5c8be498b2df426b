package com.elrara.libs.h;

/**
 * Listener for push messages that are not notifications; a gets the message's extra.
 */
public interface d {

    void a(String message);
}
