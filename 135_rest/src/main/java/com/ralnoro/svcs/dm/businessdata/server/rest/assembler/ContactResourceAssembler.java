/*
 * Converts a Contact model into a ContactResource by flattening the role's id, name and
 * description and the user's id and display name into fields, and declares the JSON and XML media
 * types offered for contact collections.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.ContactResource;

public class ContactResourceAssembler extends AbstractResourceAssembler<Contact, ContactResource>
{

    public ContactResourceAssembler()
    {
        super(ContactResource.class);
    }

    @Override
    public ContactResource toResource(Contact entity)
    {
        ContactResource resource = new ContactResource();
        // Expects both role and user to be set on the entity; a null either one throws
        // NullPointerException here.
        resource.roleId = entity.role.id;
        resource.roleName = entity.role.name;
        resource.roleDescription = entity.role.desc;

        resource.userId = entity.user.getId();
        resource.userName = entity.user.getDisplayName();

        return resource;
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] {
                "application/vnd.sas.businessdata.contact+json",
                "application/vnd.sas.businessdata.contact+xml"
        };
    }
}
