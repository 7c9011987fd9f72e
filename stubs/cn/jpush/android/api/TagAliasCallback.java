package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's alias/tag result callback (the push SDK is not served by the registries here).
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
