/*
 * Holds one user's data as an Identity subclass: logins, the identities it is a member of, email
 * addresses, phone numbers, locations and a job title. Every list field is stored and returned by
 * reference through plain getters and setters, with no copying and no empty default. A freshly
 * built User therefore returns null from each list getter until the matching setter runs. Display
 * name and version handling come from Identity.
 */
package com.ralnoro.svcs.resource.platform.identity.client;

import com.ralnoro.svcs.resource.platform.resourcebase.client.Email;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Location;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.resourcebase.client.PhoneNumber;

import java.io.Serializable;
import java.util.List;

/**
 * The identity subclass User holds a user's logins, memberships,
 * emails, phone numbers, locations and job title.
 * 
 * @see com.ralnoro.svcs.resource.platform.identity.client.UserGroup
 */
public class User extends Identity implements Serializable {
	private static final long serialVersionUID = 1L;
	protected List<Login> _logins; //logins that can access this User
	/**
	 * Typed as Identity, so one list can mix users, roles and user groups.
	 */
	protected List<Identity> _memberships; //User/Role/UserGroup that have membership rights
	protected List<Email> _emails;
	protected List<PhoneNumber> _phoneNumbers;
	protected List<Location> _locations;
	protected String _jobTitle;

	public User(){
		super();
	}

	/*Adding and removing single logins does nothing*/
	public void addLogin(Login login){
	}
	
	public void removeLogin(Login login){		
	}
	
	/**
	 * Returns the stored list itself, so edits to it change this User; it is null until setLogins
	 * runs.
	 */
	public List<Login> getLogins() {
		return _logins;
	}
	
	/**
	 * Keeps the caller's list rather than a copy, so later edits by the caller show up here.
	 */
	public void setLogins(List<Login> logins) {
		_logins = logins;
	}
	
	public List<Identity> getMemberships() {
		return _memberships;
	}
	
	public void setMemberships(List<Identity> memberships) {
		_memberships = memberships;
	}
	
	public List<Email> getEmails() {
		return _emails;
	}
	
	public void setEmails(List<Email> emails) {
		_emails = emails;
	}
	
	public List<PhoneNumber> getPhoneNumbers() {
		return _phoneNumbers;
	}
	
	public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
		_phoneNumbers = phoneNumbers;
	}
	
	public List<Location> getLocations() {
		return _locations;
	}
	
	public void setLocations(List<Location> locations) {
		_locations = locations;
	}	
	
	public String getJobTitle() {
		return _jobTitle;
	}
	
	public void setJobTitle(String jobTitle) {
		_jobTitle = jobTitle;
	}
}
