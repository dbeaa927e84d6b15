/*
 * Acts as the registry JAXB reads to learn how to build the bound classes of this package and
 * which global XML elements map to which Java types. Each no-argument create method returns a
 * fresh bean. Each one-argument overload wraps a value in a JAXBElement under a fixed element
 * QName held in a static field, so the value can be marshalled as a root element or read back from
 * one. The QName fields and the @XmlElementDecl annotations must agree on namespace and local
 * name: marshalling writes the name the wrapper carries, while unmarshalling finds the Java type
 * through the annotation. The class holds no state beyond those constants.
 */
package com.ralnoro.svcs.content.framework.client;

import com.ralnoro.svcs.common.client.ObjectIdentityAdapter;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ContentObjectDescriptor_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ContentObjectDescriptor");
    private final static QName _NodeIdentifier_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "NodeIdentifier");
    private final static QName _IdentifiableBase_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "IdentifiableBase");
    private final static QName _UserFolderCreateFlag_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "UserFolderCreateFlag");
    private final static QName _ObjectIdentity_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ObjectIdentity");
    private final static QName _URI_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "URI");
    private final static QName _SimpleStringList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "SimpleStringList");
    private final static QName _ObjectNotFound_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ObjectNotFound");
    private final static QName _NameValuePairList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "NameValuePairList");
    private final static QName _UserFolderType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "UserFolderType");
    /**
     * _String_QNAME, _Long_QNAME and _Boolean_QNAME name elements that wrap plain Java values
     * rather than beans of this package.
     */
    private final static QName _String_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "String");
    private final static QName _ObjectModified_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ObjectModified");
    private final static QName _ObjectExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ObjectExists");
    private final static QName _ContentObject_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ContentObject");
    private final static QName _ContentObjectList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ContentObjectList");
    private final static QName _ContentObjectDescriptorList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ContentObjectDescriptorList");
    private final static QName _Long_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "Long");
    private final static QName _Boolean_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "Boolean");
    private final static QName _NameValuePair_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "NameValuePair");
    /**
     * Last QName. A new root element needs a new field here and an annotated overload below that
     * uses it.
     */
    private final static QName _ValidationError_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", "ValidationError");

    /**
     * JAXB creates the registry reflectively, so the public no-argument constructor has to stay.
     */
    public ObjectFactory() {
    }

    /**
     * Each call returns a new bean, so instances are never shared between callers of these
     * builders.
     */
    public WildcardPropertyHolder createWildcardPropertyHolder() {
        return new WildcardPropertyHolder();
    }

    public NameValuePairList createNameValuePairList() {
        return new NameValuePairList();
    }

    public ValidationError createValidationError() {
        return new ValidationError();
    }

    public ContentObjectDescriptorList createContentObjectDescriptorList() {
        return new ContentObjectDescriptorList();
    }

    public ObjectExists createObjectExists() {
        return new ObjectExists();
    }

    public IdentifiableBase createIdentifiableBase() {
        return new IdentifiableBase();
    }

    public ObjectNotFound createObjectNotFound() {
        return new ObjectNotFound();
    }

    public ContentComponent createContentComponent() {
        return new ContentComponent();
    }

    public ObjectModified createObjectModified() {
        return new ObjectModified();
    }

    public Node createNode() {
        return new Node();
    }

    public ReferenceList createReferenceList() {
        return new ReferenceList();
    }

    public ContentObjectList createContentObjectList() {
        return new ContentObjectList();
    }

    public ContentObjectDescriptor createContentObjectDescriptor() {
        return new ContentObjectDescriptor();
    }

    public ContentNode createContentNode() {
        return new ContentNode();
    }

    public WeakReferenceList createWeakReferenceList() {
        return new WeakReferenceList();
    }

    public ContentObject createContentObject() {
        return new ContentObject();
    }

    public NameValuePair createNameValuePair() {
        return new NameValuePair();
    }

    /**
     * Element overloads reuse the bean builders' names but take the value to wrap. The null third
     * argument makes JAXBElement record global scope, and a null value yields an element whose
     * isNil() is true rather than an exception.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ContentObjectDescriptor")
    public JAXBElement<ContentObjectDescriptor> createContentObjectDescriptor(final ContentObjectDescriptor value) {
        // The wrapper keeps a reference to the descriptor rather than a copy, so later changes to
        // it show up when the element is marshalled.
        return new JAXBElement<ContentObjectDescriptor>(_ContentObjectDescriptor_QNAME, ContentObjectDescriptor.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "NodeIdentifier")
    public JAXBElement<String> createNodeIdentifier(final String value) {
        // Declared type String.class, so the identifier is written as the simple text content of a
        // NodeIdentifier element.
        return new JAXBElement<String>(_NodeIdentifier_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "IdentifiableBase")
    public JAXBElement<IdentifiableBase> createIdentifiableBase(final IdentifiableBase value) {
        return new JAXBElement<IdentifiableBase>(_IdentifiableBase_QNAME, IdentifiableBase.class, null, value);
    }

    /**
     * Same Boolean payload as createBoolean but a different element name, so the two produce
     * distinct XML elements even for equal values.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "UserFolderCreateFlag")
    public JAXBElement<Boolean> createUserFolderCreateFlag(final Boolean value) {
        return new JAXBElement<Boolean>(_UserFolderCreateFlag_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ObjectIdentity")
    @XmlJavaTypeAdapter(ObjectIdentityAdapter.class)
    public JAXBElement<ObjectIdentity> createObjectIdentity(final ObjectIdentity value) {
        // The declared type stays ObjectIdentity; the adapter, not this method, decides its XML
        // form.
        return new JAXBElement<ObjectIdentity>(_ObjectIdentity_QNAME, ObjectIdentity.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "URI")
    public JAXBElement<String> createURI(final String value) {
        // The URI travels as a plain String; nothing here checks its syntax.
        return new JAXBElement<String>(_URI_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "SimpleStringList")
    public JAXBElement<List<String>> createSimpleStringList(final List<String> value) {
        // Java has no class literal for List<String>, so the raw JAXBElement constructor takes
        // List.class, and the result reaches the generic return type through an unchecked
        // conversion. The list's elements are not checked at this point.
        return new JAXBElement(_SimpleStringList_QNAME, List.class, null, value);
    }

    /**
     * ObjectNotFound, ObjectModified and ObjectExists each get their own element name, so in XML
     * the three are told apart by element name.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ObjectNotFound")
    public JAXBElement<ObjectNotFound> createObjectNotFound(final ObjectNotFound value) {
        return new JAXBElement<ObjectNotFound>(_ObjectNotFound_QNAME, ObjectNotFound.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "NameValuePairList")
    public JAXBElement<NameValuePairList> createNameValuePairList(final NameValuePairList value) {
        return new JAXBElement<NameValuePairList>(_NameValuePairList_QNAME, NameValuePairList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "UserFolderType")
    public JAXBElement<UserFolderType> createUserFolderType(final UserFolderType value) {
        // UserFolderType is passed through unchanged; its XML form comes from that type's own
        // bindings.
        return new JAXBElement<UserFolderType>(_UserFolderType_QNAME, UserFolderType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "String")
    public JAXBElement<String> createString(final String value) {
        // A general String element, separate from NodeIdentifier and URI, which wrap the same Java
        // type under other names.
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ObjectModified")
    public JAXBElement<ObjectModified> createObjectModified(final ObjectModified value) {
        return new JAXBElement<ObjectModified>(_ObjectModified_QNAME, ObjectModified.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ObjectExists")
    public JAXBElement<ObjectExists> createObjectExists(final ObjectExists value) {
        return new JAXBElement<ObjectExists>(_ObjectExists_QNAME, ObjectExists.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ContentObject")
    public JAXBElement<ContentObject> createContentObject(final ContentObject value) {
        return new JAXBElement<ContentObject>(_ContentObject_QNAME, ContentObject.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ContentObjectList")
    public JAXBElement<ContentObjectList> createContentObjectList(final ContentObjectList value) {
        return new JAXBElement<ContentObjectList>(_ContentObjectList_QNAME, ContentObjectList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ContentObjectDescriptorList")
    public JAXBElement<ContentObjectDescriptorList> createContentObjectDescriptorList(final ContentObjectDescriptorList value) {
        return new JAXBElement<ContentObjectDescriptorList>(_ContentObjectDescriptorList_QNAME, ContentObjectDescriptorList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "Long")
    public JAXBElement<Long> createLong(final Long value) {
        // Long and Boolean use the boxed types, so null can be wrapped and produces a nil element.
        return new JAXBElement<Long>(_Long_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "Boolean")
    public JAXBElement<Boolean> createBoolean(final Boolean value) {
        return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "NameValuePair")
    public JAXBElement<NameValuePair> createNameValuePair(final NameValuePair value) {
        // Both a single pair and NameValuePairList have root elements, so either can be marshalled
        // on its own.
        return new JAXBElement<NameValuePair>(_NameValuePair_QNAME, NameValuePair.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/csfdefs-1.0", name = "ValidationError")
    public JAXBElement<ValidationError> createValidationError(final ValidationError value) {
        // Wraps the same ValidationError type that InvalidNameException.getName reads the invalid
        // name from through getObj().
        return new JAXBElement<ValidationError>(_ValidationError_QNAME, ValidationError.class, null, value);
    }

}
