/*
 * Exercises FavoriteAddDaoImpl.postFavoriteAdd by calling it with this test's url, tid, context
 * and handler fields on a separate thread. The test method only starts that thread and asserts
 * nothing.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.FavoriteAddDaoImpl;
import com.talvolix.app.util.MyPath;

public class FavoriteAddTest extends AndroidTestCase {

    private String url = MyPath.favoriteAdd + "a";
    private String tid = "";
    private Context context;
    private Handler handler;

    public FavoriteAddTest() {
    }

    public void testFavoriteAdd() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            FavoriteAddDaoImpl impl = new FavoriteAddDaoImpl();
            // The DAO call runs on TestThread, not on the test method's thread.
            impl.postFavoriteAdd(context, url, tid, handler);
        }
    }
}
