package net.lorrivel;

import org.apache.thrift.protocol.TField;

/**
 * A field of a payload. Its name is the key in JSON and stays as stored: nothing decodes it.
 */
public class FieldDesc extends TField {

    public FieldDesc(String name, byte type, short id, StringCipher key) {
        super(name, type, id);
    }

    public String getName() {
        return name;
    }
}
