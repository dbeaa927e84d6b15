/*
 * Holds the connection type and the dialect for work-unit communication and offers three
 * predefined dialect names for selection. The connection type falls back to workUnit, while the
 * dialect stays as set, which may be null.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Work unit specific communication metadata.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class WorkUnitCommunicationDto extends BaseDto implements CommunicationDtoInterface,
    DialectSelectionInterface {
  public static final String CONNECTION_TYPE_WORKUNIT = "workUnit";
  private static final long serialVersionUID = 1L;

  // ----------------------------------------------------------------------------------------------
  // Workunit supported Dialects
  public static final String DIALECT_WORKUNIT = CONNECTION_TYPE_WORKUNIT;
  public static final String DIALECT_SAS = "sas";
  public static final String DIALECT_SASPROC = "sasProc";

  private String dialect;
  private String connectionType;
  
  @Override
  public String[] getPredefinedDialects() {
    // A new array on each call, so a caller that changes it affects no other caller.
    return new String[] {DIALECT_WORKUNIT, DIALECT_SAS, DIALECT_SASPROC};
  }

  // Falls back to the work unit connection type when none is set
  @Override
  public String getConnectionType() {
    // An empty string also counts as unset. The default is written into the field, so after the
    // first get the stored value is workUnit.
    if (connectionType == null || connectionType.length() == 0) {
      connectionType = CONNECTION_TYPE_WORKUNIT;
    }
    return connectionType;
  }

  @Override
  public void setConnectionType(String connectionType) {
    this.connectionType = connectionType;
  }

  @Override
  public String getDialect() {
    // No default applies here: this stays null until set, even though getPredefinedDialects offers
    // choices.
    return dialect;
  }

  @Override
  public void setDialect(String dialect) {
    this.dialect = dialect;
  }
  
}
