/*
 * Builds and shows, in one call, the storage rationale dialog tied to a Dexter PermissionToken, so
 * the pending request is either continued or cancelled when the user acts on the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.karumi.dexter.PermissionToken;

/**
 * Dialogs that explain a permission request.
 */
public final class PermissionDialogs {
    private PermissionDialogs() {
    }

    /**
     * OK goes on to the system request; any other close cancels it, so the next request can start.
     */
    public static AlertDialog showRationale(Activity activity, final PermissionToken token) {
        return new AlertDialog.Builder(activity)
                .setTitle("Storage access")
                .setMessage("Storage access is needed to open your photos and save your edits.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        token.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // AlertDialog buttons also dismiss the dialog, so this runs after OK too,
                        // following continuePermissionRequest. HomeTest shows that a dialog closed
                        // by pausing the activity takes this path and that the next tap asks
                        // again.
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }
}
