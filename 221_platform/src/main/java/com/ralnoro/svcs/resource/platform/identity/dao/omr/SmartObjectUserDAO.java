/*
 * Stores and reads users as Person objects in the metadata repository, on top of the generic
 * SmartObjectContentObjectDAO base, which supplies lookups, deletes, the metadata template and the
 * mapping hooks overridden here. Reads turn a PersonInterface into a User by copying display name,
 * title, a fixed object type and a modify-date version, and then toContentNotInDescriptor adds
 * memberships, logins, emails, locations and phone numbers. Browse results become lightweight
 * descriptors in getDescriptorFromBrowseObject. Writes go the other way: create hands the User and
 * the injected mapper to the template, and update copies fields onto the fetched Person, saves it
 * and reloads it. Server exceptions are rethrown as RuntimeException.
 */
package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.EmailInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.LocationInterface;
import com.ralnoro.services.information.metadata.LoginInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PhoneNumberInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.MutableSmartObjectMapper;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentObjectDAO;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.identity.client.User;
import com.ralnoro.svcs.resource.platform.identity.dao.UserDAO;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Email;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Location;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.resourcebase.client.PhoneNumber;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * An object metadata repository implementation of UserDAO.
 */

@Repository
public class SmartObjectUserDAO extends SmartObjectContentObjectDAO<User, PersonInterface> implements UserDAO {

    /**
     * Injected by the qualifier "userMapper". It is passed to makeNewMetadata on create and used
     * by mapContentObjectToSmartObject on update, so it decides which non-descriptor User fields
     * reach the Person object.
     */
    @Autowired
    @Qualifier("userMapper")
    private MutableSmartObjectMapper<User,PersonInterface> _userMapper;

    /**
     * One helper per DAO, used to copy the common identity fields between content objects,
     * metadata objects and browse results.
     */
    protected final MetadataContentUtils _metadataUtils = new MetadataContentUtils();

    public SmartObjectUserDAO() {
	    // Object type 151 must match the value stamped in mapSmartObjectToContentObject and in
	    // UserDescriptorMapper. The "Person" and "User" names must also match those used in
	    // create, findAll and getUserByName.
	    super(User.class, 151L, "Person", "User", "Person", "1000000.0");

    }

    @Override
    public User create(User user) throws ObjectExistsException {
        // The new Person goes into the server's foundation repository under user.getName(), with
        // the same type names as the constructor and the base class's usage version.
        // ServiceException and RemoteException are wrapped, which leaves ObjectExistsException as
        // the only checked exception in the signature.
        MetadataTemplate template = getMetadataTemplate();
	    try {
		    return template.makeNewMetadata(user, template.getServer().getFoundationRepository(), user.getName(), "Person", "User", getUsageVersion(), _userMapper);
	    } catch (ServiceException e) {
		    throw new RuntimeException(e);
	    } catch (RemoteException e) {
		    throw new RuntimeException(e);
	    }
    }

    @Override
    public boolean delete(User object) throws ObjectNotFoundException {
        return super.delete(object);
    }

    @Override
    public boolean deleteById(String id) throws ObjectNotFoundException {
        return super.deleteById(id);
    }

    @Override
    public List<User> findAll() {
        // Browses every object of public type "User" and metadata type "Person". Each hit becomes
        // a descriptor, not a full User, and an empty browse gives an empty list.
        List<BrowseMetadataInterface> bmis = getMetadataTemplate().searchBrowseMetadataAll("User", getTemplate(), "Person");
        List<User> ret = new ArrayList<>(bmis.size());
        for (BrowseMetadataInterface bm: bmis){
        	getDescriptorFromBrowseObject((BrowseMetadata)bm);
        	ret.add(getDescriptorFromBrowseObject((BrowseMetadata)bm));
        }
        return ret;
    }

    @Override
    public User findById(String id) {
        return super.findById(id);
    }

    @Override
    public User findDescriptorById(String id) {
	    return super.findDescriptorById(id);
    }

    @Override
    public User rename(User object, String name) throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException, ValidationException {
        // Renaming is not supported for users, so every call fails whatever the arguments.
        throw new UnsupportedOperationException();
    }


