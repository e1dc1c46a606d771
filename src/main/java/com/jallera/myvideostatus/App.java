/*
 * Stores the running Application in a static field during onCreate, so code that has no Context
 * can still reach one.
 */
package com.jallera.myvideostatus;

import android.app.Application;

/** The application; NetworkUtils reads its context. */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
