package com.dorrivik.sbpt_user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.httpservice.UserService;
import com.dorrivik.sbpt_user.reqbean.user.RegistReq;
import com.dorrivik.sbpt_user.reqbean.user.SendSmsCodeReq;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.google.gson.Gson;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** What the job tests share: the server stand-in, and waiting for answers on the main looper. */
final class Robo {
    private Robo() {
    }

    static StubServer server() {
        return StubServer.start();
    }

    private static int phones;

    /** A fresh phone number: the stand-in keeps its state for the whole test run. */
    static synchronized String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100_000_000L);
    }

    /**
     * A user registered through the app's own UserService (code, then register), stored as the
     * logged-in one the way the login screens store it. Returns the uid.
     */
    static String signedIn(String phone, String password) {
        Gson gson = new Gson();
        UserService users = ApiFactory.getApiFactory().getUserService();
        SendSmsCodeReq code = new SendSmsCodeReq();
        code.setPhone(phone);
        users.sendSmsCode(gson.toJson(code)).toBlocking().first();
        RegistReq regist = new RegistReq();
        regist.setPhone(phone);
        regist.setPassword(Md5Util.md5Encode(password));
        regist.setSmsCode(server().lastSmsCode(phone));
        regist.setUserType("0");
        BaseBean bean = users.register(gson.toJson(regist)).toBlocking().first();
        if (!"0".equals(bean.getResult())) {
            throw new AssertionError(bean.getResultNote());
        }
        String uid = server().user(phone).uid;
        PreferenceManager.getInstance().setUid(uid);
        return uid;
    }

    /** The device stands at the point (its network position) and the app holds the permissions it asks for. */
    static void deviceAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the given one asked for, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
