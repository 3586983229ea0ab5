// Stand-in for JPush's TagAliasCallback (the JPush Android SDK is not served, and its push service
// cannot be reached from here; see JPushInterface).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** responseCode 0 means success; alias and tags are what was set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
