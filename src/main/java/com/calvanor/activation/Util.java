/*
 * Static helpers for the activation flow: a connectivity check, an exit-or-stay dialog when
 * offline, URL encoding, and the base request URL. getDeviceInfo builds that URL from fixed
 * request parameters, network type, app version, device and SIM identifiers and the
 * ActivationStore fields. It caches the URL in static state on the first call that obtains a
 * device id, and ActivationScreen appends credentials to it. Because of this cache,
 * ActivationStore values such as the content id must be set before the first call.
 */
package com.calvanor.activation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Util implements Constant
{
	/**
	 * Sent as the batch parameter at the very end of the URL.
	 */
	private static final String BATCH = "month02";
	/**
	 * A non-null value marks completeUrl as already built; it is set from the telephony device id,
	 * so a null id makes the next call rebuild the URL.
	 */
	private static String deviceId;
	private static String completeUrl;
	private static String totalPhoneData;

	/**
	 * True when either the Wi-Fi or the mobile connection reports connected; other network types
	 * are not checked.
	 */
	public static boolean isInternetAvailable(Context context)
	{
		ConnectivityManager connec = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifi = connec
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connec
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Devices without a radio of a given type report no NetworkInfo for it
		if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected()))
		{
			return true;

		} 
		return false;
	}

	public static void showNetworkDialog(Context context)
	{
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Only Yes is handled, and it ends the process with System.exit(0); No matches no
				// case and just dismisses the dialog.
				switch (which)
				{
				case DialogInterface.BUTTON_POSITIVE:
					System.exit(0);
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(Constant.NoInternet)
			   .setPositiveButton("Yes", dialogClickListener)
		       .setNegativeButton("No", dialogClickListener).show();
	}

	public static String getDeviceInfo(Context context)
	{
		// Request parameters; the URL is built once and cached
		if (deviceId == null)
	    {
			
			String servicename="actunlockapp";
			String reqchannel="3";
			String respmode="2";
			String eventbilling="1";
			String portalid="8";
			String activitytype="D";
			String reqdesc = "Shotformats";

			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			String operatorsignal;
			// Wi-Fi takes priority; otherwise the telephony network type picks the label, with the
			// codes listed below reported as 3G and every other value as 2G.
			if (mWifi.isConnected()) {
				operatorsignal = "WIFI";
			}
			else
			{
				int networkType;
				networkType=tm.getNetworkType();
				switch (networkType)
				{
				case 8:
					operatorsignal = "3G";
					break;
				case 10:
					operatorsignal = "3G";
					break;
				case 15:
					operatorsignal = "3G";
					break;
				case 9:
					operatorsignal = "3G";
					break;
				case 3:
					operatorsignal = "3G";
					break;
				case 13:
					operatorsignal = "3G";
					break;
				default:
					operatorsignal = "2G";
				}
			}

			String app_ver = "NA";
			try 
			{
				app_ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			}
			catch (Exception e){}

			//Getting device id of the browsing device
			deviceId = tm.getDeviceId();
			//Getting the manufacturer of the browsing device
			String Make = Build.MANUFACTURER;
			//Getting the model number of the browsing device
			String Model = Build.MODEL;
			//Getting the release number of the device's Android OS
			String vname = Build.VERSION.RELEASE;

			//Getting the operator code (MCC+MNC) of the device's SIM
			String operatorName = tm.getSimOperator();

			//Getting the MSISDN of the device, falling back to the subscriber id
			String Misisdn = "";
			if(tm.getLine1Number()!=null&&!"".equals(tm.getLine1Number()))
				{
				Misisdn = tm.getLine1Number();
				System.out.println("\n lin 1  "+tm.getLine1Number().length());
				}
			else {
				Misisdn = tm.getSubscriberId();
						System.out.println("\n sub id  "+tm.getSubscriberId());}
			
			
			System.out.println("\n msisss  "+Misisdn);
			
			totalPhoneData = "&deviceid=" + deviceId + "&msisdn=" + Misisdn + "&make=" + Make + ":" + Model + "&model=Android:" + vname + "&operator=" + operatorName;
			// Spaces in any of these values become underscores, so a model named Model X 2 is sent
			// as Model_X_2.
			totalPhoneData = totalPhoneData.replace(" ", "_");

			// Only the content and plan fields are URL-encoded; the fixed parameters and
			// contenttypeid go in as they are, and the device data follows reqdesc.
			completeUrl = Constant.LOGIN_URL + servicename + "&operatorsignal="
					+ operatorsignal + "&activitytype=" + activitytype
					+ "&eventbilling=" + eventbilling
					+ "&reqchannel=" + reqchannel
					+ "&contenttypeid=" + ActivationStore.contenttypeid
					+ "&contentcategoryid=" + encode(ActivationStore.contentcategoryid)
					+ "&catname=" + encode(ActivationStore.catname)
					+ "&portalid=" + portalid + "&respmode=" + respmode
					+ "&planid=" + encode(ActivationStore.planid) + "&planname=" + encode(ActivationStore.planname)
					+ "&contentid=" + encode(ActivationStore.contentid) + "&contentname=" + encode(ActivationStore.contentname) 
					+ "&contenttype=" + encode(ActivationStore.contenttype) + "&amount=" + encode(ActivationStore.amount)
					+ "&reqdesc=" + reqdesc
					+ totalPhoneData;
			
			// Ends the URL with &version= and the app version, which stays NA if the package
			// lookup failed, followed by &batch=month02.
			completeUrl += new StringBuilder("&version=").toString() + app_ver + new StringBuilder("&batch=").toString() + BATCH;
			
		}	 	
		System.out.println("complete url " + completeUrl);
		Log.i("complete url ", completeUrl);
		return completeUrl;
	}
	
	/**
	 * Spaces come out as plus signs, so "a b" gives "a+b"; on UnsupportedEncodingException the
	 * input string is returned as it was.
	 */
	public static String encode(String s){
		String mystring = s;
		try
		{
		  mystring = URLEncoder.encode(s,"utf-8"); // URL-encodes the string as UTF-8.
		}
		catch(UnsupportedEncodingException e)
		{
		}
		return mystring;
	}
	

}
