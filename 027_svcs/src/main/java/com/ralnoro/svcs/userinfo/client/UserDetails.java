/*
 * Extends a user's contact information with a title, SMS addresses and a map of preference names
 * to values, all plain fields that stay null until set.
 */
package com.ralnoro.svcs.userinfo.client;

import java.util.List;
import java.util.Map;

/**
 * A user's contact information with the title, SMS addresses and preferences.
 */
public class UserDetails extends UserContactInfo
{
	private static final long serialVersionUID = 1L;

	private String title;
	private List<String> smsAddresses;
	private Map<String, String> preferences;

	/**
	 * Passes the userid up to UserContactInfo, where it stays fixed for the life of the object.
	 */
	public UserDetails(String userid)
	{
		super(userid);
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public List<String> getSmsAddresses()
	{
		return smsAddresses;
	}

	public void setSmsAddresses(List<String> smsAddresses)
	{
		this.smsAddresses = smsAddresses;
	}

	public Map<String, String> getPreferences()
	{
		return preferences;
	}

	public void setPreferences(Map<String, String> preferences)
	{
		this.preferences = preferences;
	}
}
