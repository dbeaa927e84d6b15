/*
 * Turns the browse metadata of a physical table into a Table content object in two independent
 * passes. mapBrowseMetadataToDescriptor copies scalar attributes, status flags, roles and the
 * name-handling options from the "DBMSNames" property set. mapBrowseMetadataToContentObject
 * attaches one Column per browsed column and a reference to the owning library, preferring a
 * library over a bare database schema. Values in the browse map are read as strings and converted
 * here or through the shared BrowseMetadataHelper, which is also handed to the
 * LibraryBrowseSupport that fills in the library.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.content.platform.di.client.Column;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.LibraryService;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableRole;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * All facilities needed to support the ContentObject form of a table.
 */
@Repository
public class TableBrowseSupport
{
    /**
     * Property keys looked up in BrowseMetadata maps; the COLUMN_ and SAS_COLUMN_ keys are read
     * per column in makeColumnFromBrowse, the rest on the table, its roles, its packages or a
     * property set.
     */
    static final String BM_PROPERTY_COLUMN_SORT_ORDER = "SortOrder";
    static final String BM_PROPERTY_COLUMN_SAS_SCALE = "SASScale";
    static final String BM_PROPERTY_COLUMN_SAS_PRECISION = "SASPrecision";
    static final String BM_PROPERTY_COLUMN_SAS_INFORMAT = "SASInformat";
    static final String BM_PROPERTY_COLUMN_SAS_FORMAT = "SASFormat";
    static final String BM_PROPERTY_SAS_EXTENDED_LENGTH = "SASExtendedLength";
    static final String BM_PROPERTY_SAS_EXTENDED_COLUMN_TYPE = "SASExtendedColumnType";
    static final String BM_PROPERTY_SAS_COLUMN_TYPE = "SASColumnType";
    static final String BM_PROPERTY_SAS_COLUMN_NAME = "SASColumnName";
    static final String BM_PROPERTY_SAS_COLUMN_LENGTH = "SASColumnLength";
    static final String BM_PROPERTY_COLUMN_SAS_ATTRIBUTE = "SasAttribute";
    static final String BM_PROPERTY_COLUMN_IS_NULLABLE = "IsNullable";
    static final String BM_PROPERTY_COLUMN_IS_DISCRETE = "IsDiscrete";
    static final String BM_PROPERTY_COLUMN_END_POSITION = "EndPosition";
    static final String BM_PROPERTY_COLUMN_TYPE = "ColumnType";
    static final String BM_PROPERTY_COLUMN_LENGTH = "ColumnLength";
    static final String BM_PROPERTY_COLUMN_BEGIN_POSITION = "BeginPosition";
    static final String BM_PROPERTY_COLUMN_SUMMARY_ROLE = "SummaryRole";
    static final String BM_PROPERTY_USED_BY_PACKAGES = "UsedByPackages";
    static final String BM_PROPERTY_TABLE_PACKAGE = "TablePackage";
    static final String BM_PROPERTY_COLUMNS = "Columns";
    static final String BM_PROPERTY_ROLE_OBJECT_ROLE = "ObjectRole";
    static final String BM_PROPERTY_ROLE_CONTEXT = "Context";
    static final String BM_PROPERTY_ROLES = "Roles";
    static final String BM_PROPERTY_TABLE_NAME = "TableName";
    static final String BM_PROPERTY_SAS_TABLE_NAME = "SASTableName";
    static final String BM_PROPERTY_NUM_ROWS = "NumRows";
    static final String BM_PROPERTY_MEMBER_TYPE = "MemberType";
    static final String BM_PROPERTY_IS_ENCRYPTED = "IsEncrypted";
    static final String BM_PROPERTY_IS_DBMS_VIEW = "IsDBMSView";
    static final String BM_PROPERTY_IS_COMPRESSED = "IsCompressed";
    static final String BM_PROPERTY_DBMS_TYPE = "DBMSType";
    /**
     * Name of the property set that getPropertySet matches case-insensitively; the Case and
     * SpecChar keys below are read only inside that set.
     */
    static final String BM_PROPERTY_SET_DBMSNAME = "DBMSNames";
    static final String BM_PROPERTY_DBMS_CASE = "Case";
    static final String BM_PROPERTY_DBMS_SPECIALCHARACTERS = "SpecChar";

