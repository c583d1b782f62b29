/*
 * Opens file streams, creating missing parent folders for output. It deletes folders recursively
 * and copies a stream or file into a file. readBytes returns a file's whole content, or null on an
 * IOException. Copying goes through StreamUtil, and every stream opened here is closed in a
 * finally block.
 */
package com.fenrenix.golf.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与文件夹操作工具类
 */
public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    public static FileInputStream openInputStream(File file) throws IOException {
        return new FileInputStream(file);
    }

    /**
     * 打开文件输出流，不存在的上级文件夹会先创建
     */
    public static FileOutputStream openOutputStream(File file) throws IOException {
        File parent = file.getParentFile();
        // A bare file name has no parent, so no folder is created.
        if (parent != null) {
            makeDirectories(parent);
        }
        return new FileOutputStream(file);
    }

    /**
     * 创建文件夹（含上级文件夹），已存在时不做处理
     */
    public static void makeDirectories(File directory) throws IOException {
        // isDirectory is checked again after mkdirs fails, so a folder created by someone else in
        // between still counts as success; a plain file at that path throws.
        if (!directory.isDirectory() && !directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException("Unable to create directory " + directory);
        }
    }

    /**
     * 删除文件夹及其中所有内容
     */
    public static void deleteDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }
        // listFiles returns null when the path is not a folder, so a plain file skips the loop and
        // is deleted directly below.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are emptied first, because a non-empty folder cannot be deleted.
                    deleteDirectory(file);
                } else if (!file.delete()) {
                    throw new IOException("Unable to delete file " + file);
                }
            }
        }
        if (!directory.delete()) {
            throw new IOException("Unable to delete directory " + directory);
        }
    }

    /**
     * 将输入流写入文件，输入流不关闭
     */
    public static void copyToFile(InputStream in, File file) throws IOException {
        // Only the output opened here is closed; the caller still owns and must close in.
        OutputStream out = openOutputStream(file);
        try {
            StreamUtil.copyLarge(in, out);
        } finally {
            StreamUtil.closeQuietly(out);
        }
    }

    public static void copyFile(File source, File destination) throws IOException {
        // The source stream is closed even when the copy or the destination open throws.
        InputStream in = openInputStream(source);
        try {
            copyToFile(in, destination);
        } finally {
            StreamUtil.closeQuietly(in);
        }
    }

    /**
     * 读取整个文件，读取失败时返回 null
     */
    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = openInputStream(file);
            return StreamUtil.toByteArray(in);
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            return null;
        } finally {
            StreamUtil.closeQuietly(in);
        }
    }
}
