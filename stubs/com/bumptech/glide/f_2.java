// Stand-in for merged statics: a flag and the Play Billing purchase-signature check.
package com.bumptech.glide;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class f_2 {
    /** Set when the subscription screen is closed from the menu. */
    public static boolean f;

    /** The app's base64 X.509 RSA licence key. It is not in the code, so no purchase verifies. */
    private static final String BASE64_PUBLIC_KEY = null;

    private f_2() {
    }

    /** True when signature is a valid SHA1withRSA signature of signedData under the app's key. */
    public static boolean x(String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || BASE64_PUBLIC_KEY == null) {
            return false;
        }
        PublicKey key;
        try {
            byte[] encoded = Base64.decode(BASE64_PUBLIC_KEY, Base64.DEFAULT);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Bad public key: " + e);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
