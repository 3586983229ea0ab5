// Server stand-in: replaces the app's backend (UrlConstant.BASE / UrlConstant.IMAGE), which can't be had.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.s;

/**
 * Accounts of the server stand-in: registration, password / SMS / third-party login, phone binding,
 * forgotten and changed login password, account cancel, profile and avatar.
 * Passwords are the md5 hex strings the app sends, stored and compared as sent.
 */
public final class Accounts {
    /** SMS codes are 6 digits and expire 5 minutes after sending. */
    static final long SMS_TTL = 5 * 60 * 1000L;

    /** One account. Tests read uid, phone, cancelled, userType, inviter, city and balance(). */
    public static final class User {
        public final String uid, phone;
        public boolean cancelled;
        String password = "", payPassword = "", token = "";
        public String userType = "0", inviter = "", city = "";
        String nickname = "", icon = "", firstname = "", lastname = "", birth = "", email = "", postcode = "",
                address = "", grand = "";
        BigDecimal money = BigDecimal.ZERO, pendingWithdraw = BigDecimal.ZERO;

        User(String uid, String phone) {
            this.uid = uid;
            this.phone = phone;
        }

        public double balance() {
            return money.doubleValue();
        }
    }

    private static final class Sms {
        final String code;
        final long expires;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final StubServer srv;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new HashMap<>();
    /** phone → its current account (a cancelled account is replaced when the phone registers again). */
    final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    /** "loginType:openId" → uid of the bound account. */
    private final Map<String, String> links = new HashMap<>();
    /** "loginType:openId" → {userName, userIcon} of a third-party login not bound yet. */
    private final Map<String, String[]> pending = new HashMap<>();

    Accounts(StubServer srv) {
        this.srv = srv;
        srv.on("sendSmsCode", this::sendSmsCode);
        srv.on("register", this::register);
        srv.on("passLogin", this::passLogin);
        srv.on("smsLogin", this::smsLogin);
        srv.on("forgetPassword", this::forgetPassword);
        srv.on("thirdLogin", this::thirdLogin);
        srv.on("alipayLogin", this::alipayLogin);
        srv.on("bindPhone", this::bindPhone);
        srv.on("zhuxiao", this::zhuxiao);
        srv.on("getUserInfo", this::getUserInfo);
        srv.on("saveUserInfo", this::saveUserInfo);
        srv.on("postIcon", this::postIcon);
        srv.on("resetLoginPassword", this::resetLoginPassword);
    }

    /** The live account with this uid, or a Fail. */
    User need(String uid) {
        User u = users.get(uid);
        if (u == null) throw new Fail("账号不存在");
        if (u.cancelled) throw new Fail("账号已注销");
        return u;
    }

    private User needPhone(String phone) {
        User u = byPhone.get(phone);
        if (u == null) throw new Fail("账号不存在");
        if (u.cancelled) throw new Fail("账号已注销");
        return u;
    }

    String lastSmsCode(String phone) {
        Sms c = sms.get(phone);
        return c == null ? null : c.code;
    }

    /** Checks the code last sent to the phone and uses it up. */
    private void useCode(String phone, String code) {
        Sms c = sms.get(phone);
        if (c == null || !c.code.equals(code)) throw new Fail("验证码错误");
        if (srv.nowMillis() > c.expires) throw new Fail("验证码已过期，请重新获取");
        sms.remove(phone);
    }

    private User create(String phone) {
        User u = new User(srv.nextId(), phone);
        users.put(u.uid, u);
        byPhone.put(phone, u);
        return u;
    }

    private Object sendSmsCode(JsonObject r) {
        String phone = s(r, "phone");
        if (!phone.matches("\\+?\\d{5,15}")) throw new Fail("手机号格式错误");
        // The code is kept for lastSmsCode(phone); nothing is sent. The sign is not checked.
        sms.put(phone, new Sms(String.format("%06d", random.nextInt(1_000_000)), srv.nowMillis() + SMS_TTL));
        return ok();
    }

    private Object register(JsonObject r) {
        String phone = s(r, "phone");
        User old = byPhone.get(phone);
        if (old != null && !old.cancelled) throw new Fail("该手机号已注册");
        useCode(phone, s(r, "smsCode"));
        if (s(r, "password").isEmpty()) throw new Fail("密码不能为空");
        User u = create(phone);
        u.password = s(r, "password");
        u.token = s(r, "token");
        u.city = s(r, "city");
        u.userType = s(r, "userType");
        u.inviter = s(r, "userInviteCode");
        return ok("uid", u.uid);
    }

    private Object passLogin(JsonObject r) {
        User u = needPhone(s(r, "phone"));
        if (u.password.isEmpty() || !u.password.equals(s(r, "password"))) throw new Fail("密码错误");
        u.token = s(r, "token");
        return ok("uid", u.uid);
    }

