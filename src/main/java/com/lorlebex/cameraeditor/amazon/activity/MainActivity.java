/*
 * Home screen: it opens settings, shows a native ad, and, once storage permission is granted,
 * opens an album picker whose chosen image becomes the editor's source. The picked file is decoded
 * on a worker thread into shared editor state, and the edit history is reset. The editor screen is
 * then started back on the UI thread before the picker activity gets its closing call. Views are
 * looked up through a lazily built cache from id to view. onPause stops the camera, releases the
 * camera view if the layout has one, and dismisses any rationale dialog that is still showing.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.adx.custom.utils.RateUtil;
import com.lorlebex.cameraeditor.amazon.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraGLSurfaceView;

import unnamed.AlbumPicker;
import unnamed.BitmapDecoder;
import unnamed.EditHistory;
import unnamed.EditorState;
import unnamed.NativeAdListener;
import unnamed.NativeAdManager;
import unnamed.PermissionDialogs;
import unnamed.ResultConsumer;

import upink.camera.com.adslib.nativead.NativeAdView;

public final class MainActivity extends BaseActivity {
    /**
     * Rationale dialog from the permission flow, kept so that onPause can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Created on the first lookup. It maps each requested view id to the result of findViewById.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RateUtil.show(this, 2);
        this.setContentView(R.layout.activity_main);
        this.findViewCached(R.id.mainsettingbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AppConfigsActivity.class);
                MainActivity.this.launchActivity(intent);
            }
        });
        this.findViewCached(R.id.mainaddbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Asks for write-storage permission. If granted, the album opens; if denied, a
                // toast appears; if a rationale is due, a dialog gets the token that lets the user
                // continue or cancel the request.
                Dexter.withActivity(MainActivity.this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(@Nullable PermissionDeniedResponse response) {
                        Toast.makeText(MainActivity.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionGranted(@Nullable PermissionGrantedResponse response) {
                        MainActivity.onStorageGranted(MainActivity.this);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(@Nullable PermissionRequest permission, @Nullable PermissionToken token) {
                        MainActivity.setAlertDialog(MainActivity.this, PermissionDialogs.showRationale(MainActivity.this, token));
                    }
                }).check();
            }
        });
        // The ad manager is initialised and its listener set before loadAd, so a loaded ad can
        // reach the container.
        NativeAdManager.getInstance().init(this);
        NativeAdManager.getInstance().setListener(new NativeAdListener() {
            @Override
            public void onAdFailed(@Nullable String error, @Nullable NativeAdView nativeAdView) {
            }

            @Override
            public void onAdLoaded(@Nullable NativeAdView nativeAdView) {
                ((FrameLayout) MainActivity.this.findViewCached(R.id.nativeadcontainer)).removeAllViews();
                ((FrameLayout) MainActivity.this.findViewCached(R.id.nativeadcontainer)).addView(nativeAdView);
            }

            @Override
            public void onAdClicked(@Nullable NativeAdView nativeAdView) {
            }
        });
        NativeAdManager.getInstance().loadAd(this);
    }

    private final void openAlbum() {
        Widget widget = Widget.a(this).a("Album").a(Color.BLACK).b(Color.BLACK).c(Color.BLACK).a(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.bgcolor)).b(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.bgcolor)).a(Widget.ButtonStyle.b(this).a(Color.BLACK, Color.BLACK).a()).a();
        // Single-choice picker with camera capture enabled, four columns and the filter hidden. A
        // cancel goes to the shared no-op consumer.
        AlbumPicker.with(this).choice().widget(widget).camera(true).columnCount(4).filterVisibility(false).onResult(new ResultConsumer<ArrayList<AlbumFile>, AlbumActivity>() {
            @Override
            public final void consume(@NotNull ArrayList<AlbumFile> albumFiles, @NotNull final AlbumActivity activity) {
                // An empty result does nothing. Otherwise only the first chosen file is used.
                if (albumFiles.size() > 0) {
                    AlbumFile albumFile = albumFiles.get(0);
                    final String path = albumFile.a();
                    // One limit is used for both width and height, as in the application's asset
                    // loader.
                    final int max = EditorState.getMaxImageSize(MainActivity.this);
                    // Decode the picked image off the main thread, then open the editor.
                    (new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            // The history is cleared and the edit record reset before the editor
                            // is launched, so the editor opens with the new bitmap and no earlier
                            // edit state.
                            EditHistory.getInstance().clear();
                            EditorState.sourceBitmap = BitmapDecoder.decodeFile(path, max, max);
                            EditorState.editRecord = null;
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    Intent intent = new Intent(MainActivity.this, ImageHandleActivity.class);
                                    MainActivity.this.launchActivity(intent);
                                    // g() is called on the picker activity only after the editor
                                    // launch has been requested.
                                    activity.g();
                                }
                            });
                        }
                    })).start();
                }

            }
        }).onCancel(NoOpStringConsumer.instance).start();
    }

    /**
     * Called by the permission listener once storage access is granted.
     */
    public static final void onStorageGranted(MainActivity activity) {
        activity.openAlbum();
    }

    public static final void setAlertDialog(MainActivity activity, @Nullable AlertDialog dialog) {
        activity.alertDialog = dialog;
    }

    /**
     * Example: the first call for mainaddbutton runs findViewById and stores the view; later calls
     * return the stored view. A null result is stored too, but it still reads as a miss, so a
     * missing id is searched for again on each call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraInstance.getInstance().stopCamera();
        // The camera view is optional in the layout. It is released and paused only when the
        // lookup finds it.
        if (this.findViewCached(R.id.cameraView) != null) {
            ((CameraGLSurfaceView) this.findViewCached(R.id.cameraView)).release(null);
            ((CameraGLSurfaceView) this.findViewCached(R.id.cameraView)).onPause();
        }

        // Dismissed on pause so that the dialog is not left attached to a screen the user has
        // left.
        if (this.alertDialog != null) {
            if (this.alertDialog.isShowing()) {
                this.alertDialog.dismiss();
            }
        }

    }
}
