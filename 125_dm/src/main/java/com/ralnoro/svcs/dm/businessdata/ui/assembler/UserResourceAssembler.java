/*
 * Builds the UI view of an identity-service user: its id, display name and title, plus every email
 * address and phone number as a value and label pair. The email and phone lists on the user may
 * each be null, and then that list is skipped. When an entry has a blank type label, the label
 * falls back to the value of the entry's type.
 */
package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.ui.model.UserResource;
import com.ralnoro.svcs.identity.client.EmailAddress;
import com.ralnoro.svcs.identity.client.PhoneNumber;
import com.ralnoro.svcs.identity.client.User;

import org.apache.commons.lang3.StringUtils;

public class UserResourceAssembler extends AbstractResourceAssembler<User, UserResource> {


	public UserResourceAssembler() {
		super(UserResource.class);
	}

	@Override
	public UserResource toResource(User entity) {
		UserResource resource = new UserResource();
		
		resource.id = entity.getId();
		resource.name = entity.getDisplayName();
		resource.title = entity.getTitle();
		
		if (entity.getUserEmailAddresses() != null) {
			for (EmailAddress entityEmail : entity.getUserEmailAddresses()) {
				UserResource.EmailAddress email = new UserResource.EmailAddress();
				email.value = entityEmail.getValue();
				email.label = entityEmail.getTypeLabel();
				// isBlank is true for null, empty or whitespace-only labels, and any of them
				// triggers the fallback. In that case getType() must be non-null, or the next line
				// throws.
				if (StringUtils.isBlank(email.label)) {
					email.label = entityEmail.getType().value();
				}
				
				resource.emailAddresses.add(email);
			}
		}
		
		if (entity.getUserPhoneNumbers() != null) {
			for (PhoneNumber entityPhone : entity.getUserPhoneNumbers()) {
				UserResource.PhoneNumber phone = new UserResource.PhoneNumber();
				phone.value = entityPhone.getValue();
				phone.label = entityPhone.getTypeLabel();
				// Uses the same fallback as for email: a blank phone label is replaced by the
				// value of the phone's type.
				if (StringUtils.isBlank(phone.label)) {
					phone.label = entityPhone.getType().value();
				}
				
				resource.phoneNumbers.add(phone);
			}
		}
		
		return resource;
	}

	protected String[] getCollectionAccepts() {
		// Unlike the type assembler, collections here are offered as plain application/json.
		return new String[] {"application/json"};
	}

	protected int getDefaultLimit() {
		return Integer.MAX_VALUE;
	}

}
