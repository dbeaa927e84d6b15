/*
 * Holds a user's id, display name, title, email addresses and phone numbers, with each address and
 * number stored as a label and value pair.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user")
public class UserResource extends AbstractResource
{
    /** Version value for this resource.
     */
    public int version = 1;

    /** Unique object uuid for an SAS object. */
    @XmlAttribute
    public String id;

    @XmlAttribute
    public String name;

    @XmlAttribute
    public String title;

    /**
     * Final and initialized empty, so callers add to the list rather than replace it, and it is
     * never null.
     */
    @XmlAttribute
    public final List<EmailAddress> emailAddresses = new ArrayList<EmailAddress>();

    @XmlAttribute
    public final List<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();

    @Override
    public String toString()
    {
        // Example: id u1 and name Admin give "u1:Admin"; a null part prints as null.
        return id + ':' + name;
    }

    public static class EmailAddress
    {
        @XmlAttribute
        public String label;

        @XmlAttribute
        public String value;
    }

    public static class PhoneNumber
    {
        @XmlAttribute
        public String label;

        @XmlAttribute
        public String value;
    }
}
