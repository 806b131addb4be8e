/*
 * Receives GCM push messages and drops a message in either of two cases: push reception is
 * switched off in stored preferences, or its data.msgTag repeats the previous tag. Every other
 * message is forwarded to the subclass's onMessage, posted to the main thread with the application
 * context.
 */
package com.belnovex.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * GCM PUSH 수신 관련 중계기
 */
@Deprecated
public abstract class BelnoVexGcmListener extends GcmListenerService{

    /**
     * Static, so it is shared by every instance of the service. It holds only the latest tag, so
     * tags A, B, A deliver three messages while A, A delivers one.
     */
    private static String lastMsgTag = "";
    private final String msgTagKey = "data.msgTag";

    /**
     * Push Notification 수신시 메세지 받는 추상 메서드
     * @param context 컨택스트
     * @param bundle 메세지
     */
    public abstract void onMessage(Context context, Bundle bundle);


    @Override
    public void onMessageReceived(String from, final Bundle bundle) {
        GCMConstants.showLog("onMessageReceived called");
        SPUtility spUtility = SPUtility.getInstance(BelnoVexGcmListener.this);
        try{
            // A missing ENABLE key counts as enabled; only a stored false stops delivery.
            if(spUtility.contains("ENABLE")){
                if(!spUtility.getBoolean("ENABLE", false)) {
                    GCMConstants.showLog("push off");
                    return;
                }
            }

            // 같은 메세지 태그가 연속으로 오면 무시
            if(bundle.containsKey(msgTagKey)) {
                String compareTag = bundle.getString(msgTagKey);
                if(compareTag != null) {
                    if(lastMsgTag.equals(compareTag)) {
                        return;
                    }
                    lastMsgTag = bundle.getString(msgTagKey);
                }
            }

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onMessage(getApplicationContext(), bundle);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
