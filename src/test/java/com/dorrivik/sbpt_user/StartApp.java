/*
 * Launches the app's launcher activity under Robolectric with native graphics, lets the main
 * looper run for a while, then draws the window into a bitmap and saves it as a PNG. Any dialog
 * still showing is drawn on top, centred. The server is started and the device placed before the
 * activity is built, so whatever the activity does at startup already sees them. The launcher
 * class is read from the manifest through the package manager, not named here.
 */
package com.dorrivik.sbpt_user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Seed;
import stubserver.StubServer;

/**
 * Starts the app: the server stand-in on 127.0.0.1, the settings pointed at it, the device at 和平广场
 * with the permissions the app asks for, then the activity the manifest marks MAIN/LAUNCHER; writes
 * target/screenshots/launcher.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer.start();
        Robo.deviceAt(Seed.LAT, Seed.LON);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        // Class.forName returns Class<?>, so this cast is unchecked and cannot fail here; a class
        // that is not an Activity would only fail later, in buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has been measured and laid out by the time it is drawn.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The main looper is paused in tests: idleFor moves its clock on two seconds and runs
        // every task posted or due within that time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        // The sizes come from the layout that setup() did; createBitmap throws if either of them
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dialog that has already been dismissed, so isShowing is
        // checked as well.
        if (dialog != null && dialog.isShowing()) {
            // 对话框在自己的窗口里：画在界面中央
            View top = dialog.getWindow().getDecorView();
            // The dialog's own width is used once it has one, else the root's, and it is never
            // wider than the root: with a root 320 wide, a top of 0 gives 320 and a top of 400
            // gives 320.
            int w = Math.min(root.getWidth(), top.getWidth() > 0 ? top.getWidth() : root.getWidth());
            top.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.save();
            // For a 320x480 root and a 320x200 dialog this moves by (0, 140); save and restore
            // undo the move afterwards.
            canvas.translate((root.getWidth() - top.getMeasuredWidth()) / 2f, (root.getHeight() - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshots/launcher.png");
        // The path is relative to the working directory; mkdirs returns false when the folder
        // exists already, so its result is not checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // compress returns false when it fails; for PNG the quality of 100 is ignored.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("launched " + cls.getName() + " against " + StubServer.get().url() + ", screenshot " + out.getAbsolutePath());
    }
}
