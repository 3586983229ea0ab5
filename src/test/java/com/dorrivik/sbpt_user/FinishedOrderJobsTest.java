/*
 * Shared helpers plus Robolectric tests for tipping the rider, evaluating a finished order and
 * viewing a completed one, all against a stub server. paidOrder credits the user and pays a new
 * order through the app's HomeService, completedOrder then drives it through the server's rider
 * steps, and open() builds an order screen with the id extra and waits for its detail.
 * FinishedOrderJobsRiderTest imports these helpers statically. Server answers arrive on OkHttp
 * threads, so anything after a network call is waited for with awaitToast, awaitDialog or
 * Robo.idleUntil, while toastIs checks only toasts raised at once. setUp signs in a fresh user
 * before any helper runs.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.dorrivik.sbpt_user.activity.dingdan.PingZhengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.PingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.PingjiaDetailActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.bean.order.EvaluateOrdeBean;
import com.dorrivik.sbpt_user.activity.home.PayActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.httpservice.HomeService;
import com.dorrivik.sbpt_user.reqbean.home.CreatOrderReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.my.ResetPayPassReq;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.dialog.WaitDialog;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Orders;
import stubserver.StubServer;

/**
 * Jobs on finished orders: tips (J26), evaluation (J27), completed-order screens (J28). The order
 * screens are opened with the order id, as the order list opens them.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class FinishedOrderJobsTest {
    /**
     * RIDER is the id every completed order is handed to, and RIDER_PHONE the number screens must
     * dial. PAY_PWD is typed into pay-password dialogs after setPayPassword stores its MD5.
     */
    static final String RIDER = "201", RIDER_PHONE = "13900000201", PAY_PWD = "123456";
    /**
     * Serialises request beans into the JSON strings the app's services take.
     */
    static final Gson GSON = new Gson();
    StubServer server;
    String phone, uid;

    @Before
    public void setUp() {
        server = Robo.server();
        // phone is kept because balances are read back by phone through server.user.
        phone = Robo.newPhone();
        uid = Robo.signedIn(phone, "secret1");
    }

    // ---- orders made through the app's own HomeService, moved on by the rider side ----

    /** A paid, waiting order of the kind ("0" 代买, "1" 代送, "2" 代办, "3" 代取) with a 12.00 errand fee. */
    static String paidOrder(StubServer server, String uid, String type) {
        HomeService home = ApiFactory.getApiFactory().getHomeService();
        // Credits exactly the 12.00 fee paid below, so making an order leaves the balance where it
        // was. The balance checks in the tip tests rely on this.
        server.operatorCredit(uid, 12);
        CreatOrderReq req = new CreatOrderReq();
        req.setType(type);
        req.setOrderType("0");
        req.setDriverId("");
        req.setBuyAddrss("解放南路 1 号");
        req.setDeliverAddress("淮海路 9 号");
        req.setPickerName("王先生");
        req.setPickerPhone("13700000001");
        req.setConsignee("李女士");
        req.setConsigneePhone("13700000002");
        req.setGoodsNum("1");
        req.setGoodsWeight("0-5");
        req.setGoodsValue(type.equals("0") ? "3.50" : "0-100"); // 代买: the unit price
        req.setRemarks("");
        req.setInvoice("1");
        req.setErrandFee("12.00");
        req.setUid(uid);
        // The new order's number comes back in getObjects; it is both what gets paid and the id
        // returned. The result note becomes the failure message if creation is refused.
        BaseBean made = home.creatOrder(GSON.toJson(req)).toBlocking().first();
        assertEquals(made.getResultNote(), "0", made.getResult());
        YuEReq pay = new YuEReq();
        // Pays from balance with the same 12.00 as the errand fee.
        pay.setCmd("payOrder");
        pay.setAmount("12.00");
        pay.setUid(uid);
        pay.setOrderNum(made.getObjects());
        assertEquals("0", home.payYuE(GSON.toJson(pay)).toBlocking().first().getResult());
        return made.getObjects();
    }

    /** A completed order (status 2, not yet evaluated), taken and delivered by RIDER. */
    static String completedOrder(StubServer server, String uid, String type) {
        String id = paidOrder(server, uid, type);
        // The rider steps run in this order: accept, upload a proof, complete. The uploaded proof
        // is the single photo the proof screen must show in J28.
        server.riderAccept(id, RIDER);
        server.riderUploadProof(id);
        server.riderComplete(id);
        return id;
    }

    static void setPayPassword(String uid) {
        ResetPayPassReq req = new ResetPayPassReq();
        req.setUid(uid);
        // Both fields carry the MD5 of PAY_PWD and are set straight through the API, so the tests
        // never need the settings screen.
        req.setNewpassword(Md5Util.md5Encode(PAY_PWD));
        req.setRepassword(Md5Util.md5Encode(PAY_PWD));
        assertEquals("0", ApiFactory.getApiFactory().getMyService().setPayPwd(GSON.toJson(req))
                .toBlocking().first().getResult());
    }

    /** Opens an order screen the way the order list does (extra id) and waits for its detail. */
    static <T extends Activity> T open(Class<T> screen, String id) {
        // setup() drives the activity to resumed. The detail arrives from the server after that,
        // so the method waits until bianhao_tv ends with the id; endsWith allows text before the
        // number.
        T a = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        Robo.idleUntil(() -> text(a, R.id.bianhao_tv).endsWith(id));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    static void toastIs(int res) {
        // Reads the latest toast without waiting, so it suits only toasts raised on the click
        // itself or already raised before an earlier wait ended.
        assertEquals(str(res), ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the toast, as answers come from OkHttp's threads. */
    static void awaitToast(int res) {
        Robo.idleUntil(() -> str(res).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Evaluates the order through the app's own OrderService call (four stars). */
    static void evaluated(String uid, String id) {
        // Sent as a multipart form, with uid and orderId in the query. The text "送得很快" and score
        // "4" are what J27's refusal test and J28 read back.
        Map<String, String> query = new HashMap<>();
        query.put("uid", uid);
        query.put("orderId", id);
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("content", RequestBody.create(text, "送得很快"));
        parts.put("score", RequestBody.create(text, "4"));
        assertEquals("0", ApiFactory.getApiFactory().getOrderService().evaluateOrder(query, parts)
                .toBlocking().first().getResult());
    }

    /** Waits for the next dialog the screen shows (not the given one, nor a wait dialog). */
    static Dialog awaitDialog(Dialog not) {
        // The latest dialog counts only if it is not the one passed in, is showing and is not a
        // WaitDialog. This way neither a spinner shown during a request nor the dialog just left
        // is taken for the next one.
        Robo.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != not && d.isShowing() && !(d instanceof WaitDialog);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the amount dialog, enters the amount and returns the pay sheet. */
    static Dialog paySheet(Activity screen, int button, String amount) {
        screen.findViewById(button).performClick();
        // The amount dialog appears at once on the click, so it is read without waiting; the same
        // holds for the sheet after OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.dialog_content_tv1, amount);
        dialog.findViewById(R.id.dialog_btn_ok1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must show the amount after AppConfig.RMB; for "8", that is RMB followed by 8.
        assertEquals(AppConfig.RMB + amount, text(sheet, R.id.momey));
        return sheet;
    }

    /** Tips through the amount dialog, the pay sheet (balance, the default) and the pay password. */
    static void tip(Activity screen, int button, String amount) {
        Dialog sheet = paySheet(screen, button, amount);
        // On the pay sheet, cancle_tv is the button that goes ahead with the chosen method. With
        // balance, the default, a password dialog follows asynchronously.
        sheet.findViewById(R.id.cancle_tv).performClick();
        Dialog password = awaitDialog(sheet);
        type(password, R.id.dialog_content_tv, PAY_PWD);
        password.findViewById(R.id.dialog_btn_ok).performClick();
    }

    // ---- J26 ----

    @Test
    public void tipTheRiderFromEveryCompletedAndToEvaluateScreen() {
        setPayPassword(uid);
        // The four completed screens tip with wancheng_tv, and the three to-evaluate screens with
        // zhifu_tv. 代买's to-evaluate screen is not in the list.
        Object[][] screens = {
                {DaiMaiYiwanchengActivity.class, "0", R.id.wancheng_tv},
                {DaiSongYiwanchengActivity.class, "1", R.id.wancheng_tv},
                {DaiBanYiwanchengActivity.class, "2", R.id.wancheng_tv},
                {DaiQuYiwanchengActivity.class, "3", R.id.wancheng_tv},
                {DaiSongPingjiaActivity.class, "1", R.id.zhifu_tv},
                {DaiBanPingjiaActivity.class, "2", R.id.zhifu_tv},
                {DaiQuPingjiaActivity.class, "3", R.id.zhifu_tv}};
        // Worked balance: 30 is credited, each completedOrder credits and spends 12, and the tips
        // of 1 to 7 add up to 28, so 2 is left at the end.
        server.operatorCredit(uid, 30);
        int amount = 0;
        for (Object[] s : screens) {
            String id = completedOrder(server, uid, (String) s[1]);
            // Completed screens are opened on evaluated orders, and to-evaluate screens on
            // unevaluated ones.
            if (((Class<?>) s[0]).getSimpleName().contains("Yiwancheng")) evaluated(uid, id);
            Activity screen = open((Class<? extends Activity>) s[0], id);
            // Only on the first screen, pressing OK with no amount must raise shurujine, and the
            // dialog is then closed with cancel.
            if (amount == 0) { // an empty amount is refused
                screen.findViewById((Integer) s[2]).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok1).performClick();
                toastIs(R.string.shurujine);
                ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            }
            // Clears the previous round's zhifucg toast; otherwise awaitToast below would match it
            // at once, before this tip is paid.
            ShadowToast.reset();
            // amount grows from 1 to 7, and the server must store it as a two-decimal tip; for
            // example, 3 becomes "3.00".
            tip(screen, (Integer) s[2], String.valueOf(++amount));
            awaitToast(R.string.zhifucg);
            assertEquals(s[0] + " tip", amount + ".00", server.order(id).reword);
        }
        assertEquals(30 - 28, server.user(phone).balance(), 0.001);
    }

    @Test
    public void cardAndPayPalTipsAnswerUnpaid() {
        setPayPassword(uid);
        String id = completedOrder(server, uid, "1");
        evaluated(uid, id);
        // 20 is credited after the order's own 12 is spent, so 20 is the balance that must stay
        // untouched.
        server.operatorCredit(uid, 20);
        DaiSongYiwanchengActivity screen = open(DaiSongYiwanchengActivity.class, id);
        Dialog sheet = paySheet(screen, R.id.wancheng_tv, "8");

        ((RadioButton) sheet.findViewById(R.id.rb2)).setChecked(true);
        sheet.findViewById(R.id.cancle_tv).performClick();
        PayActivity card = Robo.follow(screen, PayActivity.class);
        assertEquals(AppConfig.RMB + "8", text(card, R.id.pay_money_tv));
        card.findViewById(R.id.pay_tv).performClick();
        toastIs(R.string.yinhangkahaobuweikong);
        ((EditText) card.findViewById(R.id.kahao_ed)).setText("4242424242424242");
        ((EditText) card.findViewById(R.id.youxiaoqi_ed)).setText("12/30");
        ((EditText) card.findViewById(R.id.cvc_ed)).setText("123");
        card.findViewById(R.id.pay_tv).performClick();
        Robo.idleUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());

        ((RadioButton) sheet.findViewById(R.id.rb3)).setChecked(true);
        sheet.findViewById(R.id.cancle_tv).performClick();
        toastIs(R.string.paypal_unpaid);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Neither way pays: no tip is stored and the balance is still 20.
        assertEquals("", server.order(id).reword);
        assertEquals(20, server.user(phone).balance(), 0.001);
    }

    @Test
    public void balanceTipAsksForAPayPasswordThenChecksItAndTheBalance() {
        String id = completedOrder(server, uid, "3"); // the 12.00 credited went on the order
        DaiQuPingjiaActivity screen = open(DaiQuPingjiaActivity.class, id);
        Dialog sheet = paySheet(screen, R.id.zhifu_tv, "30");

        sheet.findViewById(R.id.cancle_tv).performClick(); // no pay password yet
        Dialog setFirst = awaitDialog(sheet);
        // With no pay password set, the balance choice first asks for one, and OK leads to
        // SetPayPwdActivity.
        assertEquals(str(R.string.shezhipwd1), text(setFirst, R.id.dialog_content_tv));
        setFirst.findViewById(R.id.dialog_btn_ok).performClick();
        Robo.follow(screen, SetPayPwdActivity.class);

        setPayPassword(uid);
        sheet.findViewById(R.id.cancle_tv).performClick();
        // Now that the password is set through the API, the sheet opens the password dialog.
        // awaitDialog skips setFirst so the old prompt is not taken for it.
        Dialog password = awaitDialog(setFirst);
        password.findViewById(R.id.dialog_btn_ok).performClick();
        // An empty password is refused at once, so toastIs is enough here.
        toastIs(R.string.mimabunnegweikong);
        type(password, R.id.dialog_content_tv, "654321");
        password.findViewById(R.id.dialog_btn_ok).performClick();
        // A wrong password is refused by the server, hence the wait.
        awaitToast(R.string.mimacuowu);
        type(password, R.id.dialog_content_tv, PAY_PWD);
        password.findViewById(R.id.dialog_btn_ok).performClick();
        // The right password still fails, because nothing was credited beyond the 12 the order
        // spent, which leaves too little for the 30 tip.
        awaitToast(R.string.zhifushibai1);
        assertEquals("", server.order(id).reword);
    }

    // ---- J27 ----

    @Test
    public void evaluateAFinishedOrderOfEachKind() {
        // Each row is a to-evaluate screen, its order type, and the label it must pass to the
        // evaluation form as "type".
        Object[][] screens = {
                {DaiMaiPingjiaActivity.class, "0", "代买评价"},
                {DaiSongPingjiaActivity.class, "1", "代送评价"},
                {DaiBanPingjiaActivity.class, "2", "代办评价"},
                {DaiQuPingjiaActivity.class, "3", "代取评价"}};
        for (Object[] s : screens) {
            String id = completedOrder(server, uid, (String) s[1]);
            Activity screen = open((Class<? extends Activity>) s[0], id);
            screen.findViewById(R.id.wancheng_tv).performClick();
            PingjiaActivity form = Robo.follow(screen, PingjiaActivity.class);
            assertEquals(s[2], form.getIntent().getStringExtra("type"));
            assertEquals(RIDER, form.getIntent().getStringExtra("driverId"));
            // Four stars and a text are entered. Submitting must close the form and the order
            // screen and mark the order evaluated with isTalk "1".
            form.findViewById(R.id.xing4).performClick();
            ((EditText) form.findViewById(R.id.pingjia_ed)).setText("准时，态度好");
            form.findViewById(R.id.tijiao_tv).performClick();
            Robo.idleUntil(form::isFinishing);

            // toastIs is enough here because the wait for the form to finish has already let the
            // server's answer arrive.
            toastIs(R.string.tijiaochneggong);
            assertTrue(s[0] + " closes", screen.isFinishing());
            assertEquals("1", server.order(id).isTalk);
            evaluation(id, "4", "准时，态度好");
        }
    }

    /** The stored evaluation, read back through the app's own checkEvaluateOrder call. */
    void evaluation(String id, String score, String content) {
        // Sends cmd checkEvaluateOrder as JSON, then compares the stored score and content.
        Map<String, String> req = new HashMap<>();
        req.put("cmd", "checkEvaluateOrder");
        req.put("orderId", id);
        EvaluateOrdeBean bean = ApiFactory.getApiFactory().getOrderService()
                .checkEvaluateOrder(GSON.toJson(req)).toBlocking().first();
        assertEquals(score, bean.getObject().getScore());
        assertEquals(content, bean.getObject().getContent());
    }

    @Test
    public void anEvaluationNeedsStarsAndTextAndIsTakenOnce() {
        String id = completedOrder(server, uid, "1");
        DaiSongPingjiaActivity screen = open(DaiSongPingjiaActivity.class, id);
        screen.findViewById(R.id.wancheng_tv).performClick();
        PingjiaActivity form = Robo.follow(screen, PingjiaActivity.class);
        ((EditText) form.findViewById(R.id.pingjia_ed)).setText("很好");
        form.findViewById(R.id.tijiao_tv).performClick();
        // Text alone is refused when no star is chosen.
        toastIs(R.string.qingxuanzexingji);
        form.findViewById(R.id.xing2).performClick();
        // Tapping the second star fills the stars up to it: xing2 shows star while xing3 stays
        // star02.
        assertEquals(R.drawable.star, shadowOf(((ImageView) form.findViewById(R.id.xing2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star02, shadowOf(((ImageView) form.findViewById(R.id.xing3)).getDrawable()).getCreatedFromResId());
        ((EditText) form.findViewById(R.id.pingjia_ed)).setText("");
        form.findViewById(R.id.tijiao_tv).performClick();
        // Stars alone are refused when the text is empty.
        toastIs(R.string.neirbuweikong);

        evaluated(uid, id); // meanwhile evaluated elsewhere: the server refuses a second one
        ((EditText) form.findViewById(R.id.pingjia_ed)).setText("很好");
        form.findViewById(R.id.tijiao_tv).performClick();
        // The server's refusal shows chongshi and leaves both screens open. The stored evaluation
        // stays the four-star "送得很快" one.
        awaitToast(R.string.chongshi);
        assertFalse(form.isFinishing());
        assertFalse(screen.isFinishing());
        evaluation(id, "4", "送得很快");
    }

    // ---- J28 ----

    @Test
    public void viewACompletedOrderItsEvaluationAndTheRidersProof() {
        // One completed, evaluated order per kind. Each screen must show the evaluation time and
        // rider name, and link to the evaluation detail and, except for 代办, to the rider's proof.
        Object[][] screens = {
                {DaiMaiYiwanchengActivity.class, "0"},
                {DaiSongYiwanchengActivity.class, "1"},
                {DaiBanYiwanchengActivity.class, "2"},
                {DaiQuYiwanchengActivity.class, "3"}};
        for (Object[] s : screens) {
            String id = completedOrder(server, uid, (String) s[1]);
            evaluated(uid, id);
            Activity screen = open((Class<? extends Activity>) s[0], id);
            Orders.Order o = server.order(id);
            assertEquals(o.talktime, text(screen, R.id.pingjiatime_tv));
            assertEquals("张师傅", text(screen, R.id.qishouName_tv));

            screen.findViewById(R.id.chakanpingjia).performClick();
            PingjiaDetailActivity detail = Robo.follow(screen, PingjiaDetailActivity.class);
            Robo.idleUntil(() -> !text(detail, R.id.pingjia_ed).isEmpty());
            assertEquals("送得很快", text(detail, R.id.pingjia_ed));
            // The star line is the xingji string with its %1$s filled by the score, "4" here.
            assertEquals(str(R.string.xingji).replace("%1$s", "4"), text(detail, R.id.miaosu_ed));

            if (!s[1].equals("2")) { // 代办 has no proof
                screen.findViewById(R.id.chakanpingzheng).performClick();
                PingZhengActivity proof = Robo.follow(screen, PingZhengActivity.class);
                LinearLayout photos = proof.findViewById(R.id.pingzheng_ll);
                // Waits for the photo to load, then expects exactly the one proof completedOrder
                // uploaded, with the no-proof text hidden.
                Robo.idleUntil(() -> photos.getChildCount() > 0);
                assertEquals(1, photos.getChildCount());
                assertEquals(View.GONE, proof.findViewById(R.id.wupingzheng_tv).getVisibility());
            }
        }
    }
}
