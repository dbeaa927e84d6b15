package com.ralnoro.svcs.dm.relationships.client;

import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.Dependencies;
import com.ralnoro.svcs.dm.relationships.client.model.Dependency;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.ResourceRef;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Object Factory interface.  Use this to create the various object types that will be passed to the Object Service
 */
public interface IRelationshipObjectFactory 
{
	/**
	 * Create a new Resource object
	 * @return
	 */
	Resource createResource();
	
	/**
	 * Identity and type are required attributes when the Resource is marshalled.
	 */
	Resource createResource(String identity, String type, String label);
	
	Resources createResources();
	
	Attributes createAttributes();
	
	Attribute createAttribute();
	
	Dependencies createDependencies();
	
	Dependency createDependency();

	/**
	 * Links dependency to dependent under the given type. The boolean reports whether the link was
	 * made.
	 */
	boolean addDependency(Resource dependent, DependencyType type, Resource dependency);

	/**
	 * Helper method to set an attribute on a Resource object
	 * 
	 * @param resource
	 * @param key
	 * @param value
	 * @return
	 */
	boolean setAttributeValue(Resource resource, String key, String value);
	
	/**
	 * Function to return an XML Gregorian Calender from a Java Date.
	 * 
	 * @return XMLGregoranCalender
	 */
	XMLGregorianCalendar getXMLDateFromJavaDate(Date date);
	
	/**
	 * Converts in the opposite direction to getXMLDateFromJavaDate.
	 */
	Date getDateXMLDate(XMLGregorianCalendar date);
	
	/**
	 * Helper method to add a new Resources to the Resources object (only used by the legacy APIs)
	 * 
	 * @param resource
	 * @param resources
	 */
	void addResourceToResourceList(Resource resource, List<Resource> resources);
	
	/**
	 * The first parameter receives the dependency, despite its name.
	 */
	void addResourceDependencyDependency(Resource resourceList, Dependency resource);
	
	/**
	 * Function to Marshall (or Serialize) a Resources object into an XML File
	 * 
	 * @param filename
	 * @param resources
	 */
	void marshallResourcesToFile(String filename, Resources resources);
	
	/**
	 * Function to Unmarshall (or DeSerialize) a Resources object from a passed in XML File
	 * 
	 * @param filename
	 * @return
	 */
	Resources unMarshallResourcesFromFile(String filename);
	
	/**
	 * Function to Marshall (or Serialize) a Resources object into an XML String
	 * 
	 * @param resource
	 * @return
	 */
	String marshallResourcesToString(Resources resource);
	
	/**
	 * Function to Unmarshall (or DeSerialize) a Resources object from a passed in XML String
	 * 
	 * @param xml
	 * @return Resources
	 * @throws SchemaValidationException 
	 */
	Resources unMarshallResourcesFromString(String xml) throws SchemaValidationException;
	
	/**
	 * The objRef of the new reference is required in XML but starts unset.
	 */
	ResourceRef	createResourceRef();	
}
