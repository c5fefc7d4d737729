/*
 * Exercises FavoriteListDaoImpl.getFavoriteList for page 1 by calling it with this test's url,
 * context and handler fields on a separate thread. The test method only starts that thread and
 * asserts nothing.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.FavoriteListDaoImpl;
import com.talvolix.app.util.MyPath;

public class FavoriteListTest extends AndroidTestCase {
    private String url = MyPath.favoriteList + "a";
    private int page = 1;
    private Context context;
    private Handler handler;

    public FavoriteListTest() {

    }

    public void testFavoriteList() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            FavoriteListDaoImpl impl = new FavoriteListDaoImpl();
            // The DAO call runs on TestThread, not on the test method's thread.
            impl.getFavoriteList(context, url, page, handler);
        }
    }
}
