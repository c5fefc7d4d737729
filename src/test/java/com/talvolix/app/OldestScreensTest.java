/*
 * Starts the oldest activities by intent through a shared Host and works them through their views.
 * The tests write and list a tip-off, send a comment and count it in the server's store, open a
 * phone book category, and store the font size. Text in the action bar is found with inBar, which
 * only accepts shown views that have an ancestor whose id name is action_bar. The same text
 * elsewhere in the window therefore does not count.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talvolix.app.activity.BrokeNewsActivity;
import com.talvolix.app.activity.ConvenienceTelphoneActivity;
import com.talvolix.app.activity.TelphoneActivity;
import com.talvolix.app.activity.FontSettingActivity;
import com.talvolix.app.activity.WriteBrokeNewsActivity;
import com.talvolix.app.activity.WriteCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The oldest screens started by intent: tip-offs, comments, phone book, font setting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldestScreensTest {

    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both write screens use the contentEditText and sendBtn ids, so this one helper drives
     * either; the 1500 ms wait covers the send request.
     */
    private void type(String text) {
        Host.find("contentEditText", EditText.class).setText(text);
        host.click("sendBtn");
        host.settle(1500);
    }

    private static boolean inBar(View view) {
        // Walks up from the view itself through its parents, stopping at the first parent that is
        // not a View, such as the window's root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if ("action_bar".equals(Host.idName(v))) return true;
        return false;
    }

    /** The shown view with this text in the action bar of the activity's window. */
    private static View inBar(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The first shown match under the bar wins; with none, the failure message carries
        // Host.dump() so the screen can be read.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> v.isShown() && inBar(v)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + text + " in the bar:\n" + Host.dump()));
    }

    @Test
    public void tipOffSentStoredAndListed() {
        Activity list = host.start(new Intent(app, BrokeNewsActivity.class));
        host.settle(300);
        inBar(list, "我要爆料");
        // The write button is looked up by the BAOLIAOID id constant and must also be shown inside
        // the bar.
        View writeButton = list.getWindow().getDecorView().findViewById(BrokeNewsActivity.BAOLIAOID);
        assertTrue(writeButton.isShown() && inBar(writeButton));
        writeButton.performClick();
        host.settle(300);
        Activity write = host.current();
        assertTrue(write instanceof WriteBrokeNewsActivity);

        type("");
        assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
        // 141 characters is one past the 140 allowed, the shortest text that is refused.
        type("x".repeat(141));
        assertEquals("输入内容不能超过140个字符！", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        type("路口积水严重");   // the server's <result>1</result> is taken as success
        assertTrue(write.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // The write screen's OK result is handed to the list with receiveResult, which runs the
        // list's result handling as a real return would.
        shadowOf(list).receiveResult(new Intent(app, WriteBrokeNewsActivity.class), Activity.RESULT_OK, null);
        host.settle(500);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.baoliaoListView)).getRefreshableView();
        // The new tip-off is expected as the last child row of the list.
        TextView last = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.baoliaoTextView);
        assertEquals("路口积水严重", last.getText().toString());
        inBar(list, "返回").performClick();   // the back item
        assertTrue(list.isFinishing());
    }

    private static int comments(String pid) throws Exception {
        // The check accepts at once, so this reads the current comments map; a pid with no entry
        // counts as 0.
        Map<String, List<?>> all = PushTest.awaitStore("comments", c -> true);
        return all.getOrDefault(pid, List.of()).size();
    }

    @Test
    public void commentSentReachesTheThread() throws Exception {
        Host.server();
        int before = comments("1002");
        Activity write = host.start(new Intent(app, WriteCommentActivity.class).putExtra("id", "1002"));
        // Spaces alone are refused like empty text.
        type("   ");
        assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
        type("说得好");
        assertTrue(write.isFinishing());
        assertEquals(before + 1, comments("1002"));

        // An unknown thread id makes the send fail, so the screen shows the failure toast and
        // stays open.
        Activity failed = host.start(new Intent(app, WriteCommentActivity.class).putExtra("id", "no-such"));
        type("说得好");
        assertEquals("发送失败，请检查网络！", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());
    }

    @Test
    public void phoneBookOpensACategory() {
        Activity book = host.start(new Intent(app, ConvenienceTelphoneActivity.class));
        host.settle(300);
        ListView categories = ((PullToRefreshListView) book.findViewById(R.id.listView)).getRefreshableView();
        assertEquals(8, categories.getAdapter().getCount());   // header + 7 categories
        // Child 2 is also adapter position 2, since the list has not scrolled: the header comes
        // first, then the first category, then this one.
        View row = categories.getChildAt(2);
        assertEquals("医疗部门", ((TextView) row.findViewById(R.id.nameView)).getText());
        categories.performItemClick(row, 2, 0);
        host.settle(1500);
        Activity numbers = host.current();
        assertTrue(numbers instanceof TelphoneActivity);
        // The category row passes its id 49 to the numbers screen, whose action bar shows the
        // category name.
        assertEquals("49", numbers.getIntent().getStringExtra("id"));
        inBar(numbers, "医疗部门");
        ListView rows = ((PullToRefreshListView) numbers.findViewById(R.id.listView)).getRefreshableView();
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("急救中心", ((TextView) rows.getChildAt(2).findViewById(R.id.name)).getText());
        assertEquals("120", ((TextView) rows.getChildAt(2).findViewById(R.id.telphone)).getText());
    }

    @Test
    public void fontSizeStored() {
        host.start(new Intent(app, FontSettingActivity.class));
        assertTrue("default: middle", Host.find("middleCheckBox", CheckBox.class).isChecked());
        // Tapping the big row, not just its checkbox, stores font setting 2 in the app config.
        host.click("bigRelativeLayout");
        assertEquals(2, NewsApplication.getInstance().getNewsConfig().getFontSet());
        host.click("smallCheckBox");
        host.click("smallCheckBox");   // a second tap keeps it checked
        assertTrue(Host.find("smallCheckBox", CheckBox.class).isChecked());
        assertFalse(Host.find("bigCheckBox", CheckBox.class).isChecked());
        // A fresh screen reads the stored choice back, so small is checked on open.
        host.start(new Intent(app, FontSettingActivity.class));
        assertTrue(Host.find("smallCheckBox", CheckBox.class).isChecked());
    }
}
