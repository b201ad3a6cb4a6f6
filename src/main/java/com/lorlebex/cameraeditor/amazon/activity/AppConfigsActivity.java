/*
 * Settings screen whose controls all get their actions in onCreate: closing, showing the installed
 * version, sharing a store link, rating, and opening the privacy policy page in a viewer app. The
 * close button and the toolbar home item both go through exit() from BaseActivity, which finishes
 * the activity.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lorlebex.cameraeditor.amazon.R;
import com.yarolegovich.mp.MaterialRightIconPreference;
import com.yarolegovich.mp.MaterialStandardPreference;

import unnamed.AppInfo;
import unnamed.RateHelper;
import unnamed.ShareHelper;
import unnamed.ViewTints;

public class AppConfigsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_config);


        final ImageView closeButton = findViewById(R.id.closebutton);
        ViewTints.tint(this, closeButton, R.color.bgcolor_gray_depth);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        // If the package lookup fails, the stack trace is printed and the preference keeps the
        // title given by the layout.
        MaterialStandardPreference currentversion = findViewById(R.id.currentversion);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            currentversion.setTitle("Current version: " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        Button btnShareFriends = findViewById(R.id.tellfriends);
        btnShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The package name doubles as the store id. For example,
                    // "com.lorlebex.cameraeditor.amazon" makes the link end in
                    // id=com.lorlebex.cameraeditor.amazon.
                    String appId = getPackageName();
                    String preMsg = "Download " + AppInfo.getAppName(AppConfigsActivity.this) + " for free in Google play \uFF1A" + "https://play.google.com/store/apps/details?id=";
                    String lastMsg = preMsg + appId;
                    // Any failure while building or sending the share is caught and printed, so
                    // the tap does nothing instead of crashing the screen.
                    ShareHelper.shareText(AppConfigsActivity.this, lastMsg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });


        Button btnRate = findViewById(R.id.ratefivestarr);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateHelper.rate(AppConfigsActivity.this);
            }
        });

        MaterialRightIconPreference btnPrivacy = findViewById(R.id.privacy_policy);
        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://apps-policy.example/2019/04/privacy-policy.html";
                // ACTION_VIEW with a web URI lets the system choose which installed app shows the
                // page.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        // Only the home (up) item is handled here. Every other item goes to the superclass, and
        // its result is returned unchanged.
        switch (item.getItemId()) {
            case android.R.id.home:
                exit();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

}
