/*
 * Scales, loads with downsampling, saves and deletes bitmap images on local storage. Loading goes
 * through BitmapCache keyed by path, so a path decoded once is served from the cache afterwards,
 * and files are opened through FileUtil, which also accepts asset paths. Saving creates the target
 * folder first, and deleting finds a member's icon by the file name taken from its URL.
 */
package com.fenrenix.golf.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.ui.util.BitmapCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap 处理工具类
 */
public class BitmapUtil {

    private static String TAG = BitmapUtil.class.getSimpleName();

    /**
     * 等比缩放 Bitmap
     *
     * @param bitmap          源 Bitmap
     * @param destinationWith 缩放后宽度
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int destinationWith) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Height uses the same factor as width to keep the aspect ratio, e.g. 400x300 scaled to
        // width 200 gives scale 0.5 and a 200x150 result.
        float scale = (float) destinationWith / (float) bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /**
     * 按需求加载所需尺寸的 Bitmap
     *
     * @param file          图片文件路径
     * @param level         目标边长，为 0 时不缩小
     */
    public static Bitmap loadSampledBitmap(String file, int level) throws IOException {
        // A cached bitmap is returned as is, whatever level it was first loaded with.
        Bitmap ret = BitmapCache.getBitmap(file);
        if (ret == null) {
            InputStream is = null;

            try {
                is = FileUtil.openStream(file);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(is, null, options);

                int scale = Math.max(options.outWidth, options.outHeight);
                // Integer ratio of the longer side to level, e.g. 3000/500 = 6 but 900/500 = 1;
                // level 0 means no downsampling.
                int rate = level != 0 ? scale / level : 1;
                int sampleSize = 1;
                // Up to 8 the sample size is the smallest power of two not below rate (6 gives 8);
                // above 8 it is rate rounded up to a multiple of 8 (20 gives (20+7)/8*8 = 24).
                if (rate <= 8) {
                    while (sampleSize < rate) {
                        sampleSize = sampleSize << 1;
                    }
                } else {
                    sampleSize = (rate + 7) / 8 * 8;
                }

                // The bounds pass consumed the stream, so it is reopened before the real decode.
                StreamUtil.closeQuietly(is);
                is = FileUtil.openStream(file);

                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                ret = BitmapFactory.decodeStream(is, null, options);

                BitmapCache.putBitmap(file, ret);
            } catch (Exception e) {
                // Failures are logged rather than rethrown; ret then stays null if decoding did
                // not complete.
                Log.e(TAG, e.toString());
            } finally {
                StreamUtil.closeQuietly(is);
            }
        }

        return ret;
    }

    /**
     * 存储 Bitmap 到指定文件夹
     *
     * @param bitmap   位图对象
     * @param filePath 要保存的文件夹绝对路径
     * @param fileName 保存的文件名称
     * @throws IOException
     */
    public static void saveBitmap(Bitmap bitmap, String filePath, String fileName, Bitmap.CompressFormat format) throws IOException {
        OutputStream out = null;
        try {
            //创建不存在的文件夹
            FileUtils.makeDirectories(new File(filePath));

            out = new FileOutputStream(filePath + File.separator + fileName);
            // Quality 100 asks for maximum quality; lossless formats such as PNG ignore it.
            bitmap.compress(format, 100, out);
        } catch (FileNotFoundException e) {
            // Only a file that cannot be opened is caught here; a failure in close still
            // propagates as IOException.
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public static void deleteIcon(MemberInfo item) {
        // Null for non-http URLs or ones ending in a slash, in which case nothing is deleted.
        String fileName = UrlUtil.getFileNameFromUrl(item.icon);
        if (fileName!=null) {
            String filePath = FileUtil.getExternalFolder() + "/content/images/NoEntityFolder/";

            try {
                FileUtils.makeDirectories(new File(filePath));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Icons sit flat under NoEntityFolder, keyed only by the URL's last path segment.
            String imagePath = filePath + fileName;

            File sourceImageFile = new File(imagePath);
            if (sourceImageFile.exists() && sourceImageFile.isFile()) {
                sourceImageFile.delete();
            }
        }
    }
}
