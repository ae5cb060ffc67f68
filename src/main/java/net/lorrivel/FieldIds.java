package net.lorrivel;

public class FieldIds {

    /**
     * The cipher that payload field names were hidden with.
     */
    public static StringCipher defaultKey() {
        return StringDecryptor.getInstance();
    }
}
