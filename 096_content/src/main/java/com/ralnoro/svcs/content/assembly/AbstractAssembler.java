package com.ralnoro.svcs.content.assembly;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.client.Content;
import com.ralnoro.svcs.content.client.DetailedContent;
import com.ralnoro.svcs.content.client.FullContent;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * <p>
 * Content Assemblers are responsible for building a consistent and valid
 * {@link com.ralnoro.svcs.content.client.Content} object from the
 * appropriate SAS Object.
 * Additional properties can be specified for derived
 * {@link com.ralnoro.svcs.content.client.Content} objects by
 * implementing the respective assembly methods.
 * </p>
 * 
 * <p>
 * There are three content types defined (in increasing order of depth or detail
 * of properties included in the output):
 * <ul>
 * <li>Minimal</li>
 * <li>Detailed</li>
 * <li>Full</li>
 * </ul>
 * </p>
 * 
 * <p>
 * Minimal properties can be retrieved by invoking {@link #getMinimal(Object)}
 * and passing in the appropriate object type (e.g.
 * {@link com.ralnoro.services.information.metadata.FolderInterface}). The returned
 * object can be a simple {@link com.ralnoro.svcs.content.client.Content}
 * instance or an instance of one of its subclasses.
 * </p>
 * 
 * <p>
 * Detailed properties can be retrieved by invoking {@link #getDetailed(Object)}
 * and passing in the appropriate object type (e.g.
 * {@link com.ralnoro.services.information.metadata.TableInterface}). The returned
 * object will be a {@link com.ralnoro.svcs.content.client.DetailedContent}
 * instance or an instance of one of its subclasses.
 * </p>
 * 
 * <p>
 * Full properties are not assembled by this class; {@link #getFull(Object)}
 * throws an {@link IllegalArgumentException} for every object type.
 * </p>
 */
public abstract class AbstractAssembler implements AssemblerInterface {

	private static final Logger logger = Logger
			.getLogger(AbstractAssembler.class);

	/**
	 * Only MetadataInterface objects are supported; any other type throws
	 * IllegalArgumentException. A null argument fails on obj.getClass() with NullPointerException
	 * instead.
	 */
	public DetailedContent getDetailed(Object obj) {
		if (obj instanceof MetadataInterface) {
			return getDetailedSearch((MetadataInterface) obj);
		}
		throw new IllegalArgumentException("Type " 
				+ obj.getClass() 
				+ " is not supported.");
	}

	public FullContent getFull(Object obj) {
		if (obj instanceof MetadataInterface) {
		}
		throw new IllegalArgumentException("Type " 
				+ obj.getClass() 
				+ " is not supported.");
	}

	public Content getMinimal(Object obj) {
		if (obj instanceof MetadataInterface) {
			return getMinimalSearch((MetadataInterface) obj);
		}
		throw new IllegalArgumentException("Type " 
				+ obj.getClass() 
				+ " is not supported.");
	}

	/**
	 * The minimal fields are read first, so failures there throw IllegalStateException. A
	 * description that cannot be read is only logged and passed on as null, so the result still
	 * carries the minimal fields.
	 */
	private DetailedContent getDetailedSearch(MetadataInterface mi) {
		DetailedContent dc;
		String description = null;
		Content c;

		c = getMinimalSearch(mi);
		try {
			description = mi.getDescription();
		} catch (RemoteException e) {
			logger.warn("Unable to retrieve description for object " + c, e);
		}
		dc = new DetailedContent(c, description);

		return dc;
	}

	/**
	 * All four fields are read in one try block, so any single RemoteException or ServiceException
	 * discards the whole object and becomes an IllegalStateException.
	 */
	private Content getMinimalSearch(MetadataInterface mi) {
		Content c;
		String name;
		String id;
		String url;
		String type;

		try {
			name = mi.getName();
			id = mi.getReposId();
			url = mi.getPathUrl().getAbsolutePath();
			type = mi.getType();
			c = new Content(id, url, name, type);
		} catch (RemoteException e) {
			throw new IllegalStateException(
					"Unable to create base content object from MetadataInterface, "
							+ mi, e);
		} catch (ServiceException e) {
			throw new IllegalStateException(
					"Unable to create base content object from MetadataInterface, "
							+ mi, e);
		}

		return c;
	}
}
