/*
 * Turns stored XML text from the report data service into profile model objects. Each lookup
 * method fetches a report, table or column-details record by integer id through _reportService,
 * then unmarshals its content with _modelFactory.fromXML into the matching model class. A null
 * argument, a missing record or absent content gives null rather than an exception. A parse
 * failure is logged at trace level with the raw XML and rethrown as an unchecked RuntimeException,
 * so callers see no checked exception from this class.
 */
package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilefreq;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilereport;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofiletable;
import com.ralnoro.svcs.dm.profile.model.job.ModelObjectFactory;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ProfileColumnDAO  data access
 */
public class ProfileColumnDAO implements IProfileColumnDAO
{


   @Autowired
   ModelObjectFactory _modelFactory;

   @Autowired
   IProfileReportDataService _reportService;

   @Log
   protected Logger _logger;

   /**
    * Constructor
    */
   public ProfileColumnDAO() { }

  @Override
  public Dmprofilereport getReportFromLocation(String reportLocation) {
    // The location string is parsed as the integer report id, so a non-numeric value throws
    // NumberFormatException before any lookup.
    IProfileReportMeta report = _reportService.getReportById(Integer.parseInt(reportLocation));
    if(report == null) {
      return null;
    }
    try {
      return _modelFactory.fromXML(report.getContent(), Dmprofilereport.class);
    } catch (Exception e) {
      // The full XML goes only to trace level; the wrapped exception carries the parse error, not
      // the content.
      _logger.trace("Exception for report: " + report.getContent());
      throw new RuntimeException(e);
    }
  }

  @Override
  public Dmprofiletable getTableFromLocation(String reportLocation, String tableId) {
    // The tableId string is parsed as the integer table id; a non-numeric value throws
    // NumberFormatException.
    IProfileReportTable table = _reportService.getTableById(Integer.parseInt(tableId));

    if(table == null) {
      return null;
    }
    try
    {
      return _modelFactory.fromXML(table.getContent(), Dmprofiletable.class);
    }
    catch(Exception e)
    {
      _logger.trace("Exception for table: " + table.getContent());
      throw new RuntimeException(e);
    }
  }

  @Override
  public Dmprofiletable getTableFromContent(String content) {
    if(content == null) {
      return null;
    }
    try
    {
      return _modelFactory.fromXML(content, Dmprofiletable.class);
    }
    catch(Exception e)
    {
      _logger.trace("Exception for table: " + content);
      throw new RuntimeException(e);
    }
  }

  @Override
  public Dmprofilefreq getColumnFrequency(int tableId, String columnName) {
    // A null column name returns null without querying the service.
    if(columnName == null) {
      return null;
    }

    IProfileColumnDetailsMeta colMeta = _reportService.getColumnDetailsByIdAndName(tableId, columnName);

    // A column with no stored frequency XML yields null instead of an empty frequency model.
    if(colMeta.getFreqContent() == null) {
      return null;
    }

    try
    {
      return _modelFactory.fromXML(colMeta.getFreqContent(), Dmprofilefreq.class);
    }
    catch(Exception e)
    {
      _logger.trace("Exception for column frequency: " + colMeta.getFreqContent());
      throw new RuntimeException(e);
    }
  }

}
