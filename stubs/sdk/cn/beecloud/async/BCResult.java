// Stand-in for the BeeCloud Android SDK's BCResult (billing; the Android SDK is not served): what a
// BCCallback receives (the callers cast it to BCPayResult).
package cn.beecloud.async;

public interface BCResult {
}
