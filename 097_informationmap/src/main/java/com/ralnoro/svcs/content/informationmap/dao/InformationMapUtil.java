package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.ModelItemWithIdentity;
import com.ralnoro.iquery.metadata.business.impl.ResourceRelationshipInterface;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.iquery.metadata.physical.jfs.JFSResourceImpl;
import com.ralnoro.iquery.metadata.physical.oma.OMAResourceImpl;
import com.ralnoro.iquery.metadata.physical.oma.OMASoftwareServer;
import com.ralnoro.iquery.metadata.resourceutil.physical.ExternalResourceType;
import com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceObjectRelationshipUtility;
import com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceTree;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Helper methods for information map relationships.
 *
 */
public class InformationMapUtil
{
	
	/**
	 * Create an embedded object id using the id of the information map and the embedded object.
	 * Note: The result is NOT a valid DMI path
	 * @param informationMapId information map id 
	 * @param embeddedItem embedded item to be identified
	 * @return the embedded object id
	 * @throws InvalidIDException
	 */
	public static String createEmbeddedObjectId(String informationMapId, ModelItemWithIdentity embeddedItem) throws InvalidIDException
	{
		// The parts are joined with ":". For example, map id "M1" and item id "DI7" give "M1:DI7".
		return informationMapId + ":" + embeddedItem.getID();
	}

	/**
	 * Return the SAA Metadata Interface for the specified omaResource
	 * @param server 
	 * @param omaResource 
	 * @return the metadata interface, or null if none could be determined
	 * @throws RemoteException 
	 * @throws ServiceException 
	 */
	static MetadataInterface getMetadataInterface(ServerInterface server , PhysicalResource omaResource)
	throws RemoteException, ServiceException
{
// Stays null when the resource maps to neither a MetadataInterface nor a CMetadata.
MetadataInterface smartObj = null;
Object metaObject = getMetadataObject(omaResource);
if (metaObject instanceof MetadataInterface)
{
	smartObj = (MetadataInterface) metaObject;
}
else if ( metaObject instanceof CMetadata)
{
	CMetadata meta = (CMetadata) metaObject;
	// The fetch key is "<id>/<type>", e.g. id "A1" and type "Table" give "A1/Table".
	String infoSvcsKey = meta.getId()+ "/" + meta.getCMetadataType();
	smartObj = server.fetch(infoSvcsKey, true);
}

return smartObj;
}

/**
 * Returns null for resources that are neither JFS nor OMA resources.
 */
static Object getMetadataObject(PhysicalResource omaResource)
{
Object result = null;
if (omaResource instanceof JFSResourceImpl)
{
result = ((JFSResourceImpl) omaResource).getMetadataInterface();
}
else if (omaResource instanceof OMAResourceImpl)
{
// A software server is also an OMAResourceImpl, so it must be tested first. It contributes its
// server context instead of its OMA object.
if (omaResource instanceof OMASoftwareServer)
{
	result = ((OMASoftwareServer)omaResource).getServerContext();
}
else
{
	result = ((OMAResourceImpl)omaResource).getOMAObject();
}
}
return result;
}

/**
 * Build messages describing the unresolved resources.
 * @param map
 * @param unresolvedResources
 * @param resourceTree 
 * @param locale
 * @return the formatted messages
 * @throws MetadataException
 */
static List<String> getUnresolvedResourceMessages(BriefInformationMap map, List<PhysicalResource> unresolvedResources, PhysicalResourceTree resourceTree, Locale locale) throws MetadataException
{
List<String> messages = new ArrayList<String>();
if (unresolvedResources == null || unresolvedResources.isEmpty())
{
return messages;
}
//sort the unresolved resources so the more important ones (WS and OLAP server) show up first
Collections.sort(unresolvedResources, new PhysicalResourceObjectRelationshipUtility.PhysicalResourceResolutionTypeComparator());
// Once a parentless workspace or OLAP server is reported, the loop stops and later resources get
// no message.
boolean done = false;
List<PhysicalResource> processedResources = new ArrayList<PhysicalResource>();
resLoop: for (PhysicalResource resource : unresolvedResources)
{
if (done)
{
	break resLoop;
}

String labelText = null;
String typeText = null;
PhysicalResource parent = null;

if (resource instanceof ResourceRelationshipInterface)
{
	parent = ((ResourceRelationshipInterface)resource).getParentResource();
}
else
{
	parent = resourceTree.getParentResource(resource);
}
// A resolved parent means the resource itself is reported; a column is prefixed with its parent,
// e.g. "CUSTOMERS.NAME" with type "table.column". An unresolved parent is reported once in place
// of its children. A resource with no parent is reported as is.
if(parent != null)
{
	if (!parent.isUnresolved())
	{
		ExternalResourceType type = ExternalResourceType.getType(resource);
		labelText = resource.getLabel();
		typeText = type.toString().toLowerCase();
		processedResources.add(resource);
		
		if (type == ExternalResourceType.Column)
		{
			labelText = parent.getLabel() + "." + labelText;
			ExternalResourceType pType = ExternalResourceType.getType(parent);
			typeText = pType.toString().toLowerCase() + "." + typeText;
		}	
	}
	else if (!processedResources.contains(parent))
   {
		ExternalResourceType type = ExternalResourceType.getType(parent); 
		labelText = parent.getLabel();
		typeText = type.toString().toLowerCase();
		processedResources.add(parent);
	}
}
else 
{
	ExternalResourceType type = ExternalResourceType.getType(resource);
	labelText = resource.getLabel();
	typeText = type.toString().toLowerCase();

	if (type == ExternalResourceType.WorkspaceServer ||
			type == ExternalResourceType.OLAPServer)
	{
		done = true;
	}
	processedResources.add(resource);
}
// Children of an unresolved parent that was already reported leave labelText null and add no
// message.
if (labelText != null)
{
	String resString = Message.format(RB.getStringResource("InformationMapTransportUtil.SourceTargetValues.fmt.txt", locale), labelText, typeText);
	messages.add(resString);
}
}
return messages;
}
}
