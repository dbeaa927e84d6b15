/*
 * Maps reports in both directions between metadata repository objects of type Transformation and
 * Report beans. Read methods fetch a BrowseMetadata graph shaped by REPORT_TEMPLATE, by object
 * URI, by id or by path, and pass it to makeReportFromBrowseMetadata, which copies the name,
 * description, responsible parties, keywords, timestamps and stored content into a new Report.
 * Write methods resolve a parent folder or an existing entry, then write the name, description,
 * keywords and content onto an EntryInterface. create and update then copy the repository key and
 * modify time back into the Report they were given. Failures in public methods are mostly rethrown
 * as RuntimeException, while getReport and getBrowseObjectForSASObjURI print them and return null.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRReportCache;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.RepositoryUtils;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathFilter;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.SASObjUri;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.report.client.Report;
import com.ralnoro.svcs.content.report.client.ReportResponsibleParty;

import java.io.IOException;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class OMRReportDAO extends AbstractOmrDAO {
	/**
	 * Used only by getRepositoryForSasObjURI; every other method logs through logger.
	 */
	private static Logger log = Logger.getLogger(OMRReportDAO.class);

	/**
	 * Spring injects the bean qualified as localSecuredUser here, and makeReportFromBrowseMetadata
	 * passes it to ContentHelper, so report content is fetched under that identity and not under
	 * the caller's user context.
	 */
	@Autowired
	public void setSecuredUser(@Qualifier("localSecuredUser") UserContextInterface securedUser) {	
		this.securedUser = securedUser;
	}
	
	public List<String> getChildren(String sasObjURI) {
		return null;
	}
	
	/**
	 * Looks up a report by object URI through getBrowseObjectForSASObjURI. A URI that matches
	 * nothing yields a null BrowseMetadata and the mapping then fails; like every other failure
	 * here, it is rethrown as RuntimeException that keeps the original message and cause.
	 */
	public Report getReportByPath(String path) 
	{
		SASObjUri uri = new SASObjUri(path);
		try {
			long start = System.currentTimeMillis();
			Report report = new Report();
			// The path goes through SASObjUri and its string form is handed on;
			// getBrowseObjectForSASObjURI parses that string into a PathUrl.
			BrowseMetadata bm = getBrowseObjectForSASObjURI(uri.toString(), REPORT_TEMPLATE, "Report", REPORT_OMRTYPE);
			report = makeReportFromBrowseMetadata(bm);
			long end = System.currentTimeMillis();
			System.out.println("Making report FullInfo took " + (end-start) +" milliseconds.");
			return report;
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Fetches one report by repository id from the caller's authenticated server. The filter
	 * restricts the fetch to REPORT_OMRTYPE and expands it with REPORT_TEMPLATE, so the nested
	 * lists read by makeReportFromBrowseMetadata come back with it. ServiceException and
	 * RemoteException are logged and wrapped.
	 */
	public Report findById(String identifier) {
		try {
			long start = System.currentTimeMillis();
			Report report = new Report();
			UserContextInterface uci = getUserContext();
			ServerInterface server = uci.getAuthServer();	
			Filter filter = new Filter();
			filter.setType(REPORT_OMRTYPE);
			filter.setOMRTemplate(REPORT_TEMPLATE);
			BrowseMetadata bm = (BrowseMetadata)server.browseFetch(identifier, filter);	
			report = makeReportFromBrowseMetadata(bm);
			long end = System.currentTimeMillis();
			System.out.println("Making report FullInfo took " + (end-start) +" milliseconds.");
			return report;
		} catch (ServiceException e) {
			logger.error(e);
			throw new RuntimeException(e);
		} catch (RemoteException e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Resolves a report from a repository path through the authenticated server's getObjectByPath.
	 * The object the path names is mapped directly, so it must be a BrowseMetadata or the cast
	 * fails.
	 */
	public Report findByPath(String path) {
		try {
			long start = System.currentTimeMillis();
			Report report = new Report();
			UserContextInterface uci = getUserContext();
			ServerInterface server = uci.getAuthServer();
			Filter filter = new Filter();
			filter.setType(REPORT_OMRTYPE);
			filter.setOMRTemplate(REPORT_TEMPLATE);
			PathUrl pURL = new PathUrl(path);
			EntryInterface bm1 = (EntryInterface)server.getObjectByPath(pURL);
			BrowseMetadata bm = (BrowseMetadata)server.getObjectByPath(pURL);
			report = makeReportFromBrowseMetadata(bm);
			long end = System.currentTimeMillis();
			System.out.println("Making report FullInfo took " + (end-start) +" milliseconds.");
			return report;
		} catch (ServiceException e) {
			logger.error(e);
			throw new RuntimeException(e);
		} catch (RemoteException e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Builds a fresh Report from one BrowseMetadata. Each association list (ResponsibleParties,
	 * Keywords, Timestamps) is optional, and a null or empty list leaves the matching Report field
	 * at its default. The nested lookups follow the ResponsibleParty to Persons to Logins chain
	 * requested in REPORT_TEMPLATE.
	 */
	public Report makeReportFromBrowseMetadata(BrowseMetadata bm) {
		Report report = new Report();
		String name = bm.getName();
		report.setObjectType(98L);  // type for report is 98
		report.setObjectTypeName("Report");
		report.setName(name);
		// The id is the repository id and the native type joined by one slash. create and update
		// instead set the id to the entry's repository key.
		report.setId(bm.getReposId() + "/" + bm.getNativeType());
		// The report type is derived from the name alone.
		report.setReportType(RepositoryUtils.publicType(name));
		
		String description = bm.getDescription();
		report.setDescription(description);
		
		// Each responsible party becomes one ReportResponsibleParty whose user name is the party's
		// name.
		List rpList = (List)bm.get("ResponsibleParties");
		if (rpList != null && rpList.size() > 0) {
			Iterator it = rpList.iterator();
			while (it.hasNext()) {
				BrowseMetadata rpBm = (BrowseMetadata) it.next();
				
				ReportResponsibleParty rpp = new ReportResponsibleParty();
				rpp.setUserName(rpBm.getName());
				
				List personList = (List)rpBm.get("Persons");
				if (personList != null && personList.size() > 0) {
					// Only the first person and that person's first login are read; with no person
					// or no login, the user id stays unset.
					BrowseMetadata personBm = (BrowseMetadata)personList.get(0);
					List loginList = (List)personBm.get("Logins");
					if (loginList != null && loginList.size() > 0) {
						BrowseMetadata loginBm = (BrowseMetadata)loginList.get(0);
						rpp.setUserid((String)loginBm.get("UserID"));
					}
				}
				((ArrayList) report.getReportResponsibleParties().getTargetList()).add(rpp);
			}
		}

		// Only keyword names are kept, in list order.
		List keywordList = (List)bm.get("Keywords");
		if (keywordList != null && keywordList.size() > 0) {
			Iterator it = keywordList.iterator();
			while (it.hasNext()) {
				BrowseMetadata keyword = (BrowseMetadata)it.next();
				report.getKeywords().add(keyword.getName());
			}
		}
		
		List timestampList = (List)bm.get("Timestamps");
		if (timestampList != null && timestampList.size() > 0) {
			Iterator it = timestampList.iterator();
			while (it.hasNext()) {
				BrowseMetadata timestamp = (BrowseMetadata)it.next();
				String tsName = timestamp.getName();
				String sastimeString = (String)timestamp.get("DateandTime");
				// The date is converted before the name is checked, so timestamps with other names
				// are parsed and then ignored. Names must match exactly, including case.
				Date date = makeDateFromSasString(sastimeString);
				if (tsName.equals("Reference Date"))
					report.setReportReferenceDate(date);
				else if (tsName.equals("Creation Date")) {
					// A Creation Date fills both creationDate and reportCreationDate with the same
					// Date object.
					report.setCreationDate(date);
					report.setReportCreationDate(date);
				}
				else if (tsName.equals("Modified Date")) {
					report.setModifiedDate(date);
				}
			}
		}
    // Content is fetched last, under securedUser, and the array returned is passed to
    // setReportContent.
    byte[] content = ContentHelper.getContent(securedUser, bm);

    report.setReportContent(content);
		
		return report;
	}
	
	/**
	 * Creates a named entry in the folder given by its object URI and writes the report's
	 * attributes and content, using the same steps as updateReport. Unlike create, it leaves the
	 * Report's id, type and version untouched and reports a missing folder as RuntimeException.
	 */
	public void createReport(String folderSASObjURI, Report report) {

       try {
			SessionContextInterface session = getSessionContext();
			RepositoryFactory factory = new RepositoryFactory(session);
			String name = report.getName();
			SASObjUri uri = new SASObjUri(folderSASObjURI);
			// A null result means the folder URI resolves to nothing, and that is rejected before
			// any repository is opened.
			FolderInterface parentFolder = (FolderInterface)getMetadataObject(uri);
			if (parentFolder == null)
				throw new RuntimeException("The parent folder " + folderSASObjURI+" does not exist in the backend.");
			PathUrl pathUrl = parentFolder.getPathUrl();
			// The report repository and the directory are chosen by the parent folder's PathUrl;
			// createEntry then makes an entry with the report's name in that directory.
			com.ralnoro.report.repository.Repository repos = factory.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);
			EntryInterface entry = directory.createEntry(name);
		    try {
	            // The stored name is compared first, so renameTo runs only when it differs.
	            if (!entry.getAttribute("name").equals(name))
	            	entry.renameTo(name);
	            String desc = report.getDescription();
	            // Objects.equals lets a null stored or new description compare without a
	            // NullPointerException; an unchanged description is not rewritten.
	            if (!java.util.Objects.equals(entry.getAttribute("description"), desc))
	           	entry.setAttribute("description", desc);
	            List<String> keywordList = report.getKeywords();
	            // Keywords are written on every call, with no comparison.
	            entry.setAttribute("keywords", keywordList);
	            byte[] contentArray = report.getReportContent();
	            // A null content array leaves the entry's content alone; an empty array still
	            // opens and closes the stream.
	            if(contentArray != null){
	            	OutputStream stream = entry.getOutputStream();
	            	// The finally block closes the stream even when write throws, and the
	            	// IOException then reaches the handler below.
	            	try {
	            		stream.write(contentArray);
	            	} finally {
	            		stream.close();
	            	}
	            }
		    } catch (RepositoryException ex) {
	            logger.error(ex);
	            throw new RuntimeException(ex.getMessage(), ex);
	        } catch (RemoteException ex) {
	            logger.error(ex);
	            throw new RuntimeException(ex.getMessage(), ex);
	        } catch (IOException ex) {
	            logger.error(ex);
	            throw new RuntimeException(ex.getMessage(), ex);
	        }
        } catch (ServiceException ex) {
            // Failures from the folder lookup, the repository and entry creation arrive here; the
            // RuntimeExceptions thrown by the inner handlers pass through unchanged.
            ex.printStackTrace(System.err);
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (RepositoryException ex) {
            ex.printStackTrace(System.out);
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (RemoteException ex) {
            ex.printStackTrace(System.err);
            throw new RuntimeException(ex.getMessage(), ex);
        }
	}
	
	/**
	 * Builds a display path from the chain of first parents, root first, under a fixed root
	 * prefix. Example: an object R whose parent B has parent A gives folderList [A, B], so the
	 * result is the prefix followed by A/B/R. An object with no parents yields an empty string,
	 * without its own name.
	 */
	private String makePathFromBrowseMetadata(BrowseMetadata bm) {
		StringBuffer buffer = new StringBuffer();
		
		List<String> folderList = new ArrayList<String>();
		List parentList = bm.getParents();
		// Only the first parent at each level is followed, and each name is inserted at index 0 so
		// the topmost folder ends up first.
		while (parentList != null && parentList.size() > 0) {
			BrowseMetadata parent = (BrowseMetadata)parentList.get(0);
			folderList.add(0, parent.getName());
			parentList = parent.getParents();
		}
		
		if (folderList.size() > 0) {
			buffer.append("SAS Folders/");
		
			for (String folderName : folderList) {
				buffer.append(folderName + "/");
			}
		
			buffer.append(bm.getName());
		}
		
		return buffer.toString();
	}
	
	/**
	 * Reads the number as seconds since 1 January 1960 and converts it to milliseconds since the
	 * Java epoch. A null or unparsable string returns the current time instead of failing.
	 */
	private Date makeDateFromSasString(String sastimeString) {
		// Example: 315619260 gives (315619260 - 315619200) * 1000 = 60000 ms, one minute after the
		// Java epoch. Fractional seconds survive to the millisecond before the cast truncates.
		try {
			double time = Double.parseDouble(sastimeString);
			Date result = new Date((long)((time - 315619200d) * 1000d));
			return result;
		} catch (Exception ex) {
			// A null string makes parseDouble throw NullPointerException, which this handler also
			// takes.
			ex.printStackTrace();
			return new Date();
		}
	}

	/**
	 * Returns the same Report with its id replaced by the repository key, object type -1, and
	 * internal version set to the modify time in milliseconds. Write failures in updateReport
	 * surface as RuntimeException.
	 */
	public com.ralnoro.svcs.content.report.client.Report update(com.ralnoro.svcs.content.report.client.Report r) {
		// A missing object throws inside this try, so it is caught below and wrapped a second
		// time; every failure reaches callers as RuntimeException.
		try {
			MetadataInterface metadataObj = getMetadataObjectById(r.getId());
			if (metadataObj == null)
				throw new RuntimeException("The object to update: " + r +" does not exist in the backend.");
			EntryInterface entry = (EntryInterface)metadataObj.getRepositoryEntity();
			updateReport(entry, r);
			// The key and the modify time are read from the entry's metadata after updateReport
			// returns, so callers get the values the entry reports at that point.
			r.setId(((MetadataInterface)entry.getMetadataObject()).getReposKey());
			r.setObjectType(-1L);
			r.setInternalVersion(((MetadataInterface)entry.getMetadataObject()).getModifyDate().getTime());
			return r;
		} catch (Exception ex) {
			logger.error("", ex);
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Returns the authenticated server's foundation repository for every path, because the path
	 * argument does not select anything. ServiceException and RemoteException are logged and
	 * wrapped.
	 */
	protected RepositoryInterface getRepositoryForSasObjURI(UserContextInterface userContext, String path) {
		try {
			return userContext.getAuthServer().getFoundationRepository();			
		} catch (ServiceException e) {
			log.error(e);
			throw new RuntimeException("Failed to get metadata object due to RemoteException", e);
		} catch (RemoteException e) {
			log.error(e);
			throw new RuntimeException("Failed to get metadata object due to RemoteException", e);
		}
	}
	
	/**
	 * Runs one browse search and returns only its first match. It returns null when nothing
	 * matches or when a RemoteException or ServiceException occurs; those are printed, not
	 * rethrown. objectType types the path for the PathFilter, while omrType and template restrict
	 * and shape the search.
	 */
	protected BrowseMetadata getBrowseObjectForSASObjURI(String path, String template, String objectType, String omrType) {
		UserContextInterface uci = getUserContext();
		RepositoryInterface repository = getRepositoryForSasObjURI(uci, path);
		try {
			PathUrl pathUrl = new PathUrl(path);
			Filter filter = null;
			
			// A bare root name with no path and no root tree skips the path lookup. Instead it
			// searches SoftwareComponent objects that match both the Name and ClassIdentifier
			// components built below.
			if ("/".equals(pathUrl.getName()) && pathUrl.getPath() == null && pathUrl.getRootTree() == null) {
				filter = new Filter();
				FilterComponent fc1 = new FilterComponent("Name", 0, "BIP Service");
				FilterComponent fc2 = new FilterComponent("ClassIdentifier", 0, "E5F27790-2149-11D6-8828-AA0004006D06");
				fc1.addComponent(fc2);
				fc1.setAggregation(0);
				filter.setFilterComponent(fc1);
				filter.setType("SoftwareComponent");
				filter.setOMRTemplate(template);
			} else {
				// Any other path is typed with objectType and searched through a PathFilter
				// limited to omrType.
				pathUrl.setType(objectType);
				filter = new PathFilter(pathUrl);
				filter.setType(omrType);
				filter.setOMRTemplate(template);
			}
						
			List result = repository.browseSearch(filter);
			if (result != null && result.size() > 0) {
				final BrowseMetadata bm = (BrowseMetadata)result.get(0);
				return bm;
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		} catch (ServiceException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Creates a report entry under the given Folder and returns the same Report. Its id is set to
	 * the repository key, its object type to -1 and its internal version to the entry's modify
	 * time in milliseconds. Lookup failures are wrapped as RuntimeException with the message only.
	 */
	public com.ralnoro.svcs.content.report.client.Report create(Folder parent,
			com.ralnoro.svcs.content.report.client.Report r)
			throws ObjectNotFoundException, ObjectExistsException {
		RepositoryFactory factory;
		String name;
		String parentId;
		FolderInterface parentFolder;
		try {
			SessionContextInterface session = getSessionContext();
			factory = new RepositoryFactory(session);
			name = r.getName();
			parentId = parent.getId();
			parentFolder = (FolderInterface)getMetadataObjectById(parentId);
		} catch (Exception ex) {
			logger.error("", ex);
			throw new RuntimeException(ex.getMessage());
		}
		// The null check sits outside the first try, so ObjectNotFoundException carrying the
		// parent id reaches the caller instead of being wrapped.
		if (parentFolder == null)
			throw new ObjectNotFoundException("The parent folder " + parentId+" does not exist in the backend.", parentId);
		try {
			PathUrl pathUrl = parentFolder.getPathUrl();
			com.ralnoro.report.repository.Repository repos = factory.getReportRepository(pathUrl);
			DirectoryInterface directory = repos.ensurePath(pathUrl);
			EntryInterface entry = directory.createEntry(name);
			// Any failure while creating or writing the entry is logged and rethrown as a new
			// RuntimeException with only the message; this includes the RuntimeExceptions from
			// updateReport.
			updateReport(entry, r);
			r.setId(((MetadataInterface)entry.getMetadataObject()).getReposKey());
			r.setObjectType(-1L);
			r.setInternalVersion(((MetadataInterface)entry.getMetadataObject()).getModifyDate().getTime());
			return r;
		} catch (Exception ex) {
			logger.error("", ex);
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * Deletes the repository entry behind the id. The lookup sits outside the try, so a missing
	 * report throws ObjectNotFoundException directly. True is returned only after entry.delete()
	 * completes, and failures there are wrapped.
	 */
	public boolean delete(ObjectIdentity oi) throws ObjectNotFoundException {
		String identifier = oi.getId();
		MetadataInterface metadataObj = getMetadataObjectById(identifier);
		if (metadataObj == null)
			throw new ObjectNotFoundException("Report not found: " + identifier, identifier);
		try {
			EntryInterface entry = (EntryInterface)metadataObj.getRepositoryEntity();
			entry.delete();
			return true;
		} catch (Exception e) {
			logger.error("Deleting report: " + identifier, e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Writes name, description, keywords and content. Repository and I/O failures are logged and
	 * rethrown as RuntimeException.
	 */
	private void updateReport(EntryInterface entry,
			com.ralnoro.svcs.content.report.client.Report r) {
    try {
        String name = r.getName();
        if (!entry.getAttribute("name").equals(name))
        	entry.renameTo(name);
        String desc = r.getDescription();
        if (!java.util.Objects.equals(entry.getAttribute("description"), desc))
       	entry.setAttribute("description", desc);
        List<String> keywordList = r.getKeywords();
        entry.setAttribute("keywords", keywordList);
        byte[] content = r.getReportContent();
        if(content != null){
        	OutputStream stream = entry.getOutputStream();
        	try {
        		stream.write(content);
        	} finally {
        		stream.close();
        	}
        }
    } catch (RepositoryException ex) {
        logger.error(ex);
        throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
        logger.error(ex);
        throw new RuntimeException(ex.getMessage(), ex);
    } catch (IOException ex) {
        logger.error(ex);
        throw new RuntimeException(ex.getMessage(), ex);
    }
	}

	public com.ralnoro.svcs.content.report.client.Report copy(ObjectIdentity oi,
			ObjectIdentity destFolder) {
		return null;
	}
	
	public ContainerNode getParent(NavigationNode node)
			throws ObjectNotFoundException {
		return null;
	}

	/**
	 * Returns the raw repository entry for a report id. A missing id throws
	 * ObjectNotFoundException, but a RemoteException while reading the entry is printed and null
	 * is returned.
	 */
	public EntryInterface getReport(ObjectIdentity reportID)
			throws ObjectNotFoundException {
		String identifier = reportID.getId();
		MetadataInterface metadataObj = getMetadataObjectById(identifier);
		if (metadataObj == null)
			throw new ObjectNotFoundException("Report not found: " + identifier, identifier);
		EntryInterface entry = null;
		try {
			entry = (EntryInterface)metadataObj.getRepositoryEntity();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Creates a cache item for an existing report entry, named by appending name to the fixed
	 * _ReportCache_ prefix. A missing object throws RuntimeException, and every repository,
	 * security or remote failure is printed and wrapped. On success, null is returned.
	 */
	public Report createCacheItem(ObjectIdentity objectIdentity, String name) throws ObjectNotFoundException, ObjectModifiedException {
			MetadataInterface metadataObj = getMetadataObjectById(objectIdentity.getId());
			if (metadataObj == null)
				throw new RuntimeException("The object to update: " + objectIdentity +" does not exist in the backend.");
			try {
				EntryInterface entry = (EntryInterface)metadataObj.getRepositoryEntity();
				OMRReportCache orc = null;
				try {
					orc = new OMRReportCache(entry);
					orc.createItem("SBIP://_ReportCache_/"+name);
				} catch (RepositoryNotFoundException e) {
					e.printStackTrace();
					throw new RuntimeException(e.getMessage(), e);
				} catch (RepositoryException e) {
					e.printStackTrace();
					throw new RuntimeException(e.getMessage(), e);
				} catch (SecurityException e) {
					e.printStackTrace();
					throw new RuntimeException(e.getMessage(), e);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return null;
    }

	/**
	 * Main logger for the class; log above writes to the same logger category.
	 */
	private static final Logger logger = Logger.getLogger(OMRReportDAO.class);

	/**
	 * Identity used for content reads; it stays null until Spring calls setSecuredUser.
	 */
	private UserContextInterface securedUser;

  private static final String COMMENT_NAME = "###-COMMENT-ATTRIBUTE-###";


  /**
   * Repository type under which reports are stored; findById and getReportByPath use it as the
   * filter type.
   */
  private static final String REPORT_OMRTYPE = "Transformation";

	/**
	 * Browse template for Transformation objects. It requests the Timestamps, Keywords and
	 * ResponsibleParties associations, plus ResponsibleParty to Persons and Person to Logins,
	 * which are the nested lists makeReportFromBrowseMetadata reads.
	 */
	private static final String REPORT_TEMPLATE = 
			"<Templates>" +
			"    <Transformation>" +
			"        <Timestamps/>" +
			"        <Properties/>" +
			"        <Keywords/>" +
			"        <Notes/>" +
			"        <Trees/>" +
			"        <ResponsibleParties/>" +
			"    </Transformation>" +
			"    <ResponsibleParty>" +
			"        <Persons/>" +
			"    </ResponsibleParty>" +
			"    <Person>" +
			"        <Logins/>" +
			"    </Person>" +
			"    <Tree>" +
			"        <ParentTree/>" +
			"        <Documents/>" +
			"        <SoftwareComponents/>" +
			"    </Tree>" +
			"    <SoftwareComponent>" +
			"        <Documents/>" +
			"    </SoftwareComponent>" +
			"    <Document>" +
			"        <Notes/>" +
			"    </Document>" +
			"</Templates>";
}
