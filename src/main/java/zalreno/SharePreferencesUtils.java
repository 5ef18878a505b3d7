/*
 * Reads and writes string values in one private SharedPreferences file, looked up from the given
 * Context on every call. Writes use apply(), so they are not waited for on disk.
 */
package zalreno;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtils {

    private static final String FILE_NAME = "cc_robotcc_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
