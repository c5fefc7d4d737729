/*
 * Exercises MemberLoginDaoImpl.postMemberLogin with this test's url, username, password and
 * handler on a separate thread. The test method only starts that thread and asserts nothing.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.MemberLoginDaoImpl;
import com.talvolix.app.util.MyPath;

public class MemberLoginTest extends AndroidTestCase {

    private String url = MyPath.memberLogin + "a";
    private String username = "";
    private String mobile = "";
    private String email = "";
    private String password = "";
    private Context context;
    private Handler handler;

    public MemberLoginTest() {

    }

    public void testMemberLogin() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            MemberLoginDaoImpl impl = new MemberLoginDaoImpl();
            // mContext is the context inherited from AndroidTestCase, not this class's own context
            // field; mobile and email are not passed.
            impl.postMemberLogin(mContext, url, username, password, handler);
        }
    }
}
