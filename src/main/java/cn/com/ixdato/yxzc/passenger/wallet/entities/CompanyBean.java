/*
 * Reply body whose data is one CompanyInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

/**
 * 企业账户
 */
public class CompanyBean extends BaseResponse {
    private CompanyInfo data;

    public CompanyInfo getData() {
        return data;
    }
}
