package com.ralnoro.svcs.identity.client;

import java.util.ArrayList;
import java.util.List;

public class User extends Identity {
	private static final long serialVersionUID = 1L;

	/** Whether the user may sign in. */
	public enum State {
		ACTIVE("active"), INACTIVE("inactive");

		private final String value;

		State(String value) {
			this.value = value;
		}

		public String value() {
			return value;
		}
	}

	private String title;
	private State state;
	private List<EmailAddress> userEmailAddresses = new ArrayList<EmailAddress>();
	private List<PhoneNumber> userPhoneNumbers = new ArrayList<PhoneNumber>();
	private List<Address> userAddresses = new ArrayList<Address>();
	private List<String> smsAddresses = new ArrayList<String>();

	public User() {
	}

	public User(String id, String displayName) {
		super(id, displayName);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	/** True unless the user's state is inactive. */
	public boolean isActive() {
		return state != State.INACTIVE;
	}

	/** The identity providers keep no account locks, so no user is locked. */
	public boolean isLocked() {
		return false;
	}

	public List<EmailAddress> getUserEmailAddresses() {
		return userEmailAddresses;
	}

	public void addUserEmailAddress(EmailAddress emailAddress) {
		userEmailAddresses.add(emailAddress);
	}

	public List<PhoneNumber> getUserPhoneNumbers() {
		return userPhoneNumbers;
	}

	public void addUserPhoneNumber(PhoneNumber phoneNumber) {
		userPhoneNumbers.add(phoneNumber);
	}

	public List<Address> getUserAddresses() {
		return userAddresses;
	}

	public void addUserAddress(Address address) {
		userAddresses.add(address);
	}

	/** The values of the user's email addresses. */
	public List<String> getEmailAddresses() {
		List<String> values = new ArrayList<String>();
		for (EmailAddress address : userEmailAddresses) {
			values.add(address.getValue());
		}
		return values;
	}

	/** Replaces the user's email addresses by these values (of no type). */
	public void setEmailAddresses(List<String> values) {
		userEmailAddresses.clear();
		for (String value : values) {
			EmailAddress address = new EmailAddress();
			address.setValue(value);
			userEmailAddresses.add(address);
		}
	}

	/** The values of the user's phone numbers. */
	public List<String> getPhoneNumbers() {
		List<String> values = new ArrayList<String>();
		for (PhoneNumber number : userPhoneNumbers) {
			values.add(number.getValue());
		}
		return values;
	}

	/** Replaces the user's phone numbers by these values (of no type). */
	public void setPhoneNumbers(List<String> values) {
		userPhoneNumbers.clear();
		for (String value : values) {
			PhoneNumber number = new PhoneNumber();
			number.setValue(value);
			userPhoneNumbers.add(number);
		}
	}

	/** The addresses the user gets text messages at. */
	public List<String> getSmsAddresses() {
		return smsAddresses;
	}

	public void setSmsAddresses(List<String> smsAddresses) {
		this.smsAddresses = smsAddresses;
	}
}
