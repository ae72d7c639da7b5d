/*
 * Keeps a static stack of activities, pushed by callers and popped from the top. finishAllAbove
 * finishes activities from the top down until a given class is on top. The stack is created only
 * by the first pushActivity, so that call must come before any other method.
 */
package com.shop.utils;

import android.app.Activity;

import java.util.Stack;

public class ScreenManager {
    private static Stack<Activity> activityStack;
    private static ScreenManager instance;

    private ScreenManager(){}
    // 单例模式
    public static ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    // 结束指定Activity并移出栈
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            // Removes by identity from anywhere in the stack, not only from the top. A null
            // activity is ignored.
            activityStack.remove(activity);
        }
    }

    // 获得当前栈顶Activity
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        // The last element added is treated as the top.
        Activity activity = activityStack.lastElement();
        return activity;
    }

    // 将当前Activity推入栈中
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 从当前Activity退至targetActivity(targetActivity保留)
     */
    public void finishAllAbove(Class targetActivity){
        Activity activity;
        while (true) {
            activity = currentActivity();
            if (activity == null) {
                break;
            } else if(activity.getClass().equals(targetActivity)){
                break;
            }
            finishActivity(activity);
        }
    }
}
