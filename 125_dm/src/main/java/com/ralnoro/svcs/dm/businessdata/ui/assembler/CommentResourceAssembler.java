package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.ui.model.CommentResource;

/**
 * <p>
 * Implementation of the ResourceAssembler to convert a Note object to a {@link CommentResource} instance.
 * </p>
 *
 */
public class CommentResourceAssembler extends AbstractResourceAssembler<Note, CommentResource> {
	
	/**
	 * Constructor.
	 */
	public CommentResourceAssembler() {
		super(CommentResource.class);
	}

	/**
	 * Method to convert the supplied Note instance to a corresponding {@link CommentResource} instance.
	 * <p>
	 * @param n The Note instance to convert.
	 * <p>
	 * @return The corresonding CommentResource instance.
	 */
	public CommentResource toResource(Note n) {
		CommentResource cr = new CommentResource();
		
		// The numeric note id is exposed as a string, and creationTimeStamp is taken from the
		// note's createDate.
		cr.id = Integer.toString(n.id);
		cr.text = n.text;
		cr.userId = n.userId;
		cr.creationTimeStamp = n.createDate;
		cr.userName = n.userName;
		
		return cr;
	}

	@Override
	protected String[] getCollectionAccepts() {
		return new String[] { "application/vnd.sas.business.data.comment+json" };
	}

	@Override
	protected int getDefaultLimit() {
		// Integer.MAX_VALUE as the default limit means collections are not capped unless a caller
		// passes a limit.
		return Integer.MAX_VALUE;
	}

}
