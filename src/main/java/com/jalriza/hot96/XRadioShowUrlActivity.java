/*
 * Reads a title and a page address from the launching intent, shows a toolbar with an up arrow,
 * and loads the page in a WebView. A blank title leaves the current one unchanged. A plain
 * WebViewClient keeps followed links inside the view.
 */
package com.jalriza.hot96;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalriza.hot96.ypylibs.activity.YPYFragmentActivity;
import com.stream.hot96kenya.R;

/**
 * Shows the page at KEY_SHOW_URL under the title KEY_HEADER.
 */
public class XRadioShowUrlActivity extends YPYFragmentActivity {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_show_url);
        setUpToolbar(true);
        updateTitle(getIntent().getStringExtra("KEY_HEADER"));
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("KEY_SHOW_URL"));
    }
}
