/*
 * Encrypts a string's UTF-8 bytes with AES under a fixed key and renders the ciphertext as
 * uppercase hex, two characters per byte. The codec classes and CodecFacade compare this output
 * against an expected pack string. The transformation, key and hex case therefore all decide
 * whether a match can occur.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesHexEncryptor {
    public static final AesHexEncryptor INSTANCE = new AesHexEncryptor();
    
    private static final byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private AesHexEncryptor() {
    }

    private final void appendHexChar(StringBuffer buffer, byte value) {
        String hexChars = "0123456789ABCDEF";
        // The shift and the mask with 15 pick the high nibble even for negative bytes. For 0xAB
        // (-85), -85 >> 4 is -6 and -6 & 15 is 10, giving 'A', and the low nibble 11 gives 'B'.
        buffer.append(hexChars.charAt((value >> 4) & 15));
        buffer.append(hexChars.charAt(value & 15));
    }

    private final byte[] encryptBytes(byte[] key, byte[] data) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // 1 is Cipher.ENCRYPT_MODE. The plain "AES" transformation uses the provider's default
            // mode and padding.
            cipher.init(1, keySpec);
            byte[] encryptedData = cipher.doFinal(data);
            Intrinsics.checkNotNullExpressionValue(encryptedData, "doFinal(...)");
            return encryptedData;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private final byte[] getKey() {
        // Wraps the key bytes in a SecretKeySpec and returns its raw encoding, the same byte
        // values.
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        return keySpec.getEncoded();
    }

    private final String toHex(byte[] bytes) {
        // Null maps to an empty string, and an empty array also yields an empty string through the
        // loop.
        if (bytes == null) {
            return "";
        }
        
        // The capacity is exact because each byte becomes two hex characters.
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        for (byte b : bytes) {
            appendHexChar(buffer, b);
        }
        
        String result = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Callers compare the result with the case-sensitive Intrinsics.areEqual, so a pack string
     * written in lowercase hex never matches.
     */
    public final String encryptToHex(String input) {
        Intrinsics.checkNotNullParameter(input, "string");
        byte[] key = getKey();
        byte[] inputBytes = input.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(inputBytes, "getBytes(...)");
        byte[] encryptedBytes = encryptBytes(key, inputBytes);
        return toHex(encryptedBytes);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
