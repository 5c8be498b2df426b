/*
 * Hands out the list of share platforms, filling it with the defaults the first time it is asked
 * for while empty.
 */
package com.elrara.libs.share.platform;

import java.util.ArrayList;
import java.util.List;

public class SharePlatformProvider {

    private List<SharePlatform> platforms = new ArrayList<SharePlatform>();

    /**
     * Returns the live internal list, not a copy; defaults are added only while it is empty, so
     * clearing it brings them back on the next call.
     */
    public List<SharePlatform> getPlatforms() {
        if (platforms.size() > 0) {
            return platforms;
        }
        SharePlatform[] defaultSharePlatforms = SharePlatform.getDefaultSharePlatform();
        for (int i = 0; i < defaultSharePlatforms.length; ++i) {
            this.platforms.add(defaultSharePlatforms[i]);
        }

        return platforms;
    }
}
