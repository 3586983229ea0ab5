// Stand-in for Sinch verification's PhoneNumberUtils (the old Sinch SDK is not served). Formats
// with the platform's android.telephony.PhoneNumberUtils.
package com.sinch.verification;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class PhoneNumberUtils {

    /** The SIM's country (ISO 3166 alpha-2, upper case), else the default locale's. */
    public static String getDefaultCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm.getSimCountryIso();
        if (iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toUpperCase(Locale.ROOT);
    }

    /** The number in E.164 form ("+8613800138000"), or null if it is not a valid number there. */
    public static String formatNumberToE164(String phoneNumber, String defaultCountryIso) {
        return android.telephony.PhoneNumberUtils.formatNumberToE164(phoneNumber, defaultCountryIso);
    }
}
