// Server stand-in: replaces the app's backend (UrlConstant.BASE / UrlConstant.IMAGE), which can't be had.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.amount;
import static stubserver.StubServer.money;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.s;

/**
 * Wallet of the server stand-in: balance and its detail rows, pay password, recharge orders,
 * withdrawals and bank cards. Paying orders from the balance is in Orders (it moves order state).
 * Detail row contenttype: "1" recharge/credit, "2" order payment, "3" withdrawal (statetype "0"
 * pending), "6" refund, "13" tip paid.
 */
public final class Wallet {
    /** A detail row; field names are the JSON keys of DetailBean.Detail. */
    static final class Detail {
        String mid = "", uid = "", orderNum = "", contenttype = "", statetype = "", moneytype = "", creattime = "",
                howmoney = "", title = "", num = "", transfername = "", transfertell = "", driverid = "",
                paytype = "", walletpay = "", invactionpay = "";
    }

    /** A bank card; field names are the JSON keys of BankBean.Bank. */
    static final class Bank {
        String id = "", bankname = "", name = "", num = "";
        transient String uid;
    }

    private final StubServer srv;
    private final List<Detail> details = new ArrayList<>();
    private final Map<String, Bank> banks = new LinkedHashMap<>();
    /** Recharge orders: orderNum → {uid, sum}. Paid only through the payment SDK, which answers unpaid. */
    final Map<String, String[]> recharges = new LinkedHashMap<>();

    Wallet(StubServer srv) {
        this.srv = srv;
        srv.on("getBalance", this::getBalance);
        srv.on("getDetailList", this::getDetailList);
        srv.on("recharge", this::recharge);
        srv.on("withdraw", this::withdraw);
        srv.on("isPayPassword", this::isPayPassword);
        srv.on("addPayPassword", this::addPayPassword);
        srv.on("resetPayPassword", this::resetPayPassword);
        srv.on("verifyPayPassword", this::verifyPayPassword);
        srv.on("addBankCard", this::addBankCard);
        srv.on("editBankCard", this::editBankCard);
        srv.on("deleteBankCard", this::deleteBankCard);
        srv.on("getBankCardList", this::getBankCardList);
    }

    private Detail row(Accounts.User u, String contenttype, BigDecimal sum, String title, String orderNum) {
        Detail d = new Detail();
        d.mid = srv.nextId();
        d.uid = u.uid;
        d.contenttype = contenttype;
        d.moneytype = sum.signum() < 0 ? "2" : "1";
        d.howmoney = money(sum.abs());
        d.num = d.howmoney;
        d.title = title;
        d.orderNum = orderNum;
        d.creattime = srv.now();
        d.paytype = "0";
        d.walletpay = d.howmoney;
        details.add(d);
        return d;
    }

    void credit(Accounts.User u, BigDecimal sum, String contenttype, String title, String orderNum) {
        u.money = u.money.add(sum);
        row(u, contenttype, sum, title, orderNum);
    }

    /** Takes the sum from the balance, or fails with the note the pay screens look for. */
    void debit(Accounts.User u, BigDecimal sum, String contenttype, String title, String orderNum) {
        if (u.money.compareTo(sum) < 0) throw new Fail("余额不足，请选择其他支付方式");
        u.money = u.money.subtract(sum);
        row(u, contenttype, sum.negate(), title, orderNum);
    }

    private Object getBalance(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        return ok("money", u.money.doubleValue(), "withdrawMoney", u.money.doubleValue(),
                "ing", u.pendingWithdraw.doubleValue());
    }

    private Object getDetailList(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        List<Detail> list = new ArrayList<>();
        for (Detail d : details) if (d.uid.equals(uid)) list.add(d);
        Collections.reverse(list);
        return ok("dataList", list);
    }

    private Object recharge(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        BigDecimal sum = amount(s(r, "sum"), "请输入正确的金额");
        String orderNum = "R" + srv.nextId();
        recharges.put(orderNum, new String[]{u.uid, money(sum)});
        return ok("orderNum", orderNum);
    }

    /** Takes the sum off the balance at once; the row stays "pending review" (statetype "0"). */
    private Object withdraw(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        BigDecimal sum = amount(s(r, "sum"), "请输入正确的金额");
        if (s(r, "banknum").isEmpty()) throw new Fail("请选择银行卡");
        if (u.money.compareTo(sum) < 0) throw new Fail("可提现余额不足");
        u.money = u.money.subtract(sum);
        u.pendingWithdraw = u.pendingWithdraw.add(sum);
        Detail d = row(u, "3", sum.negate(), "提现", "");
        d.statetype = "0";
        d.transfername = s(r, "cardholder");
        return ok();
    }

    private Object isPayPassword(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        return ok("type", u.payPassword.isEmpty() ? "0" : "1");
    }

    private Object addPayPassword(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        if (!u.payPassword.isEmpty()) throw new Fail("已设置支付密码");
        if (s(r, "newpassword").isEmpty()) throw new Fail("密码不能为空");
        if (!s(r, "newpassword").equals(s(r, "repassword"))) throw new Fail("两次输入的密码不一致");
        u.payPassword = s(r, "newpassword");
        return ok();
    }

    private Object resetPayPassword(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        if (u.payPassword.isEmpty()) throw new Fail("未设置支付密码");
        if (!u.payPassword.equals(s(r, "oldpassword"))) throw new Fail("原支付密码错误");
        if (s(r, "newpassword").isEmpty()) throw new Fail("密码不能为空");
        u.payPassword = s(r, "newpassword");
        return ok();
    }

    private Object verifyPayPassword(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        if (u.payPassword.isEmpty()) throw new Fail("未设置支付密码");
        if (!u.payPassword.equals(s(r, "password"))) throw new Fail("支付密码错误");
        return ok();
    }

    private Bank ownBank(String uid, String id) {
        Bank b = banks.get(id);
        if (b == null || !b.uid.equals(uid)) throw new Fail("银行卡不存在");
        return b;
    }

    private void fill(Bank b, JsonObject r) {
        if (s(r, "num").isEmpty()) throw new Fail("请输入卡号");
        b.num = s(r, "num");
        b.bankname = s(r, "bankname");
        b.name = s(r, "name");
    }

    private Object addBankCard(JsonObject r) {
        Bank b = new Bank();
        b.uid = srv.accounts.need(s(r, "uid")).uid;
        fill(b, r);
        b.id = srv.nextId();
        banks.put(b.id, b);
        return ok();
    }

    private Object editBankCard(JsonObject r) {
        fill(ownBank(srv.accounts.need(s(r, "uid")).uid, s(r, "carid")), r);
        return ok();
    }

    private Object deleteBankCard(JsonObject r) {
        banks.remove(ownBank(srv.accounts.need(s(r, "uid")).uid, s(r, "bankcardId")).id);
        return ok();
    }

    private Object getBankCardList(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        List<Bank> list = new ArrayList<>();
        for (Bank b : banks.values()) if (b.uid.equals(uid)) list.add(b);
        return ok("dataList", list);
    }
}
