package com.braritro.market.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.braritro.market.AppContext;
import com.braritro.market.imageloader.ImageStreamLoader;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Downloads and uses whole images: saving to the gallery, setting the wallpaper, checking a
 * picture's size.
 */
public class ImageUtils {
    // Posted pictures must be at least 720p.
    private static final int MIN_SIDE = 720;
    private static final String GALLERY_FOLDER = "Market";

    /**
     * Downloads into the image's cache file. Unless silent (for the app's own use, e.g. a
     * wallpaper), the image is saved into the gallery as well.
     */
    public static Observable<File> downloadImage(Activity activity, String url, boolean silent) {
        return downloadImage(activity, url, ImageFileUtils.getCachePath(activity, url), silent);
    }

    /**
     * Downloads url into the file at path, over HTTP, reusing a file already there. Unless
     * silent, the image is also added to the gallery and a toast says whether that worked. Runs
     * on an IO thread and emits the file on the main thread.
     */
    public static Observable<File> downloadImage(Activity activity, final String url, final String path, final boolean silent) {
        // The activity in front may be gone by the time a background step asks for it.
        final Context context = activity != null ? activity.getApplicationContext() : AppContext.getApplication();
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                File file = new File(path);
                if (!file.exists() || file.length() == 0) {
                    download(url, file);
                }
                if (!silent) {
                    addToGallery(context, file, url);
                }
                return file;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        if (!silent) {
                            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (!silent) {
                            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // Written to a partial file first, so a broken download never passes for a cached image.
    private static void download(String url, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File part = new File(file.getPath() + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = ImageStreamLoader.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ImageFileUtils.copy(body.byteStream(), part);
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("Can't write " + file);
        }
    }

    // Through the media store, which needs no storage permission from Android 10 on.
    private static void addToGallery(Context context, File file, String url) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        String name = Uri.parse(url).getLastPathSegment();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, TextUtils.isEmpty(name) ? file.getName() : name);
        values.put(MediaStore.Images.Media.MIME_TYPE, options.outMimeType != null ? options.outMimeType : "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + GALLERY_FOLDER);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (item == null) {
            throw new IOException("The gallery took no new image");
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(item)) {
            if (out == null) {
                throw new IOException("Can't write " + item);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            resolver.delete(item, null, null);
            throw e;
        }
    }

    /**
     * Whether the picture at path is at least 720 pixels on its shorter side; false when it
     * can't be read.
     */
    public static boolean isLargeEnough(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return Math.min(options.outWidth, options.outHeight) >= MIN_SIDE;
    }

    /**
     * Sets the picture at path as the wallpaper, off the main thread, and tells the user how it
     * went.
     */
    public static void setWallpaper(Context context, final String path) {
        final Context appContext = context.getApplicationContext();
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try (InputStream in = new FileInputStream(path)) {
                    WallpaperManager.getInstance(appContext).setStream(in);
                }
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean done) {
                        Toast.makeText(appContext, "壁纸设置成功", Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.error(e, "Wallpaper from " + path);
                        Toast.makeText(appContext, "壁纸设置失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens the site's admin page that makes the picture with this id the start page.
     */
    public static void openStartPage(String id, Activity activity) {
        String url = Uri.parse(DataManager.getInstance().getSiteUrl()).buildUpon()
                .appendPath("admin").appendPath("startpage")
                .appendQueryParameter("id", id)
                .build().toString();
        ActionManager.openUrl(activity, url);
    }
}
