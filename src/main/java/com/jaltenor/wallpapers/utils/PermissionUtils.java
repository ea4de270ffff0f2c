/*
 * Storage-permission helpers: two checks that report whether read or write access to external
 * storage is granted right now, and a dialog that ends the calling activity once the user
 * acknowledges the missing access.
 */
package com.jaltenor.wallpapers.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean readStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean writeStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells the user that the app needs storage access, then closes the activity.
     */
    public static void alertAndFinish(Activity activity) {
        // Not cancelable, so back or an outside touch can't dismiss it; OK is the only way out,
        // and it always finishes the activity.
        new AlertDialog.Builder(activity)
                .setMessage("This app needs access to your storage to save wallpapers.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> activity.finish())
                .show();
    }
}
