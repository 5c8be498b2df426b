package com.elrara.dsp.dtdsp;

/**
 * Colour resource ids; values must match the packaged resource table.
 */
public final class R$color {
    public static final int text1 = 0x7f070023;
    public static final int text2 = 0x7f070024;
    public static final int text3 = 0x7f070025;
}
