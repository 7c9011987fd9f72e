package cn.sharesdk.tencent.qzone;

/** Stand-in for ShareSDK's QZone platform name (ShareSDK is not served by the registries here). */
public class QZone {
    public static final String NAME = "QZone";
}
