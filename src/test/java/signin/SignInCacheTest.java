/*
 * Runs under Robolectric against the preferences file that the sign-in cache reads. A default
 * account name is stored under one key and selects a second key, googleSignInAccount: plus that
 * name, which holds the account as JSON. The writes use commit, so they are finished before each
 * cache is built.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);

    @Test
    public void returnsTheSavedDefaultAccount() {
        prefs.edit()
                .putString("defaultGoogleSignInAccount", "ann")
                .putString("googleSignInAccount:ann", "{\"id\":\"7\",\"email\":\"ann@example.com\","
                        + "\"expirationTime\":0,\"obfuscatedIdentifier\":\"ann\",\"grantedScopes\":[]}")
                .commit();
        // With both keys present, the email comes back as it was written in the JSON.
        assertEquals("ann@example.com", new SignInCache(context).loadSignInAccount().getEmail());
    }

    @Test
    public void badOrMissingEntryGivesNull() {
        // A default name with no account entry, and then one whose entry is not JSON, must both
        // give null rather than throw.
        prefs.edit().putString("defaultGoogleSignInAccount", "ann").commit();
        assertNull(new SignInCache(context).loadSignInAccount());
        prefs.edit().putString("googleSignInAccount:ann", "not json").commit();
        assertNull(new SignInCache(context).loadSignInAccount());
    }
}
