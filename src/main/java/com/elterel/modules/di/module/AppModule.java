/*
 * Builds a single DataManager when the module is constructed. It wraps a Retrofit client that
 * parses replies with Gson and lets MyApis methods return RxJava 2 types. Each provide call hands
 * back that same instance.
 */
package com.elterel.modules.di.module;

import com.elterel.modules.model.DataManager;
import com.elterel.modules.model.http.api.MyApis;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the one DataManager, over the school server at the address the app hands in.
 */
@Module
public class AppModule {

    private final DataManager mDataManager;

    public AppModule(String baseUrl) {
        mDataManager = new DataManager(new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MyApis.class));
    }

    @Provides
    DataManager provideDataManager() {
        return mDataManager;
    }
}
