// Stand-in for OneSignal's OSNotificationAction: a is the action type.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public ActionType a;
}
