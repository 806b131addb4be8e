/*
 * Registers the device's push token with the push server and keeps that registration current.
 * register checks its inputs and saves the credentials, then compares the incoming token, app key,
 * timezone, country, SDK and version values with those cached in the default SharedPreferences.
 * From that comparison it chooses a new registration (setDevice), an update (chgDeviceToken), or
 * only a connection notice. Successful responses cache the values again and also write XML info
 * through SPUtility, which is what the next register call compares against. enablePush toggles
 * push reception on the server and caches ENABLE, which BelnoVexGcmListener reads before
 * delivering messages. Results reach the caller through NetworkUtility.ObjectListener; problems
 * caught locally report codes 901 to 904.
 */
package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * GCMDeviceRegistration
 * 디바이스 등록 , 변경 , 서버 API 호출 관련
 */
public class GCMDeviceRegistration {
    private Context context;
    private SPUtility spUtility;
    /**
     * Default shared preferences holding the cached registration state (IDX, TOKEN, APPKEY,
     * TIMEZONE, COUNTRY_CD, FINGER_SDK_INT, VERSION_CODE, VERSION_NAME, SDK, ENABLE).
     */
    private SharedPreferences prefs;

    /**
     * 생성자
     *
     * @param context 컨택스트
     */
    protected GCMDeviceRegistration(Context context) {
        this.context = context;
        spUtility = SPUtility.getInstance(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only logs the outcome and never reaches the caller's listener. It runs after a new
     * registration, and after an update only when isActive is true.
     */
    private void sendInstallApp(int countryCd) { // 앱 설치 정보 전송 API
        final HashMap<String, Object> param = new HashMap<>();
        param.put("appid", GCMConstants.getPushAppId(context));
        param.put("appkey", GCMConstants.getPushAppSecretKey(context));
        param.put("device_type", "A");
        param.put("country", countryCd);


        NetworkUtility networkUtility = new NetworkUtility(context);
        networkUtility.requestInstallApp(GCMConstants.setInstallAppUrl, param, new NetworkUtility.ObjectListener() {

            @Override
            public void onError(String code, String message) {
                GCMConstants.showLog("setInstallApp onError code ::: " + code + "\nmsg ::: " + message);
            }

            @Override
            public void onComplete(String code, String message, JSONObject data) {
                GCMConstants.showLog("setInstallApp onComplete code ::: " + code + "\nmsg ::: " + message);
            }
        });
    }

    /**
     * The timezone sent comes from SPUtility.getTimezone(), while the timezone argument is what
     * gets cached and later compared by register.
     */
    private void registerDevice(final String v, final int vn, final String sdk, final int timezone, final int countryCd, final String sdkInt, final NetworkUtility.ObjectListener listener) {
        final HashMap<String, Object> param = new HashMap<>();

        param.put("appid", GCMConstants.getPushAppId(context));
        param.put("appkey", GCMConstants.getPushAppSecretKey(context));
        param.put("device", GCMConstants.getProjectToken(context));
        param.put("device_type", "A");
        param.put("appver", v);
        param.put("appintver", vn);
        param.put("osver", sdk);
        param.put("sdkver", sdkInt);
        param.put("timezone", SPUtility.getTimezone());
        param.put("country", countryCd);

        NetworkUtility networkUtility = new NetworkUtility(context);
        networkUtility.requestSetDevice(GCMConstants.setDeviceUrl, param, new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onComplete(String code, String message, String idx) {
                // Code 504 is handled like success, so the returned idx is still cached. Removing
                // ENABLE, AD_ENABLE and IDENTITY resets per-device settings. With no ENABLE key,
                // the listener treats push as on and enablePush always calls the server.
                if (code.equals("200") || code.equals("201") || code.equals("504")) {
                    putValue("IDX", idx);
                    putValue("TOKEN", GCMConstants.getProjectToken(context));
                    putValue("APPKEY", GCMConstants.getPushAppId(context));
                    putValue("TIMEZONE", timezone);
                    putValue("COUNTRY_CD", countryCd);
                    putValue("FINGER_SDK_INT", sdkInt);
                    putValue("VERSION_CODE", vn);
                    putValue("VERSION_NAME", v);
                    putValue("SDK", sdk);

                    removePref("ENABLE");
                    removePref("AD_ENABLE");
                    removePref("IDENTITY");

                    sendInstallApp(countryCd);

                    spUtility.saveXmlInfo(context, GCMConstants.getPushAppId(context), idx, GCMConstants.getProjectToken(context));

                }

                // The listener receives onComplete for every server code, including failures, and
                // always with null data, so callers must check the code.
                if (listener != null) {
                    listener.onComplete(code, message, null);
                }
            }
        });
    }

    /**
     * Sends a token or metadata change for an already known device. isActive is true only from
     * register's XML-restore branch; it then adds active=A and later sends install info.
     */
    private void updateDevice(final String v, final int vn, final String sdk, final int timezone, final int countryCd, final String sdkInt, final boolean isActive, final NetworkUtility.ObjectListener listener) {
        final String appKey = GCMConstants.getPushAppId(context);
        final String secretKey = GCMConstants.getPushAppSecretKey(context);
        final String token = GCMConstants.getProjectToken(context);
        // Prefers the cached IDX. When prefs lack it, as in the XML-restore branch, the index
        // comes from the XML info stored under the app key.
        final String idx = prefs.getString("IDX", spUtility.getXmlValue(context, appKey, "IDX", 4));
        GCMConstants.showLog(appKey);
        GCMConstants.showLog(secretKey);
        GCMConstants.showLog(token);
        GCMConstants.showLog(idx);
        final HashMap<String, Object> param = new HashMap<>();
        param.put("appid", appKey);
        param.put("appkey", secretKey);
        param.put("device", token);
        param.put("token_idx", idx);
        param.put("appver", v);
        param.put("appintver", vn);
        param.put("osver", sdk);
        param.put("sdkver", sdkInt);
        param.put("device_type", "A");
        param.put("timezone", timezone);
        param.put("country", countryCd);

        if (isActive) {
            param.put("active", "A");
        }

        NetworkUtility networkUtility = new NetworkUtility(context);
        networkUtility.requestChangeDeviceToken(GCMConstants.chgDeviceTokenUrl, param, new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onError(String code, String message) {
                // A 404 makes the method drop the cached identity and the XML info and fall back
                // to registerDevice with the same listener. The caller therefore receives
                // registerDevice's result instead of this error.
                if (code.equals("404")) {
                    spUtility.removeXmlInfo(context, appKey);
                    removePref("IDX");
                    removePref("TOKEN");
                    removePref("APPKEY");

                    registerDevice(v, vn, sdk, timezone, countryCd, sdkInt, listener);
                } else if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onComplete(String code, String message, String resultIdx) {
                if (code.equals("200") || code.equals("201")) {
                    // The IDX cached is the one sent in the request, not resultIdx from the
                    // response.
                    putValue("IDX", idx);
                    putValue("TOKEN", token);
                    putValue("APPKEY", appKey);
                    putValue("TIMEZONE", timezone);
                    putValue("COUNTRY_CD", countryCd);
                    putValue("FINGER_SDK_INT", sdkInt);
                    putValue("VERSION_CODE", vn);
                    putValue("VERSION_NAME", v);
                    putValue("SDK", sdk);

                    spUtility.saveXmlInfo(context, appKey, idx, token);
                    if (isActive) {
                        sendInstallApp(countryCd);
                    }
                }

                if (listener != null) {
                    listener.onComplete(code, message, null);
                }
            }
        });
    }

    /**
     * Maps enabled to active=A and disabled to active=D, for the device identified by the cached
     * IDX.
     */
    private void setPushEnabled(final boolean enabled, final NetworkUtility.ObjectListener listener) {
        final HashMap<String, Object> param = new HashMap<>();
        param.put("appid", GCMConstants.getPushAppId(context));
        param.put("appkey", GCMConstants.getPushAppSecretKey(context));
        param.put("token_idx", GCMConstants.getDeviceIDX(context));
        param.put("device_type", "A");
        String action = "";

        if (enabled) {
            action = "A";
        } else {
            action = "D";
        }

        param.put("active", action);

        NetworkUtility networkUtility = new NetworkUtility(context);
        networkUtility.requestSetPushEnable(GCMConstants.setBePushUrl, param, new NetworkUtility.ObjectListener() {

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onComplete(String code, String message, JSONObject data) {
                // ENABLE is cached only on code 200. Other codes still reach listener.onComplete,
                // so the stored state and the server may differ until a later call.
                if (code.equals("200")) {
                    String pushEnableText = "푸시 수신 여부 : ";

                    if (enabled) {
                        pushEnableText += "true";
                    } else {
                        pushEnableText += "false";
                    }

                    GCMConstants.showLog(pushEnableText);
                    putValue("ENABLE", enabled);
                }

                if (listener != null) {
                    listener.onComplete(code, message, data);
                }
            }
        });
    }

    /**
     * Fails on null or whitespace-only input and reports the error only when the listener is an
     * ObjectListener. For example, appKey "  " triggers onError("904", ...) and returns false, so
     * the caller stops.
     */
    private boolean checkNotEmpty(String str, String code, String msg, Object listener) {
        if (str == null || str.trim().equals("")) {
            if (listener != null) {
                if (listener instanceof NetworkUtility.ObjectListener) {
                    ((NetworkUtility.ObjectListener) listener).onError(code, msg);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Sends the cached IDX to the server. The response is ignored in both callbacks, so failures
     * are silent.
     */
    private void sendBeConnected(int countryCd) { // Device 연결 API
        String idx = getString("IDX");
        final HashMap<String, Object> param = new HashMap<>();

        param.put("appid", GCMConstants.getPushAppId(context));
        param.put("appkey", GCMConstants.getPushAppSecretKey(context));
        param.put("token_idx", idx);
        param.put("device_type", "A");
        param.put("country", countryCd);

        NetworkUtility networkUtility = new NetworkUtility(context);
        networkUtility.requestBeConnected(GCMConstants.beConnectedUrl, param, new NetworkUtility.ObjectListener() {

            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void onComplete(String code, String message, JSONObject data) {

            }
        });
    }

    /**
     * Works only for keys stored as ints; putValue stores Integer values with putInt, which keeps
     * TIMEZONE, COUNTRY_CD and VERSION_CODE readable here.
     */
    protected final int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    protected final String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * A null or blank key, or a null value, is ignored. A value that is neither Integer nor
     * Boolean is cast to String, so any other type throws ClassCastException. commit writes
     * synchronously before returning.
     */
    protected final void putValue(String key, Object value) {
        if (key != null && !key.trim().equals("")) {
            if (value != null) {
                SharedPreferences.Editor editor = null;
                if (value instanceof Integer) {
                    editor = prefs.edit().putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Boolean) {
                    editor = prefs.edit().putBoolean(key, ((Boolean) value).booleanValue());
                } else {
                    editor = prefs.edit().putString(key, (String) value);
                }
                editor.commit();
            }
        }
    }

    /**
     * 디바이스에 정보 등록 메서드
     *
     * @param appKey     고객사 앱키
     * @param appSecret  고객사 시크릿 키
     * @param projectId  프로젝트 아이디
     * @param appToken   디바이스 토큰
     * @param v          앱 버전 명
     * @param vn         앱 버전 코드
     * @param sdk        디바이스 SDK
     * @param timezone   디바이스 타임존
     * @param listener   디바이스 정보 등록 결과 리스너
     */
    protected void register(final String appKey, final String appSecret, final String projectId, final String appToken, final String v, final int vn, final String sdk, final int timezone, NetworkUtility.ObjectListener listener) {
        // Checks run in order 904, 903, 902, 901, so only the first missing value is reported.
        if (!checkNotEmpty(appKey, "904", "AppKey 정보가 없거나 잘못되었습니다.", listener)) return;
        if (!checkNotEmpty(appSecret, "903", "AppSecretKey 정보가 없거나 잘못되었습니다.", listener)) return;
        if (!checkNotEmpty(projectId, "902", "구글 프로젝트 아이디 정보가 없거나 잘못되었습니다.", listener)) return;
        if (!checkNotEmpty(appToken, "901", "Push 토큰 정보가 없거나 잘못되었습니다.", listener)) return;
        spUtility.initialize(context);
        GCMConstants.saveProjectToken(context, appToken);
        GCMConstants.saveProjectId(context, projectId);
        GCMConstants.saveAppKey(context, appKey);
        GCMConstants.saveAppSecret(context, appSecret);
        GCMConstants.showLog("register contains idx : " + prefs.contains("IDX"));
        GCMConstants.showLog("register idx : " + getString("IDX"));
        GCMConstants.showLog("register appkey : " + getString("APPKEY"));
        GCMConstants.showLog("register token : " + getString("TOKEN"));
        GCMConstants.showLog("register package name : " + spUtility.getPackageName(context));
        GCMConstants.showLog("register xml package name : " + spUtility.getXmlValue(context, appKey, "PACKAGE", 2));
        GCMConstants.showLog("register xml appkey : " + spUtility.getXmlValue(context, appKey, "APP", 3));
        GCMConstants.showLog("register xml idx : " + spUtility.getXmlValue(context, spUtility.getXmlValue(context, appKey, "APP", 3), "IDX", 4));
        int countryCd = SPUtility.getCountryCode();
        String sdkInt = GCMConstants.getSdkInt();
        boolean isActive = true;
        boolean needToUpdate;
        // Same token and app key: the cached extras decide. Each comparison applies only if its
        // key is cached, so an absent TIMEZONE never forces an update. For example, cached
        // TIMEZONE 9 with a new timezone of 0 leads to an update with isActive false.
        if (appToken.equals(getString("TOKEN")) && appKey.equals(getString("APPKEY"))) { // 푸시 토큰과 앱키가 변경되지 않음
            if ((prefs.contains("TIMEZONE") && timezone != getInt("TIMEZONE", -1)) || (prefs.contains("COUNTRY_CD") && countryCd != getInt("COUNTRY_CD", -1))
                    || (prefs.contains("FINGER_SDK_INT") && !sdkInt.equals(getString("FINGER_SDK_INT")))) { // 타임존 / 국가코드 / SDK 버전이 변경되었으면 update
                needToUpdate = true;
                isActive = false;
            } else if (prefs.contains("VERSION_NAME") && !v.equals(getString("VERSION_NAME"))) { // 앱 버전명 변경
                needToUpdate = true;
                isActive = false;
            } else if (prefs.contains("VERSION_CODE") && vn != getInt("VERSION_CODE", -1)) { // 버전 코드 변경
                needToUpdate = true;
                isActive = false;
            } else if (prefs.contains("SDK") && !sdk.equals(getString("SDK"))) { // SDK 버전 변경
                needToUpdate = true;
                isActive = false;
            } else {
                // When nothing changed, the XML info is refreshed and the listener gets
                // onError("504", ...) as the already-registered signal. Only a connection notice
                // is then sent to the server.
                needToUpdate = false; //아무것도 변경되지 않음
                spUtility.saveXmlInfo(context, appKey, spUtility.getString("IDX"), appToken);
                if (listener != null) {
                    listener.onError("504", "이미 등록된 토큰입니다.");
                }
                sendBeConnected(countryCd);
                return;
            }
        } else if (prefs.contains("IDX") && appKey.equals(getString("APPKEY")) && !appToken.equals(getString("TOKEN"))) { // 최초 가입은 했지만 앱키의 변경이 없는데 푸시 토큰이 변경됨
            needToUpdate = true;
            GCMConstants.showLog("change token");
            GCMConstants.showLog(prefs.contains("IDX") + "");
            GCMConstants.showLog(getString("IDX"));
            GCMConstants.showLog(getString("APPKEY"));
            isActive = false;
        } else if (spUtility.getPackageName(context).equals(spUtility.getXmlValue(context, appKey, "PACKAGE", 2)) && appKey.equals(spUtility.getXmlValue(context, appKey, "APP", 3))) {
            GCMConstants.showLog("xml chg");
            needToUpdate = true;
        } else { // 저장된 패키지명 또는 앱키가 다르면 디바이스 신규 등록
            // No usable cached or XML registration exists, so the device is registered as new.
            GCMConstants.showLog("set device");
            registerDevice(v, vn, sdk, timezone, countryCd, sdkInt, listener);
            return;
        }

        if (needToUpdate) {
            updateDevice(v, vn, sdk, timezone, countryCd, sdkInt, isActive, listener);
        }
    }

    /**
     * 푸시 수신 여부 설정 메서드
     *
     * @param appKey    고객사 앱키
     * @param appSecret 고객사 시크릿 키
     * @param projectId 프로젝트 아이디
     * @param enabled   푸시 활성화 여부
     * @param listener  디바이스 푸시 활성화 여부 변경 결과 리스너
     */
    protected void enablePush(String appKey, String appSecret, String projectId, final boolean enabled, final NetworkUtility.ObjectListener listener) {
        if (!checkNotEmpty(appKey, "904", "AppKey 정보가 없거나 잘못되었습니다.", listener)) return;
        if (!checkNotEmpty(appSecret, "903", "AppSecretKey 정보가 없거나 잘못되었습니다.", listener)) return;
        if (!checkNotEmpty(projectId, "902", "구글 프로젝트 아이디 정보가 없거나 잘못되었습니다.", listener)) return;

        GCMConstants.saveProjectId(context, projectId);
        GCMConstants.saveAppKey(context, appKey);
        GCMConstants.saveAppSecret(context, appSecret);
        // If the cached ENABLE already equals the request, the listener gets onError("201", ...)
        // and no request is sent. Without a cached ENABLE, for example right after registerDevice,
        // the server is always called.
        if (prefs.contains("ENABLE") && enabled == getBoolean("ENABLE", false)) {
            if (listener != null) {
                listener.onError("201", "이미 등록되어 있습니다.");
            }
        } else {
            setPushEnabled(enabled, listener);
        }
    }

    protected final boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Removes the key synchronously with commit, so a later contains check on the same prefs sees
     * the removal.
     */
    protected final void removePref(String key) {
        prefs.edit().remove(key).commit();
        GCMConstants.showLog("saving pref " + prefs.contains(key));
    }
}
