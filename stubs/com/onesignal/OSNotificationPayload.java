// Stand-in for OneSignal's OSNotificationPayload: f is the additional data sent with it.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject f;
}
