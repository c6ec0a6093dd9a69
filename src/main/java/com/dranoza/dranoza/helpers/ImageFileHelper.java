/*
 * Saves and publishes images using the application context. saveCompressedImage writes a bitmap as
 * JPEG into the app cache directory. addImageToContentProvider asks the media scanner to index a
 * file. getSharableImageFileUri inserts a PNG entry into the shared external images collection and
 * returns its content URI.
 */
package com.dranoza.dranoza.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class ImageFileHelper {

    private final Context context;

    @Inject
    public ImageFileHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    private boolean isPrefixUsable(String prefix) {
        // Null or fewer than three characters is rejected. For example, "ab" makes
        // getSharableImageFileUri fall back to "dranoza".
        return prefix != null && prefix.length() >= 3;
    }

    public void addImageToContentProvider(File file) {
        // The null MIME types and null callback mean the type is inferred from the file, and the
        // caller gets no notice when the scan finishes.
        MediaScannerConnection.scanFile(
                context,
                new String[]{file.getAbsolutePath()},
                null,
                null
        );
    }

    public Uri getSharableImageFileUri(String prefix) {
        String usablePrefix = isPrefixUsable(prefix) ? prefix : "dranoza";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, usablePrefix);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");

        // ContentResolver.insert can return null when the row cannot be created, so callers must
        // handle a null URI.
        return this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @NonNull
    public File saveCompressedImage(Bitmap bitmap, int quality, String prefix) throws IOException {
        // The prefix is passed to File.createTempFile as given. That call needs at least three
        // characters, then adds a random part and the .jpg suffix.
        File imageFile = File.createTempFile(prefix, ".jpg", context.getCacheDir());
        // try-with-resources closes the stream even if compress throws, so the file handle is
        // never left open.
        try(FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return imageFile;
    }
}
