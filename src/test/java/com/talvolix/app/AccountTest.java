/*
 * Runs the account screens under Robolectric through a shared Host: each step starts or clicks a
 * view found by its id name, then settles for a given number of milliseconds so that server
 * replies and delayed UI work finish before the asserts. Login state is read back from the saved
 * "logintag" flag. Server-side effects are checked through Host.server(), for example the last SMS
 * code sent to a mobile. The package-visible static helpers assume a set order: the login screen
 * must be current before login() runs, and requestCode() types the mobile before it asks for a
 * code.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.talvolix.app.activity.AboutActivity;
import com.talvolix.app.activity.FavourActivity;
import com.talvolix.app.activity.FeedBackActivity;
import com.talvolix.app.activity.HistroyActivity;
import com.talvolix.app.activity.LoginActivity;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.PrivacyActivity;
import com.talvolix.app.activity.RegisterActivity;
import com.talvolix.app.activity.RetrieveActivity;
import com.talvolix.app.activity.RetrieveWebPwdActivity;
import com.talvolix.app.activity.UnRegisterActivity;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.SP;
import com.talvolix.app.util.SPUtil;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import backend.NewsServer;

/** The "my" tab and the account screens: log in, register, reset, unregister, log out, cache, feedback, about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Host.
     */
    private final Host host = new Host();
    private final Context app = RuntimeEnvironment.getApplication();

    static void startMyTab(Host host) {
        // The last-ignore time is set to now before MainActivity is created, so the stored value
        // is already current when the activity starts; the other tests here that open MainActivity
        // do the same.
        Treasure.get(RuntimeEnvironment.getApplication(), SP.class).setLastIgnore(System.currentTimeMillis());
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The main screen settles before the "my" tab is tapped, and the tab settles again so that
        // its grid and user name are laid out before the callers read them.
        host.settle(300);
        host.click("navigation_my");
        host.settle(500);
    }

    /**
     * Host.find resolves the id by name; a missing view gives a NullPointerException and a view of
     * another type gives a ClassCastException.
     */
    static void type(String id, String text) {
        ((EditText) Host.find(id)).setText(text);
    }

    static String text(String id) {
        return ((TextView) Host.find(id)).getText().toString();
    }

    /**
     * Only the most recent toast is visible here, so each check must come right after the action
     * that shows it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Titles of the "my" grid. */
    static String entries() {
        // Only the items the RecyclerView has laid out as children are read, so the result depends
        // on the w360dp-h640dp screen set on the class.
        ViewGroup grid = (ViewGroup) Host.find("recyclerView");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++)
            out.append(((TextView) grid.getChildAt(i).findViewById(R.id.tv_item)).getText()).append(' ');
        // Titles are joined by single spaces and the trailing space is trimmed, so the logged-out
        // grid gives "隐私政策 清除缓存 意见反馈 关于我们".
        return out.toString().trim();
    }

    static void clickEntry(Host host, String title) {
        ViewGroup grid = (ViewGroup) Host.find("recyclerView");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            // contentEquals compares the characters of any CharSequence, so a styled title still
            // matches its plain string.
            if (title.contentEquals(((TextView) item.findViewById(R.id.tv_item)).getText())) {
                item.performClick();
                // The 800 ms settle lets the next screen, or the toast of an in-place entry,
                // appear before the caller asserts.
                host.settle(800);
                return;
            }
        }
        // The current titles go into the message, so a failure shows what the grid held instead.
        throw new IllegalStateException("no entry " + title + " in " + entries());
    }

    static void login(Host host, String user, String password) {
        type("et_username", user);
        type("et_password", password);
        host.click("tv_login");
        // Both fields are overwritten before each tap, so repeated calls on one screen never keep
        // old input.
        host.settle(800);
    }

    /** Asks for an SMS code for the typed mobile and returns the code the server sent. */
    private String requestCode(String mobile) {
        type("et_mobile", mobile);
        host.click("tv_getCode");
        // The 1500 ms settle lets the request reach the server; the code is then read from the
        // server side, not from the screen.
        host.settle(1500);
        return Host.server().lastSmsCode(mobile);
    }

    /** An account put straight into the backend stand-in (each SMS code needs a new mobile within 60 s). */
    static void addUser(String mobile, String password) throws Exception {
        NewsServer server = Host.server();
        // The private "store" field of NewsServer is read by reflection, which creates the account
        // without the SMS and register screens.
        Field field = NewsServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method add = store.getClass().getDeclaredMethod("addUser", String.class, String.class, String.class);
        add.setAccessible(true);
        // The store's monitor is held during the call, so the add cannot interleave with other
        // code that synchronizes on the same store object.
        synchronized (store) {
            // Arguments are mobile, null, then password; the middle argument is left null for
            // these accounts.
            add.invoke(store, mobile, null, password);
        }
    }

    static boolean loggedIn() {
        // The default of false covers a key that was never written, so a fresh app reads as logged
        // out.
        return (Boolean) SPUtil.get(RuntimeEnvironment.getApplication(), "logintag", false);
    }

    /**
     * The grid grows from four to nine entries after login. The loop opens the seven entries that
     * start a screen, leaving out 清除缓存 and 退出登录, which act in place. Each screen is finished and
     * settled so that MainActivity is current again and the next clickEntry finds its
     * recyclerView.
     */
    @Test
    public void myTabSwitchesOnLoginAndOpensEachEntry() {
        startMyTab(host);
        assertEquals("隐私政策 清除缓存 意见反馈 关于我们", entries());
        assertEquals("点击登录", text("tv_username"));
        host.click("tv_username");
        login(host, "13800000001", "Reader#2024a");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("13800000001", text("tv_username"));
        assertEquals("我的收藏 阅读历史 修改密码 隐私政策 清除缓存 退出登录 注销账号 意见反馈 关于我们", entries());
        Object[][] screens = {{"我的收藏", FavourActivity.class}, {"阅读历史", HistroyActivity.class},
                {"修改密码", RetrieveActivity.class}, {"隐私政策", PrivacyActivity.class},
                {"注销账号", UnRegisterActivity.class}, {"意见反馈", FeedBackActivity.class}, {"关于我们", AboutActivity.class}};
        for (Object[] s : screens) {
            clickEntry(host, (String) s[0]);
            assertEquals(s[1], host.current().getClass());
            host.current().finish();
            host.settle(300);
        }
    }

    /**
     * The failing logins run in order: empty name, a password that breaks the strength rule, an
     * unknown mobile, a wrong password, then an account flagged for reset. Each one only changes
     * tv_errorMessage and never sets the login flag.
     */
    @Test
    public void loginRefusesBadInputShowsServerAnswersAndSavesTheLogin() {
        host.start(new Intent(app, LoginActivity.class));
        login(host, "", "Reader#2024a");
        assertEquals("用户名不能为空", text("tv_errorMessage"));
        login(host, "13800000001", "reader2024");
        assertEquals("密码必须包含大小写字母、数字、特殊字符&@#$%*且不低于8位\n需要重置密码", text("tv_errorMessage"));
        login(host, "13899999999", "Reader#2024a");
        assertEquals("用户名不存在，请重新输入", text("tv_errorMessage"));
        login(host, "13800000001", "Reader#2024b");
        assertEquals("密码错误，请重新输入", text("tv_errorMessage"));
        login(host, "13800000003", "Old#pass2019");
        assertEquals("需要重新设置密码", text("tv_errorMessage"));
        assertFalse(loggedIn());
        // The login screen is kept in a local because after a successful login host.current() may
        // already be another activity.
        Activity login = host.current();
        login(host, "13800000001", "Reader#2024a");
        assertEquals("登录成功!", toast());
        assertTrue(login.isFinishing());
        assertTrue(loggedIn());
        assertEquals("13800000001", SPUtil.get(app, "mobile", ""));
        assertEquals("10001", SPUtil.get(app, "uid", ""));
        // The default passed in is the plain password itself, so the assert fails both when
        // "pword" holds the plain text and when it is missing.
        assertNotEquals("Reader#2024a", SPUtil.get(app, "pword", "Reader#2024a"));
    }

    /**
     * tv_retrieve opens a two-row list dialog. The phone row leads to RetrieveActivity and the
     * forum row to RetrieveWebPwdActivity, whose web view loads the password page.
     */
    @Test
    public void loginLinksToRegisterAndBothRetrievePages() {
        host.start(new Intent(app, LoginActivity.class));
        host.click("tv_register");
        assertTrue(host.current() instanceof RegisterActivity);
        host.click("tv_login");
        host.click("tv_retrieve");
        choose("手机号注册用户");
        assertTrue(host.current() instanceof RetrieveActivity);
        host.current().finish();
        host.settle(300);
        host.click("tv_retrieve");
        choose("论坛用户");
        assertTrue(host.current() instanceof RetrieveWebPwdActivity);
        assertTrue(((WebView) Host.find("webView")).getUrl().endsWith("index.php?c=Wap&m=password"));
    }

    /** Picks a row of the open list dialog. */
    private void choose(String label) {
        // Rows are matched on their md_title text; a click settles for 500 ms, and a missing label
        // throws.
        ViewGroup list = (ViewGroup) Host.find("md_recyclerview_content");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.contentEquals(((TextView) row.findViewById(R.id.md_title)).getText())) {
                row.performClick();
                host.settle(500);
                return;
            }
        }
        throw new IllegalStateException("no row " + label);
    }

    /**
     * A 10-digit mobile such as 1370000007 fails the length rule before any request is sent. After
     * a code is sent, the button reads "剩余 5x S" and stays disabled. Idling the main looper for 59
     * s ends the countdown, yet the server still refuses a second code and keeps the first one,
     * which stays valid for the register steps below.
     */
    @Test
    public void registerSendsTheCodeCountsDownAndCreatesTheAccount() {
        host.start(new Intent(app, RegisterActivity.class));
        host.click("tv_getCode");
        assertEquals("手机号不能为空", text("tv_errorMessage"));
        type("et_mobile", "1370000007");
        host.click("tv_getCode");
        assertEquals("请输入11位手机号", text("tv_errorMessage"));
        String code = requestCode("13700000071");
        assertEquals("验证码发送成功，请查收！", toast());
        TextView button = (TextView) Host.find("tv_getCode");
        assertTrue(button.getText().toString().matches("剩余 5\\d S"));
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        host.click("tv_getCode");
        host.settle(1000);
        assertTrue(toast().matches("发送失败，请\\d+秒后再试"));
        assertEquals(code, Host.server().lastSmsCode("13700000071"));

        type("et_code", code);
        type("et_password", "New#pass2024");
        // The password and confirmation differ on purpose, so the first tap shows the terms check
        // and the second shows the mismatch error.
        type("et_confirmPassword", "New#pass2025");
        host.click("tv_register");
        assertEquals("请先阅读并勾选确认条款政策！", toast());
        host.click("cb_agree");
        host.click("tv_register");
        assertEquals("两次密码不一致", text("tv_errorMessage"));
        // Here the password is weak and still differs from the confirmation, yet the strength
        // message is shown, so the strength rule is checked before the two fields are compared.
        type("et_password", "newpass2024");
        host.click("tv_register");
        assertEquals("密码必须包含大小写字母、数字、特殊字符&@#$%*且不低于8位", text("tv_errorMessage"));
        type("et_password", "New#pass2025");
        // A prefixed code passes the local checks and is refused by the server, so this step needs
        // the 500 ms settle.
        type("et_code", "x" + code);
        host.click("tv_register");
        host.settle(500);
        assertEquals("验证码错误，请重试", text("tv_errorMessage"));
        type("et_code", code);
        Activity register = host.current();
        host.click("tv_register");
        host.settle(500);
        assertEquals("注册成功！", toast());
        assertTrue(register.isFinishing());

        host.start(new Intent(app, LoginActivity.class));
        login(host, "13700000071", "New#pass2025");
        assertTrue(loggedIn());
    }

    /**
     * The account is created directly in the store with a known password. After the reset
     * succeeds, the app logs out and opens LoginActivity, and only the new password logs in. The
     * 5-character "short" is refused locally before any request is sent.
     */
    @Test
    public void modifyPasswordResetsItLogsOutAndOpensLogin() throws Exception {
        addUser("13700000073", "Old#pass2024");
        startMyTab(host);
        host.click("tv_username");
        login(host, "13700000073", "Old#pass2024");
        clickEntry(host, "修改密码");
        String code = requestCode("13700000073");
        type("et_code", code);
        type("et_password", "short");
        host.click("rl_retrieve");
        assertEquals("密码不得小于8位", text("tv_errorMessage"));
        type("et_password", "New#pass2024");
        host.click("rl_retrieve");
        host.settle(800);
        assertEquals("重设密码成功！", toast());
        assertTrue(host.current() instanceof LoginActivity);
        assertFalse(loggedIn());
        login(host, "13700000073", "New#pass2024");
        assertTrue(loggedIn());
    }

    /**
     * An account comes from addUser and casts a comment vote (reply "0") before deletion. An empty
     * code is refused locally. After unregistering, the app is back on MainActivity with the
     * logged-out grid, and the same credentials now give the unknown-user error.
     */
    @Test
    public void unregisterDeletesTheAccountAndClearsTheLogin() throws Exception {
        addUser("13700000072", "Old#pass2024");
        startMyTab(host);
        host.click("tv_username");
        login(host, "13700000072", "Old#pass2024");
        assertEquals("0", Api.getInstance().postVoteUp("3").blockingFirst().getError());   // a comment vote
        clickEntry(host, "注销账号");
        String code = requestCode("13700000072");
        host.click("tv_unregister");
        assertEquals("验证码不能为空", text("tv_errorMessage"));
        type("et_code", code);
        host.click("tv_unregister");
        host.settle(800);
        assertEquals("账号已注销", toast());
        assertTrue(host.current() instanceof MainActivity);
        assertFalse(loggedIn());
        assertEquals("隐私政策 清除缓存 意见反馈 关于我们", entries());
        host.click("tv_username");
        login(host, "13700000072", "Old#pass2024");
        assertEquals("用户名不存在，请重新输入", text("tv_errorMessage"));
    }

    @Test
    public void logoutAndClearCache() throws Exception {
        startMyTab(host);
        File cached = new File(app.getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        // createNewFile returning true shows the file did not exist before, so the later assert
        // can only pass if clearing removed it, including inside the nested img folder.
        assertTrue(cached.createNewFile());
        clickEntry(host, "清除缓存");
        assertEquals("清除缓存完成", toast());
        assertFalse(cached.exists());

        host.click("tv_username");
        login(host, "13800000001", "Reader#2024a");
        clickEntry(host, "退出登录");
        assertEquals("退出成功！", toast());
        assertFalse(loggedIn());
        // A null default makes the assert fail if logout left any saved mobile behind.
        assertNull(SPUtil.get(app, "mobile", null));
        assertEquals("点击登录", text("tv_username"));
        assertEquals("隐私政策 清除缓存 意见反馈 关于我们", entries());
    }

    /**
     * Submitting is the title bar's right text. With 301 characters the counter reads "301/300" in
     * red_hint and the submit is refused. With 2 characters it reads "2/300" and the submit is
     * sent. The screen starts finishing only within the 600 ms settle that follows the thanks
     * toast.
     */
    @Test
    public void feedbackCountsCharactersAndAboutShowsTheVersion() {
        startMyTab(host);
        clickEntry(host, "意见反馈");
        CommonTitleBar bar = (CommonTitleBar) Host.find("titlebar");
        bar.titlebar_right_tv.performClick();
        assertEquals("请输入反馈意见！", toast());
        type("et_text", "x".repeat(301));
        assertEquals("301/300", text("tv_count"));
        assertEquals(app.getColor(R.color.red_hint), ((TextView) Host.find("tv_count")).getCurrentTextColor());
        bar.titlebar_right_tv.performClick();
        assertEquals("超出最大字数！", toast());
        type("et_text", "很好");
        assertEquals("2/300", text("tv_count"));
        Activity feedback = host.current();
        bar.titlebar_right_tv.performClick();
        assertEquals("感谢您的反馈，我们会尽快查看！", toast());
        // The thanks show for a moment before the screen closes.
        assertFalse(feedback.isFinishing());
        host.settle(600);
        assertTrue(feedback.isFinishing());

        clickEntry(host, "关于我们");
        assertTrue(host.current() instanceof AboutActivity);
        // The version is found in Host.dump() as the quoted text "版本 1.0".
        assertTrue(Host.dump().contains("\"版本 1.0\""));
    }
}
