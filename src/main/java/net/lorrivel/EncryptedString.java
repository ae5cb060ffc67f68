package net.lorrivel;

/**
 * A hidden string as stored; decrypt gives the stored text unchanged.
 */
public class EncryptedString {

    private final String text;

    public EncryptedString(String text, byte type, short id, StringCipher cipher) {
        this.text = text;
    }

    public String decrypt() {
        return text;
    }
}
