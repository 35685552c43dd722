/*
 * Application subclass that publishes itself in the static instance field and creates the shared
 * view model and the app-open ad manager once per process.
 */
package com.Melrivex.laotyping;

import android.app.Application;

import viewmodel.SharedViewModel;

/**
 * The application: holds the one SharedViewModel that the translation screens share
 * and the manager of app-open ads.
 */
public class App extends Application {
    public static App instance;
    public Object cache;
    public OpenAppManager openAppManager;
    private SharedViewModel sharedViewModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until the application's onCreate runs, so nothing should read it
        // earlier.
        instance = this;
        sharedViewModel = new SharedViewModel(this);
        // The manager gets this application as its context and lives as long as the process.
        openAppManager = new OpenAppManager(this);
    }

    public SharedViewModel getSharedViewModel() {
        return sharedViewModel;
    }
}
