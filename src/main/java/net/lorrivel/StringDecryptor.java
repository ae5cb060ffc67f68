/*
 * Provides one shared cipher object, built lazily by getInstance with double-checked locking and
 * reused by every caller. The constructor hands two fixed strings to the StringCipher superclass,
 * which can throw the declared security exceptions.
 */
package net.lorrivel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class StringDecryptor extends StringCipher {
    private static StringDecryptor instance;

    public StringDecryptor() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        super("YOUR_CIPHER_SECRET_1", "YOUR_CIPHER_SECRET_2");
    }

    /**
     * If construction throws, the stack trace is printed and null is returned; instance stays
     * null, so the next call tries to build it again.
     */
    public static StringDecryptor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (StringDecryptor.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new StringDecryptor();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}
