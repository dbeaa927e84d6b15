/*
 * Public fields carry a term id, ids to add or remove, labels, user and name.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

public class TermUpdateRelated
{
    public int termID;
    public int[] termIDsToRemove;
    public int[] termIDsToAdd;
    public String[] labelsToAdd;
    public String userId;
    public String name;

}
