/*
 * Reads, writes and manages reports stored as entries in a metadata repository, translating
 * between the Report content objects callers use and the repository's ReportEntryInterface
 * objects. Most operations start the same way. They look up the metadata object by id through the
 * inherited metadata template, take its parent folder's PathUrl, get the report repository for
 * that path from a RepositoryFactory built on the session, ensure the directory, and fetch the
 * entry by name. Writes go through mapContentObjectToSmartObject and results are read back with
 * mapSmartObjectToDescriptor, so returned reports carry the stored id, path, dates and attributes.
 * Cache operations act on the entry's cache set of named caches holding named items, and checked
 * failures are mostly logged and rethrown as RuntimeException.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.CacheSetInterface;
import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRReportCache;
import com.ralnoro.report.repository.ReportEntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.UserId;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.report.client.Report;
import com.ralnoro.svcs.content.report.client.ReportResponsibleParty;
import com.ralnoro.svcs.content.report.dao.ReportDAO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean for reports. The generic parameters tie the inherited content-node DAO to
 * Report content objects and ReportEntryInterface smart objects, and the protected map overrides
 * below convert between the two.
 */
@Repository
public class SmartObjectReportDAO extends SmartObjectContentNodeDAO<Report,ReportEntryInterface> implements ReportDAO {
	
	/**
	 * Shared class logger; most catch blocks log the exception here before rethrowing it as
	 * RuntimeException.
	 */
	private static final Logger log = Logger.getLogger(SmartObjectReportDAO.class);

	/**
	 * User context handed to ContentHelper.getContent in mapReportFromBrowseMetadata, its only
	 * reader. It stays null until Spring calls the setter.
	 */
	private UserContextInterface securedUser;
	
	/**
	 * The qualifier makes Spring inject the bean named localSecuredUser rather than any other
	 * UserContextInterface bean.
	 */
	@Autowired
	public void setSecuredUser(@Qualifier("localSecuredUser") UserContextInterface securedUser) {
		this.securedUser = securedUser;
	}

