package com.ralnoro.svcs.federation.data.core.ds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Instances of this class hold a map of SharedPoolDataSourceExt objects.
 */
public class SharedPoolDataSources {

   /** Map with the data sources, keyed by data source name. */
   public static final Map<String, SharedPoolDataSourceExt> dsMap = Collections.synchronizedMap(new HashMap<String, SharedPoolDataSourceExt>());

   private Logger _logger = LoggerFactory.getLogger(this.getClass());

   /** Returns the SharedPoolDataSource stored in the map using as index the key.
    * @param dataSourceName key of the data source.
    * @return SharedPoolDataSourceExt object, or null if not found.
    */
   public synchronized SharedPoolDataSourceExt getDataSource(String dataSourceName) {

      // dsMap is static, so every instance of this class reads and writes the same map. A name
      // that is absent gives null, the same as an empty map does.
      SharedPoolDataSourceExt foundDataSource = null;

      if (dsMap == null || dsMap.isEmpty()) {
         return foundDataSource;
      }

      // Check if the data source is already defined.
      if (dsMap.containsKey(dataSourceName)) {
         foundDataSource = dsMap.get(dataSourceName);
      }

      return foundDataSource;
   }

   /** Add a new data source to the map.
    * @param dataSourceName key of the data source.
    * @param sharedPoolDs SharedPoolDataSourceExt object.
    * @return boolean true if the data source has been added successfully.
    */
   public synchronized boolean addDataSource(String dataSourceName, SharedPoolDataSourceExt sharedPoolDs) {

      boolean added = false;

      if (dsMap != null) {
         // put replaces any entry already stored under this name, so the earlier object is no
         // longer held by the map.
         dsMap.put(dataSourceName, sharedPoolDs);
         added = true;
      }

      return added;
   }

   /**Remove a data source from the map.
    * @param sharedPoolDs SharedPoolDataSourceExt object to remove from the map.
    * @return boolean true if the data source has been removed successfully.
    */
   public synchronized boolean removeDataSource(SharedPoolDataSourceExt sharedPoolDs) {

      boolean removed = false;

      if (dsMap != null) {
         // The value is matched with equals() against every entry in the map.
         if (dsMap.containsValue(sharedPoolDs)) {
            // Only the first entry holding this value is removed. If the same object is stored
            // under two names, the other entry stays.
            dsMap.values().remove(sharedPoolDs);
            removed = true;
         } else {
            _logger.debug("Data source with url [" + sharedPoolDs.url + "] is not defined in the map");
         }
      } else {
         _logger.debug("Data source map is empty!!!");
      }

      return removed;
   }

   /** Remove all data sources from the map.
    * @return boolean false.
    */
   public synchronized boolean removeDataSources() {

      // The result stays false even when entries were cleared, so callers cannot learn from it
      // whether anything was removed.
      boolean removed = false;

      if (dsMap != null && !dsMap.isEmpty()) {
         dsMap.clear();
      }

      return removed;
   }

   // returns true if data source is defined, false otherwise.
   /** Looks for a data source in the internal map.
    * @param dataSourceName key of the data source.
    * @return boolean true if the data source exists in the map, otherwise false.
    */
   public synchronized boolean searchIfDefined(String dataSourceName) {

      boolean found = false;

      // This re-enters the monitor the caller already holds. A name stored with a null value
      // counts as not defined.
      SharedPoolDataSourceExt foundDataSource = getDataSource(dataSourceName);
      if (foundDataSource != null) {
         found = true;
      }

      return found;
   }

   /** Returns a list with the data sources that are defined in the internal map.
    * @return List<SharedPoolDataSourceExt> list with data sources that are defined in the internal map, or null if there are none.
    */
   public synchronized List<SharedPoolDataSourceExt> getAllDataSources() {

      List<SharedPoolDataSourceExt> dsList = null;

      if (dsMap == null || dsMap.isEmpty()) {
         return dsList;
      }

      // The list is a copy taken under the lock, so later changes to the map do not show in it. An
      // empty map gives null, not an empty list.
      dsList = new ArrayList<SharedPoolDataSourceExt>(dsMap.values());

      return dsList;
   }

}
