/*
 * Holds one flag from the package manager server and moves it through Thrift and JSON: read and
 * write handle the binary struct, readJson and writeJson the JSON object, and isEqualTo compares
 * two configs. A new config is not stale.
 */
package net.lorrivel;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

/**
 * The package manager server's word on this app; AdManager's pkg-mgr gate reads isStale.
 */
public class PkgMgrConfig implements StructPayload {

    private static final TStruct STRUCT_DESC = new TStruct("PkgMgrConfig");
    private static final TField STALE = new TField("stale", TType.BOOL, (short) 1);

    private boolean stale = false;

    public boolean isStale() {
        return stale;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        // Reads fields until STOP; any field other than a bool with id 1 is skipped, so extra or
        // retyped fields leave stale unchanged.
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.type == TType.BOOL && field.id == 1) {
                stale = protocol.readBool();
            } else {
                TProtocolUtil.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(STRUCT_DESC);
        // stale is always written, false included.
        protocol.writeFieldBegin(STALE);
        protocol.writeBool(stale);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject json) throws TException {
        // A missing key keeps the current value.
        stale = json.optBoolean("stale", stale);
    }

    @Override
    public void writeJson(JSONObject json) throws TException {
        try {
            json.put("stale", stale);
        } catch (Exception e) {
            // Wrapped so that callers see only TException.
            throw new TException(e);
        }
    }

    public boolean isEqualTo(PkgMgrConfig other) {
        // False for null; otherwise true when both flags match.
        return other != null && stale == other.stale;
    }
}
