/*
 * Drives the real album picker from the home screen under Robolectric. It writes blank photos to
 * the public Pictures directory, grants storage through StartAppTest, builds the album from the
 * intent home started, taps an item and polls until home starts the editor. openEditor chains
 * these steps for EditorTest, so a change in how home opens the album or the editor breaks both
 * classes. The tests check that the picker finishes, and that a pick decodes the photo within
 * screen bounds with its shape kept and resets the edit state.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.lorlebex.cameraeditor.amazon.model.ImagePresetFilterModel;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.EditHistory;
import unnamed.EditorState;

/** Picking a photo in the album, from home's add button with storage granted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    /** The editor opened by picking a 1000x600 photo; callers need @GraphicsMode(NATIVE). */
    public static ImageHandleActivity openEditor() {
        MainActivity home = StartAppTest.startHome();
        try {
            writePhoto("photo.jpg", 1000, 600);
            // The editor is built from the exact intent home started, so it sees the same extras
            // and the EditorState that home set.
            return Robolectric.buildActivity(ImageHandleActivity.class, pick(home, openAlbum(home), 0)).setup().get();
        } catch (Exception e) {
            // Checked exceptions from writing the file or from the sleep in pick become an
            // AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void writePhoto(String name, int width, int height) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new ARGB_8888 bitmap has blank contents. Only its size and the file extension
            // matter, since the picker lists files by their image extension.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(
                    name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static AlbumActivity openAlbum(MainActivity home) {
        StartAppTest.answerStoragePermission(home, true);
        // Granting permission makes home start the album, and that intent is taken first and
        // checked below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        shadowOf(home).clearNextStartedActivities(); // Dexter's permission request
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    }

    /** Taps a photo and waits (up to 10 s) for home to decode it on its worker thread. */
    private static Intent pick(MainActivity home, AlbumActivity album, int position) throws Exception {
        GridView grid = album.findViewById(android.R.id.list);
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Polls every 10 ms for at most 1000 rounds, about 10 s, idling the main looper each time
        // so results posted by home's worker thread get delivered. If nothing starts, this returns
        // null and the caller fails.
        for (int i = 0; i < 1000 && shadowOf(home).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pickingSecondPhotoOpensEditorWithItAndClosesPicker() throws Exception {
        MainActivity home = StartAppTest.startHome();
        writePhoto("a.png", 40, 30);
        writePhoto("b.jpg", 1000, 600);
        writePhoto("c.txt", 1, 1); // not listed: not named as an image
        // An old history entry and an old record are planted so the asserts after the pick show
        // that home clears both.
        EditHistory.getInstance().add(new ImagePresetFilterModel());
        EditorState.editRecord = new ImagePresetFilterModel();
        AlbumActivity album = openAlbum(home);
        GridView grid = album.findViewById(android.R.id.list);
        assertEquals("Album", album.getTitle());
        // Only a.png and b.jpg are listed, and index 1 below picks the 1000x600 JPEG, as the 5:3
        // check confirms.
        assertEquals(2, grid.getChildCount());
        assertTrue(((ImageView) grid.getChildAt(0)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1)).getDrawable() != null);

        Intent editor = pick(home, album, 1);
        assertEquals(ImageHandleActivity.class.getName(), editor.getComponent().getClassName());
        Bitmap source = EditorState.sourceBitmap;
        assertTrue(source.getWidth() <= EditorState.getMaxImageSize(home));
        // 3w = 5h holds for 1000x600 and for each power-of-two subsample down to 8, such as
        // 500x300 or 125x75, because both sides divide evenly.
        assertEquals(3 * source.getWidth(), 5 * source.getHeight());
        assertNull(EditorState.editRecord);
        assertTrue(EditHistory.getInstance().isEmpty());
        assertTrue(album.isFinishing());
    }

    @Test
    public void backOnPickerOpensNothingAndFinishes() {
        MainActivity home = StartAppTest.startHome();
        AlbumActivity album = openAlbum(home);
        // Backing out of the picker must start neither the editor nor anything else from home.
        album.onBackPressed();
        assertTrue(album.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
