// Stand-in for the Firebase app start (not served here): logs the start.
package net.lorrivel;

import android.content.Context;
import android.util.Log;

public class FirebaseInitializer {

    public static void initializeApp(Context context) {
        Log.i("FirebaseApp", "initializeApp " + context.getPackageName());
    }
}
