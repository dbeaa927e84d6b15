package com.ralnoro.svcs.mail.client;

import java.io.Serializable;

/**
 * Data shown inline in a mail (an image the HTML message refers to by its content id).
 */
public class InlineData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private byte[] data;
    private String type;
    private String name;

    public InlineData()
    {
    }

    public InlineData(byte[] data, String type, String name)
    {
        this.data = data;
        this.type = type;
        this.name = name;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    /** @return the MIME type of the data */
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