    private Object smsLogin(JsonObject r) {
        User u = needPhone(s(r, "phone"));
        useCode(u.phone, s(r, "smsCode"));
        u.token = s(r, "token");
        return ok("uid", u.uid);
    }

    private Object forgetPassword(JsonObject r) {
        User u = needPhone(s(r, "phone"));
        if (s(r, "password").isEmpty()) throw new Fail("密码不能为空");
        useCode(u.phone, s(r, "smsCode"));
        u.password = s(r, "password");
        return ok();
    }

    /** A bound third-party account goes in (binded "1"); an unknown one answers binded "0", uid "". */
    private Object thirdLogin(JsonObject r) {
        String openId = s(r, "openId");
        if (openId.isEmpty()) throw new Fail("登录失败");
        String key = s(r, "loginType") + ":" + openId;
        String uid = links.get(key);
        if (uid == null) {
            pending.put(key, new String[]{s(r, "userName"), s(r, "userIcon")});
            return ok("uid", "", "binded", "0", "nickName", s(r, "userName"), "avatar", s(r, "userIcon"));
        }
        User u = need(uid);
        u.token = s(r, "token");
        return ok("uid", u.uid, "binded", "1", "nickName", u.nickname, "avatar", srv.imageUrl(u.icon));
    }

    /** Stands in for the exchange of an Alipay auth code: a stable Alipay user id per code. */
    private Object alipayLogin(JsonObject r) {
        String code = s(r, "authCode");
        if (code.isEmpty()) throw new Fail("授权失败");
        String userId = "2088" + String.format("%012d", Math.floorMod((long) code.hashCode(), 1_000_000_000_000L));
        return ok("userId", userId, "nickName", "支付宝用户" + userId.substring(userId.length() - 4), "avatar", "");
    }

    /** Binds a third-party account to a phone; an unregistered phone gets a new account. */
    private Object bindPhone(JsonObject r) {
        String key = s(r, "thirdType") + ":" + s(r, "openid");
        if (links.containsKey(key)) throw new Fail("该账号已绑定手机号");
        String[] profile = pending.get(key);
        if (profile == null) throw new Fail("系统繁忙"); // no third-party login of that id in progress
        String phone = s(r, "phone");
        if (!phone.matches("\\+?\\d{5,15}")) throw new Fail("手机号格式错误");
        useCode(phone, s(r, "smsCode"));
        User u = byPhone.get(phone);
        if (u == null || u.cancelled) {
            u = create(phone);
            u.city = s(r, "city");
            u.nickname = profile[0];
            u.icon = profile[1];
        }
        links.put(key, u.uid);
        pending.remove(key);
        return ok("uid", u.uid);
    }

    private Object zhuxiao(JsonObject r) {
        need(s(r, "uid")).cancelled = true;
        return ok();
    }

    private Object getUserInfo(JsonObject r) {
        User u = need(s(r, "uid"));
        return ok("accountNum", u.phone, "nickname", u.nickname, "icon", srv.imageUrl(u.icon),
                "firstname", u.firstname, "lastname", u.lastname, "birth", u.birth, "email", u.email,
                "postcode", u.postcode, "address", u.address, "grand", u.grand, "cancelFee", Seed.CANCEL_FEE);
    }

    /** Sets the fields the request carries; absent ones keep their value. */
    private Object saveUserInfo(JsonObject r) {
        User u = need(s(r, "uid"));
        if (r.has("nickname")) u.nickname = s(r, "nickname");
        if (r.has("firstname")) u.firstname = s(r, "firstname");
        if (r.has("lastname")) u.lastname = s(r, "lastname");
        if (r.has("grand")) u.grand = s(r, "grand");
        if (r.has("birth")) u.birth = s(r, "birth");
        if (r.has("email")) u.email = s(r, "email");
        if (r.has("postcode")) u.postcode = s(r, "postcode");
        if (r.has("address")) u.address = s(r, "address");
        return ok();
    }

    /** Stores the Base64 image; object = its path relative to the image host. */
    private Object postIcon(JsonObject r) {
        User u = need(s(r, "uid"));
        if (s(r, "icon").isEmpty()) throw new Fail("图片为空");
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(s(r, "icon"));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
        u.icon = srv.storeImage(img, "icon_" + u.uid);
        return ok("object", u.icon);
    }

    private Object resetLoginPassword(JsonObject r) {
        User u = need(s(r, "uid"));
        if (!u.password.equals(s(r, "oldpassword"))) throw new Fail("原密码错误");
        if (s(r, "newpassword").isEmpty()) throw new Fail("密码不能为空");
        u.password = s(r, "newpassword");
        return ok();
    }
}
