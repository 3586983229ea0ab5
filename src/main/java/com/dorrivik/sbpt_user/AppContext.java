/*
 * Application subclass that publishes itself as a static singleton in onCreate and then
 * initialises the preference store, so getInstance is usable by any code that runs after
 * application start.
 */
package com.dorrivik.sbpt_user;

import android.app.Application;

import com.dorrivik.sbpt_user.utils.PreferenceManager;

/**
 * 应用入口。保存全局实例，并在启动时初始化 PreferenceManager（"loginUser" 文件）。
 */
public class AppContext extends Application {

    private static AppContext mInstance;

    /**
     * onCreate 之前为 null。
     */
    public static AppContext getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // PreferenceManager 的构造里要用 getInstance()，所以先赋值再初始化
        PreferenceManager.init();
    }
}
