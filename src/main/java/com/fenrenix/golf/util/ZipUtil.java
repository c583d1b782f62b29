/*
 * Extracts zip archives from a file or stream into a directory, and deflates or inflates byte
 * arrays in zlib format. Extraction funnels through unzipZipStream, which closes the input
 * afterwards, then walks the entries in order, checking each path before creating its directory or
 * writing its file.
 */
package com.fenrenix.golf.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    public static void unzipFile(File file, File outputDir) throws IOException {
        unzipStream(FileUtils.openInputStream(file), outputDir);
    }

    public static void unzipStream(InputStream in, File outputDir) throws IOException {
        unzipZipStream(new ZipInputStream(in), outputDir);
    }

    public static void unzipZipStream(ZipInputStream in, File outputDir) throws IOException {

        try {
            extractEntries(in, outputDir);
        } finally {
            // Closes the archive even when an entry fails, which also closes the stream passed to
            // unzipFile or unzipStream.
            StreamUtil.closeQuietly(in);
        }
    }

    private static void writeEntry(ZipInputStream in, OutputStream out) throws IOException {
        try {
            // ZipInputStream reports end of stream at the end of the current entry, so this copies
            // one entry only; the entry's output is closed either way.
            StreamUtil.copy(in, out);
        } finally {
            StreamUtil.closeQuietly(out);
        }
    }

    /**
     * 解压缩
     *
     * @param inputStream
     */
    public static byte[] inflate(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        byte[] bytes = null;
        try {
            inflaterInputStream = new InflaterInputStream(inputStream);
            bytes = StreamUtil.toByteArray(inflaterInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(inflaterInputStream);
        }
        // Null when reading or inflating fails.
        return bytes;
    }

    /**
     * 压缩
     *
     * @param bytes
     */
    public static byte[] deflate(byte[] bytes) {
        byte[] deflaterBytes = null;
        if (bytes != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream);
            // 写入压缩数据
            try {
                deflaterOutputStream.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing finishes the deflater and writes its trailing data, so it must come
                // before toByteArray.
                StreamUtil.closeQuietly(deflaterOutputStream);
            }
            deflaterBytes = byteArrayOutputStream.toByteArray();
        }
        return deflaterBytes;
    }

    private static void extractEntries(ZipInputStream in, File outputDir) throws IOException {

        ZipEntry entry = null;

        while ((entry = in.getNextEntry()) != null) {

            File file = new File(outputDir, entry.getName());

            // 防止条目路径跳出解压目录
            String outputPath = outputDir.getCanonicalPath();
            String entryPath = file.getCanonicalPath();
            // Matching outputPath plus a separator keeps a sibling such as out2 from passing as a
            // child of out; an entry like ../x throws, aborting the whole extraction and leaving
            // earlier entries on disk.
            if (!entryPath.equals(outputPath) && !entryPath.startsWith(outputPath + File.separator)) {
                throw new IOException("Invalid zip entry: " + entry.getName());
            }

            if (entry.isDirectory()) {
                FileUtils.makeDirectories(file);
            } else {
                writeEntry(in, FileUtils.openOutputStream(file));
            }

            // Skips whatever remains of the entry before the next getNextEntry.
            in.closeEntry();
        }
    }
}
