/*
 * Holds an ad configuration made of one SdkSettings struct and a string-keyed table of
 * PlacementConfig entries, and converts it to and from a Thrift protocol and a JSON object. read
 * and write mirror each other: field 1 carries the settings struct and field 10 carries the map,
 * and read skips unknown or mistyped fields. readJson and writeJson key the JSON by the same two
 * descriptors' names. Both fields start as empty objects, so a payload that never reads anything
 * still writes both fields.
 */
package net.lorrivel;

import java.util.Iterator;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

public class AdConfigPayload implements StructPayload {

    private static final TStruct STRUCT_DESC = new TStruct("");

    /* field info */
    public static final FieldDesc CONFIG_FIELD_DESC = new FieldDesc(
            "C189AF13EFB11292AADB19BA6094EA4F", TType.STRUCT, (short) 1, FieldIds.defaultKey());
    /**
     * The ids 1 and 10 must match the case labels in read, and TType.MAP must match the map header
     * built in write; each name is the JSON key used by readJson and writeJson.
     */
    public static final FieldDesc UNITS_FIELD_DESC = new FieldDesc(
            "67B09CD8833C1632845AAA10C3F628B7", TType.MAP, (short) 10, FieldIds.defaultKey());


    private SdkSettings config = new SdkSettings();
    /**
     * Raw Hashtable from String key to PlacementConfig; anything put through getUnits must keep
     * that pairing because write and writeJson cast every key and value back.
     */
    private java.util.Hashtable units = new java.util.Hashtable();

    public java.util.Hashtable getUnits() {
        return units;
    }

    public SdkSettings getConfig() {
        return config;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();

        // Reads fields until the STOP marker that write emits; each field is dispatched by id, and
        // a field whose type is not the expected one is skipped so the stream stays aligned.
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }

            switch (field.id) {

                case 1: {
                    if (field.type == TType.STRUCT) {
                        // A fresh object is built so values from an earlier read do not carry
                        // over.
                        config = new SdkSettings();
                        config.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                }
                case 10: {
                    if (field.type == TType.MAP) {
                        TMap mapField = protocol.readMapBegin();
                        // Capacity is twice the entry count, e.g. 5 entries gives 10, so the table
                        // need not grow while filling; a 0-entry map still replaces any earlier
                        // entries with an empty table.
                        units = new java.util.Hashtable(mapField.size * 2);
                        for (int i = 0; i < mapField.size; ++i) {
                            // Each entry is a string key followed by a PlacementConfig struct,
                            // matching write's TMap(STRING, STRUCT) header; a repeated key keeps
                            // the later value.
                            String k = protocol.readString();
                            PlacementConfig v = new PlacementConfig();
                            v.read(protocol);
                            units.put(k, v);
                        }
                        protocol.readMapEnd();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                }

                default: {
                    TProtocolUtil.skip(protocol, field.type);
                }
            }

            protocol.readFieldEnd();
        }

        protocol.readStructEnd();

        this.validate();
    }

    @Override
    public void readJson(JSONObject json) throws TException {
        this.validate();

        try {


            // A key absent from the JSON leaves the current value in place, so a partial object
            // only overwrites the fields it names.
            if (json.has(CONFIG_FIELD_DESC.getName())) {
                this.config = new SdkSettings();
                this.config.readJson(json.optJSONObject(CONFIG_FIELD_DESC.getName()));
            }
            if (json.has(UNITS_FIELD_DESC.getName())) {
                JSONObject unitsObject = json.optJSONObject(UNITS_FIELD_DESC.getName());
                // If the units value is not a JSON object, unitsObject is null. The resulting
                // exception surfaces as a TException.
                this.units = new java.util.Hashtable(unitsObject.length() * 2);
                // Each value is read through optJSONObject, so a value that is not a JSON object
                // reaches PlacementConfig.readJson as null.
                Iterator keys = unitsObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    PlacementConfig v = new PlacementConfig();
                    v.readJson(unitsObject.optJSONObject(key));
                    this.units.put(key, v);
                }
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }


    public boolean isEqualTo(AdConfigPayload another) {
        if (another == null) {
            return false;
        }

        // Each field must be absent on both sides, or present on both and equal; units are
        // compared with Hashtable.equals, which relies on PlacementConfig.equals for the values.
        return ((!this.hasConfig() && !another.hasConfig()) || (this.hasConfig() && another.hasConfig() && this.config.isEqualTo(another.config))) &&
                ((!this.hasUnits() && !another.hasUnits()) || (this.hasUnits() && another.hasUnits() && this.units.equals(another.units)));
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof AdConfigPayload) {
            return this.isEqualTo((AdConfigPayload) obj);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal payloads at equal hashes, but every payload lands in the
        // same hash bucket.
        return 0;
    }

    public boolean hasUnits() {
        return this.units != null;
    }

    public void validate() {
    }


    @Override
    public void write(TProtocol protocol) throws TException {
        this.validate();

        protocol.writeStructBegin(STRUCT_DESC);

        if (this.config != null) {
            protocol.writeFieldBegin(CONFIG_FIELD_DESC);
            this.config.write(protocol);
            protocol.writeFieldEnd();
        }

        if (this.units != null) {
            protocol.writeFieldBegin(UNITS_FIELD_DESC);
            // The header carries key type, value type and entry count; read loops exactly that
            // count, so the entries written below must number units.size().
            protocol.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.units.size()));
            java.util.Enumeration keys = this.units.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                protocol.writeString(key);
                PlacementConfig value = (PlacementConfig) this.units.get(key);
                value.write(protocol);
            }
            protocol.writeMapEnd();
            protocol.writeFieldEnd();
        }

        // The stop marker ends the field list; read's loop exits on it.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject json) throws TException {
        this.validate();

        try {


            if (this.config != null) {
                JSONObject data = new JSONObject();
                this.config.writeJson(data);
                json.put(CONFIG_FIELD_DESC.getName(), data);
            }
            if (this.units != null) {
                JSONObject mapObject = new JSONObject();
                java.util.Enumeration keys = this.units.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    PlacementConfig value = (PlacementConfig) this.units.get(key);
                    JSONObject data = new JSONObject();
                    value.writeJson(data);
                    mapObject.put(key, data);
                }
                json.put(UNITS_FIELD_DESC.getName(), mapObject);
            }

        } catch (Exception e) {
            throw new TException(e);
        }

    }


    public boolean hasConfig() {
        return this.config != null;
    }
}
