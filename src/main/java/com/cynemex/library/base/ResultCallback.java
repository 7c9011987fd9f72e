/*
 * Callback for one request's success, failure and completion, keyed by request code.
 */
package com.cynemex.library.base;

public interface ResultCallback<T> {
     void onSucceeded(int requestCode, T result);
     void onFailed(int requestCode);
     void onCompleted(int requestCode);
}
