/*
 * Drives the bank card and wallet screens with the helpers from MyJobsTest. It also calls the
 * app's service interfaces from ApiFactory directly to set up state before a screen opens. setUp
 * keeps the StubServer so tests can credit a balance, read a user's balance and move an order
 * through rider steps. call() blocks on an RxJava Observable and fails unless the result is "0".
 * The tests then check what the wallet, card list, withdrawal and detail screens show.
 */
package com.dorrivik.sbpt_user;

import static com.dorrivik.sbpt_user.MyJobsTest.click;
import static com.dorrivik.sbpt_user.MyJobsTest.clickForToast;
import static com.dorrivik.sbpt_user.MyJobsTest.latestDialog;
import static com.dorrivik.sbpt_user.MyJobsTest.list;
import static com.dorrivik.sbpt_user.MyJobsTest.myTab;
import static com.dorrivik.sbpt_user.MyJobsTest.rows;
import static com.dorrivik.sbpt_user.MyJobsTest.text;
import static com.dorrivik.sbpt_user.MyJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.dorrivik.sbpt_user.activity.my.card.AddCardActivity;
import com.dorrivik.sbpt_user.activity.my.card.CardDetailActivity;
import com.dorrivik.sbpt_user.activity.my.card.MyCardActivity;
import com.dorrivik.sbpt_user.activity.my.money.ChongzhiActivity;
import com.dorrivik.sbpt_user.activity.my.money.JieguoActivity;
import com.dorrivik.sbpt_user.activity.my.money.MingxiActivity;
import com.dorrivik.sbpt_user.activity.my.money.MyMoneyActivity;
import com.dorrivik.sbpt_user.activity.my.money.TixianActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.reqbean.home.CreatOrderReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.my.AddBankCardReq;
import com.dorrivik.sbpt_user.reqbean.my.WithdrawReq;
import com.dorrivik.sbpt_user.reqbean.order.CancleOrderReq;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;
import stubserver.StubServer;

