/*
 * Holds how to reach one user. The userid is fixed at construction, while the name, phone numbers,
 * mail addresses and locale are set later and stay null until then.
 */
package com.ralnoro.svcs.userinfo.client;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * How to reach a user: the display name, phone numbers, mail addresses and preferred locale.
 */
public class UserContactInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String userid;
	private String name;
	/**
	 * Lists are stored and returned as given, not copied, so changes made through the getter show
	 * in this object.
	 */
	private List<String> phoneNumbers;
	private List<String> emailAddresses;
	private Locale locale;

	/**
	 * The userid is final, so a contact record cannot be moved to another user; the constructor
	 * does not reject null.
	 */
	public UserContactInfo(String userid)
	{
		this.userid = userid;
	}

	public String getUserid()
	{
		return userid;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<String> getPhoneNumbers()
	{
		return phoneNumbers;
	}

	public void setPhoneNumbers(List<String> phoneNumbers)
	{
		this.phoneNumbers = phoneNumbers;
	}

	public List<String> getEmailAddresses()
	{
		return emailAddresses;
	}

	public void setEmailAddresses(List<String> emailAddresses)
	{
		this.emailAddresses = emailAddresses;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}
}
