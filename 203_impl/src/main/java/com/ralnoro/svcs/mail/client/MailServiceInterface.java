package com.ralnoro.svcs.mail.client;

/**
 * The mail service: sends mail.
 */
public interface MailServiceInterface
{
    void send(Mail mail);
}
