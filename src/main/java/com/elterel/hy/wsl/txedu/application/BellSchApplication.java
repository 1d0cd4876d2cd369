/*
 * Holds the app-wide singleton set in onCreate, the user preferences and a lazily built Retrofit
 * service for the school server. The static helpers go through instance, so they work only after
 * the Application's onCreate has run.
 */
package com.elterel.hy.wsl.txedu.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.elterel.hy.wsl.txedu.info.UserInfo;
import com.elterel.modules.app.App;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BellSchApplication extends Application {

    private static BellSchApplication instance;

    private ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        App.init(this, Constants_api.BaseURL);
    }

    public static BellSchApplication getInstance() {
        return instance;
    }

    /**
     * Sign-in keeps the user as JSON under "userInfo" in these preferences.
     */
    public static SharedPreferences getShareUsersp() {
        return instance.getSharedPreferences("user", MODE_PRIVATE);
    }

    /**
     * Parses on every call; with nothing stored, "{}" yields a UserInfo whose fields are null.
     */
    public static UserInfo getUserInfo() {
        return new Gson().fromJson(getShareUsersp().getString("userInfo", "{}"), UserInfo.class);
    }

    public ApiService getApiService() {
        // Built once on first use and reused after that.
        if (apiService == null) {
            // Scalars is added first so that Observable<String> methods get the raw body, while
            // Gson handles other types.
            apiService = new Retrofit.Builder()
                    .baseUrl(Constants_api.BaseURL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
