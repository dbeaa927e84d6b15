package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;

import java.util.List;

/**
 * Aggregate insert results.
 *
 * Groups the information about which terms have been inserted/created
 * with the information about which terms were successful.
 */
public class ImportInsertResult {
  /**
   * Successfully inserted / created .
   */
  public List<ImportExportTerm> successfulTerms;
  
  /**
   * Primary keys / ids for successfully inserted / created terms.
   */
  public List<Integer> createdTermIds;
}
