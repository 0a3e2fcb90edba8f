/*
 * Application subclass built on multidex; at process start it creates a shared static a and calls
 * a with the package name.
 */
package com.albevo.oneblock_challeng.AllActs;

import androidx.multidex.MultiDexApplication;

import k.a.g.a.a;

public class MainApp extends MultiDexApplication {
    public static a sdkHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        sdkHelper = new a();
        sdkHelper.a(this.getPackageName());
    }
}
