/*
 * Stand-in for the platform's InputStreamAdapter: a serializable stream over another stream, so
 * that content can be handed to a remote service.
 */
package com.ralnoro.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class InputStreamAdapter extends InputStream implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final transient InputStream in;

    public InputStreamAdapter(InputStream in)
    {
        this.in = in;
    }

    @Override
    public int read() throws IOException
    {
        return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        return in.read(b, off, len);
    }

    @Override
    public void close() throws IOException
    {
        in.close();
    }
}
