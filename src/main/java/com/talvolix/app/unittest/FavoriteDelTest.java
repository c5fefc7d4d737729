/*
 * Exercises FavoriteDelDaoImpl.postFavoriteDel by calling it with this test's url, tid, context
 * and handler fields on a separate thread. The test method only starts that thread and asserts
 * nothing.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.FavoriteDelDaoImpl;
import com.talvolix.app.util.MyPath;

public class FavoriteDelTest extends AndroidTestCase {
    private String url = MyPath.favoriteDel + "a";
    private String tid = "";
    private Context context;
    private Handler handler;

    public FavoriteDelTest() {

    }

    public void testFavoriteDel() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            FavoriteDelDaoImpl impl = new FavoriteDelDaoImpl();
            // The DAO call runs on TestThread, not on the test method's thread.
            impl.postFavoriteDel(context, url, tid, handler);
        }
    }
}
