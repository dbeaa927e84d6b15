/*
 * Full XML view of a User, adding phone numbers, email addresses, postal addresses and identity
 * properties to the summary fields inherited from UserDescriptorData. Each getter wraps the user's
 * domain objects in their Data counterparts. Each setter converts the received Data objects back
 * and passes them to the same user through its add methods. toUser hands out that user once it has
 * been filled.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.Address;
import com.ralnoro.svcs.identity.client.EmailAddress;
import com.ralnoro.svcs.identity.client.IdentityProperty;
import com.ralnoro.svcs.identity.client.PhoneNumber;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Encapsulates information for a {@link User}
 */
@XmlRootElement(name = "user")
public class UserData extends UserDescriptorData {

    /**
     * The inherited constructor creates an empty User, which JAXB then fills through the setters
     * below.
     */
    public UserData() {
        super();
    }

    public UserData(User user) {
        super(user);
    }

    @XmlElementWrapper(name = "phoneNumbers")
    @XmlElement(name = "phoneNumber")
    public List<PhoneNumberData> getPhoneNumbers() {
        // A null list from the user returns null, so the phoneNumbers wrapper is omitted.
        // Otherwise the result holds one PhoneNumberData per entry, in order.
        List<PhoneNumber> phoneNumbers = user.getUserPhoneNumbers();
        if (phoneNumbers == null)
            return null;

        List<PhoneNumberData> data = new ArrayList<PhoneNumberData>(phoneNumbers.size());
        for (PhoneNumber phoneNumber : phoneNumbers) {
            data.add(new PhoneNumberData(phoneNumber));
        }

        return data;
    }

    /**
     * A null argument is ignored. Each entry goes through addUserPhoneNumber, so a list of three
     * makes three calls and the whole list is never set at once.
     */
    public void setPhoneNumbers(List<PhoneNumberData> phoneNumbers) {
        if (phoneNumbers == null)
            return;

        for (PhoneNumberData data : phoneNumbers) {
            user.addUserPhoneNumber(data.toPhoneNumber());
        }
    }


    @XmlElementWrapper(name = "emailAddresses")
    @XmlElement(name = "emailAddress")
    public List<EmailAddressData> getEmailAddresses() {
        List<EmailAddress> emailAddresses = user.getUserEmailAddresses();
        if (emailAddresses == null)
            return null;

        List<EmailAddressData> data = new ArrayList<EmailAddressData>(emailAddresses.size());
        for (EmailAddress emailAddress : emailAddresses) {
            data.add(new EmailAddressData(emailAddress));
        }

        return data;
    }

    /**
     * Same pattern as phone numbers: null is ignored and entries are added one at a time.
     */
    public void setEmailAddresses(List<EmailAddressData> emailAddresses) {
        if (emailAddresses == null)
            return;

        for (EmailAddressData data : emailAddresses) {
            user.addUserEmailAddress(data.toEmailAddress());
        }
    }

    @XmlElementWrapper(name = "addresses")
    @XmlElement(name = "address")
    public List<AddressData> getAddresses() {
        List<Address> addresses = user.getUserAddresses();
        if (addresses == null)
            return null;

        List<AddressData> data = new ArrayList<AddressData>(addresses.size());
        for (Address address : addresses) {
            data.add(new AddressData(address));
        }

        return data;
    }


    public void setAddresses(List<AddressData> addresses) {
        if (addresses == null)
            return;

        for (AddressData data : addresses) {
            user.addUserAddress(data.toAddress());
        }
    }


    @XmlElementWrapper(name = "properties")
    @XmlElement(name = "property")
    public List<PropertyData> getProperties() {
        List<IdentityProperty> properties = user.getProperties();
        if (properties == null)
            return null;

        List<PropertyData> data = new ArrayList<PropertyData>(properties.size());
        for (IdentityProperty property : properties ) {
            data.add(new PropertyData(property));
        }

        return data;
    }

    /**
     * Unlike ProviderData, no explicit empty check is needed, because the loop simply makes no
     * calls for an empty list.
     */
    public void setProperties(List<PropertyData> properties) {
        if (properties == null)
            return;

        for (PropertyData data : properties) {
            user.addProperty(data.toProperty());
        }
    }


    /**
     * Returns the user field itself, so it reflects every setter call made on this instance.
     */
    public User toUser() {
        return user;
    }

}
