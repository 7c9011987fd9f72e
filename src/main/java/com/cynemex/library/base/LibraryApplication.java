/*
 * Application that, after LitePal's own setup, hands the application context to the preference and
 * toast helpers before any activity starts.
 */
package com.cynemex.library.base;

import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.ToastUtil;

import org.litepal.LitePalApplication;

public class LibraryApplication extends LitePalApplication {
    @Override
    public void onCreate(){
        super.onCreate();
        PreferenceUtil.init(this);
        ToastUtil.init(this);
    }
}
