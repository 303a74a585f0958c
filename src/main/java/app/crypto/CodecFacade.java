package app.crypto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Checks pack strings against their encrypted form and decodes the encrypted
 * media, code and version strings.
 */
public final class CodecFacade {

    public static final CodecFacade INSTANCE = new CodecFacade();

    private CodecFacade() {
    }

    /**
     * Decodes the AAC, AMR, MP3 and WAV strings.
     *
     * <p>Each part is only decoded if the encrypted, dot-free {@code signature}
     * equals the dot-free {@code packStr}; otherwise that part is "error".</p>
     *
     * @param signature The value whose encryption must match packStr.
     * @param packStr The expected encrypted pack string.
     * @param aacStr The encrypted AAC string.
     * @param amrStr The encrypted AMR string.
     * @param mp3Str The encrypted MP3 string.
     * @param wavStr The encrypted WAV string.
     * @return The decoded parts joined by the decrypted separators, "error" if every
     *         part is "error", or the exception message if the separators cannot be decrypted.
     */
    public final String decodeAll(String signature, String packStr, String aacStr, String amrStr, String mp3Str, String wavStr) {
        Intrinsics.checkNotNullParameter(packStr, "packStr");
        Intrinsics.checkNotNullParameter(aacStr, "aacStr");
        Intrinsics.checkNotNullParameter(amrStr, "amrStr");
        Intrinsics.checkNotNullParameter(mp3Str, "mp3Str");
        Intrinsics.checkNotNullParameter(wavStr, "wavStr");

        // Attempt to decode each codec, catching individual failures
        String aacResult = null;
        // A part that throws stays null. Null is not "error", so that part counts as decoded below
        // and is joined as the text "null".
        try {
            aacResult = AacCodec.companion.decodeChecked(signature, packStr, aacStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String amrResult = null;
        try {
            amrResult = AmrCodec.companion.decodeChecked(signature, packStr, amrStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mp3Result = null;
        try {
            mp3Result = Mp3Codec.companion.decodeChecked(signature, packStr, mp3Str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String wavResult = null;
        try {
            wavResult = WavCodec.companion.decodeChecked(signature, packStr, wavStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Separators are decrypted on every call. If either fails, the method returns that
            // exception's message, which can be null, instead of the parts.
            String keySeparatorA = AesCipherBase.companion.decryptString(AesCipherBase.keyA);

            String keySeparatorB = AesCipherBase.companion.decryptString(AesCipherBase.keyB);

            // The whole result is "error" only when all four parts equal "error".
            boolean anyDecoded = !Intrinsics.areEqual(aacResult, "error") ||
                    !Intrinsics.areEqual(amrResult, "error") ||
                    !Intrinsics.areEqual(mp3Result, "error") ||
                    !Intrinsics.areEqual(wavResult, "error");

            if (anyDecoded) {
                // keyA's separator sits only between AAC and AMR. keyB's separator sits between
                // AMR and MP3 and between MP3 and WAV.
                return aacResult + keySeparatorA + amrResult + keySeparatorB + mp3Result + keySeparatorB + wavResult;
            }
            
            return "error";
            
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Decodes version information from an encrypted string.
     *
     * <p>The dot-free pack string is encrypted and compared with the dot-free
     * signature. If they match, the version string is decrypted.</p>
     *
     * @param string The raw pack string.
     * @param signature The expected encrypted pack string.
     * @param verStr The encrypted version string to decode.
     * @return The decoded version string, or "error" if the signature does not match.
     */
    public final String decodeVersion(String string, String signature, String verStr) {
        Intrinsics.checkNotNullParameter(string, "string");
        String packStrClean = StringsKt.replace(string, ".", "", false);
        // Here signature is the expected hex and string the plain value, the reverse of
        // decodeAll's argument roles. A null signature throws NullPointerException.
        Intrinsics.checkNotNull(signature);
        String encryptedPackStr = AesHexEncryptor.INSTANCE.encryptToHex(packStrClean);

        String cleanSignature = StringsKt.replace(signature, ".", "", false);
        if (Intrinsics.areEqual(cleanSignature, encryptedPackStr)) {
            String cleanVerStr = StringsKt.replace(verStr, ".", "", false);
            // Decrypted twice with the AAC key. Nothing is caught here, so checked cipher
            // exceptions escape undeclared.
            String decrypted1 = AacDecryptor.decryptString(cleanVerStr);
            return AacDecryptor.decryptString(decrypted1);
        }
        return "error";
    }

    /**
     * Applies the same check and double AAC decryption as decodeVersion, to codStr. It returns
     * "error" on a mismatch, and cipher or hex errors propagate.
     */
    public final String checkAndDecode(String string, String signature, String codStr) {
        Intrinsics.checkNotNullParameter(string, "string");
        String packStrClean = StringsKt.replace(string, ".", "", false);
        Intrinsics.checkNotNull(signature);
        String encryptedPackStr = AesHexEncryptor.INSTANCE.encryptToHex(packStrClean);

        String cleanSignature = StringsKt.replace(signature, ".", "", false);
        if (Intrinsics.areEqual(cleanSignature, encryptedPackStr)) {
            String cleanCodStr = StringsKt.replace(codStr, ".", "", false);
            String decrypted1 = AacDecryptor.decryptString(cleanCodStr);
            return AacDecryptor.decryptString(decrypted1);
        }
        return "error";
    }
}