/** J39–J43: bank cards and the wallet (balance, recharge, withdrawal, detail rows). */
@RunWith(RobolectricTestRunner.class)
public class MyJobsWalletTest {
    /**
     * Kept for the test's lifetime for operatorCredit, user(...).balance() and the rider steps.
     */
    private StubServer server;
    /**
     * Turns request beans into the JSON string that each service method takes.
     */
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        server = Robo.server();
    }

    private static <T extends BaseBean> T call(Observable<T> call) {
        // toBlocking().first() waits for the first item. It throws if the Observable errors, and
        // throws NoSuchElementException if it completes without emitting.
        T bean = call.toBlocking().first();
        // A result of "0" means success. The bean's note becomes the failure message otherwise.
        assertEquals(bean.getResultNote(), "0", bean.getResult());
        return bean;
    }

    /**
     * Opens the wallet from the My tab and waits until the balance text matches. The expected text
     * includes the AppConfig.RMB prefix, for example RMB + "0.0".
     */
    private static MyMoneyActivity wallet(MainActivity main, String balance) {
        click(main, R.id.money_rl);
        MyMoneyActivity wallet = Robo.follow(main, MyMoneyActivity.class);
        Robo.idleUntil(() -> text(wallet, R.id.money_tv).equals(balance));
        return wallet;
    }

    // ---- J39 ----

    private static void addCard(MyCardActivity cards, String bank, String holder, String num) {
        // The add button sits in the card list's first footer, not in a row.
        click(shadowOf(list(cards, R.id.listview_card)).getFooterViews().get(0), R.id.add);
        AddCardActivity add = Robo.follow(cards, AddCardActivity.class);
        type(add, R.id.cardType_ed, bank);
        type(add, R.id.cardName_ed, holder);
        type(add, R.id.cardNum_ed, num);
        // A successful save must close AddCardActivity, which returns to the card list.
        assertEquals(add.getString(R.string.tijiaochneggong), clickForToast(add, R.id.sure_tv));
        assertTrue(add.isFinishing());
    }

    @Test
    public void bankCardsAreCheckedAddedEditedAndDeleted() {
        Robo.signedIn(Robo.newPhone(), "pw123456");
        MainActivity main = myTab();
        click(main, R.id.card_rl);
        MyCardActivity cards = Robo.follow(main, MyCardActivity.class);
        ListView lv = list(cards, R.id.listview_card);

        click(shadowOf(lv).getFooterViews().get(0), R.id.add);
        AddCardActivity add = Robo.follow(cards, AddCardActivity.class);
        // Empty fields are refused one at a time, in the order type, holder, number. Filling one
        // field moves the refusal on to the next.
        assertEquals(add.getString(R.string.yinhangkaleixingbuweikong), clickForToast(add, R.id.sure_tv));
        type(add, R.id.cardType_ed, "ICBC");
        assertEquals(add.getString(R.string.yinhangkachikarenbuweikong), clickForToast(add, R.id.sure_tv));
        type(add, R.id.cardName_ed, "Ada Lovelace");
        assertEquals(add.getString(R.string.yinhangkahaobuweikong), clickForToast(add, R.id.sure_tv));
        // Finished by hand so that addCard opens a new screen.
        add.finish();

        addCard(cards, "ICBC", "Ada Lovelace", "6222000011112222");
        // Waiting after each add keeps the row count in step. The first card added stays at row 0.
        Robo.idleUntil(() -> rows(lv).size() == 1);
        addCard(cards, "BOC", "Ada Lovelace", "6013000033334444");
        Robo.idleUntil(() -> rows(lv).size() == 2);
        assertEquals(Arrays.asList("ICBC", "6222000011112222"), Arrays.asList(text(rows(lv).get(0), R.id.name), text(rows(lv).get(0), R.id.num)));

        // Tapping the row opens CardDetailActivity with the card's fields filled in.
        click(rows(lv).get(0), R.id.rl);
        CardDetailActivity edit = Robo.follow(cards, CardDetailActivity.class);
        assertEquals("Ada Lovelace", text(edit, R.id.cardName_ed));
        type(edit, R.id.cardNum_ed, "6222000099998888");
        assertEquals(edit.getString(R.string.tijiaochneggong), clickForToast(edit, R.id.sure_tv));
        assertTrue(edit.isFinishing());
        Robo.idleUntil(() -> text(rows(lv).get(0), R.id.num).equals("6222000099998888"));

        // Deletes row 1, the BOC card, so only ICBC remains.
        click(rows(lv).get(1), R.id.deleted);
        Dialog confirm = latestDialog();
        assertEquals(cards.getString(R.string.shanchuyinhangka), text(confirm, R.id.dialog_content_tv));
        click(confirm, R.id.dialog_btn_ok);
        Robo.idleUntil(() -> rows(lv).size() == 1);
        assertEquals("ICBC", text(rows(lv).get(0), R.id.name));
    }

    // ---- J40 ----

    @Test
    public void walletShowsTheBalanceTheOperatorCredited() {
        String uid = Robo.signedIn(Robo.newPhone(), "pw123456");
        MainActivity main = myTab();
        wallet(main, AppConfig.RMB + "0.0");
        // The credit changes the balance on the server only. Reopening the wallet must show 25.5
        // where it showed 0.0.
        server.operatorCredit(uid, 25.5);
        wallet(main, AppConfig.RMB + "25.5");
    }

    // ---- J41 ----

    @Test
    public void rechargeMakesAnOrderButThePaymentStaysUnpaid() {
        String phone = Robo.newPhone();
        Robo.signedIn(phone, "pw123456");
        MainActivity main = myTab();
        MyMoneyActivity wallet = wallet(main, AppConfig.RMB + "0.0");
        click(wallet, R.id.chongzhi_ll);
        ChongzhiActivity recharge = Robo.follow(wallet, ChongzhiActivity.class);
        // An empty amount is refused before any order is made.
        assertEquals(recharge.getString(R.string.shurujine), clickForToast(recharge, R.id.sure_tv));

        type(recharge, R.id.num_ed, "12.345");
        // The field keeps at most two decimals, so typing 12.345 leaves 12.34.
        assertEquals("12.34", text(recharge, R.id.num_ed));
        click(recharge, R.id.sure_tv);
        // Captured before the order answers. A different view instance afterwards means the sheet
        // was rebuilt with the order.
        View before = latestDialog().findViewById(R.id.momey);
        // The sheet is shown again once the stand-in has answered with the recharge order.
        Robo.idleUntil(() -> latestDialog().findViewById(R.id.momey) != before);
        Dialog sheet = latestDialog();
        assertEquals(AppConfig.RMB + "12.34", text(sheet, R.id.momey));
        // rb1 is hidden on the recharge sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.rb1).getVisibility());

        // The pre-selected way (WeChat) answers; Alipay goes through the billing stand-in.
        ShadowToast.reset();
        click(sheet, R.id.cancle_tv);
        // The pre-selected way fails at once in the test environment with this toast.
        assertEquals("您尚未安装微信或者安装的微信版本不支持", ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.rb3);
        ShadowToast.reset();
        click(sheet, R.id.cancle_tv);
        Robo.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The rb3 way answers with a toast naming an order R followed by digits as unpaid. The
        // screen stays open and the server balance stays at 0.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches(".*订单 R\\d+ 未支付"));
        assertFalse(recharge.isFinishing());
        assertEquals(0.0, server.user(phone).balance(), 0);
    }

    // ---- J42 ----

    @Test
    public void withdrawalNeedsACardAnAmountInLimitAndThePayPassword() {
        String phone = Robo.newPhone();
        String uid = Robo.signedIn(phone, "pw123456");
        // The balance and one card are set up through the server and the API, so the withdrawal
        // screen starts with 100 and one saved card.
        server.operatorCredit(uid, 100);
        AddBankCardReq card = new AddBankCardReq();
        card.setUid(uid);
        card.setBankname("ICBC");
        card.setName("Ada Lovelace");
        card.setNum("6222000011112222");
        call(ApiFactory.getApiFactory().getMyService().addBankCard(gson.toJson(card)));
        MainActivity main = myTab();
        MyMoneyActivity wallet = wallet(main, AppConfig.RMB + "100.0");
        click(wallet, R.id.tixian_ll);
        TixianActivity withdraw = Robo.follow(wallet, TixianActivity.class);
        assertEquals("100.0", text(withdraw, R.id.tixianNum_tv));
        // No card has been chosen yet.
        assertEquals(withdraw.getString(R.string.yinhangkaxinxibuweikong), clickForToast(withdraw, R.id.tixian_tv));

        click(withdraw, R.id.addcard_rl);
        Intent toCards = shadowOf(withdraw).peekNextStartedActivityForResult().intent;
        MyCardActivity cards = Robo.follow(withdraw, MyCardActivity.class);
        Robo.idleUntil(() -> rows(list(cards, R.id.listview_card)).size() == 1);
        // Picking a card returns code 100 with the card to the withdrawal screen.
        click(rows(list(cards, R.id.listview_card)).get(0), R.id.rl);
        assertEquals(100, shadowOf(cards).getResultCode());
        shadowOf(withdraw).receiveResult(toCards, 100, shadowOf(cards).getResultIntent());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.cardmess_rl).getVisibility());
        assertEquals(Arrays.asList("ICBC", "6222000011112222"), Arrays.asList(text(withdraw, R.id.name), text(withdraw, R.id.num_tv)));
        // A card is set but no amount has been typed.
        assertEquals(withdraw.getString(R.string.jinebuweikong), clickForToast(withdraw, R.id.tixian_tv));

        ShadowToast.reset();
        type(withdraw, R.id.num_ed, "150");
        // 150 is more than the 100 available, so the toast appears while typing and the button
        // stops being clickable. Typing 40 makes it clickable again.
        assertEquals(withdraw.getString(R.string.caochuketixianjine), ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.findViewById(R.id.tixian_tv).isClickable());
        type(withdraw, R.id.num_ed, "40");
        assertTrue(withdraw.findViewById(R.id.tixian_tv).isClickable());

        // No pay password yet: the screen offers to set one.
        click(withdraw, R.id.tixian_tv);
        // With no pay password set, the tap shows a confirm dialog instead of a password prompt.
        Robo.idleUntil(() -> latestDialog().findViewById(R.id.dialog_btn_ok) != null);
        assertEquals(withdraw.getString(R.string.shezhipwd1), text(latestDialog(), R.id.dialog_content_tv));
        click(latestDialog(), R.id.dialog_btn_ok);
        SetPayPwdActivity setPwd = Robo.follow(withdraw, SetPayPwdActivity.class);
        type(setPwd, R.id.newPass_ed, "246810");
        type(setPwd, R.id.morepass_ed, "246810");
        assertEquals(setPwd.getString(R.string.tijiaochneggong), clickForToast(setPwd, R.id.sure_tv));

        click(withdraw, R.id.tixian_tv);
        // Once a password is set, the dialog's content view is an EditText for typing it.
        Robo.idleUntil(() -> latestDialog().findViewById(R.id.dialog_content_tv) instanceof EditText);
        Dialog password = latestDialog();
        assertEquals(withdraw.getString(R.string.mimabunnegweikong), passwordToast(password, ""));
        assertEquals(withdraw.getString(R.string.mimacuowu), passwordToast(password, "135790"));
        // Neither the empty nor the wrong password moved any money.
        assertEquals(100.0, server.user(phone).balance(), 0);
        type(password, R.id.dialog_content_tv, "246810");
        click(password, R.id.dialog_btn_ok);
        Robo.idleUntil(withdraw::isFinishing);
        JieguoActivity done = Robo.follow(withdraw, JieguoActivity.class);
        // With the right password, 100 - 40 leaves 60 both on the wallet screen and on the server.
        Robo.idleUntil(() -> text(wallet, R.id.money_tv).equals(AppConfig.RMB + "60.0"));
        assertEquals(60.0, server.user(phone).balance(), 0);
        click(done, R.id.sure_tv);
        assertTrue(done.isFinishing());
        click(wallet, R.id.mingxi_ll);
        ListView detail = list(Robo.follow(wallet, MingxiActivity.class), R.id.listview_mingxi);
        // The detail list shows newest first, so row 0 is the withdrawal.
        Robo.idleUntil(() -> rows(detail).size() == 2);
        assertEquals("-¥40.00", text(rows(detail).get(0), R.id.num));
    }

    /**
     * Types into the password dialog and returns the toast its ok button raises.
     */
    private static String passwordToast(Dialog password, String typed) {
        type(password, R.id.dialog_content_tv, typed);
        return clickForToast(password, R.id.dialog_btn_ok);
    }

    // ---- J43 ----

    private String order(String uid) {
        // Makes an errand order with a fee of 5 and pays that fee from the balance. getObjects
        // carries the new order's id.
        CreatOrderReq req = new CreatOrderReq();
        req.setUid(uid);
        req.setType("1");
        req.setOrderType("0");
        req.setErrandFee("5");
        String id = call(ApiFactory.getApiFactory().getHomeService().creatOrder(gson.toJson(req))).getObjects();
        pay(uid, id, "5");
        return id;
    }

    private void pay(String uid, String orderId, String amount) {
        YuEReq pay = new YuEReq();
        pay.setUid(uid);
        pay.setOrderNum(orderId);
        pay.setAmount(amount);
        // Checks the raw result instead of going through call().
        assertEquals("0", ApiFactory.getApiFactory().getHomeService().payYuE(gson.toJson(pay)).toBlocking().first().getResult());
    }

    @Test
    public void walletDetailShowsEveryKindOfRowTheStandInMakes() {
        String uid = Robo.signedIn(Robo.newPhone(), "pw123456");
        // Balance trace: 30 - 5 (first order) + 5 (refund on cancel) - 10 (withdrawal) - 5 (second
        // order) - 2 (extra payment) = 13.
        server.operatorCredit(uid, 30);
        CancleOrderReq cancel = new CancleOrderReq();
        cancel.setUid(uid);
        cancel.setGoodsId(order(uid));
        cancel.setResaon("changed my mind");
        call(ApiFactory.getApiFactory().getOrderService().cancleOrder(gson.toJson(cancel)));
        WithdrawReq withdraw = new WithdrawReq();
        withdraw.setUid(uid);
        withdraw.setSum("10");
        withdraw.setBanknum("6222000011112222");
        call(ApiFactory.getApiFactory().getMyService().withdraw(gson.toJson(withdraw)));
        String done = order(uid);
        // The rider accepts the order, uploads proof and completes it before the extra payment of
        // 2 is made.
        server.riderAccept(done, "201");
        server.riderUploadProof(done);
        server.riderComplete(done);
        pay(uid, done, "2");

        MainActivity main = myTab();
        MyMoneyActivity wallet = wallet(main, AppConfig.RMB + "13.0");
        click(wallet, R.id.mingxi_ll);
        MingxiActivity detail = Robo.follow(wallet, MingxiActivity.class);
        ListView lv = list(detail, R.id.listview_mingxi);
        // One row per money movement, six in all.
        Robo.idleUntil(() -> rows(lv).size() == 6);
        List<String> shown = new ArrayList<>();
        for (View row : rows(lv)) {
            TextView type = row.findViewById(R.id.type);
            // Each row reads as content, amount and, when visible, the type text. Only the
            // withdrawal row shows dengdaishenghe.
            shown.add(text(row, R.id.content) + " " + text(row, R.id.num)
                    + (type.getVisibility() == View.VISIBLE ? " " + type.getText() : ""));
        }
        assertEquals(Arrays.asList(
                detail.getString(R.string.dashang) + " -¥2.00",
                detail.getString(R.string.zaixianzhifu) + " -¥5.00",
                detail.getString(R.string.tixian) + " -¥10.00 " + detail.getString(R.string.dengdaishenghe),
                detail.getString(R.string.tuikuan1) + " +¥5.00",
                detail.getString(R.string.zaixianzhifu) + " -¥5.00",
                detail.getString(R.string.chongzhi) + " +¥30.00"), shown);
        // Row 0, the -2.00 payment, must use the blue colour, and row 5, the +30.00 credit, must
        // use yellow_zi.
        int in = detail.getResources().getColor(R.color.yellow_zi);
        int out = detail.getResources().getColor(R.color.blue);
        assertEquals(Arrays.asList(out, in), Arrays.asList(((TextView) rows(lv).get(0).findViewById(R.id.num)).getCurrentTextColor(),
                ((TextView) rows(lv).get(5).findViewById(R.id.num)).getCurrentTextColor()));
        // Even the oldest row must show a time.
        assertFalse(text(rows(lv).get(5), R.id.time).isEmpty());
    }
}
