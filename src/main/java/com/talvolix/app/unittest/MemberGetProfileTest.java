/*
 * Exercises MemberGetProfileDaoImpl.getMemberGetProfile by calling it with this test's url, uid,
 * context and handler fields on a separate thread. The test method only starts that thread and
 * makes no assertion.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.MemberGetProfileDaoImpl;
import com.talvolix.app.util.MyPath;

public class MemberGetProfileTest extends AndroidTestCase {
    private String url = MyPath.memberGetProfile + "a";
    private String uid = "";
    private Context context;
    private Handler handler;

    public MemberGetProfileTest() {

    }

    public void testMemberGetProfile() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            MemberGetProfileDaoImpl impl = new MemberGetProfileDaoImpl();
            // The DAO call runs on TestThread, not on the test method's thread.
            impl.getMemberGetProfile(context, url, uid, handler);
        }
    }
}
