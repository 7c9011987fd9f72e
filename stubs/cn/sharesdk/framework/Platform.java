package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (ShareSDK is not served by the registries here; no network
 * sharing can be done from this machine). share() keeps the content it is given as the last
 * share and reports completion to the listener on the main thread.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public int shareType;
        public String title, text, url, titleUrl, site, imagePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    private static ShareParams lastShared;
    private static String lastPlatform;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, while ShareSDK uses it to turn client single sign-on off.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void share(ShareParams params) {
        lastShared = params;
        lastPlatform = name;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always onComplete with an empty result, whereas ShareSDK may report onError
                    // or onCancel.
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    /** The content of the last share, and the platform it went to. */
    public static ShareParams getLastShared() {
        return lastShared;
    }

    public static String getLastPlatform() {
        return lastPlatform;
    }
}
