package com.ralnoro.svcs.identity.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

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
		return values(userEmailAddresses, EmailAddress::getValue);
	}

	/** Replaces the user's email addresses by these values (of no type). */
	public void setEmailAddresses(List<String> values) {
		replace(userEmailAddresses, values, EmailAddress::new, EmailAddress::setValue);
	}

	/** The values of the user's phone numbers. */
	public List<String> getPhoneNumbers() {
		return values(userPhoneNumbers, PhoneNumber::getValue);
	}

	/** Replaces the user's phone numbers by these values (of no type). */
	public void setPhoneNumbers(List<String> values) {
		replace(userPhoneNumbers, values, PhoneNumber::new, PhoneNumber::setValue);
	}

	private static <T> List<String> values(List<T> items, Function<T, String> value) {
		List<String> values = new ArrayList<String>();
		for (T item : items) {
			values.add(value.apply(item));
		}
		return values;
	}

	private static <T> void replace(List<T> items, List<String> values, Supplier<T> make, BiConsumer<T, String> set) {
		items.clear();
		for (String value : values) {
			T item = make.get();
			set.accept(item, value);
			items.add(item);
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
