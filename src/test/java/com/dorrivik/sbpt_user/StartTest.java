/*
 * Robolectric tests of the start flow: WelcomeActivity shows a policy dialog, and what confirming
 * or cancelling it leads to depends on whether a login is stored. Each test builds the activity,
 * moves the paused main looper past 1100 ms so that the dialog is showing, clicks one of its
 * buttons, and then checks the activity that follows or that nothing starts. setUp calls
 * Robo.server() before every test.
 */
package com.dorrivik.sbpt_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import com.dorrivik.sbpt_user.activity.LoginActivity;
import com.dorrivik.sbpt_user.activity.WelcomeActivity;
import com.dorrivik.sbpt_user.fragment.DingdanFragment;
import com.dorrivik.sbpt_user.fragment.HomeFragment;
import com.dorrivik.sbpt_user.fragment.MyFragment;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Robo.server();
    }

    private Dialog policyDialog(WelcomeActivity welcome) {
        // Runs every main-looper task due within 1.1 s, so a dialog posted with a delay up to that
        // is showing; if none is, the test fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("policy dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmingThePolicyWithoutALoginOpensLogin() {
        // AppConfig's fields are static and outlive one activity, so City is cleared first; the
        // check below then shows it was filled during this start.
        AppConfig.City = "";
        Robo.deviceAt(34.2284, 117.2658); // 鼓楼广场
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog policy = policyDialog(welcome);
        // The expected city and district are those that Places lists for the place at these
        // coordinates.
        assertEquals(Arrays.asList("34.2284", "117.2658", "徐州市", "鼓楼区"),
                Arrays.asList(AppConfig.Lat, AppConfig.Lng, AppConfig.City, AppConfig.Area));
        policy.findViewById(R.id.tv_confirm).performClick();
        Robo.follow(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());

        // Agreed once, a later start goes on without asking again.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The latest dialog is still the first one, so this second start created no new dialog.
        assertEquals(policy, ShadowDialog.getLatestDialog());
        Robo.follow(again, LoginActivity.class);
    }

    @Test
    public void confirmingThePolicyWhenLoggedInOpensTheThreeTabs() {
        // A stored uid makes this start take the logged-in path, so confirming leads to
        // MainActivity instead of LoginActivity.
        PreferenceManager.getInstance().setUid("1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        policyDialog(welcome).findViewById(R.id.tv_confirm).performClick();
        MainActivity main = Robo.follow(welcome, MainActivity.class);

        assertTrue(visibleTab(main) instanceof HomeFragment);
        main.findViewById(R.id.tab_dingdan).performClick();
        assertTrue(visibleTab(main) instanceof DingdanFragment);
        main.findViewById(R.id.tab_my).performClick();
        assertTrue(visibleTab(main) instanceof MyFragment);
    }

    private Fragment visibleTab(MainActivity main) {
        // Runs pending main-looper tasks so the fragment change from the last click is committed
        // before the fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container that are not hidden count; a second match fails
            // the test, and no match returns null, which fails the instanceof check.
            if (f.getId() == R.id.tab_host_container && !f.isHidden()) {
                assertEquals("one tab shown", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void cancellingThePolicyClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        policyDialog(welcome).findViewById(R.id.tv_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Cancelling finishes the activity without starting any other.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }
}
