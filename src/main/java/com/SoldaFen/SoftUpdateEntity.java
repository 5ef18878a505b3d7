/*
 * Holds the server's answer to an app update check: the version code and name, download link,
 * change notes and mandatory-update codes, all read from one JSON string.
 */
package com.SoldaFen;

import org.json.JSONException;
import org.json.JSONObject;

import zalreno.HttpMethods;

public class SoftUpdateEntity {

    //***更新检查软件包
    public static String json_string_for_app_update = HttpMethods.BASE_URL + "/apk/android_code.php";

    public int server_app_version_code = 0;
    public String server_app_version_name = "0";
    public String downurl = "";
    public String updateLog = "APP更新";                          //更新说明
    public String must_update_versioncodes = "";

    /**
     * Each key is required: a missing key, or a version code that can't be read as an int, throws
     * JSONException, so the field defaults never survive a successful parse.
     */
    public SoftUpdateEntity(String string) throws JSONException {
        JSONObject json=new JSONObject(string);
        this.server_app_version_code = json.getInt("server_app_version_code");
        this.server_app_version_name = json.getString("server_app_version_name");
        this.downurl = json.getString("downurl");
        this.updateLog = json.getString("updateLog");
        this.must_update_versioncodes = json.getString("must_update_versioncodes");
    }
}
