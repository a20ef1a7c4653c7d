package com.braritro.market.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.model.ImageUrl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Where image files live on the device: cache paths, paths behind picked URIs, app icons saved as
 * files, and the compressed copies that posts upload.
 */
public class ImageFileUtils {
    // Longest side of a compressed image: level 0 for the pictures of a normal post, level 1 for
    // single-picture posts, whose pictures must stay large.
    private static final int[] MAX_SIDES = {1920, 4096};
    private static final int JPEG_QUALITY = 85;

    /**
     * The file in the cache that stands for key (a URL, a package name...). The same key always
     * gives the same file; the directories are created.
     */
    public static String getCachePath(Context context, String key) {
        return cacheFile(context, "images", hash(key) + imageExtension(key)).getAbsolutePath();
    }

    /**
     * Where the crop of the picked image is written.
     */
    public static String createCropPath(Context context, String source) {
        return cacheFile(context, "crop", hash(source) + ".jpg").getAbsolutePath();
    }

    /**
     * A local file path for a path or URI: file URIs give their path, web addresses their cache
     * file, content URIs the file behind them.
     */
    public static String getLocalPath(Context context, String pathOrUri) {
        if (TextUtils.isEmpty(pathOrUri)) {
            return null;
        }
        Uri uri = Uri.parse(pathOrUri);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return pathOrUri;
        } else if (scheme.equals("http") || scheme.equals("https")) {
            return getCachePath(context, pathOrUri);
        }
        return getPath(context, uri);
    }

    /**
     * The file path behind a picked URI. A content URI whose provider names no readable file is
     * copied into the cache first. Null when it can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Providers without a data column throw here; the copy below still works for them.
            Logger.debug("No file column for %s", uri);
        }
        File copy = new File(getCachePath(context, uri.toString()));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, copy);
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Logger.error(e, "Can't read " + uri);
            return null;
        }
    }

    /**
     * The app's launcher icon drawn into a new bitmap, or null when the app is not installed.
     */
    public static Bitmap getAppIcon(Context context, String packageName) {
        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        // Always a fresh bitmap, so a caller may recycle it without harming the icon's cache.
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : DimenUtils.dpToPx(context, 48);
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG, which keeps an icon's transparency, replacing the file. With
     * recycle set the bitmap is freed afterwards. False when nothing could be written.
     */
    public static boolean saveBitmap(File file, Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        boolean saved;
        try (OutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.error(e, "Can't write " + file);
            saved = false;
        }
        if (recycle) {
            bitmap.recycle();
        }
        return saved;
    }

    /**
     * Makes the smaller copy of a picture that a post uploads: scaled down to the level's longest
     * side, turned upright by its EXIF orientation and saved as JPEG in the cache. A GIF stays as
     * it is, since a copy would lose its frames. Emits the picture's URI with the copy's file URI;
     * the work runs on the subscribing thread.
     */
    public static Observable<ImageUrl> compressImage(final Context context, final String uri, final int level) {
        return Observable.fromCallable(new Callable<ImageUrl>() {
            @Override
            public ImageUrl call() throws Exception {
                String path = getLocalPath(context, uri);
                if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
                    throw new FileNotFoundException("无法读取图片: " + uri);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    throw new IOException("无法读取图片: " + uri);
                }
                if ("image/gif".equals(options.outMimeType)) {
                    return ImageUrl.create(uri, uri);
                }
                int maxSide = MAX_SIDES[Math.max(0, Math.min(level, MAX_SIDES.length - 1))];
                int longest = Math.max(options.outWidth, options.outHeight);
                // Decodes at the largest power-of-two reduction that stays above maxSide, then
                // scales the rest of the way.
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (longest / (options.inSampleSize * 2) >= maxSide) {
                    options.inSampleSize *= 2;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap == null) {
                    throw new IOException("无法读取图片: " + uri);
                }
                Matrix matrix = new Matrix();
                float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                matrix.postScale(scale, scale);
                matrix.postRotate(exifRotation(path));
                Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                File out = cacheFile(context, "compressed", hash(path + "@" + level) + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
                } finally {
                    if (result != bitmap) {
                        result.recycle();
                    }
                    bitmap.recycle();
                }
                return ImageUrl.create(uri, Uri.fromFile(out).toString());
            }
        });
    }

    private static int exifRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    // External cache when mounted, so large images don't fill the internal storage. Callers
    // without a screen in front pass a null context.
    private static File cacheFile(Context context, String dirName, String fileName) {
        if (context == null) {
            context = AppContext.getApplication();
        }
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    // Image extensions are kept, so uploads and viewers can tell the type from the name.
    private static String imageExtension(String key) {
        String segment = Uri.parse(key).getLastPathSegment();
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        String extension = segment.substring(dot).toLowerCase(Locale.US);
        return extension.matches("\\.(jpe?g|png|gif|webp)") ? extension : "";
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(key.hashCode());
        }
    }
}
