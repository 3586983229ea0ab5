/*
 * Drives the My tab screens through Robolectric the way a user would, and checks what those
 * screens show. The static helpers find a view in an Activity, Dialog or View, type into it, click
 * it, wait for a toast, lay out list rows and open the My tab of MainActivity. Each test signs a
 * user in through Robo and follows the screens its clicks start. It then asserts on visible text,
 * dialogs, popup windows and activity results. MyJobsWalletTest imports these package-visible
 * helpers for its own screens.
 */
package com.dorrivik.sbpt_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dorrivik.sbpt_user.activity.my.MineAct;
import com.dorrivik.sbpt_user.activity.my.UserInfoActivity;
import com.dorrivik.sbpt_user.activity.my.address.AddAddressActivity;
import com.dorrivik.sbpt_user.activity.my.address.SelectAddressActivity;
import com.dorrivik.sbpt_user.activity.my.address.XiugaiAddressActivity;
import com.dorrivik.sbpt_user.bean.my.AddressBean;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import stubserver.Seed;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

/** J34–J38: the profile header, personal info, avatar, saved addresses and the map picker. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    @Before
    public void setUp() {
        // Runs before every test. MyJobsWalletTest keeps the returned server, but these tests only
        // need the call itself.
        Robo.server();
    }

    // ---- what a user does on a screen: o is the Activity, Dialog or View holding the view ----

    static View find(Object o, int id) {
        // Picks the lookup by the holder's runtime type. Anything that is neither an Activity nor
        // a Dialog is cast to View, so any other type throws ClassCastException.
        View v = o instanceof Activity ? ((Activity) o).findViewById(id)
                : o instanceof Dialog ? ((Dialog) o).findViewById(id) : ((View) o).findViewById(id);
        // Fails with a readable message when the view is absent, instead of letting a caller hit a
        // NullPointerException later.
        assertTrue("view shown", v != null);
        return v;
    }

    static String text(Object o, int id) {
        // Casts to TextView, so it also reads an EditText's typed content. A view of any other
        // class throws ClassCastException.
        return ((TextView) find(o, id)).getText().toString();
    }

    static void type(Object o, int id, String s) {
        ((EditText) find(o, id)).setText(s);
    }

    static void click(Object o, int id) {
        // performClick runs the listener synchronously on this thread. Any asynchronous work it
        // starts still needs the looper idled.
        find(o, id).performClick();
    }

    /** Clicks and waits for the toast the click leads to; returns its text. */
    static String clickForToast(Object o, int id) {
        // Clearing first means the wait below can only end on a toast raised by this click, not on
        // one left from an earlier step.
        ShadowToast.reset();
        click(o, id);
        Robo.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's rows as laid out on the screen (footers left out). */
    static List<View> rows(ListView lv) {
        // A ListView that is not attached to a window has no children until it is measured and
        // laid out. The 480 by 4000 pixel box is tall enough for a short list to lay out all of
        // its rows at once.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            // Adding getFirstVisiblePosition turns the child index into an adapter position.
            // HeaderViewListAdapter reports a negative view type (ITEM_VIEW_TYPE_HEADER_OR_FOOTER)
            // for headers and footers, so those are skipped.
            if (lv.getAdapter().getItemViewType(lv.getFirstVisiblePosition() + i) >= 0) {
                rows.add(lv.getChildAt(i));
            }
        }
        return rows;
    }

    static ListView list(Activity a, int pullToRefreshId) {
        // The id names the pull-to-refresh wrapper. The ListView that holds the rows and footers
        // is its refreshable view.
        return ((PullToRefreshListView) a.findViewById(pullToRefreshId)).getRefreshableView();
    }

    static Dialog latestDialog() {
        // ShadowDialog keeps the most recently created dialog. The isShowing check rejects one
        // that has already been dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("dialog shown", d != null && d.isShowing());
        return d;
    }

    static MainActivity myTab() {
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper after the tab click lets work posted by the tab switch run before callers read
        // the tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_my);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    // ---- J34 ----

    @Test
    public void profileHeaderShowsGuestThenTheMaskedAccountOnBothMyScreens() {
        // An empty uid puts the app in the guest state, so the My tab opens with the weidenglu and
        // geren1 strings.
        PreferenceManager.getInstance().setUid("");
        MainActivity guest = myTab();
        assertEquals(guest.getString(R.string.weidenglu), text(guest, R.id.name_tv));
        assertEquals(guest.getString(R.string.geren1), text(guest, R.id.type_tv));

        String phone = Robo.newPhone();
        Robo.signedIn(phone, "pw123456");
        // Keeps the first three and the last characters from index 7 on. For example, 13912345678
        // becomes "139" + "****" + "5678".
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        MainActivity main = myTab();
        // The header only changes after the signed-in data arrives, so the test waits for the
        // masked text instead of reading it at once.
        Robo.idleUntil(() -> text(main, R.id.name_tv).equals(masked));
        assertEquals(main.getString(R.string.geren), text(main, R.id.type_tv));

        // city_tv is read on the home tab, and its click opens MineAct.
        click(main, R.id.tab_home);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.city_tv);
        MineAct mine = Robo.follow(main, MineAct.class);
        Robo.idleUntil(() -> text(mine, R.id.name_tv).equals(masked));
        // MineAct puts the masked account in type_tv as well, whereas the My tab shows the geren
        // string there.
        assertEquals(masked, text(mine, R.id.type_tv));
        assertEquals("2.00", PreferenceManager.getInstance().getCancelFee());
    }

    // ---- J35 ----

    @Test
    public void personalInfoIsCheckedSavedAndComesBackOnTheNextOpen() {
        Robo.signedIn(Robo.newPhone(), "pw123456");
        MainActivity main = myTab();
        // Waiting for the mask makes sure the signed-in header has loaded before the info screen
        // opens.
        Robo.idleUntil(() -> text(main, R.id.name_tv).contains("****"));
        click(main, R.id.head_rl);
        UserInfoActivity info = Robo.follow(main, UserInfoActivity.class);
        type(info, R.id.nicheng_ed, "Ada");
        type(info, R.id.xing_ed, "Lovelace");
        type(info, R.id.name_ed, "Augusta");
        type(info, R.id.address_ed, "12 St James's Square");
        type(info, R.id.youbian_ed, "SW1Y 4JH");
        // The birthday and email are still empty, so the first save must be refused with the
        // tianxiewancheng toast.
        click(info, R.id.nv_rb);
        assertEquals(info.getString(R.string.tianxiewancheng), clickForToast(info, R.id.tv_right_finish));

        click(info, R.id.shengri_tv);
        // The birthday wheels live in a PopupWindow rather than a Dialog, so they are read from
        // the application shadow.
        PopupWindow birthday = shadowOf(info.getApplication()).getLatestPopupWindow();
        View wheels = birthday.getContentView();
        ((NumberPicker) wheels.findViewById(R.id.wheel_year)).setValue(1990);
        ((NumberPicker) wheels.findViewById(R.id.wheel_month)).setValue(5);
        ((NumberPicker) wheels.findViewById(R.id.wheel_day)).setValue(12);
        // Confirming must close the popup and write the date with the month and day zero-padded.
        // Month 5 and day 12 become "-05" and "-12" between the unit strings.
        click(wheels, R.id.wheel_confirm);
        assertFalse(birthday.isShowing());
        // Kept so the reopened screen can be compared against the same text.
        String birth = text(info, R.id.shengri_tv);
        assertEquals("1990" + info.getString(R.string.unit_year) + "-05" + info.getString(R.string.unit_month)
                + "-12" + info.getString(R.string.unit_day), birth);

        type(info, R.id.youxiang_ed, "ada@example.org");
        // With the email typed, every field is filled and the save goes through.
        assertEquals(info.getString(R.string.tijiaochneggong), clickForToast(info, R.id.tv_right_finish));
        // After saving, the My tab header shows the nickname instead of the masked phone.
        Robo.idleUntil(() -> text(main, R.id.name_tv).equals("Ada"));

        click(main, R.id.head_rl);
        // A newly opened UserInfoActivity must show every saved field again, including the chosen
        // nv_rb radio button.
        UserInfoActivity again = Robo.follow(main, UserInfoActivity.class);
        assertEquals(Arrays.asList("Ada", "Lovelace", "Augusta", birth, "12 St James's Square", "SW1Y 4JH", "ada@example.org"),
                Arrays.asList(text(again, R.id.nicheng_ed), text(again, R.id.xing_ed), text(again, R.id.name_ed),
                        text(again, R.id.shengri_tv), text(again, R.id.address_ed), text(again, R.id.youbian_ed),
                        text(again, R.id.youxiang_ed)));
        assertTrue(((RadioButton) find(again, R.id.nv_rb)).isChecked());
    }

    // ---- J36 ----

    /** Picks the file in the picker UserInfoActivity opened, as the system picker would answer. */
    private static void pick(UserInfoActivity info, File file) {
        // Clicking the avatar starts the picker for a result.
        click(info, R.id.icon_image);
        // getNextStartedActivityForResult removes the intent from the shadow's queue. The same
        // intent goes to receiveResult so the request code matches.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        ShadowToast.reset();
        // Answers with a file Uri as the result data, as a picker that returns a file would.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The reset just before this means only the toast from the upload can end the wait.
        Robo.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** A picture from the stand-in, not the default head: a 4:3 bitmap, as uploaded. */
    private static boolean showsUploaded(ImageView v) {
        // A drawable that is not a bitmap cannot be the uploaded picture.
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // getCreatedFromResId is -1 when the drawable was not built from a resource. The 4:3 test
        // checks width*3 == height*4; for 1600x1200 that is 4800 == 4800, which rules out pictures
        // of other shapes.
        return shadowOf(v.getDrawable()).getCreatedFromResId() == -1 && b.getWidth() * 3 == b.getHeight() * 4;
    }

    @Test
    public void avatarIsCompressedUploadedAndShownFromTheStandIn() throws IOException {
        Robo.signedIn(Robo.newPhone(), "pw123456");
        MainActivity main = myTab();
        Robo.idleUntil(() -> text(main, R.id.name_tv).contains("****"));
        click(main, R.id.head_rl);
        UserInfoActivity info = Robo.follow(main, UserInfoActivity.class);

        // Reset so the null check below only sees what this cancelled pick produced.
        ShadowToast.reset();
        click(info, R.id.icon_image);
        // A cancelled result carries no data. The screen must then send nothing, so no toast
        // appears after the looper idles.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("backing out of the picker sends nothing", ShadowToast.getTextOfLatestToast());

        File photo = new File(info.getCacheDir(), "me.png");
        // A 4:3 picture so that showsUploaded can recognise it later. A single solid colour keeps
        // the PNG file small.
        Bitmap bmp = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        try (FileOutputStream os = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        pick(info, photo);
        assertEquals(info.getString(R.string.shangchunacheng), ShadowToast.getTextOfLatestToast());
        // The luban directory under the cache holds the compressed copy. Exactly one file means a
        // single compression ran for this pick.
        File[] compressed = new File(info.getCacheDir(), "luban").listFiles();
        assertEquals(1, compressed.length);
        // Both the info screen's image and the My tab header must end up showing the uploaded
        // bitmap.
        Robo.idleUntil(() -> showsUploaded(info.findViewById(R.id.icon_image)));
        Robo.idleUntil(() -> showsUploaded(main.findViewById(R.id.headIcon)));
    }

    // ---- J37 ----

    /** Adds an address from the My tab: the map moved to the point and its nearest place, named, tapped; then name, phone and detail typed. */
    private static void addAddress(MainActivity main, String name, String tell, double lat, double lon, String place) {
        // Each call opens a new AddAddressActivity from the My tab.
        click(main, R.id.address_rl);
        AddAddressActivity add = Robo.follow(main, AddAddressActivity.class);
        click(add, R.id.dingweiIamge);
        // peek leaves the intent queued, unlike get, and the intent is reused below to deliver the
        // picker's result.
        Intent toPicker = shadowOf(add).peekNextStartedActivityForResult().intent;
        SelectAddressActivity picker = Robo.follow(add, SelectAddressActivity.class);
        ((MapView) picker.findViewById(R.id.mapView)).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16));
        ListView pois = picker.findViewById(R.id.lvPoi);
        // Waits until the first listed place is the one the caller named, so the tap below picks
        // that place for these coordinates.
        Robo.idleUntil(() -> pois.getAdapter().getCount() > 0 && poiTitles(pois).get(0).equals(place));
        // Tapping the first laid-out row must finish the picker with result code 1.
        pois.performItemClick(rows(pois).get(0), 0, 0);
        assertEquals(1, shadowOf(picker).getResultCode());
        // Hands the picker's result intent back to AddAddressActivity under the intent that
        // started the picker, which fills in the chosen address.
        shadowOf(add).receiveResult(toPicker, 1, shadowOf(picker).getResultIntent());
        type(add, R.id.name_ed, name);
        type(add, R.id.tell_ed, tell);
        type(add, R.id.detailAddress_ed, "3F");
        // Saving must succeed and close the screen, so the next call starts fresh.
        assertEquals(add.getString(R.string.tijiaochneggong), clickForToast(add, R.id.save_tv));
        assertTrue(add.isFinishing());
    }

    /**
     * Opens AddAddressActivity directly with the given "type" extra and waits until exactly that
     * many rows are laid out. A row count that never matches keeps the wait going.
     */
    private static AddAddressActivity addressList(String type, int rows) {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        Robo.idleUntil(() -> rows(list(add, R.id.listview_address)).size() == rows);
        return add;
    }

    @Test
    public void addressesAreAddedEditedDeletedAndPickedForAnOrder() {
        Robo.signedIn(Robo.newPhone(), "pw123456");
        // The first address below is added at these same coordinates.
        Robo.deviceAt(Seed.LAT, Seed.LON);
        MainActivity main = myTab();
        click(main, R.id.address_rl);
        AddAddressActivity add = Robo.follow(main, AddAddressActivity.class);
        // A 7-digit number fails the phone format check on save_tv.
        type(add, R.id.tell_ed, "1390000");
        assertEquals("手机号格式不正确！", clickForToast(add, R.id.save_tv));
        type(add, R.id.tell_ed, "13900001111");
        // With a valid phone but no address chosen, tv_right_finish is refused with
        // dizhibuweikong.
        assertEquals(add.getString(R.string.dizhibuweikong), clickForToast(add, R.id.tv_right_finish));
        // Finished by hand so the next address_rl click opens a new screen.
        add.finish();

        addAddress(main, "Home", "13900001111", Seed.LAT, Seed.LON, "和平广场");
        addAddress(main, "Office", "13900002222", 34.2154, 117.2808, "鼓楼生鲜市场");
        AddAddressActivity list = addressList("my", 2);
        View first = rows(list(list, R.id.listview_address)).get(0);
        assertEquals("Home", text(first, R.id.name));
        assertEquals("13900001111", text(first, R.id.phone));
        // The content line is the typed detail "3F", then "#  ", then the picked place's address.
        assertEquals("3F#  云龙区和平大道88号", text(first, R.id.content));

        click(first, R.id.bianji);
        XiugaiAddressActivity edit = Robo.follow(list, XiugaiAddressActivity.class);
        assertEquals("Home", text(edit, R.id.name_ed));
        // An empty name must be refused before the changed name saves.
        type(edit, R.id.name_ed, "");
        assertEquals(edit.getString(R.string.xingmingbuweikong), clickForToast(edit, R.id.save_tv));
        type(edit, R.id.name_ed, "Home 2");
        assertEquals(edit.getString(R.string.tijiaochneggong), clickForToast(edit, R.id.save_tv));
        assertTrue(edit.isFinishing());
        // The list row must refresh to the edited name once the edit screen closes.
        Robo.idleUntil(() -> text(rows(list(list, R.id.listview_address)).get(0), R.id.name).equals("Home 2"));

        // Row 1 is the Office address. Deleting it asks for confirmation in a dialog first.
        click(rows(list(list, R.id.listview_address)).get(1), R.id.deleted);
        assertEquals(list.getString(R.string.shanchudizhi), text(latestDialog(), R.id.dialog_content_tv));
        click(latestDialog(), R.id.dialog_btn_ok);
        // After confirming, only the Home address is left.
        Robo.idleUntil(() -> rows(list(list, R.id.listview_address)).size() == 1);

        AddAddressActivity forOrder = addressList("mai1", 1);
        // In the "mai1" mode a row tap returns result code 1 with the address bean under
        // "address".
        click(rows(list(forOrder, R.id.listview_address)).get(0), R.id.rl);
        assertEquals(1, shadowOf(forOrder).getResultCode());
        AddressBean.dizhi picked = (AddressBean.dizhi) shadowOf(forOrder).getResultIntent().getSerializableExtra("address");
        // The picked bean carries the edited name and the Home point's Seed coordinates.
        assertEquals(Arrays.asList("Home 2", "13900001111", "云龙区和平大道88号", Seed.LAT, Seed.LON),
                Arrays.asList(picked.getConsignee(), picked.getConsigneePhone(), picked.getAddress(), picked.getLat(), picked.getLon()));
    }

    // ---- J38 ----

    private static List<String> poiTitles(ListView pois) {
        // Reads poi_title from each laid-out row, in screen order.
        List<String> titles = new ArrayList<>();
        for (View row : rows(pois)) titles.add(text(row, R.id.poi_title));
        return titles;
    }

    @Test
    public void mapPickerListsThePlacesAroundItsCentreAndThoseMatchingAKeyword() {
        Robo.signedIn(Robo.newPhone(), "pw123456");
        // Cleared so that the wait below proves the app sets the city again after the device
        // location is known.
        AppConfig.City = "";
        Robo.deviceAt(34.2154, 117.2808); // 鼓楼生鲜市场
        MainActivity main = myTab();
        // "徐州市" must be set before the picker opens, because the keyword search later runs within
        // the city.
        Robo.idleUntil(() -> "徐州市".equals(AppConfig.City));
        click(main, R.id.address_rl);
        AddAddressActivity add = Robo.follow(main, AddAddressActivity.class);
        click(add, R.id.rlAddress);
        Intent toPicker = shadowOf(add).peekNextStartedActivityForResult().intent;
        // The picker is started with type "添加".
        assertEquals("添加", toPicker.getStringExtra("type"));
        SelectAddressActivity picker = Robo.follow(add, SelectAddressActivity.class);
        assertEquals("选择地址", text(picker, R.id.tv_title));
        MapView map = picker.findViewById(R.id.mapView);
        CameraPosition camera = map.getMap().getCameraPosition();
        // The picker opens centred on the device location at zoom 16.
        assertEquals(Arrays.asList(34.2154, 117.2808, 16f), Arrays.asList(camera.target.latitude, camera.target.longitude, camera.zoom));

        // Opened: the places within 200 m of the user, nearest first.
        ListView pois = picker.findViewById(R.id.lvPoi);
        // The place list fills in asynchronously after the picker opens.
        Robo.idleUntil(() -> pois.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("鼓楼生鲜市场", "中山北路邮局", "鼓楼区图书馆"), poiTitles(pois));

        // The map moved to 站前路: the places around the new centre.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(34.2086, 117.2890), 16));
        // Waits on a title that only the new centre lists, so the old list cannot satisfy the
        // check.
        Robo.idleUntil(() -> poiTitles(pois).contains("东站花园小区"));
        assertEquals(Arrays.asList("东站花园小区", "站前路菜市场", "东站幼儿园"), poiTitles(pois));

        // A keyword: the places in the city whose name or address holds it; clearing it keeps them.
        ListView tips = picker.findViewById(R.id.lv);
        type(picker, R.id.etKeywords, "广场");
        // The tip list becomes visible once the keyword search answers.
        Robo.idleUntil(() -> tips.getVisibility() == View.VISIBLE);
        // Clearing the keyword must leave the last tips in place, which gives the five rows
        // checked below.
        type(picker, R.id.etKeywords, "");
        shadowOf(Looper.getMainLooper()).idle();
        List<View> shown = rows(tips);
        assertEquals(5, shown.size());
        assertEquals(Arrays.asList("鼓楼广场", "黄河北路1号"), Arrays.asList(text(shown.get(4), R.id.hint_name), text(shown.get(4), R.id.hint_address)));
        // Tapping a tip must finish the picker.
        tips.performItemClick(shown.get(4), 4, 0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(1, shadowOf(picker).getResultCode());
        // The district is the map centre's, not the tip's.
        assertEquals(Arrays.asList("云龙区黄河北路1号鼓楼广场", "34.2284", "117.2658"),
                Arrays.asList(result.getStringExtra("address"), result.getStringExtra("lat"), result.getStringExtra("lon")));
        shadowOf(add).receiveResult(toPicker, 1, result);
        // Delivering the result fills address_ed with the combined address.
        assertEquals("云龙区黄河北路1号鼓楼广场", text(add, R.id.address_ed));
    }
}
