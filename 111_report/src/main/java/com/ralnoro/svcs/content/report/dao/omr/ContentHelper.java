/*
 * Fetches a report's stored bytes over WebDAV by resolving its repository location from metadata.
 * getContent re-fetches the report's first tree from the user's authenticated server and climbs
 * its parent chain to collect folder names root first. A mapping document on the root tree or on
 * its first software component, found by getDocument, supplies the base URI. The folder names and
 * the report name with a (Report) suffix are appended to that URI and read with the primary
 * identity's credentials.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.webdav.ConnectionInfo;
import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.DAVResource;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ContentHelper class provides static methods for retrieving report
 * content from a WebDAV server.
 * 
 */

public class ContentHelper {
	private static final String REPOSITORY_MAPPING = "Report Repository Content Mapping";
	private static Map<String, DAVResource> DAVMap = new HashMap<String, DAVResource>();
	/**
	 * Template handed to the server filter so the fetched tree carries its parent tree, software
	 * components and documents, which getContent and getDocument then read.
	 */
	private static final String MAPPING_TEMPLATE = 
			"<Templates>"+
				"<Tree>"+
					"<ParentTree/>"+
					"<SoftwareComponents/>"+
					"<Documents/>"+
				"</Tree>"+
				"<SoftwareComponent>"+
					"<Documents/>"+
				"</SoftwareComponent>"+
				"<Document>"+
					"<Notes/>"+
				"</Document>"+
			"</Templates>";
	
	/**
	 * Takes in a user context and the report metadata object and
	 * returns a byte array with the report content read from WebDAV.
	 * 
	 * @param secureUser UserContextInterface
	 * @param reportObject BrowseMetadata
	 * @return byte[]
	 */

	public static byte[] getContent(UserContextInterface secureUser, BrowseMetadata reportObject) {
		List<BrowseMetadata> folders = new ArrayList<BrowseMetadata>();
		
		// Only the first tree is used, and a missing or empty list is rejected before any server
		// call.
		List treeList = (List) reportObject.get("Trees");
		if(treeList == null || treeList.size() == 0)
			throw new IllegalArgumentException("The report object isn't in a Tree.");
		
		BrowseMetadata tree = (BrowseMetadata)treeList.get(0);
		// The key for browseFetch is the repository id and native type joined by a slash.
		String parentKey = tree.getReposId()+"/"+tree.getNativeType();
		String userid = null;
		String password = null;
		
		try {
			List<UserIdentityInterface> identList = secureUser.getIdentities();
			// The first identity flagged primary supplies the credentials. If none is primary,
			// userid and password stay null and are passed to the connection as null.
			for(UserIdentityInterface nextident : identList) {
				if(nextident.isPrimary()) {
					userid = (String)nextident.getPrincipal();
					password = (String)nextident.getCredential();
					break;
				}
			}
			
			ServerInterface secureServer =  secureUser.getAuthServer();
			Filter filter = new Filter();
			filter.setOMRTemplate(MAPPING_TEMPLATE);
			// This replaces the tree taken from the report metadata so the template's attributes
			// are populated. Checked service and remote errors are rethrown unchecked.
			tree = (BrowseMetadata)secureServer.browseFetch(parentKey, filter);
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(),ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(),ex);
		}
		
		folders.add(tree);
		
		// Each parent is inserted at index 0, so the list runs root first and the loop leaves tree
		// pointing at the root. For example, a report in B under A yields [A, B].
		while(tree.get("ParentTree") != null) {
			List parentList = (List)tree.get("ParentTree");
			tree = (BrowseMetadata)parentList.get(0);
			folders.add(0, tree);
		}
		
		/* The root tree can be arbitrary, but it must have a software component. */
		List scList = (List)tree.get("SoftwareComponents");
		if(scList != null && scList.size() != 0) {
			BrowseMetadata bipRoot = (BrowseMetadata)scList.get(0);
		
			String rootName = tree.getName();
			
			// The root tree's own documents are searched before those of its first software
			// component.
			BrowseMetadata docData = getDocument(tree, rootName);
			
			if(docData == null)
				docData = getDocument(bipRoot, rootName);
			
			if(docData == null)
				throw new IllegalArgumentException("No mapping document was found.");
			
			String davRoot = (String)docData.get("URI");
			StringBuffer urlBuf = new StringBuffer(davRoot);
			Iterator it = folders.iterator();
		
			while(it.hasNext()) {
				BrowseMetadata bmi = (BrowseMetadata)it.next();
				urlBuf.append("/"+bmi.getName());
			}
		
			// For example, URI R, folders [A, B] and report X give R/A/B/X(Report).
			urlBuf.append("/"+reportObject.getName()+"(Report)");
		
			String objectUrl = urlBuf.toString();
		
			ConnectionInfo ci = new ConnectionInfo(objectUrl, userid, password);
			
			DAVResource dr = null;
			try {
				dr = new DAVResource(ci);
			} catch (DAVException ex) {
				throw new RuntimeException(ex.getMessage(),ex);
			}
		
			byte[] content = null;
			try {
				content = dr.getContents();
			} catch (Exception ex) {
				throw new RuntimeException(ex.getMessage(),ex);
			}
		
			return content;
		}
		
	  throw new IllegalArgumentException("The root tree isn't rooted at BIP Service.");
	}
	
	/**
	 * The getDocument method returns the BrowseMetadata object with the given name,
	 * or the repository mapping document, from the list attribute "Documents".
	 * 
	 * @param bm BrowseMetadata
	 * @param name String
	 * @return BrowseMetadata
	 */
	
	private static BrowseMetadata getDocument(BrowseMetadata bm, String name) {
		List docList = (List)bm.get("Documents");
		if(docList == null || docList.size() == 0)
			return null;
		
		Iterator it = docList.iterator();
		while(it.hasNext()) {
			BrowseMetadata nextDoc = (BrowseMetadata)it.next();
			// Entries are checked in list order, and the first whose name matches either the
			// requested name or the mapping constant wins. An earlier mapping document therefore
			// takes precedence over a later exact match.
			if(nextDoc.getName().equals(name))
				return nextDoc;
			else if(nextDoc.getName().equals(REPOSITORY_MAPPING))
				return nextDoc;
		}
		
		return null;
	}	
}
