// Stand-in for Sinch verification's VerificationListener (SMS verification service; the old Sinch
// SDK is not served).
package com.sinch.verification;

public interface VerificationListener {
    void onInitiated(InitiationResult result);

    void onInitiationFailed(Exception e);

    void onVerified();

    void onVerificationFailed(Exception e);

    void onVerificationFallback();
}
