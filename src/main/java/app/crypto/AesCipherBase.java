/*
 * Holds two public hex strings and a shared key, plus a companion that decrypts hex strings with
 * that key. Hex pairs become bytes, one AES decryption runs, and the result is read as UTF-8.
 * Unlike the subclasses' static helpers, the companion declares its checked cipher exceptions. The
 * Aac, Amr, Mp3 and Wav decryptors extend this class but decrypt with their own private keys.
 */
package app.crypto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipherBase {

    /**
     * This field is public and not final, so any code can reassign it. CodecFacade passes it as
     * ciphertext to companion.decryptString and uses the result as a separator.
     */
    public static String keyA = "B5DA4B34844F4713ABEDEE5753CF518E";

    /**
     * This field is reassignable like keyA and is decrypted the same way, yielding the second
     * separator in CodecFacade.
     */
    public static String keyB = "8C29E8232E341C8C837B87FE79173B7D";
    private static final byte[] keyBytes2 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final Companion companion = new Companion(null);

    /**
     * Returns the array itself rather than a copy, so a caller that writes into it changes the key
     * for every later companion decrypt.
     */
    public static final byte[] getKey() {
        return keyBytes2;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final byte[] hexToBytes(String hexString) {
            int byteCount = hexString.length() / 2;
            byte[] buffer = new byte[byteCount];
            
            for (int index = 0; index < byteCount; index++) {
                // This parsing matches the decryptor subclasses: two characters per byte, a
                // trailing odd character ignored, and pairs above 7F wrapping to negative bytes.
                int charStart = index * 2;
                String hexByte = hexString.substring(charStart, charStart + 2);
                Intrinsics.checkNotNullExpressionValue(hexByte, "substring(...)");
                buffer[index] = (byte) Integer.valueOf(hexByte, 16).intValue();
            }
            
            return buffer;
        }

        private final byte[] decrypt(byte[] encryptedData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            // The key is fetched on each call, so it reflects any change made to the shared array.
            SecretKeySpec keySpec = new SecretKeySpec(AesCipherBase.getKey(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // 2 selects decrypt mode. The default "AES" transformation has to match the one that
            // produced the hex strings.
            cipher.init(2, keySpec);
            byte[] decryptedData = cipher.doFinal(encryptedData);
            Intrinsics.checkNotNullExpressionValue(decryptedData, "doFinal(...)");
            return decryptedData;
        }

        /**
         * For example, a 32-character hex string such as keyA parses to 16 bytes, exactly one AES
         * block, before decryption.
         */
        public final String decryptString(String encryptedHexString) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Intrinsics.checkNotNullParameter(encryptedHexString, "string");
            byte[] encryptedBytes = hexToBytes(encryptedHexString);
            byte[] decryptedBytes = decrypt(encryptedBytes);
            return new String(decryptedBytes, Charsets.UTF_8);
        }
    }
}
