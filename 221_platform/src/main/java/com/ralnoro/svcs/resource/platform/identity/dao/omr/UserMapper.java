/*
 * Converts between a person metadata object and the User transfer object in both directions.
 * Reading starts from the parent class's descriptor mapping and then adds group memberships,
 * logins, emails, locations and phone numbers copied from the metadata. Writing pushes changed
 * scalar fields onto the person and then reconciles each child collection by matching metadata
 * repository keys against DTO ids. Matches are edited in place, leftover metadata entries are
 * detached, and unmatched DTO entries are created as new metadata. A null collection on the DTO
 * leaves that collection alone, while an empty one clears it, and checked service and remote
 * failures surface as RuntimeException.
 */
package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.EmailInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.LocationInterface;
import com.ralnoro.services.information.metadata.LoginInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PhoneNumberInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.MutableSmartObjectMapper;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.User;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Email;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Location;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.resourcebase.client.PhoneNumber;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("userMapper")
public class UserMapper extends UserDescriptorMapper implements MutableSmartObjectMapper<User, PersonInterface> 
{
	/**
	 * Used here only to look up identity groups by id when a membership is added; it is bound by
	 * qualifier to the current-user template bean.
	 */
	@Autowired
	@Qualifier("currentUserMetadataTemplate")
	protected MetadataTemplate _metadataTemplate;
	
