/*
 * Application subclass that connects the native image-filter library to the app's assets and sets
 * up the album picker when the process starts. The callback object lets native code ask Java for
 * bitmaps and text. Images are decoded from assets through whichever activity is current and
 * capped at the editor's size limit. Text assets are read whole into a string. attachBaseContext
 * installs MultiDex before onCreate runs, and onCreate then registers the callback and initialises
 * the picker with its media loader.
 */
package com.lorlebex.cameraeditor.amazon;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.lorlebex.cameraeditor.amazon.activity.BaseActivity;

import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.AlbumImageLoader;
import unnamed.AlbumPicker;
import unnamed.AlbumSettings;
import unnamed.BitmapDecoder;
import unnamed.EditorState;

import upink.camera.com.commonlib.BaseApplication;

public class PolarApplication extends BaseApplication {

    /**
     * Handed to native code in onCreate. A failure in either loader is swallowed, so native code
     * gets null or an empty string instead of an exception.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            Bitmap bmp = null;
            try {
                // Relies on BaseActivity.currentActivity, which each screen sets in its onCreate.
                // The same limit is passed for width and height, so the image is bounded in both
                // directions.
                int maxSize = EditorState.getMaxImageSize(BaseActivity.currentActivity);
                bmp = BitmapDecoder.decodeAsset(BaseActivity.currentActivity, name, maxSize, maxSize);

            } catch (Throwable e) {
            }
            return bmp;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
        }

        @Override
        public String loadText(String path) {
            // Stays empty if the asset cannot be opened or read.
            String result = "";
            try {
                InputStream is = getAssets().open(path);
                int size = is.available();

                // Read the entire asset into a local byte buffer.
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                // Convert the buffer into a string.
                result = new String(buffer);
            } catch (Throwable e) {
            }

            return result;
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes in secondary dex files can be loaded from then on.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Registered in Application.onCreate, which runs before any activity, so the callback is
        // in place before a screen can use the filters.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        AlbumPicker.initialize(AlbumSettings.newBuilder(this)
                .setMediaLoader(new AlbumImageLoader())
                .build());
    }
}
