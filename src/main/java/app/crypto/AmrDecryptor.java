/*
 * Decrypts a hex string into UTF-8 text with AES under this class's own key. Hex pairs are parsed
 * into bytes, decrypted in one doFinal call, and decoded as UTF-8. The static decryptString is the
 * entry point and reaches the private helpers through the singleton. Cipher failures are declared
 * as checked exceptions instead of being rethrown undeclared.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AmrDecryptor extends AesCipherBase {
    public static final AmrDecryptor INSTANCE = new AmrDecryptor();
    
    /**
     * This key is separate from AesCipherBase's shared key, which this class never reads.
     */
    private static final byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private AmrDecryptor() {
    }

    private final byte[] hexToBytes(String hexString) {
        // There are two hex characters per byte, and integer division drops a lone trailing
        // character, so "0A1" parses as the single byte 0x0A.
        int byteCount = hexString.length() / 2;
        byte[] byteArray = new byte[byteCount];
        
        for (int i = 0; i < byteCount; i++) {
            int start = i * 2;
            String hexByte = hexString.substring(start, start + 2);
            Intrinsics.checkNotNullExpressionValue(hexByte, "substring(...)");
            // Narrowing to byte keeps the low 8 bits, so "80" (128) is stored as -128. A non-hex
            // pair throws NumberFormatException.
            byteArray[i] = (byte) Integer.valueOf(hexByte, 16).intValue();
        }
        
        return byteArray;
    }

    private final byte[] decrypt(byte[] encryptedData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // A new Cipher is built on each call, so no Cipher state is shared between concurrent
        // calls.
        Cipher cipher = Cipher.getInstance("AES");
        // 2 is Cipher.DECRYPT_MODE. The unqualified "AES" takes the provider's default mode and
        // padding.
        cipher.init(2, keySpec);
        // This can throw IllegalBlockSizeException or BadPaddingException when the bytes are not
        // ciphertext for this key and transformation.
        byte[] decryptedData = cipher.doFinal(encryptedData);
        Intrinsics.checkNotNullExpressionValue(decryptedData, "doFinal(...)");
        return decryptedData;
    }

    public static final String decryptString(String encryptedHexString) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(encryptedHexString, "string");
        
        AmrDecryptor instance = INSTANCE;
        byte[] encryptedBytes = instance.hexToBytes(encryptedHexString);
        byte[] decryptedBytes = instance.decrypt(encryptedBytes);
        // The result is only meaningful text if the plaintext was UTF-8 encoded.
        return new String(decryptedBytes, Charsets.UTF_8);
    }
}
