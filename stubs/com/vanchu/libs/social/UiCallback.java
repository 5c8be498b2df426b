// Stand-in for the vanchu social library's UiCallback, written from its callers in this project.
package com.vanchu.libs.social;

import org.json.JSONObject;

/**
 * The result of handing something to a social app.
 */
public interface UiCallback {

    void onError();

    void onComplete(JSONObject response);

    void onCancel();
}
