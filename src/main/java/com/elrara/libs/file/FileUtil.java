/*
 * Turns bundled assets or any stream into UTF-8 strings; readFile opens the asset and hands the
 * stream to readText, which reads it and closes it.
 */
package com.elrara.libs.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files bundled with the app.
 */
public class FileUtil {

    /**
     * Returns the asset as UTF-8 text, or "" when it can't be read.
     */
    public static String readFile(Context context, String assetName) {
        try {
            return readText(context.getAssets().open(assetName));
        } catch (IOException e) {
            e.printStackTrace();
            // Missing and unreadable assets both give the empty string, so callers can't tell them
            // apart from an empty file.
            return "";
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding all bytes at once keeps a multi-byte character intact when it spans two
            // 4096-byte reads.
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            // Closes the stream even when a read fails; the IOException still reaches the caller.
            in.close();
        }
    }
}
