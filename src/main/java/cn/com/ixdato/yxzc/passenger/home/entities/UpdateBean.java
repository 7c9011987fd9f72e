/*
 * Reply body whose data field is one UpdateInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

import com.cynemex.library.net.BaseResponse;

/**
 * 版本检查结果
 */
public class UpdateBean extends BaseResponse {
    private UpdateInfo data;

    public UpdateInfo getData() {
        return data;
    }
}
