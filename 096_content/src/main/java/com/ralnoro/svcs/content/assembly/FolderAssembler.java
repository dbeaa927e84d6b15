/*
 * Turns FolderInterface objects into Folder results that carry the base content fields, the folder
 * type and sorted child folders. getMinimal builds the base Content through the superclass, then
 * calls getSubfolders, which calls getMinimal again for each child, so the whole tree under a
 * folder is assembled recursively, with each level sorted by name.
 */
package com.ralnoro.svcs.content.assembly;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.svcs.content.client.Content;
import com.ralnoro.svcs.content.client.Folder;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>
 * Assembles {@link com.ralnoro.svcs.content.client.Folder} objects, including
 * their immediate subfolders, from
 * {@link com.ralnoro.services.information.metadata.FolderInterface} objects.
 * </p>
 */
public class FolderAssembler extends AbstractAssembler {

	private static final Logger logger = Logger
			.getLogger(FolderAssembler.class);

	/**
	 * @see AbstractAssembler#getMinimal(Object)
	 * 
	 * @param obj
	 *            must an instance of {@link FolderInterface}
	 * @return {@link com.ralnoro.svcs.content.client.Folder} instance
	 */
	public Content getMinimal(Object obj) {
		Content c;
		Folder f;
		FolderInterface folder;
		Folder[] subfolders = null;
		String type = null;

		// Runs first, so a null argument or one that is not a MetadataInterface is rejected by the
		// superclass; the else branch below is reached only for metadata objects that are not
		// folders.
		c = super.getMinimal(obj);
		if (obj instanceof FolderInterface) {
			folder = (FolderInterface) obj;
			try {
				// A failed folder-type lookup is only logged; the Folder is still built, with a
				// null type.
				type = folder.getFolderType();
			} catch (RemoteException e) {
				logger.warn(
						"Unable to retrieve folder type due to communication error.",
						e);
			} catch (ServiceException e) {
				logger.warn("Unable to retrieve folder type due to error.", e);
			}
			subfolders = getSubfolders(folder, c);
			f = new Folder(c, type, subfolders, null);
		} else {
			throw new IllegalArgumentException("Object is an instance of '"
					+ obj.getClass()
					+ "' which is not supported. "
					+ "This class supports FolderInterface objects.");
		}

		return f;
	}

	/**
	 * Builds {@link Folder} instances for each immediate subfolder,
	 * sorted by name.
	 * 
	 * @param folder
	 * @param c
	 * @return {@link Folder} representation of all "immediate" child folders.
	 */
	private Folder[] getSubfolders(FolderInterface folder, Content c) {
		Iterator it;
		int index;
		List folders;
		Folder[] values;
		Object obj;

		try {
			folders = folder.getSubfolders();
		} catch (ServiceException e) {
			throw new IllegalStateException(
					"Unable to retrieve subfolders for name=" + c.getName()
							+ ", id=" + c.getId() + ", url=" + c.getUrl() + ".",
					e);
		} catch (RemoteException e) {
			throw new IllegalStateException(
					"Unable to retrieve subfolders for name=" + c.getName()
							+ ", id=" + c.getId() + ", url=" + c.getUrl() + ".",
					e);
		}
		// A null or empty child list gives a zero-length array, never null.
		if (null == folders || folders.isEmpty()) {
			values = new Folder[0];
		} else {
			it = folders.iterator();
			values = new Folder[folders.size()];
			index = 0;
			while (it.hasNext()) {
				obj = it.next();
				// The cast holds because getMinimal in this class returns a Folder or throws.
				values[index++] = (Folder) getMinimal(obj);
			}
		}
		// Case-insensitive name order, e.g. "archive" comes before "Reports".
		Arrays.sort(values, new NameComparator());

		return values;
	}
}
