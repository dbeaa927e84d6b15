package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.CommentResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * An assembler to convert a DI {@link Note} to a comment.
 * 
 */
public class CommentResourceAssembler extends AbstractResourceAssembler<Note, CommentResource>
{
  @Autowired
  @Qualifier("termLinks")
  private LinkMapper _termLinks;

  /**
   * Constructor requires the resource class with which to initialize the superclass.
   */
  public CommentResourceAssembler()
  {
    super(CommentResource.class);
  }

  /**
   * Convert a Note to a comment.
   * 
   * @param domainObject the note to convert.
   * @return the comment that is created.
   */
  @Override
  public CommentResource toResource(Note domainObject)
  {
    CommentResource commentResource = new CommentResource();

    // The numeric note id is sent as a string, so 7 becomes "7".
    commentResource.id = Integer.toString(domainObject.id);
    commentResource.text = domainObject.text;
    commentResource.userId = domainObject.userId;
    commentResource.creationTimeStamp = domainObject.createDate;

    // initialize links
    commentResource.add(_termLinks.getLink("self", "getTermComment", domainObject.termID, domainObject.id));
    // Update and delete links take the term id and note id, followed by null for each remaining
    // argument.
    commentResource.add(_termLinks.getLink("update", "updateTermComment", domainObject.termID, domainObject.id, null,
        null, null));
    commentResource.add(_termLinks.getLink("delete", "deleteTermComment", domainObject.termID, domainObject.id, null));

    return commentResource;
  }

  /**
   * Collections of comments advertise both the JSON and XML media types.
   */
  protected String[] getCollectionAccepts()
  {
    return new String[] {"application/vnd.sas.business.data.comment+json",
        "application/vnd.sas.business.data.comment+xml"};
  }
}
