package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.svcs.dm.profile.model.job.Dmprofilefreq;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilereport;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofiletable;

/**
 * IProfileColumnDAO - Data access methods for getting Physical column information
 */
public interface IProfileColumnDAO
{


   /**
    * Report stored under the given report id
    *
    * @param xmlLocation
    * @return
    */
  public Dmprofilereport getReportFromLocation(String xmlLocation);

  /**
   * Parses the stored table for tableId and returns null when no table exists under that id.
   */
  public Dmprofiletable getTableFromLocation(String reportLocation, String tableId);

  public Dmprofiletable getTableFromContent(String content);

  /**
   * Returns null when the column has no stored frequency content.
   */
  public Dmprofilefreq getColumnFrequency(int tableId, String columnName);

}
