/*
 * Carries only the server's app version code, and exposes no setter for it.
 */
package com.rendador;

public class app_version_bean {

    private int server_app_version_code;

    public int getServer_app_version_code() {
        return server_app_version_code;
    }
}
