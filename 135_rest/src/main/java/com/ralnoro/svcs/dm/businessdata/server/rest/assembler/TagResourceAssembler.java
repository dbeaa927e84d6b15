/*
 * Converts a Tag model into a TagResource holding its id, resource id and name, adds a self link
 * and a link to the terms for the tag, both built from the tag id by the injected tag link mapper,
 * and declares the JSON and XML media types for tag collections.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TagResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TagResourceAssembler extends AbstractResourceAssembler<Tag, TagResource>
{
    /**
     * The qualifier picks the link mapper bean named tagLinks among several LinkMapper beans.
     */
    @Autowired
    @Qualifier("tagLinks")
    private LinkMapper _tagLinks;

    public TagResourceAssembler()
    {
        super(TagResource.class);
    }

    @Override
    public TagResource toResource(Tag entity)
    {
        TagResource resource = new TagResource();
        resource.id = entity.id;
        resource.resourceId = entity.resourceID;
        resource.name = entity.name;

        resource.add(_tagLinks.getLink("self", "getTag", entity.id));
        resource.add(_tagLinks.getLink("terms", "getTagTerms", entity.id));

        return resource;
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] {
                "application/vnd.sas.businessdata.tag+json",
                "application/vnd.sas.businessdata.tag+xml"
        };
    }
}
