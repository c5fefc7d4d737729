// Stand-in for the app's backend, which can't be had here: the Diffie-Hellman exchange that protects the
// mobile number sent with an SMS-code request.
//
// Scheme: the server hands out prime p (RFC 3526 2048-bit MODP group), generator g = 2 and its public
// value B = g^b mod p, all as decimal strings. The client picks a, sends clientKey = g^a mod p (decimal)
// and mobile = Base64(mobileUtf8 XOR key), where secret = B^a mod p, key = SHA-256(secret in decimal,
// UTF-8), repeated cyclically, and Base64 is java.util.Base64's standard encoder (no line breaks).
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

final class SmsKeyExchange {
    static final BigInteger PRIME = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
            + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
            + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
            + "83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
            + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
            + "15728E5A8AACAA68FFFFFFFFFFFFFFFF", 16);
    static final BigInteger GENERATOR = BigInteger.TWO;

    private SmsKeyExchange() { }

    /** A fresh server private value (320 random bits, top bit set). */
    static BigInteger newPrivate() { return new BigInteger(320, Store.RANDOM).setBit(319); }

    static BigInteger publicKey(BigInteger privateValue) { return GENERATOR.modPow(privateValue, PRIME); }

    /** The mobile the client encoded, or null when the client key or the encoding is invalid. */
    static String decodeMobile(BigInteger privateValue, String clientKey, String encoded) {
        try {
            BigInteger a = new BigInteger(clientKey.trim());
            if (a.compareTo(BigInteger.ONE) <= 0 || a.compareTo(PRIME.subtract(BigInteger.ONE)) >= 0) return null;
            byte[] data = Base64.getDecoder().decode(encoded.trim());
            byte[] key = key(a.modPow(privateValue, PRIME));
            for (int i = 0; i < data.length; i++) data[i] ^= key[i % key.length];
            return new String(data, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static byte[] key(BigInteger secret) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(secret.toString(10).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
