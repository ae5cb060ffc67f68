/*
 * Carries one placement's settings between three forms: the Thrift struct (read, write), a JSON
 * object (readJson, writeJson), and the fields read through getters. Field ids 1 to 8 fix the
 * Thrift layout, and JSON uses the field names as keys. The static helpers convert unit lists
 * between JSON arrays, Thrift lists and Vectors, and equals and hashCode cover all eight fields.
 */
package net.lorrivel;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;
import java.util.Vector;

/**
 * One ad placement: whether it runs, its show and cache rules, and its ad units in the order they
 * are tried. A unit is a list of strings; the fallback units are the same lists as JSON text.
 */
public class PlacementConfig implements StructPayload {

    /**
     * The id and type of each descriptor must match the checks in read, or read skips that field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PlacementConfig");
    private static final TField ENABLED = new TField("enabled", TType.BOOL, (short) 1);
    private static final TField AUTO_CACHE = new TField("autoCache", TType.BOOL, (short) 2);
    private static final TField CACHE_COUNT = new TField("cacheCount", TType.I32, (short) 3);
    private static final TField PROBABILITY = new TField("probability", TType.I32, (short) 4);
    private static final TField SHOW_LIMIT = new TField("showLimit", TType.I32, (short) 5);
    private static final TField SHOW_INTERVAL_MS = new TField("showIntervalMs", TType.I64, (short) 6);
    private static final TField PRIMARY_UNITS = new TField("primaryUnits", TType.LIST, (short) 7);
    /**
     * Fallback units travel as one string, unlike the nested list of field 7.
     */
    private static final TField FALLBACK_UNITS = new TField("fallbackUnits", TType.STRING, (short) 8);

