/*
 * Describes each share target by a display name and a drawable resource id for its button.
 * Constants that override getPlatformResId supply their own selector drawable.
 * getDefaultSharePlatform gives the three-entry list that SharePlatformProvider falls back to.
 */
package com.elrara.libs.share.platform;

import com.elrara.libs.R;

public enum SharePlatform {
    
    GENERIC("generic"),
    
    SINA("新浪") {
        @Override
        public int getPlatformResId() {
            return R.drawable.bg_wx_friend_selector;
        }
    },

    WEIXIN("微信好友") {
        @Override
        public int getPlatformResId() {
            return R.drawable.bg_wx_friend_selector;
        }
    },
    
    CIRCLE("朋友圈") {
        @Override
        public int getPlatformResId() {
            return R.drawable.bg_wx_friendster_selector;
        }
    },

    QQ("QQ好友") {
        @Override
        public int getPlatformResId() {
            return R.drawable.bg_qq_selector;
        }
    };
    
    private String platformName;
    
    private SharePlatform(String platformName) {
        this.platformName = platformName;
    }
    
    public String getPlatformName() {
        return this.platformName;
    }
    
    /**
     * 0 means no drawable; GENERIC is the only constant that keeps it.
     */
    public int getPlatformResId() {
        return 0;
    }

    /**
     * Builds a new array on each call, so a caller changing it affects no one else.
     */
    public static SharePlatform[] getDefaultSharePlatform() {
        return new SharePlatform[] {CIRCLE, WEIXIN, QQ};
    }

}
