/*
 * Single-method hook through which splash loading hands back its entity.
 */
package com.elrara.libs.splashscreen;

/**
 * Receives a splash entity that is fit to show, from the cache or from the server.
 */
interface SplashCallback {

    void onEntityLoaded(SplashScreenEntity entity);
}
