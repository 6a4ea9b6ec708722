// Stand-in for the interstitial ad service (Chartboost) the game called: no ad network is reached; each
// interstitial asked for is shown as a short "Advertisement" toast instead.
package com.valnovan.monkey.quest.free.adventure.game;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAdStandIn {

	public static final String TEXT = "Advertisement";

	public static void showInterstitial(Context context) {
		Toast.makeText(context, TEXT, Toast.LENGTH_SHORT).show();
	}
}
