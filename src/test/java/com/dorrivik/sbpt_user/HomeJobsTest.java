package com.dorrivik.sbpt_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dorrivik.sbpt_user.activity.OrderAct;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.home.DaibanActivity;
import com.dorrivik.sbpt_user.activity.home.DaimaiActivity;
import com.dorrivik.sbpt_user.activity.home.DaiquActivity;
import com.dorrivik.sbpt_user.activity.home.DaisongActivity;
import com.dorrivik.sbpt_user.activity.home.XiandanXuzhiActivity;
import com.dorrivik.sbpt_user.activity.home.YonghuXieyiActivity;
import com.dorrivik.sbpt_user.activity.my.address.AddAddressActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.reqbean.my.AddaddressReq;
import com.dorrivik.sbpt_user.reqbean.my.BalanceReq;
import com.dorrivik.sbpt_user.reqbean.my.ResetPayPassReq;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.dialog.WaitDialog;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Orders;
import stubserver.Seed;

/** Home: the map with riders (J12), a 代买 order priced and paid (J13), the first pay password (J18). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static final String PAY_PWD = "246810";

    @Before
    public void setUp() {
        Robo.server();
    }

    // ---- what the home jobs share ----

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /** A signed-in user with a balance and, when pwd is not null, a pay password (set through MyService). */
    static String user(double balance, String pwd) {
        String uid = Robo.signedIn(Robo.newPhone(), "123456");
        if (balance > 0) {
            Robo.server().operatorCredit(uid, balance);
        }
        if (pwd != null) {
            ResetPayPassReq r = new ResetPayPassReq();
            r.setUid(uid);
            r.setNewpassword(Md5Util.md5Encode(pwd));
            r.setRepassword(Md5Util.md5Encode(pwd));
            ApiFactory.getApiFactory().getMyService().setPayPwd(new Gson().toJson(r)).toBlocking().first();
        }
        return uid;
    }

    /** A saved address of the user (through MyService), "1号#  name" on the order screens. */
    static void address(String uid, String name, String consignee, double lat, double lon) {
        AddaddressReq r = new AddaddressReq();
        r.setUid(uid);
        r.setName(consignee);
        r.setTell("13800000000");
        r.setAddress(name);
        r.setDetailAddress("1号");
        r.setLat("" + lat);
        r.setLon("" + lon);
        ApiFactory.getApiFactory().getMyService().addAddress(new Gson().toJson(r)).toBlocking().first();
    }

    /** Row pos of a list once the answer filled it, laid out so it can be clicked. */
    static View row(ListView list, int pos) {
        Robo.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /** The picker screen the order screen opened for a result: tap row pos, hand its result back. */
    static <T extends Activity> void pick(Activity screen, int field, Class<T> picker, int list, int rowView, int pos) {
        screen.findViewById(field).performClick();
        T p = Robo.follow(screen, picker);
        View l = p.findViewById(list);
        ListView lv = l instanceof PullToRefreshListView ? ((PullToRefreshListView) l).getRefreshableView() : (ListView) l;
        row(lv, pos).findViewById(rowView).performClick();
        assertTrue(p.isFinishing());
        shadowOf(screen).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    static void pickAddress(Activity screen, int field, int pos) {
        pick(screen, field, AddAddressActivity.class, R.id.listview_address, R.id.rl, pos);
    }

    /** Runs the click, then waits until the text of the view changes (the price answer arrived). */
    static String changes(Activity a, int id, Runnable click) {
        String before = text(a, id);
        click.run();
        Robo.idleUntil(() -> !text(a, id).equals(before));
        return text(a, id);
    }

    /** Runs the click, then waits for a toast. */
    static String toast(Runnable click) {
        ShadowToast.reset();
        click.run();
        Robo.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the click, then waits for a new dialog and returns it. */
    static Dialog dialog(Runnable click) {
        Dialog before = ShadowDialog.getLatestDialog();
        click.run();
        Robo.idleUntil(() -> shown(before));
        return ShadowDialog.getLatestDialog();
    }

    /** A dialog other than before (and other than a wait dialog) is showing. */
    static boolean shown(Dialog before) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != before && d.isShowing() && !(d instanceof WaitDialog);
    }

    /** Picks the wheel row (or hour) and confirms it. */
    static void wheel(int picker, int value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(picker)).setValue(value);
        d.findViewById(R.id.wheel_confirm).performClick();
    }

    /** The pay sheet: confirm with the checked way; for the balance, the password dialog is returned. */
    static Dialog payByBalance(Dialog sheet) {
        return dialog(() -> sheet.findViewById(R.id.cancle_tv).performClick());
    }

    static Orders.Order lastOrder(String uid) {
        java.util.List<Orders.Order> list = Robo.server().orders(uid);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    static double balance(String uid) {
        BalanceReq r = new BalanceReq();
        r.setUid(uid);
        return ApiFactory.getApiFactory().getMyService().getBalance(new Gson().toJson(r)).toBlocking().first().getMoney();
    }

    // ---- J12 ----

    @Test
    public void homeMapCentresOnTheFixAndMarksTheNearbyRiders() {
        user(0, null);
        // No position on the device: the user is told, and no rider is marked.
        ShadowToast.reset();
        MainActivity lost = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.idleUntil(() -> "定位失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((MapView) lost.findViewById(R.id.map)).getMap().getMapScreenMarkers().size());

        // At 和平广场 the camera moves there and the riders near it are marked.
        AppConfig.City = "";
        Robo.deviceAt(Seed.LAT, Seed.LON);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        Robo.idleUntil(() -> map.getMapScreenMarkers().size() > 0);
        assertEquals(5, map.getMapScreenMarkers().size());
        assertEquals(Seed.LAT + 0.004, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9); // rider 201
        assertEquals(Seed.LON + 0.003, map.getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(Seed.LAT, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(15, map.getCameraPosition().zoom, 0);
        assertEquals("" + Seed.LAT, AppConfig.Lat);
        assertEquals(Arrays.asList("徐州市", "云龙区"), Arrays.asList(AppConfig.City, AppConfig.Area));

        // The four order buttons open their screens.
        int[] buttons = {R.id.daimai_tv, R.id.daiqu_tv, R.id.daisong_tv, R.id.daiban_tv};
        Class<?>[] screens = {DaimaiActivity.class, DaiquActivity.class, DaisongActivity.class, DaibanActivity.class};
        for (int i = 0; i < 4; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- J13 ----

    /** Shop and home 2.4 km apart: 8.00 mileage; far is 60 km off (out of range). */
    static void addresses(String uid) {
        address(uid, "超市", "店家", Seed.LAT, Seed.LON);
        address(uid, "小区", "王先生", Seed.LAT + 0.02, Seed.LON + 0.01);
        address(uid, "外地", "李先生", Seed.LAT + 0.55, Seed.LON);
    }

    /** A 代买 screen with 2 goods at 3.50, both addresses picked and priced (8.00 + 13% invoice = 9.04). */
    static DaimaiActivity daimai(String uid) {
        addresses(uid);
        DaimaiActivity d = Robolectric.buildActivity(DaimaiActivity.class).setup().get();
        type(d, R.id.jianshu_ed, "2");
        type(d, R.id.danjia_ed, "3.50");
        // The delivery address first: the price comes once AMap's reverse geocode of the buy address answers.
        pickAddress(d, R.id.song_ll, 1);
        assertEquals("16.04", changes(d, R.id.totalMoney_tv, () -> pickAddress(d, R.id.mai_ll, 0)));
        return d;
    }

    @Test
    public void buyForMeOrderIsPricedPaidFromTheBalanceAndOpensItsWaitingScreen() {
        String uid = user(100, PAY_PWD);
        DaimaiActivity d = daimai(uid);
        assertEquals("$9.04", text(d, R.id.tvPtPrice));
        assertEquals("含商品费用$7.00", text(d, R.id.tvSpPrice));
        // A heavier weight (10-20 kg: 5.00 more) reprices the errand.
        Dialog before = ShadowDialog.getLatestDialog();
        Robo.idleUntil(() -> { // the weight list loads when the screen opens
            if (!shown(before)) d.findViewById(R.id.zhongliang_ll).performClick();
            return shown(before);
        });
        assertEquals("21.69", changes(d, R.id.totalMoney_tv, () -> wheel(R.id.wheel_list, 2)));
        assertEquals("10-20", text(d, R.id.zhongliang_tv));
        type(d, R.id.beizhu_ed, "要新鲜的");

        Dialog sheet = dialog(() -> d.findViewById(R.id.xiadan_tv).performClick());
        Orders.Order o = lastOrder(uid);
        assertEquals("9", o.orderstatus);
        assertEquals("$21.69", ((TextView) sheet.findViewById(R.id.momey)).getText().toString());
        Dialog pwd = payByBalance(sheet);
        type(pwd, R.id.dialog_content_tv, PAY_PWD);
        assertEquals(str(R.string.zhifucg), toast(() -> pwd.findViewById(R.id.dialog_btn_ok).performClick()));

        assertTrue(d.isFinishing());
        DaiMaiWeijiedanActivity waiting = Robo.follow(d, DaiMaiWeijiedanActivity.class); // over the order list
        Intent orders = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderAct.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("position", -1));
        Robo.idleUntil(() -> text(waiting, R.id.bianhao_tv).endsWith(o.id));
        assertEquals("$14.69", text(waiting, R.id.paotuifei_tv));
        assertEquals("0", o.orderstatus);
        assertEquals("0", o.typeid);
        assertEquals("21.69", o.errandfee);
        assertEquals("2", o.goodsnum);
        assertEquals("3.50", o.goodsvalue);
        assertEquals("10-20", o.goodsweight);
        assertEquals("0", o.invoice);
        assertEquals("王先生", o.consignee);
        assertEquals("要新鲜的", o.remarks);
        assertEquals(78.31, balance(uid), 1e-9);
    }

    @Test
    public void buyForMeChecksItsFieldsBeforeAnOrderIsMade() {
        String uid = user(100, PAY_PWD);
        addresses(uid);
        DaimaiActivity d = Robolectric.buildActivity(DaimaiActivity.class).setup().get();
        View submit = d.findViewById(R.id.xiadan_tv);
        submit.performClick();
        assertEquals(str(R.string.xuazedizhi), ShadowToast.getTextOfLatestToast());
        pickAddress(d, R.id.mai_ll, 0);
        // 60 km away: out of the delivery range, the totals drop to 0.
        assertEquals(str(R.string.buzaijuli), toast(() -> pickAddress(d, R.id.song_ll, 2)));
        assertEquals("0", text(d, R.id.totalMoney_tv));
        type(d, R.id.danjia_ed, "0");
        submit.performClick();
        assertEquals(str(R.string.quanbuqian), ShadowToast.getTextOfLatestToast());
        assertEquals("9.04", changes(d, R.id.totalMoney_tv, () -> pickAddress(d, R.id.song_ll, 1)));
        type(d, R.id.jianshu_ed, "");
        submit.performClick();
        assertEquals("请输入商品件数", ShadowToast.getTextOfLatestToast());
        type(d, R.id.jianshu_ed, "1");
        type(d, R.id.danjia_ed, "");
        submit.performClick();
        assertEquals("请输入商品单价", ShadowToast.getTextOfLatestToast());
        type(d, R.id.danjia_ed, "3.50");
        d.findViewById(R.id.ll).performClick(); // the order notice is no longer agreed to
        submit.performClick();
        assertEquals(str(R.string.xuanzexiadanxuzhi), ShadowToast.getTextOfLatestToast());
        assertTrue(Robo.server().orders(uid).isEmpty());
        // Without the invoice the errand costs 8.00.
        d.findViewById(R.id.ll).performClick();
        assertEquals("11.50", changes(d, R.id.totalMoney_tv, () -> d.findViewById(R.id.switch_sw).performClick()));
        // The price detail page, the order notice and the add-on fee tip.
        d.findViewById(R.id.tvJgmx).performClick();
        YonghuXieyiActivity page = Robo.follow(d, YonghuXieyiActivity.class);
        assertEquals("价格明细", text(page, R.id.tv_title));
        assertEquals(Robo.server().url() + "/xuzhoupaotui/api/about/displayContent?id=5",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        d.findViewById(R.id.xiadanxuzhi_tv).performClick();
        Robo.follow(d, XiandanXuzhiActivity.class);
    }

    @Test
    public void unpaidWaysAndBalanceRefusalsLeaveTheOrderUnpaid() {
        String uid = user(5, PAY_PWD);
        DaimaiActivity d = daimai(uid);
        Dialog sheet = dialog(() -> d.findViewById(R.id.xiadan_tv).performClick());
        // WeChat: not installed; Alipay: BeeCloud answers unpaid.
        sheet.findViewById(R.id.rb2).performClick();
        assertEquals("您尚未安装微信或者安装的微信版本不支持", toast(() -> sheet.findViewById(R.id.cancle_tv).performClick()));
        sheet.findViewById(R.id.rb3).performClick();
        assertTrue(toast(() -> sheet.findViewById(R.id.cancle_tv).performClick()).startsWith("支付失败"));
        assertFalse(d.isFinishing());
        // The balance: an empty password, a wrong one, then 5.00 is short of 16.04.
        sheet.findViewById(R.id.rb1).performClick();
        Dialog pwd = payByBalance(sheet);
        View ok = pwd.findViewById(R.id.dialog_btn_ok);
        ok.performClick();
        assertEquals(str(R.string.mimabunnegweikong), ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.dialog_content_tv, "111111");
        assertEquals(str(R.string.mimacuowu), toast(ok::performClick));
        type(pwd, R.id.dialog_content_tv, PAY_PWD);
        assertEquals(str(R.string.zhifushibai1), toast(ok::performClick));
        assertFalse(d.isFinishing());
        assertEquals("9", lastOrder(uid).orderstatus);
        assertEquals(5, balance(uid), 1e-9);
    }

    // ---- J18 ----

    @Test
    public void theFirstBalancePaymentSetsThePayPasswordThenGoesOn() {
        String uid = user(100, null);
        DaimaiActivity d = daimai(uid);
        Dialog sheet = dialog(() -> d.findViewById(R.id.xiadan_tv).performClick());
        Dialog ask = payByBalance(sheet);
        assertEquals(str(R.string.shezhipwd1), ((TextView) ask.findViewById(R.id.dialog_content_tv)).getText().toString());
        ask.findViewById(R.id.dialog_btn_ok).performClick();
        SetPayPwdActivity set = Robo.follow(d, SetPayPwdActivity.class);
        View sure = set.findViewById(R.id.sure_tv);
        sure.performClick();
        assertEquals(str(R.string.xinmimabuweikong), ShadowToast.getTextOfLatestToast());
        type(set, R.id.newPass_ed, PAY_PWD);
        sure.performClick();
        assertEquals(str(R.string.querenmimabuweikong), ShadowToast.getTextOfLatestToast());
        type(set, R.id.morepass_ed, "135790");
        sure.performClick();
        assertEquals(str(R.string.liangcimimabuyiyang), ShadowToast.getTextOfLatestToast());
        type(set, R.id.morepass_ed, PAY_PWD);
        assertEquals(str(R.string.tijiaochneggong), toast(sure::performClick));
        assertTrue(set.isFinishing());

        // Back on the pay sheet, the balance now asks for that password and pays.
        Dialog pwd = payByBalance(sheet);
        type(pwd, R.id.dialog_content_tv, PAY_PWD);
        assertEquals(str(R.string.zhifucg), toast(() -> pwd.findViewById(R.id.dialog_btn_ok).performClick()));
        assertEquals("0", lastOrder(uid).orderstatus);
        assertEquals(83.96, balance(uid), 1e-9);
    }
}