	/**
	 * Resolves object types by id in create and by name in both mappings that read from the
	 * repository. Those methods read the returned type's name and id directly.
	 */
	private ObjectTypeService objectTypeService;

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}
	
	/**
	 * Default bean constructor. The arguments fill, in order, the content class, object type,
	 * metadata type, public type, OMR template file name and usage version of the protected
	 * constructor below.
	 */
	public SmartObjectReportDAO() {
		super(Report.class, 98L,"Report",null,"Transformation",null);
	}

	/**
	 * Lets subclasses register another content class and other type settings with the same parent
	 * DAO.
	 */
	protected SmartObjectReportDAO(Class contentClazz, long objectType,
			String metadataType, String publicType, String omrTemplateFileName,
			String usageVersion) {
		super(contentClazz, objectType, metadataType, publicType,
				omrTemplateFileName, usageVersion);
	}

	/**
	 * Factory hook for the empty Report that copy, move, lookup and cache methods fill. A subclass
	 * can override it to return its own Report subtype.
	 */
	protected Report createReport() {
		return new Report();
	}

	/**
	 * Returns the same 98 that the default constructor passes to the parent.
	 */
	protected long getObjectType() {
		return 98;
	}

	/**
	 * Both copy methods use this as the type in their duplicate-name check, so a subclass
	 * overriding it changes what counts as a clash there.
	 */
	protected String getObjectTypeName() {
		return "Report";
	}

	/**
	 * Creates the report entry under the folder named by parentIdentity and returns the same
	 * Report instance, refreshed from the new entry. A missing parent gives
	 * ObjectNotFoundException. Any failure while creating or mapping the entry surfaces as
	 * RuntimeException keeping its cause.
	 */
	@Override
	public Report create(ObjectIdentity parentIdentity, Report report)
			throws ObjectNotFoundException, ObjectExistsException {
		MetadataTemplate template = getMetadataTemplate();

		RepositoryFactory factory;
		String name;
		String parentId;
		FolderInterface parentFolder;

		// Getting the session, building the factory and finding the parent happen in one block;
		// any failure here becomes a RuntimeException that carries only the message.
		try {
			SessionContextInterface session = template.getSessionContext();
			factory = new RepositoryFactory(session);
			name = report.getName();
			parentId = parentIdentity.getId();

			// get the parent metadata object from identity
			parentFolder = (FolderInterface) template
					.searchMetadataObjectById(parentId);
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage());
		}

		// A null lookup result is reported as a missing parent, with the id exactly as given.
		if (parentFolder == null) {
			throw new ObjectNotFoundException("The parent folder " + parentId
					+ " does not exist.", parentId);
		}

		
		
		try {
			PathUrl pathUrl = parentFolder.getPathUrl();
			com.ralnoro.report.repository.Repository repos = factory
					.getReportRepository(pathUrl);
			// ensurePath gets the parent's own PathUrl, so the directory for the existing folder
			// is in hand before the entry is added.
			DirectoryInterface directory = repos.ensurePath(pathUrl);
			
			
			
			// The object type name is filled from the numeric type only when the caller left it
			// null; it then becomes the second part of the entry path below.
			if( report.getObjectTypeName() == null){
				ObjectType o = objectTypeService.getTypeById(report.getObjectType());
				report.setObjectTypeName(o.getName());
			}
			
			
			// The entry path is the report name, a slash and the type name: name Q1 Sales with
			// type name Report gives Q1 Sales/Report.
			EntryInterface entry = directory.createEntry(name
					+ "/" + report.getObjectTypeName());
			
			
			
			
			

			// Both mapping calls below operate on this metadata object of the new entry.
			ReportEntryInterface reportEntry = (ReportEntryInterface) entry
					.getMetadataObject();
			
			
			
			
			// Writes the report's name, description, locale, comments, keywords and extra
			// attributes onto the new entry.
			mapContentObjectToSmartObject(report, reportEntry);
			
			
			
			// Reads the stored state back into the same report, so the caller gets the repository
			// key as id, the display path, the dates, the size and the merged keywords.
			mapSmartObjectToDescriptor(reportEntry,report);

		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

		return report;
	}

	/**
	 * Copies the entry into the given folder under its current name and returns a new Report read
	 * from the copy; the passed report is only read for its id. Every failure, including the
	 * not-found and duplicate cases thrown inside the try, reaches the caller wrapped in
	 * RuntimeException.
	 */
	@Override
	public Report copy(Report report, Folder folder)
			throws ObjectNotFoundException, ObjectExistsException {
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();

		try {
			// get end point for source report
			RepositoryFactory factory = new RepositoryFactory(session);
			MetadataInterface metadataObj = template
					.searchMetadataObjectById(report.getId());

			// check for existence of source report
			if (metadataObj == null) {
				throw new ObjectNotFoundException("Report not found: " + report,
						report.getId());
			}

			// get source path
			FolderInterface parent = (FolderInterface) metadataObj.getParent();
			PathUrl pathUrl = parent.getPathUrl();

			// get reference to repository
			com.ralnoro.report.repository.Repository repos = factory
					.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);

			// get reference to source entry
			EntryInterface entry = directory.getEntry(metadataObj.getName());

			// get the target folder
			FolderInterface target = (FolderInterface) template
					.searchMetadataObjectById(folder.getId());

			// check for existence of target folder
			if (target == null) {
				throw new ObjectNotFoundException("Folder not found: "
						+ folder, folder.getId());
			}

			// The clash check uses this DAO's type name, not the stored type of the source object.
			// It runs before any repository change, so nothing is copied on a clash.
			if (target.hasDuplicate(metadataObj.getName(),
					this.getObjectTypeName())) {
				throw new ObjectExistsException("Report named "
						+ metadataObj.getName()
						+ " already exists in folder at " + target.getPath(),
						report.getId());
			}

			// ensure path to target folder
			DirectoryInterface targetDirectory = repos.ensurePath(target
					.getPathUrl());

			// copy
			entry.copyTo(targetDirectory);

			// retrieve the copied entry and get the new report descriptor
			EntryInterface copy = targetDirectory
					.getEntry(metadataObj.getName());

			// The copy is fetched from the target directory by the source's name. The second
			// mapping call repeats the first, since mapSmartObjectToContentObject delegates to
			// mapSmartObjectToDescriptor.
			Report newReport = createReport();
			mapSmartObjectToContentObject((ReportEntryInterface) copy
					.getMetadataObject(), newReport);
			mapSmartObjectToDescriptor((ReportEntryInterface) copy
					.getMetadataObject(), newReport);

			return newReport;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

	}

	/**
	 * Same steps as the Report and Folder overload, with the ids given directly; error messages
	 * and exception ids use the raw strings.
	 */
	@Override
	public Report copy(String reportId, String folderId)
			throws ObjectNotFoundException, ObjectExistsException {
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();

		try {
			// get end point for source report
			RepositoryFactory factory = new RepositoryFactory(session);
			MetadataInterface metadataObj = template
					.searchMetadataObjectById(reportId);

			// check for existence of source report
			if (metadataObj == null) {
				throw new ObjectNotFoundException("Report not found: "
						+ reportId, reportId);
			}

			// get source path
			FolderInterface parent = (FolderInterface) metadataObj.getParent();
			PathUrl pathUrl = parent.getPathUrl();

			// get reference to repository
			com.ralnoro.report.repository.Repository repos = factory
					.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);

			// get reference to source entry
			EntryInterface entry = directory.getEntry(metadataObj.getName());

			// get the target folder
			FolderInterface target = (FolderInterface) template
					.searchMetadataObjectById(folderId);

			// check for existence of target folder
			if (target == null) {
				throw new ObjectNotFoundException("Folder not found: " + folderId, folderId);
			}

			if (target.hasDuplicate(metadataObj.getName(),
					this.getObjectTypeName())) {
				throw new ObjectExistsException("Report named "
						+ metadataObj.getName()
						+ " already exists in folder at " + target.getPath(),
						reportId);
			}

			// ensure path to target folder
			DirectoryInterface targetDirectory = repos.ensurePath(target
					.getPathUrl());

			// copy
			entry.copyTo(targetDirectory);

			// retrieve the copied entry and get the new report descriptor
			EntryInterface copy = targetDirectory
					.getEntry(metadataObj.getName());

			Report newReport = createReport();
			mapSmartObjectToContentObject((ReportEntryInterface) copy
					.getMetadataObject(), newReport);
			mapSmartObjectToDescriptor((ReportEntryInterface) copy
					.getMetadataObject(), newReport);

			return newReport;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Moves the entry to the given folder under its current name. It only returns true or throws:
	 * every failure, including the not-found and duplicate cases, is wrapped in RuntimeException.
	 * The passed report is not updated with the new path.
	 */
	@Override
	public Boolean move(Report report, Folder folder)
			throws ObjectNotFoundException, ObjectExistsException {
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		try {

			// get end point for source report
			RepositoryFactory factory = new RepositoryFactory(session);
			MetadataInterface metadataObj = template
					.searchMetadataObjectById(report.getId());

			// check for existence of source report
			if (metadataObj == null) {
				throw new ObjectNotFoundException("Report not found: " + report,
						report.getId());
			}

			// get source path
			FolderInterface parent = (FolderInterface) metadataObj.getParent();
			PathUrl pathUrl = parent.getPathUrl();

			// get reference to repository
			com.ralnoro.report.repository.Repository repos = factory
					.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);

			// get reference to source entry
			EntryInterface entry = directory.getEntry(metadataObj.getName());

			// get the target folder
			FolderInterface targetFolder = (FolderInterface) template
					.searchMetadataObjectById(folder.getId());

			// check for existence of target folder
			if (targetFolder == null) {
				throw new ObjectNotFoundException("Folder not found: " + folder, folder.getId());
			}

			// Unlike copy, the clash check here uses the stored type of the object being moved.
			if (targetFolder.hasDuplicate(metadataObj.getName(), metadataObj
					.getType())) {
				throw new ObjectExistsException("Report named "
						+ metadataObj.getName()
						+ " already exists in folder at "
						+ targetFolder.getPath(), report.getId());
			}

			// ensure path to target folder
			DirectoryInterface targetDirectory = repos.ensurePath(targetFolder
					.getPathUrl());

			// move
			entry.moveTo(targetDirectory);

			// retrieve the moved entry and get the new report descriptor
			EntryInterface moved = targetDirectory
					.getEntry(metadataObj.getName());

			Report newReport = createReport();
			mapSmartObjectToDescriptor((ReportEntryInterface) moved
					.getMetadataObject(), newReport);

			return true;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Renames the entry behind the report's id. Only after renameTo returns does it set the new
	 * name on the passed report, which is then returned. IllegalArgumentException becomes
	 * ValidationException, RepositoryDuplicateNameException becomes ObjectExistsException, and the
	 * other listed failures become RuntimeException.
	 */
	@Override
	public Report rename(Report report, String newName)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		try {
			// get end point for source report
			new RepositoryFactory(session);
			MetadataInterface metadataObj = template
					.searchMetadataObjectById(report.getId());

			// check for existence of source report
			if (metadataObj == null) {
				throw new ObjectNotFoundException("Report not found: " + report, report.getId());
			}

			// newServiceObject turns the found metadata object into the repository entry that
			// renameTo acts on, so no folder path or directory lookup is needed here.
			EntryInterface e = (EntryInterface) metadataObj.newServiceObject();
			e.renameTo(newName);
			
			// if this succeeds then set the name
			report.setName(newName);
			
			return report;
		} catch (IllegalArgumentException e) {
			throw new ValidationException(e);
		}catch (RepositoryDuplicateNameException e) {
			throw new ObjectExistsException(e);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		} catch (ServiceException e) {
			throw new RuntimeException(e);
		} catch (RepositoryException e) {
			throw new RuntimeException(e);
		}
	}


	

	/**
	 * Returns false both when no object has the id and when anything in the lookup or delete
	 * throws, so the caller cannot tell a missing report from a failed delete.
	 */
	@Override
	public boolean deleteById(String objectId) {
		MetadataTemplate template = getMetadataTemplate();
		try{
			MetadataInterface metadataObj = template
					.searchMetadataObjectById(objectId);
			
			if (metadataObj == null) return false;
				
			EntryInterface e = (EntryInterface) metadataObj.newServiceObject();
			e.delete();
			return true;
		}catch(Exception e){
			return false;
		}
	}



	/**
	 * Returns null when findById finds nothing; otherwise it wraps the report with the report's
	 * own path as navigation path.
	 */
	@Override
	public NavigationNode getObjectById(ObjectIdentity oi) {
		NavigationNode result = null;
		
		Report report = findById(oi.getId());
		if(report != null){
			result = new NavigationNode();
			result.setContentObject(report);
			result.setNavigationPath(report.getPath());
		}
		return result;
	}

	/**
	 * Resolves an absolute path on the user's authentication server. The found object is cast to
	 * ReportEntryInterface, so an object of another kind fails with ClassCastException, which is
	 * rethrown as RuntimeException.
	 */
	@Override
	public NavigationNode getObjectByPath(String absPath, long objectType) {
		
		MetadataTemplate template = getMetadataTemplate();
		
		try{
			
			UserContextInterface user = template.getUserContext();
			ServerInterface server = user.getAuthServer();
			
			// The absolute path is turned into a PathUrl for this server before the lookup.
			PathUrl pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, absPath);
			MetadataInterface mi = server.getObjectByPath(pathUrl);
			
			// A null lookup result means nothing is at that path, and the method returns null
			// rather than throwing.
			if(mi == null) return null;

			Report report = createReport();
			mapSmartObjectToContentObject((ReportEntryInterface) mi, report);
			NavigationNode result = new NavigationNode();
			result.setContentObject(report);
			// The navigation path is the string the caller gave, not one read back from the entry.
			result.setNavigationPath(absPath);
			return result;
		}catch(Exception ex){
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}


	

	/**
	 * Content-to-entry mapping has no steps of its own; it is exactly mapDescriptorToSmartObject.
	 */
	@Override
	protected void mapContentObjectToSmartObject(Report report, ReportEntryInterface rei)
			throws ServiceException, RemoteException {
		mapDescriptorToSmartObject(report, rei);

	}
	

	/**
	 * Writes report fields to the entry as attributes. A null description, locale or comments is
	 * skipped, so the stored value stays. Keywords are always written, even when null, and the
	 * name only when it differs from the entry's. Any failure becomes RuntimeException.
	 */
	@Override
	protected void mapDescriptorToSmartObject(Report report, ReportEntryInterface reportEntry)
			throws ServiceException, RemoteException {
		
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		try{
			EntryInterface entry = (EntryInterface) reportEntry.newServiceObject();
			String name = reportEntry.getName();
			
			// Comparing against the entry's current name avoids rewriting an unchanged name. A
			// null report name throws here, and the catch below rethrows it.
			if (report.getName().equals( name ) == false ) {
				entry.setAttribute("name", report.getName());
			}
			
			String description = report.getDescription();
			if(description != null){
				entry.setAttribute("description", description);
			}
			String locale = report.getLocale();
			if(locale != null){
				entry.setAttribute("locale", locale);
			}
			// Comments are stored under a capitalised key, the same key the read mapping matches.
			String comments = report.getComments();
			if(comments != null){
				entry.setAttribute("Comments", comments);
			}
			
			entry.setAttribute("keywords", report.getKeywords());
			
			// Extra attributes are written last, so an attribute named description, locale,
			// keywords or name overrides the value written above. report.getAttributes() must not
			// be null.
			for (Map.Entry<String, String> me : report.getAttributes().entrySet()) {
				entry.setAttribute(me.getKey(), me.getValue());
			}
			
			
		}catch(Exception ex){
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Entry-to-content mapping has no steps of its own; it delegates to
	 * mapSmartObjectToDescriptor.
	 */
	@Override
	protected void mapSmartObjectToContentObject(ReportEntryInterface rei, Report report)
			throws RemoteException, ServiceException {
		mapSmartObjectToDescriptor(rei, report);
	}

	/**
	 * Fills the report from the entry in this order: type from objectTypeService by the entry's
	 * type name, known attributes by key, other attributes as strings, then id, path, dates, size,
	 * parent and keywords. Fields are set on the report passed in, and responsible parties and
	 * keywords are added to what it already holds. Any failure becomes RuntimeException keeping
	 * the cause.
	 */
	@Override
	protected void mapSmartObjectToDescriptor(ReportEntryInterface rei, Report report)
			throws RemoteException, ServiceException {
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		try{
			
			// The stored type name is resolved to a type whose name fills both objectTypeName and
			// reportType, and whose id becomes objectType.
			ObjectType o = objectTypeService.getTypeByName(rei.getType());
			report.setObjectTypeName(o.getName());
			report.setReportType(o.getName());
			report.setObjectType(o.getId());
			report.setName(rei.getName());

			

			// The entry supplies the attribute iterator, size, parent and cache set. A null entry
			// stops the mapping once the type and name are set.
			EntryInterface entry = (EntryInterface) rei.newServiceObject();
			if (entry == null) {
				throw new RuntimeException("The item " + rei.getName() + " does not exist.");
			}
			
			// Collects attributes that have no dedicated setter. Values go through toString, so a
			// null value among them throws.
			Map<String,String> attributeMap = new HashMap<String,String>();
			
			Iterator<Map.Entry<String, Object>> attributeIterator =  entry.getAttributes();
			
			
			while(attributeIterator.hasNext()){
				Map.Entry<String,Object> nextEntry = attributeIterator.next();
				String key = nextEntry.getKey();
				// Keys are matched exactly and case-sensitively: Author, Comments and the three
				// date keys are capitalised, the rest are lower case. Each value is cast to the
				// type its setter needs, so a value of another type throws ClassCastException.
				Object value = nextEntry.getValue();
				
				// Capture all of the values of interest.
				
				
				

				if(key.equals("description")){
					report.setDescription((String) value);
				}else if(key.equals("Author")){
					report.setReportAuthor((String) value);
				}else if(key.equals("location")){
					report.setLocation((String) value);
				}else if(key.equals("locale")){
					report.setLocale((String) value);
				}else if(key.equals("userids")){
					// userids holds UserId objects. Each becomes a responsible party appended to
					// the report's target list, which is cast to ArrayList, so mapping onto the
					// same report again appends the same parties again.
					List<UserId> userids = (List<UserId>) value;
					for( UserId nextUserId : userids){
						ReportResponsibleParty nextParty = new ReportResponsibleParty();
						nextParty.setUserName(nextUserId.getName());
						nextParty.setUserid(nextUserId.getUserId());
						((ArrayList<ReportResponsibleParty>)report.getReportResponsibleParties().getTargetList()).add(nextParty);
					}
				}else if(key.equals("Comments")){
					report.setComments((String) value);
				}else if(key.equals("Creation Date")){
					report.setReportCreationDate((Date) value);
				}else if(key.equals("Modified Date")){
					report.setReportModifiedDate((Date) value);
				}else if(key.equals("Reference Date")){
					report.setReportReferenceDate((Date) value);
				}else if(key.equals("name")){
					// name is already set from the entry
				}else if(key.equals("type")){
					// type is already mapped through the object type
				}else{
					// Any key not matched above lands here in its string form.
					attributeMap.put(key,value.toString());
				}
				
			}
			
			// An empty map is not set, so a report mapped from an entry with no extra attributes
			// keeps whatever attribute map it already had.
			if(attributeMap.size() > 0){
				report.setAttributes(attributeMap);
			}
			
			
			// The id becomes the repository key, which update and the other id-based methods pass
			// back to searchMetadataObjectById.
			report.setId( rei.getReposKey() );

			PathUrl pathurl = rei.getPathUrl();

			// The path is the display form of the entry's PathUrl.
			report.setPath(pathurl.getDisplayPath());
			
			report.setCreationDate( rei.getCreateDate() );
			report.setModifiedDate( rei.getModifyDate() );
			report.setModifiedBy( rei.getModifiedBy() );
			report.setCreatedBy( rei.getCreatedBy() );
			// The internal version is the modify date in milliseconds: a modify date 1500 ms after
			// the Java epoch gives 1500. A null modify date throws here.
			report.setInternalVersion( rei.getModifyDate().getTime() );
			report.setSizeOfContent( entry.getSizeOfContent() );			
			report.setReportParent(entry.getParent());
			
			CacheSetInterface csi = entry.getCacheSetInterface();
			
			List<String> keywordList = rei.getKeywords();
			
			// Keywords are added to the list the report already holds, not swapped in, each once:
			// mapping onto a report that already has keywords keeps the old ones as well.
			for(String nextKeyword :  keywordList){
				if (!report.getKeywords().contains(nextKeyword)) {
					report.getKeywords().add(nextKeyword);
				}
			}
			

		}catch(Exception ex){
			throw new RuntimeException(ex.getMessage(), ex);
		}
		
		
		
	}
	
	/**
	 * Builds a report from browse metadata instead of a repository entry. It sets type, name, id
	 * and description, then responsible parties, keywords and timestamps from nested
	 * BrowseMetadata lists, and last the content bytes fetched through ContentHelper with the
	 * secured user. Unlike the entry mapping, keywords are not checked for duplicates and no
	 * exception is wrapped here.
	 */
	public void mapReportFromBrowseMetadata(Report report,BrowseMetadata bm) {
		// obtain/assign the objectType;
		ObjectType o = objectTypeService.getTypeByName(bm.getSmartType());
		report.setObjectTypeName(o.getName());
		report.setReportType(o.getName());
		report.setObjectType(o.getId());

		// name
		String name = bm.getName();
		// The name is copied as is. The id on the next line joins repository id and native type
		// with a slash, so repository id A1 with native type Report gives A1/Report.
		report.setName(name);

		// ID
		report.setId(bm.getReposId() + "/" + bm.getNativeType());

		// description
		String description = bm.getDescription();
		report.setDescription(description);

		// ListReportResponsibleParty
		List rpList = (List) bm.get("ResponsibleParties");
		
		
		
		
		// process each element in the returned List
		if (rpList != null && rpList.size() > 0) {
			// Each ResponsibleParties element is itself BrowseMetadata, and its name becomes the
			// party's user name.
			Iterator it = rpList.iterator();
			while (it.hasNext()) {
				BrowseMetadata rpBm = (BrowseMetadata) it.next();
				ReportResponsibleParty rpp = new ReportResponsibleParty();
				rpp.setUserName(rpBm.getName());


				// The user id comes only from the first login of the first person. A party without
				// persons or logins is still added, with no user id set.
				List personList = (List)rpBm.get("Persons");
				if(personList != null && personList.size() > 0){
					BrowseMetadata personBm = (BrowseMetadata)personList.get(0);
					List loginList = (List)personBm.get("Logins");
					if(loginList != null && loginList.size() > 0){
						BrowseMetadata loginBm = (BrowseMetadata) loginList.get(0);
						rpp.setUserid((String)loginBm.get("UserID"));
					}
				}
				
				((ArrayList<ReportResponsibleParty>)report.getReportResponsibleParties().getTargetList()).add(rpp);

			}
		}
			
			
		// process each keyword
		List keywordList = (List) bm.get("Keywords");
		// process each element in the returned List
		if (keywordList != null && keywordList.size() > 0) {
			// Keywords are appended in list order with no duplicate check, so a keyword already on
			// the report appears twice.
			Iterator it = keywordList.iterator();
			while (it.hasNext()) {
				BrowseMetadata keyword = (BrowseMetadata) it.next();
				report.getKeywords().add(keyword.getName());
			}
		}
		

		// Each timestamp carries a name and a DateandTime string, and only the three names below
		// are used. Every string is parsed before its name is checked, so one unparsable value
		// fails the whole mapping, even for an unused name.
		List timestampList = (List) bm.get("Timestamps");
		if (timestampList != null && timestampList.size() > 0) {
			Iterator it = timestampList.iterator();
			while (it.hasNext()) {
				BrowseMetadata timestamp = (BrowseMetadata) it.next();
				
				String tsName = timestamp.getName();
				String sastimeString = (String) timestamp.get("DateandTime");
				Date date = makeDateFromSasString(sastimeString);
				if(tsName.equals("Reference Date")){
					report.setReportReferenceDate(date);
					
				}else
				
				if(tsName.equals("Creation Date")){
					// Creation Date fills both creation date fields. Modified Date fills only the
					// general modified date, and Reference Date only the report-specific one.
					report.setCreationDate(date);
					report.setReportCreationDate(date);
				}
				else if(tsName.equals("Modified Date")){
					report.setModifiedDate(date);	
				}
			}
		}
		
		// The raw content bytes are fetched last, after all metadata is set.
		byte[] content = ContentHelper.getContent(securedUser, bm);
		report.setReportContent(content);
	}

	/**
	 * Reads the number as seconds since 1 January 1960 and converts it to milliseconds since the
	 * Java epoch. An unparsable string fails.
	 */
	private Date makeDateFromSasString(String sastimeString) {
		try {
			double time = Double.parseDouble(sastimeString);
			// Worked numbers: 315619200 gives Date(0), and 315619201.5 gives 1500 ms. The long
			// cast drops fractions below a millisecond.
			return new Date((long) ((time - 315619200d) * 1000d));
		} catch (Exception ex) {
			// The failure is logged with its cause. The RuntimeException carries the bad string
			// and the parse message but not the cause.
			log.error("Unable to make date from time: " + sastimeString, ex);

			throw new RuntimeException("Unable to make date from time: "
					+ sastimeString + " - " + ex.getMessage());
		}
	}
	


	/**
	 * Returns the entry's content stream open, so closing it is left to the caller. A missing
	 * report gives ObjectNotFoundException with oi.toString() as id. Factory and repository
	 * failures are logged and rethrown as RuntimeException with the message only.
	 */
	@Override
	public InputStream read(ObjectIdentity oi) throws ObjectNotFoundException {
		RepositoryFactory factory = null;
		EntryInterface entry = null;
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		// The factory is built before the lookup, so a factory failure surfaces even for an
		// unknown id.
		try {
			factory = new RepositoryFactory(session);
		} catch (RepositoryIOException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException("RepositoryException - " + e.getMessage());
		}
		
		String identifier = oi.getId();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(identifier);
		
		if (metadataObj == null) {
			throw new ObjectNotFoundException("Report not found: " + oi.toString(), oi.toString());
		}
		
		// Path resolution is the same as in copy and move: parent folder, repository for its
		// PathUrl, ensured directory, then the entry by name.
		try {
			FolderInterface parent = (FolderInterface) metadataObj.getParent();
			
			PathUrl pathUrl = parent.getPathUrl();
			com.ralnoro.report.repository.Repository repos = factory.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);
			entry = directory.getEntry(metadataObj.getName());
			return entry.getInputStream();
			
			
			
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (IllegalStateException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}

		
	}

	/***
	 * 
	 * Reads a cacheItem from the report cache, without a cacheName
	 *  
	 * @property oi The item ID
	 * @property name The cacheItem name
	 * @return The inputstream with the cacheItem
	 * @throws ObjectNotFoundException
	 */
	@Override
	public InputStream readCacheItem(ObjectIdentity oi, String name)
			throws ObjectNotFoundException {
		RepositoryFactory factory = null;
		EntryInterface entry = null;
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		try {
			factory = new RepositoryFactory(session);
		} catch (RepositoryIOException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		
		String identifier = oi.getId();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(identifier);
		
		if (metadataObj == null) {
			throw new ObjectNotFoundException("Report not found: " + oi.toString(),
					identifier);
		}
		
		try {
			FolderInterface parent = (FolderInterface) metadataObj.getParent();
			
			PathUrl pathUrl = parent.getPathUrl();
			com.ralnoro.report.repository.Repository repos = factory.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);
			entry = directory.getEntry(metadataObj.getName());
			
			
			OMRReportCache myCache = new OMRReportCache(entry); 
			
			CacheItemInterface csi = null;
			// A missing item throws RuntimeException directly. None of the catch blocks below
			// takes it, so it reaches the caller without being logged.
			if( !myCache.itemExists("SBIP://_REPORTCACHE_/" + name) ){
				throw new RuntimeException("Aborting: " + name + " cacheItem does not exist!");
			}

			csi = myCache.getItem("SBIP://_REPORTCACHE_/" + name);			
			// The item stream is returned open for the caller to close.
			return csi.getInputStream();
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} 
		
		
		
	}
	
	/***
	 * 
	 * Reads a cacheItem from a user specified cache name.
	 *  
	 * @property oi The item ID
	 * @property cacheName The cache name
	 * @property cacheItemName The cacheItem name
	 * @return The inputstream with the cacheItem
	 * @throws ObjectNotFoundException
	 */
	@Override
	public InputStream readCacheItem(ObjectIdentity oi, String cacheName, String cacheItemName)
			throws ObjectNotFoundException {
		RepositoryFactory factory = null;
		EntryInterface entry = null;
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		try {
			factory = new RepositoryFactory(session);
		} catch (RepositoryIOException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		
		String identifier = oi.getId();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(identifier);
		
		if (metadataObj == null) {
			throw new ObjectNotFoundException("Report not found: " + oi.toString(),
					identifier);
		}
		
		try {
			FolderInterface parent = (FolderInterface) metadataObj.getParent();
			
			PathUrl pathUrl = parent.getPathUrl();
			com.ralnoro.report.repository.Repository repos = factory.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);
			entry = directory.getEntry(metadataObj.getName());
			

			CacheItemInterface csi = null;
			
			CacheInterface cache = null;
			// The cache set is reached through the entry found by path. A missing cache and a
			// missing item each get their own message before anything is read.
			CacheSetInterface cs = entry.getCacheSetInterface();
			
			if(cs.exists(cacheName)){ //this cache cacheName exists
				cache = cs.get(cacheName); 
			}
			else{ //this cache cacheName does not exist
				// The catch below takes these RepositoryExceptions, logs them and rethrows them as
				// RuntimeException carrying only the message.
				throw new RepositoryException("Aborting: " + cacheName + " cache does not exist");
			}
			
			if( !cache.exists(cacheItemName) )
			{
				throw new RepositoryException("Aborting: " + cacheItemName + " cacheItem does not exist in cache " + cacheName);
			}
			csi = cache.get(cacheItemName);
			return csi.getInputStream();
			
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} 
	}
	
	
	/**
	 * Copies everything read from the stream into the entry's output stream. The output stream is
	 * closed even when the copy fails, and the input stream is left open for the caller. A missing
	 * report gives ObjectNotFoundException; other failures are logged and rethrown as
	 * RuntimeException.
	 */
	@Override
	public void write(ObjectIdentity oi, InputStream is)
			throws ObjectNotFoundException, ObjectExistsException {
		RepositoryFactory factory = null;
		EntryInterface entry = null;
		MetadataTemplate template = getMetadataTemplate();
		SessionContextInterface session = template.getSessionContext();
		try {
			factory = new RepositoryFactory(session);
		} catch (RepositoryIOException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		
		String identifier = oi.getId();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(identifier);
		
		if (metadataObj == null) {
			throw new ObjectNotFoundException("Report not found: " + identifier, identifier);
		}
		
		try {
			FolderInterface parent = (FolderInterface) metadataObj.getParent();
			PathUrl pathUrl = parent.getPathUrl();
			com.ralnoro.report.repository.Repository repos = factory.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);
			entry = directory.getEntry(metadataObj.getName());
			
			
			OutputStream os = entry.getOutputStream();
			try {
				IOUtils.copy(is, os);
			} finally {
				os.close();
			}
			
			
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (IOException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Create a cache on the reportEntry
	 * @param objectIdentity The reportEntry in which to create a cache
	 * @property cacheName The cache name to create
	 */
	@Override
	public Report createCache(ObjectIdentity objectIdentity, String cacheName)
			throws ObjectNotFoundException, ObjectModifiedException {
		// Unlike the path-based read and write methods, the cache methods get the entry through
		// newServiceObject, and a missing id is a RuntimeException here, not
		// ObjectNotFoundException.
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to update: "
					+ objectIdentity.getId() + " does not exist.");
		}
		Report report = createReport();
				
		try{
			EntryInterface entry = (EntryInterface) metadataObj.newServiceObject();
			
			CacheInterface cache = null;
			CacheSetInterface cs = entry.getCacheSetInterface();
			
			// An existing cache is reused, so calling this twice with one name does not create it
			// again. The true flag is passed to create as given.
			if(cs.exists(cacheName)){ //this cache cacheName exists
				cache = cs.get(cacheName); 
			}
			else{ //this cache cacheName does not exist
				cache = cs.create(cacheName, true);
			}			
			
			// The returned report is read fresh from the entry after the cache step, not taken
			// from any object the caller passed.
			ReportEntryInterface reportEntry = (ReportEntryInterface) entry
					.getMetadataObject();
			mapSmartObjectToDescriptor(reportEntry, report);

		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		return report;
	}


	/***
	 * Delete a cache on the reportEntry
	 * @param objectIdentity The reportEntry in which to delete a cache
	 * @property cacheName The cache name to delete
	 */
	@Override
	public Report deleteCache(ObjectIdentity objectIdentity, String cacheName)
			throws ObjectNotFoundException, ObjectModifiedException {
		// A missing cache name is no error: nothing is deleted, and the report is still read back
		// and returned.
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to update: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
		Report report = createReport();
						
		try{
			EntryInterface entry = (EntryInterface) metadataObj.newServiceObject();
			
			CacheInterface cache = null;
			CacheSetInterface cs = entry.getCacheSetInterface();
			
			if(cs.exists(cacheName)){ //this cache cacheName exists
				cache = cs.get(cacheName);
				cache.delete();
			}
			ReportEntryInterface reportEntry = (ReportEntryInterface) entry
					.getMetadataObject();
			mapSmartObjectToDescriptor(reportEntry, report);

		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		return report;
	}
	
	/**
	 * Create a cacheItem in a cache on the reportEntry
	 * @param objectIdentity The reportEntry in which to create a cacheItem
	 * @property cacheName The cache name
	 * @property cacheItemName The cacheItem name to create
	 */
	@Override
	public Report createCacheItem(ObjectIdentity objectIdentity, String cacheName, String cacheItemName) {
		// Creates the cache, then the item, as needed; when both exist nothing changes, so
		// repeated calls act like one. The inner catch logs RepositoryException failures and the
		// outer one logs service and remote failures; all become RuntimeException.
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to update: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
		Report report = createReport();
						
		try{
			EntryInterface entry = (EntryInterface) metadataObj.newServiceObject();
			
			try{
				CacheItemInterface csi = null;
				CacheInterface cache = null;
				CacheSetInterface cs = entry.getCacheSetInterface();
				
				if(cs.exists(cacheName)){ //this cache cacheName exists
					cache = cs.get(cacheName);
				}
				else{ //this cache cacheName does not exist
					cache = cs.create(cacheName, true);
				}

				if(cache.exists(cacheItemName)){
					csi = cache.get(cacheItemName);
				}
				else{
					cache.create(cacheItemName);
				}
				
				ReportEntryInterface reportEntry = (ReportEntryInterface) entry
						.getMetadataObject();
				mapSmartObjectToDescriptor(reportEntry, report);
			}
			catch( RepositoryException e){
				log.error(e);
				throw new RuntimeException(e.getMessage());
			}
			return report;
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
	}

	
	/**
	 * Delete a cacheItem in a cache on the reportEntry
	 * @param objectIdentity The reportEntry holding the cache
	 * @property cacheName The name of the cache
	 * @property cacheItemName The name of the cacheItem to delete
	 */
	@Override
	public Report deleteCacheItem(ObjectIdentity objectIdentity, String cacheName, String cacheItemName) {
		// Unlike createCacheItem, a missing cache or item is an error here. Each throws a
		// RepositoryException that the inner catch logs and rethrows as RuntimeException. The
		// report is read from the entry only after the item is deleted.
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to delete: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
		Report report = createReport();
		try{
			EntryInterface entry 
				= (EntryInterface) metadataObj.newServiceObject();
			
			try{
				CacheItemInterface csi = null;
				CacheInterface cache = null;
				CacheSetInterface cs = entry.getCacheSetInterface();
				

				if( !cs.exists(cacheName) ){
					throw new RepositoryException("Aborting: " + cacheName + " cache does not exist");
				}
				else{ //this cache cacheName exists
					cache = cs.get(cacheName);
				}

				if(cache.exists(cacheItemName)){
					csi = cache.get(cacheItemName);
				}
				else{
					throw new RepositoryException("Aborting: " + cacheItemName + " cacheItem does not exist in cache " + cacheName);
				}
				
				csi.delete();
				
				ReportEntryInterface reportEntry
					= (ReportEntryInterface) entry.getMetadataObject();
				mapSmartObjectToDescriptor(reportEntry, report);
				return report;
			}
			catch( RepositoryException e){
				log.error(e);
				throw new RuntimeException(e.getMessage());
			}
		} catch (ServiceException e){
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e){
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		
	}
	
	/**
	 * Check if a cacheName/cacheItem exists
	 * @param objectIdentity The reportEntry holding the cache
	 * @property cacheName The name of the cache
	 * @property cacheItemName The name of the cacheItem to check
	 */
	@Override
	public boolean existsCacheItem(ObjectIdentity objectIdentity, String cacheName,
			String cacheItemName) {

		// Answers on two levels: false when the cache is missing, true when it exists and
		// cacheItemName is null, and otherwise whether the item exists. A missing report is a
		// RuntimeException, not false.
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null){
			throw new RuntimeException("The objectIdentity to delete: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
	
		try {
			EntryInterface entry = (EntryInterface) metadataObj
					.newServiceObject();
			

			CacheItemInterface csi = null;
			CacheInterface cache = null;
			CacheSetInterface cs = entry.getCacheSetInterface();
			if( !cs.exists(cacheName) ){
				return false;
			} else {
				cache = cs.get(cacheName);
			}

			// A null item name makes this a pure cache check, giving the same answer as
			// existsCache.
			if (cacheItemName == null){
				return true;
			}

			if (cache.exists(cacheItemName)){
				return true;
			} else {
				return false;
			}
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
	}

	
	/**
	 * Check if a cacheName exists
	 * @param objectIdentity The reportEntry holding the cache
	 * @property cacheName The name of the cache
	 */
	@Override
	public boolean existsCache(ObjectIdentity objectIdentity, String cacheName){
		// The report must exist, or a RuntimeException is thrown before any cache is looked at.
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to delete: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
		try {
			EntryInterface entry = (EntryInterface) metadataObj
					.newServiceObject();
			

			CacheItemInterface csi = null;
			CacheInterface cache = null;
			CacheSetInterface cs = entry.getCacheSetInterface();
			
			if( !cs.exists(cacheName) ){ //this cache cacheName does not exist
				return false;
			} else{ //this cache cacheName exists
				return true;
			}
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} 
		catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
	}



	/**
	 * Returns a new list holding each cache's name, in the order cs.list gives the caches.
	 */
	@Override
	public List<String> listCaches(ObjectIdentity objectIdentity) 
			throws ObjectNotFoundException, ObjectModifiedException {
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to delete: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
		try {
			EntryInterface entry = (EntryInterface) metadataObj
					.newServiceObject();

			CacheItemInterface csi = null;
			CacheInterface cache = null;
			
			List<String> cacheNames = new ArrayList<String>();
			
			CacheSetInterface cs = entry.getCacheSetInterface();
			List<CacheInterface> ci = cs.list(null);
			Iterator<CacheInterface> cacheIter = ci.iterator();
			while( cacheIter.hasNext()){
				cache = cacheIter.next();
				cacheNames.add(cache.getName());
			}
			return cacheNames;
			
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		
	}

	
	/**
	 * Returns a new list holding each item's name in the named cache, in the order cache.list
	 * gives the items.
	 */
	@Override
	public List<String> listCacheItems(ObjectIdentity objectIdentity, String cacheName) 
			throws ObjectNotFoundException, ObjectModifiedException {
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to delete: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
		try {
			EntryInterface entry = (EntryInterface) metadataObj
					.newServiceObject();

			CacheItemInterface csi = null;
			CacheInterface cache = null;
			
			List<String> cacheItemNames = new ArrayList<String>();
			
			CacheSetInterface cs = entry.getCacheSetInterface();
			cache = cs.get(cacheName);
			List<CacheItemInterface> lci = cache.list(null);
			Iterator<CacheItemInterface> cacheIter = lci.iterator();
			while( cacheIter.hasNext()){
				csi = cacheIter.next();
				cacheItemNames.add(csi.getName());
			}
			return cacheItemNames;
			
		} catch (RepositoryException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e.getMessage());
		}
		
	}
	
	/**
	 * Writes the stream into an existing item. A missing cache is created first, but a missing
	 * item aborts with RepositoryException, so the new cache remains although nothing is written.
	 * Every failure becomes RuntimeException, and copy failures are logged twice, once by each
	 * catch.
	 */
	@Override
	public void writeCacheItem(ObjectIdentity objectIdentity, String cacheName, String cacheItemName, InputStream is) {
		MetadataTemplate template = getMetadataTemplate();
		MetadataInterface metadataObj = template
				.searchMetadataObjectById(objectIdentity.getId());
		if (metadataObj == null) {
			throw new RuntimeException("The objectIdentity to update: "
					+ objectIdentity.getId() + " does not exist in the backend.");
		}
		try{
			EntryInterface entry = (EntryInterface) metadataObj.newServiceObject();
			
			CacheItemInterface csi = null;
			CacheInterface cache = null;
			CacheSetInterface cs = entry.getCacheSetInterface();
			
			if(cs.exists(cacheName)){ //this cache cacheName exists
				cache = cs.get(cacheName); 
			}
			else{ //this cache cacheName does not exist
				cache = cs.create(cacheName, true);
			}			

			if(cache.exists(cacheItemName) ){
				csi = cache.get(cacheItemName);
			}
			else{

				throw new RepositoryException("Aborting: " + cacheItemName + " cacheItem does not exist in cache " + cacheName);
			
			}
				
			// The whole input is copied into the item. The output stream is closed once the
			// copy ends, and the input stream is left for the caller to close.
			try{
				OutputStream cache_os = csi.getOutputStream();
				try{
					IOUtils.copy(is, cache_os);
				}finally{
					cache_os.close();
				}
			}catch (Exception e){
				log.error(e);
				throw new RuntimeException(e.getMessage());
			}
				
	    } catch (Exception e){
			log.error(e);
			throw new RuntimeException(e.getMessage());
		} 

	}
	

	/**
	 * Looks up a report by path on the session user's authentication server and maps it with
	 * mapSmartObjectToDescriptor, returning null when nothing is at that path. The time taken is
	 * logged at info level.
	 */
	@Override
	public Report findByPath(String path) {

		try{
			long start = System.currentTimeMillis();
			
			MetadataTemplate template = getMetadataTemplate();
			SessionContextInterface session = template.getSessionContext();
			UserContextInterface uci = session.getUserContext();
			ServerInterface server = uci.getAuthServer();
			Filter filter = new Filter();
			filter.setType("Transformation");

			filter.setOMRTemplate(template.toString());

			// The path string goes straight into the PathUrl constructor, whereas getObjectByPath
			// builds its PathUrl from an absolute path for the server.
			PathUrl pURL = new PathUrl(path);
			ReportEntryInterface rei 
				= (ReportEntryInterface) server.getObjectByPath(pURL);

			if(rei == null){
				return null;
			}

			Report report = createReport();
			mapSmartObjectToDescriptor(rei, report);
			long end = System.currentTimeMillis();
			
			// start and end are wall-clock milliseconds, so a lookup running from 1000 to 1250
			// logs 250.
			log.info("Making report FullInfo took " + (end - start) + " milliseconds.");
			return report;

		}catch(ServiceException e){
			log.error(e);
			throw new RuntimeException(e);
		}catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Saves the caller's name, description and keywords, then the full attribute mapping, then
	 * reads everything back into the same report and returns it. Every failure, a missing report
	 * included, is logged and rethrown as RuntimeException, so this body never throws the declared
	 * checked exceptions.
	 */
	@Override
	public Report update(Report report) throws ObjectNotFoundException, ObjectModifiedException {
		try{
			
			
			MetadataTemplate template = getMetadataTemplate();
			MetadataInterface metadataObj = template
					.searchMetadataObjectById(report.getId());
			if (metadataObj == null){
				throw new RuntimeException("The object to update: " + report + 
						" does not exist in the backend.");
			}

			
			EntryInterface entry = (EntryInterface) metadataObj.newServiceObject();
			ReportEntryInterface reportEntry = (ReportEntryInterface) entry
					.getMetadataObject();
			
			// updateReport runs first: it renames and sets description and keywords.
			// mapContentObjectToSmartObject then writes those fields again, along with locale,
			// comments and extra attributes.
			updateReport(entry,report);
			
			
			
			
			mapContentObjectToSmartObject(report, reportEntry);

			// Reading back makes the returned report's id, path, dates and internal version
			// reflect the write.
			mapSmartObjectToDescriptor(reportEntry, report);
			
			
			return report;
		}catch(Exception ex){
			log.error("",ex);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Applies only name, description and keywords. The entry is renamed only when its stored name
	 * attribute differs; a null stored name throws NullPointerException, which update wraps.
	 */
	private void updateReport(EntryInterface entry, Report report) {
		
		try{
	
			String name = report.getName();
			
			String attributeName="name";
			if( !entry.getAttribute(attributeName).equals(name)){
				entry.renameTo(name);
			}

			String desc = report.getDescription();
			attributeName="description";
			Object storedDesc = entry.getAttribute(attributeName);
			// Null-safe comparison: stored null with new null writes nothing, stored abc with new
			// null writes null, and stored null with new abc writes abc.
			if( storedDesc == null ? desc != null : !storedDesc.equals(desc)){
				entry.setAttribute(attributeName, desc);
			}
			
			
			List<String> keywordList 	= report.getKeywords();
			// The keyword list is written every time, whether or not it changed.
			entry.setAttribute("keywords", keywordList);
		
			
		}catch( RepositoryException ex){
			// Only RepositoryException is caught here; other runtime failures pass up to update,
			// which wraps them as well.
			log.error(ex);
			throw new RuntimeException(ex);
		}
		
		
	
	}

	/**
	 * Clears the entry's keywords in the repository only; the passed report's keyword list is left
	 * as it is. Every failure, a missing report included, becomes RuntimeException.
	 */
	@Override
	public void removeAllKeywords(Report report) throws ObjectNotFoundException, ObjectModifiedException {
		try{
			MetadataTemplate template = getMetadataTemplate();
			MetadataInterface metadataObj = template
					.searchMetadataObjectById(report.getId());
			if (metadataObj == null) {
				throw new RuntimeException("The object to update: " + report + 
						" does not exist in the backend.");
			}
			EntryInterface entry = (EntryInterface) metadataObj.newServiceObject();
			entry.removeAllKeywords();

		} catch (Exception ex) {
			log.error("", ex);
			throw new RuntimeException(ex);
		}
		
	}


	
}
