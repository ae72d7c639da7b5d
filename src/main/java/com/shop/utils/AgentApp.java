/*
 * Holds a list of registered activities. On onTerminate it finishes each one and then kills its
 * own process. getInstance creates one shared object on first call, so addActivity and onTerminate
 * use the same list.
 */
package com.shop.utils;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class AgentApp extends Application {
    private static AgentApp instance;

    private AgentApp() {
        activities = new ArrayList<Activity>();
    }

    private List<Activity> activities;

    public static AgentApp getInstance() {
        if (instance == null)
            instance = new AgentApp();
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (Activity activity : activities)
            activity.finish();
        // Kills the process only after every registered activity has been asked to finish.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
