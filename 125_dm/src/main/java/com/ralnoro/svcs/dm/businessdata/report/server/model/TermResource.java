package com.ralnoro.svcs.dm.businessdata.report.server.model;

import java.util.Date;
import java.util.List;

/**
 * Represents a populated term type. The field definitions for singleline/multiline text fields that are classified as
 * common or custom attributes are always classified as a single line string value.
 */
public class TermResource {
  /**
   * Plain data holder with public fields and no defaults. The list fields stay null until
   * assigned, so readers must handle null as well as empty lists.
   */
  public String                id;
  public String                parentId;
  public String                typeId;
  public String                type;
  public String                name;
  public String                revision;

  public String                modifiedByName;
  public Date                  modifiedTimeStamp;

  public String                createdByName;
  public Date                  createdTimeStamp;

  public String                description;
  public String                requirements;

  public String                status;
  public String                importance;

  public List<Reference>       references;
  public List<Attribute>       attributes;
  public List<Attribute>       customAttributes;
  public List<AssociatedItem>  associatedItems;
}
