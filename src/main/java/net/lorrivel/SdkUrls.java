package net.lorrivel;

/**
 * The servers the SDK talks to, set by system property; they default to this machine.
 */
public class SdkUrls {

    public static String PKG_MGR_URL = System.getProperty("adsdk.pkgmgr.url", "http://127.0.0.1:8089/pkgmgr");
}
