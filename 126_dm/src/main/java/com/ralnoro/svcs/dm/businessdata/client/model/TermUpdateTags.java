/*
 * Carries a term id, tag names, a user id and a flag.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.ArrayList;
import java.util.List;

public class TermUpdateTags {
    public int termId;
    public List<String> tagNames;
    public String userId;
    public boolean processRelationships;

    public TermUpdateTags()
    {
        // Starting with an empty list lets tag names be added without a null check.
        tagNames = new ArrayList<String>();
    }

}
