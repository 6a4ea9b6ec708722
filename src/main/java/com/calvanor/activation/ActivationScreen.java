/*
 * Activates the app either from a server reply to the user's credentials or from an SMS-driven
 * broadcast. The activate button checks connectivity and non-empty fields, shows a progress dialog
 * and starts a thread that posts the URL from getFinalUrl. The response stream goes back to the UI
 * thread, where onComplete parses it and onCompleteJson judges it. The SMS button only shows a
 * dialog, which the registered receiver dismisses before it validates the broadcast. On success
 * both paths call ActivationStore.setActive, set RESULT_OK with result=true and finish.
 */
package com.calvanor.activation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valnovan.monkey.quest.free.adventure.game.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationScreen extends Activity implements
		View.OnClickListener, NetworkListner {
	/**
	 * Refers to the live screen from onCreate until onDestroy sets it back to null.
	 */
	public static ActivationScreen activationscreen = null;
	public static final int REQUEST_CODE = 1;

	private Button btnInfo;
	private Button btnHelp;
	private Button btnActivate, btnActivationBySMS;
	Button btn;
	private EditText edtPwd;
	private EditText edtUserId;
	private ProgressDialog progressDialog;
	private ProgressDialog progressDialogSms;

	/*
	 * register receiver to get activation response.
	 */
	BroadcastReceiver isActivatedReciever = new BroadcastReceiver() {

		// Handles broadcasts with BinarySMSReceiver.UPDATE_UI_ACTION, which are received only
		// between onCreate and onDestroy. Validator checks the isActivated extra against the
		// current content id; a false result only shows a toast and leaves the screen open.
		@Override
		public void onReceive(Context context, Intent intent) {
			if (progressDialogSms != null)
				progressDialogSms.dismiss();

			String isActivated = intent.getStringExtra("isActivated");

			Validator validator = new Validator();
			boolean b = validator.valdate(isActivated, ActivationStore.contentid);

			if (b == true) {
				ActivationStore.setActive(context);
				Toast makeText1 = Toast.makeText(context,
						"Activation Succeed for " + ActivationStore.contentid,
						Toast.LENGTH_SHORT);
				makeText1.setGravity(Gravity.CENTER, 0, 0);
				makeText1.show();

				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", "true");
				ActivationScreen.this.setResult(RESULT_OK, returnIntent);
				ActivationScreen.this.finish();
			} else {
				Toast makeText1 = Toast.makeText(context,
						"Activation Failed for " + ActivationStore.contentid,
						Toast.LENGTH_SHORT);
				makeText1.setGravity(Gravity.CENTER, 0, 0);
				makeText1.show();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		activationscreen = ActivationScreen.this;
		registerReceiver(isActivatedReciever, new IntentFilter(
				BinarySMSReceiver.UPDATE_UI_ACTION));

		edtUserId = (EditText) findViewById(R.id.editUserName);
		edtPwd = (EditText) findViewById(R.id.editPwd);
		btnActivate = (Button) findViewById(R.id.btn_login);
		btnActivationBySMS = (Button) findViewById(R.id.btn_SMS);
		btnInfo = (Button) findViewById(R.id.btnInfo);
		btnHelp = (Button) findViewById(R.id.btn_help);

		btnHelp.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		btnActivate.setOnClickListener(this);
		btnActivationBySMS.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		activationscreen = null;
		unregisterReceiver(isActivatedReciever);
		super.onDestroy();
	}

	/**
	 * Expects resultcode and resultdesc strings, and a code of "1", compared ignoring case, means
	 * success. If the body was not JSON, obj is null and the first getString throws, so the catch
	 * only dismisses the progress dialog and shows no toast.
	 */
	public void onCompleteJson(JSONObject obj) {
		try {
			String resultCode = obj.getString("resultcode");
			String resultDesc = obj.getString("resultdesc");
			if (resultCode.equalsIgnoreCase("1")) {
				ActivationStore.setActive(this);
				Toast makeText1 = Toast.makeText(this, resultDesc,
						Toast.LENGTH_SHORT);
				makeText1.setGravity(Gravity.CENTER, 0, 0);
				makeText1.show();

				progressDialog.dismiss();

				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", "true");
				setResult(RESULT_OK, returnIntent);
				finish();
			} else {
				Toast makeText1 = Toast.makeText(this, resultDesc,
						Toast.LENGTH_SHORT);
				makeText1.setGravity(Gravity.CENTER, 0, 0);
				makeText1.show();
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Called from the worker thread started in onClick; it posts to the given URL and passes the
	 * response body stream to onComplete on the UI thread, so reading and parsing happen there.
	 */
	public void makeRequestFromServer(String url) {
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			final InputStream is = entity.getContent();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onComplete(is);
				}
			});
		} catch (final Exception e) {
			progressDialog.dismiss();
			System.out.println("Login.makeRequestFromServer()" + e.getMessage());
		}
	}

	/**
	 * Appends user id, password and a transaction id to the cached base URL from Util, each
	 * URL-encoded. The transaction id is the current time in milliseconds followed by the user id,
	 * so 1234 and user7 give 1234user7.
	 */
	private String getFinalUrl() {
		String portalchanneltransid = System.currentTimeMillis()
				+ edtUserId.getText().toString();

		String url = Util.getDeviceInfo(this) + "&userid="
				+ Util.encode(edtUserId.getText().toString()) + "&password="
				+ Util.encode(edtPwd.getText().toString()) + "&portalchanneltransid="
				+ Util.encode(portalchanneltransid);

		return url;
	}

	/**
	 * Activate, help and info are matched by view id in one chain; the SMS button is checked
	 * afterwards by reference in a separate if, so it does not depend on that chain.
	 */
	public void onClick(View v) {
		if (v.getId() == btnActivate.getId()) {
			if (!Util.isInternetAvailable(this)) {
				Util.showNetworkDialog(this);
				return;
			}

			String userName = edtUserId.getText().toString();
			String password = edtPwd.getText().toString();

			if (userName.equals("") || userName.equals(null)
					|| password.equals("") || password.equals(null)) {
				Toast.makeText(this, "Enter valid UserName & Password",
						Toast.LENGTH_SHORT).show();
				return;
			}

			progressDialog = ProgressDialog.show(this, "",
					"please wait...", true);
			new Thread(new Runnable() {
				public void run() {
					makeRequestFromServer(getFinalUrl());
				}
			}).start();
		} else if (v.getId() == btnHelp.getId()) {
			onHelp();
		} else if (v.getId() == btnInfo.getId()) {
			onInfo();
		}
		if (v == btnActivationBySMS) {

			// No request is sent here; the dialog waits for the activation broadcast, which
			// dismisses it, and the user may also cancel it by touching outside or pressing back.
			progressDialogSms = ProgressDialog.show(this, "",
					"please wait for activation...", true);
			progressDialogSms.setCanceledOnTouchOutside(true);
			progressDialogSms.setCancelable(true);

		}
	}

	private void onHelp() {
		Intent intent = new Intent(this, Help.class);
		startActivity(intent);
	}

	private void onInfo() {
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
	}

	/**
	 * Reads the whole stream as ISO-8859-1 line by line, adding a newline after each line, then
	 * closes it. A read error leaves result empty and a parse error leaves jArray null; both cases
	 * still reach onCompleteJson, whose catch handles the null.
	 */
	public void onComplete(InputStream is) {
		JSONObject jArray = null;

		{
			String result = "";
			StringBuilder sb = null;
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "iso-8859-1"), 8);
				sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				is.close();
				result = sb.toString();
			} catch (Exception e) {
			}

			try {
				jArray = new JSONObject(result);

			} catch (JSONException e) {
			}
		}
		onCompleteJson(jArray);
	}
}
