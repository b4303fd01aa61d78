// Stands in for androidx.core's FileProvider: content Uris for the app's own files, served back through openFile.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An authority of a provider in the manifest; the roots are fixed: "external_files" (the app's
 * external files dir) and "pictures" (the shared Pictures dir). A file maps to
 * content://authority/root/relative-path under the root that holds it.
 */
public class FileProvider extends ContentProvider {
    private static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    /**
     * The two roots are fixed here, while the real FileProvider reads its roots from the paths XML
     * named in the provider's meta-data.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            throw new IllegalArgumentException("No provider in the manifest has the authority " + authority);
        }
        String path = canonical(file);
        String[] names = {"external_files", "pictures"};
        String bestName = null;
        String bestRoot = null;
        for (String name : names) {
            File dir = root(context, name);
            String root = dir == null ? null : canonical(dir);
            if (root != null && (path.equals(root) || path.startsWith(root + "/"))
                    && (bestRoot == null || root.length() > bestRoot.length())) {
                bestName = name;
                bestRoot = root;
            }
        }
        if (bestName == null) {
            throw new IllegalArgumentException("No root of this provider holds " + path);
        }
        return new Uri.Builder().scheme("content").authority(authority).appendPath(bestName)
                .appendEncodedPath(Uri.encode(path.substring(bestRoot.length()).replaceFirst("^/", ""), "/"))
                .build();
    }

    /**
     * No attachInfo check here; the real FileProvider throws SecurityException when the provider
     * is exported or does not grant Uri permissions.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Both columns always come back, whatever the projection; the real FileProvider returns only
     * the requested columns, and both of them only for a null projection.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        MatrixCursor cursor = new MatrixCursor(COLUMNS, 1);
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = fileFor(uri);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    private File fileFor(Uri uri) {
        String rootName = uri.getPathSegments().get(0);
        File dir = root(getContext(), rootName);
        if (dir == null) {
            throw new IllegalArgumentException("No root of this provider is named in " + uri);
        }
        // The decoded path is "/root/relative"; File(dir, "/relative") resolves inside dir.
        return new File(dir, uri.getPath().substring(rootName.length() + 1));
    }

    private static File root(Context context, String name) {
        switch (name) {
            case "external_files":
                return context.getExternalFilesDir(null);
            case "pictures":
                return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            default:
                return null;
        }
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve the path of " + file, e);
        }
    }
}
