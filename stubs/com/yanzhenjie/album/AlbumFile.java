/* Replaces the album library: one picked file. */
package com.yanzhenjie.album;

public final class AlbumFile {
    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    /** The file's path. */
    public String a() {
        return path;
    }
}
