/*
 * Builds and posts a status-bar notification for a push campaign, then records an analytics event
 * for it. Tapping opens a view intent that carries the title and message as extras, and the
 * campaign ID's hash is both the PendingIntent request code and the notification id. The style
 * depends on whether a bitmap was given and on the description's length; on Android O and later a
 * high-importance channel is created first.
 */
package com.solbenor.gcm.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solbenor.gcm.App;
import com.solbenor.gcm.R;

public class NotificationHelper {

    public static final String TAG = "f";

    public static void showNotification(String campaignID,
                                        long createTimestamp,
                                        String category,
                                        String description,
                                        String image,
                                        Bitmap bitmap) {
        Context mContext = App.Companion.get();
        // Fallback link used when no image string is given; otherwise the image string itself
        // becomes the URI that a tap opens.
        String mUri = "foodflyios://home";
        if (!TextUtils.isEmpty(image)) {
            mUri = image;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUri));
        intent.putExtra("Extra_Push", true);
        intent.putExtra("Extra_Push_Title", category);
        intent.putExtra("Extra_Push_Message", description);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same request code, so a
        // repeated campaign carries the new extras; campaignID must be non-null or hashCode
        // throws.
        PendingIntent pi = PendingIntent.getActivity(mContext,
                campaignID.hashCode(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder mBuilder = null;
        // If the builder cannot be created, no notification is posted, but the analytics event
        // below is still sent.
        try {
            mBuilder = new Notification.Builder(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mBuilder != null && mNotifyMgr != null) {
            mBuilder.setSmallIcon(R.mipmap.ic_notification);
            mBuilder.setTicker(category);
            mBuilder.setWhen(createTimestamp);
            mBuilder.setContentTitle(category);
            mBuilder.setContentText(description);
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            mBuilder.setContentIntent(pi);
            mBuilder.setAutoCancel(true);
            mBuilder.setVibrate(new long[]{200, 300, 200, 300, 200, 300});
            mBuilder.setPriority(Notification.PRIORITY_MAX);

            if (bitmap != null) {
                Notification.BigPictureStyle mBigPictureStyle = new Notification.BigPictureStyle(mBuilder);
                mBigPictureStyle.bigPicture(bitmap);
                mBigPictureStyle.setBigContentTitle(category);
                mBigPictureStyle.setSummaryText(description);
                mBuilder.setStyle(mBigPictureStyle);
            } else {
                // With no bitmap, only descriptions over 15 characters get the expandable text
                // style: a 16-character message expands, while a 15-character one keeps the plain
                // layout. The description must be non-null here.
                if (description.length() > 15) {
                    Notification.BigTextStyle mBigTextStyle = new Notification.BigTextStyle(mBuilder);
                    mBigTextStyle.setBigContentTitle(category);
                    mBigTextStyle.bigText(description);
                    mBuilder.setStyle(mBigTextStyle);
                }
            }
            // From Android O a notification needs a channel; its id is the package name, matching
            // setChannelId, and creating it again on each call leaves an existing channel's
            // importance unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setBadgeIconType(R.mipmap.ic_notification);
                mBuilder.setChannelId(mContext.getPackageName());
                mBuilder.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

                NotificationChannel mChannel =
                        new NotificationChannel(mContext.getPackageName(),
                                mContext.getString(R.string.app_name),
                                NotificationManager.IMPORTANCE_HIGH);
                mNotifyMgr.createNotificationChannel(mChannel);
            }
            // Uses the same hash as the request code, so a second push for the same campaign
            // replaces the first notification instead of stacking.
            mNotifyMgr.notify(campaignID.hashCode(), mBuilder.build());
        }
        String category2 = mContext.getString(R.string.event_view_category_push);
        String action2 = mContext.getString(R.string.event_view_action_push_status_bar);
        // The label joins title and message with a bar, e.g. "Sale|Half price today".
        String label2 = category + "|" + description;
        AnalyticsLogger.Companion.getInstance().sendEventView(category2, action2, label2);
    }
}
