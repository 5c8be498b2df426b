/*
 * Adapts the social library's UiCallback to the ShareCallback held by the owning QqShare, turning
 * error into failure, completion into success and cancel into cancel, always for SharePlatform.QQ.
 * The response JSON is ignored, and nothing is reported while owner.callback is null.
 */
package com.elrara.libs.share.sender;

import com.elrara.libs.share.platform.SharePlatform;
import com.vanchu.libs.social.UiCallback;

import org.json.JSONObject;

class QqShareCallback implements UiCallback {
    final QqShare owner;

    QqShareCallback(QqShare owner) {
        this.owner = owner;
    }

    @Override
    public void onError() {
        if (null != this.owner.callback) {
            this.owner.callback.onFailure(SharePlatform.QQ);
        }
    }

    @Override
    public void onComplete(JSONObject response) {
        if (null != this.owner.callback) {
            this.owner.callback.onSuccess(SharePlatform.QQ);
        }
    }

    @Override
    public void onCancel() {
        if (null != this.owner.callback) {
            this.owner.callback.onCancel(SharePlatform.QQ);
        }
    }
}
