package com.calvanor.activation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of the help and about pages inside their WebView instead of a browser.
 */
public class CustomWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
