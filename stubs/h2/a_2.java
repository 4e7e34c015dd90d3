// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError), under the name the
// app's code uses. The house ads here never fail to load; showing a full-screen ad twice reports one.
package h2;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code (getCode). */
    public int a() {
        return code;
    }

    /** The error message (getMessage). */
    public String c() {
        return message;
    }
}