    /**
     * Native type names compared with getNativeType() in getLibraryReference, and appended after a
     * "/" to form operation node ids in TableCopyDAO.mapConnections.
     */
    final static  String NATIVE_TYPE_SAS_LIBRARY = "SASLibrary";
    final static  String NATIVE_TYPE_DATABASE_SCHEMA = "DatabaseSchema";

    private static final Logger log = Logger.getLogger(TableBrowseSupport.class);


    /**
     * Template listing, per metadata type, the associations to expand when browsing a table
     * descriptor: notes, roles, property sets and trees, but not columns or packages.
     */
    final static String TABLE_DESCRIPTOR_TEMPLATE =
        "<Templates>"
        + "\n    <PhysicalTable>"
        + "\n        <Notes/>"
        + "\n        <Extensions/>"
        + "\n        <Roles/>"
        + "\n        <PropertySets/>"
        + "\n        <Trees/>"
        + "\n        <Keywords/>"
        + "\n        <ResponsibleParties/>"
        + "    </PhysicalTable>"
        + "\n    <PropertySet>"
        + "\n        <Properties/>"
        + "\n        <SetProperties/>"
        + "\n    </PropertySet>"
        + "\n    <ResponsibleParty>"
        + "\n       <Persons/>"
        + "\n    </ResponsibleParty>"
        + "\n    <Tree>"
        + "\n      <ParentTree/>"
        + "\n      <SoftwareComponents/>"
        + "\n    </Tree>"
        + "\n</Templates>";

    /**
     * Fuller template that also expands Columns and TablePackage on the table and UsedByPackages
     * on RelationalSchema and DatabaseSchema, which are the associations getColumnReferenceList
     * and getLibraryReference walk.
     */
    final static String TABLE_TEMPLATE =
        "<Templates>"
        + "\n  <SASLibrary>"
        +                        "    <ComputeTasks/>" +
                                "    <DefaultLogin/>" +
                                "    <DeployedComponents/>" +
                                "    <Extensions/>" +
                                "    <Keywords/>" +
                                "\n" +
                                "    <LibraryConnection/>" +
                                "    <Notes/>" +
                                "    <Properties/>" +
                                "    <PropertySets/>" +
                                "    <ResponsibleParties/>" +
                                "    <Tables/>" +
                                "    <Trees/>" +
                                "    <UsedByPackages/>" +
                                "    <UsingPackages/>" +
        "  </SASLibrary>"
        + "    <PhysicalTable>"
        + "\n        <TablePackage/>"
        + "\n        <Notes/>"
        + "\n        <Extensions/>"
        + "\n        <Columns/>"
        + "\n        <Roles/>"
        + "\n        <PropertySets/>"
        + "\n        <Trees/>"
        + "\n        <ForeignKeys/>"
        + "\n        <Indexes/>"
        + "\n        <Keywords/>"
        + "\n        <ResponsibleParties/>"
        + "    </PhysicalTable>"
        + "\n    <PropertySet>"
        + "\n        <Properties/>"
        + "\n        <SetProperties/>"
        + "\n    </PropertySet>"
        + "\n    <RelationalSchema>"
        + "\n        <UsedByPackages/>"
        + "\n    </RelationalSchema>"
        + "\n    <ResponsibleParty>"
        + "\n       <Persons/>"
        + "\n    </ResponsibleParty>"
        + "\n    <DatabaseSchema>"
        + "\n        <UsedByPackages/>"
        + "\n    </DatabaseSchema>"
        + "\n    <Tree>"
        + "\n      <ParentTree/>"
        + "\n      <SoftwareComponents/>"
        + "\n    </Tree>"
        + "\n</Templates>";

