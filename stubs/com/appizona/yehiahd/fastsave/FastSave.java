// Stand-in for the FastSave library (com.appizona.yehiahd.fastsave); not that library, only what this app calls.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class FastSave {
    private static final String PREFS_NAME = "FastSave";
    private static FastSave instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private FastSave(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        instance = new FastSave((app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public static synchronized FastSave getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FastSave.init(Context) must be called first");
        }
        return instance;
    }

    public void saveObject(String key, Object value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public <T> T getObject(String key, Class<T> classOfT) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, classOfT);
    }
}
