/*
 * Holds the server base URL, the two endpoint paths that ApiRest posts to, and string keys for
 * update, counter and ad settings. Each key constant holds its own name as its value.
 */
package com.calridor.guidehdfree2021.adutils;

public class Constant {
    /**
     * BASE_URL is not final, so code can point the calls at another server at run time; the
     * relative paths below resolve against it only while it keeps its trailing slash.
     */
    public static String BASE_URL = "http://localhost:1337/api/"; // the settings replacement on this machine (stubs/settings-server.js)

    public static final String SETTING = "settings";
    public static final String ADS_SETTING = "ads_settings";

    public static final String FORCEFULLY_UPDATE = "FORCEFULLY_UPDATE";
    public static final String FORCEFULLY_UPDATE_PKG = "FORCEFULLY_UPDATE_PKG";


    public static final String COUNTER = "COUNTER";

    //Ads Manage
    public static final String IS_GOOGLE_AD = "IS_GOOGLE_AD";
    public static final String IS_STARTAPP_AD = "IS_STARTAPP_AD";
    public static final String IS_APP_AD_LINK = "IS_APP_AD_LINK";
    public static final String IS_FACEBOOK_AD = "IS_FACEBOOK_AD";

    public static final String APP_ADS_LINK = "APP_ADS_LINK";

    public static final String GOOGLE_BANNER = "GOOGLE_BANNER";
    public static final String GOOGLE_INT = "GOOGLE_INT";
    public static final String GOOGLE_NATIVE = "GOOGLE_NATIVE";
    public static final String GOOGLE_REWORD = "GOOGLE_REWORD";

    public static final String FACEBOOK_BANNER = "FACEBOOK_BANNER";
    public static final String FACEBOOK_INT = "FACEBOOK_INT";
    public static final String FACEBOOK_NATIVE = "FACEBOOK_NATIVE";
    public static final String FACEBOOK_REWORD = "FACEBOOK_REWORD";

}
