// Stand-in for Sinch verification's ServiceErrorException (SMS verification service; the old
// Sinch SDK is not served and its service cannot be reached from here; see SinchVerification).
package com.sinch.verification;

public class ServiceErrorException extends Exception {
    public ServiceErrorException(String message) {
        super(message);
    }
}
