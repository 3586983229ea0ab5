// Server stand-in: replaces the app's backend (UrlConstant.BASE / UrlConstant.IMAGE), which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.amount;
import static stubserver.StubServer.any;
import static stubserver.StubServer.money;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.s;

/**
 * Orders of the server stand-in: price calculation, the four order kinds (typeid "0" 代买, "1" 代送,
 * "2" 代办, "3" 代取) and the bidding 代办 order, payment from the balance, lists by tab, details,
 * cancel, refund, confirm, bids, evaluation, rider positions, and the rider's / operator's side.
 * <p>
 * Status codes (API.md §2): "9" placed, unpaid → "0" paid, waiting for a rider; "10" bidding (竞投中);
 * "1" accepted by a rider (进行中); "8" bid accepted (投标成功, in progress); "2" completed (isTalk
 * "0" 待评价, "1" 已完成); "4" refund requested; "5" refunded; "6" refund refused; "12" cancelled.
 * ("14" is drawn like "1" by the client; this server never sets it.)
 */
public final class Orders {
    /*
     * 计价规则 (getSystemPrice):
     *  distance  straight line between the buy and deliver points when both are given, else the
     *            client's `distance` (metres), else 0; over 50 km → 不在配送距离范围内
     *  time      each given purchaseTime / deliveryTime ("yyyy-MM-dd HH:mm") must lie in
     *            07:00–22:00 (both ends included), else → 不在配送时间范围内
     *  lcFee     里程费 8.00 for the first 3 km, then 2.00 per started km
     *  sdFee     时段费 3.00 when a given time lies in the evening, 20:00–22:00
     *  tqFee     天气费 0.00 (there is no weather feed)
     *  weight    1.00 per kg of the chosen range's lower bound above 5 kg ("10-20" → 5.00)
     *  value     保价费 1% of the chosen value range's upper bound ("100-500" → 5.00)
     *  money     lcFee + sdFee + tqFee + weight + value, plus 13% tax when an invoice is wanted
     *            (invoice "0"); with type "1" (the user names the price) money = priceCount
     */
    static final double MAX_KM = 50, BASE_KM = 3;
    static final int OPEN = 7 * 60, CLOSE = 22 * 60, EVENING = 20 * 60;
    static final BigDecimal BASE_FEE = new BigDecimal("8.00"), PER_KM = new BigDecimal("2.00"),
            EVENING_FEE = new BigDecimal("3.00"), WEATHER_FEE = BigDecimal.ZERO, PER_KG = new BigDecimal("1.00"),
            FREE_KG = new BigDecimal("5"), INSURE = new BigDecimal("0.01"), TAX = new BigDecimal(Seed.TAX_RATE);
    /** Text of the price page (displayContent?id=5). */
    static final String PRICE_RULES = "服务时间：07:00–22:00；配送距离不超过 50 公里。\n"
            + "里程费：3 公里内 8 元，超出部分每公里 2 元（不足 1 公里按 1 公里计）。\n"
            + "时段费：20:00–22:00 每单加收 3 元。\n"
            + "重量费：超过 5 公斤的部分每公斤 1 元。\n"
            + "保价费：物品价值上限的 1%。\n"
            + "需要发票的订单加收 13% 税费。";
    /** A paid order cancelled within 2 minutes of placing is refunded in full, later minus the cancel fee. */
    static final long FREE_CANCEL_MS = 2 * 60 * 1000L;
    private static final Pattern HM = Pattern.compile("(\\d{1,2}):(\\d{2})");

    /** One order; field names are the JSON keys of OrderDetailBean1.OrderDetail / OrderDetailBean. */
    public static final class Order {
        public String id = "", uid = "", typeid = "", orderType = "", orderstatus = "", isTalk = "0", isUp = "0";
        public String driverid = "", drivername = "", drivericon = "", driverphone = "", advantage = "";
        public String buyaddrss = "", deliveraddress = "", fromLat = "", fromLon = "", toLat = "", toLon = "";
        public String consignee = "", consigneephone = "", pickername = "", pickerphone = "", content = "";
        public String thirdType = "", goodstype = "", goodsnum = "", goodsweight = "", goodsvalue = "";
        public String purchasetime = "", deliverytime = "", errandfee = "", reword = "", invoice = "", remarks = "";
        public String ordertime = "", receivetime = "", driverconfirmtime = "", bidtime = "", uptime = "",
                completiontime = "", talktime = "", canceltime = "", canclereason = "", refundreason = "",
                submitrefundtime = "", refundtime = "", refusereason = "", refusetime = "", goodspay = "",
                goodspaytime = "";
        public String images1 = "", images2 = "", images3 = "", images4 = "", images5 = "", images6 = "";
        transient String goodsTypeId = "", designated = "";
        transient boolean paid;
        /** What the user paid for this order from the balance (not tips). */
        transient BigDecimal paidAmount = BigDecimal.ZERO;
        transient long created;
        transient List<Bid> bids = new ArrayList<>();
        transient Map<String, Object> evaluation;
    }

