/*
 * Extends the identity wrapper with a client User's contact lists, title, and active and locked
 * flags for XML binding. The user field and the inherited identity field point to the same object,
 * so id and display name changes made through the superclass show up here too. Each contact list
 * is written as a plural wrapper element holding singular items, for example email-addresses
 * containing email-address entries.
 */
package com.ralnoro.svcs.web.data.identity.info;

import com.ralnoro.svcs.identity.client.User;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.List;

/**
 * User data
 * 
 */
@XmlRootElement(name = "user")
public class UserData extends IdentityData
{
	/**
	 * Both constructors set this as a typed alias of the inherited identity, so the User-specific
	 * accessors need no cast.
	 */
	private User user;
	
	public UserData()
	{
		super(new User());
		user = (User) identity;
	}

	public UserData(User user)
	{
		super(user);
		this.user = user;
	}
	
	@XmlElementWrapper(name = "email-addresses")
    @XmlElement(name = "email-address")
	public List<String> getEmailAddresses() {
		return user.getEmailAddresses();
	}

	@XmlElementWrapper(name = "phone-numbers")
    @XmlElement(name = "phone-number")
    public List<String> getPhoneNumbers() {
		return user.getPhoneNumbers();
    }
	
	@XmlElementWrapper(name = "sms-addresses")
    @XmlElement(name = "sms-address")
    public List<String> getSmsAddresses()
	{
        return user.getSmsAddresses();
    }
	
	@XmlElement
    public String getTitle()
	{
        return user.getTitle();
    }
    
	@XmlElement(name = "active")
	public String isActive()
	{
		// Written as the text true or false through String.valueOf.
		return String.valueOf(user.isActive());
	}
	
	@XmlElement(name = "locked")
	public String isLocked()
	{
		return String.valueOf(user.isLocked());
	}
	
    public void setEmailAddresses(List<String> emailAddresses)
	{
    	user.setEmailAddresses(emailAddresses);
	}
	
    public void setPhoneNumbers(List<String> phoneNumbers)
	{
    	user.setPhoneNumbers(phoneNumbers);
	}
    
    public void setSmsAddresses(List<String> smsAddresses)
	{
    	user.setSmsAddresses(smsAddresses);
	}

    public void setTitle(String title)
    {
    	user.setTitle(title);
    }
}
