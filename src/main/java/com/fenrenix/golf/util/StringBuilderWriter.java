package com.fenrenix.golf.util;

import java.io.Serializable;
import java.io.Writer;

/**
 *
 * A {@link Writer} implementation that outputs to a {@link StringBuilder}.
 * <p>
 * <strong>NOTE:</strong> This implementation as an alternative to
 * <code>StringWriter</code> providing an <i>un-synchronized</i>
 * (i.e. for use in a single thread) implementation for better performance. For
 * safe usage with multiple {@link Thread}s then
 * <code>StringWriter</code> should be used.
 * </p>
 */
public class StringBuilderWriter extends Writer implements Serializable {

    /** The internal buffer. */
    private final StringBuilder buffer = new StringBuilder();

    //-----------------------------------------------------------------------

    /**
     * Appends a single character to this Writer.
     *
     * @param value  the character to append
     * @return this writer instance
     */
    @Override
    public Writer append(final char value) {
        // Returns this so calls can be chained.
        buffer.append(value);
        return this;
    }

    //-----------------------------------------------------------------------

    /**
     * Append a character sequence to this Writer.
     *
     * @param value  the character to append
     * @return this writer instance
     */
    @Override
    public Writer append(final CharSequence value) {
        // A null sequence appends the text "null", as StringBuilder does. write(String) skips null
        // instead.
        buffer.append(value);
        return this;
    }

    //-----------------------------------------------------------------------

    /**
     * Appends a part of a character sequence to this Writer.
     *
     * @param value  the character to append
     * @param start  the start of the range to append
     * @param end  the end of the range to append
     * @return this writer instance
     */
    @Override
    public Writer append(final CharSequence value, final int start, final int end) {
        // end is exclusive, e.g. ("golf", 1, 3) appends "ol".
        buffer.append(value, start, end);
        return this;
    }

    //-----------------------------------------------------------------------

    /**
     * Closing this writer has no effect.
     */
    @Override
    public void close() {
    }

    /**
     * Flushing this writer has no effect.
     */
    @Override
    public void flush() {
    }

    //-----------------------------------------------------------------------

    /**
     * Writes a String to the StringBuilder.
     *
     * @param value  the value to write
     */
    @Override
    public void write(final String value) {
        // A null string writes nothing.
        if (value != null) {
            buffer.append(value);
        }
    }

    //-----------------------------------------------------------------------

    /**
     * Writes a portion of a character array to the StringBuilder.
     * 
     * @param value  the value to write from
     * @param offset  the index of the first character
     * @param length  the number of characters to write
     */
    @Override
    public void write(final char[] value, final int offset, final int length) {
        if (value != null) {
            // A null array writes nothing. An offset or length out of range throws
            // IndexOutOfBoundsException.
            buffer.append(value, offset, length);
        }
    }

    //-----------------------------------------------------------------------

    /**
     * Gets the contents of the underlying builder as a String.
     * 
     * @return the contents as a String
     */
    @Override
    public String toString() {
        // The buffer is never cleared, so each call returns everything written so far.
        return buffer.toString();
    }
}
