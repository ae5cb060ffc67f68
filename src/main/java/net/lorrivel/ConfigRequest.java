/*
 * Collects a config sync query through independent setters, which can be called in any order.
 * toJson then writes one key per field, under the field's own name, into a JSON object the caller
 * supplies.
 */
package net.lorrivel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The query of a config sync: this app, its device and the SDK's version.
 */
public class ConfigRequest {

    private String appId;
    private String packageName;
    /**
     * The int fields default to 0, so an unset one is still sent as 0, unlike an unset string.
     */
    private int versionCode;
    private String operator;
    private String language;
    private String country;
    private int osVersion;
    private int sdkVersionCode;
    private String sdkVersionName;
    private String extra;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Null values are left out.
     */
    public void toJson(JSONObject json) throws JSONException {
        // Writes into the given object, so the caller can add other keys. A key of the same name
        // that is already there is replaced.
        json.put("appId", appId);
        json.put("packageName", packageName);
        json.put("versionCode", versionCode);
        json.put("operator", operator);
        json.put("language", language);
        json.put("country", country);
        json.put("osVersion", osVersion);
        json.put("sdkVersionCode", sdkVersionCode);
        json.put("sdkVersionName", sdkVersionName);
        json.put("extra", extra);
        json.put("appKey", appKey);
    }
}
