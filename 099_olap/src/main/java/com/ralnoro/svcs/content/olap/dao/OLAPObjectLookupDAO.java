/*
 * Adds OLAP-specific steps to the embedded-object lookup. It builds a metadata template that names
 * the association to load for a type, and it attaches a parent identity to embedded objects after
 * the descriptor is built. Both methods pick the association the same way. Dimension follows
 * Cubes, and every other type follows OwningDimension. The template must request the same
 * association that populateDescriptor later reads from the browse result.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.browse.BrowseMetadataUtil;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.omr.EmbeddedObjectOMRLookupDAO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OLAPObjectLookupDAO extends EmbeddedObjectOMRLookupDAO
{
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.content.lookup.dao.omr.EmbeddedObjectOMRLookupDAO#constructTemplate(com.ralnoro.svcs.commons. ObjectIdentity)
	 */
	@Override
	protected String constructTemplate(ObjectIdentity objectIdentity)
	{
		String template = null;

		final String objectId = objectIdentity.getId();
		final OMRRepositoryKey objectKey = new OMRRepositoryKey(objectId);
		// The type parsed from the id becomes the root element of the template and decides which
		// association is requested.
		final String objectType = objectKey.getType();

		final String associationName;

		if (objectType.equalsIgnoreCase("Dimension"))
		{
			associationName = "Cubes";
		}
		else
		{
			associationName = "OwningDimension";
		}

		// For type Dimension this yields
		// <Templates><Dimension><Keywords/><ResponsibleParties/><Cubes/></Dimension><ResponsibleParty><Persons
		// /></ResponsibleParty></Templates>.
		template = new StringBuilder().append("<Templates><").append(objectType).append(">")
				.append("<Keywords/>")
				.append("<ResponsibleParties/>")
				.append("<").append(associationName).append("/>")
				.append("</").append(objectType).append(">")
				.append("<ResponsibleParty>")
				.append("<Persons />")
				.append("</ResponsibleParty>")
				.append("</Templates>")
				.toString();

		return template;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.content.lookup.dao.omr.EmbeddedObjectOMRLookupDAO#populateDescriptor(com.ralnoro.services.information
	 * .browse.BrowseMetadata)
	 */
	@Override
	protected ContentObjectDescriptor populateDescriptor(BrowseMetadata browse)
	{
		// The base class builds the descriptor; a null result is passed back unchanged.
		ContentObjectDescriptor descriptor = super.populateDescriptor(browse);

		if (descriptor != null)
		{
			ContentComponent comp = descriptor.getContentObject();
			String associationName = null;

			// See if the object is embedded.
			// If it is embedded fetch its parent
			if (comp instanceof Embeddable)
			{
				// Here the choice uses the browse object's native type, which must agree with the
				// type used when the template was built.
				if (browse.getNativeType().equalsIgnoreCase("Dimension"))
				{
					associationName = "Cubes";
				}
				else
				{
					associationName = "OwningDimension";
				}
				// See if we have a parent
				List<BrowseMetadataInterface> parents = (List<BrowseMetadataInterface>) browse.get(associationName);
				// If the association is missing or empty, the descriptor is returned without a
				// parent id.
				if (parents != null && !parents.isEmpty())
				{
					// Get the first parent
					BrowseMetadataInterface parent = parents.get(0);
					// Only the first parent is used, and its id is rebuilt in the
					// reposId/nativeType form.
					String parentObjectId = parent.getReposId() + "/" + parent.getNativeType();

					// Create the parent
					ObjectIdentity parentIdentity = null;
					long parentTypeId = 0L;
					// The parent's public type picks the numeric type id: SharedDimension 109,
					// Dimension 132, Cube 129. Any other type returns the descriptor with no
					// parent set.
					if ("SharedDimension".equalsIgnoreCase(BrowseMetadataUtil.getPublicType(parent)))
					{
						parentTypeId = 109L;
					}
					else if ("Dimension".equalsIgnoreCase(BrowseMetadataUtil.getPublicType(parent)))
					{
						parentTypeId = 132L;
					}
					else if ("Cube".equalsIgnoreCase(BrowseMetadataUtil.getPublicType(parent)))
					{
						parentTypeId = 129L;
					}
					else
					{
						// Not interested in any other OLAP objects
						return descriptor;
					}

					parentIdentity = new ObjectIdentity(parentTypeId, parentObjectId);

					// Set the parent ID
					((Embeddable) comp).setParentId(parentIdentity);
				}// end if we have a parent.
			} // end if we are embeddable
		} // end if we have a descriptor

		return descriptor;
	}
}
