/*
 * Checks the decoders that ApiClient uses, on values this test encrypts itself with
 * AesHexEncryptor. pack encrypts a value twice and signature encrypts the dotless package name
 * once, and both put a dot after every four hex characters. Each decoder must return the plain
 * text when the package matches the signature and "error" when it does not.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The decoders ApiClient uses, on data this test encrypts itself. */
public class CryptoTest {

    private static final String PACKAGE = "com.rs.roblox.shirts";

    /** Encrypts twice and dots the hex every four characters, as the stored constants are written. */
    private static String pack(String plain) {
        String hex = AesHexEncryptor.INSTANCE.encryptToHex(AesHexEncryptor.INSTANCE.encryptToHex(plain));
        // The lookahead keeps a dot off the final group, so "abcdefgh" becomes "abcd.efgh" and not
        // "abcd.efgh.".
        return hex.replaceAll("(.{4})(?!$)", "$1.");
    }

    private static String signature() {
        return AesHexEncryptor.INSTANCE.encryptToHex(PACKAGE.replace(".", "")).replaceAll("(.{4})(?!$)", "$1.");
    }

    @Test
    public void roundTripThroughEveryDecoder() throws Exception {
        String sig = signature();
        assertEquals("1.2", CodecFacade.INSTANCE.decodeVersion(PACKAGE, sig, pack("1.2")));
        assertEquals("code", CodecFacade.INSTANCE.checkAndDecode(PACKAGE, sig, pack("code")));
        assertEquals("aac", AacCodec.companion.decodeChecked(PACKAGE, sig, pack("aac")));
        assertEquals("amr", AmrCodec.companion.decodeChecked(PACKAGE, sig, pack("amr")));
        assertEquals("mp3", Mp3Codec.companion.decodeChecked(PACKAGE, sig, pack("mp3")));
        assertEquals("wav", WavCodec.companion.decodeChecked(PACKAGE, sig, pack("wav")));
    }

    @Test
    public void signatureMismatchGivesError() throws Exception {
        String other = "com.other.app";
        String sig = signature();
        // Only the package differs from the matching case, so each "error" comes from the package
        // check and not from the payload.
        assertEquals("error", CodecFacade.INSTANCE.decodeVersion(other, sig, pack("1.2")));
        assertEquals("error", CodecFacade.INSTANCE.checkAndDecode(other, sig, pack("code")));
        assertEquals("error", AacCodec.companion.decodeChecked(other, sig, pack("aac")));
        assertEquals("error", WavCodec.companion.decodeChecked(other, sig, pack("wav")));
    }
}
