/*
 * Tests the condition classes that gate behaviour. Each is built from a rule string and answers
 * isMet against installed package versions, the installer name, a device bucket taken from the
 * hashed Android ID, or random draws kept in preferences. Rules are joined with "|", and a
 * condition is met when any one of its rules matches. Constructors check the rule syntax and throw
 * on malformed input, while stateful conditions keep their state in preferences until commit.
 */
package net.lorrivel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.zero.flash6.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConditionsTest extends AppTestBase {

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = app().getSharedPreferences("conditions", Context.MODE_PRIVATE);
    }

    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * The package name and the rules are joined with "|", so the first segment is the package and
     * the segments after it are the rules.
     */
    private boolean version(int versionCode, String rules) {
        install("com.other", versionCode);
        return new VersionCodeCondition(app(), "com.other|" + rules).isMet();
    }

    @Test
    public void intRules() {
        // Rules are OR'ed: 4 fails both "!in 3 4 5" and "gt 10", 6 passes the first rule and 11
        // the second.
        assertFalse(version(4, "!in 3 4 5|gt 10"));
        assertTrue(version(6, "!in 3 4 5|gt 10"));
        assertTrue(version(11, "in 3 4 5|gt 10"));
        assertTrue(version(5, "bt 5 10"));
        // bt includes its lower bound and excludes its upper bound, so 5 passes and 10 fails; EQ
        // shows that operators ignore case.
        assertFalse("bt is half-open", version(10, "bt 5 10"));
        assertTrue(version(7, "EQ 7"));
        assertTrue(version(6, "lt 7"));
        // For a package that is not installed, even a negated rule is not met.
        assertFalse("an unreadable package meets no rule", new VersionCodeCondition(app(), "com.absent|!eq 1").isMet());
    }

    @Test
    public void malformedRulesAreRejected() {
        // An unknown operator, an operand that is no number, an empty rule list and a missing "|"
        // all make the constructor throw.
        for (String params : new String[] {"com.other|xx 1", "com.other|eq a", "com.other|", "no bar"}) {
            try {
                new VersionCodeCondition(app(), params);
                fail(params);
            } catch (RuntimeException expected) {
            }
        }
    }

    @Test
    public void stringRules() {
        app().getPackageManager().setInstallerPackageName("com.zero.flash6", "com.android.vending");
        // The installer name is matched by "in" regardless of case, so COM.ANDROID.VENDING matches
        // com.android.vending.
        assertTrue(new PrimaryStringCondition(app(), "in com.store COM.ANDROID.VENDING").isMet());
        assertFalse(new PrimaryStringCondition(app(), "!eq com.android.vending").isMet());
        assertTrue(new AlternateStringCondition(app(), "eq com.zero.flash6").isMet());
        assertFalse(new AlternateStringCondition(app(), "eq com.other|in a b").isMet());
        app().getPackageManager().setInstallerPackageName("com.zero.flash6", null);
        // With no installer, "!in" is met but "!eq" is not: a null value is in no list, yet it
        // does not count as unequal either.
        assertTrue("no installer is in no list", new PrimaryStringCondition(app(), "!in com.android.vending").isMet());
        assertFalse("and equals nothing", new PrimaryStringCondition(app(), "!eq com.android.vending").isMet());
    }

    @Test
    public void packageLists() {
        install("com.b", 1);
        // The list is split on commas with spaces trimmed, so " , " names no package and Any is
        // not met, while None with null is met.
        assertTrue(new AnyPackageCondition(app(), "com.a, com.b").isMet());
        assertFalse(new NonePackageCondition(app(), "com.a, com.b").isMet());
        assertFalse(new AnyPackageCondition(app(), " , ").isMet());
        assertTrue(new NonePackageCondition(app(), null).isMet());
        assertFalse(new NeverCondition().isMet());
    }

    @Test
    public void deviceRangeUsesTheHashedAndroidIdBucket() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        clear(DeviceInfo.class, "instance");
        // md5("0123456789abcdef") starts 4032: bucket 16434, 25.08% of 65536.
        assertEquals(0x4032, DeviceRangeCondition.deviceBucket());
        // Ranges are half-open "from,to" pairs over 0 to 65536, joined by "|". "%n" scales by
        // 65536, so %25 is 16384 and %26 about 17039, which covers 16434. A lone value with no
        // comma and a blank string are not met.
        assertTrue(new DeviceRangeCondition(app(), "16434,16435").isMet());
        assertFalse(new DeviceRangeCondition(app(), "0,16434|16435,65536").isMet());
        assertTrue(new DeviceRangeCondition(app(), "%10,%20|%25,%26").isMet());
        assertFalse(new DeviceRangeCondition(app(), "%25").isMet());
        assertFalse(new DeviceRangeCondition(app(), " ").isMet());
    }

    @Test
    public void randomPercentBounds() {
        for (int i = 0; i < 50; i++) {
            // %100 and 65536 are always met, %0 and an empty string never; 50 rounds check that
            // the bounds hold on every draw.
            assertTrue(new RandomPercentCondition(app(), "%100").isMet());
            assertTrue(new RandomPercentCondition(app(), "65536").isMet());
            assertFalse(new RandomPercentCondition(app(), "%0").isMet());
            assertFalse(new RandomPercentCondition(app(), "").isMet());
        }
    }

    @Test
    public void statefulDrawIsKeptUntilCommit() {
        // Seeds an uncommitted draw of 40000. Until it is committed, every new condition with key
        // "k" reuses that draw, and 40000 lies past %50, which is 32768.
        preferences.edit().putInt("k_random_stateful_last_random", 40000)
                .putBoolean("k_random_stateful_last_committed", false).commit();
        for (int i = 0; i < 20; i++) {
            assertFalse("40000 is past %50 every time", new StatefulRandomCondition(app(), preferences, "k", "%50").isMet());
        }
        StatefulRandomCondition condition = new StatefulRandomCondition(app(), preferences, "k", "%50");
        // commit marks the draw as committed. The next isMet then draws again, stores the new
        // value as uncommitted and is met when that value is below 32768.
        condition.commit();
        assertTrue(preferences.getBoolean("k_random_stateful_last_committed", false));
        boolean drawn = condition.isMet();
        int kept = preferences.getInt("k_random_stateful_last_random", -1);
        assertEquals(kept < 32768, drawn);
        assertFalse(preferences.getBoolean("k_random_stateful_last_committed", true));
        assertEquals(drawn, new StatefulRandomCondition(app(), preferences, "k", "%50").isMet());
    }

    @Test
    public void minIntervalCountsFromCommit() throws Exception {
        // The interval is 30 ms. commit stores the time under "sync", so a new condition over the
        // same preferences is not met until 30 ms have passed; the extra true argument makes a
        // first use start the interval when the condition is built.
        MinIntervalCondition condition = new MinIntervalCondition(preferences, "sync", 30);
        assertTrue(condition.isMet());
        condition.commit();
        assertFalse("kept in the preferences", new MinIntervalCondition(preferences, "sync", 30).isMet());
        Thread.sleep(40);
        assertTrue(condition.isMet());
        assertFalse("first starts the interval now", new MinIntervalCondition(preferences, "new", 1000, true).isMet());
    }
}
