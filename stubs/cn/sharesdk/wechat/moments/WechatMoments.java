package cn.sharesdk.wechat.moments;

/** Stand-in for ShareSDK's WechatMoments platform name (ShareSDK is not served by the registries here). */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