    /**
     * Both helpers are created eagerly so the class works without injection; the setters below
     * replace them, and getLibraryReference passes the current helper on to LibraryBrowseSupport.
     */
    private MetadataContentUtils metadataUtils = new MetadataContentUtils();
    private BrowseMetadataHelper browseMetadataHelper = new BrowseMetadataHelper();
    /**
     * Filled only through the autowired setter, so it stays null when the class is built outside
     * Spring.
     */
    private LibraryService libraryService;

    /**
     * Bean for the library service.
     * @param libraryService library service setter
     */
    @Autowired
    public void setLibraryService(LibraryService libraryService)
    {
        this.libraryService = libraryService;
    }

    /**
     * Bean for the metadata content utils.
     * @param metadataUtils setter
     */
    public void setMetadataContentUtils(MetadataContentUtils metadataUtils)
    {
        this.metadataUtils = metadataUtils;
    }

    /**
     * Bean for the browse metadata helper.
     * @param browseMetadataHelper setter
     */
    public void setBrowseMetadataHelper(BrowseMetadataHelper browseMetadataHelper)
    {
        this.browseMetadataHelper = browseMetadataHelper;
    }

    /**
     * Populate the descriptor with the attributes from the Browse Metadata response.
     * @param bm BrowseMetadata to be mapped.
     * @param table Table descriptor to be populated.
     */
    void mapBrowseMetadataToDescriptor(BrowseMetadata bm, Table table)
    {
        // Start time for the debug timing message logged at the end of the method.
        long start = System.currentTimeMillis();

        table.setDbmsType((String) bm.get(BM_PROPERTY_DBMS_TYPE));

        boolean isCompressed = false;
        String isCompressedString = (String) bm.get(BM_PROPERTY_IS_COMPRESSED);
        // Only the exact string "1" counts as true for these three flags; null, "0" or "true" all
        // give false, unlike the looser Case and SpecChar checks further down.
        if (isCompressedString != null && isCompressedString.equals("1")) {
            isCompressed = true;
        }
        table.setCompressed(isCompressed);

        boolean isView = false;
        String isViewString = (String) bm.get(BM_PROPERTY_IS_DBMS_VIEW);
        if (isViewString != null && isViewString.equals("1")) {
            isView = true;
        }
        table.setDBMSView(isView);

        boolean isEncrypted = false;
        String isEncryptedString = (String) bm.get(BM_PROPERTY_IS_ENCRYPTED);
        if (isEncryptedString != null && isEncryptedString.equals("1")) {
            isEncrypted = true;
        }
        table.setEncrypted(isEncrypted);
        table.setMemberType((String) bm.get(BM_PROPERTY_MEMBER_TYPE));
        // Row count defaults to 0; "1500" becomes 1500.0, while a value that fails to parse, such
        // as "n/a", throws inside valueOf and is swallowed, leaving 0.
        double numrows = 0;
        String numrowsString = (String) bm.get(BM_PROPERTY_NUM_ROWS);
        if (numrowsString != null) {
            try {
                numrows = Double.valueOf(numrowsString);
            } catch (Throwable t) {
                // don't care too much about this value.
            }
        }
        table.setNumRows(numrows);
        // Names are copied as stored and may be null when the property is absent.
        table.setSasTableName( (String) bm.get(BM_PROPERTY_SAS_TABLE_NAME));
        table.setTableName( (String) bm.get(BM_PROPERTY_TABLE_NAME));
        table.setExtendedAttributes(browseMetadataHelper.getExtendedAttributes(bm));
        table.setPath(browseMetadataHelper.getPath(bm));
        table.setNotes(browseMetadataHelper.getNotes(bm));

        // Always a list, empty when the table has no Roles entry.
        table.setRoles(getTableRoles(bm));

        // Without a "DBMSNames" property set, both name-handling options are forced to false in
        // the else branch.
        BrowseMetadata dbmsNamePropertySet = getPropertySet(bm, BM_PROPERTY_SET_DBMSNAME);
        if (dbmsNamePropertySet != null) {
            String isCaseString = BrowseMetadataUtil.getStringProperty(dbmsNamePropertySet, BM_PROPERTY_DBMS_CASE);
            boolean isCase = false;
            // Accepts "1" or, ignoring case, "true", "t" or "y"; for example "Y" and "TRUE" give
            // true, while "yes" and "0" give false.
            if (isCaseString != null && (isCaseString.equals("1") || isCaseString.equalsIgnoreCase("true") || isCaseString.equalsIgnoreCase("t") || isCaseString.equalsIgnoreCase("Y"))) {
                isCase = true;
            }
            table.setCaseSensitiveNames(isCase);

            String isSpecialCharString = BrowseMetadataUtil.getStringProperty(dbmsNamePropertySet, BM_PROPERTY_DBMS_SPECIALCHARACTERS);
            boolean isSpecialCharacters = false;
            if (isSpecialCharString != null && (isSpecialCharString.equals("1") || isSpecialCharString.equalsIgnoreCase("true") || isSpecialCharString.equalsIgnoreCase("t")|| isSpecialCharString.equalsIgnoreCase("y"))) {
                isSpecialCharacters = true;
            }
            table.setSpecialCharacterNames(isSpecialCharacters);
        }
        else {
            // Setting both options explicitly keeps a reused Table from holding values from an
            // earlier mapping.
            table.setCaseSensitiveNames(false);
            table.setSpecialCharacterNames(false);
        }
        long end = System.currentTimeMillis();
        // table.getName() comes from whatever populated the table before this call; this method
        // never sets it.
        log.debug("Mapping browse to descriptor for " + table.getName() + " took " + (end - start) + " milliseconds.");
    }

