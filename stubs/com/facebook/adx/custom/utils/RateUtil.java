/*
 * Stand-in for the ad library's rate prompt (com.facebook.adx.custom): counts its calls and asks
 * for a rating once, on the given call.
 */
package com.facebook.adx.custom.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

public final class RateUtil {
    private RateUtil() {
    }

    public static void show(final Activity activity, int onCall) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int calls = prefs.getInt("rate_calls", 0) + 1;
        prefs.edit().putInt("rate_calls", calls).apply();
        if (calls != onCall) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
