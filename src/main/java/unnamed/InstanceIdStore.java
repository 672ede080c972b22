/*
 * Reads a stored RSA public key from the app-id SharedPreferences and derives a short identifier
 * from its SHA-1 digest. The constructor also resolves the sender id, falling back to parsing the
 * application id. computeFid returns null when the key is absent, cannot be parsed, or hashing is
 * unavailable.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class InstanceIdStore {
    public static final String[] SCOPES = {"*", "FCM", "GCM", ""};
    public final SharedPreferences prefs;
    public final String senderId;

    /**
     * ensureUsable is called before each access to the app's context and options.
     */
    public InstanceIdStore(AppContext firebaseApp) {
        firebaseApp.ensureUsable();
        this.prefs = firebaseApp.context.getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.ensureUsable();
        AppOptions options = firebaseApp.options;
        String str = options.senderId;
        // In the fallback, an application id that starts with 1: or 2: and splits into exactly
        // four colon-separated parts yields its second part, so 1:123:android:abc gives 123. A
        // malformed id of that kind yields null, and an id without that prefix is used whole.
        if (str == null) {
            firebaseApp.ensureUsable();
            str = options.applicationId;
            if (str.startsWith("1:") || str.startsWith("2:")) {
                String[] split = str.split(":");
                String str2 = null;
                if (split.length == 4 && !split[1].isEmpty()) {
                    str2 = split[1];
                }
                str = str2;
            }
        }
        this.senderId = str;
    }

    public final String computeFid() {
        String encodeToString;
        Key key;
        // Holds the preferences object's monitor for the whole read, decode and hash sequence.
        synchronized (this.prefs) {
            String string = this.prefs.getString("|S||P|", null);
            if (string == null) {
                return null;
            }
            try {
                // Flag 8 is Base64.URL_SAFE. A decoding or key-spec failure leaves the key null,
                // and the method then returns null.
                byte[] decode = Base64.decode(string, 8);
                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                e.toString();
                key = null;
            }
            encodeToString = null;
            if (key == null) {
                return null;
            }
            byte[] encoded = key.getEncoded();
            try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
                // Forces the top four bits of the first byte to 0111 (112 is 0x70) while keeping
                // its low four bits, so 0xA5 becomes 0x75.
                digest[0] = (byte) (((digest[0] & 15) + 112) & 255);
                // Only the first 8 digest bytes are encoded. Flags 11 mean URL_SAFE, NO_WRAP and
                // NO_PADDING, which gives an 11-character string.
                encodeToString = Base64.encodeToString(digest, 0, 8, 11);
            } catch (NoSuchAlgorithmException e) {
            }
            return encodeToString;
        }
    }
}
