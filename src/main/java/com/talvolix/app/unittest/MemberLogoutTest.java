/*
 * Exercises MemberLogoutDaoImpl.getMemberLogout with this test's url and handler on a separate
 * thread. The test method only starts that thread and makes no assertion.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.MemberLogoutDaoImpl;
import com.talvolix.app.util.MyPath;

public class MemberLogoutTest extends AndroidTestCase {

    private String url = MyPath.memberLogout + "a";
    private String uid;
    private Context context;
    private Handler handler;

    public MemberLogoutTest() {

    }

    public void testMemberLogout() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            MemberLogoutDaoImpl impl = new MemberLogoutDaoImpl();
            // mContext is the context inherited from AndroidTestCase, not this class's own context
            // field.
            impl.getMemberLogout(mContext, url, handler);
        }
    }
}
