// Stand-in for androidx.core's NotificationCompat, with the members the app's inlined
// notification code uses: the app sets the Builder's fields and build() makes a framework
// Notification from them on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

public class NotificationCompat {

    /** The notification's extras. */
    public static Bundle getExtras(Notification notification) {
        return notification.extras;
    }

    /**
     * Unlike AndroidX's Builder, this stub has no setters except setStyle, so callers assign the
     * public fields directly.
     */
    public static class Builder {

        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public Context mContext;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public Bitmap mLargeIcon;
        /** Notification.PRIORITY_*. */
        public int mPriority;
        public BigTextStyle mStyle;
        public String mCategory;
        public int mColor;
        /** Lock-screen visibility. */
        public int mVisibility;
        /** Holds icon, defaults, flags, sound and vibration set directly by the app. */
        public Notification mNotification = new Notification();

        private final String channelId;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
            mNotification.audioStreamType = Notification.STREAM_DEFAULT;
        }

        /** Cuts a text to the length a notification keeps. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setStyle(BigTextStyle style) {
            if (mStyle != style) {
                mStyle = style;
                if (style != null) {
                    style.mBuilder = this;
                }
            }
            return this;
        }

        /**
         * build() copies only the fields shown onto a framework Notification.Builder, while
         * AndroidX's build() also carries extras, actions and other settings this stub lacks.
         */
        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(mContext, channelId) : new Notification.Builder(mContext);
            builder.setWhen(mNotification.when)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setLargeIcon(mLargeIcon)
                    .setPriority(mPriority)
                    .setCategory(mCategory)
                    .setColor(mColor)
                    .setVisibility(mVisibility)
                    .setDefaults(mNotification.defaults)
                    .setVibrate(mNotification.vibrate);
            if (mNotification.audioAttributes != null) {
                builder.setSound(mNotification.sound, mNotification.audioAttributes);
            } else {
                builder.setSound(mNotification.sound, mNotification.audioStreamType);
            }
            if (mStyle != null) {
                Notification.BigTextStyle style = new Notification.BigTextStyle(builder)
                        .setBigContentTitle(mStyle.mBigContentTitle)
                        .bigText(mStyle.mBigText);
                if (mStyle.mSummaryTextSet) {
                    style.setSummaryText(mStyle.mSummaryText);
                }
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }

    /**
     * Unlike AndroidX's BigTextStyle, this stub has no setters and no constructor taking a
     * builder, so its fields are set directly.
     */
    public static class BigTextStyle {

        /** The builder this style belongs to. */
        public Builder mBuilder;
        public CharSequence mBigContentTitle;
        /** Shown when mSummaryTextSet is set. */
        public CharSequence mSummaryText;
        public boolean mSummaryTextSet;
        public CharSequence mBigText;
    }
}
