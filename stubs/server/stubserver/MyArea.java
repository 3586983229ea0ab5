// Server stand-in: replaces the app's backend (UrlConstant.BASE / UrlConstant.IMAGE), which can't be had.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.any;
import static stubserver.StubServer.money;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.s;

/**
 * The "my" area of the server stand-in and the public data: addresses, followed riders, complaints,
 * messages, invoices, feedback, FAQ, public info, weight / value ranges, goods categories, version.
 */
public final class MyArea {
    /** An address; field names are the JSON keys of AddressBean.dizhi (lat/lon are numbers). */
    static final class Address {
        String id = "", consignee = "", consigneePhone = "", address = "", adressdetils = "";
        double lat, lon;
        transient String uid;
    }

    /** A message; field names are the JSON keys of NewsBean.News. */
    static final class News {
        String messageid, messageTitle, messageDetail, messageTime;
        transient String uid;
    }

    /** An invoice; field names are the JSON keys of InvoiceListBean.Invoice / InvoiceDetailBean.InDetail. */
    static final class Invoice {
        String id, ordernum, invoicemoneycunt, shuilv, invoicetime, ratemoney, invoicetitle, invoicetitleen, uid,
                invoiceid, companyUrl, companyTel, address, helptype, hst;
    }

    private final StubServer srv;
    private final Map<String, Address> addresses = new LinkedHashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, News> news = new LinkedHashMap<>();
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    /** Complaints {uid, driverId, ordernum, reason, time} and feedback {uid, content, time}. */
    final List<String[]> complaints = new ArrayList<>(), feedback = new ArrayList<>();

    MyArea(StubServer srv) {
        this.srv = srv;
        srv.on("getAddressList", this::getAddressList);
        srv.on("addAddress", r -> fill(new Address(), r));
        srv.on("editAddress", r -> fill(ownAddress(r), r));
        srv.on("deleteAddress", r -> {
            addresses.remove(ownAddress(r).id);
            return ok();
        });
        srv.on("addDriver", this::addDriver);
        srv.on("getFocusDriver", this::getFocusDriver);
        srv.on("deleteFavorite", this::deleteFavorite);
        srv.on("seeDriver", this::seeDriver);
        srv.on("complaintDriver", this::complaintDriver);
        srv.on("getMessage", this::getMessage);
        srv.on("deleteOneMessage", r -> {
            if (news.remove(s(r, "id")) == null) throw new Fail("消息不存在");
            return ok();
        });
        srv.on("getInvoiceList", this::getInvoiceList);
        srv.on("detailInvoice", r -> {
            Invoice i = invoices.get(s(r, "id"));
            if (i == null) throw new Fail("发票不存在");
            return ok("object", i);
        });
        srv.on("addFeedback", this::addFeedback);
        srv.on("dcommenProblem", this::dcommenProblem);
        srv.on("aboutUs", r -> ok("urlA", page(1), "urlB", page(2), "urlC", page(3), "userphone", Seed.SERVICE_PHONE));
        srv.on("wight", r -> ok("dataList", rows(Seed.WEIGHTS, "minweight", "maxweight")));
        srv.on("goodsvalue", r -> ok("dataList", rows(Seed.VALUES, "mingprice", "maxgprice")));
        srv.on("getGoodsTypeFirstList", r -> ok("dataList", rows(Seed.FIRST_TYPES, "id", "name")));
        srv.on("getGoodsTypeSecondList", this::getGoodsTypeSecondList);
        srv.on("getversion", r -> ok("versionCode", "1", "versionName", "1.0", "url", ""));
    }

    private String page(int id) {
        return srv.url() + StubServer.PAGE_PATH + "?id=" + id;
    }

