/*
 * Turns a hex string into UTF-8 text by parsing hex pairs into bytes and running one AES
 * decryption with this class's own key. The static decryptString is the entry point and reaches
 * the private helpers through the singleton. Checked cipher exceptions escape undeclared via
 * sneakyThrow.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AacDecryptor extends AesCipherBase {
    public static final AacDecryptor INSTANCE = new AacDecryptor();
    
    /**
     * This key is private to this class and separate from the one AesCipherBase.getKey returns.
     */
    private static final byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private AacDecryptor() {
    }

    private final byte[] hexToBytes(String hexString) {
        // There are two characters per byte, and integer division drops a lone trailing character,
        // so "A1F" parses to the single byte 0xA1.
        int byteCount = hexString.length() / 2;
        byte[] byteArray = new byte[byteCount];
        
        for (int i = 0; i < byteCount; i++) {
            int start = i * 2;
            String hexByte = hexString.substring(start, start + 2);
            Intrinsics.checkNotNullExpressionValue(hexByte, "substring(...)");
            // Parsing as a radix-16 int and then narrowing keeps the low 8 bits, so "FF" (255) is
            // stored as -1. A non-hex pair throws NumberFormatException.
            byteArray[i] = (byte) Integer.valueOf(hexByte, 16).intValue();
        }
        
        return byteArray;
    }

    private final byte[] decrypt(byte[] encryptedData) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // Plain "AES" leaves mode and padding to the provider default, the same transformation
            // AesHexEncryptor uses.
            Cipher cipher = Cipher.getInstance("AES");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec);
            byte[] decryptedData = cipher.doFinal(encryptedData);
            Intrinsics.checkNotNullExpressionValue(decryptedData, "doFinal(...)");
            return decryptedData;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final String decryptString(String encryptedHexString) {
        Intrinsics.checkNotNullParameter(encryptedHexString, "string");
        
        AacDecryptor instance = INSTANCE;
        byte[] encryptedBytes = instance.hexToBytes(encryptedHexString);
        byte[] decryptedBytes = instance.decrypt(encryptedBytes);
        // The bytes are read as UTF-8, so the text only comes out intact if the plaintext was
        // UTF-8 encoded.
        return new String(decryptedBytes, Charsets.UTF_8);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
