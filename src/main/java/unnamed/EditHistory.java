/*
 * Holds one app-wide list of recorded edit snapshots, created eagerly and reached through
 * getInstance. As a plain ArrayList it is not synchronised. AlbumTest shows that picking a new
 * photo leaves it empty.
 */
package unnamed;

import com.lorlebex.cameraeditor.amazon.model.ImagePresetFilterModel;

import java.util.ArrayList;

/**
 * The edit snapshots the editor records, one list for the whole app.
 */
public final class EditHistory extends ArrayList<ImagePresetFilterModel> {
    private static final EditHistory instance = new EditHistory();

    private EditHistory() {
    }

    public static EditHistory getInstance() {
        return instance;
    }
}
