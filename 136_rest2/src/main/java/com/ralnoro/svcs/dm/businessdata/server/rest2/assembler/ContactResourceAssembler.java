/*
 * Copies a business-data Contact into a ContactResource, putting the role's id, name and
 * description into its businessRole part and the user's id and display name into its user part; no
 * links are added.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.ContactResource;

/**
 * Converts a <code>Contact</code> to a <code>ContactResource</code>
 */
public class ContactResourceAssembler extends AbstractResourceAssembler<Contact, ContactResource>
{
  /**
   * Constructor.
   */
  public ContactResourceAssembler()
  {
    super(ContactResource.class);
  }

  /** @inheritDoc */
  @Override
  public ContactResource toResource(final Contact contact)
  {
    final ContactResource resource = new ContactResource();
    // Writes straight into the nested businessRole and user objects, so a new ContactResource must
    // already hold both; the numeric role id becomes a string, e.g. 7 gives "7".
    resource.businessRole.id = Integer.toString(contact.role.id);
    resource.businessRole.name = contact.role.name;
    resource.businessRole.description = contact.role.desc;
    resource.user.id = contact.user.getId();
    resource.user.name = contact.user.getDisplayName();
    return resource;
  }

  protected String[] getCollectionAccepts()
  {
    // Media types that contact collections accept, in JSON and XML.
    return new String[] {"application/vnd.sas.business.data.contact+json",
        "application/vnd.sas.business.data.contact+xml"};
  }
}
