package com.elrara.dsp.dtdsp;

/**
 * Dimension resource ids; values must match the packaged resource table.
 */
public final class R$dimen {
    public static final int small_icon_size = 0x7f080009;
    public static final int text_l = 0x7f08000e;
    public static final int text_m = 0x7f08000f;
}
