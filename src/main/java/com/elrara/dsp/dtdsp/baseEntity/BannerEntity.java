/*
 * Immutable banner ad that adds only a picture address to the link and exposure address kept by
 * AbsAdEntity.
 */
package com.elrara.dsp.dtdsp.baseEntity;

/**
 * Banner ad: one picture.
 */
public class BannerEntity extends AbsAdEntity {

    private final String pic;

    public BannerEntity(String pic, String link, String exposureUrl) {
        super(link, exposureUrl);
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }
}
