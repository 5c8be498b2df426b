/*
 * Customises the library splash screen for this app: it fills in the hooks the base activity calls
 * for the logo, the two texts and the background, and names the activity to open afterwards.
 * onCreate calls the base first, then sets up the ad configuration with the app id and key before
 * initialising it with the application context. The text hooks differ only in content: the fade-in
 * shows the app name and the fade-out swaps in the slogan, both white at the same size.
 */
package com.elrara.apps.carcalc.splashscreen;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.carcalc.calculate.MainActivity;
import com.elrara.apps.carcalc.config.AppConfig;
import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.libs.splashscreen.SplashScreenActivity;

public class WelcomeActivity extends SplashScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupDt runs before init so the id and key are in place when init uses the application
        // context.
        DspAdConfigCenter.setupDt(AppConfig.DSP_APP_ID, AppConfig.DSP_APP_KEY);
        DspAdConfigCenter.init(this.getApplicationContext(), false, false);
    }

    @Override
    protected void fadeInImage(ImageView image) {
        image.setImageResource(R.drawable.icon_splash_logo);
    }

    @Override
    protected void fadeOutImage(ImageView image) {

    }

    @Override
    protected void fadeInText(TextView text) {
        text.setText(R.string.app_name);
        text.setTextColor(getResources().getColor(android.R.color.white));
        // getDimension returns pixels, so the size is set in px units to avoid scaling it a second
        // time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_xl));
    }

    @Override
    protected void fadeOutText(TextView text) {
        text.setText(R.string.slogan);
        text.setTextColor(getResources().getColor(android.R.color.white));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_xl));
    }

    @Override
    protected void fadeInLayout(RelativeLayout layout) {
        layout.setBackgroundColor(layout.getResources().getColor(R.color.primary));
    }

    @Override
    protected Class getNextActivityClass() {
        // The base activity opens this class when the splash finishes.
        return MainActivity.class;
    }
}
