/*
 * Declares the listener CompanyRequest uses to hand back the fetched CompanyInfo.
 */
package cn.com.ixdato.yxzc.passenger.wallet.callback;

import cn.com.ixdato.yxzc.passenger.wallet.entities.CompanyInfo;

/**
 * 获取对公信息接口
 */
public interface CompanyCallbacks {
    interface CompanyListener {
        void onLoaded(CompanyInfo info);
    }
}
