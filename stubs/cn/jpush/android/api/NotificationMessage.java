// Stand-in for the JPush Android client (cn.jpush.android), which the registry doesn't serve.
// Here: a notification as handed to onNotifyMessageOpened; the app reads its extras JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
