/*
 * Exposes a byte array as a read-only activation DataSource, so mail code can attach in-memory
 * content under a given content type and name.
 */
package com.ralnoro.svcs.mail.impl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * A read-only DataSource over a byte array, for inline parts of a mail.
 */
public class ByteArrayDataSource implements DataSource
{
    private final byte[] data;
    private final String contentType;
    private final String name;

    public ByteArrayDataSource(byte[] data, String contentType, String name)
    {
        this.data = data;
        this.contentType = contentType;
        this.name = name;
    }

    public InputStream getInputStream() throws IOException
    {
        // Each call makes a new stream that starts at the first byte, so the content can be read
        // any number of times.
        return new ByteArrayInputStream(data);
    }

    public OutputStream getOutputStream() throws IOException
    {
        throw new IOException("The data source " + name + " is read-only.");
    }

    public String getContentType()
    {
        return contentType;
    }

    public String getName()
    {
        return name;
    }
}
