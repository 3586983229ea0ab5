/*
 * Robolectric tests that walk the user app's "My" screens against a StubServer the way a person
 * would. Before each test, `setUp` signs in a fresh phone number with password "abc123". The test
 * then logs in through LoginActivity, opens the My tab and taps into the screen under test. Some
 * data is seeded through operator calls on the server. Other data goes straight through the app's
 * ApiFactory services as blocking calls, so it already exists when a screen loads its list.
 * `login`, `myTab` and `tap` chain the navigation, `rows` waits for a list and lays it out, and
 * `swipeLeft` reveals a row's delete button. Results are read from views, toasts, dialogs, started
 * intents and the log.
 */
package com.dorrivik.sbpt_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.dorrivik.sbpt_user.activity.LoginActivity;
import com.dorrivik.sbpt_user.activity.home.YonghuXieyiActivity;
import com.dorrivik.sbpt_user.activity.my.QuestionActivity;
import com.dorrivik.sbpt_user.activity.my.TuiGuangActivity;
import com.dorrivik.sbpt_user.activity.my.fapiao.FapiaoDetailActivity;
import com.dorrivik.sbpt_user.activity.my.fapiao.MyFapiaoActivity;
import com.dorrivik.sbpt_user.activity.my.fapiao.WangzhiActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.MyGuanzhuActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.activity.my.news.MyNewsActivity;
import com.dorrivik.sbpt_user.activity.my.news.NewsDetailActivity;
import com.dorrivik.sbpt_user.activity.my.setting.AboutActivity;
import com.dorrivik.sbpt_user.activity.my.setting.MySettingActivity;
import com.dorrivik.sbpt_user.activity.my.setting.PasswordSettingActivity;
import com.dorrivik.sbpt_user.activity.my.setting.QuestionDetailActivity;
import com.dorrivik.sbpt_user.activity.my.setting.ResetPasswordActivity;
import com.dorrivik.sbpt_user.activity.my.setting.ResetPayPasswordActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SuggessActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.reqbean.home.CreatOrderReq;
import com.dorrivik.sbpt_user.reqbean.my.AddFoucesDriverReq;
import com.dorrivik.sbpt_user.reqbean.my.DeleteDriverReq;
import com.dorrivik.sbpt_user.reqbean.my.NewsReq;
import com.dorrivik.sbpt_user.reqbean.my.ResetPayPassReq;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** My settings and lists (JOBS.md J44–J55): messages, follows, invoices, FAQ, sharing, settings, passwords. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsJobsTest {
    /**
     * Shared stub backend; tests seed messages and invoices through its operator methods and build
     * expected page addresses from its url().
     */
    private StubServer server;
    /**
     * Fresh number per test; it is also the login name, and the share screen shows it as the
     * invite code.
     */
    private String phone;
    /**
     * User id returned by the sign-up; every request bean built directly in this class carries it.
     */
    private String uid;

    @Before
    public void setUp() {
        server = Robo.server();
        phone = Robo.newPhone();
        // The password given here is the one `myTab` logs in with, and the one j55 later replaces.
        uid = Robo.signedIn(phone, "abc123");
    }

    // ---- the way a user gets there: password login → My tab → the row ----

    private String string(int id) {
        // Expected texts are resolved from the app's own resources, so assertions follow whatever
        // strings the build ships.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle() {
        // Click handlers post work to the main looper; running it now makes the effects visible
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Password login on LoginActivity (which also loads the public info): the screen it opens, or null. */
    private MainActivity login(String password) {
        // Without this reset, a toast left from an earlier step would satisfy the wait below at
        // once and make the login look failed.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to password login; the idle lets that switch finish before the
        // fields are filled.
        login.findViewById(R.id.mima_rb).performClick();
        idle();
        ((EditText) login.findViewById(R.id.phone_mima)).setText(phone);
        ((EditText) login.findViewById(R.id.mima_ed)).setText(password);
        login.findViewById(R.id.login_mima).performClick();
        // Ends on either outcome: success finishes LoginActivity, and failure shows a toast; j55
        // relies on the null return and that toast.
        Robo.idleUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing() ? Robo.follow(login, MainActivity.class) : null;
    }

    /** Logged in, on the My tab with the account loaded. */
    private MainActivity myTab() {
        MainActivity main = login("abc123");
        // The My tab only loads the account after it is selected, so the idle and the wait below
        // both depend on this click.
        main.findViewById(R.id.tab_my).performClick();
        idle();
        TextView name = main.findViewById(R.id.name_tv);
        // The test treats a name containing "****" as the sign that the account reply arrived;
        // rows tapped before that may not exist yet.
        Robo.idleUntil(() -> name.getText().toString().contains("****"));
        return main;
    }

    private static <T extends Activity> T tap(Activity from, int id, Class<T> next) {
        // Click, drain the looper, then take the started intent and bring up the activity of the
        // expected class via Robo.follow.
        from.findViewById(id).performClick();
        idle();
        return Robo.follow(from, next);
    }

    private static ListView list(Activity a, int id) {
        // The rows live in the inner ListView that PullToRefreshListView wraps, not in the wrapper
        // itself.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Waits for the list to show n rows and returns them laid out. */
    private static ListView rows(ListView lv, int n) {
        // The adapter count tracks the server reply; waiting on it means the reload after a delete
        // is also seen here.
        Robo.idleUntil(() -> lv.getAdapter().getCount() == n);
        // Robolectric does no layout pass of its own, so the list is measured and laid out by
        // hand; otherwise getChildAt returns null. The 2000 px height gives room for every row
        // these tests create.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 2000);
        // Every row must be attached at once, because tests address rows by child index.
        assertEquals(n, lv.getChildCount());
        return lv;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Swipes a SwipeListLayout row to the left with the finger, as a user reveals its delete button. */
    private static void swipeLeft(View row) {
        // The gesture starts 10 px inside the right edge at mid height. It then moves 30 px left
        // on each of ten steps 10 ms apart, and lifts 300 px left of the start after 120 ms.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        idle();
        // A negative left edge of the content view `rl` shows the row slid open and uncovered
        // `tv_delete`.
        assertTrue("row swiped open", row.findViewById(R.id.rl).getLeft() < 0);
    }

    private void awaitToast(String expected) {
        // Callers reset ShadowToast before the action, so the first non-null toast is the one this
        // action caused.
        Robo.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    // ---- J44 messages ----

    @Test
    public void j44_readsAMessageAndSwipesOneAway() {
        // Two messages are added; the list puts the later one, "Refund", in row 0 and the earlier
        // one in row 1.
        server.operatorAddMessage(uid, "Order taken", "A rider took your order.");
        server.operatorAddMessage(uid, "Refund", "Your refund was approved.");
        MyNewsActivity news = tap(myTab(), R.id.news_rl, MyNewsActivity.class);
        ListView lv = rows(list(news, R.id.listview_news), 2);
        assertEquals("Refund", text(lv.getChildAt(0), R.id.title));
        assertEquals("A rider took your order.", text(lv.getChildAt(1), R.id.content));

        // Opening a message needs a tap on the row's content view `rl`, which also carries the
        // swipe.
        lv.getChildAt(0).findViewById(R.id.rl).performClick();
        NewsDetailActivity detail = Robo.follow(news, NewsDetailActivity.class);
        assertEquals("Refund", text(detail.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("Your refund was approved.", text(detail.getWindow().getDecorView(), R.id.content_tv));
        assertFalse(text(detail.getWindow().getDecorView(), R.id.time_tv).isEmpty());

        ShadowToast.reset();
        // Deletes the older message; after the success toast the list reloads to one row, leaving
        // "Refund".
        swipeLeft(lv.getChildAt(1));
        lv.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        awaitToast(string(R.string.tijiaochneggong));
        rows(lv, 1);
        assertEquals("Refund", text(lv.getChildAt(0), R.id.title));
    }

    // ---- J45 followed riders ----

    private void follow(String driverId) {
        AddFoucesDriverReq req = new AddFoucesDriverReq();
        req.setUid(uid);
        req.setDriverId(driverId);
        // Goes through HomeService addDriver directly; a result of "0" is the server's success
        // code.
        BaseBean bean = ApiFactory.getApiFactory().getHomeService().addDriver(new Gson().toJson(req))
                .toBlocking().first();
        assertEquals("0", bean.getResult());
    }

    @Test
    public void j45_opensAFollowedRiderAndUnfollowsOne() {
        // Riders 201 and 203; row 1 belongs to 203, which the stub names 王师傅 with phone
        // 13900000203.
        follow("201");
        follow("203");
        MyGuanzhuActivity mine = tap(myTab(), R.id.guanzhu_rl, MyGuanzhuActivity.class);
        ListView lv = rows(list(mine, R.id.listview_guanzhu), 2);
        assertEquals("王师傅", text(lv.getChildAt(1), R.id.name));
        assertEquals(string(R.string.dianhua) + "13900000203", text(lv.getChildAt(1), R.id.phone));

        lv.getChildAt(1).findViewById(R.id.rl).performClick();
        QishouInfoActivity info = Robo.follow(mine, QishouInfoActivity.class);
        TextView name = info.findViewById(R.id.name1_tv);
        Robo.idleUntil(() -> name.getText().length() > 0);
        assertEquals("王师傅", name.getText().toString());
        assertEquals("13900000203", text(info.getWindow().getDecorView(), R.id.phone_tv));
        assertEquals(string(R.string.geren2), text(info.getWindow().getDecorView(), R.id.type_tv));
        // Reached from the follow list, the rider screen hides the complaint and follow buttons.
        assertEquals(View.GONE, info.findViewById(R.id.tousu_tv).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ib_add).getVisibility());

        ShadowToast.reset();
        // Unfollows rider 201 in row 0, so only 王师傅 remains after the reload.
        swipeLeft(lv.getChildAt(0));
        lv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        awaitToast(string(R.string.tijiaochneggong));
        rows(lv, 1);
        assertEquals("王师傅", text(lv.getChildAt(0), R.id.name));
    }

    @Test
    public void deletingARowAlreadyGoneFromTheServerAsksToRetryAndKeepsIt() {
        // Keeps the message id so it can be deleted behind the screen's back below.
        String message = server.operatorAddMessage(uid, "Old", "Removed elsewhere");
        follow("202");
        MainActivity main = myTab();
        // Both lists are loaded first; the server-side deletes then leave each screen showing a
        // row that no longer exists.
        ListView news = rows(list(tap(main, R.id.news_rl, MyNewsActivity.class), R.id.listview_news), 1);
        ListView riders = rows(list(tap(main, R.id.guanzhu_rl, MyGuanzhuActivity.class), R.id.listview_guanzhu), 1);
        NewsReq gone = new NewsReq();
        gone.setCmd("deleteOneMessage");
        gone.setId(message);
        // Deletes through the app's MyService as another device would, with cmd
        // "deleteOneMessage".
        ApiFactory.getApiFactory().getMyService().deleteNews(new Gson().toJson(gone)).toBlocking().first();
        DeleteDriverReq unfollow = new DeleteDriverReq();
        unfollow.setUid(uid);
        unfollow.setDriverId("202");
        ApiFactory.getApiFactory().getHomeService().deletedDriver(new Gson().toJson(unfollow)).toBlocking().first();

        for (ListView lv : new ListView[]{news, riders}) {
            ShadowToast.reset();
            swipeLeft(lv.getChildAt(0));
            lv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
            // Deleting a missing row yields the retry toast, and the row stays in the adapter.
            awaitToast(string(R.string.chongshi));
            assertEquals(1, lv.getAdapter().getCount());
        }
    }

    // ---- J46 invoices ----

    private String order(String fee) {
        // Creates a paid-type order with invoice "0" and the given errand fee; getObjects carries
        // the new order id.
        CreatOrderReq req = new CreatOrderReq();
        req.setUid(uid);
        req.setType("1");
        req.setOrderType("0");
        req.setErrandFee(fee);
        req.setInvoice("0");
        BaseBean bean = ApiFactory.getApiFactory().getHomeService().creatOrder(new Gson().toJson(req))
                .toBlocking().first();
        assertEquals("0", bean.getResult());
        return bean.getObjects();
    }

    @Test
    public void j46_showsAnInvoiceWithItsNumbersAndCallsTheCompany() {
        // Fee 100 plus 13% tax gives the list total of $113.00, and the detail shows 100.00, 13.00
        // and 113.
        String id = server.operatorAddInvoice(uid, order("100"), "Errand Co.", "Errand Co. Ltd");
        MyFapiaoActivity mine = tap(myTab(), R.id.fapiao_rl, MyFapiaoActivity.class);
        ListView lv = rows(list(mine, R.id.listview_fapiao), 1);
        assertEquals(string(R.string.shoujubianhao) + id, text(lv.getChildAt(0), R.id.num));
        assertEquals("$113.00", text(lv.getChildAt(0), R.id.total));

        lv.getChildAt(0).findViewById(R.id.rl).performClick();
        FapiaoDetailActivity detail = Robo.follow(mine, FapiaoDetailActivity.class);
        View v = detail.getWindow().getDecorView();
        // The detail fills in from a server reply; waiting on the company title makes the later
        // fields safe to read.
        Robo.idleUntil(() -> text(v, R.id.title).equals("Errand Co."));
        assertEquals("Errand Co. Ltd", text(v, R.id.title_en));
        assertEquals(string(R.string.fuwuneirong) + string(R.string.daisong), text(v, R.id.fuwu_tv));
        assertEquals(string(R.string.fuwujine) + "$100.00", text(v, R.id.fuwujine_tv));
        assertEquals(string(R.string.shui) + "(13%)：$13.00", text(v, R.id.shuilv_tv));
        assertEquals(string(R.string.heji) + "$113.0", text(v, R.id.total_tv));
        assertEquals(string(R.string.shoujubianhao) + id, text(v, R.id.bianhao_tv));
        assertEquals("www.errand.example", text(v, R.id.wangzhi_tv));
        assertEquals("HST#：81234 5678 RT0001", text(v, R.id.hts));

        detail.findViewById(R.id.phone).performClick();
        // getNextStartedActivity pops the intent the phone tap started; a dial intent needs no
        // permission, unlike a direct call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());

        WangzhiActivity site = tap(detail, R.id.wangzhi_tv, WangzhiActivity.class);
        // The website row opens the same public page as About us (displayContent id=1).
        assertEquals(server.url() + "xuzhoupaotui/api/about/displayContent?id=1",
                shadowOf((WebView) site.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- J47 FAQ ----

    @Test
    public void j47_readsAnAnswer() {
        QuestionActivity faq = tap(myTab(), R.id.question_rl, QuestionActivity.class);
        // The stub serves five FAQ entries; the third asks how to request a refund.
        ListView lv = rows(list(faq, R.id.listview_question), 5);
        assertEquals("怎样申请退款？", text(lv.getChildAt(2), R.id.content));
        lv.getChildAt(2).findViewById(R.id.ll).performClick();
        QuestionDetailActivity answer = Robo.follow(faq, QuestionDetailActivity.class);
        assertEquals("订单进行中可在订单详情中申请退款，平台审核通过后退回余额。",
                text(answer.getWindow().getDecorView(), R.id.contenTv));
    }

    // ---- J48 share the invite code ----

    @Test
    public void j48_sharesTheInviteCode() {
        TuiGuangActivity share = tap(myTab(), R.id.tuiguang_rl, TuiGuangActivity.class);
        LinearLayout boxes = share.findViewById(R.id.ll);
        // The invite code is spread over the children of `ll`; joined in order, their texts must
        // equal the phone number.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            shown.append(((TextView) boxes.getChildAt(i)).getText());
        }
        assertEquals(phone, shown.toString());

        share.findViewById(R.id.share_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Cleared so that only log lines written by the WeChat tap are searched.
        ShadowLog.clear();
        sheet.findViewById(R.id.wechat_image).performClick();
        idle();
        // The share sheet closes itself after the tap and logs "分享成功啦" under the app's tag.
        assertFalse(sheet.isShowing());
        assertTrue(ShadowLog.getLogsForTag("sbpt_user").stream().anyMatch(l -> l.msg.equals("分享成功啦")));
    }

    // ---- J49–J53 settings ----

    private MySettingActivity settings() {
        return tap(myTab(), R.id.setting_rl, MySettingActivity.class);
    }

    @Test
    public void j49_callsCustomerServiceOnThePublicNumber() {
        MySettingActivity s = settings();
        // Customer service shows the same public number that the invoice detail dials.
        assertEquals("400-800-6688", text(s.getWindow().getDecorView(), R.id.kefu_tv));
        s.findViewById(R.id.kefu_ll).performClick();
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }

    @Test
    public void j50_j51_aboutUsAndThePolicyLoadTheirPublicPages() {
        MySettingActivity s = settings();
        AboutActivity about = tap(s, R.id.about_ll, AboutActivity.class);
        assertEquals(server.url() + "xuzhoupaotui/api/about/displayContent?id=1",
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
        // Tapped from the same settings screen, which stays alive under the About page.
        YonghuXieyiActivity policy = tap(s, R.id.policy_ll, YonghuXieyiActivity.class);
        assertEquals(server.url() + "xuzhoupaotui/api/about/displayContent?id=2",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(string(R.string.xieyiyuzhengce), text(policy.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void j52_clearCacheAsksThenOnlyToasts() {
        MySettingActivity s = settings();
        ShadowToast.reset();
        // Cancel must dismiss the question without any toast; only OK shows the ClearCache toast.
        s.findViewById(R.id.huancun_ll).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.qingchuhuancunxinxi), text(ask.getWindow().getDecorView(), R.id.dialog_content_tv));
        ask.findViewById(R.id.dialog_btn_cancel).performClick();
        assertFalse(ask.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        s.findViewById(R.id.huancun_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(string(R.string.ClearCache), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j53_sendsFeedbackAndThanks() {
        SuggessActivity feedback = tap(settings(), R.id.suggess_ll, SuggessActivity.class);
        ShadowToast.reset();
        // Both are reset so the empty submit is proven to toast and to open no dialog.
        ShadowDialog.reset();
        feedback.findViewById(R.id.tijiao_tv).performClick();
        assertEquals(string(R.string.neirbuweikong), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) feedback.findViewById(R.id.content_ed)).setText("Please add night deliveries.");
        feedback.findViewById(R.id.tijiao_tv).performClick();
        // The thank-you dialog appears after the server reply; its `a` view is the button that
        // closes it and finishes the screen.
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.a) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.a).performClick();
        assertTrue(feedback.isFinishing());
    }

    // ---- J54, J55 passwords ----

    /** The four input checks both password screens make, in their order. */
    private static void assertChecks(Activity a, int oldId, int newId, int moreId) {
        // On pass i, the first i fields get "111111" and the rest stay empty. Pass 0 therefore
        // expects the empty-old toast, pass 1 the empty-new toast and pass 2 the empty-confirm
        // toast.
        int[] fields = {oldId, newId, moreId};
        int[] toasts = {R.string.laomimabuweikong, R.string.xinmimabuweikong, R.string.querenmimabuweikong};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                ((EditText) a.findViewById(fields[j])).setText(j < i ? "111111" : "");
            }
            a.findViewById(R.id.sure_tv).performClick();
            assertEquals(a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        ((EditText) a.findViewById(moreId)).setText("111112");
        a.findViewById(R.id.sure_tv).performClick();
        assertEquals(a.getString(R.string.liangcimimabuyiyang), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    private static void change(Activity a, int oldId, int newId, int moreId, String old, String now) {
        // Resets first so the wait ends only on this submission's toast; callers then check which
        // toast it was.
        ShadowToast.reset();
        ((EditText) a.findViewById(oldId)).setText(old);
        ((EditText) a.findViewById(newId)).setText(now);
        ((EditText) a.findViewById(moreId)).setText(now);
        a.findViewById(R.id.sure_tv).performClick();
        Robo.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void j54_changesThePayPasswordAndTheOldOneNoLongerWorks() {
        ResetPayPassReq set = new ResetPayPassReq();
        set.setUid(uid);
        // The pay password is sent MD5-encoded, as the screens send it, so that "123456" typed on
        // the screen matches.
        set.setNewpassword(Md5Util.md5Encode("123456"));
        set.setRepassword(Md5Util.md5Encode("123456"));
        assertEquals("0", ApiFactory.getApiFactory().getMyService().setPayPwd(new Gson().toJson(set))
                .toBlocking().first().getResult());
        PasswordSettingActivity safe = tap(settings(), R.id.safe_ll, PasswordSettingActivity.class);

        ResetPayPasswordActivity reset = tap(safe, R.id.zhifu_ll, ResetPayPasswordActivity.class);
        assertChecks(reset, R.id.tell_ed, R.id.newPass_ed, R.id.morepass_ed);
        change(reset, R.id.tell_ed, R.id.newPass_ed, R.id.morepass_ed, "123456", "654321");
        assertEquals(string(R.string.tijiaochneggong), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());

        ResetPayPasswordActivity again = tap(safe, R.id.zhifu_ll, ResetPayPasswordActivity.class);
        // The replaced password "123456" is now refused with the retry toast and the screen stays;
        // "654321" then succeeds.
        change(again, R.id.tell_ed, R.id.newPass_ed, R.id.morepass_ed, "123456", "999999");
        assertEquals(string(R.string.chongshi), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        change(again, R.id.tell_ed, R.id.newPass_ed, R.id.morepass_ed, "654321", "999999");
        assertTrue(again.isFinishing());
    }

    @Test
    public void j55_changesTheLoginPasswordThenLogsInWithTheNewOne() {
        PasswordSettingActivity safe = tap(settings(), R.id.safe_ll, PasswordSettingActivity.class);
        ResetPasswordActivity reset = tap(safe, R.id.login_ll, ResetPasswordActivity.class);
        assertChecks(reset, R.id.oldPass_ed, R.id.newPass_ed, R.id.morePass_ed);
        // A wrong old password gets the retry toast and keeps the screen open; the right one
        // succeeds and finishes it.
        change(reset, R.id.oldPass_ed, R.id.newPass_ed, R.id.morePass_ed, "wrong1", "xyz789");
        assertEquals(string(R.string.chongshi), ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        change(reset, R.id.oldPass_ed, R.id.newPass_ed, R.id.morePass_ed, "abc123", "xyz789");
        assertEquals(string(R.string.tijiaochneggong), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());

        // The old password now fails with the server's "密码错误" toast, while the new one reaches
        // MainActivity.
        assertNull(login("abc123"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login("xyz789") != null);
    }
}
