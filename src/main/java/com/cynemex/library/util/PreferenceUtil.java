/*
 * Typed wrapper around a single private SharedPreferences file. init must receive a Context before
 * the first getInstance, which otherwise throws an Error; the lazily built singleton then serves
 * every read and write. Keys are stored with a type prefix, so one name used as both a String and
 * an int makes two separate entries.
 */
package com.cynemex.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**用于初始化SP等*/
public class PreferenceUtil {
    private static SharedPreferences prefs;
    private static Context appContext;
    /**
     * volatile lets the double-checked locking in getInstance publish the fully built instance.
     */
    private static volatile PreferenceUtil instance;

    private PreferenceUtil(){
        if(appContext==null){throw new Error("必须先调用 PreferenceUtil.init(context)");}
        // The file is opened once, so calling init again after the first getInstance does not
        // change it.
        prefs = appContext.getSharedPreferences("", Context.MODE_PRIVATE);
    }


    public static PreferenceUtil getInstance(){

        if (instance == null){
            synchronized (PreferenceUtil.class){
                if (instance == null){
                    instance = new PreferenceUtil();
                }
            }
        }

        return  instance;
    }

    /**
     * @param context ApplicationContext
     */
    public static void init(Context context){
        appContext = context;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor e = prefs.edit();
        e.putString("String-" + key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        e.apply();
    }
    public void putBoolean(String key,Boolean value){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean("Boolean-" + key, value);
        e.apply();
    }
    public void putInt(String key,Integer value){
        SharedPreferences.Editor e = prefs.edit();
        e.putInt("Int-" + key, value);
        e.apply();
    }

    /**
     * Stores under the typed key that the matching getter reads.
     */
    public void put(String key, String value) {
        putString(key, value);
    }
    /**
     * The primitive is boxed to Boolean for putBoolean; the int overload below is boxed the same
     * way.
     */
    public void put(String key, boolean value) {
        putBoolean(key, value);
    }
    public void put(String key, int value) {
        putInt(key, value);
    }

    public String getString(String key) {
        // Missing keys read as "", false and 0, which cannot be told apart from those values
        // stored on purpose.
        return prefs.getString("String-" + key, "");
    }
    public Boolean getBoolean(String key){
        return prefs.getBoolean("Boolean-" + key, false);
    }
    public Integer getInt(String key){
        return prefs.getInt("Int-" + key, 0);
    }

}
