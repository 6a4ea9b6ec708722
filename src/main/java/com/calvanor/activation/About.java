/*
 * Shows a remote about page in a WebView, with a progress bar that is hidden once loading
 * finishes. onCreate inflates the layout, finds both views, installs a chrome client that tracks
 * load progress, then calls makeRequest, which enables JavaScript, sets a CustomWebViewClient and
 * loads Constant.URL_ABOUT.
 */
package com.calvanor.activation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.valnovan.monkey.quest.free.adventure.game.R;

public class About extends Activity
{
	private ProgressBar progressBar;
	private WebView view;
	final Activity activity = this;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		view = (WebView) findViewById(R.id.aboutWebView);
		progressBar = (ProgressBar)findViewById(R.id.aboutProgressBar);
		
		view.setWebChromeClient(new WebChromeClient()
		{
			public void onProgressChanged( WebView view, int progress)
			{
				// Progress runs from 0 to 100, so only a value of 100 passes this test and removes
				// the bar.
				if (progress > 99) {
					progressBar.setVisibility(View.GONE); 
				}
				
				activity.setProgress(progress * 1000);
			}
		});
		
		makeRequest();
	}
	
	public void makeRequest()
	{
		view.getSettings().setJavaScriptEnabled(true);
		view.setWebViewClient(new CustomWebViewClient());
		view.loadUrl(Constant.URL_ABOUT);
	}
}
