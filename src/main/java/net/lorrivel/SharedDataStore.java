/*
 * Lazily created singleton that forwards read and save calls to DataStore, using the application
 * context taken from the first non-null context passed to getInstance.
 */
package net.lorrivel;

import android.content.Context;

import org.json.JSONObject;

/**
 * Shared data store.
 */
public class SharedDataStore implements DataRepository {

    private static Context appContext = null;

    /**
     * The holder class defers creation to the first getInstance call, and class initialization
     * guarantees the instance is built only once, even across threads.
     */
    private static class Holder {
        private static final SharedDataStore INSTANCE = new SharedDataStore();
    }

    private SharedDataStore() {
    }

    public static SharedDataStore getInstance(Context context) {
        // Once a context is kept, later ones are ignored; if every call passes null, appContext
        // stays null and is handed to DataStore as is.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return Holder.INSTANCE;
    }

    @Override
    public JSONObject read(long adid) {
        return DataStore.getInstance(appContext).read(adid);
    }

    @Override
    public void save(Object obj) {
        DataStore.getInstance(appContext).save(obj);
    }

    @Override
    public void save(Object obj, int retryTime) {
        DataStore.getInstance(appContext).save(obj, retryTime);
    }
}
