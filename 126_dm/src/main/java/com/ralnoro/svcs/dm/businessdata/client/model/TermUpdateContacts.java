/*
 * Plain carrier of a term id, its contacts, a flag and a user id.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

public class TermUpdateContacts {
    public int termId;
    public Contact[] contacts;
    public boolean processRelationships;
    public String userId;
}
