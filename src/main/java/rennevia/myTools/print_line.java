/*
 * Sends the given message to Android's debug log under the given tag.
 */
package rennevia.myTools;

import android.util.Log;

//打印一行日志
public class print_line {

    public static void printJson(String tag, String msg) {
        Log.d(tag, msg);
    }
}
