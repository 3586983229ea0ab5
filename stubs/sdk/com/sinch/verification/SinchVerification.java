// Stand-in for Sinch verification's SinchVerification (SMS verification service; the old Sinch SDK
// is not served and its service cannot be reached from here). Nothing gets verified: initiate()
// reports onInitiationFailed with a ServiceErrorException on the main thread.
package com.sinch.verification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SinchVerification {

    public static class Config {
        final String applicationKey;
        final Context context;

        Config(String applicationKey, Context context) {
            this.applicationKey = applicationKey;
            this.context = context;
        }
    }

    public static class ConfigBuilder {
        private String applicationKey;
        private Context context;

        public ConfigBuilder applicationKey(String applicationKey) {
            this.applicationKey = applicationKey;
            return this;
        }

        public ConfigBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public Config build() {
            return new Config(applicationKey, context);
        }
    }

    public static ConfigBuilder config() {
        return new ConfigBuilder();
    }

    public static Verification createSmsVerification(Config config, final String phoneNumber,
                                                     final VerificationListener listener) {
        return new Verification() {
            @Override
            public void initiate() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onInitiationFailed(new ServiceErrorException(
                                "SMS verification service not available"));
                    }
                });
            }
        };
    }
}
