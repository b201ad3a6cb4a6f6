package unnamed;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * Dialogs that explain a permission request.
 */
public final class PermissionDialogs {
    private PermissionDialogs() {
    }

    public static AlertDialog showRationale(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Storage access")
                .setMessage("Storage access is needed to open your photos and save your edits.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
