package com.ralnoro.svcs.dm.relationships.client.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in com.ralnoro.svcs.dm.relationships.client.model
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The empty namespace must match namespace = "" in the element declaration below, or JAXB will
	 * not pair them.
	 */
	private final static QName	_DependencyResources_QNAME	= new QName("", "resources");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.ralnoro.svcs.dm.relationships.client.model
	 * 
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Create a new Resources resource list
	 * 
	 * @return the new resource list
	 */
	public Resources createResources()
	{
		return new Resources();
	}

	/**
	 * Create a new ResourceRef
	 * 
	 * @return the new ResourceRef
	 */
	public ResourceRef createResourceRef()
	{
		return new ResourceRef();
	}

	/**
	 * Create a new Resource
	 * 
	 * @return the new Resource
	 */
	public Resource createResource()
	{
		return new Resource();
	}

	/**
	 * Create a new Dependencies
	 * 
	 * @return the new Dependencies
	 */
	public Dependencies createDependencies()
	{
		return new Dependencies();
	}

	/**
	 * Create a new Attribute
	 * 
	 * @return the new Attribute
	 */
	public Attribute createAttribute()
	{
		return new Attribute();
	}

	/**
	 * Create a new UsedBy
	 * 
	 * @return the new UsedBy
	 */
	public UsedBy createUsedBy()
	{
		return new UsedBy();
	}

	/**
	 * Create a new Attributes
	 * 
	 * @return the new Attributes
	 */
	public Attributes createAttributes()
	{
		return new Attributes();
	}

	/**
	 * Create a new Dependency
	 * 
	 * @return the new Dependency
	 */
	public Dependency createDependency()
	{
		return new Dependency();
	}


	/**
	 * Limited to elements inside a Dependency. With XmlIDREF the value is written as a reference
	 * to its ID, not as nested content. The value is typed as Object, so no check ties it to
	 * Resource.
	 */
	@XmlElementDecl(namespace = "", name = "resources", scope = Dependency.class)
	@XmlIDREF
	public JAXBElement<Object> createDependencyResources(Object value)
	{
		return new JAXBElement<Object>(_DependencyResources_QNAME, Object.class, Dependency.class, value);
	}

}
