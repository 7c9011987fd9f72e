/*
 * Declares an empty callback type that is used only to pass a listener around.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

public interface CarCallbacks {

    interface Callback {

    }
}
