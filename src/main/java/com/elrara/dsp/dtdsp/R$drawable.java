package com.elrara.dsp.dtdsp;

/**
 * Drawable resource ids. Values must match the ids of the packaged resources, or lookups load the
 * wrong drawable or fail.
 */
public final class R$drawable {
    public static final int dt_bg_round_deep_orange = 0x7f02001f;
    public static final int dt_bg_round_orange = 0x7f020020;
    public static final int dt_bg_round_red = 0x7f020021;
    public static final int dt_icon_spread = 0x7f020022;
    public static final int dt_message_btn_selector = 0x7f020023;
    public static final int dt_progress_bar_color = 0x7f020024;
    public static final int dt_stream_bg = 0x7f020025;
    public static final int dt_stream_bg_icon_circle = 0x7f020026;
    public static final int dt_stream_bg_normal = 0x7f020027;
    public static final int dt_stream_bg_pressed = 0x7f020028;
    public static final int dt_stream_bg_selector = 0x7f020029;
    public static final int dt_stream_clock = 0x7f02002a;
    public static final int dt_stream_icon_default_cricle = 0x7f02002b;
    public static final int dt_stream_icon_star = 0x7f02002c;
}
