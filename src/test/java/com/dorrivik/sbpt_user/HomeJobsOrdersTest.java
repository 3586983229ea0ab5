/*
 * Robolectric tests for the home pick-up, delivery and errand order screens, reusing the helpers
 * and address fixtures of HomeJobsTest against the stub server. Each test signs in a user with a
 * balance and usually a pay password, saves addresses before opening the form, fills the form
 * through picker screens and wheel dialogs, and waits for each price answer before asserting
 * totals. Paid orders then go through the pay sheet and password dialog, and the test checks the
 * stored order fields and the remaining balance. The small helpers here wrap one UI step each and
 * block on idle until the app's answer is visible, so tests can call them in sequence.
 */
package com.dorrivik.sbpt_user;

import static com.dorrivik.sbpt_user.HomeJobsTest.PAY_PWD;
import static com.dorrivik.sbpt_user.HomeJobsTest.balance;
import static com.dorrivik.sbpt_user.HomeJobsTest.changes;
import static com.dorrivik.sbpt_user.HomeJobsTest.dialog;
import static com.dorrivik.sbpt_user.HomeJobsTest.lastOrder;
import static com.dorrivik.sbpt_user.HomeJobsTest.payByBalance;
import static com.dorrivik.sbpt_user.HomeJobsTest.pick;
import static com.dorrivik.sbpt_user.HomeJobsTest.pickAddress;
import static com.dorrivik.sbpt_user.HomeJobsTest.shown;
import static com.dorrivik.sbpt_user.HomeJobsTest.str;
import static com.dorrivik.sbpt_user.HomeJobsTest.text;
import static com.dorrivik.sbpt_user.HomeJobsTest.toast;
import static com.dorrivik.sbpt_user.HomeJobsTest.type;
import static com.dorrivik.sbpt_user.HomeJobsTest.user;
import static com.dorrivik.sbpt_user.HomeJobsTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.dorrivik.sbpt_user.activity.OrderAct;
import com.dorrivik.sbpt_user.activity.dingdan.JiaGeMingXiActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuWeijiedanlActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.home.DaibanActivity;
import com.dorrivik.sbpt_user.activity.home.DaiquActivity;
import com.dorrivik.sbpt_user.activity.home.DaisongActivity;
import com.dorrivik.sbpt_user.activity.home.FenleiActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.GuanzhuActivity;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.reqbean.my.AddFoucesDriverReq;
import com.dorrivik.sbpt_user.utils.dialog.WaitDialog;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Orders;

