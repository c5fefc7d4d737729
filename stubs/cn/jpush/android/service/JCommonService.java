// Stand-in for the JPush Android client (cn.jpush.android), which the registry doesn't serve.
// Here: the SDK's long-running service, which has nothing to do without the SDK; it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
