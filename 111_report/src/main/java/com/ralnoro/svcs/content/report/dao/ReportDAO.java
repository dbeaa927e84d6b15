/*
 * Declares the data-access contract for reports. It extends the generic ContentNodeDAO for Report
 * with copying and moving between folders, streaming a report's content in and out by identity,
 * lookups by identity or path, and management of named caches and their named items per report.
 */
package com.ralnoro.svcs.content.report.dao;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.report.client.Report;

import java.io.InputStream;
import java.util.List;

public interface ReportDAO extends ContentNodeDAO<Report>
{

   /**
    * Two copy overloads: one places a copy of a Report object under a given Folder, the other
    * addresses source and target by name. Both declare not-found and already-exists failures.
    */
   Report copy(Report report, Folder parentFolder)
         throws ObjectNotFoundException, ObjectExistsException;

   Report copy(String fromName, String toName)
         throws ObjectNotFoundException, ObjectExistsException;

   Boolean move(Report report, Folder parentFolder)
         throws ObjectNotFoundException, ObjectExistsException;

   /**
    * Content is exchanged as InputStreams keyed by ObjectIdentity. read and write pair with the
    * cache-item overloads below, which add a cache name and optionally an item name.
    */
   InputStream read(ObjectIdentity identity)
         throws ObjectNotFoundException, ObjectExistsException;

   InputStream readCacheItem(ObjectIdentity identity, String cacheName)
         throws ObjectNotFoundException, ObjectExistsException;

   InputStream readCacheItem(ObjectIdentity identity, String cacheName,
         String itemName) throws ObjectNotFoundException, ObjectExistsException;

   void write(ObjectIdentity identity, InputStream in)
         throws ObjectNotFoundException, ObjectExistsException;

   NavigationNode getObjectById(ObjectIdentity identity);

   NavigationNode getObjectByPath(String path, long limit);

   Report createCacheItem(ObjectIdentity identity, String cacheName,
         String cacheItemName);

   Report deleteCacheItem(ObjectIdentity identity, String cacheName,
         String cacheItemName);

   void writeCacheItem(ObjectIdentity identity, String cacheName,
         String cacheItemName, InputStream in);

   /**
    * Caches are named per report and hold named items. The create and delete calls return a
    * Report, existsCache and existsCacheItem return a boolean without declaring exceptions, and
    * the list calls declare not-found and modified failures.
    */
   Report createCache(ObjectIdentity identity, String cacheName)
         throws ObjectNotFoundException, ObjectModifiedException;

   Report deleteCache(ObjectIdentity identity, String cacheName)
         throws ObjectNotFoundException, ObjectModifiedException;

   Report findByPath(String path);

   Report create(ObjectIdentity objectIdentity, Report report)
         throws ObjectNotFoundException, ObjectExistsException;

   Report update(Report report)
         throws ObjectNotFoundException, ObjectModifiedException;

   void removeAllKeywords(Report report)
         throws ObjectNotFoundException, ObjectModifiedException;

   boolean existsCacheItem(ObjectIdentity reportIdentity,
         String cacheName, String cacheItem);

   boolean existsCache(ObjectIdentity reportIdentity, String cacheName);

   List<String> listCaches(ObjectIdentity reportIdentity)
         throws ObjectNotFoundException, ObjectModifiedException;

   List<String> listCacheItems(ObjectIdentity reportIdentity, String cacheName)
         throws ObjectNotFoundException, ObjectModifiedException;
}
