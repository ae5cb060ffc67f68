/*
 * Each of the 32 public constants is computed by building an EncryptedString from a hex literal, a
 * byte and a short, then calling decrypt with the shared StringDecryptor. The values come from
 * method calls, so they are not compile-time constants. Other classes read them at run time, and
 * the first such read initializes this class, which decrypts all 32 in declaration order.
 */
package net.lorrivel;

// Encrypted string constants, decrypted when the class is loaded.
public class SettingStrings {
    /**
     * Every entry passes the same byte, the same short and the same decryptor; only the hex
     * literal differs. StringDecryptor.getInstance returns the cached instance after its first
     * success, so the cipher is built once for the whole class. If building it failed, getInstance
     * returns null and that null is what each EncryptedString receives.
     */
    public static final String settingValue01 = new EncryptedString("F661B99383C799F28EDDC84D5793A560356E1104E8FA5B02A9E822F345ACA63C", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    /**
     * An exception thrown by any decrypt call during static initialization surfaces as
     * ExceptionInInitializerError on first use, and later uses of the class then fail with
     * NoClassDefFoundError. One failing entry therefore makes every constant in this class
     * unreachable.
     */
    public static final String settingValue02 = new EncryptedString("F92DA2E50AE7171C4F739FC3B36D062D", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue03 = new EncryptedString("36D143C3BECFD5CE0FFE9BE8CC17916E", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue04 = new EncryptedString("5F575149CB3843BDC5B8F570910AFD4F", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue05 = new EncryptedString("D5E9535042E795C3B244A9E9F4F1091C", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue06 = new EncryptedString("5DFA8EF457680F411460D6B563132016", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue07 = new EncryptedString("D1F4C7296E0EFB291E8D2688D6617CA4", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue08 = new EncryptedString("B5DD9191F64907FE384F565A2149D7C2", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue09 = new EncryptedString("7BBAB13D07642F156A7D5AD4B504F06A", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue10 = new EncryptedString("FE2CA4DC47B758DE88F8919410ED3A5B", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue11 = new EncryptedString("850608D356D7BF352C6EA4DB6FFB1447", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue12 = new EncryptedString("0BC23599201CE4C78D1B2BE52FE3E8E2", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue13 = new EncryptedString("EA0E537945CB933DD740D75B57E602F4", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue14 = new EncryptedString("4F4D1C0ADFC352F43017CF8545A307F7", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue15 = new EncryptedString("A3EB2AF064CC758C7CB9A04B282A79AF", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue16 = new EncryptedString("CA87B241D04FDAB330571D2D928E10D0", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue17 = new EncryptedString("2BBB53348B1D42FBD232CC9B37DA1AFD", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue18 = new EncryptedString("D261DC96141182FF39E28AFCC2F07A95", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue19 = new EncryptedString("89DE6BF6EDBA542669039D1A2B21D490", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    /**
     * The literals vary in length between entries, so each must be kept exactly as written; the
     * same byte and short arguments are passed whatever the length.
     */
    public static final String settingValue20 = new EncryptedString("5526CA84A1322475C0F22D39A1896DC29D34D0E8F3CC99F7DF83994EB10A797F", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue21 = new EncryptedString("F9B429DD9286394062B3D8A79442D04B", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue22 = new EncryptedString("288560A2FFE13D980897B1DDCEE46B42", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue23 = new EncryptedString("315B4CEDBD9E2C07EA31F311F2A1B1CC76D51C613501BE27DD5DBF6ABB72B82D", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue24 = new EncryptedString("B6F5CDE564509AB94EB630E721A3F6B33E4A1F1292952B09E1A2BA439995AF7A", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue25 = new EncryptedString("DC4CFE45EE6620B16F87727112D0FA2204245D95B62EEC89CF45E18554D79980", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue26 = new EncryptedString("7783DE39527A8CC298760D76DFB21537", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue27 = new EncryptedString("D8D6CE59F9624F2C2118B9998ED4A22F", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue28 = new EncryptedString("CD48B9CEE249D72C509D2A50DF27881E5338FFB64A2EAA5F4AA70F5BB08A0BA3570E19E2D25AE41F49CA919E9BF2272D", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue29 = new EncryptedString("8F3BDB46721C7A5D9B0D63F96CB34D52", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue30 = new EncryptedString("B1A59E6C2C1D9D96A6C8585C86616865", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    public static final String settingValue31 = new EncryptedString("0C7EF9DC73D7021077CFFB33172A53C6", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
    /**
     * Static initializers run top to bottom, so a new constant built from another constant here
     * must be declared after it.
     */
    public static final String settingValue32 = new EncryptedString("E5C17C4901DF778E4BBB17D7F2B3E1F6", (byte) 0x0B, (short) 0, StringDecryptor.getInstance()).decrypt();
}