    private static List<Map<String, String>> rows(String[][] table, String... keys) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] row : table) {
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) m.put(keys[i], row[i]);
            list.add(m);
        }
        return list;
    }

    private Object getGoodsTypeSecondList(JsonObject r) {
        String first = any(r, "ftid", "id", "type");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : rows(Seed.SECOND_TYPES, "id", "ftid", "secondnme"))
            if (first.isEmpty() || first.equals(m.get("ftid"))) list.add(m);
        return ok("dataList", list);
    }

    // ---- addresses ----

    private Address ownAddress(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        Address a = addresses.get(s(r, "addressid"));
        if (a == null || !a.uid.equals(uid)) throw new Fail("地址不存在");
        return a;
    }

    private Object fill(Address a, JsonObject r) {
        a.uid = srv.accounts.need(s(r, "uid")).uid;
        if (s(r, "address").isEmpty()) throw new Fail("请选择地址");
        double lat, lon;
        try {
            lat = Double.parseDouble(s(r, "lat"));
            lon = Double.parseDouble(s(r, "lon"));
        } catch (NumberFormatException e) {
            throw new Fail("地址坐标错误");
        }
        a.lat = lat;
        a.lon = lon;
        a.consignee = s(r, "name");
        a.consigneePhone = s(r, "tell");
        a.address = s(r, "address");
        a.adressdetils = s(r, "detailAddress");
        if (a.id.isEmpty()) {
            a.id = srv.nextId();
            addresses.put(a.id, a);
        }
        return ok();
    }

    private Object getAddressList(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) if (a.uid.equals(uid)) list.add(a);
        return ok("dataList", list);
    }

    // ---- followed riders ----

    private Seed.Rider rider(String id) {
        Seed.Rider d = srv.riders.get(id);
        if (d == null) throw new Fail("骑手不存在");
        return d;
    }

    private Set<String> followed(String uid) {
        return follows.computeIfAbsent(srv.accounts.need(uid).uid, k -> new LinkedHashSet<>());
    }

    private Object addDriver(JsonObject r) {
        Set<String> set = followed(s(r, "uid"));
        if (!set.add(rider(s(r, "driverId")).id)) throw new Fail("您已关注该用户");
        return ok();
    }

    /** The riders the user follows. */
    private Object getFocusDriver(JsonObject r) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String id : followed(s(r, "uid"))) {
            Seed.Rider d = srv.riders.get(id);
            list.add(Map.of("id", d.id, "name", d.name, "rate", d.rate, "tell", d.tell, "icon", srv.imageUrl(d.icon)));
        }
        return ok("dataList", list);
    }

    private Object deleteFavorite(JsonObject r) {
        if (!followed(s(r, "uid")).remove(s(r, "driverId"))) throw new Fail("未关注该用户");
        return ok();
    }

    /** type "0" personal rider, else company; type1 "1" when the user follows the rider. */
    private Object seeDriver(JsonObject r) {
        Seed.Rider d = rider(s(r, "driverId"));
        boolean follows = followed(s(r, "uid")).contains(d.id);
        return ok("icon", srv.imageUrl(d.icon), "name", d.name, "tell", d.tell, "rate", d.rate, "type", d.type,
                "type1", follows ? "1" : "0");
    }

    private Object complaintDriver(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        rider(s(r, "id"));
        if (s(r, "reason").isEmpty()) throw new Fail("请填写投诉原因");
        complaints.add(new String[]{uid, s(r, "id"), s(r, "ordernum"), s(r, "reason"), srv.now()});
        return ok();
    }

    // ---- messages, invoices, feedback, FAQ ----

    String addMessage(String uid, String title, String content) {
        if (!srv.accounts.users.containsKey(uid)) throw new IllegalArgumentException("no user " + uid);
        News n = new News();
        n.messageid = srv.nextId();
        n.uid = uid;
        n.messageTitle = title;
        n.messageDetail = content;
        n.messageTime = srv.now();
        news.put(n.messageid, n);
        return n.messageid;
    }

    private Object getMessage(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        List<News> list = new ArrayList<>();
        for (News n : news.values()) if (n.uid.equals(uid)) list.add(n);
        Collections.reverse(list);
        return ok("dataList", list);
    }

    /** Invoice for the user's order: amount = its errand fee, tax at Seed.TAX_RATE. */
    String addInvoice(String uid, String orderId, String title, String titleEn) {
        Orders.Order o = srv.orders.orders.get(orderId);
        if (o == null || !o.uid.equals(uid)) throw new IllegalArgumentException("no order " + orderId + " of user " + uid);
        BigDecimal sum = new BigDecimal(o.errandfee.isEmpty() ? "0" : o.errandfee);
        Invoice i = new Invoice();
        i.id = srv.nextId();
        i.invoiceid = "INV" + i.id;
        i.uid = uid;
        i.ordernum = o.id;
        i.helptype = o.typeid;
        i.invoicemoneycunt = money(sum);
        i.shuilv = Seed.TAX_RATE;
        i.ratemoney = money(sum.multiply(new BigDecimal(Seed.TAX_RATE)));
        i.invoicetime = srv.now();
        i.invoicetitle = title;
        i.invoicetitleen = titleEn;
        i.companyUrl = Seed.COMPANY_URL;
        i.companyTel = Seed.COMPANY_TEL;
        i.address = Seed.COMPANY_ADDRESS;
        i.hst = Seed.HST_NO;
        invoices.put(i.id, i);
        return i.id;
    }

    private Object getInvoiceList(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        List<Invoice> list = new ArrayList<>();
        for (Invoice i : invoices.values()) if (i.uid.equals(uid)) list.add(i);
        Collections.reverse(list);
        return ok("dataList", list);
    }

    private Object addFeedback(JsonObject r) {
        String uid = srv.accounts.need(s(r, "uid")).uid;
        if (s(r, "content").isEmpty()) throw new Fail("请填写反馈内容");
        feedback.add(new String[]{uid, s(r, "content"), srv.now()});
        return ok();
    }

    /** FAQ of the given app type ("1" the user app). */
    private Object dcommenProblem(JsonObject r) {
        String type = s(r, "type").isEmpty() ? "1" : s(r, "type");
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] q : Seed.FAQ) if (q[0].equals(type)) list.add(Map.of("title", q[1], "content", q[2]));
        return ok("dataList", list);
    }
}
