/*
 * Applies the same pack check as the other codecs: the dot-free first argument, encrypted to hex
 * by AesHexEncryptor, must equal the dot-free pack string. On a match, the dot-free MP3 data is
 * decrypted twice with Mp3Decryptor, and otherwise the literal "error" comes back. Cipher failures
 * propagate as the declared checked exceptions. The abstract outer class only exposes the
 * companion.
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

public abstract class Mp3Codec {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String decodeChecked(String packEncryptedStr, String strPack, String mp3Str) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(strPack, "strPack");
            Intrinsics.checkNotNullParameter(mp3Str, "mp3Str");
            String packClean = StringsKt.replace(strPack, ".", "", false);
            // A null first argument fails here with NullPointerException, after the declared
            // parameters pass.
            Intrinsics.checkNotNull(packEncryptedStr);
            String sourceClean = StringsKt.replace(packEncryptedStr, ".", "", false);
            AesHexEncryptor encryptor = AesHexEncryptor.INSTANCE;
            String encryptedSource = encryptor.encryptToHex(sourceClean);
            String decodedStr = "error";
            // This is exact string equality, so case matters. After removing dots, "9F.00" and
            // "9F00" are the same pack string.
            if (Intrinsics.areEqual(packClean, encryptedSource)) {
                String mp3DataClean = StringsKt.replace(mp3Str, ".", "", false);
                // Dots are stripped from the data too, so the hex parse sees contiguous pairs.
                String decrypted1 = Mp3Decryptor.decryptString(mp3DataClean);
                
                // The first round has to produce another hex string, because it is parsed and
                // decrypted once more here.
                String decrypted2 = Mp3Decryptor.decryptString(decrypted1);
                decodedStr = decrypted2;
            }
            
            return decodedStr;
        }
    }
}
