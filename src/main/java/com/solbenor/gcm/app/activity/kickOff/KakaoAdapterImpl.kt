package com.solbenor.gcm.app.activity.kickOff

import com.kakao.auth.IApplicationConfig
import com.kakao.auth.KakaoAdapter
import com.solbenor.gcm.App

/**
 * The app's settings for the Kakao SDK, handed to KakaoSDK.init when App starts.
 */
class KakaoAdapterImpl : KakaoAdapter() {
    /**
     * The SDK gets its application context from App.get() through this config.
     */
    override fun getApplicationConfig() = IApplicationConfig { App.get() }
}
