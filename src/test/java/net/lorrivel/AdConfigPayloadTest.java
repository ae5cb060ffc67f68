/*
 * Tests AdConfigPayload, which holds an app config section and a map of placement configs under
 * two JSON keys, and reads and writes both Thrift binary and JSON. The fromJson helper builds a
 * payload through readJson, and every test judges its result with isEqualTo, so that equality
 * method decides whether a round trip succeeded. The cases cover a full round trip through both
 * formats, the skipping of unknown or mistyped input, the failure of a units value that is no
 * object, and constants that keep their stored values.
 */
package net.lorrivel;

import com.zero.flash6.AppTestBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdConfigPayloadTest extends AppTestBase {

    /**
     * The two keys are used as they stand: the value under CONFIG holds the app id, key and
     * prefetch list, and the value under UNITS maps each placement id to its settings.
     */
    static final String CONFIG = "C189AF13EFB11292AADB19BA6094EA4F";
    static final String UNITS = "67B09CD8833C1632845AAA10C3F628B7";
    /**
     * "fallbackUnits" is given as a string rather than an array, and "off" carries only enabled,
     * so the fixture also sends a mistyped list and a placement with every other field at its
     * default through both formats.
     */
    static final String JSON = "{\"" + CONFIG + "\":{\"appId\":\"app\",\"appKey\":\"key\",\"prefetch\":[\"http://img\"]},"
            + "\"" + UNITS + "\":{\"banner\":{\"enabled\":true,\"autoCache\":true,\"cacheCount\":2,\"probability\":50,"
            + "\"showLimit\":3,\"showIntervalMs\":1000,\"primaryUnits\":[[\"fb\",\"banner\",\"id1\"],[\"du\",\"native\",\"7\"]],"
            + "\"fallbackUnits\":\"[]\"},\"off\":{\"enabled\":false}}}";

    private static AdConfigPayload fromJson(String json) throws Exception {
        AdConfigPayload payload = new AdConfigPayload();
        payload.readJson(new JSONObject(json));
        return payload;
    }

    @Test
    public void roundTripsThroughBinaryAndJson() throws Exception {
        AdConfigPayload first = fromJson(JSON);
        // getUnits returns values that must be cast to PlacementConfig; primaryUnits is a list of
        // lists, and index 2 of the first entry holds the unit id, "id1" here.
        assertEquals(3, ((PlacementConfig) first.getUnits().get("banner")).getShowLimit());
        assertEquals("id1", ((PlacementConfig) first.getUnits().get("banner")).getPrimaryUnits().get(0).get(2));

        // Write and read share one memory buffer, and the read consumes the bytes the write left,
        // so the binary copy is built into a fresh AdConfigPayload.
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        first.write(new TBinaryProtocol(buffer));
        AdConfigPayload binary = new AdConfigPayload();
        binary.read(new TBinaryProtocol(buffer));
        assertTrue(binary.isEqualTo(first));

        JSONObject json = new JSONObject();
        first.writeJson(json);
        assertTrue(fromJson(json.toString()).isEqualTo(first));
        assertEquals("key", fromJson(json.toString()).getConfig().getAppKey());

        // Changing one number inside a nested placement makes the payloads unequal, so isEqualTo
        // compares down into PlacementConfig and not just the top-level keys.
        assertFalse(fromJson(JSON.replace("\"cacheCount\":2", "\"cacheCount\":1")).isEqualTo(first));
    }

    @Test
    public void unknownAndMistypedFieldsAreSkipped() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(64);
        TBinaryProtocol out = new TBinaryProtocol(buffer);
        // Hand-writes a struct with an unknown field id 5 and field id 1 sent as an i32; the
        // reader skips both by their wire type, so the result equals an empty payload.
        out.writeStructBegin(new TStruct(""));
        out.writeFieldBegin(new TField("", TType.STRING, (short) 5));
        out.writeString("unknown");
        out.writeFieldEnd();
        out.writeFieldBegin(new TField("", TType.I32, (short) 1));
        out.writeI32(7);
        out.writeFieldEnd();
        out.writeFieldStop();
        out.writeStructEnd();
        AdConfigPayload payload = new AdConfigPayload();
        payload.read(new TBinaryProtocol(buffer));
        assertTrue(payload.isEqualTo(new AdConfigPayload()));

        // Top-level keys other than the two are ignored; a cacheCount that is no number keeps the
        // default of 1, and a primaryUnits that is no array leaves an empty list.
        AdConfigPayload json = fromJson("{\"other\":1,\"" + UNITS + "\":{\"p\":{\"cacheCount\":\"many\",\"primaryUnits\":\"x\"}}}");
        PlacementConfig placement = (PlacementConfig) json.getUnits().get("p");
        assertEquals(1, placement.getCacheCount());
        assertTrue(placement.getPrimaryUnits().isEmpty());
    }

    @Test
    public void unitsThatAreNoObjectFail() throws Exception {
        // A units value that is an array and not an object makes readJson throw TException instead
        // of skipping it.
        try {
            fromJson("{\"" + UNITS + "\":[1]}");
            fail();
        } catch (TException expected) {
        }
    }

    @Test
    public void hiddenStringsStayAsStored() {
        assertEquals("F92DA2E50AE7171C4F739FC3B36D062D", SettingStrings.settingValue02);
        assertEquals(CONFIG, AdConfigPayload.CONFIG_FIELD_DESC.getName());
        // Passes as long as the call returns without throwing.
        new StatePermutation(new CipherState()).transform(new byte[16], new byte[16]);
    }
}
