/*
 * Runnable posted by SplashScreenActivity that, when run, starts the activity's 2500 ms jump
 * timer.
 */
package com.elrara.libs.splashscreen;

class SplashDelayRunnable implements Runnable {

    final SplashScreenActivity splashActivity;

    SplashDelayRunnable(SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        this.splashActivity.startJumpTimer();
    }
}
