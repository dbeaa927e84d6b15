/*
 * Resolves identities of members embedded in a report, which are sections and cache items, into
 * content descriptors. Each identity id is split at colons: the text before the first colon is the
 * report id, and the text after the last colon is the member name. One colon means a section and
 * more than one means a cache item. findObject loads the report's browse metadata with a narrow
 * template, loads the Report through the injected ReportDAO and turns the report metadata into an
 * element map. It builds an EmbeddedContentComponent descriptor parented to the report only when
 * the named member is listed in that map. findObjects repeats this for each identity.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.EmbeddedContentComponent;
import com.ralnoro.svcs.content.lookup.dao.BulkLookupDAO;
import com.ralnoro.svcs.content.report.client.Report;
import com.ralnoro.svcs.content.report.dao.ReportDAO;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * ReportMemberLookupDAO is the DAO object for bulk lookup operations of embedded Report members
 * (sections and cache items) within a SAS metadata repository.
 */
@Repository
public class ReportMemberLookupDAO extends AbstractOmrDAO implements BulkLookupDAO 
{
	private static final Logger logger = Logger.getLogger(ReportMemberLookupDAO.class); 
	/**
	 * SBIP objects start with this prefix.
	 */
	static final String SBIP_PREFIX = "SBIP://";
	
	/**
	 * Dao used to find the report by its path.
	 */
	private ReportDAO dao;
	
	/**
	 * loadReport relies on this injected DAO, so it must be set before any lookup.
	 */
	@Autowired
	public void setDao(@Qualifier("smartObjectReportDAO") ReportDAO dao)
	{
		this.dao = dao;
	}
	
	public ReportDAO getDao()
	{
		return this.dao;
	}
	
	/**
	 * The template is XML we send to metadata to retrieve only the data we're looking for.  Namely
	 * the report.  Note that we skip ALL "trees" to optimize the load.
	 */
	private static final String TEMPLATE = "<Templates><Transformation><Trees/></Transformation><Tree><ParentTree/><SoftwareComponents/></Tree></Templates>";
	
	/**
	 * Find the embedded content object represented by the identity.
	 * 
	 * @return The ContentObject descriptor, or <code>null</code> if the embedded object is not found.
	 */
	@Override
	public ContentObjectDescriptor findObject(ObjectIdentity identity)
	{
		BrowseMetadata browseReport = null;
		// Every early null here means "not found": an id with no colon, metadata that fails to
		// load, or a report with no path.
		String reportId = getReportId(identity);
		if (reportId != null){
			browseReport = getBrowseReport(reportId);
		}
		if (browseReport == null){
			return null;
		}
		
		// This separate fetch by id is the object that processReport transforms to search for the
		// member.
		MetadataInterface metadataObject = getMetadataObjectById(reportId);
		
		String reportEmbeddedType = getReportEmbeddedType(identity);
		if (reportEmbeddedType == null){
			return null;
		}
		
		String reportEmbeddedName = getReportEmbeddedName(identity);
		
		Report report = loadReport(browseReport);
		if (report == null){
			return null;
		}
						
		boolean embeddedObjectExists = processReport(metadataObject, reportEmbeddedName, reportEmbeddedType);
		if (embeddedObjectExists == true){
			return createDescriptor(identity, reportEmbeddedType, report);
		}
		return null;
	}

	private ContentObjectDescriptor createDescriptor(ObjectIdentity identity, String reportEmbeddedType, Report report) {
		ContentObjectDescriptor descriptor = new ContentObjectDescriptor();
		// Version and audit fields come from the parent report, and the member name is parsed
		// again from the identity.
		EmbeddedContentComponent contentObject = new EmbeddedContentComponent(identity.getId(), identity.getObjectType(),
				report.getInternalVersion(), getReportEmbeddedName(identity), null, reportEmbeddedType, true,
				report.getCreatedBy(), report.getCreationDate(), report.getModifiedBy(), report.getModifiedDate());
		contentObject.setParentId(ObjectIdentityUtils.createObjectIdentity(report));
		descriptor.setContentObject(contentObject);
		return descriptor;
	}
	
	@Override
	public Map<ObjectIdentity, ContentObjectDescriptor> findObjects(List<ObjectIdentity> identities)
	{		
		// The LinkedHashMap keeps the input order and also stores null for members that are not
		// found. Repeated identities end up as a single key.
		Map<ObjectIdentity, ContentObjectDescriptor> results = new LinkedHashMap<ObjectIdentity, ContentObjectDescriptor>(identities.size());

		for( ObjectIdentity identity : identities ) {
			ContentObjectDescriptor descriptor = findObject(identity);
			results.put(identity, descriptor);
		}
		
		return results;
	}
	
	private String getReportId(ObjectIdentity identity) {
		String id = identity.getId();
		// Character 58 is ':'. So "G1:Sec" gives "G1", and an id with no colon gives null.
		int separatorIndex = id.indexOf(58);
		return separatorIndex > -1 ? id.substring(0,separatorIndex) : null;
	}
	
	/*
	 * Identity format: in form of: 'ReportGUID:SectionName' or 'ReportGUID:CacheItem:SASCachedImageName'
	 * ReportGUID:SectionName
	 * ReportGUID:CacheItem:SASCachedImageName
	 */
	private String getReportEmbeddedType(ObjectIdentity identity){
		String id = identity.getId();
		String memberType = null;
		int separatorIndex = id.indexOf(58);
		int lastSeparatorIndex = id.lastIndexOf(58);
		// "G1:Leader" has its first and last colon at the same index, so it is a section.
		// "G1:CacheItem:Q2" has two colons, so it is a cache item. The middle token is never
		// checked.
		if (separatorIndex == lastSeparatorIndex){
			memberType = "ReportSection";
		}
		if (separatorIndex < lastSeparatorIndex){
			memberType = "ReportCacheItem";
		}
		return memberType;
	}
	
