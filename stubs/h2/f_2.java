// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest) and its Builder,
// under the names the app's code uses. A request carries no targeting here.
package h2;

public class f_2 {
    f_2() {
    }

    public static class a_2 {
        /** build(). */
        public f_2 c() {
            return new f_2();
        }
    }
}
