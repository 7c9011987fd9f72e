/*
 * Declares an empty listener type that the customize presenter casts to an Activity.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

public interface CustomizeCallbacks {

    interface CustomizeListener {

    }
}
