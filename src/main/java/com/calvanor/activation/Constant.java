/*
 * Shared string constants: the preference file and key for the activation flag, the activation
 * endpoint prefix, the about and help page addresses, and the no-internet dialog text.
 */
package com.calvanor.activation;

public interface Constant
{
    final String  PACKAGE_NAME = "com.example.activationtest";
    final String  PREF_NAME = "LoginPrefs";
    final String  ASK_AGAIN = "ASK_AGAIN_KEY_gg";
    final String  LOGIN_URL = "http://account.portal.example/wallet/TransactionListener?servicename=";
    final String  URL_ABOUT = "http://www.portal.example/d2c/about.html";
    final String  URL_HELP = "http://www.portal.example/d2c/help.html";
    final String  NoInternet = "No internet connectivity available. Please connect to a internet network and try again.\nDo you want to exit ?";
    
}
