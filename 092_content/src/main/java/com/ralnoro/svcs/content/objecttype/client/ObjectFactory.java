package com.ralnoro.svcs.content.objecttype.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.ralnoro.svcs.content.objecttype.client package.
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

	private final static QName _ObjectTypeUIDescriptor_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0",
			"ObjectTypeUIDescriptor");

	private final static QName _ObjectTypeList_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0",
			"ObjectTypeList");

	private final static QName _ObjectTypeUIDescriptorList_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0",
			"ObjectTypeUIDescriptorList");

	private final static QName _ObjectType_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0",
			"ObjectType");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.ralnoro.svcs.content.objecttype.client
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ObjectTypeUIDescriptorList }
	 * 
	 */
	public ObjectTypeUIDescriptorList createObjectTypeUIDescriptorList() {
		// Each call returns a new, empty instance; nothing is cached or shared between callers.
		return new ObjectTypeUIDescriptorList();
	}

	/**
	 * Create an instance of {@link ObjectTypeUIDescriptor }
	 * 
	 */
	public ObjectTypeUIDescriptor createObjectTypeUIDescriptor() {
		return new ObjectTypeUIDescriptor();
	}

	/**
	 * Create an instance of {@link ObjectTypeList }
	 * 
	 */
	public ObjectTypeList createObjectTypeList() {
		return new ObjectTypeList();
	}

	/**
	 * Create an instance of {@link ObjectType }
	 * 
	 */
	public ObjectType createObjectType() {
		return new ObjectType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ObjectTypeUIDescriptor }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0", name = "ObjectTypeUIDescriptor")
	public JAXBElement<ObjectTypeUIDescriptor> createObjectTypeUIDescriptor(
			ObjectTypeUIDescriptor value) {
		// The null scope makes this a global element rather than one local to an enclosing type. A
		// null value is allowed and gives an element whose isNil() is true.
		return new JAXBElement<ObjectTypeUIDescriptor>(
				_ObjectTypeUIDescriptor_QNAME, ObjectTypeUIDescriptor.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ObjectTypeList
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0", name = "ObjectTypeList")
	public JAXBElement<ObjectTypeList> createObjectTypeList(ObjectTypeList value) {
		// The one-argument overloads wrap an existing value so it can be written as a named root
		// element; the no-argument forms only build the bare value.
		return new JAXBElement<ObjectTypeList>(_ObjectTypeList_QNAME,
				ObjectTypeList.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ObjectTypeUIDescriptorList }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0", name = "ObjectTypeUIDescriptorList")
	public JAXBElement<ObjectTypeUIDescriptorList> createObjectTypeUIDescriptorList(
			ObjectTypeUIDescriptorList value) {
		return new JAXBElement<ObjectTypeUIDescriptorList>(
				_ObjectTypeUIDescriptorList_QNAME,
				ObjectTypeUIDescriptorList.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ObjectType }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/objecttype-1.0", name = "ObjectType")
	public JAXBElement<ObjectType> createObjectType(ObjectType value) {
		return new JAXBElement<ObjectType>(_ObjectType_QNAME, ObjectType.class,
				null, value);
	}

}
