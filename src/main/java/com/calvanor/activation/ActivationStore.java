/*
 * Keeps the content and plan fields sent with activation requests in static fields, and stores the
 * activation flag in shared preferences so it survives restarts.
 */
package com.calvanor.activation;

import android.content.Context;
import android.content.SharedPreferences;

public class ActivationStore {

	/**
	 * Every field but contentid defaults to NA; contentid stays empty until setContentId runs, and
	 * Util reads these values only when it first builds its cached URL.
	 */
	static String planid = "NA", amount = "NA", planname = "NA", contentid = "",
			contentname = "NA", contenttypeid = "NA", contenttype = "NA",
			contentcategoryid = "NA", catname = "NA";

	public static boolean isActive(Context context)
	{
		
		SharedPreferences sf = context.getApplicationContext()
				.getSharedPreferences(Constant.PREF_NAME, 0);
		boolean val = sf.getBoolean(Constant.ASK_AGAIN, false);
		return val;
		
	}

	public static void setActive(Context context)
	{
		SharedPreferences sf = context.getApplicationContext()
				.getSharedPreferences(Constant.PREF_NAME, 0);
		SharedPreferences.Editor editor = sf.edit();
		editor.putBoolean(Constant.ASK_AGAIN, true);
		editor.commit();
	}
	
	/**
	 * Set Content Id
	 * @param contentId :  Content id provided by client application.
	 * @throws Exception : Throws IllegalArgumentException if it is null or blank.
	 */
	public static void setContentId(final String contentId) throws  Exception
	{
		if(contentId==null||contentId.equals("")){
			throw new IllegalArgumentException("Content Id Should not be null or blank.");
		}
		contentid = contentId;
		
	}
}
