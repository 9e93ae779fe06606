/*
 * Encoding builds a 26-byte head (10-digit expiry, then 16 hex chars of md5(text + keyB)), appends
 * the UTF-8 text, XORs the result with a keystream keyed by keyA and the random keyC, and returns
 * keyC followed by unpadded base64. Decoding reads keyC from the first 4 characters, decodes the
 * rest and runs the same crypt, then checks expiry and checksum. Both public methods pass
 * expirySeconds 0, so their head always starts with "0000000000" and the text never expires.
 */
package com.cy.yyjia.mobilegameh5.zhe28.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Random;

import okio.ByteString;

/**
 * The reversible "authcode" text cipher that every request and reply goes through: md5-derived
 * keys, a random 4-character key prefix, an expiry and a checksum, an RC4-style stream, base64.
 * Decoding a tampered or foreign text gives "".
 */
public class AuthcodeUtils {

    /**
     * Both directions must agree on this: encoding appends 4 hex characters and decoding splits
     * off the first 4.
     */
    private static final int KEY_PREFIX_LENGTH = 4;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Used only for keyC, so the same text and key encode differently on each call.
     */
    private static final Random RANDOM = new Random();

    public static String authcodeEncode(String text, String key) {
        return authcode(text, key, true, 0);
    }

    public static String authcodeDecode(String text, String key) {
        return authcode(text, key, false, 0);
    }

    private static String authcode(String text, String key, boolean encode, int expirySeconds) {
        if (text == null || key == null) {
            return "";
        }
        // md5 always gives 32 hex characters, so the two substrings below are in range; keyA feeds
        // the stream key and keyB only the checksum.
        String md5Key = md5(key);
        String keyA = md5(md5Key.substring(0, 16));
        String keyB = md5(md5Key.substring(16, 32));
        String keyC;
        byte[] input;
        if (encode) {
            keyC = md5(System.nanoTime() + ":" + RANDOM.nextLong()).substring(32 - KEY_PREFIX_LENGTH);
            long expiry = expirySeconds > 0 ? expirySeconds + System.currentTimeMillis() / 1000 : 0;
            byte[] body = text.getBytes(UTF_8);
            // Every character is ASCII, so head is exactly 26 bytes (10 + 16).
            byte[] head = (String.format("%010d", expiry) + md5(text + keyB).substring(0, 16)).getBytes(UTF_8);
            input = new byte[head.length + body.length];
            System.arraycopy(head, 0, input, 0, head.length);
            System.arraycopy(body, 0, input, head.length, body.length);
        } else {
            if (text.length() < KEY_PREFIX_LENGTH) {
                return "";
            }
            keyC = text.substring(0, KEY_PREFIX_LENGTH);
            // The encoder drops '=' padding, and okio's decoder reads unpadded text; invalid
            // base64 gives null.
            ByteString decoded = ByteString.decodeBase64(text.substring(KEY_PREFIX_LENGTH));
            if (decoded == null) {
                return "";
            }
            input = decoded.toByteArray();
        }
        // 64 ASCII bytes; because keyC is mixed in, each message gets its own keystream.
        byte[] cryptKey = (keyA + md5(keyA + keyC)).getBytes(UTF_8);
        // The crypt is a plain XOR with a keystream, so this one call both encrypts and decrypts.
        byte[] result = crypt(input, cryptKey);
        if (encode) {
            return keyC + ByteString.of(result).base64().replace("=", "");
        }
        // Anything shorter cannot hold the 26-byte head.
        if (result.length < 26) {
            return "";
        }
        String expiryText = new String(result, 0, 10, UTF_8);
        long expiry;
        try {
            expiry = Long.parseLong(expiryText);
        } catch (NumberFormatException e) {
            return "";
        }
        String plain = new String(Arrays.copyOfRange(result, 26, result.length), UTF_8);
        String check = new String(result, 10, 16, UTF_8);
        boolean alive = expiry == 0 || expiry > System.currentTimeMillis() / 1000;
        // A wrong key or changed bytes give a different checksum, so the result is "".
        if (alive && check.equals(md5(plain + keyB).substring(0, 16))) {
            return plain;
        }
        return "";
    }

    /**
     * RC4-style: a 256-entry permutation is shuffled by the key, repeated cyclically, and then
     * yields one keystream byte per input byte. cryptKey must not be empty, since its length is
     * used as a modulus.
     */
    private static byte[] crypt(byte[] input, byte[] cryptKey) {
        int[] box = new int[256];
        int[] rndKey = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
            // & 0xff turns the signed byte into 0..255.
            rndKey[i] = cryptKey[i % cryptKey.length] & 0xff;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + rndKey[i]) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        byte[] out = new byte[input.length];
        for (int i = 0, a = 0, j = 0; i < input.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;
            out[i] = (byte) (input[i] ^ box[(box[a] + box[j]) % 256]);
        }
        return out;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff keeps negative bytes from sign-extending, e.g. byte -1 gives "ff", not a
                // longer hex string.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
