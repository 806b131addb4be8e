// Stand-in for the Kakao SDK's ISessionCallback (not served): told when Session.open ends.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
