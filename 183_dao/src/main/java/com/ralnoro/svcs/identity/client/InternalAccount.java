/*
 * Holds an internal account as a serializable bean, with two state enums that convert to and from
 * lower-case text and a policy list that starts empty.
 */
package com.ralnoro.svcs.identity.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The account that a provider itself keeps for a user (not one of an external directory): its id,
 * state, password, expiration dates and policies.
 */
public class InternalAccount implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum AccountState {
		ACTIVE("active"), LOCKED("locked"), EXPIRED("expired");

		private final String state;

		AccountState(String state) {
			this.state = state;
		}

		/**
		 * Returns the lower-case text; for example, LOCKED gives "locked".
		 */
		public String state() {
			return state;
		}

		/**
		 * Matching ignores case; unknown text and null give null rather than an exception, unlike
		 * IdentityType.fromValue.
		 */
		public static AccountState fromString(String state) {
			for (AccountState value : values()) {
				if (value.state.equalsIgnoreCase(state)) {
					return value;
				}
			}
			return null;
		}
	}

	public enum PasswordState {
		VALID("valid"), EXPIRED("expired");

		private final String state;

		PasswordState(String state) {
			this.state = state;
		}

		public String state() {
			return state;
		}

		/**
		 * Follows the same rule as AccountState.fromString: "valid" and "VALID" give VALID, and
		 * anything else gives null.
		 */
		public static PasswordState fromString(String state) {
			for (PasswordState value : values()) {
				if (value.state.equalsIgnoreCase(state)) {
					return value;
				}
			}
			return null;
		}
	}

	private String accountId;
	private AccountState accountState;
	/**
	 * Kept exactly as the text the setter receives; this class does not transform it.
	 */
	private String password;
	/**
	 * expirationDate applies to the account and passwordExpirationDate to its password; either may
	 * be null.
	 */
	private Date expirationDate;
	private Date passwordExpirationDate;
	private PasswordState passwordState;
	/**
	 * Starts empty and has no setter; getPolicies returns the live list and addPolicy appends to
	 * it.
	 */
	private List<InternalAccountPolicy> policies = new ArrayList<InternalAccountPolicy>();

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public AccountState getAccountState() {
		return accountState;
	}

	public void setAccountState(AccountState accountState) {
		this.accountState = accountState;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Date getPasswordExpirationDate() {
		return passwordExpirationDate;
	}

	public void setPasswordExpirationDate(Date passwordExpirationDate) {
		this.passwordExpirationDate = passwordExpirationDate;
	}

	public PasswordState getPasswordState() {
		return passwordState;
	}

	public void setPasswordState(PasswordState passwordState) {
		this.passwordState = passwordState;
	}

	public List<InternalAccountPolicy> getPolicies() {
		return policies;
	}

	public void addPolicy(InternalAccountPolicy policy) {
		policies.add(policy);
	}
}