    /**
     * Map browse attributes into references.
     * @param bm BrowseMetadata to be mapped
     * @param table Table Object that will own the references created from
     * the browse metadata.
     */
    void mapBrowseMetadataToContentObject(BrowseMetadata bm, Table table)
    {
        // Builds the children and library reference; the scalar attributes come from
        // mapBrowseMetadataToDescriptor.
        long start = System.currentTimeMillis();
        table.setColumns(getColumnReferenceList(bm));
        table.setLibrary(getLibraryReference(bm));

        long end = System.currentTimeMillis();
        log.debug("Populating references for " + table.getName() + " took " + (end - start) + " milliseconds.");
    }

    /**
     * Creates a list of table roles from the Roles property on the Table.
     * @param bmTable BrowseMetadata representing the Table.
     * @return List of TableRole.
     */
    @SuppressWarnings("unchecked")
    protected List<TableRole> getTableRoles(BrowseMetadata bmTable)
    {
        // A missing Roles entry yields an empty list rather than null, so callers can iterate
        // without a check.
        List<BrowseMetadata> roleList = (List<BrowseMetadata>) bmTable.get(BM_PROPERTY_ROLES);
        List<TableRole> roles = new ArrayList<TableRole>(roleList == null ? 0 : roleList.size());
        if (roleList != null) {
            for (BrowseMetadata nextRole : roleList) {
                // Each browsed role gives one TableRole carrying only its Context and ObjectRole
                // strings, in browse order.
                TableRole newRole = new TableRole();
                newRole.setContext((String) nextRole.get(BM_PROPERTY_ROLE_CONTEXT));
                newRole.setObjectRole((String) nextRole.get(BM_PROPERTY_ROLE_OBJECT_ROLE));
                roles.add(newRole);
            }
        }
        return roles;
    }

