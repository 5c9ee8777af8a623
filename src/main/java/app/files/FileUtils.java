/*
 * Turns a picked Uri into a filesystem path that the caller can open directly.
 */
package app.files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The file behind a picked Uri.
 */
public class FileUtils {
    /**
     * A file: Uri's own path; for other Uris the content is copied into the cache and that copy's
     * path comes back.
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The copy is named after the Uri's last path segment, so two picks with the same segment
        // share one cache file.
        File copy = new File(context.getCacheDir(), uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // REPLACE_EXISTING lets a repeat pick overwrite the earlier copy instead of failing.
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return copy.getPath();
    }
}
