/*
 * Stand-in for the platform's REST error body: the HTTP status code and a message.
 */
package com.ralnoro.commons.rest.util;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "error")
public class Error
{
    private int code;
    private String message;

    public Error()
    {
    }

    public Error(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
