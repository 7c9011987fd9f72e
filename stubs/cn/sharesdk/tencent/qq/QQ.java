package cn.sharesdk.tencent.qq;

/** Stand-in for ShareSDK's QQ platform name (ShareSDK is not served by the registries here). */
public class QQ {
    public static final String NAME = "QQ";
}
