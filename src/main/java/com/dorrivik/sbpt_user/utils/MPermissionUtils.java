/*
 * Handles Android runtime permissions in two parts. requestPermissionsResult narrows the list to
 * the permissions not yet granted, then either calls back at once or asks the system for them.
 * showTipsDialog offers a jump to this app's settings screen. Within this class only
 * onPermissionGranted is ever called; onPermissionDenied is never invoked here.
 */
package com.dorrivik.sbpt_user.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dorrivik.sbpt_user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限工具
 */
public class MPermissionUtils {

    /**
     * 请求权限：全部已授权时直接回调 onPermissionGranted；
     * 否则只申请还没授权的那些，结果由系统交给 activity 的 onRequestPermissionsResult。
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener callback) {
        // An empty permissions array yields an empty list, so the callback fires straight away.
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        if (deniedPermissions.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            // Only the missing permissions are requested, so the result arrays the activity
            // receives cover this subset and not the full input; requestCode is what tells
            // separate requests apart.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }
    }

    /**
     * 获取请求权限中需要授权的权限
     */
    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Any state other than PERMISSION_GRANTED counts as missing.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 显示提示对话框：说明缺少权限，可跳到本应用的系统设置页
     */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(context);
                    }
                }).show();
    }

    /**
     * 启动当前应用设置页面
     */
    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page rather than
        // the general list of apps.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
