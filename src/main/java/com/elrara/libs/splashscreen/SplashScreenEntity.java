/*
 * Holds one splash advert: button label, button link, image URL and expiry time in seconds, as
 * sent in endTimestamp.
 */
package com.elrara.libs.splashscreen;

import java.io.Serializable;

public class SplashScreenEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String btnDesc;
    private String btnLink;
    private String imgUrl;
    /**
     * Stored as received; 0 counts as already expired.
     */
    private long expirationTime;

    public SplashScreenEntity(String btnDesc, String btnLink, String imgUrl, long endTimestamp) {
        this.btnDesc = btnDesc;
        this.btnLink = btnLink;
        this.imgUrl = imgUrl;
        this.expirationTime = endTimestamp;
    }

    public String getBtnDesc() {
        return this.btnDesc;
    }

    public String getBtnLink() {
        return this.btnLink;
    }

    public long getExpirationTime() {
        return this.expirationTime;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }
}
