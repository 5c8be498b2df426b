/*
 * Hosts one web page and wires three helpers to it. H5WebViewClient switches H5LoadingView between
 * loading, error and hidden. H5ChromeClient passes page titles to onPageTitle. One H5ClickListener
 * sends back, refresh and retry taps to goBack and reload. loadError and loadingView are package
 * fields shared with those helpers.
 */
package com.elrara.libs.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.common.BaseActivity;

/**
 * Shows the web page of the "url" extra under a title bar with back and refresh buttons. The title
 * is the "title" extra, or the page's own title when that extra is empty. Subclasses style the
 * views through the init hooks.
 */
public class H5Activity extends BaseActivity {

    private TextView titleText;
    private WebView webView;
    /**
     * Read by H5WebViewClient on every page event; it is found in onCreate before loadUrl, so the
     * first onPageStarted already has it.
     */
    H5LoadingView loadingView;
    String title;
    /**
     * Set when the main frame fails to load, so the error stays when the page finishes.
     */
    boolean loadError = false;

    /**
     * Styling hooks, run in onCreate after each view is found and before its listener is set; the
     * base versions do nothing.
     */
    protected void initBackButton(ImageButton btn) {
    }

    protected void initTitleBar(RelativeLayout titlebar) {
    }

    protected void initLoadingView(H5LoadingView loadingView) {
    }

    protected void initRefreshButton(ImageButton btn) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        this.title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        H5ClickListener clickListener = new H5ClickListener(this);
        initTitleBar((RelativeLayout) findViewById(R.id.h5_index_head));
        ImageButton backButton = (ImageButton) findViewById(R.id.h5_title_btn_back);
        initBackButton(backButton);
        backButton.setOnClickListener(clickListener);
        ImageButton refreshButton = (ImageButton) findViewById(R.id.h5_title_btn_refresh);
        initRefreshButton(refreshButton);
        refreshButton.setOnClickListener(clickListener);
        this.titleText = (TextView) findViewById(R.id.h5_title_txt);
        // A missing "title" extra leaves the text empty until the page reports its own title.
        this.titleText.setText(this.title);
        this.loadingView = (H5LoadingView) findViewById(R.id.h5_layout_tips);
        initLoadingView(this.loadingView);
        this.loadingView.setOnRetryListener(clickListener);

        this.webView = (WebView) findViewById(R.id.mine_privacy_content);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new H5WebViewClient(this));
        this.webView.setWebChromeClient(new H5ChromeClient(this));
        // Loading starts only after both clients are set, so the first page's start, error and
        // title events all reach the helpers.
        this.webView.loadUrl(url);
    }

    /**
     * Called with the page's own title; used only when no "title" extra was given.
     */
    void onPageTitle(String pageTitle) {
        if (TextUtils.isEmpty(this.title)) {
            this.titleText.setText(pageTitle);
        }
    }

    /**
     * Steps back in the page history, or closes the screen when there is none.
     */
    void goBack() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    void reload() {
        this.webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Consuming the key keeps the default handling from closing the screen while the page
            // still has history.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
