package com.ralnoro.dm.services.datadirector.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

/**
 * A REST client resource for an existing data loader directive summary
 */
public class DirectiveSummaryResource extends AbstractResource {

  /**
   * Literal 1, equal to DataLoaderPublicRestAPIVersion.DIRECTIVE_SUMMARY_VERSION but not tied to
   * it.
   */
  public int version = 1;

  public String id;
  public String name;
  public String description;
  public String type;
  public String category;
  public String creationTimeStamp;
  public String modifiedTimeStamp;
  public String folderPath;

  /**
   * Returns the id and name, separated by a colon.
   */
  @Override
  public String toString() {
    // A null id or name appears as the text "null".
    return (id + ':' + name);
  }

  public DirectiveSummaryResource() {
    super();
  }


}
