/*
 * Stand-in for the platform publishing framework's file of an HTML set, made over a stream.
 */
package com.ralnoro.services.publish;

import java.io.InputStream;
import java.util.UUID;

public class HTMLFile implements HTMLFileInterface
{
    private final String entityKey = UUID.randomUUID().toString();
    private final InputStream inputStream;
    private final String name;
    private final int role;
    private String encoding;
    private String mimeType;
    private String url;

    public HTMLFile(InputStream inputStream, String name, int role)
    {
        this.inputStream = inputStream;
        this.name = name;
        this.role = role;
    }

    public String getEntityKey()
    {
        return entityKey;
    }

    public String getName()
    {
        return name;
    }

    public int getRole()
    {
        return role;
    }

    public InputStream getInputStream()
    {
        return inputStream;
    }

    public String getEncoding()
    {
        return encoding;
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    public String getMIMEType()
    {
        return mimeType;
    }

    public void setMIMEType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    public String getURL()
    {
        return url;
    }

    public void setURL(String url)
    {
        this.url = url;
    }
}
