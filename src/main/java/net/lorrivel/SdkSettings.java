/*
 * Holds the SDK's ids and prefetch list and converts them to and from the binary protocol and
 * JSON. read and write use field ids 1 to 5, and read skips any field whose id or type it does not
 * match, so unknown fields are passed over rather than failing the read. The JSON keys are the
 * same names as the field descriptors. The copy constructor and isEqualTo both cover all five
 * values.
 */
package net.lorrivel;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

import java.util.Objects;
import java.util.Vector;

/**
 * The SDK's settings: the app's ids for the ad networks and reporting, and the images to fetch
 * ahead of time.
 */
public class SdkSettings implements StructPayload {

    /**
     * These descriptors are used only by write. Their ids and types must match the checks in read,
     * or a written value is skipped when it is read back.
     */
    private static final TStruct STRUCT_DESC = new TStruct("SdkSettings");
    private static final TField APP_ID = new TField("appId", TType.STRING, (short) 1);
    private static final TField APP_KEY = new TField("appKey", TType.STRING, (short) 2);
    private static final TField REGION = new TField("region", TType.STRING, (short) 3);
    private static final TField CHANNEL = new TField("channel", TType.STRING, (short) 4);
    private static final TField PREFETCH = new TField("prefetch", TType.LIST, (short) 5);

    private String appId;
    private String appKey;
    private String region;
    private String channel;
    /**
     * The list starts empty rather than null, so write, writeJson and isEqualTo can use it without
     * a null check.
     */
    private Vector<String> prefetch = new Vector<>();

    public SdkSettings() {
    }

    public SdkSettings(SdkSettings other) {
        this.appId = other.appId;
        this.appKey = other.appKey;
        this.region = other.region;
        this.channel = other.channel;
        // The list is copied, so adding to one object's list leaves the other's alone. The strings
        // themselves are shared, which is harmless because they are immutable.
        this.prefetch = new Vector<>(other.prefetch);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRegion() {
        return region;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Image URLs to load into the image cache before they are shown.
     */
    public Vector<String> getPrefetch() {
        // Returns the live list, not a copy, so a caller's changes change this object.
        return prefetch;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.type == TType.STRING && field.id == 1) {
                appId = protocol.readString();
            } else if (field.type == TType.STRING && field.id == 2) {
                appKey = protocol.readString();
            } else if (field.type == TType.STRING && field.id == 3) {
                region = protocol.readString();
            } else if (field.type == TType.STRING && field.id == 4) {
                channel = protocol.readString();
            } else if (field.type == TType.LIST && field.id == 5) {
                prefetch = PlacementConfig.readStrings(protocol);
            } else {
                // An unknown or mistyped field is skipped whole, so reading stays aligned on the
                // next field header.
                TProtocolUtil.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(STRUCT_DESC);
        PlacementConfig.writeString(protocol, APP_ID, appId);
        PlacementConfig.writeString(protocol, APP_KEY, appKey);
        PlacementConfig.writeString(protocol, REGION, region);
        PlacementConfig.writeString(protocol, CHANNEL, channel);
        protocol.writeFieldBegin(PREFETCH);
        PlacementConfig.writeStrings(protocol, prefetch);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject json) throws TException {
        try {
            appId = json.optString("appId", null);
            appKey = json.optString("appKey", null);
            region = json.optString("region", null);
            channel = json.optString("channel", null);
            // If the prefetch key is absent, the list keeps its current value instead of being
            // cleared. The four strings, by contrast, become null when their keys are missing.
            org.json.JSONArray urls = json.optJSONArray("prefetch");
            if (urls != null) {
                prefetch = PlacementConfig.toStrings(urls);
            }
        } catch (Exception e) {
            // Any failure, including one from the list conversion, is rethrown as TException, the
            // one exception type the StructPayload methods declare.
            throw new TException(e);
        }
    }

    @Override
    public void writeJson(JSONObject json) throws TException {
        try {
            // org.json's put removes the key when the value is null, so unset strings are left out
            // of the object rather than written as null.
            json.put("appId", appId);
            json.put("appKey", appKey);
            json.put("region", region);
            json.put("channel", channel);
            json.put("prefetch", new org.json.JSONArray(prefetch));
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public boolean isEqualTo(SdkSettings other) {
        // The strings are compared null-safely. The prefetch lists must hold the same URLs in the
        // same order.
        return other != null && Objects.equals(appId, other.appId) && Objects.equals(appKey, other.appKey)
                && Objects.equals(region, other.region) && Objects.equals(channel, other.channel)
                && prefetch.equals(other.prefetch);
    }
}
