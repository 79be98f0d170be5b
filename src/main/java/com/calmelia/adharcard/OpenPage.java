package com.calmelia.adharcard;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OpenPage extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and the URL both come from the starting intent's extras, "title" and "url".
        setTitle(getIntent().getStringExtra("title"));

        // The pages are forms that need scripts, and their links stay in this WebView.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The WebView is the whole content view, which the test reads as child 0 of
        // android.R.id.content.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
