package com.elrara.dsp.dtdsp;

/**
 * Resource ids of the ad views, one nested class per resource type.
 */
public final class R {

    /**
     * Colour resource ids; values must match the packaged resource table.
     */
    public static final class color {
        public static final int text1 = 0x7f070023;
        public static final int text2 = 0x7f070024;
        public static final int text3 = 0x7f070025;
    }

    /**
     * Dimension resource ids; values must match the packaged resource table.
     */
    public static final class dimen {
        public static final int small_icon_size = 0x7f080009;
        public static final int text_l = 0x7f08000e;
        public static final int text_m = 0x7f08000f;
    }

    /**
     * Drawable resource ids. Values must match the ids of the packaged resources, or lookups load
     * the wrong drawable or fail.
     */
    public static final class drawable {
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

    /**
     * View ids used with findViewById; each must exist in the layout searched, or the lookup
     * returns null.
     */
    public static final class id {
        public static final int dt_ad_base_vsb_content = 0x7f0b009f;
        public static final int dt_h5_index_head = 0x7f0b0039;
        public static final int dt_h5_progress_bar = 0x7f0b003e;
        public static final int dt_h5_title_btn_back = 0x7f0b003a;
        public static final int dt_h5_title_btn_refresh = 0x7f0b003b;
        public static final int dt_h5_title_txt = 0x7f0b003c;
        public static final int dt_h5_webview = 0x7f0b003d;
        public static final int dt_icon_desc_img_picture = 0x7f0b00a0;
        public static final int dt_icon_desc_title_txt = 0x7f0b00a1;
        public static final int dt_icon_desc_txt = 0x7f0b00a2;
        public static final int dt_message_view_action_btn = 0x7f0b00b0;
        public static final int dt_message_view_desc = 0x7f0b00b1;
        public static final int dt_message_view_img_picture = 0x7f0b00af;
    }

    /**
     * Layout resource ids; values must match the packaged resource table.
     */
    public static final class layout {
        public static final int activity_dt_h5 = 0x7f030004;
        public static final int layout_dt_ad_base = 0x7f030012;
        public static final int layout_dt_banner_view = 0x7f030013;
        public static final int layout_dt_icon_desc_ad_view = 0x7f030014;
        public static final int layout_dt_message_view = 0x7f030016;
    }
}
