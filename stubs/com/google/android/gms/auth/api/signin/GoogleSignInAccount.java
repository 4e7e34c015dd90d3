// Stand-in for Play services' GoogleSignInAccount (com.google.android.gms.auth.api.signin), which no
// served package holds: the signed-in account that sign-in saves as JSON and reads back.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String id;
    private final String email;

    private GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    /** Reads an account from its saved JSON form; text that is not a JSON object throws. */
    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInAccount(object.optString("id", null), object.optString("email", null));
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
