package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TagResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * An assembler to convert a DI {@link Tag} to a tag.
 * 
 */
public class TagResourceAssembler extends AbstractResourceAssembler<Tag, TagResource>
{
  @Autowired
  @Qualifier("tagLinks")
  private LinkMapper _tagLinks;

  /**
   * Constructor requires the resource class with which to initialize the superclass.
   */
  public TagResourceAssembler()
  {
    super(TagResource.class);
  }

  /**
   * Convert a Tag to a tag.
   * 
   * @param domainObject the tag to convert.
   * @return the tag that is created.
   */
  @Override
  public TagResource toResource(Tag domainObject)
  {
    TagResource tagResource = new TagResource();

    tagResource.id = Integer.toString(domainObject.id);
    // resourceID is copied as is, unlike id, which is converted to a string.
    tagResource.resourceId = domainObject.resourceID;
    tagResource.name = domainObject.name;

    // initialize links
    tagResource.add(_tagLinks.getLink("self", "getTag", domainObject.id));
    tagResource.add(_tagLinks.getLink("update", "updateTag", domainObject.id, null, null));
    // Unlike update, the delete link takes only the tag id.
    tagResource.add(_tagLinks.getLink("delete", "deleteTag", domainObject.id));
    // The terms link lists the terms carrying this tag, with two null arguments after the id.
    tagResource.add(_tagLinks.getLink("terms", "getTagTerms", domainObject.id, null, null));

    return tagResource;
  }

  protected String[] getCollectionAccepts()
  {
    return new String[] {"application/vnd.sas.business.data.tag+json", "application/vnd.sas.business.data.tag+xml"};
  }
}
