/*
 * Application entry point that, when the process starts, sets up push messaging, silences logging
 * and initialises the LitePal database. It also keeps an in-memory list of push ids for the life
 * of the process.
 */
package cn.com.ixdato.yxzc.passenger.splash;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.cynemex.library.base.LibraryApplication;

import java.util.ArrayList;

import org.litepal.LitePalApplication;

public class MainApplication extends LibraryApplication {

    /**
     * Lives only in memory and empties on every process restart. addPushId appends without
     * checking, so duplicates can build up, and containsPushId scans the whole list.
     */
    ArrayList<String> pushIds = new ArrayList<>();

    public void addPushId(String pushId) {
        pushIds.add(pushId);
    }

    public boolean containsPushId(String pushId) {
        return pushIds.contains(pushId);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(true);   //开启Debug
        JPushInterface.init(this);       //调用极光推送初始化方法
        // With every adapter removed, the Logger.d calls in the activities print nothing.
        Logger.clearLogAdapters(); //设置debug模式：关闭日志
        LitePalApplication.initialize(this);
    }
}
