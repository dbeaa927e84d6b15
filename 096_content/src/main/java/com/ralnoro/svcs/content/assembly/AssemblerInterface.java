package com.ralnoro.svcs.content.assembly;

import com.ralnoro.svcs.content.client.Content;
import com.ralnoro.svcs.content.client.DetailedContent;
import com.ralnoro.svcs.content.client.FullContent;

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
 * Full properties can be retrieved by invoking {@link #getFull(Object)} and
 * passing in the appropriate object type. The returned
 * object will be a {@link com.ralnoro.svcs.content.client.FullContent}
 * instance or an instance of one of its subclasses.
 * </p>
 */
public interface AssemblerInterface {

	/**
	 * @param obj
	 * @return The minimal representation for the given object or an instance of
	 *         one of {@link com.ralnoro.svcs.content.client.Content}
	 *         subclasses. Never null.
	 */
	public abstract Content getMinimal(Object obj);

	/**
	 * @param obj
	 * @return The detailed representation for the given object or an instance of
	 *         one of
	 *         {@link com.ralnoro.svcs.content.client.DetailedContent}
	 *         subclasses. Never null.
	 */
	public abstract DetailedContent getDetailed(Object obj);

	/**
	 * @param obj
	 * @return The full representation for the given object or an instance of
	 *         one of {@link com.ralnoro.svcs.content.client.FullContent}
	 *         subclasses. Never null.
	 */
	public abstract FullContent getFull(Object obj);

}
