// Stand-in for the Kakao SDK's KakaoAdapter (not served): what the app hands to KakaoSDK.init.
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
