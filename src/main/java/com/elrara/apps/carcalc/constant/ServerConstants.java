/*
 * Base address of the calculator's server. The default is passed through AppConfig.server from the
 * shared config library before use.
 */
package com.elrara.apps.carcalc.constant;

import com.elrara.libs.config.AppConfig;

/**
 * The calculator's server: settings, help and share pages.
 */
public class ServerConstants {
    public static final String BASE_URL = AppConfig.server("http://carcalc.elrara.example");
}
