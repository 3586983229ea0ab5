// Stand-in for Sinch verification's InitiationResult (SMS verification service; the old Sinch SDK
// is not served). Never made: this stand-in's initiation always fails (see SinchVerification).
package com.sinch.verification;

public class InitiationResult {
}
