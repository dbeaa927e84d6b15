/*
 * Copies report objects between repository locations and carries their caches and connection
 * points along. preCopyProcess reads the source's connection points through ReportDAOUtil and
 * stores them in the operation's cache; copyContent later reads them back and applies them to the
 * copy. copyContent first lets the base class prepare the target, then streams the report content
 * from the source entry to the target entry. For two object types it also copies every cache and
 * cache item and processes the connection points. Entries are found by id through the metadata
 * template and must be OMRReportEntry objects.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRReportEntry;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ReportCopyDAO extends BaseOMRCopyDAO {

	/**
	 * Report-specific validator returned by getNameValidator.
	 */
	protected NameValidator nameValidator = new ReportNameValidator();

	protected StreamService streamService;

	private static final Logger log = Logger.getLogger(ReportCopyDAO.class);

	final static String SBIP_METASERVER = "SBIP://METASERVER";
	final static String SBIP = "SBIP";

	final static String REPORTCUSTOMPROPERTIES = "reportCustomProperties";

	@Autowired
	public void setStreamService(StreamService streamService) {
		this.streamService = streamService;
	}

	protected NameValidator getNameValidator() {
		return nameValidator;
	}

	/**
	 * Only these two types get their caches copied and connection points processed in copyContent.
	 */
	protected boolean isValidObjectType(long objectType) {
		return (objectType == 98L || objectType == 100L);
	}
	
	/**
	 * Failures loading the entries surface as RuntimeException. Any later failure, including the
	 * ContentException raised for caches and connection points, is wrapped again by the outer
	 * catch, so callers see a RuntimeException.
	 */
	protected void copyContent(CopyNode node, CopyOperation operation,
			CopyResult result) throws ContentException {
		// call the super class first; it makes sure the target
		// container exists (creating it if needed)
		super.copyContent(node, operation, result);
		EntryInterface entryTarget = null;
		EntryInterface entrySource = null;
		long objectType = node.getObjectType();
		try {
			entryTarget = getEntry(node.getTargetId());
			entrySource = getEntry(node.getId());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e);
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e);
		}
		try {

			// Content is copied before the caches, and these streams are closed whether or not
			// copying succeeds.
			InputStream is = entrySource.getInputStream();
			try {
				OutputStream os = entryTarget.getOutputStream();
				try {
					byte[] buffer = new byte[4096];
					int length;
					while ((length = is.read(buffer)) != -1) {
						os.write(buffer, 0, length);
					}
				} finally {
					os.close();
				}
			} finally {
				is.close();
			}

			try {

				if (isValidObjectType(objectType)) {
					
					CacheSetInterface csi = entrySource.getCacheSetInterface();
					List<CacheInterface> cacheList = csi.list(null);
					Iterator cacheItor = cacheList.iterator();
					while (cacheItor.hasNext()) {
						CacheInterface cache = (CacheInterface) cacheItor.next();
						String cacheName = cache.getName();
						List cacheItemList = cache.list(null);
						Iterator itemItor = cacheItemList.iterator();
						while (itemItor.hasNext()) {
							ContentItem contentItemCache = new ContentItem();
							CacheItemInterface cacheItem = (CacheItemInterface) itemItor
									.next();
							String cacheItemName = cacheItem.getName();
							String fullname = "_" + cacheName + "_" + cacheItemName;
							OMRRepositoryKey repositoryKey = new OMRRepositoryKey(
									node.getId());
							contentItemCache.setName(repositoryKey.getId()
									+ fullname);
							contentItemCache.setContentName(cacheItemName);
							contentItemCache
									.setObjectType(160L);
							InputStream osSource = cacheItem.getInputStream();
							try {
								CacheSetInterface csiTarget = entryTarget
										.getCacheSetInterface();
								CacheInterface cacheInt = null;
								// A target cache with the same name is reused; a missing one is
								// created.
								if (csiTarget.exists(cacheName)) {
									cacheInt = csiTarget.get(cacheName);
								} else {
									cacheInt = csiTarget.create(cacheName);
								}
								CacheItemInterface cacheItemInt = cacheInt
										.create(cacheItemName);
								OutputStream osTarget = cacheItemInt.getOutputStream();
								try {
									byte[] buf = new byte[4096];
									int len;
									while ((len = osSource.read(buf)) != -1) {
										osTarget.write(buf, 0, len);
									}
								} finally {
									osTarget.close();
								}
							} finally {
								osSource.close();
							}
						}
					}
					
					  // Reads the properties that preCopyProcess stored for this operation, so
					  // this step depends on preCopyProcess having run first.
					  Properties reportCustomProperties =
						(Properties)operation.getObjectFromCache(REPORTCUSTOMPROPERTIES);
						
						MetadataTemplate template = getMetadataTemplate();
						ReportDAOUtil rdu = new ReportDAOUtil();
						rdu.processConnectionPoints(node, operation, reportCustomProperties, template);

				}
			} catch (Exception e) {
				log.error(e);
				throw new ContentException(e);
			}

		} catch (Exception e1) {
			log.error(e1);
			throw new RuntimeException(e1);
		}
	}

	@Override
	protected void preCopyProcess(CopyNode node, CopyOperation operation,
			CopyResult result) throws ContentException {

		super.preCopyProcess(node, operation, result);
		
		try {
			MetadataTemplate template = super.metadataTemplate;
			ReportDAOUtil rdu = new ReportDAOUtil();
			// Unlike the utility in copyContent, this one is given the object type service before
			// it reads the connection points.
			rdu.setObjectTypeService(objectTypeService);
			Properties reportCustomProperties = rdu.getConnectionPoints(node, operation, template);
			operation.addObjectToCache(REPORTCUSTOMPROPERTIES, reportCustomProperties);
			
		} catch (Exception e) {
			throw new ContentException(e);
		}	
	}

	/**
	 * Looks the id up through the metadata template; the cast fails with ClassCastException if the
	 * object is not an OMRReportEntry. The result is the entry whose streams and caches
	 * copyContent uses.
	 */
	private EntryInterface getEntry(String nodeId) throws ServiceException,
			RemoteException {
		EntryInterface entry = null;
		/* get the RD resource */
		MetadataTemplate template = super.metadataTemplate;
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(nodeId);

		OMRReportEntry smartObj = (OMRReportEntry) metadataObj;

		entry = (EntryInterface) smartObj.newServiceObject();
		return entry;
	}

}
