/*
 * Android activity that hosts the libGDX game RopeFly and holds it behind activation. onCreate
 * builds an ActionResolverAndroid around the main-thread handler, starts the game and sets the
 * package name as the content id. If ActivationStore then reports the app inactive, it calls
 * calvanorActivate. Message 0 on the handler launches ActivationScreen for a result, and
 * onActivityResult closes the app unless that screen reports success. The activity also offers a
 * network check and an interstitial call that can end the app.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.calvanor.activation.ActivationScreen;
import com.calvanor.activation.ActivationStore;
import com.valnovan.monkey.quest.free.adventure.game.screens.RopeFly;

/**
 * The app's start: runs the game and, while the app is not activated, asks for activation first.
 */
public class MainActivity extends AndroidApplication {

	/** Message 0 (sent by ActionResolverAndroid.calvanorActivate) opens the activation screen. */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// It is started for a result so that onActivityResult can close the app when
				// activation is refused.
				startActivityForResult(new Intent(MainActivity.this, ActivationScreen.class),
						ActivationScreen.REQUEST_CODE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionResolverAndroid resolver = new ActionResolverAndroid(this, handler);
		initialize(new RopeFly(resolver), new AndroidApplicationConfiguration());
		try {
			// setContentId runs before isActive is asked; any exception it throws is rethrown
			// unchecked and ends onCreate.
			ActivationStore.setContentId(getPackageName());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (!ActivationStore.isActive(this)) {
			resolver.calvanorActivate();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes on any other outcome: a cancelled screen, no data, or a "result" extra that is
		// not exactly "true". Results of other request codes pass through untouched.
		if (requestCode == ActivationScreen.REQUEST_CODE && (resultCode != RESULT_OK || data == null
				|| !"true".equals(data.getStringExtra("result")))) {
			finish();
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which yields false here.
		return info != null && info.isConnected();
	}

	/** Shows an interstitial (through the ad stand-in) and finishes the app when canFinishGame is set. */
	public void chartBoostShow(final boolean canFinishGame) {
		// Runs on the UI thread. With canFinishGame set, the activity finishes right after the ad
		// is asked for, in the same step.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				InterstitialAdStandIn.showInterstitial(MainActivity.this);
				if (canFinishGame) {
					finish();
				}
			}
		});
	}
}
