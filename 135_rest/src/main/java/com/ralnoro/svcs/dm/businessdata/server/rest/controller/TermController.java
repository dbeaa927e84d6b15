/*
 * Serves terms under /terms, including a term's notes exposed as comments. Reads fetch from the
 * business-data service and convert through one assembler per kind; getTerm goes through term(id),
 * which turns a missing term into NotFoundException, while the list handlers pass the service's
 * answer straight to the assembler. A comment is found by scanning its term's notes in note(), and
 * both comment writes send the term and that note back to the service with the caller's name,
 * checking the QueryResult with succeeded, which TagController also uses.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.controller;

import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.ContactResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.NoteResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.SummaryTermResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.TagResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.TermResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.ContactResource;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.NoteResource;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.SummaryTermResource;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TagResource;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TermResource;
import com.ralnoro.svcs.dm.businessdata.server.rest2.assembler.CommentResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.CommentResource;
import com.ralnoro.svcs.dm.businessdata.server.util.DAORuntimeException;

import java.security.Principal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The glossary's terms over REST (the handlers that the term links of 135's and 136's assemblers
 * name): a term, its children, tags, notes, contacts and related terms, and its comments (notes).
 */
@Controller
@RequestMapping("/terms")
public class TermController
{
    @Autowired
    private IBusinessDataService _service;

    @Autowired
    private TermResourceAssembler _terms;

    @Autowired
    private SummaryTermResourceAssembler _summaries;

    @Autowired
    private TagResourceAssembler _tags;

    @Autowired
    private NoteResourceAssembler _notes;

    @Autowired
    private ContactResourceAssembler _contacts;

    /**
     * Converts Note objects into rest2 CommentResource objects, whose ETag the If-Match check of
     * updateTermComment compares against.
     */
    @Autowired
    private CommentResourceAssembler _comments;

    @RequestMapping(value = "/{id}", method = RequestMethod.GET)
    @ResponseBody
    public TermResource getTerm(@PathVariable int id)
    {
        return _terms.toResource(term(id));
    }

    @RequestMapping(value = "/{id}/children", method = RequestMethod.GET)
    @ResponseBody
    public ResourceCollection<SummaryTermResource> getTermChildren(@PathVariable int id)
    {
        return _summaries.toResources(_service.getTermChildrenInfo(id));
    }

    @RequestMapping(value = "/{id}/tags", method = RequestMethod.GET)
    @ResponseBody
    public ResourceCollection<TagResource> getTermTags(@PathVariable int id)
    {
        return _tags.toResources(_service.getTagsForTerm(id));
    }

    @RequestMapping(value = "/{id}/notes", method = RequestMethod.GET)
    @ResponseBody
    public ResourceCollection<NoteResource> getTermNotes(@PathVariable int id)
    {
        return _notes.toResources(_service.getNoteListForTerm(id));
    }

    @RequestMapping(value = "/{id}/contacts", method = RequestMethod.GET)
    @ResponseBody
    public ResourceCollection<ContactResource> getTermContacts(@PathVariable int id)
    {
        return _contacts.toResources(_service.getContactListForTerm(id));
    }

    @RequestMapping(value = "/{id}/relatedTerms", method = RequestMethod.GET)
    @ResponseBody
    public ResourceCollection<SummaryTermResource> getRelatedTermsForTerm(@PathVariable int id)
    {
        return _summaries.toResources(_service.getRelatedTermsForTerm(id));
    }

    @RequestMapping(value = "/{termId}/comments/{commentId}", method = RequestMethod.GET)
    @ResponseBody
    public CommentResource getTermComment(@PathVariable int termId, @PathVariable int commentId)
    {
        // The comment id only counts among this term's notes, so the id of another term's note
        // yields NotFoundException.
        return _comments.toResource(note(termId, commentId));
    }

    /** Changes the comment's text; with If-Match, only while the comment is in the state it names. */
    @RequestMapping(value = "/{termId}/comments/{commentId}", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseEntity<CommentResource> updateTermComment(@PathVariable int termId, @PathVariable int commentId,
            @RequestBody CommentResource comment, @RequestHeader(value = "If-Match", required = false) String ifMatch,
            Principal user)
    {
        // Found before the If-Match check, so a missing comment gives NotFoundException rather
        // than 412 Precondition Failed.
        Note note = note(termId, commentId);
        // No header skips the check; otherwise it must equal, as an exact string, the ETag of the
        // note as the service returns it now.
        if (ifMatch != null && !ifMatch.equals(_comments.toResource(note).getETag()))
        {
            return new ResponseEntity<CommentResource>(HttpStatus.PRECONDITION_FAILED);
        }
        // Only the text is taken from the request body; the note's other fields keep the values
        // the service returned.
        note.text = comment.text;
        // The term is fetched afresh and sent with a one-note array; if the term is missing,
        // NotFoundException is thrown after the text was set on the note object only.
        succeeded(_service.updateNotes(term(termId), new Note[] { note }, user.getName()));
        // Built from the note as changed here, not read back, so its ETag follows the new text as
        // this handler set it.
        return new ResponseEntity<CommentResource>(_comments.toResource(note), HttpStatus.OK);
    }

    @RequestMapping(value = "/{termId}/comments/{commentId}", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseEntity<Void> deleteTermComment(@PathVariable int termId, @PathVariable int commentId, Principal user)
    {
        Note note = note(termId, commentId);
        // An empty array of notes to insert and a one-note array to delete; the 204 below follows
        // only a success code.
        succeeded(_service.insertDeleteTermNotes(term(termId), new Note[0], new Note[] { note }, user.getName()));
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    private Term term(int id)
    {
        Term term = _service.getTerm(id);
        if (term == null)
        {
            throw new NotFoundException("Term not found: " + id);
        }
        return term;
    }

    private Note note(int termId, int commentId)
    {
        // Linear scan in the service's order; if two notes shared an id, the first would win.
        for (Note note : _service.getNoteListForTerm(termId))
        {
            if (note.id == commentId)
            {
                return note;
            }
        }
        throw new NotFoundException("Comment not found: " + commentId);
    }

    /**
     * Package-private and static so TagController can share it; the thrown exception carries the
     * whole result.
     */
    static void succeeded(QueryResult result)
    {
        if (result.code != QueryResult.SUCCESS)
        {
            throw new DAORuntimeException(result);
        }
    }
}