	public User mapSmartObject(MetadataInterface mi) 
	{
		// Rejects anything that is not a person before the parent mapping runs, so the cast below
		// cannot fail.
		if (!(mi instanceof PersonInterface))
			throw new IllegalArgumentException("Argument not PersonInterface");
		User dto = super.mapSmartObject(mi);
		PersonInterface smartPerson = (PersonInterface)mi;
		try 
		{
			// Fills the collections the parent descriptor mapping does not carry; a checked
			// ServiceException or RemoteException is rethrown unchecked with the original as its
			// cause.
			toContentNotInDescriptor(smartPerson, dto);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return dto;
	}

	public void mapToSmartObject(User user, PersonInterface smartPerson)
	{
		// Shared content fields are copied first, before the person-specific fields below.
		_metadataUtils.updateContentObject(user, smartPerson);
		try
		{
			// Null means leave unchanged, and the comparison ignores case, so a DTO value of
			// "admin" against a stored "Admin" is not written and a change of case alone is never
			// saved. The title follows the same rule.
			if (user.getDisplayName() != null && !user.getDisplayName().equalsIgnoreCase(smartPerson.getDisplayName()))
				smartPerson.setDisplayName(user.getDisplayName());
			if (user.getJobTitle() != null && !user.getJobTitle().equalsIgnoreCase(smartPerson.getTitle()))
				smartPerson.setTitle(user.getJobTitle());
			// Memberships are changed through the groups themselves, while the other four
			// collections are edited on the person; all five follow the same rule that null skips
			// and empty clears.
			updateMembership(user, smartPerson);
			updateLogins(user, smartPerson);
			updateEmails(user, smartPerson);
			updatePhones(user, smartPerson);
			updateLocations(user, smartPerson);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Reconciles groups by repository key. A group that is already linked is left as is, an
	 * unknown id is looked up and the person is added to that group, and groups no longer listed
	 * drop the person. Ids that resolve to nothing are skipped without error, and no group is ever
	 * created here.
	 */
	private void updateMembership(User user, PersonInterface smartPerson) throws ServiceException, RemoteException
	{
		if (user.getMemberships() == null)
			return;
		List<IdentityGroupInterface> metaGroupList = smartPerson.getIdentityGroups();
		if (user.getMemberships().size() == 0)
		{
			for (IdentityGroupInterface group : metaGroupList)
			{
				// An empty membership list detaches the person from every current group, working
				// from the group side.
				group.removeIdentity(smartPerson);
			}
			return;
		}
		Map<String, IdentityGroupInterface> cache = new HashMap<String, IdentityGroupInterface>(metaGroupList.size());
		for (IdentityGroupInterface metaGroup : metaGroupList)
		{
			// Keyed by repository key so DTO ids can be matched directly; entries still in the map
			// after the loop are the groups to leave.
			cache.put(metaGroup.getReposKey(), metaGroup);
		}
		for (Identity identity : user.getMemberships())
		{
			String identityId = identity.getId();
			IdentityGroupInterface metaGroup = cache.get(identityId);
			if (metaGroup != null)
			{
				// Removing the matched key marks it as kept. A duplicate id in the DTO then misses
				// the map and goes to the search branch.
				cache.remove(identityId);
			}
			else
			{
				// A group the person is not yet in is fetched by id from the metadata template; a
				// null result means no such group, and nothing happens.
				metaGroup = (IdentityGroupInterface)_metadataTemplate.searchMetadataObjectById(identityId, (String)null);
				if (metaGroup != null)
					metaGroup.addIdentity(smartPerson);
			}
		}
		if (cache.isEmpty() == false)
		{
			for (Entry<String, IdentityGroupInterface> entry : cache.entrySet())
			{
				// Whatever is left was linked before but is absent from the DTO. For example, with
				// linked groups {A, B} and DTO {B, C}, C is added above and A is removed here.
				entry.getValue().removeIdentity(smartPerson);
			}
		}
	}
	
	/**
	 * Uses the same reconciliation as the other child collections: metadata locations are keyed by
	 * repository key, matching DTO locations are edited field by field, and unmatched ones are
	 * created after stale ones are removed.
	 */
	private void updateLocations(User user, PersonInterface smartPerson) throws ServiceException, RemoteException
	{
		if (user.getLocations() == null){
			return;
		}
		List<LocationInterface> metaLocationList = smartPerson.getLocations();
		if (user.getLocations().size() == 0)
		{
			for (LocationInterface location : metaLocationList)
			{
				// An empty DTO list clears every location from the person.
				smartPerson.removeLocation(location);
			}
			return;
		}
		Map<String, LocationInterface> cache = new HashMap<String, LocationInterface>(metaLocationList.size());
		for (LocationInterface metaLocation : metaLocationList)
		{
			cache.put(metaLocation.getReposKey(), metaLocation);
		}
		List<Location> addedLocations = new ArrayList<Location>();
		for (Location location : user.getLocations())
		{
			String locationId = location.getId();
			LocationInterface metaLocation = cache.get(locationId);
			if (metaLocation != null)
			{
				// When the id matches, only the differing fields are written; the key is then
				// removed so the entry is not deleted below.
				mapToSmartObject(location, metaLocation);
				cache.remove(locationId);
			}
			else
			{
				// No metadata entry has this id, so the location is queued for creation.
				addedLocations.add(location);
			}
		}
		if (cache.isEmpty() == false)
		{
			for (Entry<String, LocationInterface> entry : cache.entrySet())
			{
				smartPerson.removeLocation(entry.getValue());
			}
		}
		// Creation runs after removal, so new entries are never in the map that is scanned for
		// deletion.
		createNewLocations(addedLocations, smartPerson);
	}

	/**
	 * Phone numbers follow the location pattern: matches are updated, leftovers are removed, and
	 * the rest are created.
	 */
	private void updatePhones(User user, PersonInterface smartPerson) throws ServiceException, RemoteException
	{
		if (user.getPhoneNumbers() == null)
			return;
		List<PhoneNumberInterface> metaPhoneList = smartPerson.getPhoneNumbers();
		if (user.getPhoneNumbers().size() == 0)
		{
			for (PhoneNumberInterface phone : metaPhoneList)
			{
				smartPerson.removePhoneNumber(phone);
			}
			return;
		}
		Map<String, PhoneNumberInterface> cache = new HashMap<String, PhoneNumberInterface>(metaPhoneList.size());
		for (PhoneNumberInterface metaPhone : metaPhoneList)
		{
			cache.put(metaPhone.getReposKey(), metaPhone);
		}
		List<PhoneNumber> addedPhoness = new ArrayList<PhoneNumber>();
		for (PhoneNumber phone : user.getPhoneNumbers())
		{
			String phoneId = phone.getId();
			PhoneNumberInterface metaPhone = cache.get(phoneId);
			if (metaPhone != null)
			{
				mapToSmartObject(phone, metaPhone);
				cache.remove(phoneId);
			}
			else
			{
				addedPhoness.add(phone);
			}
		}
		if (cache.isEmpty() == false)
		{
			for (Entry<String, PhoneNumberInterface> entry : cache.entrySet())
			{
				smartPerson.removePhoneNumber(entry.getValue());
			}
		}
		createNewPhones(addedPhoness, smartPerson);
	}


	/**
	 * Emails use the same three-way reconciliation of repository key against DTO id.
	 */
	private void updateEmails(User user, PersonInterface smartPerson) throws ServiceException, RemoteException
	{
		if (user.getEmails() == null)
			return;
		List<EmailInterface> metaEmailList = smartPerson.getEmails();
		if (user.getEmails().size() == 0)
		{
			for (EmailInterface email : metaEmailList)
			{
				smartPerson.removeEmail(email);
			}
			return;
		}
		Map<String, EmailInterface> cache = new HashMap<String, EmailInterface>(metaEmailList.size());
		for (EmailInterface metaEmail : metaEmailList)
		{
			cache.put(metaEmail.getReposKey(), metaEmail);
		}
		List<Email> addedEmails = new ArrayList<Email>();
		for (Email email : user.getEmails())
		{
			String emailId = email.getId();
			EmailInterface metaEmail = cache.get(emailId);
			if (metaEmail != null)
			{
				mapToSmartObject(email, metaEmail);
				cache.remove(emailId);
			}
			else
			{
				addedEmails.add(email);
			}
		}
		if (cache.isEmpty() == false)
		{
			for (Entry<String, EmailInterface> entry : cache.entrySet())
			{
				smartPerson.removeEmail(entry.getValue());
			}
		}
		createNewEmails(addedEmails,smartPerson);
	}

	/**
	 * Logins are reconciled like the other collections; matched entries go through the login
	 * overload, which handles the password differently.
	 */
	private void updateLogins(User user, PersonInterface smartPerson) throws ServiceException, RemoteException
	{
		if (user.getLogins() == null)
			return;
		List<LoginInterface> metaLoginList = smartPerson.getLogins();
		if (user.getLogins().size() == 0)
		{
			for (LoginInterface login : metaLoginList)
			{
				smartPerson.removeLogin(login);
			}
			return;
		}
		Map<String, LoginInterface> cache = new HashMap<String, LoginInterface>(metaLoginList.size());
		for (LoginInterface metaLogin : metaLoginList)
		{
			cache.put(metaLogin.getReposKey(), metaLogin);
		}
		List<Login> addedLogins = new ArrayList<Login>();
		for (Login login : user.getLogins())
		{
			String loginId = login.getId();
			LoginInterface metaLogin = cache.get(loginId);
			if (metaLogin != null)
			{
				mapToSmartObject(login, metaLogin);
				cache.remove(loginId);
			}
			else
			{
				addedLogins.add(login);
			}
		}
		if (cache.isEmpty() == false)
		{
			for (Entry<String, LoginInterface> entry : cache.entrySet())
			{
				smartPerson.removeLogin(entry.getValue());
			}
		}
		createNewLogins(addedLogins, smartPerson);
	}

	/**
	 * Creates one Login metadata object per DTO entry in the foundation repository and attaches it
	 * to the person; a null list does nothing.
	 */
	protected void createNewLogins(List<Login> logins, PersonInterface smartPerson) throws RemoteException, ServiceException {
		if (logins != null) {
			for (Login login : logins) {
				// A missing or empty name becomes "login" followed by a random double, so
				// generated names differ in practice.
				String loginName = login.getName() == null || login.getName().length() == 0 ? "login" + Math.random() : login.getName();
				LoginInterface loginInterface = (LoginInterface)getInformationService().newMetadata(null, loginName, getMetadataTemplate().getServer().getFoundationRepository(), "Login");
				loginInterface.setDomain(login.getAuthDomain());
				loginInterface.setPassword(login.getPassword());
				loginInterface.setUserId(login.getUserID());
				smartPerson.addLogin(loginInterface);
			}
		}
	}

	/**
	 * Each object is named with the address cut to at most 60 characters, while the full address
	 * is still stored on the address property.
	 */
	protected void createNewEmails(List<Email> emails, PersonInterface smartPerson) throws RemoteException, ServiceException {
		if (emails != null) {
			for (Email email : emails) {
				// For example, a 75-character address gives nameLength 60, so the name is its
				// first 60 characters, and a 20-character address is used whole. The address must
				// be non-null or length() throws.
				int nameLength = email.getEmailAddress().length() > 60 ? 60 : email.getEmailAddress().length();
				EmailInterface newEmail = (EmailInterface)getInformationService().newMetadata(null, email.getEmailAddress().substring(0, nameLength), getMetadataTemplate().getServer().getFoundationRepository(), "Email");
				newEmail.setAddress(email.getEmailAddress());
				newEmail.setEmailType(email.getRole());
				smartPerson.addEmail(newEmail);
			}
		}
	}

	protected void createNewPhones(List<PhoneNumber> phones, PersonInterface smartPerson) throws RemoteException, ServiceException {
		if (phones != null) {
			for (PhoneNumber phone : phones) {
				// Applies the same 60-character naming rule to the number; the DTO role becomes
				// the phone type.
				int nameLength = phone.getNumber().length() > 60 ? 60 : phone.getNumber().length();
				PhoneNumberInterface newPhone = (PhoneNumberInterface)getInformationService().newMetadata(null, phone.getNumber().substring(0, nameLength), getMetadataTemplate().getServer().getFoundationRepository(), "Phone");
				newPhone.setPhoneType(phone.getRole());
				newPhone.setNumber(phone.getNumber());
				smartPerson.addPhoneNumber(newPhone);
			}
		}
	}
	
	protected void createNewLocations(List<Location> locations, PersonInterface smartPerson) throws RemoteException, ServiceException {
		if (locations != null) {
			for (Location location : locations) {
				// Applies the same 60-character cap to the address; all six location fields are
				// then copied onto the new object.
				int nameLength = location.getAddress().length() > 60 ? 60 : location.getAddress().length();
				LocationInterface newLocation = (LocationInterface)getInformationService().newMetadata(null, location.getAddress().substring(0, nameLength), getMetadataTemplate().getServer().getFoundationRepository(), "Location");
				newLocation.setLocationType(location.getLocationType());
				newLocation.setAddress(location.getAddress());
				newLocation.setCity(location.getCity());
				newLocation.setArea(location.getArea());
				newLocation.setPostalCode(location.getPostCode());
				newLocation.setCountry(location.getCountry());
				smartPerson.addLocation(newLocation);
			}
		}
	}

	/**
	 * Writes only the fields whose values differ, using null-safe exact equality, so unchanged
	 * fields cause no setter call.
	 */
	private void mapToSmartObject(Location location, LocationInterface metaLocation) throws ServiceException, RemoteException
	{
		if (!sameString(location.getLocationType(), metaLocation.getLocationType()))
			metaLocation.setLocationType(location.getLocationType());
		if (!sameString(location.getAddress(), metaLocation.getAddress()))
			metaLocation.setAddress(location.getAddress());
		if (!sameString(location.getCity(), metaLocation.getCity()))
			metaLocation.setCity(location.getCity());
		if (!sameString(location.getArea(), metaLocation.getArea()))
			metaLocation.setArea(location.getArea());
		if (!sameString(location.getPostCode(), metaLocation.getPostalCode()))
			metaLocation.setPostalCode(location.getPostCode());
		if (!sameString(location.getCountry(), metaLocation.getCountry()))
			metaLocation.setCountry(location.getCountry());
	}

	private void mapToSmartObject(Email email, EmailInterface metaEmail) throws ServiceException, RemoteException
	{
		if (!sameString(email.getEmailAddress(), metaEmail.getAddress()))
			metaEmail.setAddress(email.getEmailAddress());
		// The role on the DTO maps to the email type in metadata.
		if (!sameString(email.getRole(), metaEmail.getEmailType()))
			metaEmail.setEmailType(email.getRole());
	}

	private void mapToSmartObject(PhoneNumber phone, PhoneNumberInterface metaPhone) throws ServiceException, RemoteException
	{
		// The role on the DTO maps to the phone type in metadata.
		if (!sameString(phone.getRole(), metaPhone.getPhoneType()))
			metaPhone.setPhoneType(phone.getRole());
		if (!sameString(phone.getNumber(), metaPhone.getNumber()))
			metaPhone.setNumber(phone.getNumber());
	}

	private void mapToSmartObject(Login login, LoginInterface metaLogin) throws ServiceException, RemoteException
	{
		if (!sameString(login.getAuthDomain(), metaLogin.getDomain()))
			metaLogin.setDomain(login.getAuthDomain());
		// The password is written only when it is present and is not the eight-asterisk
		// placeholder, so a masked or omitted password leaves the stored one unchanged. It is not
		// compared first, so any other value is always written.
		if (login.getPassword() != null && !login.getPassword().equals("********"))
			metaLogin.setPassword(login.getPassword());
		if (!sameString(login.getUserID(), metaLogin.getUserId()))
			metaLogin.setUserId(login.getUserID());		
	}

	/**
	 * Null-safe, case-sensitive equality: two nulls are equal, a single null is not, and otherwise
	 * String.equals decides.
	 */
	private boolean sameString(String s1, String s2)
	{
		if (s1 == s2)
			return true;
		if (s1 == null || s2 == null)
			return false;
		return s1.equals(s2);
	}

	/**
	 * Copies each child collection from metadata to the DTO. A list is set only when the metadata
	 * list is non-null and non-empty, so an empty collection leaves the DTO's field untouched
	 * instead of setting an empty list.
	 */
	public void toContentNotInDescriptor(PersonInterface person, User dto) throws ServiceException, RemoteException 
	{
		List<IdentityGroupInterface> metaGroups = person.getIdentityGroups();
		if (metaGroups != null && metaGroups.size() > 0)
		{
			List<Identity> membershipsList = new ArrayList<Identity>(metaGroups.size());
			for (IdentityGroupInterface metaGroup : metaGroups)
			{
				Identity group = new Identity();
				// Groups are populated as content objects, unlike the other children, which use
				// the node populator, and the display name is then set explicitly.
				_metadataUtils.populateContentObjectFromMetadata(group, metaGroup);
				group.setDisplayName(metaGroup.getDisplayName());
				membershipsList.add(group);
			}
			dto.setMemberships(membershipsList);
		}
		List<LoginInterface> metaLogins = person.getLogins();
		if (metaLogins != null && metaLogins.size() > 0)
		{
			List<Login> loginsList = new ArrayList<Login>(metaLogins.size());
			for (LoginInterface metaLogin : metaLogins)
			{
				Login login = new Login();
				_metadataUtils.populateNodeFromMetadata(login, metaLogin);
				login.setAuthDomain(metaLogin.getDomain());
				// The password is copied exactly as the metadata returns it.
				login.setPassword(metaLogin.getPassword());
				login.setUserID(metaLogin.getUserId());
				loginsList.add(login);
			}
			dto.setLogins(loginsList);
		}
		List<EmailInterface> metaEmails = person.getEmails();
		if (metaEmails != null && metaEmails.size() > 0)
		{
			List<Email> emailsList = new ArrayList<Email>(metaEmails.size());
			for (EmailInterface metaEmail : metaEmails)
			{
				Email email = new Email();
				_metadataUtils.populateNodeFromMetadata(email, metaEmail);
				email.setEmailAddress(metaEmail.getAddress());
				email.setRole(metaEmail.getEmailType());
				emailsList.add(email);
			}
			dto.setEmails(emailsList);
		}
		List<LocationInterface> metaLocations = person.getLocations();
		if (metaLocations != null && metaLocations.size() > 0)
		{
			List<Location> locationsList = new ArrayList<Location>(metaLocations.size());
			for (LocationInterface metaLocation : metaLocations)
			{
				Location location = new Location();
				_metadataUtils.populateNodeFromMetadata(location, metaLocation);
				location.setAddress(metaLocation.getAddress());
				location.setArea(metaLocation.getArea());
				location.setCity(metaLocation.getCity());
				location.setCountry(metaLocation.getCountry());
				location.setLocationType(metaLocation.getLocationType());
				location.setPostCode(metaLocation.getPostalCode());
				locationsList.add(location);
			}
			dto.setLocations(locationsList);
		}
		List<PhoneNumberInterface> metaPhones = person.getPhoneNumbers();
		if (metaPhones != null && metaPhones.size() > 0)
		{
			List<PhoneNumber> phonesList = new ArrayList<PhoneNumber>(metaPhones.size());
			for (PhoneNumberInterface metaPhone : metaPhones)
			{
				PhoneNumber phone = new PhoneNumber();
				_metadataUtils.populateNodeFromMetadata(phone, metaPhone);
				phone.setNumber(metaPhone.getNumber());
				phone.setRole(metaPhone.getPhoneType());
				phonesList.add(phone);
			}
			dto.setPhoneNumbers(phonesList);
		}
	}
	
}