    /**
     * Convert the table package into a library reference. If the table package
     * is a database schema, the SAS library using it is preferred.
     * @param bm BrowseMetadata representing the table.
     * @return Reference object containing a Library or null.
     */
    @SuppressWarnings("unchecked")
    protected Reference<Library> getLibraryReference(BrowseMetadata bm)
    {
        // Stays null when the table has no TablePackage; the method still returns a Reference,
        // wrapping null.
        BrowseMetadata result = null;
        List<BrowseMetadata> packageList = (List<BrowseMetadata>) bm.get(BM_PROPERTY_TABLE_PACKAGE);
        if (packageList != null) {

            // Only the first package is considered.
            result = packageList.get(0);
            String type = result.getNativeType();
            // For a schema, the first package in its UsedByPackages with native type SASLibrary
            // replaces it; if there is none, the schema itself becomes the library. Example:
            // TablePackage [schema S], S used by [other P, library L] gives L.
            if (type.equals(NATIVE_TYPE_DATABASE_SCHEMA)) {
                List<BrowseMetadata> schemaUsedBy = (List<BrowseMetadata>) result.get(BM_PROPERTY_USED_BY_PACKAGES);
                if (schemaUsedBy != null) {
                    for (BrowseMetadata nextPackage : schemaUsedBy) {
                        String packageType = nextPackage.getNativeType();
                        if (packageType.equals(NATIVE_TYPE_SAS_LIBRARY)) {
                            result = nextPackage;
                            break;
                        }
                    }
                }
            }
        }
        // if we found either the library or the schema for the table,
        // we need to create it.
        Library library = null;
        if (result != null) {
            // The chosen package, library or schema, is wrapped as a Library: first the generic
            // content node fields, then the library-specific descriptor.
            library = new Library();
            library.setObjectType(31L);
            library.setObjectTypeName("Library");
            metadataUtils.populateContentNodeFromBrowseMetadata(library, result);
            // A fresh LibraryBrowseSupport is built on each call and given this object's helper,
            // so both mappings share the same helper instance.
            LibraryBrowseSupport lbs = new LibraryBrowseSupport();
            lbs.setBrowseMetadataHelper(browseMetadataHelper);
            lbs.mapBrowseMetadataToDescriptor(result, library);
        }
        // We'll create a reference for the library or for null.
        return new Reference<Library>(library);
    }

    /**
     * Convert columns in a table to a list of column references.
     * @param bm BrowseMetadata representing the table.
     * @return List of column references.
     */
    @SuppressWarnings("unchecked")
    protected ChildReferenceList<Column> getColumnReferenceList(BrowseMetadata bm)
    {
        // Columns keep their browse order; a missing Columns entry gives an empty
        // ChildReferenceList, not null.
        List<BrowseMetadata> columnList = (List<BrowseMetadata>) bm.get(BM_PROPERTY_COLUMNS);
        ArrayList<Column> columns = new ArrayList<Column>(columnList == null ? 0 : columnList.size());

        if (columnList != null) {
            for (BrowseMetadata nextColumn : columnList) {
                Column newColumn = makeColumnFromBrowse(nextColumn);
                columns.add(newColumn);
            }
        }
        return new ChildReferenceList<Column>(columns);
    }

