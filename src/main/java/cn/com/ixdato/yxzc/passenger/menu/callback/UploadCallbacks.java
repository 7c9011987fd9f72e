/*
 * Callback contract that UploadTask fires after a successful editUserInfo request.
 */
package cn.com.ixdato.yxzc.passenger.menu.callback;

public interface UploadCallbacks {

    interface SaveListener{
        void onSaved();
    }
}
