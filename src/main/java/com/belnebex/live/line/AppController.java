package com.belnebex.live.line;

import android.app.Application;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application. Holds the API service that every screen fetches its data through, built once
 * with Gson against the base URL setting (R.string.base_url).
 */
public class AppController extends Application {

    private static AppController instance;
    /**
     * Built on the first call and reused by every later one.
     */
    private static ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before any screen calls getApiService, because the base URL is read through
        // this context.
        instance = this;
    }

    public static ApiService getApiService() {
        // Only the first call builds the service; the base URL is read once and later changes to
        // it are never seen.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
