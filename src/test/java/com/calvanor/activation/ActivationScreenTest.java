/*
 * Drives ActivationScreen under Robolectric through three paths: a user-name and password login
 * that a local HTTP server refuses, an SMS whose text refuses the content id, and the help and
 * info buttons that open web pages. Each test sets the content id before building the activity.
 * After each click the main looper runs its queued tasks, so toasts and dialogs are in place
 * before the asserts.
 */
package com.calvanor.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.valnovan.monkey.quest.free.adventure.game.R;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivationScreenTest {

	private static final String CONTENT_ID = "com.valnovan.monkey.quest.free.adventure.game";
	private ActivationScreen screen;

	@Before
	public void open() throws Exception {
		ActivationStore.setContentId(CONTENT_ID);
		screen = Robolectric.buildActivity(ActivationScreen.class).setup().get();
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void activateWithUserNameAndPasswordIsRefusedByTheServer() throws Exception {
		// With both fields still empty, the click gives this toast.
		click(R.id.btn_login);
		assertEquals("Enter valid UserName & Password", ShadowToast.getTextOfLatestToast());

		((EditText) screen.findViewById(R.id.editUserName)).setText("monkey");
		((EditText) screen.findViewById(R.id.editPwd)).setText("p&ss word");
		List<URI> seen = new CopyOnWriteArrayList<>();
		// Every request URI the server receives is added to seen. The list is copy-on-write
		// because the server's threads add to it while the test thread reads it.
		HttpServer server = LicenceServerStandIn.start(80, seen::add);
		try {
			click(R.id.btn_login);
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			// The reply comes back on another thread. The loop therefore polls up to 200 times at
			// 50 ms (about 10 s), running the looper each time, until the refusal toast shows.
			for (int i = 0; i < 200 && !LicenceServerStandIn.REFUSAL.equals(ShadowToast.getTextOfLatestToast()); i++) {
				Thread.sleep(50);
				idle();
			}
		} finally {
			// Stopping in finally frees port 80 even when the wait or an assert above throws.
			server.stop(0);
		}
		assertEquals(LicenceServerStandIn.REFUSAL, ShadowToast.getTextOfLatestToast());
		// The raw query keeps its encoding. The password p&ss word must arrive as p%26ss+word, so
		// neither the & nor the space can split the parameter.
		String query = seen.get(0).getRawQuery();
		assertTrue(query, query.startsWith("servicename=actunlockapp&"));
		assertTrue(query, query.contains("&planname=NA&contentid=" + CONTENT_ID + "&"));
		assertTrue(query, query.contains("&userid=monkey&password=p%26ss+word&"));
		// After the refusal the progress dialog is closed, the screen stays open and nothing is
		// stored as active.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(screen.isFinishing());
		assertFalse(ActivationStore.isActive(screen));

		// With the Wi-Fi and mobile entries cleared, the next login click finds no connection and
		// must show the Constant.NoInternet alert.
		ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		click(R.id.btn_login);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Constant.NoInternet, shadowOf(dialog).getMessage());
	}

	@Test
	public void activationSmsWithARefusalFails() {
		// The SMS button leaves a dialog showing, which the broadcast below must close.
		click(R.id.btn_SMS);
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting.isShowing());

		// The message text is REFUSED: plus the content id, the same form that ActivationRulesTest
		// expects Validator to reject.
		byte[] text = ("REFUSED:" + CONTENT_ID).getBytes();
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// SMS-DELIVER from 1234, 8-bit data, a user data header addressing port 8901, then the text
		for (int b : new int[] {0x00, 0x44, 0x04, 0x81, 0x21, 0x43, 0x00, 0x04, 0x42, 0x10, 0x70, 0x21, 0x00,
				0x00, 0x00, 7 + text.length, 0x06, 0x05, 0x04, 0x22, 0xC5, 0x00, 0x00}) {
			pdu.write(b);
		}
		pdu.write(text, 0, text.length);
		// Robolectric registers the manifest's receivers by action only, so the sms://localhost:8901 data is left off
		screen.sendBroadcast(new Intent("android.intent.action.DATA_SMS_RECEIVED").putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp"));
		// The looper runs twice, so work posted while the broadcast is handled also runs before
		// the asserts.
		idle();
		idle();

		assertFalse(waiting.isShowing());
		assertEquals("Activation Failed for " + CONTENT_ID, ShadowToast.getTextOfLatestToast());
		assertFalse(ActivationStore.isActive(screen));
	}

	@Test
	public void helpAndInfoOpenTheirPages() {
		// Each row holds the button to click, the activity it must start, that activity's web view
		// and progress bar ids, and the URL the view must load.
		Object[][] pages = {
				{R.id.btn_help, Help.class, R.id.helpWebView, R.id.helpProgressBar, Constant.URL_HELP},
				{R.id.btnInfo, About.class, R.id.aboutWebView, R.id.aboutProgressBar, Constant.URL_ABOUT}};
		for (Object[] page : pages) {
			click((Integer) page[0]);
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(((Class<?>) page[1]).getName(), intent.getComponent().getClassName());
			// The activity is built from the intent the screen started, so it receives what the
			// screen actually sent.
			@SuppressWarnings("unchecked")
			Activity opened = Robolectric.buildActivity((Class<Activity>) page[1], intent).setup().get();
			WebView web = opened.findViewById((Integer) page[2]);
			assertEquals(page[4], shadowOf(web).getLastLoadedUrl());
			View bar = opened.findViewById((Integer) page[3]);
			assertEquals(View.VISIBLE, bar.getVisibility());
			// Reporting 100 per cent progress through the page's chrome client must hide the bar
			// that was visible while loading.
			shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
			assertEquals(View.GONE, bar.getVisibility());
		}
	}
}
