// Stand-in for the Kakao SDK's AuthType (not served): how Session.open signs in.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK, KAKAO_ACCOUNT, KAKAO_LOGIN_ALL
}
