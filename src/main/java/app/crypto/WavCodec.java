/*
 * Runs the shared pack check: the dot-free first argument is encrypted to hex by AesHexEncryptor
 * and must equal the dot-free pack string. On a match, the dot-free WAV data is decrypted twice
 * with WavDecryptor, and otherwise the literal "error" is returned. Cipher failures propagate as
 * the declared checked exceptions. The abstract outer class only exposes the companion.
 */
package app.crypto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class WavCodec {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String decodeChecked(String packEncryptedStr, String strPack, String wavStr) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(strPack, "strPack");
            Intrinsics.checkNotNullParameter(wavStr, "wavStr");
            String packClean = StringsKt.replace(strPack, ".", "", false);
            // A null first argument throws NullPointerException here, once the declared parameters
            // have passed.
            Intrinsics.checkNotNull(packEncryptedStr);
            String sourceClean = StringsKt.replace(packEncryptedStr, ".", "", false);
            AesHexEncryptor encryptor = AesHexEncryptor.INSTANCE;
            String encryptedSource = encryptor.encryptToHex(sourceClean);
            String decodedStr = "error";
            // The equality is exact and case-sensitive, so "1C.2D" and "1C2D" are treated as the
            // same pack string, but "1c2d" is not.
            if (Intrinsics.areEqual(packClean, encryptedSource)) {
                // Dots are removed from the data as well, so the hex pairs line up.
                String wavDataClean = StringsKt.replace(wavStr, ".", "", false);
                String decrypted1 = WavDecryptor.decryptString(wavDataClean);
                
                // The inner decryption must yield another hex string, because that string is
                // decrypted again.
                String decrypted2 = WavDecryptor.decryptString(decrypted1);
                decodedStr = decrypted2;
            }
            
            return decodedStr;
        }
    }
}
