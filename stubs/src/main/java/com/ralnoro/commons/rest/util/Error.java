/*
 * Stand-in for the platform's REST error body: the HTTP status code and a message.
 */
package com.ralnoro.commons.rest.util;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "error")
public class Error
{
    private int code;
    private String message;
    private int errorCode;
    private List<String> details;
    private String remediation;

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

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public List<String> getDetails()
    {
        return details;
    }

    public void setDetails(List<String> details)
    {
        this.details = details;
    }

    public String getRemediation()
    {
        return remediation;
    }

    public void setRemediation(String remediation)
    {
        this.remediation = remediation;
    }
}
