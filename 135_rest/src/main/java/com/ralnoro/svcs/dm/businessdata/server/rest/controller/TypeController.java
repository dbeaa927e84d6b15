/*
 * Serves term types under /types: one type through its assembler, with NotFoundException when the
 * service returns none, and the type's terms either whole or as a page. page is a static helper
 * that TagController also uses for its paged term lists.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.controller;

import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.SummaryTermResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.assembler.TypeResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.SummaryTermResource;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TypeResource;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The glossary's term types over REST (the handlers that the type links of 135's and 136's
 * assemblers name): a term type, and its terms (all, or a page of them).
 */
@Controller
@RequestMapping("/types")
public class TypeController
{
    @Autowired
    private IBusinessDataService _service;

    @Autowired
    private TypeResourceAssembler _types;

    @Autowired
    private SummaryTermResourceAssembler _summaries;

    @RequestMapping(value = "/{id}", method = RequestMethod.GET)
    @ResponseBody
    public TypeResource getType(@PathVariable int id)
    {
        TermType type = _service.getTermType(id);
        if (type == null)
        {
            throw new NotFoundException("Term type not found: " + id);
        }
        return _types.toResource(type);
    }

    @RequestMapping(value = "/{id}/terms", method = RequestMethod.GET)
    @ResponseBody
    public ResourceCollection<SummaryTermResource> getTypeTerms(@PathVariable int id)
    {
        // Requests carrying both start and limit go to the overload below; this one does not check
        // that the type exists.
        return _summaries.toResources(_service.getTermsInfoByType(id));
    }

    /** A page of the type's terms: from the start-th (0 first), at most limit of them. */
    @RequestMapping(value = "/{id}/terms", method = RequestMethod.GET, params = { "start", "limit" })
    @ResponseBody
    public ResourceCollection<SummaryTermResource> getTypeTerms(@PathVariable int id, @RequestParam Integer start,
            @RequestParam Integer limit)
    {
        return _summaries.toResources(page(_service.getTermsInfoByType(id), start, limit));
    }

    /**
     * Clamps instead of failing: a negative start counts as 0, a start past the end gives an empty
     * page, and a negative limit gives an empty page. For 10 terms, start 8 and limit 5, from is
     * 8, the length is min(2, 5) = 2, and the result holds terms 8 and 9. The end never exceeds
     * terms.length, so from plus the length cannot overflow.
     */
    static Term[] page(Term[] terms, int start, int limit)
    {
        int from = Math.min(Math.max(start, 0), terms.length);
        return Arrays.copyOfRange(terms, from, from + Math.min(terms.length - from, Math.max(limit, 0)));
    }
}
