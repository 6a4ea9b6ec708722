/*
 * Checks, under Robolectric, each platform call the game makes through the ActionResolver that
 * RopeFly holds: toasts, the store page, the network check, the activation screen, a call that may
 * finish the activity, and finish. start() builds MainActivity and clears the activation request
 * made at launch. Later asserts therefore see only the starts that the resolver causes.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Toast;

import com.calvanor.activation.ActivationScreen;
import com.valnovan.monkey.quest.free.adventure.game.screens.RopeFly;
import com.valnovan.monkey.quest.free.adventure.game.utils.ActionResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ActionResolverAndroidTest {

	private static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(activity).getNextStartedActivityForResult(); // the activation asked for at start
		return activity;
	}

	/**
	 * Runs the main looper first so a toast shown through it has appeared, then checks both text
	 * and length.
	 */
	private static void assertToast(String text, int duration) {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		assertEquals(duration, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void platformServicesTheGameCalls() {
		MainActivity activity = start();
		ShadowActivity shadow = shadowOf(activity);
		// The resolver comes from the game's own field, so these calls use the same object the
		// game uses.
		ActionResolver resolver = ((RopeFly) activity.getApplicationListener()).resolver;

		resolver.showShortToast("short");
		assertToast("short", Toast.LENGTH_SHORT);
		resolver.showLongToast("long");
		assertToast("long", Toast.LENGTH_LONG);

		resolver.openUri();
		Intent market = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
		// With activity checks on, Robolectric refuses an intent that no activity resolves. The
		// next call must therefore complete even then, and the checks are turned off again so
		// later starts are not refused.
		shadowOf(activity.getApplication()).checkActivities(true); // no store app installed
		resolver.openUri();
		shadowOf(activity.getApplication()).checkActivities(false);

		assertTrue(resolver.isNetworkAvailable());
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the active network makes the check false, while the default Robolectric
		// connection made it true.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(resolver.isNetworkAvailable());

		resolver.calvanorActivate();
		// The looper runs before the started intent is read, so a start posted to it is seen.
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult activation = shadow.getNextStartedActivityForResult();
		assertEquals(ActivationScreen.class.getName(), activation.intent.getComponent().getClassName());
		assertEquals(ActivationScreen.REQUEST_CODE, activation.requestCode);

		// With false the call shows a short toast and the activity keeps running; with true it
		// finishes the activity.
		resolver.callChartBoost(false);
		assertToast(InterstitialAdStandIn.TEXT, Toast.LENGTH_SHORT);
		assertFalse(activity.isFinishing());
		resolver.callChartBoost(true);
		assertTrue(activity.isFinishing());

		// A fresh activity is needed because the first one is already finishing.
		MainActivity other = start();
		((RopeFly) other.getApplicationListener()).resolver.finish();
		assertTrue(other.isFinishing());
	}
}
