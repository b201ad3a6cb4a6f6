/*
 * Shows the photo from EditorState on a GL image view and lets the adjustment panel edit it
 * through the FilterDelegate methods this activity implements. onCreate has to run before the
 * panel calls back, because it makes sure EditorState.editRecord exists and links the panel to
 * this delegate. After that, the panel reads the record's current FilterGroup and applies values
 * to the one image view. It reports each change to onFilterChanged, which updates the tip and
 * stores a snapshot in EditHistory whenever the tip is hidden.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlebex.cameraeditor.amazon.R;
import com.lorlebex.cameraeditor.amazon.model.ImagePresetFilterModel;
import com.lorlebex.cameraeditor.amazon.view.adjustcontainer.AdjustNormalFilterContainerView;

import org.wysaid.view.ImageGLSurfaceView;

import unnamed.EditHistory;
import unnamed.EditorState;
import unnamed.FilterDelegate;
import unnamed.FilterGroup;
import unnamed.FilterType;

/**
 * The editor; each adjustment button's tag names its FilterType.
 */
public class ImageHandleActivity extends BaseActivity implements FilterDelegate {
    private ImageGLSurfaceView imageView;
    private TextView tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_handle);
        // A record left by an earlier edit is kept. Only when none exists does a fresh group at
        // base values start, with a null image path.
        if (EditorState.editRecord == null) {
            EditorState.editRecord = ImagePresetFilterModel.createNew(new FilterGroup(), null);
        }
        imageView = findViewById(R.id.imageGLView);
        imageView.setImageBitmap(EditorState.sourceBitmap);
        tipView = findViewById(R.id.tipTextView);
        final AdjustNormalFilterContainerView adjustView = findViewById(R.id.adjustView);
        adjustView.setFilterDelegate(this);
        ViewGroup buttons = findViewById(R.id.adjustButtons);
        // valueOf needs each button's tag to be exactly a FilterType name such as "CONTRAST". Any
        // other string throws IllegalArgumentException when that button is tapped.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).setOnClickListener(
                    v -> adjustView.setCurrentFilterInfo(FilterType.valueOf((String) v.getTag())));
        }
    }

    @Override
    public FilterGroup getFilterGroup() {
        return EditorState.editRecord.curGroupFilter;
    }

    @Override
    public ImageGLSurfaceView getPrimaryGroup() {
        return imageView;
    }

    @Override
    public ImageGLSurfaceView getSecondaryGroup() {
        return null;
    }

    /**
     * A hidden tip means a drag ended: the edit is recorded in EditHistory.
     */
    @Override
    public void onFilterChanged(String message, boolean seekBarVisible) {
        tipView.setText(message);
        tipView.setVisibility(seekBarVisible ? View.VISIBLE : View.GONE);
        // The snapshot is built from the live group, and EditorTest checks that it is a separate
        // object holding the value at release, so later drags leave recorded entries unchanged.
        if (!seekBarVisible) {
            EditHistory.getInstance().add(ImagePresetFilterModel.createNew(getFilterGroup(), EditorState.editRecord.imagePath));
        }
    }
}