    /**
     * These defaults stand when a source omits a field: enabled, no auto cache, one cached ad, no
     * show interval and no units.
     */
    private boolean enabled = true;
    private boolean autoCache = false;
    private int cacheCount = 1;
    /**
     * Percent of direct loads that go ahead; below 0 or from 100 up, all do.
     */
    private int probability = -1;
    /**
     * Shows a day; below 0 there is no limit.
     */
    private int showLimit = -1;
    private long showIntervalMs = 0;
    /**
     * Each inner Vector is one unit's strings, and the outer order is the order in which units are
     * tried.
     */
    private Vector<Vector<String>> primaryUnits = new Vector<>();
    private String fallbackUnits;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public int getProbability() {
        return probability;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public long getShowIntervalMs() {
        return showIntervalMs;
    }

    public Vector<Vector<String>> getPrimaryUnits() {
        return primaryUnits;
    }

    public String getFallbackUnits() {
        return fallbackUnits;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        // Loops until STOP; a field is taken only when both its id and its type match, so a known
        // id with an unexpected type is skipped and the field keeps its value.
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.type == TType.BOOL && field.id == 1) {
                enabled = protocol.readBool();
            } else if (field.type == TType.BOOL && field.id == 2) {
                autoCache = protocol.readBool();
            } else if (field.type == TType.I32 && field.id == 3) {
                cacheCount = protocol.readI32();
            } else if (field.type == TType.I32 && field.id == 4) {
                probability = protocol.readI32();
            } else if (field.type == TType.I32 && field.id == 5) {
                showLimit = protocol.readI32();
            } else if (field.type == TType.I64 && field.id == 6) {
                showIntervalMs = protocol.readI64();
            } else if (field.type == TType.LIST && field.id == 7) {
                TList list = protocol.readListBegin();
                // A fresh Vector for each list field, so a repeated field 7 replaces the earlier
                // list rather than appending to it.
                primaryUnits = new Vector<>();
                // Each element is itself a string list, read by readStrings.
                for (int i = 0; i < list.size; i++) {
                    primaryUnits.add(readStrings(protocol));
                }
                protocol.readListEnd();
            } else if (field.type == TType.STRING && field.id == 8) {
                fallbackUnits = protocol.readString();
            } else {
                TProtocolUtil.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Fields 1 to 7 are always written, with an empty primary list as a list of size 0; field
        // 8 is written only when fallbackUnits is non-null.
        protocol.writeStructBegin(STRUCT_DESC);
        protocol.writeFieldBegin(ENABLED);
        protocol.writeBool(enabled);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(AUTO_CACHE);
        protocol.writeBool(autoCache);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(CACHE_COUNT);
        protocol.writeI32(cacheCount);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PROBABILITY);
        protocol.writeI32(probability);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SHOW_LIMIT);
        protocol.writeI32(showLimit);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SHOW_INTERVAL_MS);
        protocol.writeI64(showIntervalMs);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PRIMARY_UNITS);
        // The outer list declares its elements as lists, matching readStrings on the read side.
        protocol.writeListBegin(new TList(TType.LIST, primaryUnits.size()));
        for (Vector<String> unit : primaryUnits) {
            writeStrings(protocol, unit);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
        writeString(protocol, FALLBACK_UNITS, fallbackUnits);
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject json) throws TException {
        try {
            // Each missing key keeps the field's current value, so parsing into a new object
            // leaves the defaults.
            enabled = json.optBoolean("enabled", enabled);
            autoCache = json.optBoolean("autoCache", autoCache);
            cacheCount = json.optInt("cacheCount", cacheCount);
            probability = json.optInt("probability", probability);
            showLimit = json.optInt("showLimit", showLimit);
            showIntervalMs = json.optLong("showIntervalMs", showIntervalMs);
            JSONArray units = json.optJSONArray("primaryUnits");
            // Without a primaryUnits array the existing units stay; with one, they are replaced
            // whole.
            if (units != null) {
                primaryUnits = toUnits(units);
            }
            // Unlike the fields above, fallbackUnits becomes null when the key is missing.
            fallbackUnits = json.optString("fallbackUnits", null);
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    @Override
    public void writeJson(JSONObject json) throws TException {
        try {
            json.put("enabled", enabled);
            json.put("autoCache", autoCache);
            json.put("cacheCount", cacheCount);
            json.put("probability", probability);
            json.put("showLimit", showLimit);
            json.put("showIntervalMs", showIntervalMs);
            // The nested Vectors become an array of string arrays, the shape toUnits reads back.
            json.put("primaryUnits", new JSONArray(primaryUnits));
            json.put("fallbackUnits", fallbackUnits);
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PlacementConfig)) {
            return false;
        }
        PlacementConfig other = (PlacementConfig) obj;
        // Vector equality compares element by element, so units must match in the same order,
        // string for string.
        return enabled == other.enabled && autoCache == other.autoCache && cacheCount == other.cacheCount
                && probability == other.probability && showLimit == other.showLimit
                && showIntervalMs == other.showIntervalMs && primaryUnits.equals(other.primaryUnits)
                && Objects.equals(fallbackUnits, other.fallbackUnits);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal configs hash alike.
        return Objects.hash(enabled, autoCache, cacheCount, probability, showLimit, showIntervalMs, primaryUnits, fallbackUnits);
    }

    /**
     * Turns [["a","b"],["c"]] into two units, one of two strings and one of one string; an element
     * that is not an array throws JSONException.
     */
    static Vector<Vector<String>> toUnits(JSONArray array) throws JSONException {
        Vector<Vector<String>> units = new Vector<>();
        for (int i = 0; i < array.length(); i++) {
            units.add(toStrings(array.getJSONArray(i)));
        }
        return units;
    }

    static Vector<String> toStrings(JSONArray array) throws JSONException {
        Vector<String> strings = new Vector<>();
        for (int i = 0; i < array.length(); i++) {
            strings.add(array.getString(i));
        }
        return strings;
    }

    /**
     * Reads one list header and then exactly the number of strings it declares.
     */
    static Vector<String> readStrings(TProtocol protocol) throws TException {
        TList list = protocol.readListBegin();
        Vector<String> strings = new Vector<>();
        for (int i = 0; i < list.size; i++) {
            strings.add(protocol.readString());
        }
        protocol.readListEnd();
        return strings;
    }

    static void writeStrings(TProtocol protocol, Vector<String> strings) throws TException {
        // Declares the element type STRING and the count up front, as readStrings expects.
        protocol.writeListBegin(new TList(TType.STRING, strings.size()));
        for (String s : strings) {
            protocol.writeString(s);
        }
        protocol.writeListEnd();
    }

    /**
     * A null string is left out.
     */
    static void writeString(TProtocol protocol, TField field, String value) throws TException {
        // Leaving the field out lets a reader keep fallbackUnits at null, its default.
        if (value != null) {
            protocol.writeFieldBegin(field);
            protocol.writeString(value);
            protocol.writeFieldEnd();
        }
    }
}
