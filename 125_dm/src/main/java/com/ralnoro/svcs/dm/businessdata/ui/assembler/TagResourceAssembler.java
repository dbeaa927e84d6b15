package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.ui.model.TagResource;

/**
 * <p>
 * Implementation of the ResourceAssembler to convert a Tag object to a {@link TagResource} instance.
 * </p>
 *
 */
public class TagResourceAssembler extends AbstractResourceAssembler<Tag, TagResource> {

	/**
	 * Constructor.
	 */
	public TagResourceAssembler() {
		super(TagResource.class);
	}

	/**
	 * Method to convert the supplied Tag instance to a corresponding {@link TagResource} instance.
	 * <p>
	 * @param t The Tag instance to convert.
	 * <p>
	 * @return The corresonding TagResource instance.
	 */
	public TagResource toResource(Tag t) {
		TagResource tr = new TagResource();
		
		// Only id, resource id and name are carried over; the id becomes a string while resourceID
		// is copied as is.
		tr.id = Integer.toString(t.id);
		tr.resourceId = t.resourceID;
		tr.name = t.name;
		
		return tr;
	}

	@Override
	protected String[] getCollectionAccepts() {
		return new String[] { "application/vnd.sas.business.data.tag+json" };
	}

	@Override
	protected int getDefaultLimit() {
		// No default cap on collection size.
		return Integer.MAX_VALUE;
	}

}
