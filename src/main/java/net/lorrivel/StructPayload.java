package net.lorrivel;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.json.JSONObject;

/**
 * A payload that reads and writes itself in the binary protocol and in JSON.
 */
public interface StructPayload {

    void read(TProtocol protocol) throws TException;

    void write(TProtocol protocol) throws TException;

    void readJson(JSONObject json) throws TException;

    void writeJson(JSONObject json) throws TException;
}
