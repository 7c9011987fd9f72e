/*
 * Holds one shared showing flag in a lazily created singleton: reload sets it to the given value,
 * dismiss clears it and isShowing reads it.
 */
package cn.com.ixdato.yxzc.passenger.api;

/**
 * 订单页的加载状态：reload(true) 标记需要重新加载，dismiss 结束
 */
public class ProgressHelper {
    private static ProgressHelper instance;
    private boolean showing;

    public static ProgressHelper getInstance() {
        if (instance == null) {
            instance = new ProgressHelper();
        }
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }

    public void reload(boolean show) {
        showing = show;
    }

    public void resume() {
    }

    public void dismiss() {
        showing = false;
    }
}
