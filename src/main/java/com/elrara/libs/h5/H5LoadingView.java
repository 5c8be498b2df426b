/*
 * An overlay inflated from its own layout into itself, holding a loading panel and a tips panel.
 * showLoading and showError make the overlay visible with exactly one panel shown, and hide
 * removes the whole overlay. H5Activity styles it through the setters, and H5WebViewClient drives
 * the show and hide calls.
 */
package com.elrara.libs.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.libs.R;

/**
 * Covers the page while it loads, or shows the error tips that can be tapped to retry.
 */
public class H5LoadingView extends FrameLayout {

    private View loadingLayout;
    private ImageView loadingImage;
    private TextView loadingDescText;
    private View tipsLayout;
    private ImageView tipsImage;
    private TextView tipsText;

    public H5LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the inflated views inside this FrameLayout, so the lookups
        // below find them among its children.
        LayoutInflater.from(context).inflate(R.layout.view_h5_loading, this, true);
        this.loadingLayout = findViewById(R.id.h5_loading_loading_layout);
        this.loadingImage = (ImageView) findViewById(R.id.h5_loading_loading_imageview);
        this.loadingDescText = (TextView) findViewById(R.id.h5_loading_loading_desc_txt);
        this.tipsLayout = findViewById(R.id.h5_loading_tips_layout);
        this.tipsImage = (ImageView) findViewById(R.id.h5_loading_tips_imageview);
        this.tipsText = (TextView) findViewById(R.id.h5_loading_tips_txt);
    }

    /**
     * The setters change only content, so they work whether or not a panel is currently shown.
     */
    public void setLoadingDrawable(int resId) {
        this.loadingImage.setImageResource(resId);
    }

    public void setErrorDrawable(int resId) {
        this.tipsImage.setImageResource(resId);
    }

    public void setLoadingStr(String str) {
        this.loadingDescText.setText(str);
    }

    public void setErrorStr(String str) {
        this.tipsText.setText(str);
    }

    /**
     * The listener gets taps on the error tips.
     */
    public void setOnRetryListener(View.OnClickListener listener) {
        this.tipsLayout.setOnClickListener(listener);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.tipsLayout.setVisibility(View.GONE);
    }

    public void showError() {
        setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.tipsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the overlay is hidden; the panels keep their last visibility, which the next show call
     * resets.
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
