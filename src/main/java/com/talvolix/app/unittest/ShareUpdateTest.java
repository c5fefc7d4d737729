/*
 * Exercises ShareUpdateDaoImpl.postShareUpdate by calling it with this test's url, tid, type,
 * context and handler fields on a separate thread. The test method only starts that thread and
 * makes no assertion.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.ShareUpdateDaoImpl;
import com.talvolix.app.util.MyPath;

public class ShareUpdateTest extends AndroidTestCase {
    private String url = MyPath.shareUpdate + "a";
    private String tid = "";
    private String type = "";
    private Context context;
    private Handler handler;

    public ShareUpdateTest() {

    }

    public void testShareUpdate() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            ShareUpdateDaoImpl impl = new ShareUpdateDaoImpl();
            // The DAO call runs on TestThread, not on the test method's thread.
            impl.postShareUpdate(context, url, tid, type, handler);
        }
    }

}
