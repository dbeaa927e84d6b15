/*
 * Stand-in for the platform's REST error body: the HTTP status code and a message.
 */
package com.ralnoro.commons.rest.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.ralnoro.commons.rest.links.Link;

@XmlRootElement(name = "error")
public class Error
{
    private int code;
    private String message;
    private int errorCode;
    private List<String> details;
    private String remediation;
    private List<Link> links;

    public Error()
    {
    }

    public Error(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    /** The HTTP status code, the error code and the message. */
    public Error(int code, int errorCode, String message)
    {
        this(code, message);
        this.errorCode = errorCode;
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

    /** The links of the error, made on first use; sent in JSON only when there are any. */
    @XmlTransient
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public List<Link> getLinks()
    {
        if (links == null)
        {
            links = new ArrayList<Link>();
        }
        return links;
    }
}
