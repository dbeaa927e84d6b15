/*
 * Extends the identity view for a User, adding a job title and five nested collections: emails,
 * phone numbers, locations, logins and memberships. Each getter turns the User's list into a fresh
 * wrapper holder, or returns null when that list is null. Each setter unwraps a holder into a new
 * list on the User and ignores null input. getLinks adds GET links only for logins and
 * memberships, and only while the User holds them as null.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.User;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Email;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Location;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.resourcebase.client.PhoneNumber;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlRootElement(name="user")
public class UserData extends IdentityData {
	
	public UserData () {
		this(new User());
	}
	
	public UserData(User user) {
		super(user);
	}
	
	@XmlElement
	public String getJobTitle() {
		return this.toUser().getJobTitle();
	}

	public void setJobTitle(String jobTitle) {
		this.toUser().setJobTitle(jobTitle);
	}
	
	@XmlElement
	public Emails getEmails() {
		// The result stays null when the User has no email list, so JAXB leaves the emails element
		// out. An empty list still yields an empty emails element.
		Emails result = null;
		
		List<Email> emailList = this.toUser().getEmails();
		
		if (emailList != null) {
			ArrayList<EmailData> emailDataList = new ArrayList<EmailData>();
			
			for(Email email: emailList) {
				emailDataList.add(new EmailData(email));
			}
			
			result = new Emails(emailDataList);
		}
		
		return result;
	}

	public void setEmails(Emails emails) {
		Collection<EmailData> emailDataList = emails != null ? emails.getEmails() : null;
		List<Email> emailList = null;
		
		// A null holder or a null inner collection leaves the User's emails as they were.
		// Otherwise the list is replaced, in iteration order, by the Email objects returned by
		// toEmail.
		if (emails == null || emailDataList == null) {
			return;
		}
		
		emailList = new ArrayList<Email>(emailDataList.size());
		
		for(EmailData emailData: emailDataList) {
			emailList.add(emailData.toEmail());
		}
		
		this.toUser().setEmails(emailList);
	}
	
	@XmlElement
	public Phones getPhones() {
		Phones result = null;
		
		// Reads getPhoneNumbers but exposes the entries under the phones element as PhoneData.
		List<PhoneNumber> phoneNumberList = this.toUser().getPhoneNumbers();
		
		if (phoneNumberList != null) {
			ArrayList<PhoneData> phoneNumberDataList = new ArrayList<PhoneData>();
			
			for(PhoneNumber phoneNumber: phoneNumberList) {
				phoneNumberDataList.add(new PhoneData(phoneNumber));
			}
			
			result = new Phones(phoneNumberDataList);
		}
		
		return result;
	}

	public void setPhones(Phones phones) {
		Collection<PhoneData> phoneNumberDataList = phones != null ? phones.getPhones() : null;
		List<PhoneNumber> phoneNumberList = null;
		
		// Uses the same guard as setEmails: null input changes nothing, and an empty collection
		// empties the phone list.
		if (phones == null || phoneNumberDataList == null) {
			return;
		}
		
		phoneNumberList = new ArrayList<PhoneNumber>(phoneNumberDataList.size());
		
		for(PhoneData phoneNumberData: phoneNumberDataList) {
			phoneNumberList.add(phoneNumberData.toPhoneNumber());
		}
		
		this.toUser().setPhoneNumbers(phoneNumberList);
	}
	
	@XmlElement
	public Locations getLocations() {
		Locations result = null;
		
		List<Location> locationList = this.toUser().getLocations();
		
		if (locationList != null) {
			ArrayList<LocationData> locationDataList = new ArrayList<LocationData>();
			
			for(Location location: locationList) {
				locationDataList.add(new LocationData(location));
			}
			
			result = new Locations(locationDataList);
		}
		
		return result;
	}

	public void setLocations(Locations locations) {
		Collection<LocationData> locationDataList = locations != null ? locations.getLocations() : null;
		List<Location> locationList = null;
		
		// Null input leaves the locations untouched. A non-null collection replaces them as a
		// whole, so any entry not listed is dropped.
		if (locations == null || locationDataList == null) {
			return;
		}
		
		locationList = new ArrayList<Location>(locationDataList.size());
		
		for(LocationData locationData: locationDataList) {
			locationList.add(locationData.toLocation());
		}
		
		this.toUser().setLocations(locationList);
	}
	
	/**
	 * Defined before getLogins, but the two pair up as the logins property. Null input leaves the
	 * User's logins unchanged.
	 */
	public void setLogins(Logins logins) {
		Collection<LoginData> loginDataList = logins != null ? logins.getLogins() : null;
		List<Login> loginList = null;
		
		if (logins == null || loginDataList == null) {
			return;
		}
		
		loginList = new ArrayList<Login>(loginDataList.size());
		
		for(LoginData loginData: loginDataList) {
			loginList.add(loginData.toLogin());
		}
		
		this.toUser().setLogins(loginList);
	}
	
	@XmlElement
	public Logins getLogins() {
		Logins result = null;
		
		List<Login> loginList = this.toUser().getLogins();
		
		if (loginList != null) {
			ArrayList<LoginData> loginDataList = new ArrayList<LoginData>();
			
			for(Login login: loginList) {
				// LoginData wraps each Login directly rather than through ContentObjectData.
				loginDataList.add(new LoginData(login));
			}
			
			result = new Logins(loginDataList);
		}
		
		return result;
	}
	
	@XmlElement
	public Memberships getMemberships() {
		List<Identity> parents = this.toUser().getMemberships();
		
		// Returns null at once when there is no membership list, following the same
		// null-means-absent rule as the other getters.
		if (parents == null) {
			return null;
		}
		
		List<IdentityData> parentDataList = new ArrayList<IdentityData>();
		
		for(Identity identity: parents) {
			// Parents are wrapped as plain IdentityData, so role-specific members and contributing
			// roles are not expanded here.
			parentDataList.add(new IdentityData(identity));			
		}
		
		return new Memberships(parentDataList);
	}

	public void setMemberships(Memberships memberships) {
		Collection<IdentityData> identityDataList = memberships != null ? memberships.getMemberships() : null;
		List<Identity> identityList = null;
		
		// A null holder or a null collection returns early; otherwise the membership list is
		// replaced by the unwrapped identities.
		if (memberships == null || identityDataList == null) {
			return;
		}
		
		identityList = new ArrayList<Identity>(identityDataList.size());
		
		for(IdentityData identityData: identityDataList) {
			identityList.add(identityData.toIdentity());
		}
		
		this.toUser().setMemberships(identityList);
	}
	
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		List<Link> result = null;
		
		if (this.toUser() != null) {
			Link lsLink = null;

			// Emails, phones and locations never get links here; a link is added only when logins
			// or memberships is null. If logins is null and memberships are loaded, the result is
			// a single logins link: /identity/151/, then the converted id, then /logins. If both
			// are loaded, the result is null.
			if ( this.toUser().getLogins() == null) {
				if (result == null) {
					result = new ArrayList<Link>();
				}

				lsLink = new Link(
						"GET",
						"logins",
						"/identity/151/"
								+ ContentRESTUtils.getIdForLink(this.toUser().getId())
								+ "/logins");
				result.add(lsLink);
			}
			
			if (this.toUser().getMemberships() == null) {
				if (result == null) {
					result = new ArrayList<Link>();
				}

				lsLink = new Link(
						"GET",
						"memberships",
						"/identity/151/"
								+ ContentRESTUtils.getIdForLink(this.toUser().getId())
								+ "/memberships");
				result.add(lsLink);
			}
		}
		
		return result;
	}
	
	public User toUser() {
		// Throws ClassCastException if the base component is not a User.
		return (User) this.toContentComponent();
	}

}
