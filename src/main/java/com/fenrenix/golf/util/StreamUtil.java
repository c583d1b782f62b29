package com.fenrenix.golf.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class StreamUtil {
    /**
     * Returns -1 if more than Integer.MAX_VALUE bytes were copied, though all data is still
     * copied. Neither stream is closed.
     */
    public static int copy(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        long count = copyLarge(inputStream, outputStream);
        if (count > 2147483647L) {
            return -1;
        }
        return (int) count;
    }

    /**
     * Same -1 rule for characters. Neither the reader nor the writer is closed.
     */
    public static int copy(Reader reader, Writer writer) throws IOException {
        long count = copyLarge(reader, writer);
        if (count > 2147483647L) {
            return -1;
        }
        return (int) count;
    }

    /**
     * closeQuietly
     *
     * @param closeable A closeable object or null
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is accepted. Only IOException is swallowed, so runtime exceptions from close still
        // propagate.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    public static void copy(InputStream in, Writer writer) throws IOException {
        // Decodes with the platform default charset.
        InputStreamReader reader = new InputStreamReader(in);
        copy(reader, writer);
    }

    /**
     * Get the contents of an <code>InputStream</code> as a byte[].
     * <p/>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>
     *
     * @param input the <code>InputStream</code> to read from
     * @return the requested byte array
     */

    public static byte[] toByteArray(InputStream input) throws IOException {
        // Reads to end of stream and holds everything in memory. The input is not closed.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

    public static long copyLarge(InputStream inputStream,
                                 OutputStream outputStream) throws IOException {
        long count = 0;
        // count is a long, so totals above 2 GB do not wrap.
        byte[] buffer = new byte[4096];
        int n = 0;
        // Only -1 ends the loop. A read of 0 just repeats.
        while (-1 != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Copy chars from a large (over 2GB) <code>Reader</code> to a
     * <code>Writer</code>.
     * <p/>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedReader</code>.
     * <p/>
     *
     * @param input  the <code>Reader</code> to read from
     * @param output the <code>Writer</code> to write to
     * @return the number of characters copied
     * @throws NullPointerException if the input or output is null
     * @throws IOException          if an I/O error occurs
     */

    public static long copyLarge(Reader input, Writer output)
            throws IOException {
        long count = 0;
        char[] buffer = new char[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static String readToString(InputStream inputStream)
            throws IOException {
        // Decodes with the default charset and leaves the input stream open.
        StringBuilderWriter writer = new StringBuilderWriter();

        copy(inputStream, writer);

        return writer.toString();
    }
}
