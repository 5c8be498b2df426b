// Stand-in for the vanchu common library's ToastUtil, written from its callers in this project.
package com.vanchu.libs.common.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shows text as a short toast.
     */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
