/* Replaces the album library: its app-wide settings, built by itself. */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;

public final class AlbumSettings {
    public MediaLoader loader;

    public interface MediaLoader {
        void load(ImageView view, AlbumFile file);
    }

    public static AlbumSettings newBuilder(Context context) {
        return new AlbumSettings();
    }

    public AlbumSettings setMediaLoader(MediaLoader loader) {
        this.loader = loader;
        return this;
    }

    public AlbumSettings build() {
        return this;
    }
}
