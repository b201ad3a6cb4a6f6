/* Replaces the album library: a picker of the images in the shared Pictures and DCIM folders. */
package com.yanzhenjie.album.app.album;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlbumPicker;

public final class AlbumActivity extends Activity {
    private final AlbumPicker request = AlbumPicker.current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(request.widget.title);
        List<AlbumFile> files = new ArrayList<>();
        // Walks the two public folders on disk, whereas the album library queries the media store,
        // so images stored elsewhere are not listed.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        final int size = getResources().getDisplayMetrics().widthPixels / request.columnCount;
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(request.columnCount);
        grid.setAdapter(new ArrayAdapter<AlbumFile>(this, 0, files) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView thumb = view != null ? (ImageView) view : new ImageView(getContext());
                thumb.setLayoutParams(new AbsListView.LayoutParams(size, size));
                AlbumPicker.settings.loader.load(thumb, getItem(position));
                return thumb;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                request.onResult.consume(new ArrayList<>(Arrays.asList((AlbumFile) parent.getItemAtPosition(position))), AlbumActivity.this);
            }
        });
        setContentView(grid);
    }

    /** Adds the images under dir, folders walked in name order. */
    private static void collect(File dir, List<AlbumFile> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (child.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                out.add(new AlbumFile(child.getPath()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        request.onCancel.consume("User canceled.");
        finish();
    }

    /** Closes the picker once the caller is done with the result. */
    public void g() {
        finish();
    }
}