    @Override
    public User update(User contentObject) throws ObjectNotFoundException, ObjectModifiedException {
        // The id of the passed-in User selects the Person to overwrite. Nothing here compares
        // versions before writing.
        String identifier = contentObject.getId();

		// find the metadata object
	    PersonInterface metadata = getSmartObjectById(identifier);
	    // No Person with this id means ObjectNotFoundException carrying the id, before anything is
	    // written.
	    if (metadata == null) {
		    throw new ObjectNotFoundException("Object with identity " + identifier + " was not found.", identifier);
	    }

		// update it, write the update back to the server and get the
		// current state from the server
		try {
			// Order matters: common fields first, then display name and title, then the mapper for
			// the rest. Only then does update() write to the server and refresh() reload it. Any
			// failure in these steps, checked or not, is wrapped with its message kept.
			_metadataUtils.updateContentObject(contentObject, metadata);
			mapDescriptorToSmartObject(contentObject, metadata);
			mapContentObjectToSmartObject(contentObject, metadata);
			metadata.update();
			metadata.refresh();
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		// The result is rebuilt from the refreshed Person rather than returning the argument.
		// Server-side changes, such as a new modify date that becomes the internal version,
		// therefore show up in it.
		User ret = getContentObjectFromSmartObject(metadata);
		return ret;
    }

    @Override
    protected void mapContentObjectToSmartObject(User contentObject, PersonInterface metadataObject) throws ServiceException, RemoteException {
	    _userMapper.mapToSmartObject(contentObject, metadataObject);
    }

    @Override
	protected void mapDescriptorToSmartObject(User descriptor, PersonInterface metadataObject) throws ServiceException, RemoteException {
		// Only these two fields belong to the descriptor, and the User's job title is stored as
		// the Person's Title.
		metadataObject.setDisplayName(descriptor.getDisplayName());
		metadataObject.setTitle(descriptor.getJobTitle());
	}

    @Override
    protected void mapSmartObjectToContentObject(PersonInterface metadataObject, User contentObject) throws RemoteException, ServiceException {
		contentObject.setDisplayName(metadataObject.getDisplayName());
		contentObject.setJobTitle(metadataObject.getTitle());
		// The internal version is the modify date in epoch milliseconds: a modify date 1500 ms
		// after the epoch gives 1500. With no modify date the User keeps whatever version it
		// already had.
		contentObject.setObjectType(151L);
		if (metadataObject.getModifyDate() != null) {
			contentObject.setInternalVersion(metadataObject.getModifyDate().getTime());
		}
		// The collections are filled last, after the descriptor-level fields.
		toContentNotInDescriptor(metadataObject, contentObject);
    }

	@Override
	protected void mapSmartObjectToDescriptor(PersonInterface metadataObject, User descriptor) throws RemoteException, ServiceException {
		descriptor.setDisplayName(metadataObject.getDisplayName());
		descriptor.setJobTitle(metadataObject.getTitle());
	}

	@Override
	public User getUserByName(String name) {
		// The flag value is passed to the server as given. The Name component carries the
		// PublicType component as a child, with aggregation set to 0 on the parent.
		Filter filter = new Filter();
		int flags = 26780;
		// match on Name and PublicType together
		FilterComponent fc1 = new FilterComponent("Name", 0, name);
		FilterComponent fc2 = new FilterComponent("PublicType", 0, "User");
		fc1.setAggregation(0);
		fc1.addComponent(fc2);
		filter.setOMRFlags(flags);
		filter.setFilterComponent(fc1);

		List<PersonInterface> personList;
		try {
			MetadataTemplate template = getMetadataTemplate();
			// Any failure from the template or the search, including from the conversion below,
			// surfaces as a RuntimeException.
			personList = template.getServer().search(filter);
			// A null or empty result falls through to return null rather than throwing.
			if (personList != null) {
				if (personList.size() > 0) {
					// If several objects match, only the first in server order is used and the
					// rest are ignored.
					PersonInterface personMI = personList.get(0);

					return getContentObjectFromSmartObject(personMI);
				}
			}
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}

		return null;
	}

	/**
	 * Sets all the non-descriptor stuff from the user metadata onto the user content object.
	 * @param person user metadata information
	 * @param dto user content object
	 */
	public void toContentNotInDescriptor(PersonInterface person, User dto) throws ServiceException, RemoteException {
		// need to set the memberships, logins, emails, locations and phone numbers

    	// memberships
    	List<IdentityGroupInterface> metaGroups = person.getIdentityGroups();

    	// Each collection is set only when the server list is non-null and non-empty. Otherwise
    	// the User's existing value for that collection is left as it was.
    	if ((metaGroups != null) && (metaGroups.size() > 0)) {
    		List<com.ralnoro.svcs.resource.platform.identity.client.Identity> membershipsList = new ArrayList<>(metaGroups.size());

    		// transfer.
    		for (IdentityGroupInterface metaGroup: metaGroups) {
    			// Each group is turned into a plain Identity holding only the common fields and
    			// display name, not a full UserGroup.
    			com.ralnoro.svcs.resource.platform.identity.client.Identity group = new com.ralnoro.svcs.resource.platform.identity.client.Identity();
    			_metadataUtils.populateContentObjectFromMetadata(group, metaGroup);
    			group.setDisplayName(metaGroup.getDisplayName());
    			membershipsList.add(group);
    		}

    		// set the memberships

    		dto.setMemberships(membershipsList);
    	}

    	// logins
    	List<LoginInterface> metaLogins = person.getLogins();

    	// build the logins list.
    	if ((metaLogins != null) && (metaLogins.size() > 0)) {
    		List<Login> loginsList = new ArrayList<>(metaLogins.size());

    		// transfer
    		for(LoginInterface metaLogin: metaLogins) {
    			Login login = new Login();
    			// Logins, emails, locations and phones go through populateNodeFromMetadata, while
    			// identities use populateContentObjectFromMetadata.
    			_metadataUtils.populateNodeFromMetadata(login, metaLogin);
    			login.setAuthDomain(metaLogin.getDomain());
    			// The password is copied exactly as the server returns it.
    			login.setPassword(metaLogin.getPassword());
    			login.setUserID(metaLogin.getUserId());
    			loginsList.add(login);
    		}

    		// set the logins
    		dto.setLogins(loginsList);
    	}

    	// emails
    	List<EmailInterface> metaEmails = person.getEmails();

    	// build the emails list.
    	if ((metaEmails != null) && (metaEmails.size() > 0)) {
    		List<Email> emailsList = new ArrayList<>(metaEmails.size());

    		// transfer
    		for (EmailInterface metaEmail: metaEmails) {
    			Email email = new Email();
    			_metadataUtils.populateNodeFromMetadata(email, metaEmail);
    			email.setEmailAddress(metaEmail.getAddress());
    			// The metadata email type is stored as the Email's role.
    			email.setRole(metaEmail.getEmailType());
    			emailsList.add(email);
    		}

    		// set the emails
    		dto.setEmails(emailsList);
    	}

    	// locations
    	List<LocationInterface> metaLocations = person.getLocations();

    	// build the locations list.
    	if ((metaLocations != null) && (metaLocations.size() > 0)) {
    		List<Location> locationsList = new ArrayList<>(metaLocations.size());

    		// transfer
    		for (LocationInterface metaLocation: metaLocations) {
    			Location location = new Location();
    			_metadataUtils.populateNodeFromMetadata(location, metaLocation);
    			location.setAddress(metaLocation.getAddress());
    			location.setArea(metaLocation.getArea());
    			location.setCity(metaLocation.getCity());
    			location.setCountry(metaLocation.getCountry());
    			location.setLocationType(metaLocation.getLocationType());
    			// The metadata postal code is stored as the Location's postCode.
    			location.setPostCode(metaLocation.getPostalCode());
    			locationsList.add(location);
    		}

    		// set the locations
    		dto.setLocations(locationsList);
    	}

    	// phone numbers
    	List<PhoneNumberInterface> metaPhones = person.getPhoneNumbers();

    	// build the phones list.
    	if ((metaPhones != null) && (metaPhones.size() > 0)) {
    		List<PhoneNumber> phonesList = new ArrayList<>(metaPhones.size());

    		// transfer
    		for (PhoneNumberInterface metaPhone: metaPhones) {
    			PhoneNumber phone = new PhoneNumber();
    			_metadataUtils.populateNodeFromMetadata(phone, metaPhone);
    			phone.setNumber(metaPhone.getNumber());
    			// The metadata phone type is stored as the PhoneNumber's role.
    			phone.setRole(metaPhone.getPhoneType());
    			phonesList.add(phone);
    		}

    		// set the phones
    		dto.setPhoneNumbers(phonesList);
    	}

	}

    /**
     * Populates an user descriptor with information from metadata browse object.
     *
     */
    private User getDescriptorFromBrowseObject(BrowseMetadata bm) {
    	// The object is flagged as a descriptor so that callers can tell it lacks the collections.
    	// Its common fields and version come from the browse result.
    	User ret = getNewContentObject();
    	ret.setDescriptor(true);
    	_metadataUtils.populateContentObjectFromBrowseMetadata(ret, bm);
    	ret.setInternalVersion(getInternalVersion(bm));
		mapBrowseMetadataToDescriptor(bm, ret);
    	// These browse attributes are read after mapBrowseMetadataToDescriptor, so they override
    	// anything it set. Each is cast to String, and a non-String value would throw
    	// ClassCastException.
    	ret.setDisplayName((String)bm.get("DisplayName"));
    	ret.setJobTitle((String)bm.get("Title"));
    	return ret;
    }


}