    /** A rider's bid on a bidding order; field names are the JSON keys of BidderBean.Bidder. */
    static final class Bid {
        String driverId, name, tell, icon, rate, price, addtime, describe;
    }

    private final StubServer srv;
    final Map<String, Order> orders = new LinkedHashMap<>();

    Orders(StubServer srv) {
        this.srv = srv;
        srv.on("getSystemPrice", this::getSystemPrice);
        srv.on("priceMingxi", r -> ok("contentUrl", StubServer.PAGE_PATH + "?id=5"));
        srv.on("creatOrder", this::creatOrder);
        srv.on("payOrder", this::payOrder);
        srv.on("rewardDriver", this::payOrder);
        srv.on("getOrderList", this::getOrderList);
        srv.on("getOrderDetail", r -> ok("order", order(any(r, "orderId", "goodsId", "id"))));
        srv.on("cancleOrder", this::cancleOrder);
        srv.on("applayRefund", this::applayRefund);
        srv.on("isRefund", r -> ok("type", Arrays.asList("4", "5", "6").contains(order(s(r, "orderId")).orderstatus) ? "1" : "0"));
        srv.on("confirmOrder", this::confirmOrder);
        srv.on("getBidderList", r -> ok("dataList", own(s(r, "uid"), s(r, "goodsId")).bids));
        srv.on("acceptBidder", this::acceptBidder);
        srv.on("evaluateOrder", this::evaluateOrder);
        srv.on("checkEvaluateOrder", this::checkEvaluateOrder);
        srv.on("checkVoucher", this::checkVoucher);
        srv.on("dirverPointList", this::dirverPointList);
        srv.on("lookDriverpoint", this::lookDriverpoint);
    }

