/*
 * Serves tag reads and changes under /tags: each handler asks the business-data service and turns
 * its answer into a resource through an assembler. Reads of one tag go through tag(id), which
 * turns a missing tag into NotFoundException, while the term lists skip that check. Writes pass
 * the service's QueryResult to TermController.succeeded, which throws on any failure code, and
 * paging reuses TypeController.page. The GET handlers use the rest assembler, while PUT uses the
 * rest2 assembler for both the ETag check and the reply.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.controller;

import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.SummaryTermResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.TagResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.SummaryTermResource;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TagResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The glossary's tags over REST (the handlers that the tag links of 135's and 136's assemblers
 * name): a tag, its terms (all, or a page of them), renaming and deleting it.
 */
@Controller
@RequestMapping("/tags")
public class TagController
{
    @Autowired
    private IBusinessDataService _service;

    @Autowired
    private TagResourceAssembler _tags;

    /**
     * Only updateTag uses this assembler, so the ETag that If-Match is matched against is the
     * rest2 resource's.
     */
    @Autowired
    private com.ralnoro.svcs.dm.businessdata.server.rest2.assembler.TagResourceAssembler _tags2;

    @Autowired
    private SummaryTermResourceAssembler _summaries;

    @RequestMapping(value = "/{id}", method = RequestMethod.GET)
    @ResponseBody
    public TagResource getTag(@PathVariable int id)
    {
        return _tags.toResource(tag(id));
    }

    /**
     * Requests carrying both start and limit go to the overload below. No tag lookup is made, so
     * an unknown id is not turned into NotFoundException here.
     */
    @RequestMapping(value = "/{id}/terms", method = RequestMethod.GET)
    @ResponseBody
    public ResourceCollection<SummaryTermResource> getTagTerms(@PathVariable int id)
    {
        return _summaries.toResources(_service.getTermsInfoForTag(id));
    }

    /** A page of the tag's terms: from the start-th (0 first), at most limit of them. */
    @RequestMapping(value = "/{id}/terms", method = RequestMethod.GET, params = { "start", "limit" })
    @ResponseBody
    public ResourceCollection<SummaryTermResource> getTagTerms(@PathVariable int id, @RequestParam Integer start,
            @RequestParam Integer limit)
    {
        // For 10 terms, start 8 and limit 5, page returns terms 8 and 9.
        return _summaries.toResources(TypeController.page(_service.getTermsInfoForTag(id), start, limit));
    }

    /** Renames the tag; with If-Match, only while the tag is in the state it names. */
    @RequestMapping(value = "/{id}", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseEntity<com.ralnoro.svcs.dm.businessdata.server.rest2.model.TagResource> updateTag(@PathVariable int id,
            @RequestBody com.ralnoro.svcs.dm.businessdata.server.rest2.model.TagResource tag,
            @RequestHeader(value = "If-Match", required = false) String ifMatch)
    {
        // A missing header skips both the check and the lookup; a present one must equal, as an
        // exact string, the ETag of the tag as stored before the rename.
        if (ifMatch != null && !ifMatch.equals(_tags2.toResource(tag(id)).getETag()))
        {
            return new ResponseEntity<com.ralnoro.svcs.dm.businessdata.server.rest2.model.TagResource>(HttpStatus.PRECONDITION_FAILED);
        }
        // Any result code other than SUCCESS becomes a DAORuntimeException.
        TermController.succeeded(_service.renameTag(id, tag.name));
        // Reads the tag again, so the reply carries the stored name and the ETag of the new state.
        return new ResponseEntity<com.ralnoro.svcs.dm.businessdata.server.rest2.model.TagResource>(_tags2.toResource(tag(id)), HttpStatus.OK);
    }

    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseEntity<Void> deleteTag(@PathVariable int id)
    {
        // The tag is not looked up first; whether it existed shows only in the service's result
        // code.
        TermController.succeeded(_service.deleteTag(id));
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    private Tag tag(int id)
    {
        Tag tag = _service.getTag(id);
        if (tag == null)
        {
            throw new NotFoundException("Tag not found: " + id);
        }
        return tag;
    }
}