	private String getReportEmbeddedName(ObjectIdentity identity){
		String id = identity.getId();
		int separatorIndex = id.indexOf(58);
		int lastSeparatorIndex = id.lastIndexOf(58);
		if (separatorIndex == lastSeparatorIndex){
			// "G1:Leader" gives "Leader", and "G1:CacheItem:Q2QOFQG2" gives "Q2QOFQG2".
			return id.substring(separatorIndex + 1);
		}
		if (separatorIndex < lastSeparatorIndex){
			return id.substring(lastSeparatorIndex + 1);
		}
		return null;
	}
	
	private BrowseMetadata getBrowseReport(String id) {
		BrowseMetadata browse = null;
		try {
			browse = getBrowseMetadataById(id, TEMPLATE);
		} catch (Exception e) {
			// Errors are only logged; the null that comes back makes findObject return null.
			logger.error("Error fetching metadata object " + id + ": " + e.getLocalizedMessage());
		}
		return browse;
	}
	
	private Report loadReport(BrowseMetadata browseReport) {
		String path = getMetadataUtils().getPathFromBrowseMetadata(browseReport);
		if(path == null || path.isEmpty()) { return null; }
		Report report = null;
		try {
			// The report path gets a "(Report)" type suffix before it is turned into a PathUrl.
			// Unlike getBrowseReport, failures here are rethrown as ContentRuntimeException, so
			// they reach the caller.
			path = path+"(Report)";
			PathUrl pathUrl = PathUrl.newPathUrlFromAbsolutePath(getMetadataTemplate().getServer(), path);
			if(pathUrl != null) {
				report = getDao().findByPath(pathUrl.toString());
			}
		}catch(ServiceException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e);
		}
		return report;
	}
	
	private boolean getSection(String path, String sectionName){
		String[] pathTokens = path.split(";");
		
		// Process the tokens for the embedded section test
		// Path: Leader|630.4528345027857|52.291090354141516;Data|664.6796346820587|438.7782256502498
		for (String pathToken : pathTokens) {
			// Only the first '|' field of each ';' entry is compared. With
			// "Leader|630.45|52.29;Data|664.67|438.77", the name "Data" matches.
			String[] tokens = pathToken.split("\\|");
			String _sectionName = null;
			if (tokens.length == 0){
				logger.debug("Section is not named");
			} else {
				_sectionName = tokens[0];
				if(_sectionName.equals(sectionName)){
					return true;
				}
			}
		}
		
		return false;
	}
	
	private boolean getAltImage(String path, String cacheItemName){
		String[] pathTokens = path.split(";");
		
		// Process the tokens for the embedded alt image test
		// Path: Final_Top_Revenue;Cache.SAS/Q2QOFQG2
		for (String pathToken : pathTokens) {
			// For "Final_Top_Revenue;Cache.SAS/Q2QOFQG2" only the second entry has a slash, and
			// "Q2QOFQG2" after it is compared. The image name is skipped.
			int lastSeparatorIndex = pathToken.lastIndexOf("/");
			if (lastSeparatorIndex == -1){
				// token without a cache path, such as the image name
				continue;
			}
			String _cacheItemName = pathToken.substring(lastSeparatorIndex + 1);
			if (_cacheItemName.equals(cacheItemName)){
				return true;
			}
		}
		
		return false;
	}
	
	private boolean processReport(MetadataInterface mi, String reportEmbeddedName, String reportEmbeddedType)
	{
		Map<String, String> ElementMap = new HashMap<String, String>();
		ReportTransformUtil repTrans = new ReportTransformUtil();
		// ReportTransformUtil fills ElementMap from the report metadata. The two keys read below,
		// "iqdata" and "graph-altimage", decide the result.
		repTrans.transformReport(ElementMap, mi);
		
		// This is a reference comparison. It matches only because the type string is one of the
		// literals that getReportEmbeddedType returns.
		if (reportEmbeddedType == "ReportSection"){
			/*
			 * Embedded identity: ReportGUID:SectionName
			 * ElementMap entry: key: iqdata, value: Leader|630.4528345027857|52.291090354141516;Data|664.6796346820587|438.7782256502498
			 */	
			Iterator iterElementMap = ElementMap.entrySet().iterator();
			while(iterElementMap.hasNext()) {
				Map.Entry me = (Map.Entry)iterElementMap.next();
				String key = (String)me.getKey();
				String path = (String)me.getValue();
				// Only the "iqdata" entry is checked. If the map has no such key, the method falls
				// through and returns false.
				if (key.equals("iqdata")){				
					return getSection(path, reportEmbeddedName);
				}
			}	
		}	
		if (reportEmbeddedType == "ReportCacheItem"){
			/*
			 * Embedded identity: ReportGUID:CacheItem:CacheItemName
			 * ElementMap entry: key: graph-altimage, value: Final_Top_Revenue;Cache.SAS/Q2QOFQG2
			 */	
			Iterator iterElementMap = ElementMap.entrySet().iterator();
			while(iterElementMap.hasNext()) {
				Map.Entry me = (Map.Entry)iterElementMap.next();
				String key = (String)me.getKey();
				String path = (String)me.getValue();
				if (key.equals("graph-altimage")){				
					return getAltImage(path, reportEmbeddedName);
				}
			}
		}
		
		return false;
	}
}
