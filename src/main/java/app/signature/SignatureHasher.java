/*
 * Produces a text fingerprint of the app's signing certificates: each is hashed with SHA-1,
 * Base64-encoded, and the results joined with colons. Lookup or algorithm failures return an empty
 * string.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureHasher {
    public static final SignatureHasher instance = new SignatureHasher();

    private SignatureHasher() {
    }

    public static final String computeSignatureHash(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            // 64 == PackageManager.GET_SIGNATURES
            Signature[] sa = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            // A null signatures array throws here; only the two checked exceptions below are
            // caught.
            Intrinsics.checkNotNullExpressionValue(sa, "signatures");
            for (Signature it : sa) {
                digest.update(it.toByteArray());
                // digest() also resets the digest, so each certificate is hashed alone. Flag 0 is
                // Base64.DEFAULT, which ends each encoding with a line break before the colon.
                sb.append(Base64.encodeToString(digest.digest(), 0));
                sb.append(":");
            }
            // Drop the trailing separator
            if (sb.length() > 0) {
                // With no certificates nothing is removed and the result is empty.
                sb.setLength(sb.length() - 1);
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
            return sb2;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
