/*
 * Static settings read across the libraries; server picks between a system property and a built-in
 * address.
 */
package com.elrara.libs.config;

/**
 * Environment and server address of the libraries.
 */
public class AppConfig {

    /**
     * 0 is production; any other value shows the test-environment label on the splash.
     */
    public static int environment = 0;

    /**
     * Returns the system property "carcalc.server" when it is set and non-empty, else the given
     * production address. Every server address goes through this.
     */
    public static String server(String production) {
        String server = System.getProperty("carcalc.server");
        if (server != null && server.length() > 0) {
            return server;
        }
        return production;
    }

    /**
     * Evaluated once when the class loads, so the property must be set before AppConfig is first
     * used; later changes to it don't reach this field.
     */
    public static String baseUrl = server("http://api.elrara.example");
}
