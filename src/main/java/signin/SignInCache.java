/*
 * Reads a cached Google sign-in account from private shared preferences through a lazily created
 * singleton. The lookup takes two steps: a default key holds an account identifier, and a second
 * key built from that identifier holds the stored account text. One lock guards creating the
 * instance and another serializes preference reads.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInCache {
    private static SignInCache instance = null;
    private static final Lock instanceLock = new ReentrantLock();
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences prefs;

    SignInCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context picks the preferences; later calls return that instance and
     * ignore their argument.
     */
    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    // Builds a preference key of the form "prefix:suffix".
    private static final String buildKey(String prefix, String suffix) {
        // The capacity is only a size hint; String.valueOf sizes a null suffix as "null", matching
        // what append writes.
        StringBuilder sb = new StringBuilder(prefix.length() + 1 + String.valueOf(suffix).length());
        sb.append(prefix);
        sb.append(":");
        sb.append(suffix);
        return sb.toString();
    }

    public GoogleSignInAccount loadSignInAccount() {
        GoogleSignInAccount googleSignInAccount = null;
        String storedValue = readPref("defaultGoogleSignInAccount");
        // An empty or missing identifier, or no account stored under "googleSignInAccount:<id>",
        // skips parsing and returns null.
        if (!TextUtils.isEmpty(storedValue) && (storedValue = readPref(buildKey("googleSignInAccount", storedValue))) != null) {
            try {
                // A JSONException while parsing leaves the result null.
                googleSignInAccount = GoogleSignInAccount.zab(storedValue);
            } catch (JSONException ignored) {
            }
        }
        return googleSignInAccount;
    }

    protected final String readPref(String key) {
        this.lock.lock();
        try {
            // Gives null when the key is absent.
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
