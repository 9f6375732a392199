/*
 * Holds one static SharedPreferences file named after the package. init must run before read or
 * write, or they hit a null field. write uses apply, so the change is saved in the background.
 */
package police.cops.skins.bibblos.custom;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static SharedPreferences mSharedPref;

    public static void init(Context context) {
        mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }

    public static void write(String key, boolean value) {
        mSharedPref.edit().putBoolean(key, value).apply();
    }
}
