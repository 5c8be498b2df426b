/*
 * Turns an update-check result into a dialog on MainActivity. onNewVersion stores the download
 * address in a field and shows the dialog with this object as the positive-button listener.
 * onClick then opens the address saved by the most recent call.
 */
package com.elrara.apps.carcalc.calculate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elrara.libs.update.UpdateCallback;

/**
 * Offers a newer version in a dialog; "下载" opens its download link.
 */
class UpdateCheckCallback implements UpdateCallback, DialogInterface.OnClickListener {

	final MainActivity activity;
	/**
	 * Set by onNewVersion before the dialog appears, and null until then.
	 */
	private String url;

	UpdateCheckCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNewVersion(String versionName, String desc, String url) {
		// A finishing activity cannot host the dialog, so the offer is dropped.
		if (activity.isFinishing()) {
			return;
		}
		this.url = url;
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本 " + versionName)
				.setMessage(desc)
				.setPositiveButton("下载", this)
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * The positive button: opens the download link.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
