/*
 * Robolectric tests that open refund, cancel, to-evaluate and completed order screens, and the
 * rider's profile and complaint screens, against a stub server. They check what these screens show
 * and send. Each test signs in a fresh user and makes orders through the app's own API services,
 * using the helpers statically imported from FinishedOrderJobsTest. It moves the orders on through
 * the server's rider and operator calls, and only then opens a screen with open(), so every screen
 * loads an order already in its final state. Expected times and reasons are read back from
 * server.order rather than predicted.
 */
package com.dorrivik.sbpt_user;

import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.GSON;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.RIDER;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.RIDER_PHONE;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.completedOrder;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.evaluated;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.open;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.paidOrder;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.str;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.text;
import static com.dorrivik.sbpt_user.FinishedOrderJobsTest.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaibanjujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaimaiJujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaimaiYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuJujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongJujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.TousuActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.TousuJieguoActivity;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.reqbean.order.CancleOrderReq;
import com.dorrivik.sbpt_user.reqbean.order.RefundReq;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Orders;
import stubserver.StubServer;

/** Jobs on refunded and cancelled orders (J29) and on the rider (J31 follow, J32 complain, J33 phone). */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class FinishedOrderJobsRiderTest {
    StubServer server;
    String uid;

    @Before
    public void setUp() {
        server = Robo.server();
        // uid is the account that every order helper below builds orders for.
        uid = Robo.signedIn(Robo.newPhone(), "secret1");
    }

    /** An order of the kind taken by RIDER, for which the user asked a refund through the app's OrderService. */
    String refundRequested(String type) {
        // The rider takes the order before the refund request, so each refund screen has a rider
        // name to show and a number to dial.
        String id = paidOrder(server, uid, type);
        server.riderAccept(id, RIDER);
        RefundReq req = new RefundReq();
        req.setOrderId(id);
        req.setReason("买错了");
        req.setUid(uid);
        // The call must answer result "0", so a refused request fails here rather than later as a
        // wrong screen field.
        assertEquals("0", ApiFactory.getApiFactory().getOrderService().applayRefund(GSON.toJson(req))
                .toBlocking().first().getResult());
        return id;
    }

    String cancelled(String type) {
        // No rider takes a cancelled order, which is why the cancelled column below checks neither
        // the rider name nor dialing.
        String id = paidOrder(server, uid, type);
        CancleOrderReq req = new CancleOrderReq();
        // The cancel request carries the order id in its goods-id field.
        req.setGoodsId(id);
        req.setResaon("不需要了");
        req.setUid(uid);
        assertEquals("0", ApiFactory.getApiFactory().getOrderService().cancleOrder(GSON.toJson(req))
                .toBlocking().first().getResult());
        return id;
    }

    /** Taps "contact the rider" and checks the dialer gets the rider's number. */
    static void dialsTheRider(Activity screen) {
        screen.findViewById(R.id.lainxiqishou_tv).performClick();
        // The dial intent must be the next activity the screen started after the tap.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // The screen's class name is the assertion message, so a failure inside the loops below
        // names the screen.
        assertEquals(screen.getClass().getSimpleName(), Intent.ACTION_DIAL, dial.getAction());
        // The number must be exactly "tel:" followed by RIDER_PHONE, that is "tel:13900000201".
        assertEquals("tel:" + RIDER_PHONE, dial.getDataString());
    }

    // ---- J29 ----

    @Test
    public void viewRefundingRefundedRefusedAndCancelledOrdersOfEachKind() {
        // per kind (代买, 代送, 代办, 代取): 退款中, 已退款, 拒绝退款, 已取消
        Class<?>[][] screens = {
                {DaiMaiTuikuanActivity.class, DaimaiYituikuanActivity.class, DaimaiJujueActivity.class, DaiMaiQuxiaoActivity.class},
                {DaiSongTuikuanActivity.class, DaiSongYituikuanActivity.class, DaiSongJujueActivity.class, DaiSongQuxiaoActivity.class},
                {DaiBanTuikuanActivity.class, DaiBanYituikuanActivity.class, DaibanjujueActivity.class, DaiBanQuxiaoActivity.class},
                {DaiQuTuikuanActivity.class, DaiQuYituikuanActivity.class, DaiQuJujueActivity.class, DaiQuQuxiaoActivity.class}};
        // kind 0 to 3 becomes the order type "0" to "3", matching the row order of screens. Each
        // kind gets three refund requests, so that one stays pending, one is approved and one is
        // refused.
        for (int kind = 0; kind < 4; kind++) {
            String type = String.valueOf(kind);
            String asked = refundRequested(type), refunded = refundRequested(type), refused = refundRequested(type);
            // The clock moves a minute between the requests and the operator's decisions. This
            // keeps refundtime and refusetime apart from submitrefundtime, so a screen that shows
            // the wrong one in a field fails.
            server.advanceClock(60 * 1000L);
            server.operatorDecideRefund(refunded, true);
            server.operatorDecideRefund(refused, false);
            // ids follows the column order of screens: 0 pending, 1 refunded, 2 refused, 3
            // cancelled.
            String[] ids = {asked, refunded, refused, cancelled(type)};
            for (int status = 0; status < 4; status++) {
                // open() returns only after the screen's detail for this id has arrived, so the
                // fields below are already loaded.
                Activity screen = open((Class<? extends Activity>) screens[kind][status], ids[status]);
                Orders.Order o = server.order(ids[status]);
                String name = screen.getClass().getSimpleName();
                // Cancelled orders are checked only for reason and cancel time, and skip the rider
                // checks and the dial because no rider took them.
                if (status == 3) {
                    assertEquals(name, "不需要了", text(screen, R.id.quxiaoyuanyin_tv));
                    assertEquals(name, o.canceltime, text(screen, R.id.quxiaotime_tv));
                    continue;
                }
                assertEquals(name, "买错了", text(screen, R.id.quxiaoyuanyin_tv));
                assertEquals(name, "张师傅", text(screen, R.id.qishouName_tv));
                // Status 0 (refund pending) has no decision yet, so it gets only the reason, rider
                // name and dial checks.
                if (status == 1) {
                    assertEquals(name, o.refundtime, text(screen, R.id.wanchengtime_tv));
                    assertEquals(name, o.submitrefundtime, text(screen, R.id.tuikuantime_tv));
                } else if (status == 2) {
                    assertEquals(name, o.refusereason, text(screen, R.id.jujueyuanyin_tv));
                    assertEquals(name, o.refusetime, text(screen, R.id.wanchengtime_tv));
                    assertEquals(name, o.submitrefundtime, text(screen, R.id.tuikuantime_tv));
                }
                // Reached for statuses 0, 1 and 2, each of which has a rider.
                dialsTheRider(screen);
            }
        }
    }

    // ---- J31 ----

    QishouInfoActivity riderFrom(Activity orderScreen, String orderId) {
        // Tapping the rider's avatar must pass the order id on. Waiting for a non-empty phone
        // field means the profile's server answer has arrived, so callers see loaded values and
        // the loaded star.
        orderScreen.findViewById(R.id.icon_image).performClick();
        QishouInfoActivity info = Robo.follow(orderScreen, QishouInfoActivity.class);
        assertEquals(orderId, info.getIntent().getStringExtra("orderId"));
        Robo.idleUntil(() -> !text(info, R.id.phone_tv).isEmpty());
        return info;
    }

    static int star(QishouInfoActivity info) {
        // Reads the resource that the follow button's image was made from: star02 while not
        // followed, and star once followed, as the tests below expect.
        return shadowOf(((ImageView) info.findViewById(R.id.ib_add)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void viewTheRidersProfileAndFollowThem() {
        // Type "1" is 代送. The order is evaluated first because the completed screen is opened only
        // on evaluated orders.
        String id = completedOrder(server, uid, "1");
        evaluated(uid, id);
        DaiSongYiwanchengActivity screen = open(DaiSongYiwanchengActivity.class, id);
        QishouInfoActivity info = riderFrom(screen, id);
        assertEquals("张师傅", text(info, R.id.name));
        assertEquals(RIDER_PHONE, text(info, R.id.phone_tv));
        // The name, rating and type must match the stub server's data for RIDER.
        assertEquals("4.9", text(info, R.id.rate_tv));
        assertEquals(str(R.string.geren), text(info, R.id.type_tv));
        assertEquals(R.drawable.star02, star(info));

        // The first tap follows, and its answer comes back asynchronously, hence awaitToast.
        info.findViewById(R.id.ib_add).performClick();
        FinishedOrderJobsTest.awaitToast(R.string.tijiaochneggong);
        assertEquals(R.drawable.star, star(info));
        // The second tap is checked at once with toastIs, so the screen itself must refuse the
        // repeat without waiting for the server.
        info.findViewById(R.id.ib_add).performClick();
        toastIs(R.string.yitianjia);

        // A new profile screen reloads from the server and must already show the filled star.
        QishouInfoActivity again = riderFrom(screen, id);
        assertEquals(R.drawable.star, star(again));
    }

    @Test
    public void followingARiderFollowedMeanwhileShowsTheServersNote() {
        String id = completedOrder(server, uid, "3");
        DaiQuPingjiaActivity screen = open(DaiQuPingjiaActivity.class, id);
        // Both profile screens finish loading before either one follows, so second still holds the
        // not-followed state after first follows.
        QishouInfoActivity first = riderFrom(screen, id);
        QishouInfoActivity second = riderFrom(screen, id);
        first.findViewById(R.id.ib_add).performClick();
        FinishedOrderJobsTest.awaitToast(R.string.tijiaochneggong);

        second.findViewById(R.id.ib_add).performClick(); // this screen still shows the empty star
        // The server's refusal shows as the yitianjia toast, and second's star stays star02
        // because the follow did not go through from this screen.
        FinishedOrderJobsTest.awaitToast(R.string.yitianjia);
        assertEquals(R.drawable.star02, star(second));
    }

    // ---- J32 ----

    @Test
    public void complainAboutTheRider() {
        String id = completedOrder(server, uid, "2");
        QishouInfoActivity info = riderFrom(open(DaiBanPingjiaActivity.class, id), id);
        info.findViewById(R.id.tousu_tv).performClick();
        TousuActivity form = Robo.follow(info, TousuActivity.class);
        // An empty complaint is stopped on the form: a toast, no next screen, and, as the single
        // stored complaint below shows, nothing sent.
        form.findViewById(R.id.tijiao_tv).performClick();
        toastIs(R.string.neirbuweikong);
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.content)).setText("态度恶劣");
        form.findViewById(R.id.tijiao_tv).performClick();
        // The form closes only after the server accepts the complaint, and then the result screen
        // opens.
        Robo.idleUntil(form::isFinishing);
        TousuJieguoActivity result = Robo.follow(form, TousuJieguoActivity.class);
        List<String[]> complaints = server.complaints(uid);
        // Each stored complaint is an array whose entries 1 to 3 are the rider id, the order id
        // and the text. Entry 0 is not checked.
        assertEquals(1, complaints.size());
        assertEquals(RIDER, complaints.get(0)[1]);
        assertEquals(id, complaints.get(0)[2]);
        assertEquals("态度恶劣", complaints.get(0)[3]);

        // The result screen's confirm button closes it.
        result.findViewById(R.id.sure_tv).performClick();
        assertTrue(result.isFinishing());
    }

    // ---- J33 ----

    @Test
    public void phoneTheRiderFromTheToEvaluateAndCompletedScreens() {
        // Rows are the kinds 0 to 3. Column 0 is the to-evaluate screen and column 1 the completed
        // screen.
        Class<?>[][] screens = {
                {DaiMaiPingjiaActivity.class, DaiMaiYiwanchengActivity.class},
                {DaiSongPingjiaActivity.class, DaiSongYiwanchengActivity.class},
                {DaiBanPingjiaActivity.class, DaiBanYiwanchengActivity.class},
                {DaiQuPingjiaActivity.class, DaiQuYiwanchengActivity.class}};
        for (int kind = 0; kind < 4; kind++) {
            String id = completedOrder(server, uid, String.valueOf(kind));
            dialsTheRider(open((Class<? extends Activity>) screens[kind][0], id));
            // Evaluating between the two opens moves the order from the to-evaluate state to the
            // completed state, so each screen sees its own kind of order.
            evaluated(uid, id);
            dialsTheRider(open((Class<? extends Activity>) screens[kind][1], id));
        }
    }
}
