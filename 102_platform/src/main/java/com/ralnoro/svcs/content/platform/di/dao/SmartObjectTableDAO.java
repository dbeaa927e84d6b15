/*
 * Converts physical-table metadata into Table content objects and writes them back, as a Spring
 * repository DAO. Four protected map methods carry the data: two copy scalar fields, roles and the
 * DBMSNames flags between the table metadata and the descriptor, and two handle the column and
 * library references. update checks the internal version, writes description, keywords,
 * responsibilities, descriptor fields, columns and library, then calls update and refresh on the
 * metadata before rebuilding the returned Table. The name-based lookups build XMLSelect search
 * strings for several table-to-library-to-server paths and stop at the first path that finds
 * anything. getNavigationChildren lists a table's columns as child nodes, optionally filtered.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.RelationalSchema;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.ColumnAttributes;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.DataTableRoleInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.PhysicalTableAttributes;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.Responsibility;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentFilterUtils;
import com.ralnoro.svcs.content.framework.client.ExtendedContentComponent;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.platform.di.client.Column;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.LibraryService;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableRole;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The superclass is typed on the Table content object and the PhysicalTableInterface metadata
 * wrapper, so its inherited lookups return PhysicalTableInterface.
 */
@Repository
public class SmartObjectTableDAO extends SmartObjectContentNodeDAO<Table,PhysicalTableInterface> implements TableDAO
{
  /**
   * Records property-set read failures and the time taken to fill in references.
   */
  private static final Logger log = Logger.getLogger(SmartObjectTableDAO.class);
  /**
   * Takes the browse-search timings in getTablesForLibraryName under a "perf." prefixed name, so
   * they can be switched on apart from the class logger.
   */
  private static final Logger perfLogger = Logger.getLogger("perf." + SmartObjectTableDAO.class.getName());
  
  /**
   * When writing, property and set names are matched ignoring case. When reading, the set name
   * must match exactly and the property names are matched ignoring case.
   */
  static final String PROPERTY_NAME_SPEC_CHAR  = "SpecChar";
  static final String PROPERTY_NAME_CASE = "Case";
  static final String PROPERTY_SET_NAME_DBMS_NAMES = "DBMSNames";
  
  /**
   * Used only by getLibraryReference, to turn the owning library's identity into a Library
   * descriptor.
   */
  private LibraryService libraryService;
  /**
   * Does the table-specific mapping from browse results for findAll and the base-class browse
   * path.
   */
  private TableBrowseSupport browseSupport;
  /**
   * A default instance exists so the DAO works without injection. The setter below can replace it,
   * and it supplies notes and extended attributes when reading.
   */
  private SmartObjectHelper smartObjectHelper = new SmartObjectHelper();

  public SmartObjectTableDAO()
  {
    // The same 32L type code is used later as the parent identity type in getNavigationChildren,
    // and "1000000.0" is the usage version given to newly created columns.
    super(Table.class, 32L, "PhysicalTable", "Table", "PhysicalTable", "1000000.0");
  }

  @Autowired
  public void setLibraryService(LibraryService ls) {
    this.libraryService = ls;
  }
  
  @Autowired
  public void setTableBrowseSupport(TableBrowseSupport browseSupport) {
    this.browseSupport = browseSupport;
  }
  
  /**
   * Unlike the two setters above, this one is not autowired, so the default helper stays in place
   * unless a caller replaces it.
   */
  public void setSmartObjectHelper(SmartObjectHelper smartObjectHelper) {
    this.smartObjectHelper = smartObjectHelper;
  }
  
  protected boolean isBrowseSupported()
  {
    return true;
  }
  
  /**
   * The OMR template names which associations the server fetches for each metadata type. It is
   * passed to every name-based search below. It fetches Columns and TablePackage for the table,
   * Properties for property sets, and UsedByPackages for both schema kinds. getLibraryReference
   * walks UsedByPackages from a DatabaseSchema.
   */
  protected String getTemplate()
  {
   return 
       "<Templates>\n" + 
       "  <SASLibrary>" + 
       "    <ComputeTasks/>" +
       "    <DefaultLogin/>" + 
       "    <DeployedComponents/>" + 
       "    <Extensions/>" + 
       "    <Keywords/>\n" + 
       "    <LibraryConnection/>" + 
       "    <Notes/>" + 
       "    <Properties/>" + 
       "    <PropertySets/>" + 
       "    <ResponsibleParties/>" + 
       "    <Tables/>" + 
       "    <Trees/>" + 
       "    <UsedByPackages/>" + 
       "    <UsingPackages/>" + 
       "  </SASLibrary>" + 
       "    <PhysicalTable>\n" + 
       "        <TablePackage/>\n" + 
       "        <Notes/>\n" + 
       "        <Extensions/>\n" + 
       "        <Columns/>\n" + 
       "        <Roles/>\n" + 
       "        <PropertySets/>\n" + 
       "        <Trees/>\n" + 
       "        <ForeignKeys/>\n" + 
       "        <Indexes/>\n" + 
       "        <Keywords/>\n" + 
       "        <ResponsibleParties/>" + 
       "    </PhysicalTable>\n" + 
       "    <PropertySet>\n" + 
       "        <Properties/>\n" + 
       "        <SetProperties/>\n" + 
       "    </PropertySet>\n" + 
       "    <RelationalSchema>\n" + 
       "        <UsedByPackages/>\n" + 
       "    </RelationalSchema>\n" + 
       "    <ResponsibleParty>\n" + 
       "       <Persons/>\n" + 
       "    </ResponsibleParty>\n" + 
       "    <DatabaseSchema>\n" + 
       "        <UsedByPackages/>\n" + 
       "    </DatabaseSchema>\n" + 
       "    <Tree>\n" +
       "      <ParentTree/>\n" + 
       "      <SoftwareComponents/>\n" + 
       "    </Tree>\n" +
       "</Templates>";   
  }

