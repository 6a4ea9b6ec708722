package com.calvanor.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Receives the activation data SMS and hands its text to the activation screen as the extra
 * "isActivated" of an UPDATE_UI_ACTION broadcast.
 */
public class BinarySMSReceiver extends BroadcastReceiver {

	public static final String UPDATE_UI_ACTION = "com.calvanor.activation.UPDATE_UI";

	@Override
	public void onReceive(Context context, Intent intent) {
		StringBuilder text = new StringBuilder();
		for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
			text.append(new String(sms.getUserData()));
		}
		Intent update = new Intent(UPDATE_UI_ACTION);
		update.putExtra("isActivated", text.toString());
		context.sendBroadcast(update);
	}
}