    private Order order(String id) {
        Order o = orders.get(id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** The order, when it belongs to the (live) user. */
    private Order own(String uid, String id) {
        srv.accounts.need(uid);
        Order o = orders.get(id);
        if (o == null || !o.uid.equals(uid)) throw new Fail("订单不存在");
        return o;
    }

    private static boolean in(Order o, String... statuses) {
        return Arrays.asList(statuses).contains(o.orderstatus);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double distanceKm(JsonObject r) {
        try {
            return km(Double.parseDouble(s(r, "buyLat")), Double.parseDouble(s(r, "buyLon")),
                    Double.parseDouble(s(r, "deliverLat")), Double.parseDouble(s(r, "deliverLon")));
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(s(r, "distance")) / 1000;
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** Lower (first) or upper (last) bound of a range such as "5-10"; 0 when not a number. */
    private static BigDecimal bound(String range, boolean upper) {
        String[] p = range.split("-");
        try {
            return new BigDecimal(p[upper ? p.length - 1 : 0].trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private Object getSystemPrice(JsonObject r) {
        double km = distanceKm(r);
        if (km > MAX_KM) throw new Fail("不在配送距离范围内");
        boolean evening = false;
        for (String t : new String[]{s(r, "purchaseTime"), s(r, "deliveryTime")}) {
            Matcher m = HM.matcher(t);
            if (!m.find()) continue;
            int min = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
            if (min < OPEN || min > CLOSE) throw new Fail("不在配送时间范围内");
            if (min >= EVENING) evening = true;
        }
        BigDecimal lc = BASE_FEE;
        if (km > BASE_KM) lc = lc.add(PER_KM.multiply(BigDecimal.valueOf(Math.ceil(km - BASE_KM))));
        BigDecimal sd = evening ? EVENING_FEE : BigDecimal.ZERO;
        BigDecimal weight = bound(s(r, "goodsWeight"), false).subtract(FREE_KG).max(BigDecimal.ZERO).multiply(PER_KG);
        BigDecimal value = bound(s(r, "price"), true).multiply(INSURE);
        BigDecimal total = lc.add(sd).add(WEATHER_FEE).add(weight).add(value);
        if (s(r, "invoice").equals("0")) total = total.multiply(BigDecimal.ONE.add(TAX));
        if (s(r, "type").equals("1")) total = amount(s(r, "priceCount"), "请输入正确的价格");
        return ok("money", money(total), "lcFee", money(lc), "sdFee", money(sd), "tqFee", money(WEATHER_FEE),
                "distance", BigDecimal.valueOf(km).setScale(1, RoundingMode.HALF_UP).toPlainString());
    }

    /** orderType "0" open, "1" designated rider, "2" bidding (精投) → status "10"; otherwise "9" until paid. */
    private Object creatOrder(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        String type = s(r, "type"), orderType = s(r, "orderType");
        if (!Arrays.asList("0", "1", "2", "3").contains(type)) throw new Fail("订单类型错误");
        if (!Arrays.asList("0", "1", "2").contains(orderType)) throw new Fail("订单类型错误");
        if (orderType.equals("1") && !srv.riders.containsKey(s(r, "driverId"))) throw new Fail("骑手不存在");
        if (!orderType.equals("2")) amount(s(r, "errandFee"), "跑腿费错误");
        Order o = new Order();
        o.id = srv.nextId();
        o.uid = u.uid;
        o.typeid = type;
        o.orderType = orderType;
        o.orderstatus = orderType.equals("2") ? "10" : "9";
        o.designated = orderType.equals("1") ? s(r, "driverId") : "";
        o.buyaddrss = s(r, "buyAddrss");
        o.fromLat = s(r, "buyLat");
        o.fromLon = s(r, "buyLon");
        o.deliveraddress = s(r, "deliverAddress");
        o.toLat = s(r, "deliverLat");
        o.toLon = s(r, "deliverLon");
        o.consignee = s(r, "consignee");
        o.consigneephone = s(r, "consigneePhone");
        o.pickername = s(r, "pickerName");
        o.pickerphone = s(r, "pickerPhone");
        o.thirdType = s(r, "thirdType");
        o.goodstype = o.thirdType;
        o.goodsTypeId = s(r, "goodsType");
        o.goodsnum = s(r, "goodsNum");
        o.goodsweight = s(r, "goodsWeight");
        o.goodsvalue = s(r, "goodsValue");
        o.purchasetime = s(r, "purchaseTime");
        o.deliverytime = s(r, "deliveryTime");
        o.errandfee = orderType.equals("2") ? "" : s(r, "errandFee");
        o.invoice = s(r, "invoice").equals("0") ? "0" : "1";
        o.remarks = s(r, "remarks");
        o.ordertime = srv.now();
        o.created = srv.nowMillis();
        orders.put(o.id, o);
        return ok("objects", o.id);
    }

    /**
     * One cmd for three payments, told apart by the order's state: an unpaid order ("9", or "10"
     * before a bid is accepted) is paid; a 代买 order in progress pays the goods money; a completed
     * order tips the rider.
     */
    private Object payOrder(JsonObject r) {
        Accounts.User u = srv.accounts.need(s(r, "uid"));
        Order o = own(u.uid, any(r, "orderNum", "orderId", "goodsId"));
        BigDecimal sum = amount(any(r, "amount", "money"), "请输入正确的金额");
        if (in(o, "9", "10") && !o.paid) {
            srv.wallet.debit(u, sum, "2", "订单支付", o.id);
            o.paid = true;
            o.paidAmount = o.paidAmount.add(sum);
            if (o.orderstatus.equals("9")) o.orderstatus = "0";
        } else if (in(o, "1", "14", "8") && o.typeid.equals("0")) {
            srv.wallet.debit(u, sum, "2", "商品费用", o.id);
            o.paidAmount = o.paidAmount.add(sum);
            o.goodspay = money(sum.add(o.goodspay.isEmpty() ? BigDecimal.ZERO : new BigDecimal(o.goodspay)));
            o.goodspaytime = srv.now();
        } else if (in(o, "2")) {
            srv.wallet.debit(u, sum, "13", "打赏骑手", o.id);
            o.reword = money(sum.add(o.reword.isEmpty() ? BigDecimal.ZERO : new BigDecimal(o.reword)));
        } else {
            throw new Fail(o.paid && in(o, "0", "10") ? "订单已支付" : "订单当前状态不能支付");
        }
        return ok();
    }

    /** Tabs: "0" all, "1" waiting, "2" in progress, "3" to evaluate, "4" done, "5" refunds. */
    private Object getOrderList(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid, tab = s(r, "type");
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.uid.equals(uid)) continue;
            boolean done = in(o, "2");
            boolean show;
            switch (tab) {
                case "0": show = true; break;
                case "1": show = in(o, "0", "9", "10"); break;
                case "2": show = in(o, "1", "14", "8"); break;
                case "3": show = done && o.isTalk.equals("0"); break;
                case "4": show = done && o.isTalk.equals("1"); break;
                case "5": show = in(o, "4", "5", "6"); break;
                default: throw new Fail("参数错误");
            }
            if (show) list.add(o);
        }
        Collections.reverse(list);
        return ok("dataList", list);
    }

    /** Only before a rider takes the order; a paid order is refunded, after 2 minutes minus the cancel fee. */
    private Object cancleOrder(JsonObject r) {
        Order o = own(s(r, "uid"), s(r, "goodsId"));
        if (!in(o, "0", "9", "10")) throw new Fail("订单当前状态不能取消");
        o.orderstatus = "12";
        o.canceltime = srv.now();
        o.canclereason = s(r, "resaon");
        if (o.paid) {
            BigDecimal fee = srv.nowMillis() - o.created > FREE_CANCEL_MS
                    ? new BigDecimal(Seed.CANCEL_FEE).min(o.paidAmount) : BigDecimal.ZERO;
            BigDecimal back = o.paidAmount.subtract(fee);
            if (back.signum() > 0) srv.wallet.credit(srv.accounts.need(o.uid), back, "6", "取消订单退款", o.id);
        }
        return ok();
    }

    private Object applayRefund(JsonObject r) {
        Order o = own(s(r, "uid"), s(r, "orderId"));
        if (!in(o, "1", "14", "8")) throw new Fail("订单当前状态不能申请退款");
        if (s(r, "reason").isEmpty()) throw new Fail("请填写退款原因");
        o.orderstatus = "4";
        o.refundreason = s(r, "reason");
        o.submitrefundtime = srv.now();
        return ok();
    }

    /** The user confirms receipt; refused while the rider has uploaded no proof (isUp "1"). */
    private Object confirmOrder(JsonObject r) {
        Order o = own(s(r, "uid"), s(r, "goodsId"));
        if (!in(o, "1", "14", "8")) throw new Fail("订单当前状态不能确认");
        if (!o.isUp.equals("1")) throw new Fail("骑手尚未上传凭证");
        complete(o);
        return ok();
    }

    private void complete(Order o) {
        o.orderstatus = "2";
        o.isTalk = "0";
        o.completiontime = srv.now();
    }

    /** After the user paid the bid price (payOrder), the bidder takes the order: status "8". */
    private Object acceptBidder(JsonObject r) {
        Order o = own(s(r, "uid"), s(r, "goodsId"));
        if (!in(o, "10")) throw new Fail("订单不在竞投中");
        Bid bid = null;
        for (Bid b : o.bids) if (b.driverId.equals(s(r, "driverId"))) bid = b;
        if (bid == null) throw new Fail("该骑手未投标");
        if (!o.paid || o.paidAmount.compareTo(new BigDecimal(bid.price)) < 0) throw new Fail("订单未支付");
        assign(o, srv.riders.get(bid.driverId));
        o.orderstatus = "8";
        o.errandfee = bid.price;
        o.bidtime = bid.addtime;
        o.advantage = bid.describe;
        return ok();
    }

    /** Multipart call without a caller in the app: order id, text and score under any usual key. */
    private Object evaluateOrder(JsonObject r) {
        Order o = order(any(r, "orderId", "goodsId", "id"));
        if (!s(r, "uid").isEmpty() && !o.uid.equals(s(r, "uid"))) throw new Fail("订单不存在");
        if (!in(o, "2") || !o.isTalk.equals("0")) throw new Fail("订单不可评价");
        List<String> images = new ArrayList<>();
        JsonArray paths = r.has("images") ? r.getAsJsonArray("images") : new JsonArray();
        paths.forEach(p -> images.add(srv.imageUrl(p.getAsString())));
        o.isTalk = "1";
        o.talktime = srv.now();
        o.evaluation = new LinkedHashMap<>();
        o.evaluation.put("orderId", o.id);
        o.evaluation.put("driverId", o.driverid);
        o.evaluation.put("content", any(r, "content", "evaluate", "comment"));
        o.evaluation.put("score", any(r, "score", "star", "rate", "grade"));
        o.evaluation.put("images", images);
        o.evaluation.put("talktime", o.talktime);
        return ok();
    }

    private Object checkEvaluateOrder(JsonObject r) {
        Order o = order(any(r, "orderId", "goodsId", "id"));
        if (o.evaluation == null) throw new Fail("暂无评价");
        return ok("object", o.evaluation);
    }

    private Object checkVoucher(JsonObject r) {
        Order o = order(any(r, "orderId", "goodsId", "id"));
        if (!o.isUp.equals("1")) throw new Fail("暂无凭证");
        List<String> images = new ArrayList<>();
        for (String i : new String[]{o.images1, o.images2, o.images3, o.images4, o.images5, o.images6})
            if (!i.isEmpty()) images.add(i);
        return ok("object", Map.of("uptime", o.uptime, "images", images));
    }

    /** Riders within 10 km of the given point (all riders when no point is given). */
    private Object dirverPointList(JsonObject r) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Seed.Rider d : srv.riders.values()) {
            try {
                double lat = Double.parseDouble(s(r, "latitude")), lon = Double.parseDouble(s(r, "longitude"));
                if (km(lat, lon, d.lat, d.lon) > 10) continue;
            } catch (NumberFormatException ignored) {
            }
            list.add(Map.of("driver", d.id, "lat", String.valueOf(d.lat), "lon", String.valueOf(d.lon)));
        }
        return ok("dataList", list);
    }

    /** uid here is the rider's id. */
    private Object lookDriverpoint(JsonObject r) {
        Seed.Rider d = srv.riders.get(s(r, "uid"));
        if (d == null) throw new Fail("骑手不存在");
        return ok("lat", String.valueOf(d.lat), "lon", String.valueOf(d.lon));
    }

    // ---- the rider's and the operator's side (Java calls; IllegalStateException when not allowed) ----

    private Order known(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        return o;
    }

    private Seed.Rider rider(String riderId) {
        Seed.Rider d = srv.riders.get(riderId);
        if (d == null) throw new IllegalArgumentException("no rider " + riderId);
        return d;
    }

    private static void require(boolean ok, Order o, String what) {
        if (!ok) throw new IllegalStateException("order " + o.id + " (status " + o.orderstatus + "): " + what);
    }

    private void assign(Order o, Seed.Rider d) {
        o.driverid = d.id;
        o.drivername = d.name;
        o.drivericon = srv.imageUrl(d.icon);
        o.driverphone = d.tell;
        o.receivetime = srv.now();
        o.driverconfirmtime = o.receivetime;
    }

    /** A rider takes a paid waiting order ("0"); a designated order only by its rider. */
    void riderAccept(String orderId, String riderId) {
        Order o = known(orderId);
        Seed.Rider d = rider(riderId);
        require(in(o, "0"), o, "not paid and waiting");
        require(o.designated.isEmpty() || o.designated.equals(riderId), o, "designated to rider " + o.designated);
        assign(o, d);
        o.orderstatus = "1";
    }

    /** A rider bids (again) on a bidding order ("10"). */
    void riderBid(String orderId, String riderId, String price) {
        Order o = known(orderId);
        Seed.Rider d = rider(riderId);
        require(in(o, "10"), o, "not bidding");
        o.bids.removeIf(b -> b.driverId.equals(riderId));
        Bid b = new Bid();
        b.driverId = d.id;
        b.name = d.name;
        b.tell = d.tell;
        b.icon = srv.imageUrl(d.icon);
        b.rate = d.rate;
        b.price = price;
        b.addtime = srv.now();
        b.describe = d.describe;
        o.bids.add(b);
    }

    /** The rider uploads the delivery proof (voucher, one photo) of an order in progress. */
    void riderUploadProof(String orderId) {
        Order o = known(orderId);
        require(in(o, "1", "14", "8"), o, "not in progress");
        o.isUp = "1";
        o.uptime = srv.now();
        o.images1 = srv.imageUrl(StubServer.PROOF);
    }

    /** The rider completes a delivered order (proof uploaded) without waiting for the user's confirmation. */
    void riderComplete(String orderId) {
        Order o = known(orderId);
        require(in(o, "1", "14", "8") && o.isUp.equals("1"), o, "not in progress with proof uploaded");
        complete(o);
    }

    /** The operator decides a refund request ("4"): "5" refunded to the balance, or "6" refused. */
    void decideRefund(String orderId, boolean agree) {
        Order o = known(orderId);
        require(in(o, "4"), o, "no refund requested");
        if (agree) {
            o.orderstatus = "5";
            o.refundtime = srv.now();
            if (o.paidAmount.signum() > 0)
                srv.wallet.credit(srv.accounts.users.get(o.uid), o.paidAmount, "6", "订单退款", o.id);
        } else {
            o.orderstatus = "6";
            o.refusereason = "不符合退款条件";
            o.refusetime = srv.now();
        }
    }
}
