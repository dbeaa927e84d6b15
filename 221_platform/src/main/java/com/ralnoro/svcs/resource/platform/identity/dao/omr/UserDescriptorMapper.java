/*
 * Turns a Person metadata object into a User descriptor. The descriptor holds only the common
 * fields, display name, job title, object type 151 and a modify-date version, with no logins,
 * emails or other collections. The bean is registered as "userDescriptorMapper". The injected
 * information service and "currentUserMetadataTemplate" template are stored and exposed through
 * getters, but mapSmartObject does not use them.
 */
package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.resource.platform.identity.client.User;

import java.rmi.RemoteException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Maps from SMO to UserDescriptor
 */

@Component("userDescriptorMapper")
public class UserDescriptorMapper implements SmartObjectMapper<User> {

	/**
	 * Field-injected by Spring and only returned by getInformationService.
	 */
	@Autowired
	private InformationServiceInterface informationService;

	/**
	 * Set through setter injection, with the qualifier on the setter parameter.
	 */
	private MetadataTemplate metadataTemplate;
	
	protected final MetadataContentUtils _metadataUtils = new MetadataContentUtils();


	/**
	 * Map the smart object to a descriptor. Just copies metadata attributes and ignores the rest.
	 *
	 * @param mi the smart object
	 * @return the descriptor
	 */
	@Override
	public User mapSmartObject(MetadataInterface mi) {
		// Any other metadata type, or null, is rejected with IllegalArgumentException before
		// anything is built.
		if (!(mi instanceof PersonInterface )) {
			throw new IllegalArgumentException("Argument not PersonInterface");
		}
		PersonInterface person = (PersonInterface)mi;

		User dto = new User();

		// This call is outside the try block, so its failures are not wrapped by the catches
		// below.
		_metadataUtils.populateContentObjectFromMetadata(dto, person);

		try {
			dto.setDisplayName(person.getDisplayName());
			dto.setJobTitle(person.getTitle());
			// Must match the 151 used in SmartObjectUserDAO. The version is the modify date in
			// milliseconds, or the User's default when the date is null.
			dto.setObjectType(151L);
			if (mi.getModifyDate() != null) {
				dto.setInternalVersion(mi.getModifyDate().getTime());
			}
		} catch (ServiceException e) {
			// Both checked server exceptions are rethrown unchecked, so this method declares none.
			throw new RuntimeException(e);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}

		return dto;
	}

	/**
	 * @return the informationService
	 */

	public InformationServiceInterface getInformationService() {
		return informationService;
	}

	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {

		// Receives the template qualified as "currentUserMetadataTemplate".
		this.metadataTemplate = metadataTemplate;
	}

	/**
	 * @return the metadataTemplate
	 */

	public MetadataTemplate getMetadataTemplate() {
		return metadataTemplate;
	}

}
