/*
 * Robolectric tests of the order screens in their early stages, run on a 360×1600 dp screen.
 * Before each test, a fresh signed-in user receives a balance of 500. Orders are placed and paid
 * through the app's HomeService as blocking calls, and rider moves are driven on the StubServer
 * (accept, bid, upload proof, complete). Each test then opens the screen an order list row would
 * open and checks texts, dialogs, toasts and started intents. It also checks the server's order
 * status codes, reasons and the user's balance. Helpers find the ViewPager and TabLayout by
 * walking the view tree, read the current tab's RecyclerView rows, and fake pull-to-refresh
 * gestures.
 */
package com.dorrivik.sbpt_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dorrivik.sbpt_user.activity.OrderAct;
import com.dorrivik.sbpt_user.activity.dingdan.DriverLocationActivity;
import com.dorrivik.sbpt_user.activity.dingdan.FuwushangJingtouActivity;
import com.dorrivik.sbpt_user.activity.dingdan.FuwushangfukuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.PingZhengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.QuxiaoDingdanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.ShengqingtuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanChenggongActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanJingTouActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanJinxingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiJinXingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuJingxingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuWeijiedanlActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongJinxingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.my.MineAct;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.httpservice.HomeService;
import com.dorrivik.sbpt_user.reqbean.home.CreatOrderReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.my.ResetPayPassReq;
import com.dorrivik.sbpt_user.reqbean.order.AcceptBidderReq;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.weight.CustomDialog;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Orders;
import stubserver.Seed;
import stubserver.StubServer;

