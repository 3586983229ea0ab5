// Stand-in for the BeeCloud Android SDK's BCReqParams (billing; the Android SDK is not served):
// only the payment channels the app names.
package cn.beecloud.entity;

public class BCReqParams {

    public enum BCChannelTypes {
        WX_APP,
        ALI_APP
    }
}
