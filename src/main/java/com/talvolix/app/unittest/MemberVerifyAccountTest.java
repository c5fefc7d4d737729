/*
 * Exercises MemberVerifyAccountDaoImpl.getMemberVerifyAccount by calling it with this test's url,
 * uid, context and handler fields on a separate thread. The test method only starts that thread
 * and asserts nothing.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.MemberVerifyAccountDaoImpl;
import com.talvolix.app.util.MyPath;

public class MemberVerifyAccountTest extends AndroidTestCase {
    private String url = MyPath.memberVerifyAccount + "a";
    private String uid = "";
    private Context context;
    private Handler handler;


    public MemberVerifyAccountTest() {

    }

    public void testMemberVerifyAccount() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            MemberVerifyAccountDaoImpl impl = new MemberVerifyAccountDaoImpl();
            // The DAO call runs on TestThread, not on the test method's thread.
            impl.getMemberVerifyAccount(context, url, uid, handler);
        }
    }
}
