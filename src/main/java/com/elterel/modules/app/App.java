package com.elterel.modules.app;

import android.content.Context;

import com.elterel.modules.di.module.AppModule;

/**
 * What the module is handed by the app at its start: the application context and the school
 * server's address.
 */
public class App {

    private static Context sContext;
    private static AppModule sAppModule;

    public static void init(Context context, String baseUrl) {
        sContext = context;
        sAppModule = new AppModule(baseUrl);
    }

    public static Context getContext() {
        return sContext;
    }

    public static AppModule getAppModule() {
        return sAppModule;
    }
}
