/*
 * A serializable bean that pairs a mail address with an optional personal name and prints the pair
 * in the common Name <address> form.
 */
package com.ralnoro.svcs.mail.client;

import java.io.Serializable;

/**
 * A mail address with an optional personal name.
 */
public class MailAddress implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String address;
    private String personal;

    public MailAddress()
    {
    }

    public MailAddress(String address, String personal)
    {
        this.address = address;
        this.personal = personal;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getPersonal()
    {
        return personal;
    }

    public void setPersonal(String personal)
    {
        this.personal = personal;
    }

    @Override
    public String toString()
    {
        // Only a null personal falls back to the bare address: address x gives x, personal P gives
        // P <x>, and an empty personal gives " <x>".
        return null == personal ? address : personal + " <" + address + ">";
    }
}
