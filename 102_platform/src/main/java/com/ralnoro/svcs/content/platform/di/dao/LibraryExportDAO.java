/*
 * Spring repository that exports SAS libraries using the XML engine as content items. For each
 * export node it loads the library, finds its server context and XML file names, logs an event,
 * and adds one content item per file to the package's type subpackage while grouping the same
 * items by server context. After all nodes it saves the package, copies stored ids and object
 * types back onto the grouped items by name, then reads each group's content through the logical
 * server found for its context. Failures for a node or a server are logged and skipped; a failed
 * package save is rethrown.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DeployedDataPackageInterface;
import com.ralnoro.services.information.metadata.FileInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ContentExportLogEvent;
import com.ralnoro.svcs.content.lifecycle.dao.WorkspaceServerUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class LibraryExportDAO
	extends BaseOMRExportDAO
{
	/**
	 * Injected through the setter and used to build content items and read their content, so it
	 * must be set before exportContent runs.
	 */
	private WorkspaceServerUtil _wkspUtil;

	public LibraryExportDAO()
	{
		super( "Library" );
		persistencePath = null;
	}

	@Autowired
	public void setWorkspaceServerUtil( WorkspaceServerUtil workspaceServerUtil )
	{
		_wkspUtil = workspaceServerUtil;
	}

	/**
	 * Returns null when no library produced an item; otherwise returns only the items whose group
	 * was read, leaving out groups with no logical server or a failed read.
	 */
	@Override
	protected List<ContentItem> exportContent(
			List<ExportNode> exportNodes,
			ExportOperation operation )
			throws ContentException
	{
		String packageid = operation.getPackageId();
		ExportPackage exportPackage =
				exportPackageService.getPackageById( new ObjectIdentity(
						159L, packageid ) );
		ExportTypeSubpackage typeSubpackage = getSubpackage( exportPackage );

		// LinkedHashMap keeps server contexts in first-seen order, so content is read and returned
		// in node order.
		Map<ServerContextInterface, List<ContentItem>> contentCache =
				new LinkedHashMap<ServerContextInterface, List<ContentItem>>();

		for ( ExportNode node : exportNodes )
		{
			try
			{
				SASLibraryInterface library =
						(SASLibraryInterface) getMetadataTemplate().searchMetadataObjectById(
								node.getId() );
				// Ids with no metadata object and libraries whose engine is not "XML" (case
				// ignored) are skipped without logging.
				if ( library != null && "XML".equalsIgnoreCase( library.getEngine() ) )
				{
					// Used only in the log event: the absolute path of the path URL, else the
					// entity key.
					String libIdent = null;
					if ( library.getPathUrl() != null )
						libIdent = library.getPathUrl().getAbsolutePath();
					else
						libIdent = library.getEntityKey();

					ServerContextInterface serverContext =
							LibraryDAOUtil.getServerContext( library );
					// Counts per library from 1 and grows only when an item is made, so a library
					// with identifier "L1" and two XML files yields items "L1_1" and "L1_2".
					int contentItemCount = 1;
					if ( serverContext != null )
					{
						List<String> fileNames = getFileName( library );

						for ( String nextFileName : fileNames )
						{
							if ( nextFileName != null && serverContext != null )
							{
								// A context's group is created on its first file.
								List<ContentItem> contentItems = contentCache.get( serverContext );
								if ( contentItems == null )
								{
									contentItems = new ArrayList<ContentItem>();
									contentCache.put( serverContext, contentItems );
								}

								ContentExportLogEvent contentEvent =
										new ContentExportLogEvent( operation, getDisplayType(
												objectTypeName, operation.getLocale() ), libIdent,
												nextFileName );
								logTransportEvent( contentEvent );

								ContentItem content =
										_wkspUtil.createContentItem( library.getIdentifier() + "_"
												+ contentItemCount, serverContext.getName(),
												nextFileName );
								// The same item goes to the subpackage to be saved and to the
								// group to be read later.
								typeSubpackage.addContentItem( content );
								contentItems.add( content );

								contentItemCount++;
							}
						}
					}
				}
			}
			catch ( Exception e )
			{
				// Any failure on a node is logged with the node and the message, and the loop
				// moves on; items already added for that node stay.
				logMessage(
						operation,
						200,
						Message.format(
								RB.getStringResource( "LibraryExportDAO.ExportError.fmt.txt",
										operation.getLocale() ), node.toString(),
								e.getLocalizedMessage() ) );
			}
		}

		if ( contentCache.isEmpty() )
			return null;

		try
		{
			// The saved package is fetched again so packageContents carries the ids assigned on
			// save, which updateContentItems then copies onto the in-memory items by name.
			exportPackage = exportPackageService.update( exportPackage );
		}
		catch ( Exception ex )
		{
			throw new RuntimeException( ex.getMessage(), ex );
		}

		typeSubpackage = getSubpackage( exportPackage );
		List<ContentItem> packageContents = typeSubpackage.getContentItems();
		List<ContentItem> allContent = new ArrayList<ContentItem>();

		for ( ServerContextInterface server : contentCache.keySet() )
		{
			List<ContentItem> contentItems = contentCache.get( server );
			LibraryDAOUtil.updateContentItems( contentItems, packageContents );

			if ( contentCache != null && !contentCache.isEmpty() )
			{
				String serverName = "";
				try
				{
					serverName = server.getName();
					// A context with no matching logical server is skipped without a log entry.
					String logicalServer = LibraryDAOUtil.getLogicalServer( server );
					if ( logicalServer != null )
					{
						_wkspUtil.readContent( logicalServer, contentItems, streamService );
						allContent.addAll( contentItems );
					}
				}
				catch ( Exception e )
				{
					// Read failures are logged with the server name, which stays empty if getName
					// itself failed, and the next context is tried.
					logMessage(
							operation,
							200,
							Message.format( RB.getStringResource(
									"LibraryExportDAO.ReadContentError.fmt.txt",
									operation.getLocale() ), serverName, e.getLocalizedMessage() ) );
				}
			}
		}

		return allContent;
	}

	/**
	 * Same selection as LibraryDAOUtil.getFileName: file names of using packages named "XML File"
	 * or "XML Map", or an empty list when there are none.
	 */
	private List<String> getFileName( SASLibraryInterface library )
		throws ServiceException, RemoteException
	{
		List<String> results = new ArrayList<String>();
		List packages = library.getUsingPackages();
		if ( ( packages != null ) && ( packages.size() > 0 ) )
		{
			Iterator it = packages.iterator();
			while ( it.hasNext() )
			{
				DeployedDataPackageInterface ddpi = (DeployedDataPackageInterface) it.next();
				if ( ( ddpi instanceof FileInterface ) )
				{
					FileInterface file = (FileInterface) ddpi;
					if ( "XML File".equalsIgnoreCase( file.getName() )
							|| "XML Map".equalsIgnoreCase( file.getName() ) )
						results.add( file.getFileName() );
				}
			}
		}
		return results;
	}

}
