/*
 * Static helpers that read an SAS library's metadata: its path directory, its first server
 * context, the logical server whose class identifier equals a fixed constant, the file names of
 * its XML packages, and, through browse fetches with an OMR template, its database schema id and
 * its server-context components. updateContentItems copies ids and object types onto items matched
 * by name. No method keeps state between calls. The methods with a try block rethrow any exception
 * as a RuntimeException that keeps the message and the cause; the others declare ServiceException
 * and RemoteException.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.DeployedDataPackage;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.DeployedDataPackageInterface;
import com.ralnoro.services.information.metadata.FileInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.svcs.content.transport.client.ContentItem;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LibraryDAOUtil {
	
	/**
	 * Returns the directory name of the first using package that is a Directory whose role equals
	 * "LibraryPath" (case ignored), or null when none matches; a repository entity that is not a
	 * SASLibrary fails the cast and surfaces as a RuntimeException.
	 */
	public static String getLibraryPath( SASLibraryInterface library ) {
		
		try {
	        SASLibrary miLibrary = (SASLibrary) library.getRepositoryEntity();
	        Directory pathDirectory = null;
	
	        List<DeployedDataPackage> packages = miLibrary.getUsingPackages(true);
	        for (DeployedDataPackage nextPackage : packages) {
	            if (nextPackage instanceof Directory
	                    && "LibraryPath".equalsIgnoreCase(((Directory) nextPackage).getDirectoryRole())) {
	                pathDirectory = (Directory) nextPackage;
	                break;
	            }
	        }
	        
	        return pathDirectory == null ? null : pathDirectory.getDirectoryName();
		} catch ( Exception ex ) {
			throw new RuntimeException( ex.getMessage(), ex );
		}
	}
	
	/**
	 * Returns the first entry of the library's servers that is a ServerContextInterface, or null
	 * when none is; if several exist, list order decides which one wins.
	 */
	public static ServerContextInterface getServerContext( SASLibraryInterface library ) {
		
		try {
			List<MetadataInterface> servers = library.getServers();
	        for (Iterator<MetadataInterface> iterator = servers.iterator(); iterator.hasNext();) {
	            MetadataInterface server = iterator.next();
	            if (server instanceof ServerContextInterface) {
	                ServerContextInterface serverContext = (ServerContextInterface) server;
	                return serverContext;
	            }
	        }
	        return null;
		} catch ( Exception ex ) {
			throw new RuntimeException( ex.getMessage(), ex );
		}
	}

	/**
	 * Returns the name of the first server whose class identifier equals WORKSPACE_CLSID, or null;
	 * each entry is cast to LogicalServerInterface, so an entry of another type throws here and is
	 * rethrown as a RuntimeException.
	 */
	public static String getLogicalServer( ServerContextInterface serverContext ) {
		
		try {
			String WORKSPACE_CLSID = "440196D4-90F0-11D0-9F41-00A024BB830C";
			List servers = serverContext.getServers();
			String reposId = null;
			for (int i = 0; i < servers.size(); i++) {
	            
				LogicalServerInterface lsrv = (LogicalServerInterface) servers.get(i);
				if (lsrv.getClassIdentifier().equals(WORKSPACE_CLSID)) {

					reposId = lsrv.getName();
					break;
				}
			}

			return reposId;
		} catch ( Exception ex ) {
			throw new RuntimeException( ex.getMessage(), ex );
		}
	}
	
	/**
	 * Keeps the file name of each using package that is a FileInterface named "XML File" or "XML
	 * Map" (case ignored), in package order and with duplicates; a null or empty package list
	 * gives an empty list, never null.
	 */
	public static List<String> getFileName( SASLibraryInterface library )
			throws ServiceException, RemoteException
	{
		List<String> results = new ArrayList<String>();
		List packages = library.getUsingPackages();
		if ((packages != null) && (packages.size() > 0)) {
			Iterator it = packages.iterator();
			while (it.hasNext()) {
				DeployedDataPackageInterface ddpi = (DeployedDataPackageInterface) it.next();
				if ((ddpi instanceof FileInterface)) {
					FileInterface file = (FileInterface) ddpi;
					if ("XML File".equalsIgnoreCase(file.getName())
							|| "XML Map".equalsIgnoreCase(file.getName())) {
						results.add(file.getFileName());
					}
				}
			}
		}
		return results;
	}
	
	/**
	 * Every package item whose name equals the local item's name overwrites that item's id and
	 * object type, so with several matches the last one in packageList wins; unmatched local items
	 * stay unchanged, and package item names must be non-null because equals is called on them.
	 */
	public static void updateContentItems(
			List<ContentItem> localList,
			List<ContentItem> packageList) {

		for (ContentItem nextContent : localList) {
			String nextName = nextContent.getName();
			for (ContentItem packageContent : packageList) {
				if (packageContent.getName().equals(nextName)) {
					nextContent.setId(packageContent.getId());
					nextContent.setObjectType(packageContent.getObjectType());
				}
			}
		}
	}
	
	/**
	 * The template asks the browse fetch for the library's UsingPackages only.
	 */
	public static String getDatabaseSchemaId( ServerInterface server, String libraryId )
			throws ServiceException, RemoteException
	{
		String template = "<Templates>"
				+ "    <SASLibrary>"
				+ "        <UsingPackages/>"
				+ "    </SASLibrary>"
				+ "</Templates>";

		FilterInterface filter = new Filter();
		filter.setOMRTemplate(template);
		BrowseMetadataInterface browseLibrary = server.browseFetch(libraryId, filter);
		if (browseLibrary != null) {
			@SuppressWarnings("unchecked")
			List<BrowseMetadataInterface> usingPackages = (List<BrowseMetadataInterface>) browseLibrary.get("UsingPackages");
			if ((usingPackages != null) && (usingPackages.size() > 0)) {
				// The first package with native type "DatabaseSchema" wins; a repository id of
				// "A5" yields "A5/DatabaseSchema". A null fetch or no match returns null.
				for (BrowseMetadataInterface browseSchema : usingPackages) {
					if ("DatabaseSchema".equalsIgnoreCase(browseSchema.getNativeType())) {
						return new StringBuilder().append(browseSchema.getReposId()).append("/")
								.append("DatabaseSchema").toString();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns every deployed component whose native type is "ServerContext", in fetched order; a
	 * null fetch or no match gives an empty list.
	 */
	public static List<BrowseMetadataInterface> getAssignedServerNames( ServerInterface server, String libraryId )
			throws ServiceException, RemoteException
	{
		String template = "<Templates>"
				+ "    <SASLibrary>"
				+ "        <DeployedComponents/>" + "    </SASLibrary>" + "</Templates>";

		List<BrowseMetadataInterface> results = new ArrayList<BrowseMetadataInterface>(3);
		FilterInterface filter = new Filter();
		filter.setOMRTemplate(template);

		BrowseMetadataInterface browseLibrary = server.browseFetch(libraryId, filter);
		if (browseLibrary != null) {
			@SuppressWarnings("unchecked")
			List<BrowseMetadataInterface> components = (List<BrowseMetadataInterface>) browseLibrary.get("DeployedComponents");
			if ((components != null) && (components.size() > 0)) {
				for (BrowseMetadataInterface browseServer : components) {
					if ("ServerContext".equalsIgnoreCase(browseServer.getNativeType())) {
						results.add(browseServer);
					}
				}
			}
		}
		return results;
	}	
}
