/*
 * Checks that MainActivity, started with no stored activation, starts ActivationScreen for a
 * result with its REQUEST_CODE once the main looper runs. It stays open while waiting. When that
 * screen returns RESULT_CANCELED, it finishes and activation stays unset.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calvanor.activation.ActivationScreen;
import com.calvanor.activation.ActivationStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

	@Test
	public void startWithoutActivationAsksForItAndCancellingEnds() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ActivationScreen.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(ActivationScreen.REQUEST_CODE, started.requestCode);
		assertFalse(activity.isFinishing());

		// Delivers a cancelled result with no data intent, as the activation screen would.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
		assertFalse(ActivationStore.isActive(activity));
	}
}
