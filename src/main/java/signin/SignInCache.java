/*
 * Reads the saved sign-in account from a fixed SharedPreferences file through a lazily created,
 * process-wide instance. The lookup takes two steps: first the default account name, then the
 * stored account data under a key built from a prefix and that name.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInCache {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInCache instance;
    private final SharedPreferences preferences;
    private final Lock lock = new ReentrantLock();

    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // The lock ensures that concurrent first calls create only one instance, which keeps the
        // application context rather than the context passed in.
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

    SignInCache(Context context) {
        SharedPreferences store = context.getSharedPreferences("com.google.android.gms.signin", 0);
        this.preferences = store;
    }

    /**
     * For example, ("googleSignInAccount", "abc") gives "googleSignInAccount:abc"; the builder is
     * sized to exactly that length.
     */
    private static final String buildKey(String key, String name) {
        String valueOf = String.valueOf(name);
        StringBuilder stringBuilder = new StringBuilder(key.length() + 1 + valueOf.length())
                .append(key).append(":").append(name);
        return stringBuilder.toString();
    }

    public GoogleSignInAccount getSignedInAccount() {
        String accountName;
        String key;
        // An empty or missing default name, or no data under the built key, returns null without
        // parsing.
        if (!TextUtils.isEmpty(accountName = getString("defaultGoogleSignInAccount")) &&
                (key = getString(buildKey("googleSignInAccount", accountName))) != null) {
            try {
                return GoogleSignInAccount.zab(key);
            } catch (JSONException jSONException) {
                return null;
            }
        }
        return null;
    }

    protected final String getString(String key) {
        this.lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
