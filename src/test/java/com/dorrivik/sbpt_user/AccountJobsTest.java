/*
 * Runs the account screens under Robolectric against a StubServer: welcome links, language
 * switching, password and SMS login, registration, password reset, third-party login and binding,
 * public info, log out and account cancellation. Small helpers type into fields, read texts and
 * click a view while waiting for the toast it produces. Login screens made through login() are
 * tracked and destroyed after each test. Assertions check toasts, the server's stored user
 * records, the stored uid and the push alias kept in shared preferences.
 */
package com.dorrivik.sbpt_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.dorrivik.sbpt_user.activity.BindActivity;
import com.dorrivik.sbpt_user.activity.ForgetPass;
import com.dorrivik.sbpt_user.activity.LoginActivity;
import com.dorrivik.sbpt_user.activity.RegisterActivity;
import com.dorrivik.sbpt_user.activity.WelcomeActivity;
import com.dorrivik.sbpt_user.activity.home.YonghuXieyiActivity;
import com.dorrivik.sbpt_user.activity.my.MineAct;
import com.dorrivik.sbpt_user.activity.my.setting.MySettingActivity;
import com.dorrivik.sbpt_user.fragment.HomeFragment;
import com.dorrivik.sbpt_user.fragment.MyFragment;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Account jobs (JOBS.md J1–J11): start links, language, logins, register, reset, bind, log out, cancel. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Each test starts with an empty stored uid, and tests that set up an account through
        // Robo.signedIn clear it again before logging in.
        server = Robo.server();
        PreferenceManager.getInstance().setUid("");
    }

    /**
     * The id must name an EditText on that screen, or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the toast the screen then shows (waiting for the server's answer). */
    static String toastOf(Activity a, int id) {
        // The toast count is taken before the click and the test idles until it grows, so a toast
        // left from an earlier step is never returned.
        int before = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        Robo.idleUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        // Expected texts come from the app's resources, so they follow the app's current language.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String alias() {
        // Returns null when no alias has ever been written, and log out is expected to leave an
        // empty string.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE)
                .getString("alias", null);
    }

    /**
     * Static so that tearDown can reach every login screen a test created.
     */
    private static final List<ActivityController<LoginActivity>> logins = new ArrayList<>();

    /** A fresh login screen; its permission request is left unanswered. */
    static LoginActivity login() {
        // setup() runs the full create, start and resume lifecycle, and anything the screen starts
        // on creation is dropped, so later checks see only starts caused by the test's clicks.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        logins.add(c);
        shadowOf(c.get()).clearNextStartedActivities();
        return c.get();
    }

    /**
     * Login screens listen for "login" on the app-wide bus until destroyed; one left over from an
     * earlier test would replay its own third-party profile into a later one.
     */
    @After
    public void tearDown() {
        for (ActivityController<LoginActivity> c : logins) {
            // Destroying each screen ends its subscription to the bus described above.
            c.pause().stop().destroy();
        }
        logins.clear();
    }

    @Test
    public void j1PolicyLinksOpenTheAgreementAndKeepTheDialog() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The main looper is advanced 1.1 seconds so the delayed work of the welcome screen runs,
        // and the newest dialog is then taken as the policy dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_userRegister).performClick();
        Robo.follow(welcome, YonghuXieyiActivity.class);
        dialog.findViewById(R.id.tv_userPrivate).performClick();
        Robo.follow(welcome, YonghuXieyiActivity.class);
        // Both agreement links open the agreement screen while the dialog stays up and the welcome
        // screen stays open.
        assertTrue(dialog.isShowing());
        assertFalse(welcome.isFinishing());
    }

    /** Opens the language dialog, checks which choice is highlighted, picks the other one. */
    static void switchLanguage(Activity from, View screen, boolean toEnglish) {
        screen.findViewById(R.id.qiehuan_iamge).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView zh = dialog.findViewById(R.id.tv_bingjia);
        TextView en = dialog.findViewById(R.id.tv_shijia);
        int orange = from.getResources().getColor(R.color.orange);
        // The current language's option carries the orange background, so switching to English
        // expects the Chinese option highlighted.
        assertEquals(orange, ((ColorDrawable) (toEnglish ? zh : en).getBackground()).getColor());
        (toEnglish ? en : zh).performClick();
        assertFalse(dialog.isShowing());
        // Picking a language closes the dialog and finishes the screen, so callers then follow it
        // to the restarted screen.
        assertTrue(from.isFinishing());
    }

    /** The view of the main screen's tab, once shown. */
    static View tab(MainActivity main, int tab, Class<?> fragment) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Throws AssertionError naming the class when no fragment of that type is attached after
        // the tab click.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(fragment);
    }

    @Test
    public void j2SwitchLanguageFromLoginMyMineAndHome() {
        LoginActivity login = login();
        // The run starts in English, then each switch flips the language and the tab label
        // confirms it on the restarted screen.
        assertEquals("Password login", text(login, R.id.mima_rb));
        switchLanguage(login, login.getWindow().getDecorView(), false);
        login = Robo.follow(login, LoginActivity.class);
        assertEquals("密码登录", text(login, R.id.mima_rb));

        Robo.signedIn(Robo.newPhone(), "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        switchLanguage(main, tab(main, R.id.tab_my, MyFragment.class), true);
        main = Robo.follow(main, MainActivity.class);
        assertEquals("My", text(main, R.id.tab_my));

        // On the home tab, city_tv opens MineAct, which has its own language switch.
        tab(main, R.id.tab_home, HomeFragment.class).findViewById(R.id.city_tv).performClick();
        Activity mine = Robo.follow(main, MineAct.class);
        switchLanguage(mine, mine.getWindow().getDecorView(), false);
        main = Robo.follow(mine, MainActivity.class);
        assertEquals("我的", text(main, R.id.tab_my));

        // The home tab's picker is driven by hand here because the highlight check in
        // switchLanguage is skipped for this dialog.
        tab(main, R.id.tab_home, HomeFragment.class).findViewById(R.id.qiehuan_iamge).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_shijia).performClick();
        assertFalse(picker.isShowing());
        assertTrue(main.isFinishing());
        main = Robo.follow(main, MainActivity.class);
        assertEquals("My", text(main, R.id.tab_my));
        // The first login screen has been finished by the language switches as well.
        assertTrue(login.isFinishing());
    }

    @Test
    public void j3PasswordLoginOpensMainAndSetsThePushAlias() {
        String phone = Robo.newPhone();
        String uid = Robo.signedIn(phone, "pass1234");
        // The account exists on the server, but the stored uid is cleared so the login has to set
        // it.
        PreferenceManager.getInstance().setUid("");
        LoginActivity login = login();
        type(login, R.id.phone_mima, phone);
        type(login, R.id.mima_ed, "pass1234");
        login.findViewById(R.id.login_mima).performClick();
        Robo.idleUntil(login::isFinishing);
        Robo.follow(login, MainActivity.class);
        assertEquals(uid, PreferenceManager.getInstance().getUid());
        // The alias is read only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(uid, alias());
    }

    @Test
    public void j3PasswordLoginChecksItsFieldsAndShowsTheServersNote() {
        String phone = Robo.newPhone();
        Robo.signedIn(phone, "pass1234");
        PreferenceManager.getInstance().setUid("");
        LoginActivity login = login();
        // Validation order: an empty phone is reported first, then an empty password, then the
        // server's own wrong-password message. The screen stays open and no uid is stored.
        assertEquals(str(R.string.shoujhaobuweikong), toastOf(login, R.id.login_mima));
        type(login, R.id.phone_mima, phone);
        assertEquals(str(R.string.mimabunnegweikong), toastOf(login, R.id.login_mima));
        type(login, R.id.mima_ed, "wrong");
        assertEquals("密码错误", toastOf(login, R.id.login_mima));
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceManager.getInstance().getUid());
    }

    @Test
    public void j4SmsLoginCountsDownThenOpensMain() {
        String phone = Robo.newPhone();
        String uid = Robo.signedIn(phone, "pass1234");
        PreferenceManager.getInstance().setUid("");
        LoginActivity login = login();
        login.findViewById(R.id.duanxin_rb).performClick();
        type(login, R.id.phone_duanxin, phone);
        assertEquals(str(R.string.fasongyanzhengma), toastOf(login, R.id.huoquyanzhengma));
        TextView get = login.findViewById(R.id.huoquyanzhengma);
        assertFalse(get.isEnabled());
        // After the code is sent, the button is disabled and shows a 60-second countdown; after 61
        // seconds it is enabled again with its original text.
        assertEquals(str(R.string.daojishi) + "(60)", get.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(get.isEnabled());
        assertEquals(str(R.string.huoquyanzhengma), get.getText().toString());

        // The code is read from what the stub server issued for this phone.
        type(login, R.id.yanzhengma, server.lastSmsCode(phone));
        login.findViewById(R.id.login_duanxin).performClick();
        Robo.idleUntil(login::isFinishing);
        Robo.follow(login, MainActivity.class);
        assertEquals(uid, PreferenceManager.getInstance().getUid());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(uid, alias());
    }

    @Test
    public void j4SmsLoginChecksItsFieldsAndTellsWrongFromExpiredCodes() {
        String phone = Robo.newPhone();
        Robo.signedIn(phone, "pass1234");
        PreferenceManager.getInstance().setUid("");
        LoginActivity login = login();
        // Both the get-code button and the login button check the phone first.
        assertEquals(str(R.string.shoujhaobuweikong), toastOf(login, R.id.huoquyanzhengma));
        assertEquals(str(R.string.shoujhaobuweikong), toastOf(login, R.id.login_duanxin));
        type(login, R.id.phone_duanxin, phone);
        assertEquals(str(R.string.yanzhengmabuweikong), toastOf(login, R.id.login_duanxin));
        toastOf(login, R.id.huoquyanzhengma);
        String code = server.lastSmsCode(phone);
        // Chooses a code that surely differs from the issued one, which produces the wrong-code
        // toast.
        type(login, R.id.yanzhengma, code.equals("000000") ? "111111" : "000000");
        assertEquals(str(R.string.toast75), toastOf(login, R.id.login_duanxin));
        // 6 * 60 * 1000 = 360000 ms of server time passes, after which the correct code gets the
        // expired message.
        server.advanceClock(6 * 60 * 1000L);
        type(login, R.id.yanzhengma, code);
        assertEquals("验证码已过期，请重新获取", toastOf(login, R.id.login_duanxin));
        assertFalse(login.isFinishing());
    }

    @Test
    public void j5RegisterFromTheLoginScreenThenLogIn() {
        AppConfig.Area = "";
        // With Area empty, the city sent on registration comes from the device location, and the
        // test expects the district of this point.
        Robo.deviceAt(34.1954, 117.2738); // 泉山商业街: the city sent is its district
        LoginActivity login = login();
        login.findViewById(R.id.register).performClick();
        RegisterActivity reg = Robo.follow(login, RegisterActivity.class);
        String phone = Robo.newPhone();
        String inviter = Robo.newPhone();
        type(reg, R.id.phone_ed, phone);
        assertEquals(str(R.string.fasongyanzhengma), toastOf(reg, R.id.huoqu_tv));
        assertFalse(reg.findViewById(R.id.huoqu_tv).isEnabled());
        type(reg, R.id.yanzhengma_ed, server.lastSmsCode(phone));
        type(reg, R.id.newPass_ed, "new12345");
        type(reg, R.id.more_ed, "new12345");
        type(reg, R.id.yaoqingrenphone_ed, inviter);
        // rb2 leads to user type "1" in the assertion below, and clicking ll ticks the agreement.
        reg.findViewById(R.id.rb2).performClick();
        reg.findViewById(R.id.ll).performClick();
        assertEquals(str(R.string.zucecg), toastOf(reg, R.id.sure_tv));
        assertTrue(reg.isFinishing());
        assertEquals("1", server.user(phone).userType);
        assertEquals(inviter, server.user(phone).inviter);
        assertEquals("泉山区", server.user(phone).city);

        // The login screen is still open after registration, so the new account logs in on it.
        type(login, R.id.phone_mima, phone);
        type(login, R.id.mima_ed, "new12345");
        login.findViewById(R.id.login_mima).performClick();
        Robo.idleUntil(login::isFinishing);
        assertEquals(server.user(phone).uid, PreferenceManager.getInstance().getUid());
    }

    @Test
    public void j5RegisterNeedsTheAgreementMatchingPasswordsAndAFreshPhone() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement is checked first; clicking iamge ticks it, and further checks go phone,
        // code, password, the confirm field, a mismatch, then the server's already-registered
        // answer for the taken phone.
        assertEquals(str(R.string.yueweixuanze), toastOf(reg, R.id.sure_tv));
        reg.findViewById(R.id.xieyi_tv).performClick();
        Robo.follow(reg, YonghuXieyiActivity.class);
        reg.findViewById(R.id.iamge).performClick();
        assertEquals(str(R.string.shoujhaobuweikong), toastOf(reg, R.id.sure_tv));
        String taken = Robo.newPhone();
        Robo.signedIn(taken, "pass1234");
        type(reg, R.id.phone_ed, taken);
        assertEquals(str(R.string.yanzhengmabuweikong), toastOf(reg, R.id.sure_tv));
        type(reg, R.id.yanzhengma_ed, "123456");
        assertEquals(str(R.string.mimabunnegweikong), toastOf(reg, R.id.sure_tv));
        type(reg, R.id.newPass_ed, "abc12345");
        // A filled password with an empty confirm field gives the same empty-password toast.
        assertEquals(str(R.string.mimabunnegweikong), toastOf(reg, R.id.sure_tv));
        type(reg, R.id.more_ed, "abc1234");
        assertEquals(str(R.string.mimabuyizhi), toastOf(reg, R.id.sure_tv));
        type(reg, R.id.more_ed, "abc12345");
        assertEquals(str(R.string.toast63), toastOf(reg, R.id.sure_tv));

        String phone = Robo.newPhone();
        type(reg, R.id.phone_ed, phone);
        toastOf(reg, R.id.huoqu_tv);
        type(reg, R.id.yanzhengma_ed, server.lastSmsCode(phone));
        server.advanceClock(6 * 60 * 1000L);
        // An expired code is refused with the guoqi message.
        assertEquals(str(R.string.guoqi), toastOf(reg, R.id.sure_tv));
        // Clicking ll again unticks the agreement, which is checked before anything else, and no
        // user is stored for the phone.
        reg.findViewById(R.id.ll).performClick();
        assertEquals(str(R.string.yueweixuanze), toastOf(reg, R.id.sure_tv));
        assertFalse(reg.isFinishing());
        assertNull(server.user(phone));
    }

    @Test
    public void j6ResetTheForgottenPasswordThenLogInWithIt() {
        String phone = Robo.newPhone();
        Robo.signedIn(phone, "old12345");
        PreferenceManager.getInstance().setUid("");
        LoginActivity login = login();
        login.findViewById(R.id.forget).performClick();
        ForgetPass forget = Robo.follow(login, ForgetPass.class);
        // Requesting a code without a phone is refused, then the mismatch check runs before the
        // reset is sent.
        assertEquals(str(R.string.shoujhaobuweikong), toastOf(forget, R.id.huoqu_tv));
        type(forget, R.id.phone_ed, phone);
        assertEquals(str(R.string.fasongyanzhengma), toastOf(forget, R.id.huoqu_tv));
        type(forget, R.id.yanzhengma_ed, server.lastSmsCode(phone));
        type(forget, R.id.newPass_ed, "new12345");
        type(forget, R.id.more_ed, "new1234");
        assertEquals(str(R.string.mimabuyizhi), toastOf(forget, R.id.sure_tv));
        type(forget, R.id.more_ed, "new12345");
        forget.findViewById(R.id.sure_tv).performClick();
        Robo.idleUntil(forget::isFinishing);

        type(login, R.id.phone_mima, phone);
        type(login, R.id.mima_ed, "old12345");
        // After the reset, the old password is refused and the new one logs in.
        assertEquals("密码错误", toastOf(login, R.id.login_mima));
        type(login, R.id.mima_ed, "new12345");
        login.findViewById(R.id.login_mima).performClick();
        Robo.idleUntil(login::isFinishing);
        assertEquals(server.user(phone).uid, PreferenceManager.getInstance().getUid());
    }

    @Test
    public void j7UnboundThirdPartyLoginAsksToBindAPhone() {
        LoginActivity login = login();
        // An unbound image3 login opens binding with thirdType "3" and a non-empty openId, while
        // login stays open and no uid is stored.
        login.findViewById(R.id.image3).performClick();
        Robo.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindActivity bind = Robo.follow(login, BindActivity.class);
        assertEquals("3", bind.getIntent().getStringExtra("thirdType"));
        assertFalse(bind.getIntent().getStringExtra("openId").isEmpty());
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceManager.getInstance().getUid());
    }

    @Test
    public void j7WeChatNeedsItsAppAndAlipaySignsInToBindAPhone() {
        LoginActivity login = login();
        // Without the com.tencent.mm package, image1 shows toast70 and starts nothing; once the
        // package is installed it shows toast73 and reaches binding with thirdType "0".
        assertEquals(str(R.string.toast70), toastOf(login, R.id.image1));
        assertNull(shadowOf(login).getNextStartedActivity());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        assertEquals(str(R.string.toast73), toastOf(login, R.id.image1));
        Robo.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("0", Robo.follow(login, BindActivity.class).getIntent().getStringExtra("thirdType"));

        // image2 reaches binding with thirdType "1" and an openId starting "2088".
        login.findViewById(R.id.image2).performClick();
        Robo.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindActivity bind = Robo.follow(login, BindActivity.class);
        assertEquals("1", bind.getIntent().getStringExtra("thirdType"));
        assertTrue(bind.getIntent().getStringExtra("openId").startsWith("2088"));
    }

    @Test
    public void j8BindChecksItsFieldsAndNeedsAThirdPartyLoginInProgress() {
        // The binding screen is opened directly with made-up extras, so no third-party login is in
        // progress and submitting ends in toast74.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindActivity.class)
                .putExtra("openId", "nobody").putExtra("thirdType", "2");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        assertEquals(str(R.string.shoujhaobuweikong), toastOf(bind, R.id.huoqu_tv));
        assertEquals(str(R.string.shoujhaobuweikong), toastOf(bind, R.id.sure_tv));
        type(bind, R.id.phone_ed, Robo.newPhone());
        assertEquals(str(R.string.yanzhengmabuweikong), toastOf(bind, R.id.sure_tv));
        type(bind, R.id.yanzhengma_ed, "123456");
        assertEquals(str(R.string.toast74), toastOf(bind, R.id.sure_tv));
        assertFalse(bind.isFinishing());
        assertEquals("", PreferenceManager.getInstance().getUid());
    }

    @Test
    public void j8BindAPhoneThenTheNextThirdPartyLoginGoesStraightIn() {
        LoginActivity login = login();
        login.findViewById(R.id.image4).performClick();
        Robo.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindActivity bind = Robo.follow(login, BindActivity.class);
        String phone = Robo.newPhone();
        type(bind, R.id.phone_ed, phone);
        assertEquals(str(R.string.fasongyanzhengma), toastOf(bind, R.id.huoqu_tv));
        type(bind, R.id.yanzhengma_ed, server.lastSmsCode(phone));
        // Binding succeeds and opens main, and the earlier login screen then finishes with the new
        // uid and alias set.
        assertEquals(str(R.string.zucecg1), toastOf(bind, R.id.sure_tv));
        assertTrue(bind.isFinishing());
        Robo.follow(bind, MainActivity.class);
        String uid = server.user(phone).uid;
        Robo.idleUntil(login::isFinishing);
        assertEquals(uid, PreferenceManager.getInstance().getUid());
        assertEquals(uid, alias());

        PreferenceManager.getInstance().setUid("");
        // A second image4 login with the same account skips binding and goes straight to main.
        LoginActivity again = login();
        again.findViewById(R.id.image4).performClick();
        Robo.idleUntil(again::isFinishing);
        Robo.follow(again, MainActivity.class);
        assertEquals(uid, PreferenceManager.getInstance().getUid());
    }

    @Test
    public void j9PublicInfoIsFetchedWhenLoginOpens() {
        // Phone and protocol URL are emptied so the test can see the values fetched when login
        // opens.
        PreferenceManager.getInstance().setPhone("");
        PreferenceManager.getInstance().setProtocolUrl("");
        login();
        Robo.idleUntil(() -> !PreferenceManager.getInstance().getPhone().isEmpty());
        assertEquals("400-800-6688", PreferenceManager.getInstance().getPhone());
        assertEquals(server.url() + "xuzhoupaotui/api/about/displayContent?id=1", PreferenceManager.getInstance().getAboutUrl());
        YonghuXieyiActivity xieyi = Robolectric.buildActivity(YonghuXieyiActivity.class).setup().get();
        // The agreement screen loads the about page with id=2, while id=1 is stored as the about
        // URL.
        assertEquals(server.url() + "xuzhoupaotui/api/about/displayContent?id=2",
                shadowOf((WebView) xieyi.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Signs in, opens the My tab and then its settings screen.
     */
    private MySettingActivity settings(String phone) {
        Robo.signedIn(phone, "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting_rl).performClick();
        return Robo.follow(main, MySettingActivity.class);
    }

    @Test
    public void j10LogOutReturnsToLoginWithoutAUid() {
        MySettingActivity settings = settings(Robo.newPhone());
        settings.findViewById(R.id.exit_tv).performClick();
        assertTrue(settings.isFinishing());
        Robo.follow(settings, LoginActivity.class);
        assertEquals("", PreferenceManager.getInstance().getUid());
        shadowOf(Looper.getMainLooper()).idle();
        // Log out leaves an empty uid and an empty alias rather than a missing one.
        assertEquals("", alias());
    }

    @Test
    public void j11CancelTheAccountThenItsLoginFails() {
        String phone = Robo.newPhone();
        MySettingActivity settings = settings(phone);
        settings.findViewById(R.id.zx_ll).performClick();
        Robo.idleUntil(settings::isFinishing);
        // Cancelling marks the user cancelled on the server and clears the uid, and a later
        // password login gets the server's cancelled-account message.
        assertTrue(server.user(phone).cancelled);
        assertEquals("", PreferenceManager.getInstance().getUid());
        LoginActivity login = Robo.follow(settings, LoginActivity.class);
        type(login, R.id.phone_mima, phone);
        type(login, R.id.mima_ed, "pass1234");
        assertEquals("账号已注销", toastOf(login, R.id.login_mima));
    }
}
