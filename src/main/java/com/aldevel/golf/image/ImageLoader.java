/*
 * Static helpers that load bitmaps from assets, a local cache directory or the network, and that
 * show an ad notification, build MD5 signatures and convert dp to pixels. A cached image is stored
 * under ImageConfig.cacheDir, named by the last path segment of its URL with any query removed.
 * downloadBitmap writes that file, and loadCachedBitmap and isCached look it up again.
 * loadBitmapAsync returns a cached bitmap at once or starts a NetImageTask, which downloads and
 * caches the image and then posts it through a Handler to the callback. showNotification reads its
 * image only from the cache, so the image has to be downloaded first. The log methods have empty
 * bodies.
 */
package com.aldevel.golf.image;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.aldevel.golf.SO;
import com.aldevel.golf.data.ImageConfig;
import com.aldevel.golf.data.NotificationInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;

public class ImageLoader {

    /**
     * Returns null if the asset cannot be opened or decoded; IOException is printed, not thrown.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        Bitmap bitmap = null;
        InputStream is = null;
        AssetManager am = context.getAssets();

        try {
            is = am.open(assetName);
            logDebug("is-------" + is);
            if (is != null) {
                bitmap = BitmapFactory.decodeStream(is);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        logDebug("bitmap-------" + bitmap);
        return bitmap;
    }

    /**
     * Joins the four values with "&" in this fixed order and hashes the result, so appid "a", url
     * "u", packId "p" and time "1" hash "a&u&p&1"; changing the order or the separator changes
     * every signature. Returns "" if hashing fails.
     */
    public static String buildSign(String appid, String url, String packId, String time) {
        String src = appid + "&" + url + "&" + packId + "&" + time;

        String ret = "";
        try {
            ret = md5(src);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Reads the framework's internal R.id.icon value by reflection, to find the icon view inside
     * the notification layout; returns -1 when the class or field cannot be reached.
     */
    public static int getIconId() {
        int icon = -1;
        try {
            Class<?> cls = Class.forName("com.android.internal.R$id");
            Field filed = cls.getField("icon");
            filed.setAccessible(true);
            icon = filed.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: density 1.5 and 3dp give 4.5 + 0.5
     * = 5.0, so 5.
     */
    public static int dpToPx(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        int px = (int) (scale * dp + 0.5f);
        return px;
    }

    /**
     * Tapping the notification opens SO with the url, the ad id and a fromNotification flag. Title
     * and text come from a Builder recovered from the notification, and the cached image is then
     * placed in the icon slot.
     */
    public static void showNotification(Context ctx, NotificationInfo notification) {
        Notification notify = new Notification(android.R.drawable.ic_dialog_email,
                null, System.currentTimeMillis());

        Intent intent = new Intent(ctx, SO.class);
        intent.putExtra("url", notification.url);
        intent.putExtra("fromNotification", true);
        intent.putExtra("aid", notification.adId);
        notify.contentIntent = PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        final String title = notification.title;
        final String content = notification.content;

        // Null when the image is not cached yet; that null is still handed to setImageViewBitmap
        // below.
        Bitmap bitmap = loadCachedBitmap(notification.imageUrl);
        // 由 Builder 设置标题和内容并生成 contentView
        notify.contentView = Notification.Builder.recoverBuilder(ctx, notify)
                .setContentTitle(title).setContentText(content).createContentView();
        int iconId = getIconId();
        logDebug("set img pre-->" + iconId + "," + bitmap + "," + notify.contentView);
        logDebug("set img-->" + iconId + "," + bitmap);
        notify.contentView.setImageViewBitmap(iconId, bitmap);

        // An ongoing value of 1 keeps the notification until the code cancels it; any other value
        // lets a tap dismiss it.
        if (notification.ongoing == 1) {
            notify.flags |= Notification.FLAG_ONGOING_EVENT;
        } else {
            notify.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        NotificationManager mManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1000 means each new notification replaces the last one, and
        // cancelNotification removes it by the same id.
        mManager.notify(1000, notify);

        // After posting, broadcasts a "show" event with the ad id on ImageConfig.imageAction.
        Intent intent1 = new Intent(ImageConfig.imageAction);
        intent1.putExtra("aid", notification.adId);
        intent1.putExtra("type", "show");
        ctx.sendBroadcast(intent1);
    }

    public static void cancelNotification(Context ctx) {
        NotificationManager mManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(1000);
    }

    /**
     * Returns null for null input. Otherwise it hashes the bytes in the platform default encoding
     * and prints each digest byte as two uppercase hex digits, 32 characters in all.
     */
    public static String md5(String str) throws NoSuchAlgorithmException {
        byte[] src = null;
        String ret = null;
        if (str == null)
            return ret;

        src = str.getBytes();

        MessageDigest md = null;
        md = MessageDigest.getInstance("MD5");
        md.reset();
        md.update(src);

        byte[] b = md.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(String.format("%02X", new Object[] { Byte.valueOf(b[i]) }));
        }

        ret = sb.toString();
        return ret;
    }

    public static void logTrace(String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logDebug(String msg) {
    }

    /**
     * Uses the same name rule as loadCachedBitmap; a null or empty URL gives false. As a side
     * effect it creates the cache directory if missing.
     */
    public static boolean isCached(String url) {
        boolean ret = false;
        if (TextUtils.isEmpty(url)) {
            return ret;
        }

        String decode = URLDecoder.decode(url.contains("?") ? url.substring(0, url.indexOf("?"))
                : url);
        String name = decode.substring(decode.lastIndexOf("/") + 1);

        File file = null;
        File dir = new File(ImageConfig.cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // cacheDir is joined by plain concatenation, so it needs a trailing separator.
        file = new File(ImageConfig.cacheDir + name);
        ret = file.exists();
        return ret;
    }

    /**
     * Returns null when the URL is null or empty, when no cache file exists, or when decoding
     * throws.
     */
    public static Bitmap loadCachedBitmap(String url) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(url)) {
            return bitmap;
        }

        String decode = URLDecoder.decode(url.contains("?") ? url.substring(0, url.indexOf("?"))
                : url);
        String name = decode.substring(decode.lastIndexOf("/") + 1);
        logDebug("name-->" + name);

        File file = null;
        File dir = new File(ImageConfig.cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        logDebug("file--->" + ImageConfig.cacheDir + name);
        file = new File(ImageConfig.cacheDir + name);

        if (file.exists()) {
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                logDebug("filenotfound-->" + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                logDebug("Exception-->" + e.getMessage());
                e.printStackTrace();
            }
        }
        logDebug("notify--bitmap->" + bitmap);
        return bitmap;
    }

    public static Bitmap loadNetBitmap(String url, boolean isCache) {
        logDebug("load net img-->" + url);
        return downloadBitmap(isCache, url);
    }

    /**
     * On a cache hit the bitmap is returned at once. On a miss it returns null, a new
     * single-thread executor is created for each call, and the callback fires later only if the
     * download succeeds.
     */
    public static Bitmap loadBitmapAsync(String url, Handler handler, BitmapCallback callback) {
        Bitmap bitmap = loadCachedBitmap(url);
        if (bitmap == null) {
            Executors.newSingleThreadExecutor().execute(new NetImageTask(url, callback, handler));
        }
        return bitmap;
    }

    /**
     * Always writes the downloaded bytes to the cache file, but decodes and returns them only when
     * isCache is true; with false the result is null.
     */
    public static Bitmap downloadBitmap(boolean isCache, String urlStr) {
        Bitmap bitmap = null;
        PushbackInputStream pbis = null;
        InputStream in = null;
        HttpURLConnection connection = null;
        BufferedOutputStream bos = null;
        File file = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(20 * 1000);

            connection.connect();

            // Calling getResponseCode sends the request before getURL is read, so the file name
            // comes from the final URL after any redirect.
            connection.getResponseCode();
            String realUrl = connection.getURL().toString();
            in = connection.getInputStream();
            pbis = new PushbackInputStream(new BufferedInputStream(in, 256));

            File dir = new File(ImageConfig.cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String name;
            if (realUrl.contains("?")) {
                String newUrl = realUrl.substring(0, realUrl.indexOf("?"));
                name = newUrl.substring(newUrl.lastIndexOf("/") + 1);
            } else {
                name = realUrl.substring(realUrl.lastIndexOf("/") + 1);
            }

            String filePath = ImageConfig.cacheDir + name;
            file = new File(filePath);
            // If the file already exists, FileOutputStream overwrites it from the start.
            if (!file.exists()) {
                file.createNewFile();
            }
            // 写文件
            bos = new BufferedOutputStream(new FileOutputStream(file), 256);
            byte[] buffer = new byte[128];
            int len;
            while ((len = pbis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Once the output stream was opened, a failure deletes the partial file so a truncated
            // image is not later found as cached.
            if (bos != null) {
                file.delete();
            }
            return bitmap;
        } finally {
            // Streams and the connection are closed before decoding, which flushes the buffered
            // writer so the whole file is on disk.
            try {
                if (pbis != null) {
                    pbis.close();
                }
                if (in != null) {
                    in.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Decodes from the file just written, not from the network stream.
        if (file != null && isCache) {
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                bitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        }

        return bitmap;
    }

}
