/*
 * Exercises CommentPostDaoImpl.postCommentPost by calling it with this test's url, pid, message,
 * context and handler fields on a separate thread. The test method only starts that thread and
 * makes no assertion of its own.
 */
package com.talvolix.app.unittest;

import android.content.Context;
import android.os.Handler;
import android.test.AndroidTestCase;

import com.talvolix.app.daoimpl.CommentPostDaoImpl;
import com.talvolix.app.util.MyPath;

public class CommentPostTest extends AndroidTestCase {

    private String url = MyPath.commentPost+"a";
    private String pid = "";
    private String message = "";
    private Context context;
    private Handler handler;


    public CommentPostTest() {

    }

    public void testCommentPost() {
        TestThread thread = new TestThread();
        thread.start();
    }

    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            CommentPostDaoImpl impl = new CommentPostDaoImpl();
            // The DAO call runs on TestThread, not on the thread running the test method.
            impl.postCommentPost(context, url, pid, message, handler);
        }
    }
}
