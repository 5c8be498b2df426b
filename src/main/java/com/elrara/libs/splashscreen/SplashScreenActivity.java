/*
 * Base splash screen. onCreate binds views, lets the subclass animate the default branding and
 * starts the advert load through SplashScreenLogic; 100 ms later a 2500 ms timer starts that jumps
 * to getNextActivityClass. SplashAdCallback and SplashImageLoadListener call back into the
 * package-private fields and methods here to swap the default layout for the advert. Subclasses
 * supply the fade animations and the target activity.
 */
package com.elrara.libs.splashscreen;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.config.AppConfig;
import com.vanchu.libs.common.util.ScreenUtil;

public abstract class SplashScreenActivity extends BaseActivity {

    /**
     * Checked by SplashJumpHandler when the timer fires; while false the jump is skipped.
     */
    boolean canJump = true;

    private SplashCallback splashCallback = new SplashAdCallback(this);

    private ImageView logoImage;
    private TextView appNameText;
    private TextView sloganText;
    /**
     * Package-private views are changed by SplashImageLoadListener.
     */
    RelativeLayout defaultLayout;
    ImageView advertImage;
    TextView linkText;
    private TextView environmentText;
    private ImageView firstLogo;

    /**
     * Scales the bitmap to cover the area below the status bar while keeping its aspect ratio, so
     * one side may run past the screen.
     */
    void layoutAdvert(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this) - this.getStatusBarHeight();

        int finalWidth;
        int finalHeight;

        // Cross-multiplying compares aspect ratios without division: a 1080x1600 bitmap on a
        // 1080x1840 area gives 1987200 > 1728000, so height becomes 1840 and width 1840*1080/1600
        // = 1242.
        if (bitmapWidth * screenHeight > screenWidth * bitmapHeight) {
            finalHeight = screenHeight;
            finalWidth = (screenHeight * bitmapWidth) / bitmapHeight;
        } else {
            finalWidth = screenWidth;
            finalHeight = (screenWidth * bitmapHeight) / bitmapWidth;
        }

        this.advertImage.getLayoutParams().width = finalWidth;
        this.advertImage.getLayoutParams().height = finalHeight;
        this.advertImage.setImageBitmap(bitmap);
    }

    /**
     * Keeps at most 10 characters, so "abcdefghijkl" shows as "abcdefghij"; text must not be null.
     */
    void setLinkText(String text) {
        if (text.length() > 10) {
            text = text.substring(0, 10);
        }
        this.linkText.setText(text);
    }

    private void bindViews() {
        this.defaultLayout = (RelativeLayout) this.findViewById(R.id.splash_default_layout);
        this.logoImage = (ImageView) this.findViewById(R.id.splash_logo_imageview);
        this.appNameText = (TextView) this.findViewById(R.id.splash_app_name_textview);
        this.sloganText = (TextView) this.findViewById(R.id.splash_slogan_textview);
        this.advertImage = (ImageView) this.findViewById(R.id.splash_advert_imageview);
        this.linkText = (TextView) this.findViewById(R.id.splash_link_txt);
        environmentText = (TextView) findViewById(R.id.splash_environment_txt);
        this.firstLogo = (ImageView) this.findViewById(R.id.splash_first_logo);
    }

    /**
     * Also sets the environment label and starts the advert load, so the load begins before
     * scheduleSplashEnd.
     */
    private void playEntranceAnimations() {
        fadeInLayout(this.defaultLayout);
        fadeInImage(this.logoImage);
        fadeInText(this.appNameText);
        fadeOutText(this.sloganText);
        fadeOutImage(this.firstLogo);
        this.updateEnvironmentText();
        this.loadSplashEntity();
    }

    /**
     * The 100 ms delay only postpones the 2500 ms jump timer, so the splash lasts about 2.6 s
     * whether or not an advert shows.
     */
    private void scheduleSplashEnd() {
        new Handler().postDelayed(new SplashDelayRunnable(this), 100);
    }

    final void startJumpTimer() {
        SplashJumpHandler jumpHandler = new SplashJumpHandler(this);
        jumpHandler.sendEmptyMessageDelayed(0, 2500);
    }

    private void updateEnvironmentText() {
        // Environment 0 hides the label; any other value shows the test-environment text.
        if (AppConfig.environment == 0) {
            this.environmentText.setVisibility(View.GONE);
        } else {
            this.environmentText.setVisibility(View.VISIBLE);
            this.environmentText.setText("测试环境");
        }
    }

    protected abstract void fadeInLayout(RelativeLayout relativeLayout);

    protected abstract void fadeInImage(ImageView imageView);

    protected abstract void fadeInText(TextView textView);

    protected abstract void fadeOutText(TextView textView);

    protected abstract void fadeOutImage(ImageView imageView);

    protected abstract Class getNextActivityClass();

    private void loadSplashEntity() {
        SplashScreenLogic logic = new SplashScreenLogic(this);
        logic.loadSplash(this.splashCallback);
    }

    // 获取状态栏高度
    private int getStatusBarHeight() {
        // The top of the visible frame is the status bar height; it can be 0 before layout, so the
        // system status_bar_height dimension is used instead, and 0 is returned if that is missing
        // too.
        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        if (0 == statusBarHeight) {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.bindViews();
        // Views must be bound before the animations and the advert load use them.
        this.playEntranceAnimations();
        this.scheduleSplashEnd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips super.onKeyDown, so the base handling for that key does not run; other keys
        // pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call replaces the advert's click listener with one for this URL.
     */
    final void setAdClickUrl(final String adClickUrl) {
        this.advertImage.setOnClickListener(new SplashClickListener(this, adClickUrl));
    }
}
