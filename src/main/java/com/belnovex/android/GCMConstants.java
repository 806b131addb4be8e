/*
 * Collects the push server endpoint URLs and static helpers that store and read the app key,
 * secret key, project id and push token through SPUtility, plus a reader for the device index.
 * Endpoints are built once, at class initialization, by concatenation in declaration order:
 * baseUrl first, then restUrl and beaconUrl, then each endpoint from one of those two prefixes.
 * Save methods and getters must use matching preference keys, because GCMDeviceRegistration saves
 * credentials here and reads them back when it builds request parameters.
 */
package com.belnovex.android;

import android.content.Context;

public class GCMConstants {
    /**
     * The final URL constants copy this value during class initialization, so assigning baseUrl
     * later leaves every endpoint unchanged.
     */
    protected static String baseUrl = com.solbenor.gcm.network.ServerSetting.url("https://api.push-service.example");
    /**
     * Sent as sdkver and cached as FINGER_SDK_INT after registration, so changing this value makes
     * the next register call send an update.
     */
    protected static String getSdkInt(){
        return "3103";
    }
    /**
     * For example, setDeviceUrl resolves to baseUrl + "/rest/v3/setDevice.jsp". The beacon
     * endpoints extend beaconUrl instead, giving baseUrl + "/rest/beacon/v1/getBeaconMsg.jsp".
     */
    protected static final String restUrl = baseUrl + "/rest/v3/";
    protected static final String beaconUrl = baseUrl + "/rest/beacon/v1/";
    protected static final String setDeviceUrl = restUrl + "setDevice.jsp";
    protected static final String chgDeviceTokenUrl = restUrl + "chgDeviceToken.jsp";
    @Deprecated
    protected static final String getPushListUrl = restUrl + "getPushList.jsp";
    @Deprecated
    protected static final String getPushListPageUrl = restUrl + "getPushListPage.jsp";
    protected static final String getPushContentUrl = restUrl + "getPushContent.jsp";
    protected static final String checkPushUrl = restUrl + "checkPush.jsp";
    protected static final String openAppUrl = restUrl + "openApp.jsp";
    protected static final String closeAppUrl = restUrl + "closeApp.jsp";
    protected static final String setBePushUrl = restUrl + "setBePush.jsp";
    protected static final String setBeAdPushUrl = restUrl + "setBeAdPush.jsp";
    protected static final String getDeviceInfoUrl = restUrl + "getDeviceInfo.jsp";
    @Deprecated
    protected static final String getPushImgUrl = restUrl + "getPushImg.jsp";
    protected static final String setTagUrl = restUrl + "setTag.jsp";
    protected static final String removeTagUrl = restUrl + "removeTag.jsp";
    protected static final String removeAllTagUrl = restUrl + "removeAllTag.jsp";
    protected static final String getTagListUrl = restUrl + "getTagList.jsp";
    protected static final String setIdentityUrl = restUrl + "setIdentity.jsp";
    protected static final String setIdentity4UniqUrl = restUrl + "setIdentity4Uniq.jsp";
    protected static final String removeIdentityUrl = restUrl + "removeIdentity.jsp";
    @Deprecated
    protected static final String getAppInfoUrl = restUrl + "getAppInfo.jsp";
    protected static final String getAppReportUrl = restUrl + "getAppReport.jsp";
    protected static final String setInstallAppUrl = restUrl + "setInstallApp.jsp";
    protected static final String beConnectedUrl = restUrl + "beConnected.jsp";
    protected static final String getBeaconMsgUrl = beaconUrl + "getBeaconMsg.jsp";
    protected static final String setBeaconUrl = beaconUrl + "setBeacon.jsp";
    protected static final String getBeaconListUrl = beaconUrl + "getBeaconList.jsp";
    protected static final String receivePushUrl = restUrl + "receivePush.jsp";

    private static boolean logEnabled = false;
    private static String logTag = "Notify Log TAB";

    /**
     * Stored under belnovex_project_id and read back by getProjectID. The other three save methods
     * pair with their getters the same way.
     */
    protected static void saveProjectId(Context context, String id){
        SPUtility spUtility = SPUtility.getInstance(context);
        spUtility.putString("belnovex_project_id", id);
    }

    protected static void saveProjectToken(Context context, String token){
        SPUtility spUtility = SPUtility.getInstance(context);
        spUtility.putString("belnovex_project_token", token);
    }

    protected static void saveAppKey(Context context, String key){
        SPUtility spUtility = SPUtility.getInstance(context);
        spUtility.putString("belnovex_app_key", key);
    }

    protected static void saveAppSecret(Context context, String key){
        SPUtility spUtility = SPUtility.getInstance(context);
        spUtility.putString("belnovex_app_secret", key);
    }

    /**
     * Returns the server-assigned device index stored under IDX, which setPushEnabled sends as
     * token_idx.
     */
    public static String getDeviceIDX(Context context){
        SPUtility spUtility = SPUtility.getInstance(context);
        return spUtility.getString("IDX");
    }

    public static String getProjectID(Context context){
        SPUtility spUtility = SPUtility.getInstance(context);
        return spUtility.getString("belnovex_project_id");
    }

    /**
     * Returns the push token that register saved; requests send it as the device parameter, and
     * register compares it with the cached TOKEN.
     */
    public static String getProjectToken(Context context){
        SPUtility spUtility = SPUtility.getInstance(context);
        return spUtility.getString("belnovex_project_token");
    }

    /**
     * Despite its name, returns the value saveAppKey stored. Requests send it as appid, while
     * getPushAppSecretKey supplies appkey.
     */
    public static String getPushAppId(Context context){
        SPUtility spUtility = SPUtility.getInstance(context);
        return spUtility.getString("belnovex_app_key");
    }

    public static String getPushAppSecretKey(Context context){
        SPUtility spUtility = SPUtility.getInstance(context);
        return spUtility.getString("belnovex_app_secret");
    }

    public static void showLog(String message){
        boolean enabled = logEnabled;
    }
}
