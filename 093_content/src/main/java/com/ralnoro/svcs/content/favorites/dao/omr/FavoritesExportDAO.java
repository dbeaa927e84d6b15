/*
 * Exports favorites folders as XML content items. exportContent fetches the export package for the
 * operation, writes the folder found by each node's id into a Favorites.xml document, and updates
 * the package once after all nodes are done. Each document has a Favorites root carrying the
 * folder path, nested Group elements that mirror the folder's groups, and Favorite elements
 * holding each favorite's absolute path. An error on one node is logged to the operation, that
 * node yields no item, and the loop continues. Only a failure of the final package update aborts
 * the call.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.favorites.FavoritesContainer;
import com.ralnoro.services.information.metadata.favorites.FavoritesFolder;
import com.ralnoro.services.information.metadata.favorites.FavoritesGroup;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.springframework.stereotype.Repository;

@Repository
public class FavoritesExportDAO extends BaseOMRExportDAO {

	public FavoritesExportDAO() {
		super("FavoritesFolder");
	}
	
	protected List<ContentItem> exportContent(List<ExportNode> exportNodes,
			ExportOperation operation) throws ContentException {

		String msg;
		List<ContentItem> contentList = new ArrayList<ContentItem>();

		// A null or empty node list returns an empty list without fetching or updating the export
		// package.
		if (exportNodes != null && !exportNodes.isEmpty()) {

			// get the exported package to save contents
			String packageid = operation.getPackageId();
			ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(
					159L, packageid));
			// One subpackage serves every node in this call and is passed to createContentItem for
			// each item built.
			ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);

			// prepare xml streamwriter factory
			XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();

			// loop through export nodes and export the favorites of each
			for (ExportNode node : exportNodes) {

				msg = Message.format(
						RB.getStringResource(
								"FavoritesExportDAO.RetrievingFavorites.fmt.txt",
								operation.getLocale()), node.toString());
				logMessage(operation, 400, msg);
				ContentItem content = exportFavorites(operation, typeSubpackage, outputFactory, node);
				// Nodes that are not folders, folders that are empty, and nodes that failed all
				// return null and are left out. The returned list can therefore be shorter than
				// the input.
				if (content != null) {
					contentList.add(content);
				}
						
			}

			try {
				// The package is updated once, after the loop. A failure is rethrown as a
				// RuntimeException that keeps the cause, so the caller gets no content list.
				exportPackage = exportPackageService.update(exportPackage);
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage(), e);
			}

		}
		return contentList;
	}

	private ContentItem exportFavorites(ExportOperation operation,
			ExportTypeSubpackage typeSubpackage,
			XMLOutputFactory outputFactory, ExportNode node) {

		String msg;

		XMLStreamWriter streamWriter = null;
		ContentItem content = null;

		try {
			MetadataInterface mi = metadataTemplate.searchMetadataObjectById(node.getId());

			// Anything other than a FavoritesFolder, including a group or a missing object,
			// produces no content item.
			if (mi instanceof FavoritesFolder) {
				FavoritesFolder folder = (FavoritesFolder)mi;
				//Only export non empty favorites folders
				if( !folder.isEmpty()){
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// The XML is written into an in-memory buffer whose bytes become the item's
					// content.
					streamWriter = outputFactory.createXMLStreamWriter(baos);
					streamWriter.writeStartDocument("UTF-8", "1.0");
					streamWriter.writeStartElement("Favorites");
					streamWriter.writeAttribute("Path", folder.getPathUrl()	.getAbsolutePath());
					addFavorites(operation, folder, streamWriter);
					streamWriter.writeEndElement(); // Favorites
					streamWriter.writeEndDocument();
					
					// Every exported folder's item is given the same file name, Favorites.xml.
					content = createContentItem(node, "Favorites.xml",typeSubpackage);
					content.setContent(baos.toByteArray());
					
					baos.close();
				}
			}
		}	catch (ServiceException e) {
			// Each failure type has its own localized message. All of them are handled the same
			// way: the message is logged to the operation and the method returns null.
			msg = Message.format(RB.getStringResource(
									"FavoritesExportDAO.MetadataError.fmt.txt",
									operation.getLocale()), e.getLocalizedMessage());

			logMessage(operation, 100, msg);
			
		} catch (XMLStreamException e) {
			msg = Message.format(
					RB.getStringResource(
							"FavoritesExportDAO.WritingError.fmt.txt",
							operation.getLocale()), e.getLocalizedMessage());

			logMessage(operation, 100, msg);
		} catch (IOException e) {
			msg = Message.format(
					RB.getStringResource(
							"FavoritesExportDAO.SaveContentsError.fmt.txt",
							operation.getLocale()), e.getLocalizedMessage());

			logMessage(operation, 100, msg);
		} catch( Exception e){
			msg = Message
					.format(RB
							.getStringResource(
									"FavoritesExportDAO.ContentError.fmt.txt",
									operation
											.getLocale()), e
							.getLocalizedMessage());

			logMessage(operation, 100, msg);
			
		}finally {
			// The writer is closed on every path, and any error from closing is ignored so it
			// cannot replace the result.
			try {
				if (streamWriter != null) {
					streamWriter.close();
				}
			} catch (Exception ignoreExceptions) {
			}
		}

		return content;

	}

	private void addFavorites(ExportOperation operation,
			FavoritesContainer container, XMLStreamWriter streamWriter)
			throws ServiceException, RemoteException, XMLStreamException {

		String msg;

		// write each group of this container with its contents
		List<FavoritesGroup> groups = container.getFavoritesGroups();
		// A container's groups are written before its own favorites, and each group's subgroups
		// and favorites sit inside its Group element. For example, a folder with group A holding
		// favorite X, plus a loose favorite Y, yields Group A containing Favorite X, followed by
		// Favorite Y.
		for (FavoritesGroup group : groups) {

			// add the group Element
			streamWriter.writeStartElement("Group");
			streamWriter.writeAttribute("Name", group.getName());
			
			//Must recursively call the descendent groups in case we have sub group nodes with favorite nodes
			addFavorites(operation, group, streamWriter ); 
			streamWriter.writeEndElement(); // Group
		}

		List<MetadataInterface> favorites = container.getFavorites();

		for (MetadataInterface favorite : favorites) {

			PathUrl path = favorite.getPathUrl();
			// if object has no location skip it
			if (path == null) {
				// The skipped favorite is logged with its localized type and its name, so the
				// export log shows what was left out.
				msg = Message.format(
						RB.getStringResource(
								"FavoritesExportDAO.ObjectNotFound.fmt.txt",
								operation.getLocale()), favorite.getTypeDescriptor().getType(operation.getLocale()),
								favorite.getName());
				logMessage(operation, 200, msg);
			} else {
				streamWriter.writeStartElement("Favorite");
				// Only the favorite's absolute path is recorded, not its name or type.
				streamWriter.writeAttribute("Path", path.getAbsolutePath());
				streamWriter.writeEndElement(); // Favorite
			}
		}

	}

}
