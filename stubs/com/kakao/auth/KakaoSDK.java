// Stand-in for the Kakao SDK's entry point (not served; Kakao sign-in is not rebuilt): init keeps
// the app's adapter.
package com.kakao.auth;

public final class KakaoSDK {
    private static KakaoAdapter adapter;

    private KakaoSDK() {
    }

    public static void init(KakaoAdapter kakaoAdapter) {
        adapter = kakaoAdapter;
    }
}
