package cn.sharesdk.wechat.friends;

/** Stand-in for ShareSDK's Wechat platform name (ShareSDK is not served by the registries here). */
public class Wechat {
    public static final String NAME = "Wechat";
}