/** Home: 代取 (J14), 代送 (J15), 代办 for any or a followed rider (J16), and the 代办 bidding order (J17). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsOrdersTest {
    @Before
    public void setUp() {
        // Runs before each test; the tests later reach the same server through Robo.server() to
        // read orders and make riders accept.
        Robo.server();
    }

    /** Runs the click, then waits until every wait dialog is gone (the answer arrived). */
    static void settle(Runnable click) {
        click.run();
        // A showing WaitDialog marks a request still in flight; if the click shows none, the
        // condition holds at once and nothing waits.
        Robo.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing()));
    }

    /** Opens the list wheel behind field (lists may load on the first tap) and picks row pos. */
    static void listWheel(Activity a, int field, int pos) {
        // The latest dialog is captured first so that only a dialog opened by this tap counts as
        // the wheel.
        Dialog before = ShadowDialog.getLatestDialog();
        Robo.idleUntil(() -> {
            // The tap is repeated inside the wait because an early tap, before the list arrived,
            // opens nothing; it stops as soon as a new non-wait dialog shows.
            if (!shown(before)) a.findViewById(field).performClick();
            return shown(before);
        });
        settle(() -> wheel(R.id.wheel_list, pos));
    }

    /** Picks today at hour:00 on the date wheel behind field. */
    static void time(Activity a, int field, int hour) {
        settle(() -> {
            dialog(() -> a.findViewById(field).performClick());
            ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_minute)).setValue(0);
            wheel(R.id.wheel_hour, hour);
        });
    }

    static void category(Activity a, int pos) {
        // Row pos of the category list, e.g. 1 gives "文件", 3 gives "日用品" and 4 gives "其他" in the
        // tests below.
        pick(a, R.id.type_tv, FenleiActivity.class, R.id.listview_fenlei, R.id.ll_fenlei, pos);
    }

    static void follow(String uid, String riderId) {
        AddFoucesDriverReq r = new AddFoucesDriverReq();
        r.setUid(uid);
        r.setDriverId(riderId);
        // Blocks on the first answer so the rider is already followed when a rider list opens; the
        // tests then find that rider at row 0.
        ApiFactory.getApiFactory().getHomeService().addDriver(new Gson().toJson(r)).toBlocking().first();
    }

    /** Pay sheet → balance → the password → paid. */
    static void pay(Activity a) {
        Dialog sheet = dialog(() -> a.findViewById(R.id.xiadan_tv).performClick());
        // The sheet is confirmed with its checked way, which the tests leave on the balance, so
        // the returned dialog asks for the pay password.
        Dialog pwd = payByBalance(sheet);
        type(pwd, R.id.dialog_content_tv, PAY_PWD);
        assertEquals(str(R.string.zhifucg), toast(() -> pwd.findViewById(R.id.dialog_btn_ok).performClick()));
        // A successful payment finishes the form; the waiting screen it opens is followed by the
        // caller.
        assertTrue(a.isFinishing());
    }

    /** On the form of the given screen, with a surcharge typed, a new price is added to it to the cent; a manual amount is the total. */
    static void totalFollowsASurchargeAndAManualAmount(Class<? extends Activity> form) {
        String uid = user(100, PAY_PWD);
        HomeJobsTest.addresses(uid);
        Activity a = Robolectric.buildActivity(form).setup().get();
        // Both addresses must be picked before any price exists; settle waits for each lookup.
        settle(() -> pickAddress(a, R.id.mai_ll, 0));
        settle(() -> pickAddress(a, R.id.song_ll, 1));
        // The surcharge is typed first so the next reprice includes it: 8.00 mileage plus 3.00
        // evening is 11.00, with 13% invoice 12.43, plus 0.20 gives 12.63.
        type(a, R.id.chajia_ed, "0.2");
        assertEquals("12.63", changes(a, R.id.totalMoney_tv, () -> time(a, R.id.songTime_ll, 21)));
        // In manual mode the typed amount replaces the computed total; the 0.20 surcharge is not
        // added to the 30.
        a.findViewById(R.id.rengong_ll).performClick();
        type(a, R.id.jine_ed, "30");
        assertEquals("30", text(a, R.id.totalMoney_tv));
    }

    // ---- J14 ----

    @Test
    public void pickUpOrderWithCategoryWeightValueAndAddOnIsPaidFromTheBalance() {
        String uid = user(100, PAY_PWD);
        HomeJobsTest.addresses(uid);
        DaiquActivity q = Robolectric.buildActivity(DaiquActivity.class).setup().get();
        category(q, 1);
        assertEquals("文件", text(q, R.id.type_tv));
        settle(() -> pickAddress(q, R.id.mai_ll, 0));
        // The first price needs both addresses: 8.00 mileage with 13% invoice is 9.04.
        assertEquals("9.04", changes(q, R.id.totalMoney_tv, () -> pickAddress(q, R.id.song_ll, 1)));
        time(q, R.id.maiTime_ll, 10);
        // An evening delivery adds 3.00 (11.00 + 13% invoice).
        assertEquals("12.43", changes(q, R.id.totalMoney_tv, () -> time(q, R.id.songTime_ll, 21)));
        listWheel(q, R.id.zhongliang_ll, 2); // 10-20 kg: 5.00
        listWheel(q, R.id.jiazhi_ll, 1); // value up to 500: 5.00 insured
        // 8.00 + 3.00 + 5.00 + 5.00 = 21.00, times 1.13 is 23.73.
        assertEquals("23.73", text(q, R.id.totalMoney_tv));
        type(q, R.id.chajia_ed, "2");
        // The surcharge is added after the invoice, without the 13%.
        assertEquals("25.73", text(q, R.id.totalMoney_tv));

        q.findViewById(R.id.tvJgmx).performClick();
        JiaGeMingXiActivity detail = Robo.follow(q, JiaGeMingXiActivity.class);
        // The detail page shows the invoiced total without the 2.00 surcharge.
        assertEquals("合计：23.73元", text(detail, R.id.tvMoney));
        assertEquals("3.00元", text(detail, R.id.tvSdFee));

        pay(q);
        Orders.Order o = lastOrder(uid);
        DaiQuWeijiedanlActivity waiting = Robo.follow(q, DaiQuWeijiedanlActivity.class);
        Robo.idleUntil(() -> text(waiting, R.id.bianhao_tv).endsWith(o.id));
        assertEquals("0", o.orderstatus);
        // Pick-up orders carry typeid "3"; delivery uses "1", errand "2" and buy-for-me "0".
        assertEquals("3", o.typeid);
        assertEquals("文件", o.thirdType);
        assertEquals("店家", o.pickername);
        assertEquals("王先生", o.consignee);
        assertEquals("25.73", o.errandfee);
        assertEquals("10-20", o.goodsweight);
        assertEquals("100-500", o.goodsvalue);
        assertTrue(o.deliverytime.endsWith(" 21:00"));
        // 100 − 25.73 leaves 74.27.
        assertEquals(74.27, balance(uid), 1e-9);
    }

    @Test
    public void pickUpChecksTimesRangeAndAgreement() {
        String uid = user(100, PAY_PWD);
        HomeJobsTest.addresses(uid);
        DaiquActivity q = Robolectric.buildActivity(DaiquActivity.class).setup().get();
        q.findViewById(R.id.tvJgmx).performClick();
        // With no price yet, the detail link only shows a hint toast.
        assertEquals(str(R.string.hint_mx), ShadowToast.getTextOfLatestToast());
        q.findViewById(R.id.xiadan_tv).performClick();
        assertEquals(str(R.string.xuazedizhi), ShadowToast.getTextOfLatestToast());
        settle(() -> pickAddress(q, R.id.mai_ll, 0));
        settle(() -> pickAddress(q, R.id.song_ll, 1));
        time(q, R.id.maiTime_ll, 12);
        // A delivery at 11:00 before a pick-up at 12:00 is refused and the delivery time is
        // cleared.
        time(q, R.id.songTime_ll, 11);
        assertEquals(str(R.string.goumaishijian3), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(q, R.id.songTime_tv));
        // A pick-up at 23:00 is outside the service hours: no price.
        assertEquals(str(R.string.buzaishijian), toast(() -> time(q, R.id.maiTime_ll, 23)));
        assertEquals("0", text(q, R.id.totalMoney_tv));
        // With the total at 0, submit is refused before any payment.
        q.findViewById(R.id.xiadan_tv).performClick();
        assertEquals(str(R.string.quanbuqian), ShadowToast.getTextOfLatestToast());
        // A 09:00 pick-up is inside the hours and not evening, so the plain 9.04 returns.
        assertEquals("9.04", changes(q, R.id.totalMoney_tv, () -> time(q, R.id.maiTime_ll, 9)));
        // Tapping qu_ll takes back the agreement, so submit stops at the notice check and no order
        // is stored.
        q.findViewById(R.id.qu_ll).performClick();
        q.findViewById(R.id.xiadan_tv).performClick();
        assertEquals(str(R.string.xuanzexiadanxuzhi), ShadowToast.getTextOfLatestToast());
        assertTrue(Robo.server().orders(uid).isEmpty());
    }

    @Test
    public void pickUpTotalFollowsASurchargeAndAManualAmount() {
        totalFollowsASurchargeAndAManualAmount(DaiquActivity.class);
    }

    // ---- J15 ----

    @Test
    public void deliverOrderForAFollowedRiderIsPaidFromTheBalance() {
        String uid = user(100, PAY_PWD);
        HomeJobsTest.addresses(uid);
        follow(uid, "203");
        DaisongActivity s = Robolectric.buildActivity(DaisongActivity.class).setup().get();
        category(s, 3);
        settle(() -> pickAddress(s, R.id.mai_ll, 0));
        assertEquals("9.04", changes(s, R.id.totalMoney_tv, () -> pickAddress(s, R.id.song_ll, 1)));
        time(s, R.id.maiTime_ll, 10);
        // Delivery before pick-up is refused here too, with its own message.
        time(s, R.id.songTime_ll, 9);
        assertEquals(str(R.string.goumaishijian5), ShadowToast.getTextOfLatestToast());
        assertEquals("12.43", changes(s, R.id.totalMoney_tv, () -> time(s, R.id.songTime_ll, 21)));
        listWheel(s, R.id.zhongliang_ll, 1); // 5-10 kg: nothing more
        // The first row of the followed-rider list is rider 203, added above.
        pick(s, R.id.qishou_ll, GuanzhuActivity.class, R.id.listview_guanzhu, R.id.rl, 0);
        assertEquals("王师傅", text(s, R.id.qishou_tv));

        pay(s);
        Orders.Order o = lastOrder(uid);
        DaiSongWeijiedanActivity waiting = Robo.follow(s, DaiSongWeijiedanActivity.class);
        Robo.idleUntil(() -> text(waiting, R.id.bianhao_tv).endsWith(o.id));
        assertEquals("0", o.orderstatus);
        assertEquals("1", o.typeid);
        // orderType "1" marks an order for a chosen rider; any-rider orders use "0" and bidding
        // orders "2".
        assertEquals("1", o.orderType);
        assertEquals("日用品", o.thirdType);
        assertEquals("12.43", o.errandfee);
        assertEquals("5-10", o.goodsweight);
        // 100 − 12.43 leaves 87.57.
        assertEquals(87.57, balance(uid), 1e-9);
        // Only the chosen rider may take it.
        try {
            Robo.server().riderAccept(o.id, "201");
            // Thrown inside the try but not caught by the IllegalStateException clause, so it
            // fails the test if rider 201 is let through.
            throw new AssertionError("another rider took a designated order");
        } catch (IllegalStateException expected) {
        }
        // The designated rider accepts without an exception.
        Robo.server().riderAccept(o.id, "203");
    }

    @Test
    public void deliverTotalFollowsASurchargeAndAManualAmount() {
        totalFollowsASurchargeAndAManualAmount(DaisongActivity.class);
    }

    // ---- J16 ----

    /** A 代办 screen: category, place, 10:00–12:00 and the customer filled in. */
    static DaibanActivity daiban(String uid) {
        HomeJobsTest.addresses(uid);
        DaibanActivity b = Robolectric.buildActivity(DaibanActivity.class).setup().get();
        // An errand has one place, so only the pick-up address is picked; row 4 is the "其他"
        // category.
        category(b, 4);
        pickAddress(b, R.id.mai_ll, 0);
        time(b, R.id.maiTime_ll, 10);
        time(b, R.id.songTime_ll, 12);
        type(b, R.id.name_ed, "张女士");
        type(b, R.id.phone_ed, "13700000000");
        return b;
    }

    @Test
    public void errandOrderForAChosenFollowedRiderIsPaidFromTheBalance() {
        String uid = user(100, PAY_PWD);
        follow(uid, "205");
        DaibanActivity b = daiban(uid);
        // The single place still prices at 9.04 once the times are set.
        assertEquals("9.04", text(b, R.id.totalMoney_tv));
        pick(b, R.id.fuwushang_rb, GuanzhuActivity.class, R.id.listview_guanzhu, R.id.rl, 0);
        assertEquals("陈师傅", text(b, R.id.qishou_tv));

        pay(b);
        Orders.Order o = lastOrder(uid);
        assertEquals("0", o.orderstatus);
        assertEquals("2", o.typeid);
        assertEquals("1", o.orderType);
        assertEquals("其他", o.thirdType);
        assertEquals("张女士", o.consignee);
        assertEquals("13700000000", o.consigneephone);
        assertEquals("9.04", o.errandfee);
        // 100 − 9.04 leaves 90.96.
        assertEquals(90.96, balance(uid), 1e-9);
        Robo.server().riderAccept(o.id, "205");
    }

    @Test
    public void errandChecksItsFieldsAndBackingOutOfTheRiderListOrdersForAnyRider() {
        String uid = user(100, PAY_PWD);
        HomeJobsTest.addresses(uid);
        DaibanActivity b = Robolectric.buildActivity(DaibanActivity.class).setup().get();
        // Without an invoice, a manual amount is the total at once.
        b.findViewById(R.id.switch_sw).performClick();
        b.findViewById(R.id.rengong_ll).performClick();
        type(b, R.id.jine_ed, "30");
        assertEquals("30", text(b, R.id.totalMoney_tv));
        View submit = b.findViewById(R.id.xiadan_tv);
        // Each submit shows the first missing field in turn: category, address, time, name, phone,
        // then the notice.
        submit.performClick();
        assertEquals(str(R.string.shurudaibanleixing), ShadowToast.getTextOfLatestToast());
        category(b, 4);
        submit.performClick();
        assertEquals(str(R.string.xuazedizhi), ShadowToast.getTextOfLatestToast());
        pickAddress(b, R.id.mai_ll, 0);
        submit.performClick();
        assertEquals(str(R.string.xuanzeshijian), ShadowToast.getTextOfLatestToast());
        time(b, R.id.maiTime_ll, 10);
        // A finish time of 09:00 before a 10:00 start is refused.
        time(b, R.id.songTime_ll, 9);
        assertEquals(str(R.string.goumaishijian7), ShadowToast.getTextOfLatestToast());
        time(b, R.id.songTime_ll, 12);
        submit.performClick();
        assertEquals(str(R.string.shurukehuxingming), ShadowToast.getTextOfLatestToast());
        type(b, R.id.name_ed, "张女士");
        submit.performClick();
        assertEquals(str(R.string.shurukehudianhua), ShadowToast.getTextOfLatestToast());
        type(b, R.id.phone_ed, "13700000000");
        // check_ll takes back the agreement; the second tap restores it for the payment below.
        b.findViewById(R.id.check_ll).performClick();
        submit.performClick();
        assertEquals(str(R.string.xuanzexiadanxuzhi), ShadowToast.getTextOfLatestToast());
        b.findViewById(R.id.check_ll).performClick();
        assertTrue(Robo.server().orders(uid).isEmpty());

        // A provider is asked for, but the list is left by its "any rider" button: back to grabbing.
        b.findViewById(R.id.fuwushang_rb).performClick();
        GuanzhuActivity riders = Robo.follow(b, GuanzhuActivity.class);
        riders.findViewById(R.id.tv_right_finish).performClick();
        // The rider list's result is handed back to the form by hand, as pick does for picked
        // rows.
        shadowOf(b).receiveResult(riders.getIntent(), shadowOf(riders).getResultCode(), shadowOf(riders).getResultIntent());
        assertTrue(((android.widget.RadioButton) b.findViewById(R.id.qiangdan_rb)).isChecked());
        // Any request the "any rider" result started must finish before the pay sheet is opened.
        Robo.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing()));
        pay(b);
        Orders.Order o = lastOrder(uid);
        assertEquals("0", o.orderType);
        assertEquals("0", o.orderstatus);
        // With orderType "0" any rider, here 201, may accept.
        Robo.server().riderAccept(o.id, "201");
    }

    // ---- J17 ----

    @Test
    public void biddingErrandIsPostedWithoutAPriceAndShowsAsBidding() {
        // No balance and no pay password: a bidding order is posted without payment.
        String uid = user(0, null);
        DaibanActivity b = daiban(uid);
        // Choosing bidding hides the fee block and shows a separate submit button.
        b.findViewById(R.id.jingtou_rb).performClick();
        assertEquals(View.GONE, b.findViewById(R.id.fei_ll).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.xiadan1_tv).getVisibility());
        assertEquals(str(R.string.jingtouchneggong), toast(() -> b.findViewById(R.id.xiadan1_tv).performClick()));
        assertTrue(b.isFinishing());
        Orders.Order o = lastOrder(uid);
        // Bidding orders are stored with orderstatus "10" and no fee.
        assertEquals("10", o.orderstatus);
        assertEquals("2", o.orderType);
        assertEquals("", o.errandfee);
        // The order list shows it as a bidding 代办 order.
        OrderAct orders = Robolectric.buildActivity(OrderAct.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        // The order list fills from the server answer, so rows exist only after idling.
        Robo.idleUntil(() -> list.getChildCount() > 0);
        assertEquals(str(R.string.jingtouzhong), ((TextView) list.getChildAt(0).findViewById(R.id.type)).getText().toString());
        assertEquals(str(R.string.daiban), ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
