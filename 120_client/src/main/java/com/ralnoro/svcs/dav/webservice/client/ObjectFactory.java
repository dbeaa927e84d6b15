package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface 
 * generated in the com.ralnoro.svcs.dav.webservice.client package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
  private final static QName _FolderExistsDAVServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "folderExistsDAVServiceInterfaceResponse");

  /**
   * There are 26 constants, each read only by the one create method that declares the same local
   * name. Adding an element needs both a constant and a method with a matching annotation. QName
   * is immutable, so one shared instance serves every element built from it.
   */
  private final static QName _GetFolderSizeDAVServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "getFolderSizeDAVServiceInterfaceResponse");

  private final static QName _ItemExistsDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "itemExistsDAVServiceInterfaceRequest");

  /**
   * Local names without the DAVServiceInterface suffix are bare value elements. They bind to
   * simple Java types (Long, Boolean, String, byte[]) rather than generated classes.
   */
  private final static QName _FolderSize_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", "folderSize");

  private final static QName _FolderExistsDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "folderExistsDAVServiceInterfaceRequest");

  private final static QName _CreateFolderDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "createFolderDAVServiceInterfaceRequest");

  private final static QName _RenameItemDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "renameItemDAVServiceInterfaceRequest");

  private final static QName _GetItemDAVServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "getItemDAVServiceInterfaceResponse");

  private final static QName _ItemExistsDAVServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "itemExistsDAVServiceInterfaceResponse");

  private final static QName _FolderExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", "folderExists");

  private final static QName _FolderEmptyDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "folderEmptyDAVServiceInterfaceRequest");

  private final static QName _DeleteItemDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "deleteItemDAVServiceInterfaceRequest");

  /**
   * getItem and getItemForceRefresh have separate request and response element pairs. They bind to
   * distinct classes, so a change to one pair does not carry over to the other.
   */
  private final static QName _GetItemForceRefreshDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "getItemForceRefreshDAVServiceInterfaceRequest");

  private final static QName _ItemExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", "itemExists");

  /**
   * objectPath and newName both bind to String. On the wire only the element name tells them
   * apart, so the two QNames must never be swapped.
   */
  private final static QName _ObjectPath_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", "objectPath");

  private final static QName _UpdateItemDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "updateItemDAVServiceInterfaceRequest");

  private final static QName _GetItemDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "getItemDAVServiceInterfaceRequest");

  private final static QName _NewName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", "newName");

  private final static QName _RenameFolderDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "renameFolderDAVServiceInterfaceRequest");

  private final static QName _CreateItemDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "createItemDAVServiceInterfaceRequest");

  /**
   * content binds to byte[], which JAXB writes as base64 text by default rather than as raw bytes.
   */
  private final static QName _Content_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", "content");

  private final static QName _GetItemForceRefreshDAVServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "getItemForceRefreshDAVServiceInterfaceResponse");

  private final static QName _DeleteFolderDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "deleteFolderDAVServiceInterfaceRequest");

  private final static QName _GetFolderSizeDAVServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "getFolderSizeDAVServiceInterfaceRequest");

  private final static QName _FolderEmptyDAVServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2",
          "folderEmptyDAVServiceInterfaceResponse");

  private final static QName _FolderEmpty_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", "folderEmpty");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.svcs.dav.webservice.client
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link CreateItemDAVServiceInterfaceRequestType }
   * 
   */
  public CreateItemDAVServiceInterfaceRequestType createCreateItemDAVServiceInterfaceRequestType() {
    // This and the other create...Type methods do nothing beyond the public no-argument
    // constructor. Setting any field is left to the caller.
    return new CreateItemDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link GetFolderSizeDAVServiceInterfaceResponseType }
   * 
   */
  public GetFolderSizeDAVServiceInterfaceResponseType createGetFolderSizeDAVServiceInterfaceResponseType() {
    return new GetFolderSizeDAVServiceInterfaceResponseType();
  }

  /**
   * Create an instance of {@link RenameItemDAVServiceInterfaceRequestType }
   * 
   */
  public RenameItemDAVServiceInterfaceRequestType createRenameItemDAVServiceInterfaceRequestType() {
    return new RenameItemDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link GetItemForceRefreshDAVServiceInterfaceResponseType }
   * 
   */
  public GetItemForceRefreshDAVServiceInterfaceResponseType createGetItemForceRefreshDAVServiceInterfaceResponseType() {
    return new GetItemForceRefreshDAVServiceInterfaceResponseType();
  }

  /**
   * Create an instance of {@link GetItemDAVServiceInterfaceResponseType }
   * 
   */
  public GetItemDAVServiceInterfaceResponseType createGetItemDAVServiceInterfaceResponseType() {
    return new GetItemDAVServiceInterfaceResponseType();
  }

  /**
   * Create an instance of {@link FolderEmptyDAVServiceInterfaceRequestType }
   * 
   */
  public FolderEmptyDAVServiceInterfaceRequestType createFolderEmptyDAVServiceInterfaceRequestType() {
    return new FolderEmptyDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link ItemExistsDAVServiceInterfaceRequestType }
   * 
   */
  public ItemExistsDAVServiceInterfaceRequestType createItemExistsDAVServiceInterfaceRequestType() {
    return new ItemExistsDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link UpdateItemDAVServiceInterfaceRequestType }
   * 
   */
  public UpdateItemDAVServiceInterfaceRequestType createUpdateItemDAVServiceInterfaceRequestType() {
    return new UpdateItemDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link DeleteItemDAVServiceInterfaceRequestType }
   * 
   */
  public DeleteItemDAVServiceInterfaceRequestType createDeleteItemDAVServiceInterfaceRequestType() {
    return new DeleteItemDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link CreateFolderDAVServiceInterfaceRequestType }
   * 
   */
  public CreateFolderDAVServiceInterfaceRequestType createCreateFolderDAVServiceInterfaceRequestType() {
    return new CreateFolderDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link GetItemForceRefreshDAVServiceInterfaceRequestType }
   * 
   */
  public GetItemForceRefreshDAVServiceInterfaceRequestType createGetItemForceRefreshDAVServiceInterfaceRequestType() {
    return new GetItemForceRefreshDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link GetFolderSizeDAVServiceInterfaceRequestType }
   * 
   */
  public GetFolderSizeDAVServiceInterfaceRequestType createGetFolderSizeDAVServiceInterfaceRequestType() {
    return new GetFolderSizeDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link DeleteFolderDAVServiceInterfaceRequestType }
   * 
   */
  public DeleteFolderDAVServiceInterfaceRequestType createDeleteFolderDAVServiceInterfaceRequestType() {
    return new DeleteFolderDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link DAVException }
   * 
   */
  public DAVException createDAVException() {
    return new DAVException();
  }

  /**
   * Create an instance of {@link FolderExistsDAVServiceInterfaceResponseType }
   * 
   */
  public FolderExistsDAVServiceInterfaceResponseType createFolderExistsDAVServiceInterfaceResponseType() {
    return new FolderExistsDAVServiceInterfaceResponseType();
  }

  /**
   * Create an instance of {@link FolderExistsDAVServiceInterfaceRequestType }
   * 
   */
  public FolderExistsDAVServiceInterfaceRequestType createFolderExistsDAVServiceInterfaceRequestType() {
    return new FolderExistsDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link RenameFolderDAVServiceInterfaceRequestType }
   * 
   */
  public RenameFolderDAVServiceInterfaceRequestType createRenameFolderDAVServiceInterfaceRequestType() {
    return new RenameFolderDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link GetItemDAVServiceInterfaceRequestType }
   * 
   */
  public GetItemDAVServiceInterfaceRequestType createGetItemDAVServiceInterfaceRequestType() {
    return new GetItemDAVServiceInterfaceRequestType();
  }

  /**
   * Create an instance of {@link FolderEmptyDAVServiceInterfaceResponseType }
   * 
   */
  public FolderEmptyDAVServiceInterfaceResponseType createFolderEmptyDAVServiceInterfaceResponseType() {
    return new FolderEmptyDAVServiceInterfaceResponseType();
  }

  /**
   * Create an instance of {@link ItemExistsDAVServiceInterfaceResponseType }
   * 
   */
  public ItemExistsDAVServiceInterfaceResponseType createItemExistsDAVServiceInterfaceResponseType() {
    return new ItemExistsDAVServiceInterfaceResponseType();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link FolderExistsDAVServiceInterfaceResponseType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "folderExistsDAVServiceInterfaceResponse")
  public JAXBElement<FolderExistsDAVServiceInterfaceResponseType> createFolderExistsDAVServiceInterfaceResponse(FolderExistsDAVServiceInterfaceResponseType value) {
    // The third argument is the scope. JAXBElement treats null as global scope, so these elements
    // count as top-level declarations of the namespace, not as local elements of one type. The
    // second argument is the declared type; a value whose runtime class is a subclass of it is
    // written with an xsi:type attribute.
    return new JAXBElement<FolderExistsDAVServiceInterfaceResponseType>(_FolderExistsDAVServiceInterfaceResponse_QNAME,
            FolderExistsDAVServiceInterfaceResponseType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link GetFolderSizeDAVServiceInterfaceResponseType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "getFolderSizeDAVServiceInterfaceResponse")
  public JAXBElement<GetFolderSizeDAVServiceInterfaceResponseType> createGetFolderSizeDAVServiceInterfaceResponse(GetFolderSizeDAVServiceInterfaceResponseType value) {
    return new JAXBElement<GetFolderSizeDAVServiceInterfaceResponseType>(_GetFolderSizeDAVServiceInterfaceResponse_QNAME,
            GetFolderSizeDAVServiceInterfaceResponseType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ItemExistsDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "itemExistsDAVServiceInterfaceRequest")
  public JAXBElement<ItemExistsDAVServiceInterfaceRequestType> createItemExistsDAVServiceInterfaceRequest(ItemExistsDAVServiceInterfaceRequestType value) {
    return new JAXBElement<ItemExistsDAVServiceInterfaceRequestType>(_ItemExistsDAVServiceInterfaceRequest_QNAME,
            ItemExistsDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "folderSize")
  public JAXBElement<Long> createFolderSize(Long value) {
    // The value is a boxed Long, so null is accepted. JAXBElement then reports isNil() as true,
    // and the element is marshalled as nil rather than as zero or left out.
    return new JAXBElement<Long>(_FolderSize_QNAME, Long.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link FolderExistsDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "folderExistsDAVServiceInterfaceRequest")
  public JAXBElement<FolderExistsDAVServiceInterfaceRequestType> createFolderExistsDAVServiceInterfaceRequest(FolderExistsDAVServiceInterfaceRequestType value) {
    return new JAXBElement<FolderExistsDAVServiceInterfaceRequestType>(_FolderExistsDAVServiceInterfaceRequest_QNAME,
            FolderExistsDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CreateFolderDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "createFolderDAVServiceInterfaceRequest")
  public JAXBElement<CreateFolderDAVServiceInterfaceRequestType> createCreateFolderDAVServiceInterfaceRequest(CreateFolderDAVServiceInterfaceRequestType value) {
    return new JAXBElement<CreateFolderDAVServiceInterfaceRequestType>(_CreateFolderDAVServiceInterfaceRequest_QNAME,
            CreateFolderDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RenameItemDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "renameItemDAVServiceInterfaceRequest")
  public JAXBElement<RenameItemDAVServiceInterfaceRequestType> createRenameItemDAVServiceInterfaceRequest(RenameItemDAVServiceInterfaceRequestType value) {
    return new JAXBElement<RenameItemDAVServiceInterfaceRequestType>(_RenameItemDAVServiceInterfaceRequest_QNAME,
            RenameItemDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link GetItemDAVServiceInterfaceResponseType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "getItemDAVServiceInterfaceResponse")
  public JAXBElement<GetItemDAVServiceInterfaceResponseType> createGetItemDAVServiceInterfaceResponse(GetItemDAVServiceInterfaceResponseType value) {
    return new JAXBElement<GetItemDAVServiceInterfaceResponseType>(_GetItemDAVServiceInterfaceResponse_QNAME,
            GetItemDAVServiceInterfaceResponseType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ItemExistsDAVServiceInterfaceResponseType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "itemExistsDAVServiceInterfaceResponse")
  public JAXBElement<ItemExistsDAVServiceInterfaceResponseType> createItemExistsDAVServiceInterfaceResponse(ItemExistsDAVServiceInterfaceResponseType value) {
    return new JAXBElement<ItemExistsDAVServiceInterfaceResponseType>(_ItemExistsDAVServiceInterfaceResponse_QNAME,
            ItemExistsDAVServiceInterfaceResponseType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "folderExists")
  public JAXBElement<Boolean> createFolderExists(Boolean value) {
    // A boxed Boolean keeps null distinct from false. A null value gives a nil element, not a
    // false one.
    return new JAXBElement<Boolean>(_FolderExists_QNAME, Boolean.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link FolderEmptyDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "folderEmptyDAVServiceInterfaceRequest")
  public JAXBElement<FolderEmptyDAVServiceInterfaceRequestType> createFolderEmptyDAVServiceInterfaceRequest(FolderEmptyDAVServiceInterfaceRequestType value) {
    return new JAXBElement<FolderEmptyDAVServiceInterfaceRequestType>(_FolderEmptyDAVServiceInterfaceRequest_QNAME,
            FolderEmptyDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DeleteItemDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "deleteItemDAVServiceInterfaceRequest")
  public JAXBElement<DeleteItemDAVServiceInterfaceRequestType> createDeleteItemDAVServiceInterfaceRequest(DeleteItemDAVServiceInterfaceRequestType value) {
    return new JAXBElement<DeleteItemDAVServiceInterfaceRequestType>(_DeleteItemDAVServiceInterfaceRequest_QNAME,
            DeleteItemDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link GetItemForceRefreshDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "getItemForceRefreshDAVServiceInterfaceRequest")
  public JAXBElement<GetItemForceRefreshDAVServiceInterfaceRequestType> createGetItemForceRefreshDAVServiceInterfaceRequest(GetItemForceRefreshDAVServiceInterfaceRequestType value) {
    return new JAXBElement<GetItemForceRefreshDAVServiceInterfaceRequestType>(_GetItemForceRefreshDAVServiceInterfaceRequest_QNAME,
            GetItemForceRefreshDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "itemExists")
  public JAXBElement<Boolean> createItemExists(Boolean value) {
    // This uses the same Boolean binding as folderExists and folderEmpty. Only the QName differs,
    // so the element name alone decides which answer a reader sees.
    return new JAXBElement<Boolean>(_ItemExists_QNAME, Boolean.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "objectPath")
  public JAXBElement<String> createObjectPath(String value) {
    // The same path element serves requests for both items and folders. The type wrapping it, not
    // this element, says which operation is meant.
    return new JAXBElement<String>(_ObjectPath_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UpdateItemDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "updateItemDAVServiceInterfaceRequest")
  public JAXBElement<UpdateItemDAVServiceInterfaceRequestType> createUpdateItemDAVServiceInterfaceRequest(UpdateItemDAVServiceInterfaceRequestType value) {
    return new JAXBElement<UpdateItemDAVServiceInterfaceRequestType>(_UpdateItemDAVServiceInterfaceRequest_QNAME,
            UpdateItemDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link GetItemDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "getItemDAVServiceInterfaceRequest")
  public JAXBElement<GetItemDAVServiceInterfaceRequestType> createGetItemDAVServiceInterfaceRequest(GetItemDAVServiceInterfaceRequestType value) {
    return new JAXBElement<GetItemDAVServiceInterfaceRequestType>(_GetItemDAVServiceInterfaceRequest_QNAME,
            GetItemDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "newName")
  public JAXBElement<String> createNewName(String value) {
    // newName carries only the new name. The object being renamed is still named by its own
    // objectPath element.
    return new JAXBElement<String>(_NewName_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RenameFolderDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "renameFolderDAVServiceInterfaceRequest")
  public JAXBElement<RenameFolderDAVServiceInterfaceRequestType> createRenameFolderDAVServiceInterfaceRequest(RenameFolderDAVServiceInterfaceRequestType value) {
    return new JAXBElement<RenameFolderDAVServiceInterfaceRequestType>(_RenameFolderDAVServiceInterfaceRequest_QNAME,
            RenameFolderDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CreateItemDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "createItemDAVServiceInterfaceRequest")
  public JAXBElement<CreateItemDAVServiceInterfaceRequestType> createCreateItemDAVServiceInterfaceRequest(CreateItemDAVServiceInterfaceRequestType value) {
    return new JAXBElement<CreateItemDAVServiceInterfaceRequestType>(_CreateItemDAVServiceInterfaceRequest_QNAME,
            CreateItemDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "content")
  public JAXBElement<byte[]> createContent(byte[] value) {
    // The cast changes nothing at runtime. The given array reference becomes the element value,
    // and a null array yields a nil element.
    return new JAXBElement<byte[]>(_Content_QNAME, byte[].class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link GetItemForceRefreshDAVServiceInterfaceResponseType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "getItemForceRefreshDAVServiceInterfaceResponse")
  public JAXBElement<GetItemForceRefreshDAVServiceInterfaceResponseType> createGetItemForceRefreshDAVServiceInterfaceResponse(GetItemForceRefreshDAVServiceInterfaceResponseType value) {
    return new JAXBElement<GetItemForceRefreshDAVServiceInterfaceResponseType>(_GetItemForceRefreshDAVServiceInterfaceResponse_QNAME,
            GetItemForceRefreshDAVServiceInterfaceResponseType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DeleteFolderDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "deleteFolderDAVServiceInterfaceRequest")
  public JAXBElement<DeleteFolderDAVServiceInterfaceRequestType> createDeleteFolderDAVServiceInterfaceRequest(DeleteFolderDAVServiceInterfaceRequestType value) {
    return new JAXBElement<DeleteFolderDAVServiceInterfaceRequestType>(_DeleteFolderDAVServiceInterfaceRequest_QNAME,
            DeleteFolderDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link GetFolderSizeDAVServiceInterfaceRequestType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "getFolderSizeDAVServiceInterfaceRequest")
  public JAXBElement<GetFolderSizeDAVServiceInterfaceRequestType> createGetFolderSizeDAVServiceInterfaceRequest(GetFolderSizeDAVServiceInterfaceRequestType value) {
    return new JAXBElement<GetFolderSizeDAVServiceInterfaceRequestType>(_GetFolderSizeDAVServiceInterfaceRequest_QNAME,
            GetFolderSizeDAVServiceInterfaceRequestType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link FolderEmptyDAVServiceInterfaceResponseType }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "folderEmptyDAVServiceInterfaceResponse")
  public JAXBElement<FolderEmptyDAVServiceInterfaceResponseType> createFolderEmptyDAVServiceInterfaceResponse(FolderEmptyDAVServiceInterfaceResponseType value) {
    return new JAXBElement<FolderEmptyDAVServiceInterfaceResponseType>(_FolderEmptyDAVServiceInterfaceResponse_QNAME,
            FolderEmptyDAVServiceInterfaceResponseType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", name = "folderEmpty")
  public JAXBElement<Boolean> createFolderEmpty(Boolean value) {
    // This is the last of the value elements. Request and response wrappers for the same operation
    // stay separate declarations, each with its own QName.
    return new JAXBElement<Boolean>(_FolderEmpty_QNAME, Boolean.class, null, value);
  }
}
