/*
 * Converts a Note model into a NoteResource by copying its id, text, user id and creation date
 * field for field, and declares the JSON and XML media types offered for note collections; it adds
 * no links.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.NoteResource;

public class NoteResourceAssembler extends AbstractResourceAssembler<Note, NoteResource>
{

    public NoteResourceAssembler()
    {
        super(NoteResource.class);
    }

    @Override
    public NoteResource toResource(Note entity)
    {
        NoteResource resource = new NoteResource();
        resource.id = entity.id;
        resource.text = entity.text;
        resource.userId = entity.userId;
        resource.createDate = entity.createDate;

        return resource;
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] {
                "application/vnd.sas.businessdata.note+json",
                "application/vnd.sas.businessdata.note+xml"
        };
    }
}
