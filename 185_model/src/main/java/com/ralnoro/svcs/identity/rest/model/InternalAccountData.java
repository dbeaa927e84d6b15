/*
 * Exposes an InternalAccount as an XML resource representation by reading and writing each field
 * straight through to the wrapped account rather than keeping a copy. Enum states cross the
 * boundary as strings through state() and fromString. Dates cross as yyyy-MM-dd strings through
 * one shared Joda formatter. Policies are wrapped in InternalAccountPolicyData on the way out and
 * handed to the account's addPolicy on the way in. Only links and version are held here, and
 * toInternalAccount returns the same account object the setters changed.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.identity.client.InternalAccount;
import com.ralnoro.svcs.identity.client.InternalAccountPolicy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@XmlRootElement(name="internalAccount")
public class InternalAccountData {

	/**
	 * Backing account for every accessor except links and version, so two wrappers built over one
	 * account see each other's changes.
	 */
	protected InternalAccount internalAcct;
	protected List<Link> links;
	/**
	 * Written as an XML attribute and starts at 1 unless set.
	 */
	protected int version = 1;

	/**
	 * Joda formatters are immutable, so one static instance can be shared by all instances and
	 * threads.
	 */
	private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");
	
	/**
	 * The binder needs a no-argument constructor; it builds an empty instance and fills a fresh
	 * account through the setters.
	 */
	public InternalAccountData() {
		this(new InternalAccount());
	}
	
	public InternalAccountData(InternalAccount internalAcct) {
		this.internalAcct = internalAcct;
	}
	
	@XmlElement(name="accountId")
	public String getAccountId() {
		return internalAcct.getAccountId();
	}

	public void setAccountId(String accountId) {
		internalAcct.setAccountId(accountId);
	}

	@XmlElement(name="accountState")
	public String getAccountState() {
		// A null state maps to null instead of calling state() on it, so the element is left out.
		return internalAcct.getAccountState() == null ? null : internalAcct.getAccountState().state();
	}
	
	public void setAccountState(String accountState) {
		// How null or unrecognised text is turned into a state is decided by fromString.
		internalAcct.setAccountState(InternalAccount.AccountState.fromString(accountState));
	}
	
	@XmlElement(name="password")
	public String getPassword() {
		return internalAcct.getPassword();
	}

	public void setPassword(String password) {
		internalAcct.setPassword(password);
	}
	
	@XmlElement(name="expirationDate")
	public String getExpirationDate() {
		Date date = internalAcct.getExpirationDate();
		if( date == null ) return null;
		// new LocalDate(Date) takes the calendar day in the default time zone, so an instant just
		// after midnight UTC prints as the previous day in a zone behind UTC.
		LocalDate localDate = new LocalDate(date);
		return localDate.toString(DATE_FORMATTER);
	}

	public void setExpirationDate(String expirationDateValue) {
		// Null input leaves the stored date unchanged, so this setter cannot clear a date.
		if(expirationDateValue != null) {
			try {
				// Text that does not match the pattern, such as slashes in place of dashes, makes
				// parseLocalDate throw; toDate then gives midnight of that day in the default
				// zone.
				LocalDate localDate = DATE_FORMATTER.parseLocalDate(expirationDateValue);
				internalAcct.setExpirationDate(localDate.toDate());
			} catch(IllegalArgumentException iae) {
				// The message is rebuilt to carry the rejected text; the original exception is not
				// attached as the cause.
				throw new IllegalArgumentException("Invalid expiration date: " + expirationDateValue);
			}
		}
	}
	
	@XmlElement(name="passwordExpirationDate")
	public String getPasswordExpirationDate() {
		Date date = internalAcct.getPasswordExpirationDate();
		if( date == null ) return null;
		LocalDate localDate = new LocalDate(date);
		return localDate.toString(DATE_FORMATTER);
	}

	public void setPasswordExpirationDate(String passwordExpirationDateValue) {
		// Same null rule and parsing as setExpirationDate, applied to the password expiration
		// date.
		if(passwordExpirationDateValue != null) {
			try {
				LocalDate localDate = DATE_FORMATTER.parseLocalDate(passwordExpirationDateValue);
				internalAcct.setPasswordExpirationDate(localDate.toDate());
			} catch(IllegalArgumentException iae) {
				throw new IllegalArgumentException("Invalid password expiration date: " + passwordExpirationDateValue);
			}
		}
	}
	
	@XmlElement(name="passwordState")
	public String getPasswordState() {
		return internalAcct.getPasswordState() == null ? null : internalAcct.getPasswordState().state();
	}
	
	public void setPasswordState(String passwordState) {
		internalAcct.setPasswordState(InternalAccount.PasswordState.fromString(passwordState));
	}
	
	@XmlElementWrapper(name="policies")
	@XmlElement(name="policy")
	public List<InternalAccountPolicyData> getPolicies() {
		List<InternalAccountPolicy> policies = internalAcct.getPolicies();
		// A null list stays null, so no policies wrapper is written, rather than an empty one.
		if( policies == null ) return null;
		// Each entry wraps the account's own policy object, so edits made through the returned
		// items reach the account.
		List<InternalAccountPolicyData> data = new ArrayList<InternalAccountPolicyData>(policies.size());
		for( InternalAccountPolicy policy : policies ) {
			data.add( new InternalAccountPolicyData(policy) );
		}
		return data;
	}
	
	public void setPolicies(List<InternalAccountPolicyData> policies) {
		// Null input adds nothing and leaves the account's policies as they are.
		if( policies == null ) return;
		for( InternalAccountPolicyData data : policies ) {
			// Policies are passed to addPolicy one at a time; this method never swaps in a whole
			// list.
			internalAcct.addPolicy(data.toPolicy());
		}
	}
	
	public InternalAccount toInternalAccount() {
		// Returns the wrapped account itself, carrying every change made through the setters.
		return internalAcct;
	}
	
	@XmlElementWrapper(name="links")
	@XmlElement(name="link")
	public List<Link> getLinks() {
	  return links;
	}
	
	public void setLinks(List<Link> links) {
	  this.links = links;
	}
	
	/**
	 * Adds a link to the resource representation.
	 */
	public void addLink(Link link) {
	  // The list is created lazily, so getLinks returns null until a link is added or a list is
	  // set.
	  if(links == null) {
	    links = new ArrayList<Link>();
	  }
	  links.add(link);
	}
	
	@XmlAttribute
	public int getVersion() { 
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
