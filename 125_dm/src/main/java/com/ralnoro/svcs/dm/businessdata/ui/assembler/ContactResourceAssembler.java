package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.ui.model.ContactResource;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * Implementation of the ResourceAssembler to convert a Contact object to a {@link ContactResource} instance.
 * </p>
 *
 */
public class ContactResourceAssembler extends AbstractResourceAssembler<Contact, ContactResource> {

	/** The User Assembler. */
	@Autowired
	private UserResourceAssembler userAssembler;

	/**
	 * Constructor.
	 */
	public ContactResourceAssembler() {
		super(ContactResource.class);
	}

	/**
	 * Method to convert the supplied Contact instance to a corresponding {@link ContactResource} instance.
	 * <p>
	 * @param c The Contact instance to convert.
	 * <p>
	 * @return The corresonding ContactResource instance.
	 */
	public ContactResource toResource(Contact c) {
		ContactResource cr = new ContactResource();
        
        // c.role and c.user must be non-null, and a new ContactResource must already hold a
        // businessRole object; otherwise these lines throw NullPointerException.
        cr.businessRole.id = Integer.toString(c.role.id);
        cr.businessRole.name = c.role.name;
        cr.businessRole.description = c.role.desc;
        // User conversion goes through the injected UserResourceAssembler, so contacts render
        // users the same way it does.
        cr.user = userAssembler.toResource(c.user);
	    
		return cr;
	}

	@Override
	protected String[] getCollectionAccepts() {
		return new String[] { "application/vnd.sas.business.data.contact+json" };
	}

	@Override
	protected int getDefaultLimit() {
		return Integer.MAX_VALUE;
	}
}