/** Orders in their first stages (JOBS.md J19–J25, J30): the list, waiting, bidding, in progress, refund request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderJobsTest {
    /**
     * One Gson instance serializes every request bean sent directly to the services.
     */
    private static final Gson GSON = new Gson();
    private StubServer srv;
    private String uid, phone;

    @Before
    public void setUp() {
        srv = Robo.server();
        phone = Robo.newPhone();
        uid = Robo.signedIn(phone, "123456");
        // Starts every user at 500, the base for the balance checks: back to 500 after free
        // cancels, 475 after a 25 bid, and 460 after a 30 fee plus 10 goods.
        srv.operatorCredit(uid, 500);
    }

    /** Places an order of a kind ("0" 代买 … "3" 代取) through the app's HomeService; paid from the balance unless bidding (orderType "2"). */
    private String order(String type, String orderType) {
        HomeService home = ApiFactory.getApiFactory().getHomeService();
        CreatOrderReq req = new CreatOrderReq();
        req.setType(type);
        req.setOrderType(orderType);
        req.setUid(uid);
        req.setBuyAddrss("解放南路 1 号");
        req.setDeliverAddress("淮海西路 2 号");
        req.setConsignee("王五");
        req.setConsigneePhone("13800000000");
        req.setThirdType("文件");
        req.setGoodsNum("2");
        req.setGoodsValue("5");
        req.setGoodsWeight("0-5");
        req.setPurchaseTime("2030-01-01 10:00");
        req.setDeliveryTime("2030-01-01 12:00");
        req.setInvoice("1");
        // Bidding orders send no errand fee, since the price comes from the accepted bid; every
        // other kind is priced at 30.
        req.setErrandFee("2".equals(orderType) ? "" : "30");
        // The server's reply carries the new order id in getObjects.
        String id = home.creatOrder(GSON.toJson(req)).toBlocking().first().getObjects();
        // Paying 30 right away puts non-bidding orders into the waiting state that the screens
        // expect.
        if (!"2".equals(orderType)) pay(id, "30");
        return id;
    }

    private void pay(String id, String amount) {
        YuEReq pay = new YuEReq();
        pay.setAmount(amount);
        pay.setUid(uid);
        pay.setOrderNum(id);
        // Pays from the balance through payYuE; "0" is the server's success code.
        assertEquals("0", ApiFactory.getApiFactory().getHomeService().payYuE(GSON.toJson(pay)).toBlocking().first().getResult());
    }

    /** A paid order of the kind that rider 201 took: in progress ("1"). */
    private String accepted(String type) {
        String id = order(type, "0");
        // Rider 201 is the one the stub names 张师傅, as j23 expects.
        srv.riderAccept(id, "201");
        return id;
    }

    /** A bidding 代办 order whose bid (rider 205, 25) the user paid and accepted through the app's services: "8". */
    private String wonBid() {
        String id = order("2", "2");
        srv.riderBid(id, "205", 25);
        // The 25 is paid before acceptBidder is called, so the user's balance already drops by 25
        // here.
        pay(id, "25");
        AcceptBidderReq req = new AcceptBidderReq();
        req.setDriverId("205");
        req.setGoodsId(id);
        req.setUid(uid);
        assertEquals("0", ApiFactory.getApiFactory().getOrderService().acceptBidder(GSON.toJson(req)).toBlocking().first().getResult());
        return id;
    }

    /** Lets the looper draw a frame, so lists lay out their rows. */
    private static void frame() {
        // Advancing the looper clock 50 ms runs the frame callbacks due by then, which is when
        // RecyclerView lays out new data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The order list page on the pager's current tab (null until its view exists). */
    private static View page(Activity a) {
        ViewPager pager = find(a.getWindow().getDecorView(), ViewPager.class);
        // getView is null until the page fragment has built its view, which `rows` guards against.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static List<View> rows(Activity a) {
        List<View> rows = new ArrayList<>();
        // An empty result keeps `loaded` polling instead of failing while the page is still being
        // created.
        if (page(a) == null) return rows;
        RecyclerView rv = page(a).findViewById(R.id.mRecyclerView);
        // Only attached children count, so a row must be laid out on screen, not just present in
        // the adapter.
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth-first search in child order; it returns the first match, or null when the tree has
        // none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Runs the looper until the current tab's list shows n rows; returns them. */
    private static List<View> loaded(Activity a, int n) {
        Robo.idleUntil(() -> {
            // Draws a frame on every poll so rows from a reply that just arrived get laid out
            // before they are counted.
            frame();
            return rows(a).size() == n;
        });
        return rows(a);
    }

    /** A finger pulls the view down and lets go. */
    private static void pull(View refresh) {
        long t = SystemClock.uptimeMillis();
        // Events go out 10 ms apart at x=100: DOWN at y=10, MOVE to 200, 600 and 900, then UP at
        // 900 reusing the last y. That is an 890 px pull.
        int[] ys = {10, 200, 600, 900};
        for (int i = 0; i <= ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, action, 100, ys[Math.min(i, ys.length - 1)], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        // PullToRefreshListView starts its refresh from the touches alone; only SwipeRefreshLayout
        // needs the spinner step below.
        if (!(refresh instanceof SwipeRefreshLayout)) return;
        assertTrue("spinner shown", ((SwipeRefreshLayout) refresh).isRefreshing());
        // The refresh starts when the spinner's animation ends, which a draw pass reports to the
        // spinner view; Robolectric runs view animations without drawing, so report it here.
        frame();
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
            View spinner = ((ViewGroup) refresh).getChildAt(i);
            // The spinner is matched by simple class name and its View.onAnimationEnd is invoked
            // through reflection, because that method is not public.
            if (spinner.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(spinner);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private static void tapTab(Activity a, int tab) {
        TabLayout tabs = find(a.getWindow().getDecorView(), TabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
    }

    @Test
    public void j19_ordersListFiltersByTabAndEachRowOpensItsScreen() {
        // Four orders in four states: 代买 waiting, 代送 taken, 代办 bidding, and 代取 finished with
        // proof, awaiting a rating.
        String daimai = order("0", "0");
        String daisong = order("1", "0");
        srv.riderAccept(daisong, "201");
        String daiban = order("2", "2");
        String daiqu = order("3", "0");
        srv.riderAccept(daiqu, "202");
        srv.riderUploadProof(daiqu);
        srv.riderComplete(daiqu);

        // The orders tab of the main screen: all four, newest first, each opening its screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_dingdan).performClick();
        List<View> rows = loaded(main, 4);
        // Expected name and status per row, newest first, which reverses the order of creation.
        int[][] shown = {{R.string.daiqu, R.string.daipingjia}, {R.string.daiban, R.string.jingtouzhong},
                {R.string.daisong, R.string.jinxingzhong}, {R.string.daimai, R.string.daijiedan}};
        Class<?>[] screens = {DaiQuPingjiaActivity.class, DaiBanJingTouActivity.class, DaiSongJinxingActivity.class,
                DaiMaiWeijiedanActivity.class};
        String[] ids = {daiqu, daiban, daisong, daimai};
        for (int i = 0; i < 4; i++) {
            View row = rows.get(i);
            assertEquals(main.getString(shown[i][0]), text(row, R.id.name));
            assertEquals(main.getString(shown[i][1]), text(row, R.id.type));
            row.findViewById(R.id.rl).performClick();
            // Each row starts its screen with the order id in extra "id"; getNextStartedActivity
            // pops it, so every loop pass reads its own intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(ids[i], next.getStringExtra("id"));
        }
        // 代买 shows the errand fee without the goods: 30 − 5 × 2.
        assertEquals(main.getString(R.string.paotuifei) + AppConfig.RMB + "20.00", text(rows.get(3), R.id.money));

        // MineAct's "in progress" shortcut opens the orders on that tab; a pull reloads it.
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        mine.findViewById(R.id.tvJxz).performClick();
        OrderAct orders = Robo.follow(mine, OrderAct.class);
        // Only the 代送 order is in progress at first; as a taken order, its row offers the rider's
        // location.
        View going = loaded(orders, 1).get(0);
        assertEquals(main.getString(R.string.daisong), text(going, R.id.name));
        assertEquals(View.VISIBLE, going.findViewById(R.id.seeLocationTv).getVisibility());
        // 代买 becomes taken on the server, and only a pull brings it into the already loaded tab as
        // the second row.
        srv.riderAccept(daimai, "203");
        pull(page(orders).findViewById(R.id.mRefresh));
        assertEquals(main.getString(R.string.daimai), text(loaded(orders, 2).get(1), R.id.name));
        // The tab at index 1 lists the bidding 代办 order alone.
        tapTab(orders, 1);
        assertEquals(main.getString(R.string.daiban), text(loaded(orders, 1).get(0), R.id.name));
    }

    /** Opens an order screen as the order list does (extra "id") and waits for its detail. */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        T a = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        // The order number field is filled from the detail reply, so its ending in the id means
        // the screen has loaded.
        Robo.idleUntil(() -> text(a.getWindow().getDecorView(), R.id.bianhao_tv).endsWith(id));
        return a;
    }

    private static CustomDialog dialog() {
        // The order screens show their confirmations as the app's CustomDialog, whose `rightTv` is
        // the confirm button.
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void j20_waitingOrdersOfEveryKindCancelWithAReason() {
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        // The account is loaded before any order is made; the same MineAct is used again after the
        // loop.
        Robo.idleUntil(() -> text(mine.getWindow().getDecorView(), R.id.type_tv).contains("****"));
        Class<?>[] screens = {DaiMaiWeijiedanActivity.class, DaiSongWeijiedanActivity.class,
                DaiBanWeijiedanActivity.class, DaiQuWeijiedanlActivity.class};
        for (int kind = 0; kind < 4; kind++) {
            String id = order(String.valueOf(kind), "0");
            Activity detail = open(screens[kind].asSubclass(Activity.class), id);
            detail.findViewById(R.id.tv_right_finish).performClick();
            // The cancel confirmation's hint must contain "2.00".
            assertTrue(text(dialog().getWindow().getDecorView(), R.id.hintTv).contains("2.00"));
            dialog().findViewById(R.id.rightTv).performClick();
            QuxiaoDingdanActivity cancel = Robo.follow(detail, QuxiaoDingdanActivity.class);
            // Only the first kind checks that an empty reason is refused with a toast and leaves
            // the order at "0".
            if (kind == 0) {
                cancel.findViewById(R.id.tijiao_tv).performClick();
                assertEquals(cancel.getString(R.string.neirbuweikong), toast());
                assertEquals("0", srv.order(id).orderstatus);
            }
            ((EditText) cancel.findViewById(R.id.reason_ed)).setText("不需要了");
            cancel.findViewById(R.id.tijiao_tv).performClick();
            Robo.idleUntil(cancel::isFinishing);
            assertEquals(cancel.getString(R.string.tijiaochneggong), toast());
            assertTrue(detail.isFinishing());
            // On the server, "12" is the cancelled status, and the typed reason is stored in
            // canclereason.
            assertEquals("12", srv.order(id).orderstatus);
            assertEquals("不需要了", srv.order(id).canclereason);
        }
        // Paid in full back within the free two minutes; the list shows them cancelled.
        assertEquals(500, srv.user(phone).balance(), 0.001);
        mine.findViewById(R.id.tvAllOrder).performClick();
        OrderAct orders = Robo.follow(mine, OrderAct.class);
        List<View> rows = loaded(orders, 4);
        for (View row : rows) {
            assertEquals(orders.getString(R.string.yiquxiao), text(row, R.id.type));
        }
        // A cancelled 代取 opens after the cancel-fee notice.
        rows.get(0).findViewById(R.id.rl).performClick();
        dialog().findViewById(R.id.rightTv).performClick();
        Robo.follow(orders, DaiQuQuxiaoActivity.class);
    }

    /** Waits until the bid list shows n rows; returns them. */
    private static List<View> bids(FuwushangJingtouActivity a, int n) {
        // Counts laid-out list children rather than adapter rows, drawing a frame on each poll.
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview_fuwushang)).getRefreshableView();
        Robo.idleUntil(() -> {
            frame();
            return list.getChildCount() == n;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) rows.add(list.getChildAt(i));
        return rows;
    }

    @Test
    public void j21_aBiddingOrderShowsItsBidsAndCanBeCancelled() {
        String id = order("2", "2");
        srv.riderBid(id, "205", 25);
        DaiBanJingTouActivity jingtou = open(DaiBanJingTouActivity.class, id);
        View screen = jingtou.getWindow().getDecorView();
        assertEquals("解放南路 1 号", text(screen, R.id.address_qu_tv));
        assertEquals("2030-01-01 10:00", text(screen, R.id.quhuotime_tv));
        assertEquals(jingtou.getString(R.string.wu), text(screen, R.id.beizhu_tv));

        jingtou.findViewById(R.id.duwushang_ll).performClick();
        FuwushangJingtouActivity list = Robo.follow(jingtou, FuwushangJingtouActivity.class);
        View bid = bids(list, 1).get(0);
        assertEquals("陈师傅", text(bid, R.id.name));
        // The bid price appears in the `haopinlv` field as $25.00.
        assertEquals("$25.00", text(bid, R.id.haopinlv));
        srv.riderBid(id, "203", 30);
        // The second bid is only on the server; the pull reloads the list, and the new bid comes
        // second.
        pull(list.findViewById(R.id.listview_fuwushang));
        assertEquals("王师傅", text(bids(list, 2).get(1), R.id.name));

        jingtou.findViewById(R.id.tv_right_finish).performClick();
        dialog().findViewById(R.id.rightTv).performClick();
        QuxiaoDingdanActivity cancel = Robo.follow(jingtou, QuxiaoDingdanActivity.class);
        ((EditText) cancel.findViewById(R.id.reason_ed)).setText("自己去办");
        cancel.findViewById(R.id.tijiao_tv).performClick();
        // The bid screen finishes once the cancel is accepted, leaving the order at "12".
        Robo.idleUntil(jingtou::isFinishing);
        assertEquals("12", srv.order(id).orderstatus);
    }

    /** The user's pay password, set through the app's MyService. */
    private void payPassword(String password) {
        ResetPayPassReq req = new ResetPayPassReq();
        req.setUid(uid);
        req.setNewpassword(Md5Util.md5Encode(password));
        req.setRepassword(Md5Util.md5Encode(password));
        assertEquals("0", ApiFactory.getApiFactory().getMyService().setPayPwd(GSON.toJson(req)).toBlocking().first().getResult());
    }

    /** On the open pay sheet: keeps the balance, confirms, and types the pay password; returns its dialog. */
    private static Dialog payFromBalance(String password) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // `cancle_tv` is the choice that keeps payment from the balance; it leads to the password
        // dialog.
        sheet.findViewById(R.id.cancle_tv).performClick();
        Robo.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The password dialog is recognized by its `dialog_content_tv` being an EditText,
            // which tells it apart from the earlier sheet.
            return d.isShowing() && d.findViewById(R.id.dialog_content_tv) instanceof EditText;
        });
        return enterPassword(ShadowDialog.getLatestDialog(), password);
    }

    private static Dialog enterPassword(Dialog d, String password) {
        ((EditText) d.findViewById(R.id.dialog_content_tv)).setText(password);
        d.findViewById(R.id.dialog_btn_ok).performClick();
        return d;
    }

    @Test
    public void j22_payingABidFromTheBalanceAcceptsTheBidder() {
        payPassword("654321");
        String id = order("2", "2");
        srv.riderBid(id, "205", 25);
        // A bid of 800 is more than the 500 balance (bidding orders are unpaid at creation), which
        // gives the refused payment below.
        srv.riderBid(id, "204", 800);
        DaiBanJingTouActivity jingtou = open(DaiBanJingTouActivity.class, id);
        jingtou.findViewById(R.id.duwushang_ll).performClick();
        FuwushangJingtouActivity list = Robo.follow(jingtou, FuwushangJingtouActivity.class);

        // More than the balance: refused, the order keeps bidding.
        bids(list, 2).get(1).findViewById(R.id.rl).performClick();
        FuwushangfukuanActivity dear = Robo.follow(list, FuwushangfukuanActivity.class);
        View screen = dear.getWindow().getDecorView();
        assertEquals("赵师傅", text(screen, R.id.name));
        assertEquals("大件物品可送", text(screen, R.id.youshi));
        assertEquals("$800.00", text(screen, R.id.momeyTv));
        dear.findViewById(R.id.tousu_tv).performClick();
        payFromBalance("654321");
        Robo.idleUntil(() -> dear.getString(R.string.zhifushibai1).equals(toast()));
        // "10" is the bidding status; the failed payment leaves it unchanged.
        assertEquals("10", srv.order(id).orderstatus);

        bids(list, 2).get(0).findViewById(R.id.rl).performClick();
        FuwushangfukuanActivity pay = Robo.follow(list, FuwushangfukuanActivity.class);
        pay.findViewById(R.id.tousu_tv).performClick();
        // A wrong password gets the mimacuowu toast, but the dialog stays usable for the retry.
        Dialog password = payFromBalance("111111");
        Robo.idleUntil(() -> pay.getString(R.string.mimacuowu).equals(toast()));
        enterPassword(password, "654321");
        Robo.idleUntil(pay::isFinishing);
        assertEquals(pay.getString(R.string.zhifucg), toast());
        // A successful payment finishes the pay screen, the bid list and the bidding screen.
        assertTrue(list.isFinishing());
        assertTrue(jingtou.isFinishing());
        Orders.Order o = srv.order(id);
        assertEquals("8", o.orderstatus);
        assertEquals("205", o.driverid);
        // 500 minus the accepted bid of 25.
        assertEquals(475, srv.user(phone).balance(), 0.001);
        // The in-progress tab shows it as the won bid, opening its screen.
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        mine.findViewById(R.id.tvJxz).performClick();
        OrderAct orders = Robo.follow(mine, OrderAct.class);
        View row = loaded(orders, 1).get(0);
        // A won bid shows as toubiaochenggong on the in-progress tab and opens
        // DaiBanChenggongActivity.
        assertEquals(orders.getString(R.string.toubiaochenggong), text(row, R.id.type));
        row.findViewById(R.id.rl).performClick();
        Robo.follow(orders, DaiBanChenggongActivity.class);
    }

    @Test
    public void j23_inProgressOrdersShowTheProofAndConfirmOnlyOnceItIsUploaded() {
        Class<?>[] screens = {DaiMaiJinXingActivity.class, DaiSongJinxingActivity.class, DaiBanJinxingActivity.class,
                DaiQuJingxingActivity.class, DaiBanChenggongActivity.class};
        // Four kinds taken by rider 201 (张师傅), plus a won bid by rider 205 (陈师傅).
        String[] ids = {accepted("0"), accepted("1"), accepted("2"), accepted("3"), wonBid()};
        String[] riders = {"张师傅", "张师傅", "张师傅", "张师傅", "陈师傅"};
        for (int i = 0; i < screens.length; i++) {
            Class<? extends Activity> screen = screens[i].asSubclass(Activity.class);
            String id = ids[i];
            Activity going = open(screen, id);
            assertEquals(riders[i], text(going.getWindow().getDecorView(), R.id.qishouName_tv));
            going.findViewById(R.id.wancheng_tv).performClick();
            // Completing before a proof is uploaded is refused with weishangchaunpingzheng.
            assertEquals(going.getString(R.string.weishangchaunpingzheng), toast());
            if (i == 0) {
                going.findViewById(R.id.tv_2).performClick();
                // The hint view is given HTML, so the expected text is the same string rendered to
                // plain text.
                assertEquals(Html.fromHtml(going.getString(R.string.toast77)).toString(),
                        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text));
                going.findViewById(R.id.chakanpingzheng).performClick();
                PingZhengActivity none = Robo.follow(going, PingZhengActivity.class);
                Robo.idleUntil(() -> none.findViewById(R.id.wupingzheng_tv).getVisibility() == View.VISIBLE);
            }
            srv.riderUploadProof(id);
            // The detail is read when the screen opens, so a new instance is needed to see the
            // uploaded proof.
            going = open(screen, id);
            assertEquals(View.VISIBLE, going.findViewById(R.id.uptime_ll).getVisibility());
            going.findViewById(R.id.chakanpingzheng).performClick();
            PingZhengActivity proof = Robo.follow(going, PingZhengActivity.class);
            ViewGroup photos = proof.findViewById(R.id.pingzheng_ll);
            // One uploaded proof becomes one photo child, and the "no proof" text hides.
            Robo.idleUntil(() -> photos.getChildCount() == 1);
            assertEquals(View.GONE, proof.findViewById(R.id.wupingzheng_tv).getVisibility());
            going.findViewById(R.id.wancheng_tv).performClick();
            Robo.idleUntil(going::isFinishing);
            assertEquals(going.getString(R.string.tijiaochneggong), toast());
            // Confirming with a proof in place moves the order to "2".
            assertEquals("2", srv.order(id).orderstatus);
        }
    }

    /** An order that is gone leaves its screen without a detail: the rider, call and proof taps do nothing. */
    @Test
    public void j23_theTapsOfAnInProgressScreenWaitForItsDetail() {
        for (Class<?> screen : new Class<?>[]{DaiMaiJinXingActivity.class, DaiSongJinxingActivity.class,
                DaiBanJinxingActivity.class, DaiQuJingxingActivity.class, DaiBanChenggongActivity.class}) {
            // Id "0" matches no order, so each screen stays without its detail.
            Activity going = Robolectric.buildActivity(screen.asSubclass(Activity.class), new Intent().putExtra("id", "0")).setup().get();
            HomeJobsOrdersTest.settle(() -> { });
            for (int tap : new int[]{R.id.icon_image, R.id.lainxiqishou_tv, R.id.chakanpingzheng}) {
                going.findViewById(tap).performClick();
            }
            // None of the three taps may start an activity while the detail is missing.
            assertEquals(screen.getSimpleName(), null, shadowOf(going).getNextStartedActivity());
        }
    }

    @Test
    public void j24_aRefundRequestNeedsAReasonAndPutsTheOrderOnRefundPending() {
        Class<?>[] screens = {DaiMaiJinXingActivity.class, DaiSongJinxingActivity.class, DaiBanJinxingActivity.class,
                DaiQuJingxingActivity.class, DaiBanChenggongActivity.class};
        String[] ids = {accepted("0"), accepted("1"), accepted("2"), accepted("3"), wonBid()};
        for (int i = 0; i < screens.length; i++) {
            Activity going = open(screens[i].asSubclass(Activity.class), ids[i]);
            going.findViewById(R.id.tv_right_finish).performClick();
            // 代买, 代送 and 代取 first warn about the three minutes.
            if (i == 0 || i == 1 || i == 3) dialog().findViewById(R.id.rightTv).performClick();
            ShengqingtuikuanActivity refund = Robo.follow(going, ShengqingtuikuanActivity.class);
            if (i == 0) {
                refund.findViewById(R.id.tijiao_tv).performClick();
                assertEquals(refund.getString(R.string.neirbuweikong), toast());
            }
            ((EditText) refund.findViewById(R.id.tuikuan_ed)).setText("骑手联系不上");
            refund.findViewById(R.id.tijiao_tv).performClick();
            Robo.idleUntil(refund::isFinishing);
            assertEquals(refund.getString(R.string.tijiaochneggong), toast());
            assertTrue(going.isFinishing());
            // "4" is the refund-pending status, and the reason is stored in refundreason.
            assertEquals("4", srv.order(ids[i]).orderstatus);
            assertEquals("骑手联系不上", srv.order(ids[i]).refundreason);
        }
    }

    @Test
    public void j25_theGoodsOfADaimaiOrderArePaidOnceTheProofIsUp() {
        payPassword("654321");
        String id = accepted("0");
        DaiMaiJinXingActivity going = open(DaiMaiJinXingActivity.class, id);
        // Paying for goods before the proof is uploaded is refused with the same toast as
        // completing.
        going.findViewById(R.id.zhifu_tv).performClick();
        assertEquals(going.getString(R.string.weishangchaunpingzheng), toast());

        srv.riderUploadProof(id);
        DaiMaiJinXingActivity proved = open(DaiMaiJinXingActivity.class, id);
        proved.findViewById(R.id.zhifu_tv).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        amount.findViewById(R.id.dialog_btn_ok1).performClick();
        // An empty amount is refused with qingshurujine, and the amount dialog stays for the
        // retry.
        assertEquals(proved.getString(R.string.qingshurujine), toast());
        ((EditText) amount.findViewById(R.id.dialog_content_tv1)).setText("10");
        amount.findViewById(R.id.dialog_btn_ok1).performClick();
        // The next sheet shows the typed amount with the app's currency sign, before the balance
        // is chosen.
        assertEquals(AppConfig.RMB + "10", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.momey));
        payFromBalance("654321");
        Robo.idleUntil(proved::isFinishing);
        assertEquals(proved.getString(R.string.zhifucg), toast());
        assertEquals("10.00", srv.order(id).goodspay);
        // 500 minus the 30 errand fee minus 10 for goods.
        assertEquals(460, srv.user(phone).balance(), 0.001);

        DaiMaiJinXingActivity paid = open(DaiMaiJinXingActivity.class, id);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.zhifu_ll).getVisibility());
        paid.findViewById(R.id.zhifu_tv).performClick();
        // Once goods are paid, the screen shows the `zhifu_ll` section and answers a second tap
        // with yizhifu.
        assertEquals(paid.getString(R.string.yizhifu), toast());
    }

    @Test
    public void j30_theRowOfAnOrderInProgressShowsWhereItsRiderIs() {
        accepted("1");
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        mine.findViewById(R.id.tvJxz).performClick();
        OrderAct orders = Robo.follow(mine, OrderAct.class);
        loaded(orders, 1).get(0).findViewById(R.id.seeLocationTv).performClick();
        DriverLocationActivity map = Robo.follow(orders, DriverLocationActivity.class);
        AMap amap = ((MapView) map.findViewById(R.id.map)).getMap();
        // Markers appear after the rider location reply, so the test waits for the first one.
        Robo.idleUntil(() -> !amap.getMapScreenMarkers().isEmpty());
        LatLng at = amap.getMapScreenMarkers().get(0).getPosition();
        // Rider 201 stands 0.004 north and 0.003 east of the city centre.
        assertEquals(Seed.LAT + 0.004, at.latitude, 1e-9);
        assertEquals(Seed.LON + 0.003, at.longitude, 1e-9);
        // The camera centres on the rider's marker at zoom 15.
        assertEquals(at.latitude, amap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(15, amap.getCameraPosition().zoom, 0);
    }

    @Test
    public void j19_aRowReloadedAfterARefundRequestDropsTheLocationLink() {
        String id = accepted("1");
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        mine.findViewById(R.id.tvAllOrder).performClick();
        // OrderAct stays alive under the detail and refund screens, so its list can still be
        // checked after the refund.
        OrderAct orders = Robo.follow(mine, OrderAct.class);
        View row = loaded(orders, 1).get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.seeLocationTv).getVisibility());
        row.findViewById(R.id.rl).performClick();
        DaiSongJinxingActivity going = Robo.follow(orders, DaiSongJinxingActivity.class);
        Robo.idleUntil(() -> text(going.getWindow().getDecorView(), R.id.bianhao_tv).endsWith(id));
        going.findViewById(R.id.tv_right_finish).performClick();
        dialog().findViewById(R.id.rightTv).performClick();
        ShengqingtuikuanActivity refund = Robo.follow(going, ShengqingtuikuanActivity.class);
        ((EditText) refund.findViewById(R.id.tuikuan_ed)).setText("买错了");
        refund.findViewById(R.id.tijiao_tv).performClick();
        // The list reloads on the "order1" event the refund screen posts.
        Robo.idleUntil(() -> {
            frame();
            return orders.getString(R.string.tuikuanzhong).equals(text(rows(orders).get(0), R.id.type));
        });
        // A row in refund-pending state no longer offers the rider's location.
        assertEquals(View.GONE, rows(orders).get(0).findViewById(R.id.seeLocationTv).getVisibility());
    }

    /** A screen left open while the rider moved the order on: the server refuses, the screen says retry and stays. */
    @Test
    public void refusalsOfAnOrderThatMovedOnShowRetryAndKeepTheScreen() {
        String waiting = order("0", "0");
        DaiMaiWeijiedanActivity detail = open(DaiMaiWeijiedanActivity.class, waiting);
        detail.findViewById(R.id.tv_right_finish).performClick();
        dialog().findViewById(R.id.rightTv).performClick();
        QuxiaoDingdanActivity cancel = Robo.follow(detail, QuxiaoDingdanActivity.class);
        // The rider takes the order while the cancel screen is open, so the server refuses the
        // cancel.
        srv.riderAccept(waiting, "202");
        ((EditText) cancel.findViewById(R.id.reason_ed)).setText("不需要了");
        cancel.findViewById(R.id.tijiao_tv).performClick();
        Robo.idleUntil(() -> cancel.getString(R.string.chongshi).equals(toast()));
        assertTrue(!cancel.isFinishing() && !detail.isFinishing());
        // The order stays at "1", the taken state from the rider's accept.
        assertEquals("1", srv.order(waiting).orderstatus);

        String going = accepted("2");
        srv.riderUploadProof(going);
        DaiBanJinxingActivity screen = open(DaiBanJinxingActivity.class, going);
        screen.findViewById(R.id.tv_right_finish).performClick();
        ShengqingtuikuanActivity refund = Robo.follow(screen, ShengqingtuikuanActivity.class);
        // The order is completed while the refund screen is open, so both the refund and the
        // completion are refused.
        srv.riderComplete(going);
        ((EditText) refund.findViewById(R.id.tuikuan_ed)).setText("太慢了");
        refund.findViewById(R.id.tijiao_tv).performClick();
        Robo.idleUntil(() -> refund.getString(R.string.chongshi).equals(toast()));
        assertTrue(!refund.isFinishing() && !screen.isFinishing());
        // The refund refusal already left a retry toast; without this reset, the wait below would
        // pass before the completion reply.
        ShadowToast.reset();
        screen.findViewById(R.id.wancheng_tv).performClick();
        Robo.idleUntil(() -> screen.getString(R.string.chongshi).equals(toast()));
        assertTrue(!screen.isFinishing());
        // "2" is the completed status set by the rider, which neither refused request changed.
        assertEquals("2", srv.order(going).orderstatus);
    }
}
