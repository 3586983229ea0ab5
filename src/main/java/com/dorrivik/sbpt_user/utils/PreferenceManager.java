/*
 * Keeps the signed-in user's name, id, token, cancel fee and phone, plus three URLs, as strings in
 * one private SharedPreferences file chosen at init. init, given a file name or defaulting to the
 * loginUser file, must run before getInstance, which otherwise throws NullPointerException. init
 * sets the static preferences and editor that every instance method and the static clear share.
 * Setters write through that editor and commit synchronously. Getters read the preferences
 * directly and return an empty string for a key never set.
 */
package com.dorrivik.sbpt_user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrivik.sbpt_user.AppContext;

/**
 * 管理应用类的所有sharepreference存值取值
 */
public class PreferenceManager {

    public static final String LOGIN_USER = "loginUser";
    private static String CANCELFEE = "CANCELFEE";
    private static String USERNAME = "USERNAME";
    /**
     * Shared by all setters and clear; each init replaces it, so pending edits on an earlier
     * editor are not carried over.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences mSharedPreferences;
    private static PreferenceManager mPreferenceManager;
    private static String USERID = "USERID";
    private static String TOKEN = "TOKEN";
    private static String PROTOCOLURL = "PROTOCOLURL";
    private static String ABOUTURL = "ABOUTURL";
    private static String ORDERURL = "ORDERURL";
    private static String PHONE = "PHONE";

    /**
     * Private so instances come only from init, which picks the file name.
     */
    private PreferenceManager(String spName) {
        mSharedPreferences = AppContext.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
        editor.apply();
    }

    /**
     * Because the fields are static, instances obtained before a repeated init also switch to the
     * new file.
     */
    public static synchronized void init(String spName) {
        mPreferenceManager = new PreferenceManager(spName);
    }

    public static synchronized void init() {
        mPreferenceManager = new PreferenceManager(LOGIN_USER);
    }

    /**
     * Synchronized with init so a caller never sees a half-built instance reference.
     */
    public static synchronized PreferenceManager getInstance() {
        if (mPreferenceManager == null) {
            throw new NullPointerException("PreferenceManager not init !!!");
        }
        return mPreferenceManager;
    }

    /**
     * commit blocks until the value is written to disk, so a read right after returns the new
     * name.
     */
    public void setUserName(String userName) {
        editor.putString(USERNAME, userName);
        editor.commit();
    }

    public String getUserName() {
        return mSharedPreferences.getString(USERNAME, "");
    }

    public void setUid(String uid) {
        editor.putString(USERID, uid);
        editor.commit();
    }

    public void setCancelFee(String fee) {
        editor.putString(CANCELFEE, fee);
        editor.commit();
    }

    public String getCancelFee() {
        return mSharedPreferences.getString(CANCELFEE, "");
    }

    public String getUid() {
        return mSharedPreferences.getString(USERID, "");
    }

    /**
     * Static so it can run without an instance; before any init the editor is null and nothing
     * happens. It removes every key in the current file, not just the ones this class defines.
     */
    public static void clear() {
        if (editor != null) {
            editor.clear();
            editor.commit();
        }
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return mSharedPreferences.getString(TOKEN, "");
    }

    public void setProtocolUrl(String protocolUrl) {
        editor.putString(PROTOCOLURL, protocolUrl);
        editor.commit();
    }

    public String getProtocolUrl() {
        return mSharedPreferences.getString(PROTOCOLURL, "");
    }

    public void setOrderUrl(String orderUrl) {
        editor.putString(ORDERURL, orderUrl);
        editor.commit();
    }

    public String getOrderUrl() {
        return mSharedPreferences.getString(ORDERURL, "");
    }

    public void setPhone(String phone) {
        editor.putString(PHONE, phone);
        editor.commit();
    }

    public String getPhone() {
        return mSharedPreferences.getString(PHONE, "");
    }

    public void setAboutUrl(String aboutUrl) {
        editor.putString(ABOUTURL, aboutUrl);
        editor.commit();
    }

    public String getAboutUrl() {
        return mSharedPreferences.getString(ABOUTURL, "");
    }

}
