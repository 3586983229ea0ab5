// Stand-in for Sinch verification's InvalidInputException (SMS verification service; the old
// Sinch SDK is not served and its service cannot be reached from here; see SinchVerification).
package com.sinch.verification;

public class InvalidInputException extends Exception {
}
