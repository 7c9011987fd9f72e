package cn.sharesdk.sina.weibo;

/** Stand-in for ShareSDK's SinaWeibo platform name (ShareSDK is not served by the registries here). */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
