package com.melrivel.gushici;

import android.app.Application;

import com.melrivel.gushici.util.QqConfigLoader;

import org.litepal.LitePal;

/**
 * The app's start: opens the LitePal store and reads the settings that static helpers use.
 */
public class GushiApplication extends Application {

    public static GushiApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        QqConfigLoader.qqNumber = getString(R.string.qq_number);
    }
}
