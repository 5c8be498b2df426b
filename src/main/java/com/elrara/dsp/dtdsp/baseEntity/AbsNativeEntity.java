/*
 * Immutable holder for a native ad's display fields. They are set once in the constructor and
 * afterwards only read through the getters; click and exposure handling come from AbsAdEntity.
 */
package com.elrara.dsp.dtdsp.baseEntity;

/**
 * Native ad: icon, title, description, picture and the text of its action button.
 */
public class AbsNativeEntity extends AbsAdEntity {

    private final String icon;
    private final String title;
    private final String desc;
    private final String pic;
    private final String btnText;

    /**
     * The argument order is title, desc, icon, pic, btnText, link, exposureUrl, which differs from
     * the field order. DtNativeSource passes the values in this argument order.
     */
    public AbsNativeEntity(String title, String desc, String icon, String pic, String btnText, String link, String exposureUrl) {
        super(link, exposureUrl);
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.pic = pic;
        this.btnText = btnText;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getBtnText() {
        return btnText;
    }
}
