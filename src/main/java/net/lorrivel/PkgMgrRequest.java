package net.lorrivel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The query of a pkg-mgr sync: this app's package and version.
 */
public class PkgMgrRequest {

    private String packageName;
    private int versionCode;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void toJson(JSONObject json) throws JSONException {
        json.put("packageName", packageName);
        json.put("versionCode", versionCode);
    }
}
