// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads.LoadAdError), under the
// name the app's code uses.
package h2;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
