/*
 * Gates decoding of an AAC string on a pack check. The dot-free first argument is encrypted to hex
 * and must equal the dot-free pack string before the AAC data is decrypted twice. The companion
 * holds the logic, and the abstract outer class only exposes it through a static field.
 */
package app.crypto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AacCodec {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String decodeChecked(String packEncryptedStr, String strPack, String aacStr) {
            Intrinsics.checkNotNullParameter(strPack, "strPack");
            Intrinsics.checkNotNullParameter(aacStr, "aacStr");
            
            // Dots are stripped from both sides, so a dotted hex string such as "AB.CD" compares
            // as "ABCD".
            String compareTarget = StringsKt.replace(strPack, ".", "", false);
            // The first argument is checked only after the declared parameters, so a null there
            // throws NullPointerException here.
            Intrinsics.checkNotNull(packEncryptedStr);
            String targetStr = StringsKt.replace(packEncryptedStr, ".", "", false);
            AesHexEncryptor encoder = AesHexEncryptor.INSTANCE;
            String encodedTarget = encoder.encryptToHex(targetStr);
            // This sentinel is returned on a mismatch, and CodecFacade compares results against
            // the same literal.
            String strResult = "error";
            if (Intrinsics.areEqual(compareTarget, encodedTarget)) {
                String dataStr = StringsKt.replace(aacStr, ".", "", false);
                // There are two rounds: the inner decryption yields a hex string that is decrypted
                // again into text. Failures from either round propagate unchecked.
                String decryptedAac = AacDecryptor.decryptString(
                        AacDecryptor.decryptString(dataStr)
                );
                strResult = decryptedAac;
            }
            
            return strResult;
        }
    }
}
