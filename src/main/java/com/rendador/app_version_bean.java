package com.rendador;

public class app_version_bean {

    private int server_app_version_code;
    private String server_app_version_name;
    private String downurl;
    private String updateLog;
    private String must_update_versioncodes;

    public int getServer_app_version_code() {
        return server_app_version_code;
    }

    public void setServer_app_version_code(int server_app_version_code) {
        this.server_app_version_code = server_app_version_code;
    }

    public String getServer_app_version_name() {
        return server_app_version_name;
    }

    public void setServer_app_version_name(String server_app_version_name) {
        this.server_app_version_name = server_app_version_name;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getMust_update_versioncodes() {
        return must_update_versioncodes;
    }

    public void setMust_update_versioncodes(String must_update_versioncodes) {
        this.must_update_versioncodes = must_update_versioncodes;
    }
}
