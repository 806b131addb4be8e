// Stand-in for the Kakao SDK's KakaoException (not served): why a Kakao session did not open.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) {
        super(message);
    }
}
