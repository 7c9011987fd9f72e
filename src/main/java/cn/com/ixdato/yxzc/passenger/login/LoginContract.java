/*
 * Callbacks the login presenter uses to report results to its screen.
 */
package cn.com.ixdato.yxzc.passenger.login;

public interface LoginContract {
    interface LoginView{
        void hideLoading();
        void onLoginSuccess();
    }
}
