/*
 * By default the recommend text is hidden and its link is empty until settings arrive.
 */
package com.elrara.apps.carcalc.config;

/**
 * The loan page's recommend text: shown only when show is true, and a tap opens url.
 */
public class CalcSettings {
    public boolean show = false;
    public String url = "";
}
