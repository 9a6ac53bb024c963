/*
 * Streams the content behind a picked Uri into one fixed file in the app cache through an 8 KB
 * buffer, then returns that file. Both streams close when the copy ends or fails.
 */
package app.utils;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    /** Copies the picked content to a file in the cache directory. */
    public static File copyUriToFile(Activity activity, Uri uri) throws IOException {
        // The name never changes, so each call overwrites the previous copy.
        File file = new File(activity.getCacheDir(), "picked_image");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream; only the count actually read is written.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }
}
