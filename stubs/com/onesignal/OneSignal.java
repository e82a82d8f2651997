// Stand-in for the OneSignal push SDK: keeps the opened-handler and delivers notification opens to it.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static final class Builder {
        final Context context;
        NotificationOpenedHandler openedHandler;
        boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        /** Finishes init: from now on notification opens go to the handler. */
        public void init() {
            current = this;
        }
    }

    private static Builder current;

    private OneSignal() {}

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * A delivered notification was opened by the user; its additional data reaches the handler
     * set through startInit(...). Returns false when no handler is set.
     */
    public static boolean handleNotificationOpen(JSONObject data) {
        Builder b = current;
        if (b == null || b.openedHandler == null) return false;
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.additionalData = data;
        OSNotification notification = new OSNotification();
        notification.payload = payload;
        OSNotificationAction action = new OSNotificationAction();
        action.type = OSNotificationAction.ActionType.Opened;
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification;
        result.action = action;
        b.openedHandler.notificationOpened(result);
        return true;
    }
}
