package com.ralnoro.svcs.mail.client;

import java.io.Serializable;

/**
 * A mail: sender, receiver, subject, and its text and HTML messages.
 */
public class Mail implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String from;
    private String to;
    private String subject;
    private String textMessage;
    private String htmlMessage;

    public String getFrom()
    {
        return from;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public String getTo()
    {
        return to;
    }

    public void setTo(String to)
    {
        this.to = to;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getTextMessage()
    {
        return textMessage;
    }

    public void setTextMessage(String textMessage)
    {
        this.textMessage = textMessage;
    }

    public String getHtmlMessage()
    {
        return htmlMessage;
    }

    public void setHtmlMessage(String htmlMessage)
    {
        this.htmlMessage = htmlMessage;
    }
}