    /**
     * Extract the values from the browse metadata for a column, converting the
     * values into a real column.
     * @param bm BrowseMetadata representing the column.
     * @return the populated column.
     */
    protected Column makeColumnFromBrowse(BrowseMetadata bm)
    {
        Column column = new Column();
        // Generic content fields are copied first; the column-specific properties below are then
        // set on top of them.
        metadataUtils.populateContentComponentFromBrowseMetadata(column, bm);
        String beginPositionString = (String) bm.get(BM_PROPERTY_COLUMN_BEGIN_POSITION) ;
        // Positions, lengths and the type code go through getIntegerValue, so their
        // string-to-number conversion rules live in BrowseMetadataHelper.
        column.setBeginPosition(browseMetadataHelper.getIntegerValue(beginPositionString));

        String columnLengthString = (String) bm.get(BM_PROPERTY_COLUMN_LENGTH);
        column.setColumnLength(browseMetadataHelper.getIntegerValue(columnLengthString));

        // The column name is taken from the browse object's own name rather than from a property
        // key.
        column.setColumnName(browseMetadataHelper.getStringValue(bm.getName()));

        String columnTypeString = (String) bm.get(BM_PROPERTY_COLUMN_TYPE);
        column.setColumnType(browseMetadataHelper.getIntegerValue(columnTypeString));
        String endPositionString = (String) bm.get(BM_PROPERTY_COLUMN_END_POSITION);
        column.setEndPosition(browseMetadataHelper.getIntegerValue(endPositionString));

        String discreteString = (String) bm.get(BM_PROPERTY_COLUMN_IS_DISCRETE);
        column.setDiscrete(browseMetadataHelper.getBooleanValue(discreteString));

        String nullableString = (String) bm.get(BM_PROPERTY_COLUMN_IS_NULLABLE);
        column.setNullable(browseMetadataHelper.getBooleanValue(nullableString));

        // Text attributes pass through getStringValue, so empty or missing values are treated the
        // same way for every column field.
        column.setSasAttribute(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_COLUMN_SAS_ATTRIBUTE)));
        String sasColumnLengthString = (String) bm.get(BM_PROPERTY_SAS_COLUMN_LENGTH);
        column.setSasColumnLength(browseMetadataHelper.getIntegerValue(sasColumnLengthString));
        column.setSasColumnName(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_SAS_COLUMN_NAME)));
        column.setSasColumnType(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_SAS_COLUMN_TYPE)));
        column.setSasExtendedColumnType(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_SAS_EXTENDED_COLUMN_TYPE)));
        String extendedLengthString = (String) bm.get(BM_PROPERTY_SAS_EXTENDED_LENGTH);
        // Extended length, precision and scale are read as doubles, unlike the integer lengths and
        // positions above.
        column.setSasExtendedLength(browseMetadataHelper.getDoubleValue(extendedLengthString));
        column.setSasFormat(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_COLUMN_SAS_FORMAT)));
        column.setSasInformat(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_COLUMN_SAS_INFORMAT)));
        String precisionString = (String) bm.get(BM_PROPERTY_COLUMN_SAS_PRECISION);
        column.setSasPrecision(browseMetadataHelper.getDoubleValue(precisionString));
        String scaleString = (String) bm.get(BM_PROPERTY_COLUMN_SAS_SCALE);
        column.setSasScale(browseMetadataHelper.getDoubleValue(scaleString));
        column.setSortOrder(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_COLUMN_SORT_ORDER)));
        column.setSummaryRole(browseMetadataHelper.getStringValue((String) bm.get(BM_PROPERTY_COLUMN_SUMMARY_ROLE)));
        return column;
    }

    /**
     * Harvests the itemized property sets.
     *
     * @param bmi - descriptor to search for property set
     * @param propertySetName - requested property set
     * @return BrowseMetadata object representing the property set
     */
    @SuppressWarnings("unchecked")
    protected BrowseMetadata getPropertySet(BrowseMetadata bmi, String propertySetName)
    {
        // Returns null when the table has no PropertySets entry, the list is empty, or no name
        // matches.
        BrowseMetadata result = null;
        List<BrowseMetadata> propertySetList = (List<BrowseMetadata>) bmi.get("PropertySets");

        if (propertySetList != null && propertySetList.size() > 0) {
            for (BrowseMetadata nextPropertySet : propertySetList) {
                // Matching ignores case and stops at the first hit, so "dbmsnames" finds a set
                // named "DBMSNames", and a duplicate name later in the list is never returned.
                if (nextPropertySet.getName().equalsIgnoreCase(propertySetName)) {
                    result = nextPropertySet;
                    break;
                }
            }
        }
        return result;
    }
}
