package com.ralnoro.svcs.mail.client;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mail to send: addresses, subject, a text and/or an HTML message, attachments and inline data.
 * A mail is multipart unless set otherwise; the charset is left to the mail service unless set.
 */
public class Mail implements Serializable
{
    private static final long serialVersionUID = 1L;

    private MailAddress fromAddress;
    private MailAddress replyToAddress;
    private MailAddress[] toAddresses;
    private MailAddress[] ccAddresses;
    private MailAddress[] bccAddresses;
    private String subject;
    private String textMessage;
    private String htmlMessage;
    private String charset;
    private boolean multipart = true;
    private Map<String, byte[]> attachments = new LinkedHashMap<String, byte[]>();
    private Map<String, InlineData> inline = new LinkedHashMap<String, InlineData>();

    public MailAddress getFromAddress()
    {
        return fromAddress;
    }

    public void setFromAddress(MailAddress fromAddress)
    {
        this.fromAddress = fromAddress;
    }

    /** @return the sender's plain address, or null */
    public String getFrom()
    {
        return null == fromAddress ? null : fromAddress.getAddress();
    }

    /** Sets the sender from a plain address. */
    public void setFrom(String address)
    {
        this.fromAddress = new MailAddress(address, null);
    }

    public MailAddress getReplyToAddress()
    {
        return replyToAddress;
    }

    public void setReplyToAddress(MailAddress replyToAddress)
    {
        this.replyToAddress = replyToAddress;
    }

    public MailAddress[] getToAddresses()
    {
        return toAddresses;
    }

    public void setToAddresses(MailAddress[] toAddresses)
    {
        this.toAddresses = toAddresses;
    }

    /** @return the recipients' plain addresses, separated by commas, or null */
    public String getTo()
    {
        if (null == toAddresses)
        {
            return null;
        }
        StringBuilder to = new StringBuilder();
        for (MailAddress address : toAddresses)
        {
            if (to.length() > 0)
            {
                to.append(',');
            }
            to.append(address.getAddress());
        }
        return to.toString();
    }

    /** Sets the recipients from plain addresses separated by commas. */
    public void setTo(String addresses)
    {
        String[] list = addresses.split(",");
        this.toAddresses = new MailAddress[list.length];
        for (int i = 0; i < list.length; i++)
        {
            this.toAddresses[i] = new MailAddress(list[i].trim(), null);
        }
    }

    public MailAddress[] getCcAddresses()
    {
        return ccAddresses;
    }

    public void setCcAddresses(MailAddress[] ccAddresses)
    {
        this.ccAddresses = ccAddresses;
    }

    public MailAddress[] getBccAddresses()
    {
        return bccAddresses;
    }

    public void setBccAddresses(MailAddress[] bccAddresses)
    {
        this.bccAddresses = bccAddresses;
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

    public String getCharset()
    {
        return charset;
    }

    public void setCharset(String charset)
    {
        this.charset = charset;
    }

    public boolean isMultipart()
    {
        return multipart;
    }

    public void setMultipart(boolean multipart)
    {
        this.multipart = multipart;
    }

    /** @return the attachments by file name, never null */
    public Map<String, byte[]> getAttachments()
    {
        return attachments;
    }

    /** @return the inline data by content id, never null */
    public Map<String, InlineData> getInline()
    {
        return inline;
    }

    @Override
    public String toString()
    {
        return "Mail[from=" + fromAddress + ", subject=" + subject + "]";
    }
}
