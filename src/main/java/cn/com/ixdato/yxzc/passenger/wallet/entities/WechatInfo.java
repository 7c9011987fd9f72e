/*
 * Holds the WeChat payment parameters as strings, timestamp included. WxPayHelper.pay copies each
 * getter into the matching PayReq field, so whatever this object holds reaches WeChat unchanged.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

/**
 * 微信支付下单结果：调起微信支付所需的参数
 */
public class WechatInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
