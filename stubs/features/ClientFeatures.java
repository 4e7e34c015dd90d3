// Stand-in for Play services' list of the features a client-telemetry call needs (play-services-base
// keeps it internal, under an obfuscated name), under the name the app's code uses.
package features;

import com.google.android.gms.common.Feature;

public final class ClientFeatures {
    public static final Feature[] REQUIRED = {new Feature("CLIENT_TELEMETRY", 1L)};

    private ClientFeatures() {
    }
}
