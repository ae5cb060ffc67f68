/*
 * Robolectric shadow of AdUtils whose two library checks each return false, so loading code takes
 * its no-library path.
 */
package net.lorrivel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A device without the Facebook and Presage libraries. */
@Implements(AdUtils.class)
public class NoAdLibraries {

    @Implementation
    protected static boolean isFacebookLibraryPresent() {
        return false;
    }

    @Implementation
    protected static boolean isLibraryAvailable() {
        return false;
    }
}
