/*
 * Called by WheelView.setCurrentItem only after the current index really changes, with the old and
 * new indexes.
 */
package cn.com.ixdato.yxzc.passenger.wheel;

public interface OnWheelChangedListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
