/*
 * Holds one lazily created shared instance whose base URL depends on Constants.DEBUG. Both getters
 * read the current base, so a setWEB_BASE_URL call changes what they return afterwards.
 */
package com.lanrotra.upb.config;

import com.lanrotra.upb.Constants;

public class WEBConfig {
    private String WEB_BASE_URL = Constants.DEBUG?"http://qa-web.example":"https://web.example";

    private static WEBConfig current;

    /**
     * Creates the instance on the first call and returns that same instance to every later caller.
     */
    public static synchronized WEBConfig instance() {
        if (current == null) {
            synchronized (WEBConfig.class) {
                if (current == null) {
                    current = new WEBConfig();
                }
            }
        }
        return  current;
    }

    private WEBConfig() {
    }

    public String getWEB_BASE_URL_formarket() {
        // The market address is the base with "/market" appended.
        return WEB_BASE_URL + "/market";
    }

    public String getWEB_BASE_URL_forProcy() {
        return WEB_BASE_URL;
    }

    public void setWEB_BASE_URL(String WEB_BASE_URL) {
        this.WEB_BASE_URL = WEB_BASE_URL;
    }
}
