// Stand-in for OneSignal's OSNotification: d is its payload.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload d;
}
