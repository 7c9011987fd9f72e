/*
 * Tracks Activities in a static stack behind a lazily created singleton. push adds an Activity,
 * currentActivity returns the one pushed last, and finishActivity removes and finishes a given
 * one.
 */
package com.cynemex.library.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈
 */
public class ActivityStack {
    private static Stack<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * 获取单例实例
     */
    public static ActivityStack getInstance() {
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    /**
     * 将Activity压入栈
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // The stack is null until the first push, and lastElement throws NoSuchElementException
        // once it is empty, so callers need at least one pushed Activity.
        return activities.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }
}
