package net.lorrivel;

/**
 * Holds the two secrets that hidden strings were made with. Nothing here decodes them.
 */
public class StringCipher {

    final String secret1;
    final String secret2;

    public StringCipher(String secret1, String secret2) {
        this.secret1 = secret1;
        this.secret2 = secret2;
    }
}
