package com.ralnoro.dm.datadirector.web.utils;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.spi.service.IDataDirectorExecutionService;
import com.ralnoro.dm.datadirector.spi.util.IScopedPropertiesManager;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 *
 * Used to manage session-scoped preferences in a central and uniform manner.
 *
 * The list of created sample tables is kept in the user's preferences
 *   service; changes are saved to it immediately.
 */
public class SessionScopedPropertiesManager implements IScopedPropertiesManager
{

   /**
    * String.split treats this as a regex, but "!~" has no special characters, so it matches
    * literally. A URI containing "!~" would come back as two entries.
    */
   protected static final String SAMPLE_TABLE_PREFERENCES_DELIMITER = "!~";

   /** class-level Logger */
   @Log
   protected Logger _logger;

   @Autowired
   @Qualifier("dmPropBackPreferencesService")
   private SASPreferences preferencesService;
   
   @Resource(name="dmDataDirectorExecutionService")
   private IDataDirectorExecutionService _dataDirectorExecutionService;
   
   /**
    * getInputToSampleTableMap returns this map itself, so callers share and change the same
    * instance.
    */
   private Map<String, String> _inputToSampleTableMap = null;

   /**
    * Constructs and initializes a {@link SessionScopedPropertiesManager}.
    */
   public SessionScopedPropertiesManager()
   {
      _inputToSampleTableMap = new HashMap<String, String>();
   }

   public Map<String, String> getInputToSampleTableMap() 
   {
      return _inputToSampleTableMap;
   }
   
   /**
    * Add the given sample table URI to the list of remembered tables. The
    *   preferences svc will maintain the state of this list of sample table
    *   URIs.
    *
    * @param sampleTableURI The URI of the sample table that was just created
    */
   public void rememberSampleTable(String sampleTableURI)
   {
      // The read, duplicate check and write happen under one lock. Two concurrent adds in this JVM
      // therefore cannot overwrite each other's append.
      synchronized (preferencesService)
      {
         List<String> sampleTableList = listRememberedSampleTables();
         // The match is on the exact string, so the same URI is never stored twice.
         if (sampleTableList.contains(sampleTableURI) == false)
         {
            //Store the URI in the preferences
            _logger.debug("adding {} to saved sample tables list", sampleTableURI);
            String sampleTablesStr = preferencesService.getPreference("DMSAMPLETABLES", "");
            String valueToStoreInPreferences = null;
            // No delimiter goes before the first entry. For example, "a" then "b" is stored as
            // "a!~b".
            if (sampleTablesStr != null && sampleTablesStr.length() > 0)
            {
            	StringBuilder sb = new StringBuilder(sampleTablesStr);
            	sb.append(SAMPLE_TABLE_PREFERENCES_DELIMITER)
            	  .append(sampleTableURI);
            	valueToStoreInPreferences = sb.toString();
            }
            else
            {
            	valueToStoreInPreferences = sampleTableURI;
            }
            preferencesService.setPreference("DMSAMPLETABLES", valueToStoreInPreferences);
         }
         else
         {
            _logger.debug("{} already exists in the sample tables list", sampleTableURI);
         }
      }
   }

   public void initialize()
   {
      // Every remembered sample table is dropped each time initialize runs.
      deleteRememberedSampleTables();
   }

   /**
    * Deletes all previously-created sample tables and clears the list of sample tables.
    *
    * Caution!!  It's the caller's responsibility to ensure this method is
    *   only called when it's ok to drop the previously-created tables!!
    *
    * If a synchronous drop fails, the sample tables list will remain intact.
    */
   protected void deleteRememberedSampleTables()
   {
      synchronized (preferencesService)
      {
      List<String> sampleTableList = listRememberedSampleTables();
      _logger.debug("sample tables to be dropped: {}", sampleTableList);

      //Create/execute the flow to drop the sample tables
      Flow batchTableDeletionFlow = _dataDirectorExecutionService.generateBatchTableDeletionFlow(sampleTableList);
      boolean asynchronous = true;
      _logger.debug("deleting old sample tables; async: {}", asynchronous);
      JobStatusResponse deleteResponse = _dataDirectorExecutionService.executeFlow(batchTableDeletionFlow, asynchronous);
      _logger.debug(deleteResponse.toString());
      // asynchronous is fixed at true, so the list is cleared as soon as the flow is submitted,
      // whatever its outcome.
      if (asynchronous)
      {
         //running asynchronously, clear the list without waiting for the result
         _logger.debug("Deletion of sample tables running asynchronously; clearing remembered sample tables list");
         preferencesService.setPreference("DMSAMPLETABLES", "");
      }
      else if (!deleteResponse.isStatusUnsuccessful())
      {
         //The delete succeeded
         _logger.debug("Deletion of sample tables succeeded; clearing remembered sample tables list");
         preferencesService.setPreference("DMSAMPLETABLES", "");
      }
      else
      {
         _logger.debug("Deletion of sample tables failed.  Remembered sample tables list will remain intact");
      }
      }
   }


   /**
    * Get the complete list of previously-created sample tables. The preferences
    *   svc will maintain the state of this list of sample table URIs.
    *
    * @return a List<String> of all previously-saved sample table URIs. If
    *    none exist, an empty List is returned.
    */
   protected List<String> listRememberedSampleTables()
   {
      String sampleTablesStr = preferencesService.getPreference("DMSAMPLETABLES", "");
      _logger.debug("unparsed sample table list: {}", sampleTablesStr);
      List<String> sampleTableList = null;
      if (sampleTablesStr != null && sampleTablesStr.length() > 0)
      {
         // split drops trailing empty parts, so "a!~b!~" gives [a, b]. Arrays.asList returns a
         // fixed-size list that cannot grow or shrink.
         String[] sampleTables = sampleTablesStr.split(SAMPLE_TABLE_PREFERENCES_DELIMITER);
         sampleTableList = Arrays.asList(sampleTables);
      }
      else
      {
         // With no stored value, this returns an empty list that can be changed.
         sampleTableList = new ArrayList<String>();
      }
      _logger.debug("found {} sample tables", sampleTableList.size());
      return sampleTableList;
   }
}
