/*
 * Fills each album thumbnail by decoding the file at file.a() through BitmapDecoder, limited to
 * the width and height its layout params request.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;

/** Loads the album's thumbnails, decoded no larger than the view's layout params. */
public final class AlbumImageLoader implements AlbumSettings.MediaLoader {
    @Override
    public void load(ImageView view, AlbumFile file) {
        ViewGroup.LayoutParams size = view.getLayoutParams();
        view.setImageBitmap(BitmapDecoder.decodeFile(file.a(), size.width, size.height));
    }
}
