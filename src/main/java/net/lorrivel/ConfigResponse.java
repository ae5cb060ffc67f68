/*
 * Reads a config sync reply from JSON and exposes its fields through getters once parse has run.
 */
package net.lorrivel;

import org.json.JSONObject;

/**
 * A config sync's answer: code 0 with the config payload and its file version, else a message.
 */
public class ConfigResponse {

    private int code;
    private String message;
    private String fileVer;
    private AdConfigPayload payload;

    public void parse(JSONObject json) throws Exception {
        // A missing or non-numeric code throws before any field changes.
        code = json.getInt("code");
        message = json.optString("message", null);
        fileVer = json.optString("fileVer", null);
        JSONObject data = json.optJSONObject("payload");
        // Without a payload object, payload keeps its earlier value, which is null on a fresh
        // instance.
        if (data != null) {
            payload = new AdConfigPayload();
            payload.readJson(data);
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getFileVer() {
        return fileVer;
    }

    public AdConfigPayload getPayload() {
        return payload;
    }
}
