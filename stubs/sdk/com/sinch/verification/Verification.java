// Stand-in for Sinch verification's Verification (SMS verification service; the old Sinch SDK is
// not served and its service cannot be reached from here; see SinchVerification).
package com.sinch.verification;

public interface Verification {
    /** Starts the verification; the outcome goes to the listener. */
    void initiate();
}
