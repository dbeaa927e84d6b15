/*
 * Extends TermUpdate with a term type and two boolean flags.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

public class TermUpdateEx extends TermUpdate
{
   public TermType termType;
   public boolean processRelationships;
   public boolean notifyTermContacts;
}
