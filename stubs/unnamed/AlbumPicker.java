/* Replaces the album library: its entry point; AlbumActivity reads `current`. */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;

public final class AlbumPicker {
    public static AlbumSettings settings;
    public static AlbumPicker current;
    private final Activity activity;
    public Widget widget;
    public boolean camera, filterVisibility;
    public int columnCount;
    public ResultConsumer<ArrayList<AlbumFile>, AlbumActivity> onResult;
    public ValueConsumer<String> onCancel;

    private AlbumPicker(Activity activity) {
        this.activity = activity;
    }

    public static void initialize(AlbumSettings albumSettings) {
        settings = albumSettings;
    }

    public static AlbumPicker with(Activity activity) {
        return new AlbumPicker(activity);
    }

    public AlbumPicker choice() {
        return this;
    }

    public AlbumPicker widget(Widget widget) {
        this.widget = widget;
        return this;
    }

    /**
     * Only stored: the picker here never reads it, while the album library's camera(true) adds a
     * camera button to its grid.
     */
    public AlbumPicker camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public AlbumPicker columnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public AlbumPicker filterVisibility(boolean filterVisibility) {
        this.filterVisibility = filterVisibility;
        return this;
    }

    public AlbumPicker onResult(ResultConsumer<ArrayList<AlbumFile>, AlbumActivity> onResult) {
        this.onResult = onResult;
        return this;
    }

    public AlbumPicker onCancel(ValueConsumer<String> onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    public void start() {
        current = this;
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }
}
