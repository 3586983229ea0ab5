// Stand-in for the BeeCloud Android SDK's BCCallback (billing; the Android SDK is not served).
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
