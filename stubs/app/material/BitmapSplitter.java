package app.material;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Stand-in for a class the shrinker merged under this name: the Kotlin collections facade's list
// copy, and the billing connector's signature helper (RSA keys and SHA1withRSA signatures of Play
// purchase data).
public class BitmapSplitter {
    /** A read-only list of the same elements: the shared empty list, a singleton or a copy. */
    public static List toList(List list) {
        return CollectionsKt.toList(list);
    }

    public static PublicKey generatePublicKey(String encodedKey) throws IOException {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(encodedKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid key: " + e.getMessage());
        }
    }

    public static boolean verifyPurchase(PublicKey key, String signedData, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
