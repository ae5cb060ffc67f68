/*
 * Parses a pkg-mgr sync reply from JSON; the getters give the code, the optional message and the
 * optional config.
 */
package net.lorrivel;

import org.json.JSONObject;

/**
 * A pkg-mgr sync's answer: code 200 with the config, else a message.
 */
public class PkgMgrResponse {

    private int code;
    private String message;
    private PkgMgrConfig config;

    public void parse(JSONObject json) throws Exception {
        // A missing or non-numeric code throws and ends parse.
        code = json.getInt("code");
        message = json.optString("message", null);
        JSONObject data = json.optJSONObject("config");
        // Without a config object, config keeps its earlier value, which is null on a new
        // response.
        if (data != null) {
            config = new PkgMgrConfig();
            config.readJson(data);
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PkgMgrConfig getConfig() {
        return config;
    }
}
