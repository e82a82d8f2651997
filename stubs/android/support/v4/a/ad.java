// Stand-in for NotificationCompat (short name ad); its Builder d_2 is built on android.app.Notification.Builder.
package android.support.v4.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class ad {
    public static class d_2 {
        static final String CHANNEL_ID = "downloads";
        private final Notification.Builder builder;

        public d_2(Context context) {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
                }
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
        }

        /** setSmallIcon */
        public d_2 a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentTitle */
        public d_2 a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText */
        public d_2 b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setOngoing */
        public d_2 b(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** setProgress */
        public d_2 a(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        /** build */
        public Notification a() {
            return builder.build();
        }
    }
}