  /**
   * Lists every table as a descriptor-only Table. The template here leaves out Columns,
   * TablePackage, ForeignKeys and Indexes, so the results carry no column or library data. An
   * empty search gives an empty list.
   */
  public List<Table> findAll()
  {
    List<BrowseMetadataInterface> bmis = getMetadataTemplate().searchBrowseMetadataAll("Table", 
          "<Templates>\n"
         +"    <PhysicalTable>\n"
         +"        <Notes/>\n"
         +"        <Extensions/>\n"
         +"        <Roles/>\n"
         +"        <PropertySets/>\n"
         +"        <Trees/>\n"
         +"        <Keywords/>\n"
         +"        <ResponsibleParties/>"
         +"    </PhysicalTable>\n"
         +"    <PropertySet>\n"
         +"        <Properties/>\n"
         +"        <SetProperties/>\n"
         +"    </PropertySet>\n"
         +"    <ResponsibleParty>\n"
         +"       <Persons/>\n"
         +"    </ResponsibleParty>\n"
         +"    <Tree>\n"
         +"      <ParentTree/>\n"
         +"      <SoftwareComponents/>\n"
         +"    </Tree>\n"
         +"</Templates>", "PhysicalTable");
    
    List<Table> ret = new ArrayList<Table>(bmis.size());
    for(BrowseMetadataInterface bm: bmis) {
      // Each result is cast to the concrete BrowseMetadata, which getDescriptorFromBrowseObject
      // needs.
      ret.add(getDescriptorFromBrowseObject((BrowseMetadata)bm));
    }
    
    return ret;
  }
  
  /**
   * Marks the object as a descriptor first. It then fills the common fields, then the internal
   * version read from the browse data, and last the table-specific fields through browseSupport.
   */
  private Table getDescriptorFromBrowseObject(BrowseMetadata bm) {
    Table ret = getNewContentObject();
    ret.setDescriptor(true);

    getMetadataUtils().populateContentObjectFromBrowseMetadata(ret, bm);
    ret.setInternalVersion(getInternalVersion(bm));
    mapBrowseMetadataToDescriptor(bm, ret);
    return ret;
  }

  protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm, Table descriptor)
  {
    browseSupport.mapBrowseMetadataToDescriptor(bm, descriptor);
  }
  
  protected void mapBrowseMetadataToContentObject(BrowseMetadata bm, Table table) {
    browseSupport.mapBrowseMetadataToContentObject(bm, table);
  }
  
  /**
   * Copies the descriptor's scalar fields onto the metadata. Most go into the attributes object,
   * while row count and table name go straight onto the interface. It then writes the DBMSNames
   * flags, the roles and the extended attributes.
   */
  protected void mapDescriptorToSmartObject(Table descriptor,
      PhysicalTableInterface pti) throws ServiceException, RemoteException
  {
   PhysicalTableAttributes attrs = pti.getPhysicalTableAttributes();
   
   attrs.setDbmsType(descriptor.getDbmsType());
   attrs.setCompressed(descriptor.isCompressed());
   attrs.setDBMSView(descriptor.isDBMSView());
   attrs.setEncrypted(descriptor.isEncrypted());
   attrs.setMemberType(descriptor.getMemberType());
   pti.setNumRows(descriptor.getNumRows());
   attrs.setSasTableName(descriptor.getSasTableName());
   pti.setTableName(descriptor.getTableName());
   
   // All attribute changes are made on the object read at the top, and that object is stored back
   // here in one call.
   pti.setPhysicalTableAttributes(attrs);
   
   // The DBMSNames property set is created only when at least one flag is true. With both flags
   // false, an existing set is still written and no set is created. Both properties are written
   // together, and any that is missing is added, so the pair stays complete.
   if(descriptor.isCaseSensitiveNames() || descriptor.isSpecialCharacterNames()
       || getPropertySet(PROPERTY_SET_NAME_DBMS_NAMES, pti, false) != null) {
     // These record which of the two properties already existed, so that only the missing ones are
     // added after the loop.
     boolean didCase = false, didSpecChar = false;
     
     // Creation is requested here, so the set is non-null even when only a true flag brought us
     // into this block.
     PropertySetInterface dbmsPropertySet = getPropertySet(PROPERTY_SET_NAME_DBMS_NAMES, pti, true);
     List<PropertyInterface> propertiesList = dbmsPropertySet.getObjectProperties();
     // Example: case-sensitive true, special characters false, and the set holds only Case. Case
     // is rewritten to Y, and then SpecChar is added with N.
     for(PropertyInterface nextProperty : propertiesList) {
       if (nextProperty.getName().equalsIgnoreCase(PROPERTY_NAME_CASE)) {
         nextProperty.setValue(descriptor.isCaseSensitiveNames() ? "Y" : "N");
         didCase = true;
       } else if (nextProperty.getName().equalsIgnoreCase(PROPERTY_NAME_SPEC_CHAR)) {
         nextProperty.setValue(descriptor.isSpecialCharacterNames() ? "Y" : "N");
         didSpecChar = true;
       }
     }
     
     if(!didCase)
       dbmsPropertySet.addObjectProperty(PROPERTY_NAME_CASE, PROPERTY_NAME_CASE, descriptor.isCaseSensitiveNames() ? "Y" : "N", "Property");
     
     if(!didSpecChar)
       dbmsPropertySet.addObjectProperty(PROPERTY_NAME_SPEC_CHAR, PROPERTY_NAME_SPEC_CHAR, descriptor.isSpecialCharacterNames() ? "Y" : "N", "Property");
   }

   // Roles and extended attributes are written after the DBMSNames set.
   updateTableRoles(pti, descriptor.getRoles());
   getMetadataUtils().setExtendedAttributesOnMetadata(pti, descriptor.getExtendedAttributes());
  }

  /**
   * Columns go first and the library second. Each helper returns without change when its reference
   * is absent or not loaded.
   */
  protected void mapContentObjectToSmartObject(Table table, PhysicalTableInterface pti) throws ServiceException, RemoteException {
    updateColumns(pti, table.getColumns());
    updateLibrary(pti, table.getLibrary());
  }

  /**
   * Puts the table in the library of the reference (its TablePackage). A reference without a
   * library leaves the table's package as it is.
   */
  protected void updateLibrary(PhysicalTableInterface pti, Reference<Library> libraryRef) throws RemoteException, ServiceException {
    // Either a null reference or a reference with no target counts as "no library given".
    if(libraryRef == null || libraryRef.getTarget() == null) return;

    String libraryId = libraryRef.getTarget().getId();
    // An id that matches no metadata object raises a RuntimeException rather than leaving the
    // table unattached.
    MetadataInterface library = getMetadataObjectById(libraryId);
    if(library == null) {
      throw new RuntimeException("Library with identity " + libraryId + " was not found.");
    }
    // The package is set on the underlying repository entity, so the library's entity must be a
    // RelationalSchema.
    try {
      ((PhysicalTable)pti.getRepositoryEntity()).setTablePackage((RelationalSchema)library.getRepositoryEntity());
    }
    catch(MdException ex) {
      // Checked metadata errors are wrapped, and the cause is kept.
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }

  /**
   * Reuses the table's existing role objects in their stored order and overwrites their context
   * and object role one by one. Only incoming roles beyond the stored count create new Role
   * objects, and stored roles beyond the incoming count are deleted. A null or empty list returns
   * at once, so it never changes the stored roles.
   */
  protected void updateTableRoles(PhysicalTableInterface pti, List<TableRole> tableRoles) throws RemoteException, ServiceException {
    if(tableRoles == null || 0 == tableRoles.size()) return;

    // The repository is needed only when there are more incoming roles than stored ones and new
    // Role objects must be created.
    OMIRepositoryInterface repository = (OMIRepositoryInterface)pti.getRepository();
    // Working on a copy lets remove(0) use up the stored roles without changing the list returned
    // by pti.getRoles.
    List<DataTableRoleInterface> tableRoleMetadataList = new ArrayList<DataTableRoleInterface>(pti.getRoles());   

    for(TableRole nextRole : tableRoles) {
      DataTableRoleInterface tableRole = null;

      if(tableRoleMetadataList.size() > 0) {
        // Example: three stored roles and two incoming roles. The first two stored roles take the
        // incoming values and the third is deleted below.
        tableRole = tableRoleMetadataList.remove(0);
      } else {
        // A new metadata object named "tableRole" of type "Role" is wrapped by factoryProcess and
        // attached to the table before its values are set.
        tableRole = (DataTableRoleInterface)repository.factoryProcess(repository.createMetadata("tableRole", "Role"));
        pti.addRole(tableRole);
      }     

      tableRole.setContext(nextRole.getContext());
      tableRole.setObjectRole(nextRole.getObjectRole());      
    }  

    // anything left is surplus
    for(DataTableRoleInterface surplusRole : tableRoleMetadataList) {
      // Surplus roles are deleted outright, not just detached from the table.
      surplusRole.delete();
    }
  }  


  /**
   * Makes the table's columns match the incoming list by id. An incoming column whose id equals a
   * stored column's reposKey updates that column. Any other incoming column creates a new one.
   * Stored columns that nothing matched are removed. A null or unloaded list returns first, so an
   * unloaded reference list never deletes columns.
   */
  protected void updateColumns(PhysicalTableInterface pti, ChildReferenceList<Column> columnRefList) throws RemoteException, ServiceException {
    if(columnRefList == null || !columnRefList.isPopulated()) return;

    OMIRepositoryInterface repository = (OMIRepositoryInterface)pti.getRepository();
    // The target list is taken through a raw cast to List<Column>.
    List<Column> columnList = (List)columnRefList.getTargetList();


    if(columnList == null) return;

    // Copying the stored columns means the later addColumn and removeColumn calls do not touch the
    // list being read.
    List<ColumnInterface> metaColumnList = new ArrayList<ColumnInterface>(pti.getColumns());

    // The map is keyed by reposKey, which is what the incoming Column ids are compared against.
    Map<String, ColumnInterface> cache = new HashMap<String, ColumnInterface>(metaColumnList.size());

    for(ColumnInterface metaColumn : metaColumnList) {
      cache.put(metaColumn.getReposKey(), metaColumn);
    }

    for(Column nextColumn : columnList) {
      String colId = nextColumn.getId();
      ColumnInterface metaColumn = cache.get(colId);
      if(metaColumn != null) {
        // Removing the match marks it as kept, so only unmatched stored columns remain in the map.
        // If two incoming columns share an id, the second one finds no entry and creates a new
        // column.
        cache.remove(colId);
      } else {
        // A new column takes the incoming name and gets the same public type and usage version
        // setup as the DAO's own type settings.
        metaColumn = (ColumnInterface)repository.factoryProcess(repository.createMetadata(nextColumn.getName(), "Column"));
        PrimaryType root =(PrimaryType) metaColumn.getRepositoryEntity();
        root.setPublicType("Column");
        root.setUsageVersion("1000000.0");
        pti.addColumn(metaColumn);
      }

      // Both matched and new columns get every attribute from the incoming Column.
      updateColumnMetadata(nextColumn, metaColumn);

    }

    // anything left is surplus
    if(!cache.isEmpty()) {
      for(Map.Entry<String, ColumnInterface> entry: cache.entrySet()) {
        // Surplus columns are taken off the table with removeColumn, while surplus roles are
        // deleted with delete().
        pti.removeColumn(entry.getValue());
      }
    }

  }

  /**
   * Fills the descriptor's scalar fields, notes, extended attributes and roles from the metadata.
   * It then reads the Case and SpecChar flags from a set named exactly DBMSNames. If that set or
   * one of its properties is absent, the matching flag is left as the descriptor already had it.
   */
  protected void mapSmartObjectToDescriptor(PhysicalTableInterface pti, Table descriptor) throws RemoteException,
      ServiceException
  {
    PhysicalTableAttributes attrs = pti.getPhysicalTableAttributes();
    descriptor.setDbmsType(attrs.getDbmsType());
    descriptor.setCompressed(attrs.isCompressed());
    descriptor.setDBMSView(attrs.isDBMSView());
    descriptor.setEncrypted(attrs.isEncrypted());
    descriptor.setMemberType(attrs.getMemberType());
    descriptor.setNumRows(pti.getNumRows());
    descriptor.setSasTableName(attrs.getSasTableName());
    descriptor.setTableName(pti.getTableName());
    descriptor.setNotes(smartObjectHelper.getNotes(pti));
    descriptor.setExtendedAttributes(smartObjectHelper.getExtendedAttributes(pti));

    descriptor.setRoles(getTableRoles(pti));

    // for the case and spec char values
    PhysicalTable tableRoot = (PhysicalTable)pti.getRepositoryEntity();
    try
    {
      List<PropertySet> psList = tableRoot.getPropertySets();
      for(PropertySet nextPropertySet : psList) {
        // Every set with this exact name is scanned, so with duplicates the last matching property
        // wins.
        if(!nextPropertySet.getName().equals(PROPERTY_SET_NAME_DBMS_NAMES)) continue;

        List<Property> propertyList = nextPropertySet.getProperties();
        for(Property nextProperty : propertyList) {
          String propName = nextProperty.getPropertyName();
          if (propName.equalsIgnoreCase(PROPERTY_NAME_CASE)) {
            String value = nextProperty.getDefaultValue();
            // "Y", "True" ignoring case, or exactly "1" give true, and any other value gives
            // false. Example: "yes" and "0" both give false. A null value raises an exception that
            // the catch below turns into a RuntimeException.
            if(value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("True") || value.equals("1"))
              descriptor.setCaseSensitiveNames(true);
            else
              descriptor.setCaseSensitiveNames(false);
          } else if (propName.equalsIgnoreCase(PROPERTY_NAME_SPEC_CHAR)) {
            String value = nextProperty.getDefaultValue();
            if(value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("True") || value.equals("1"))
              descriptor.setSpecialCharacterNames(true);
            else
              descriptor.setSpecialCharacterNames(false);
          }
        }
      }
    }
    catch(Exception e)
    {
      // The rethrown exception carries only the message. The cause goes to the log alone.
      log.error("Exception getting values from the PropertySet", e);
      throw new RuntimeException("Exception getting values from the PropertySet: " + e.getMessage());
    }
  }  
  
  /**
   * Copies each stored role's context and object role into a new TableRole, keeping their order. A
   * null role list gives an empty list, and any failure is wrapped in a RuntimeException.
   */
  protected List<TableRole> getTableRoles(PhysicalTableInterface pti){
    try {
      List<DataTableRoleInterface> tableRoleMetadataList = pti.getRoles();
      List<TableRole> roleList = new ArrayList<TableRole>(tableRoleMetadataList == null ? 0 : tableRoleMetadataList.size());

      if(tableRoleMetadataList != null && tableRoleMetadataList.size() > 0) {
        for(DataTableRoleInterface metaRole : tableRoleMetadataList) {
          TableRole newRole = new TableRole();
          newRole.setContext(metaRole.getContext());
          newRole.setObjectRole(metaRole.getObjectRole());
          roleList.add(newRole);
        }
      }

      return roleList;
    }catch(Exception ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }

  /**
   * The references are built in full here, columns first and then the library. The elapsed time is
   * logged at debug level.
   */
  protected void mapSmartObjectToContentObject(PhysicalTableInterface pti, Table table) throws RemoteException, ServiceException {
    long start = System.currentTimeMillis();
    
    table.setColumns(getColumnReferenceList(pti));
    table.setLibrary(getLibraryReference(pti));  

    long end = System.currentTimeMillis();
    log.debug("Populating references for " + table.getName() + " took " + (end-start) + " milliseconds.");
  }

   /**
    * Builds a full Column for each stored column, not just a reference. A null or empty column
    * list gives an empty ChildReferenceList, and failures are wrapped in a RuntimeException.
    */
   protected ChildReferenceList<Column> getColumnReferenceList(PhysicalTableInterface pti)
  {
    try
    {
      List<ColumnInterface> columnMetadataList = pti.getColumns();
      ArrayList<Column> columns = new ArrayList<Column>(columnMetadataList == null ? 0 : columnMetadataList.size());
      
      if(columnMetadataList != null && columnMetadataList.size() > 0) {
        for(ColumnInterface nextColumn : columnMetadataList) {
          Column newColumn = new Column();
          makeColumnFromMetadata(nextColumn, newColumn);  
          columns.add(newColumn);
        }
      }
      return new ChildReferenceList<Column>(columns);
    }
    catch(Exception ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }
  } 
  
  protected Reference<Library> getLibraryReference(PhysicalTableInterface pti) {
    SASLibraryInterface sli = null;
    try
    {
      RepositoryInterface ri = pti.getRepository();
      PhysicalTable jomaTable = (PhysicalTable)pti.getRepositoryEntity();
      RelationalSchema jomaSchema = jomaTable.getTablePackage();

      // A table whose package is a DatabaseSchema belongs to a library only through the schema's
      // UsedByPackages. The first SASLibrary found there replaces the schema before
      // factoryProcess. If none is found, the reference holds a null library.
      if(jomaSchema instanceof DatabaseSchema) {
        // Find the SASLibrary by walking the usedByPackages
        List<Root> usedByPackages = jomaSchema.getUsedByPackages();
        for(Root root: usedByPackages) {
          if(root instanceof SASLibrary) {
            jomaSchema = (RelationalSchema)root;
            break;
          }
        }
        if(!(jomaSchema instanceof SASLibrary)) {
          return new Reference<Library>(null);
        }
      }

      // A package that is already a SASLibrary, or any other RelationalSchema, goes to
      // factoryProcess directly. The result is cast to SASLibraryInterface.
      sli = (SASLibraryInterface)ri.factoryProcess(jomaSchema);

      Library library = null;
      if(sli != null) {
        // The library identity uses the 31L type code with the library's reposKey. If
        // factoryProcess gives null, the reference holds a null library.
        ObjectIdentity od = new ObjectIdentity(31L, sli.getReposKey());
        library = libraryService.getLibraryDescriptor(od);
      }

      return new Reference<Library>(library);
    }
    catch(Exception ex) {
      // Failures here, including errors from the library service, come back as a RuntimeException
      // that keeps the cause.
      throw new RuntimeException(ex.getMessage(), ex);
    }

  }
  
  /**
   * Writes the common fields first and then every column attribute onto the column's attributes
   * object, which is stored back at the end. It mirrors makeColumnFromMetadata, so a new column
   * field must be added to both to round-trip.
   */
  protected void updateColumnMetadata(Column column, MetadataInterface metadata) throws ServiceException, RemoteException {
    getMetadataUtils().updateContentComponent(column, metadata);
    
    ColumnInterface miColumn = (ColumnInterface)metadata;
    
    ColumnAttributes attrs = miColumn.getColumnAttributes();

    attrs.setBeginPosition(column.getBeginPosition());
    attrs.setColumnLength(column.getColumnLength());
    attrs.setColumnName(column.getColumnName());
    attrs.setColumnType(column.getColumnType());
    attrs.setEndPosition(column.getEndPosition());
    attrs.setDiscrete(column.isDiscrete());
    attrs.setNullable(column.isNullable());
    attrs.setSasAttribute(column.getSasAttribute());
    attrs.setSasColumnLength(column.getSasColumnLength());
    attrs.setSasColumnName(column.getSasColumnName());
    attrs.setSasColumnType(column.getSasColumnType());
    attrs.setSasExtendedColumnType(column.getSasExtendedColumnType());
    attrs.setSasExtendedLength(column.getSasExtendedLength());
    attrs.setSasFormat(column.getSasFormat());
    attrs.setSasInformat(column.getSasInformat());
    attrs.setSasPrecision(column.getSasPrecision());
    attrs.setSasScale(column.getSasScale());
    attrs.setSortOrder(column.getSortOrder());
    attrs.setSummaryRole(column.getSummaryRole());

    miColumn.setColumnAttributes(attrs);
  }
 
  /**
   * The read-side mirror of updateColumnMetadata. It copies the common fields and then each column
   * attribute into the Column.
   */
  private void makeColumnFromMetadata(MetadataInterface metadata, Column column) throws ServiceException, RemoteException {
    getMetadataUtils().populateContentComponentFromMetadata(column, metadata);
    
    ColumnInterface miColumn = (ColumnInterface)metadata;
    
    ColumnAttributes attrs = miColumn.getColumnAttributes();  
    column.setBeginPosition(attrs.getBeginPosition());
    column.setColumnLength(attrs.getColumnLength());
    column.setColumnName(attrs.getColumnName());
    column.setColumnType(attrs.getColumnType());
    column.setEndPosition(attrs.getEndPosition());
    column.setDiscrete(attrs.isDiscrete());
    column.setNullable(attrs.isNullable());
    column.setSasAttribute(attrs.getSasAttribute());
    column.setSasColumnLength(attrs.getSasColumnLength());
    column.setSasColumnName(attrs.getSasColumnName());
    column.setSasColumnType(attrs.getSasColumnType());
    column.setSasExtendedColumnType(attrs.getSasExtendedColumnType());
    column.setSasExtendedLength(attrs.getSasExtendedLength());
    column.setSasFormat(attrs.getSasFormat());
    column.setSasInformat(attrs.getSasInformat());
    column.setSasPrecision(attrs.getSasPrecision());
    column.setSasScale(attrs.getSasScale());
    column.setSortOrder(attrs.getSortOrder());
    column.setSummaryRole(attrs.getSummaryRole());
  }

  @Override
  public List<NavigationNode> getNavigationChildren(ContainerNode containerNode) throws ObjectNotFoundException
  {
    // A null filter means every column is returned unfiltered.
    return getNavigationChildren(containerNode, (ContentFilterCriteria)null);
  }

  @Override
  public List<NavigationNode> getNavigationChildren(ContainerNode containerNode, ContentFilterCriteria filter) throws ObjectNotFoundException
  {
    // The metadata is looked up by the container's id. A missing object is not a
    // PhysicalTableInterface either, so it ends in the RuntimeException below rather than
    // ObjectNotFoundException.
    MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(containerNode.getContentObject().getId());
    
    if(!(mi instanceof PhysicalTableInterface)) {
      throw new RuntimeException("The specified object is not a Table.");
    }
    
    try
    {
      List<NavigationNode> result = null;
      PathUrl myUrl = mi.getPathUrl();
      String parentPath = myUrl.getAbsolutePath();
      
      List<NavigationNode> candidates = new ArrayList<NavigationNode>();
      List<ColumnInterface> columns = ((PhysicalTableInterface)mi).getColumns();
      
      // The parent identity uses the same 32L type code as the constructor, together with the
      // table's reposKey.
      ObjectIdentity parentId = new ObjectIdentity(32L, mi.getReposKey());
      for(ColumnInterface nextColumn : columns) {
        candidates.add(getColumnNode(nextColumn, parentPath, parentId));
      }
      
      // With a filter, only the matching nodes go into a new list. Without one, the full candidate
      // list is returned as it is.
      if(filter != null) {
        result = new ArrayList<NavigationNode>();
        for(NavigationNode node : candidates) {
          if(ContentFilterUtils.isFilterMatch(filter, node.getContentObject(), false)) {
            result.add(node);
          }
        }
      } 
      else {
        result = candidates;
      }
      return result;
    }
    catch(Exception ex) {
      // Any failure while reading the path or columns comes back as a RuntimeException that keeps
      // the cause.
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }

  /**
   * Example: parent path "/Folder/T1" and a column named AGE give the navigation path
   * "/Folder/T1/AGE". The node's component is typed 33L with type name "Column" and is filled from
   * the column metadata.
   */
  private NavigationNode getColumnNode(ColumnInterface column, String parentPath, ObjectIdentity parentId) throws RemoteException {
    NavigationNode ret = new NavigationNode();
    ret.setNavigationPath(parentPath + "/" + column.getName());
    ret.setParentId(parentId);
    ExtendedContentComponent component = new ExtendedContentComponent();
    component.setObjectType(33L);
    component.setObjectTypeName("Column");
    getMetadataUtils().populateContentComponentFromMetadata(component, column);
    ret.setContentObject(component);
    return ret;
  }
  
  /**
   * Returns the first property set whose name matches ignoring case. When none matches and
   * creation is requested, it makes a new PropertySet in the object's repository, attaches it, and
   * returns it. Otherwise it returns null. Checked errors are wrapped in a RuntimeException.
   */
  private PropertySetInterface getPropertySet(String propertySetName, MetadataInterface mi, boolean createIfNecessary) 
  {
    try {
      List<PropertySetInterface> propertySets = mi.getPropertySets();
      for(PropertySetInterface nextSet : propertySets) {
        if(nextSet.getName().equalsIgnoreCase(propertySetName)) return nextSet; 
      }
      
      // If we're here, we didn't find it
      if(createIfNecessary) {
        InformationServiceInterface isi = this.getMetadataTemplate().getInformationService();
        RepositoryInterface ri = mi.getRepository();
        PropertySetInterface psi = (PropertySetInterface)isi.newMetadata(null, propertySetName, ri, "PropertySet");
        mi.addPropertySet(psi);
        return psi;
      }
    
      return null;
    } catch(ServiceException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch(RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } 
  }

  /**
   * Builds a quoted literal for the XMLSelect search strings below, or returns null when no
   * quoting works. The whole search sits inside a double-quoted attribute, so a double quote in
   * the value must become &quot;. Apostrophes are never escaped, so a value holding one is wrapped
   * in &quot; instead of '. A value holding both kinds of quote gets null, and every caller then
   * returns null. Example: O'Neil gives &quot;O'Neil&quot;, and a<b gives 'a&lt;b'.
   */
  private static String toSearchLiteral(String value)
  {
    boolean hasApos = value.indexOf('\'') >= 0;
    if(hasApos && value.indexOf('"') >= 0) return null;
    String quote = hasApos ? "&quot;" : "'";
    StringBuilder sb = new StringBuilder(quote);
    // &, < and > are escaped as entities for every value, whichever quote was chosen.
    for(char c : value.toCharArray()) {
      switch(c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.append(quote).toString();
  }

  /**
   * Finds one table by its table, library and server names. Three searches run in order. The first
   * is a DatabaseSchema used by a SASLibrary deployed on a ServerContext. The second is a table
   * placed directly in a SASLibrary deployed on a ServerContext. The third is a schema with a
   * deployed ServerComponent and used by the library. A null or empty name, or a name that cannot
   * be quoted, gives null without searching.
   */
  @Override
  public Table getTableByNames(String tableName, String libraryName, String serverName)
  {
    if(tableName == null || tableName.length() == 0) return null;
    if(libraryName == null || libraryName.length() == 0) return null;
    if(serverName == null || serverName.length() == 0) return null;
    
    
    String tableLiteral = toSearchLiteral(tableName);
    String libraryLiteral = toSearchLiteral(libraryName);
    String serverLiteral = toSearchLiteral(serverName);
    if(tableLiteral == null || libraryLiteral == null || serverLiteral == null) return null;

    StringBuilder sb = new StringBuilder();
    // Example with T1, LIB1 and SRV1: PhysicalTable[@PublicType='Table' and
    // @Name='T1'][TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Name='LIB1']/DeployedComponents/ServerContext[@Name='SRV1']].
    sb.append("<XMLSelect search=\"PhysicalTable[@PublicType='Table' and @Name=");
    sb.append(tableLiteral);
    sb.append("][TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Name=");
    sb.append(libraryLiteral);
    sb.append("]/DeployedComponents/ServerContext[@Name=");
    sb.append(serverLiteral);
    sb.append("]]\"/>");

    Filter filter = new Filter();
    // The search runs with the "omi" explicit search type and the class template, so each hit
    // comes back with the associations that getTemplate lists.
    filter.setExplicitSearchString("omi", sb.toString());
    filter.setOMRTemplate(this.getTemplate());

    try {
      ServerInterface server = this.getMetadataTemplate().getServer();
      List<BrowseMetadata> browseList = server.browseSearch(filter);
      if (browseList != null && browseList.size() > 0)
      {
        // Only the first hit is used, and further matches are ignored.
        BrowseMetadata bm = browseList.get(0);
        Table result = getContentObjectFromBrowseMetadata(bm);
        return result;
      }
    } catch(ServiceException ex) {
      // The rethrown exception keeps the message only, and the cause is dropped.
      throw new RuntimeException(ex.getMessage());
    } catch(RemoteException ex) {
      throw new RuntimeException(ex.getMessage());
    }
    
    //Let's try another one -- this is for tables attached directly to the library
    sb = new StringBuilder();
    // Reached only when the first search found nothing. This path expects the table's package to
    // be the SASLibrary itself.
    sb.append("<XMLSelect search=\"PhysicalTable[@PublicType='Table' and @Name=");
    sb.append(tableLiteral);
    sb.append("][TablePackage/SASLibrary[@Name=");
    sb.append(libraryLiteral);
    sb.append("]/DeployedComponents/ServerContext[@Name=");
    sb.append(serverLiteral);
    sb.append("]]\"/>");

    filter = new Filter();
    filter.setExplicitSearchString("omi", sb.toString());
    filter.setOMRTemplate(this.getTemplate());

    try {
      ServerInterface server = this.getMetadataTemplate().getServer();
      List<BrowseMetadata> browseList = server.browseSearch(filter);
      if (browseList != null && browseList.size() > 0)
      {
        BrowseMetadata bm = browseList.get(0);
        Table result = getContentObjectFromBrowseMetadata(bm);
        return result;
      }
    } catch(ServiceException ex) {
      throw new RuntimeException(ex.getMessage());
    } catch(RemoteException ex) {
      throw new RuntimeException(ex.getMessage());
    }

    //Let's try another one -- this one checks for the server component deployed directly on the schema
    sb = new StringBuilder();
    // This path matches the server name against a ServerComponent deployed on the schema, not
    // against a ServerContext deployed on the library.
    sb.append("<XMLSelect search=\"PhysicalTable[@PublicType='Table' and @Name=");
    sb.append(tableLiteral);
    sb.append("][TablePackage/DatabaseSchema/DeployedComponents/ServerComponent[@Name=");
    sb.append(serverLiteral);
    sb.append("]][TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Name=");
    sb.append(libraryLiteral);
    sb.append("]]\"/>");

    filter = new Filter();
    filter.setExplicitSearchString("omi", sb.toString());
    filter.setOMRTemplate(this.getTemplate());

    try {
      ServerInterface server = this.getMetadataTemplate().getServer();
      List<BrowseMetadata> browseList = server.browseSearch(filter);
      if (browseList != null && browseList.size() > 0)
      {
        BrowseMetadata bm = browseList.get(0);
        Table result = getContentObjectFromBrowseMetadata(bm);
        return result;
      }
      else
      return null;
    } catch(ServiceException ex) {
      throw new RuntimeException(ex.getMessage());
    } catch(RemoteException ex) {
      throw new RuntimeException(ex.getMessage());
    }
  }

  /**
   * Returns every table in the named library on the named server. It tries the direct-library path
   * first, then the schema-used-by-library path, then the schema-deployed-on-server path. All hits
   * of the first path that finds any are returned. If none finds anything, it returns null, not an
   * empty list. Null, empty or unquotable names also give null.
   */
  @Override
  public List<Table> getTablesForLibraryName(String libraryName, String serverName)
  {
    if(libraryName == null || libraryName.length() == 0) return null;
    if(serverName == null || serverName.length() == 0) return null;
    
    
    String libraryLiteral = toSearchLiteral(libraryName);
    String serverLiteral = toSearchLiteral(serverName);
    if(libraryLiteral == null || serverLiteral == null) return null;

    StringBuilder sb = new StringBuilder();
    sb.append("<XMLSelect search=\"PhysicalTable[@PublicType='Table']");
    sb.append("[TablePackage/SASLibrary[@Name=");
    sb.append(libraryLiteral);
    sb.append("]/DeployedComponents/ServerContext[@Name=");
    sb.append(serverLiteral);
    sb.append("]]\"/>");

    Filter filter = new Filter();
    filter.setExplicitSearchString("omi", sb.toString());
    filter.setOMRTemplate(this.getTemplate());

    try {
      long start, end;
      ServerInterface server = this.getMetadataTemplate().getServer();
      start = System.currentTimeMillis();
      // Each search is timed on the perf logger at debug level.
      List<BrowseMetadata> browseList = server.browseSearch(filter);
      end = System.currentTimeMillis();
      perfLogger.debug("Time to retrieve libraries directly off table: "+(end-start));
      if (browseList != null && browseList.size() > 0)
      {
        List<Table> result = new ArrayList<Table>();
        for (BrowseMetadata bm: browseList) {
          // Each hit is turned into a full content object, references included, not just a
          // descriptor.
          Table table = getContentObjectFromBrowseMetadata(bm);
          result.add(table);
        }
        return result;
      }
    } catch(ServiceException ex) {
      throw new RuntimeException(ex.getMessage());
    } catch(RemoteException ex) {
      throw new RuntimeException(ex.getMessage());
    }
    
    //Let's try another one -- this is for tables indirectly attached to libraries through the schema
    sb = new StringBuilder();
    // Reached only when the direct-library search found nothing. A table matched here is not
    // searched for again on the other paths.
    sb.append("<XMLSelect search=\"PhysicalTable[@PublicType='Table']");
    sb.append("[TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Name=");
    sb.append(libraryLiteral);
    sb.append("]/DeployedComponents/ServerContext[@Name=");
    sb.append(serverLiteral);
    sb.append("]]\"/>");

    filter = new Filter();
    filter.setExplicitSearchString("omi", sb.toString());
    filter.setOMRTemplate(this.getTemplate());

    try {
      long start, end;
      ServerInterface server = this.getMetadataTemplate().getServer();
      start = System.currentTimeMillis();
      List<BrowseMetadata> browseList = server.browseSearch(filter);
      end = System.currentTimeMillis();
      perfLogger.debug("Time to retrieve libraries linked off schema: "+(end-start));
      if (browseList != null && browseList.size() > 0)
      {
        List<Table> result = new ArrayList<Table>();
        for (BrowseMetadata bm: browseList) {
          Table table = getContentObjectFromBrowseMetadata(bm);
          result.add(table);
        }
        return result;
      }
    } catch(ServiceException ex) {
      throw new RuntimeException(ex.getMessage());
    } catch(RemoteException ex) {
      throw new RuntimeException(ex.getMessage());
    }

    //Let's try another one -- this one checks for the server component deployed directly on the schema
    sb = new StringBuilder();
    sb.append("<XMLSelect search=\"PhysicalTable[@PublicType='Table']");
    sb.append("[TablePackage/DatabaseSchema/DeployedComponents/ServerComponent[@Name=");
    sb.append(serverLiteral);
    sb.append("]][TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Name=");
    sb.append(libraryLiteral);
    sb.append("]]\"/>");

    filter = new Filter();
    filter.setExplicitSearchString("omi", sb.toString());
    filter.setOMRTemplate(this.getTemplate());
    
    try {
      long start, end;
      ServerInterface server = this.getMetadataTemplate().getServer();
      start = System.currentTimeMillis();
      List<BrowseMetadata> browseList = server.browseSearch(filter);
      end = System.currentTimeMillis();
      perfLogger.debug("Time to retrieve libraries and server off schema: "+(end-start));
      if (browseList != null && browseList.size() > 0)
      {
        List<Table> result = new ArrayList<Table>();
        for (BrowseMetadata bm: browseList) {
          Table table = getContentObjectFromBrowseMetadata(bm);
          result.add(table);
        }
        return result;
      }
      else
      return null;
    } catch(ServiceException ex) {
      throw new RuntimeException(ex.getMessage());
    } catch(RemoteException ex) {
      throw new RuntimeException(ex.getMessage());
    }
  }

  @Override
  public Table update(Table contentObject) throws ObjectNotFoundException,
      ObjectModifiedException
  {
    // Errors are checked before any change. A missing object raises ObjectNotFoundException. A
    // client internal version that differs from the stored one raises ObjectModifiedException.
    // Example: a client holding version 3 while the store is at version 4 is rejected and must
    // merge and retry.
    String identifier = contentObject.getId();
    PhysicalTableInterface metadata = getSmartObjectById(identifier);
    if(metadata == null){
      throw new ObjectNotFoundException("Object with identity " + identifier + " was not found.", identifier);
    }

    if(contentObject.getInternalVersion() != getInternalVersion(metadata)){
      throw new ObjectModifiedException("Internal Version mismatch, merge changes and retry.", identifier);
    }

    try{

      MetadataContentUtils contentUtils = getMetadataUtils();

      // The description is written only when it differs.
      if(!metadata.getDescription().equals(contentObject.getDescription())) {
        metadata.setDescription(contentObject.getDescription());
      }
     
      // Keywords and responsibilities are written only for apiVersion 2 and above. Objects from
      // older clients leave them unchanged.
      if(contentObject.apiVersion >= 2) {
        List<String> compKeywords = contentObject.getKeywords();
        contentUtils.setKeywordsOnMetadata(metadata, compKeywords);

        List<Responsibility>compRps = contentObject.getResponsibilities();
        contentUtils.setResponsibilitiesOnMetadata(metadata, compRps);
      }
      
      // Table specific
      mapDescriptorToSmartObject(contentObject, metadata);
      mapContentObjectToSmartObject(contentObject, metadata);

      // update stores every change made above, and refresh runs before the result is built, so the
      // returned Table is read after the stored changes.
      metadata.update();

      metadata.refresh();
    }catch(Exception e){
      // Any failure after the version check, including a null description, comes back as a
      // RuntimeException that keeps the cause.
      throw new RuntimeException(e.getMessage(), e);
    }

    Table ret = getContentObjectFromSmartObject(metadata);
    return ret;
  }
}
