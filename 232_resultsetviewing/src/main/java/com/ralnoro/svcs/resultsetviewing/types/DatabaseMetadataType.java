/*
 * Holds one database's descriptive values as a mutable bean bound to XML through JAXB. String,
 * integer and flag values become XML attributes, and four nested result sets become child
 * elements. Because access is by field, JAXB reads and writes the protected fields directly, so
 * the getter and setter pairs serve Java callers only and do no checking or conversion. Every
 * instance field starts as null and stays null until a setter or the unmarshaller fills it, and a
 * null field is left out of the marshalled XML rather than written as an empty value. Each
 * accessor touches exactly one field, so setters may be called in any order and none depends on
 * another.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The metadata of a database, as its JDBC driver describes it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseMetadataType", propOrder = {"catalogs", "schemas", "tableTypes", "typeInfo"})
public class DatabaseMetadataType implements Serializable
{
    // Fixed at 1 so that Java-serialized instances stay readable after compatible edits to the
    // class; changing it makes previously serialized streams fail to deserialize with
    // InvalidClassException. Serialization also walks into the four nested ResultSetType fields,
    // so writing an instance succeeds only when those values are serializable too.
    private static final long serialVersionUID = 1L;

    // The name given in each @XmlAttribute fixes the XML attribute name, not the Java field name,
    // and the match is case-sensitive. Renaming a field leaves the XML unchanged, but editing a
    // name string means documents written with the old spelling no longer fill that field, and the
    // value is silently dropped. Attributes are not listed in propOrder, because propOrder orders
    // only the child elements.
    @XmlAttribute(name = "CatalogSeparator")
    protected String catalogSeparator;

    // String attributes are written exactly as stored. JAXB escapes markup characters such as
    // quotes, ampersands and angle brackets when marshalling and restores them when unmarshalling,
    // so callers pass and receive raw text.
    @XmlAttribute(name = "CatalogTerm")
    protected String catalogTerm;

    @XmlAttribute(name = "DatabaseProductName")
    protected String databaseProductName;

    @XmlAttribute(name = "DatabaseProductVersion")
    protected String databaseProductVersion;

    @XmlAttribute(name = "DriverName")
    protected String driverName;

    @XmlAttribute(name = "DriverVersion")
    protected String driverVersion;

    // An empty string and null are kept apart here. An empty value marshals as an attribute with
    // no characters, null leaves the attribute out, and unmarshalling restores each case as it
    // was, so code reading the field must handle both.
    @XmlAttribute(name = "ExtraNameCharacters")
    protected String extraNameCharacters;

    @XmlAttribute(name = "IdentifierQuoteString")
    protected String identifierQuoteString;

    // Stored as one string. Any list structure inside it, such as separators between names, is
    // neither split nor checked by this class, so callers that need individual entries must parse
    // the text themselves.
    @XmlAttribute(name = "NumericFunctions")
    protected String numericFunctions;

    @XmlAttribute(name = "ProcedureTerm")
    protected String procedureTerm;

    // The field is spelled sqlKeywords, while the explicit attribute name keeps the upper-case
    // form SQLKeywords in the XML. Both spellings must stay as they are for existing documents to
    // round-trip.
    @XmlAttribute(name = "SQLKeywords")
    protected String sqlKeywords;

    @XmlAttribute(name = "SchemaTerm")
    protected String schemaTerm;

    @XmlAttribute(name = "SearchStringEscape")
    protected String searchStringEscape;

    @XmlAttribute(name = "StringFunctions")
    protected String stringFunctions;

    @XmlAttribute(name = "SystemFunctions")
    protected String systemFunctions;

    @XmlAttribute(name = "TimeDateFunctions")
    protected String timeDateFunctions;

    // The field is lower-case url, but the attribute and the accessors use upper-case URL. The
    // string is stored and marshalled as given, with no parsing or normalising of its parts.
    @XmlAttribute(name = "URL")
    protected String url;

    @XmlAttribute(name = "UserName")
    protected String userName;

    // Integer-valued attributes use BigInteger, which JAXB maps to the unbounded xs:integer type,
    // so a value of any size or sign unmarshals without error. Callers that convert to int should
    // use intValueExact, which throws ArithmeticException when the value does not fit. intValue
    // keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
    @XmlAttribute(name = "DatabaseMajorVersion")
    protected BigInteger databaseMajorVersion;

    // Major and minor parts live in separate fields, and either may be null on its own. Building a
    // combined form, for example 4 and 2 into "4.2", is left to callers, who must decide what to
    // show when one part is missing.
    @XmlAttribute(name = "DatabaseMinorVersion")
    protected BigInteger databaseMinorVersion;

    @XmlAttribute(name = "DriverMajorVersion")
    protected BigInteger driverMajorVersion;

    @XmlAttribute(name = "DriverMinorVersion")
    protected BigInteger driverMinorVersion;

    @XmlAttribute(name = "JDBCMajorVersion")
    protected BigInteger jdbcMajorVersion;

    @XmlAttribute(name = "JDBCMinorVersion")
    protected BigInteger jdbcMinorVersion;

    // The Max fields carry whatever number was stored, and nothing here gives zero or negative
    // values a special meaning. A limit of 0 stays 0 and a missing one stays null, so readers must
    // tell those two cases apart instead of treating null as zero.
    @XmlAttribute(name = "MaxBinaryLiteralLength")
    protected BigInteger maxBinaryLiteralLength;

    @XmlAttribute(name = "MaxCatalogNameLength")
    protected BigInteger maxCatalogNameLength;

    @XmlAttribute(name = "MaxCharLiteralLength")
    protected BigInteger maxCharLiteralLength;

    @XmlAttribute(name = "MaxColumnNameLength")
    protected BigInteger maxColumnNameLength;

    @XmlAttribute(name = "MaxColumnsInGroupBy")
    protected BigInteger maxColumnsInGroupBy;

    @XmlAttribute(name = "MaxColumnsInIndex")
    protected BigInteger maxColumnsInIndex;

    @XmlAttribute(name = "MaxColumnsInOrderBy")
    protected BigInteger maxColumnsInOrderBy;

    @XmlAttribute(name = "MaxColumnsInSelect")
    protected BigInteger maxColumnsInSelect;

    @XmlAttribute(name = "MaxColumnsInTable")
    protected BigInteger maxColumnsInTable;

    @XmlAttribute(name = "MaxConnections")
    protected BigInteger maxConnections;

    @XmlAttribute(name = "MaxCursorNameLength")
    protected BigInteger maxCursorNameLength;

    @XmlAttribute(name = "MaxIndexLength")
    protected BigInteger maxIndexLength;

    @XmlAttribute(name = "MaxProcedureNameLength")
    protected BigInteger maxProcedureNameLength;

    // Read this together with the DoesMaxRowSizeIncludeBlobs flag below. The two values are stored
    // separately and nothing links them, so one may be set while the other stays null.
    @XmlAttribute(name = "MaxRowSize")
    protected BigInteger maxRowSize;

    @XmlAttribute(name = "MaxSchemaNameLength")
    protected BigInteger maxSchemaNameLength;

    @XmlAttribute(name = "MaxStatementLength")
    protected BigInteger maxStatementLength;

    @XmlAttribute(name = "MaxStatements")
    protected BigInteger maxStatements;

    @XmlAttribute(name = "MaxTableNameLength")
    protected BigInteger maxTableNameLength;

    @XmlAttribute(name = "MaxTablesInSelect")
    protected BigInteger maxTablesInSelect;

    @XmlAttribute(name = "MaxUserNameLength")
    protected BigInteger maxUserNameLength;

    // Kept as a bare integer with no mapping to names. Whatever each code means is left to the
    // code that reads it, and an unknown number passes through unchanged.
    @XmlAttribute(name = "SQLStateType")
    protected BigInteger sqlStateType;

    // Flags use the Boolean wrapper, so three states survive a round trip: true, false, and null
    // for a flag never set or absent from the input. JAXB writes them as xs:boolean text and, on
    // unmarshal, accepts true, false, 1 and 0 under that schema type.
    @XmlAttribute(name = "AllProceduresAreCallable")
    protected Boolean allProceduresAreCallable;

    @XmlAttribute(name = "AllTablesAreSelectable")
    protected Boolean allTablesAreSelectable;

    @XmlAttribute(name = "CatalogAtStart")
    protected Boolean catalogAtStart;

    @XmlAttribute(name = "DoesMaxRowSizeIncludeBlobs")
    protected Boolean doesMaxRowSizeIncludeBlobs;

    @XmlAttribute(name = "NullPlusNonNullIsNull")
    protected Boolean nullPlusNonNullIsNull;

    // The four null-ordering flags are independent fields. No code here keeps them consistent with
    // one another, so more than one may be true at once if the values stored are set that way.
    @XmlAttribute(name = "NullsAreSortedAtEnd")
    protected Boolean nullsAreSortedAtEnd;

    @XmlAttribute(name = "NullsAreSortedAtStart")
    protected Boolean nullsAreSortedAtStart;

    @XmlAttribute(name = "NullsAreSortedHigh")
    protected Boolean nullsAreSortedHigh;

    @XmlAttribute(name = "NullsAreSortedLow")
    protected Boolean nullsAreSortedLow;

    // The six stored-case flags for plain and quoted identifiers are each set on their own. None
    // is derived from another, so a reader cannot assume that exactly one of a group is true.
    @XmlAttribute(name = "StoresLowerCaseIdentifiers")
    protected Boolean storesLowerCaseIdentifiers;

    @XmlAttribute(name = "StoresLowerCaseQuotedIdentifiers")
    protected Boolean storesLowerCaseQuotedIdentifiers;

    @XmlAttribute(name = "StoresMixedCaseIdentifiers")
    protected Boolean storesMixedCaseIdentifiers;

    @XmlAttribute(name = "StoresMixedCaseQuotedIdentifiers")
    protected Boolean storesMixedCaseQuotedIdentifiers;

    @XmlAttribute(name = "StoresUpperCaseIdentifiers")
    protected Boolean storesUpperCaseIdentifiers;

    @XmlAttribute(name = "StoresUpperCaseQuotedIdentifiers")
    protected Boolean storesUpperCaseQuotedIdentifiers;

    // The three ANSI92 levels are separate fields. No check ties the intermediate or full flag to
    // the entry-level one, so each must be read directly rather than inferred from its neighbours.
    @XmlAttribute(name = "SupportsANSI92EntryLevelSQL")
    protected Boolean supportsANSI92EntryLevelSQL;

    @XmlAttribute(name = "SupportsANSI92FullSQL")
    protected Boolean supportsANSI92FullSQL;

    @XmlAttribute(name = "SupportsANSI92IntermediateSQL")
    protected Boolean supportsANSI92IntermediateSQL;

    @XmlAttribute(name = "SupportsCatalogsInDataManipulation")
    protected Boolean supportsCatalogsInDataManipulation;

    @XmlAttribute(name = "SupportsCatalogsInIndexDefinitions")
    protected Boolean supportsCatalogsInIndexDefinitions;

    @XmlAttribute(name = "SupportsCatalogsInPrivilegeDefinitions")
    protected Boolean supportsCatalogsInPrivilegeDefinitions;

    @XmlAttribute(name = "SupportsCatalogsInProcedureCalls")
    protected Boolean supportsCatalogsInProcedureCalls;

    @XmlAttribute(name = "SupportsCatalogsInTableDefinitions")
    protected Boolean supportsCatalogsInTableDefinitions;

    @XmlAttribute(name = "SupportsColumnAliasing")
    protected Boolean supportsColumnAliasing;

    @XmlAttribute(name = "SupportsConvert")
    protected Boolean supportsConvert;

    // The minimum, core and extended grammar flags sit in different places in the field list, but
    // like the other flags they are stored and marshalled independently. Field order among
    // attributes has no effect on the XML.
    @XmlAttribute(name = "SupportsCoreSQLGrammar")
    protected Boolean supportsCoreSQLGrammar;

    @XmlAttribute(name = "SupportsCorrelatedSubqueries")
    protected Boolean supportsCorrelatedSubqueries;

    @XmlAttribute(name = "SupportsDifferentTableCorrelationNames")
    protected Boolean supportsDifferentTableCorrelationNames;

    @XmlAttribute(name = "SupportsExpressionsInOrderBy")
    protected Boolean supportsExpressionsInOrderBy;

    @XmlAttribute(name = "SupportsExtendedSQLGrammar")
    protected Boolean supportsExtendedSQLGrammar;

    @XmlAttribute(name = "SupportsFullOuterJoins")
    protected Boolean supportsFullOuterJoins;

    @XmlAttribute(name = "SupportsGetGeneratedKeys")
    protected Boolean supportsGetGeneratedKeys;

    @XmlAttribute(name = "SupportsGroupBy")
    protected Boolean supportsGroupBy;

    @XmlAttribute(name = "SupportsGroupByBeyondSelect")
    protected Boolean supportsGroupByBeyondSelect;

    @XmlAttribute(name = "SupportsGroupByUnrelated")
    protected Boolean supportsGroupByUnrelated;

    @XmlAttribute(name = "SupportsIntegrityEnhancementFacility")
    protected Boolean supportsIntegrityEnhancementFacility;

    @XmlAttribute(name = "SupportsLikeEscapeClause")
    protected Boolean supportsLikeEscapeClause;

    @XmlAttribute(name = "SupportsLimitedOuterJoins")
    protected Boolean supportsLimitedOuterJoins;

    @XmlAttribute(name = "SupportsMinimumSQLGrammar")
    protected Boolean supportsMinimumSQLGrammar;

    @XmlAttribute(name = "SupportsMixedCaseIdentifiers")
    protected Boolean supportsMixedCaseIdentifiers;

    @XmlAttribute(name = "SupportsMixedCaseQuotedIdentifiers")
    protected Boolean supportsMixedCaseQuotedIdentifiers;

    @XmlAttribute(name = "SupportsNamedParameters")
    protected Boolean supportsNamedParameters;

    @XmlAttribute(name = "SupportsNonNullableColumns")
    protected Boolean supportsNonNullableColumns;

    @XmlAttribute(name = "SupportsOrderByUnrelated")
    protected Boolean supportsOrderByUnrelated;

    @XmlAttribute(name = "SupportsOuterJoins")
    protected Boolean supportsOuterJoins;

    @XmlAttribute(name = "SupportsSavepoints")
    protected Boolean supportsSavepoints;

    @XmlAttribute(name = "SupportsSchemasInDataManipulation")
    protected Boolean supportsSchemasInDataManipulation;

    @XmlAttribute(name = "SupportsSchemasInIndexDefinitions")
    protected Boolean supportsSchemasInIndexDefinitions;

    @XmlAttribute(name = "SupportsSchemasInPrivilegeDefinitions")
    protected Boolean supportsSchemasInPrivilegeDefinitions;

    @XmlAttribute(name = "SupportsSchemasInProcedureCalls")
    protected Boolean supportsSchemasInProcedureCalls;

    @XmlAttribute(name = "SupportsSchemasInTableDefinitions")
    protected Boolean supportsSchemasInTableDefinitions;

    @XmlAttribute(name = "SupportsStoredProcedures")
    protected Boolean supportsStoredProcedures;

    @XmlAttribute(name = "SupportsSubqueriesInComparisons")
    protected Boolean supportsSubqueriesInComparisons;

    @XmlAttribute(name = "SupportsSubqueriesInExists")
    protected Boolean supportsSubqueriesInExists;

    @XmlAttribute(name = "SupportsSubqueriesInIns")
    protected Boolean supportsSubqueriesInIns;

    @XmlAttribute(name = "SupportsSubqueriesInQuantifieds")
    protected Boolean supportsSubqueriesInQuantifieds;

    @XmlAttribute(name = "SupportsTableCorrelationNames")
    protected Boolean supportsTableCorrelationNames;

    @XmlAttribute(name = "SupportsUnion")
    protected Boolean supportsUnion;

    @XmlAttribute(name = "SupportsUnionAll")
    protected Boolean supportsUnionAll;

    @XmlAttribute(name = "UsesLocalFilePerTable")
    protected Boolean usesLocalFilePerTable;

    @XmlAttribute(name = "UsesLocalFiles")
    protected Boolean usesLocalFiles;

    // Each result set type has its own flag and attribute rather than a shared collection.
    // Covering another type therefore needs a new field, a getter, a setter and a new attribute
    // name, and older documents simply leave that attribute null.
    @XmlAttribute(name = "SupportsResultSetTypeTypeForwardOnly")
    protected Boolean supportsResultSetTypeTypeForwardOnly;

    @XmlAttribute(name = "SupportsResultSetTypeTypeScrollInsensitive")
    protected Boolean supportsResultSetTypeTypeScrollInsensitive;

    @XmlAttribute(name = "SupportsResultSetTypeTypeScrollSensitive")
    protected Boolean supportsResultSetTypeTypeScrollSensitive;

    // The child elements are written in propOrder order, Catalogs, Schemas, TableTypes, TypeInfo,
    // regardless of field order. Any @XmlElement field added here must also be listed in
    // propOrder, or JAXB rejects the class when building its context. A null element field is
    // omitted from the output.
    @XmlElement(name = "Catalogs")
    protected ResultSetType catalogs;

    @XmlElement(name = "Schemas")
    protected ResultSetType schemas;

    @XmlElement(name = "TableTypes")
    protected ResultSetType tableTypes;

    @XmlElement(name = "TypeInfo")
    protected ResultSetType typeInfo;

    // Accessor pairs like this one store and return the given reference with no validation,
    // trimming or copying. Passing null clears the value, which then drops out of the marshalled
    // XML.
    public String getCatalogSeparator() {
        return catalogSeparator;
    }

    public void setCatalogSeparator(String value) {
        this.catalogSeparator = value;
    }

    public String getCatalogTerm() {
        return catalogTerm;
    }

    public void setCatalogTerm(String value) {
        this.catalogTerm = value;
    }

    public String getDatabaseProductName() {
        return databaseProductName;
    }

    public void setDatabaseProductName(String value) {
        this.databaseProductName = value;
    }

    public String getDatabaseProductVersion() {
        return databaseProductVersion;
    }

    public void setDatabaseProductVersion(String value) {
        this.databaseProductVersion = value;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String value) {
        this.driverName = value;
    }

    public String getDriverVersion() {
        return driverVersion;
    }

    public void setDriverVersion(String value) {
        this.driverVersion = value;
    }

    public String getExtraNameCharacters() {
        return extraNameCharacters;
    }

    public void setExtraNameCharacters(String value) {
        this.extraNameCharacters = value;
    }

    public String getIdentifierQuoteString() {
        return identifierQuoteString;
    }

    public void setIdentifierQuoteString(String value) {
        this.identifierQuoteString = value;
    }

    public String getNumericFunctions() {
        return numericFunctions;
    }

    public void setNumericFunctions(String value) {
        this.numericFunctions = value;
    }

    public String getProcedureTerm() {
        return procedureTerm;
    }

    public void setProcedureTerm(String value) {
        this.procedureTerm = value;
    }

    // The accessor names use SQLKeywords to match the attribute rather than the lower-case field.
    // JAXB does not call them here, so renaming them affects only Java callers.
    public String getSQLKeywords() {
        return sqlKeywords;
    }

    public void setSQLKeywords(String value) {
        this.sqlKeywords = value;
    }

    public String getSchemaTerm() {
        return schemaTerm;
    }

    public void setSchemaTerm(String value) {
        this.schemaTerm = value;
    }

    public String getSearchStringEscape() {
        return searchStringEscape;
    }

    public void setSearchStringEscape(String value) {
        this.searchStringEscape = value;
    }

    public String getStringFunctions() {
        return stringFunctions;
    }

    public void setStringFunctions(String value) {
        this.stringFunctions = value;
    }

    public String getSystemFunctions() {
        return systemFunctions;
    }

    public void setSystemFunctions(String value) {
        this.systemFunctions = value;
    }

    public String getTimeDateFunctions() {
        return timeDateFunctions;
    }

    public void setTimeDateFunctions(String value) {
        this.timeDateFunctions = value;
    }

    // Named with upper-case URL to match the attribute. It returns the stored string directly, or
    // null when nothing was set or unmarshalled.
    public String getURL() {
        return url;
    }

    public void setURL(String value) {
        this.url = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    // Returns null, not zero, when the version was never set or was absent from the XML. Unboxing
    // the result or calling a method on it needs a null check first.
    public BigInteger getDatabaseMajorVersion() {
        return databaseMajorVersion;
    }

    public void setDatabaseMajorVersion(BigInteger value) {
        this.databaseMajorVersion = value;
    }

    public BigInteger getDatabaseMinorVersion() {
        return databaseMinorVersion;
    }

    public void setDatabaseMinorVersion(BigInteger value) {
        this.databaseMinorVersion = value;
    }

    public BigInteger getDriverMajorVersion() {
        return driverMajorVersion;
    }

    public void setDriverMajorVersion(BigInteger value) {
        this.driverMajorVersion = value;
    }

    public BigInteger getDriverMinorVersion() {
        return driverMinorVersion;
    }

    public void setDriverMinorVersion(BigInteger value) {
        this.driverMinorVersion = value;
    }

    public BigInteger getJDBCMajorVersion() {
        return jdbcMajorVersion;
    }

    public void setJDBCMajorVersion(BigInteger value) {
        this.jdbcMajorVersion = value;
    }

    public BigInteger getJDBCMinorVersion() {
        return jdbcMinorVersion;
    }

    public void setJDBCMinorVersion(BigInteger value) {
        this.jdbcMinorVersion = value;
    }

    public BigInteger getMaxBinaryLiteralLength() {
        return maxBinaryLiteralLength;
    }

    // Accepts negative values and values far beyond int range without complaint. Any range check
    // belongs to the caller, both before setting and after reading.
    public void setMaxBinaryLiteralLength(BigInteger value) {
        this.maxBinaryLiteralLength = value;
    }

    public BigInteger getMaxCatalogNameLength() {
        return maxCatalogNameLength;
    }

    public void setMaxCatalogNameLength(BigInteger value) {
        this.maxCatalogNameLength = value;
    }

    public BigInteger getMaxCharLiteralLength() {
        return maxCharLiteralLength;
    }

    public void setMaxCharLiteralLength(BigInteger value) {
        this.maxCharLiteralLength = value;
    }

    public BigInteger getMaxColumnNameLength() {
        return maxColumnNameLength;
    }

    public void setMaxColumnNameLength(BigInteger value) {
        this.maxColumnNameLength = value;
    }

    public BigInteger getMaxColumnsInGroupBy() {
        return maxColumnsInGroupBy;
    }

    public void setMaxColumnsInGroupBy(BigInteger value) {
        this.maxColumnsInGroupBy = value;
    }

    public BigInteger getMaxColumnsInIndex() {
        return maxColumnsInIndex;
    }

    public void setMaxColumnsInIndex(BigInteger value) {
        this.maxColumnsInIndex = value;
    }

    public BigInteger getMaxColumnsInOrderBy() {
        return maxColumnsInOrderBy;
    }

    public void setMaxColumnsInOrderBy(BigInteger value) {
        this.maxColumnsInOrderBy = value;
    }

    public BigInteger getMaxColumnsInSelect() {
        return maxColumnsInSelect;
    }

    public void setMaxColumnsInSelect(BigInteger value) {
        this.maxColumnsInSelect = value;
    }

    public BigInteger getMaxColumnsInTable() {
        return maxColumnsInTable;
    }

    public void setMaxColumnsInTable(BigInteger value) {
        this.maxColumnsInTable = value;
    }

    public BigInteger getMaxConnections() {
        return maxConnections;
    }

    public void setMaxConnections(BigInteger value) {
        this.maxConnections = value;
    }

    public BigInteger getMaxCursorNameLength() {
        return maxCursorNameLength;
    }

    public void setMaxCursorNameLength(BigInteger value) {
        this.maxCursorNameLength = value;
    }

    public BigInteger getMaxIndexLength() {
        return maxIndexLength;
    }

    public void setMaxIndexLength(BigInteger value) {
        this.maxIndexLength = value;
    }

    public BigInteger getMaxProcedureNameLength() {
        return maxProcedureNameLength;
    }

    public void setMaxProcedureNameLength(BigInteger value) {
        this.maxProcedureNameLength = value;
    }

    public BigInteger getMaxRowSize() {
        return maxRowSize;
    }

    public void setMaxRowSize(BigInteger value) {
        this.maxRowSize = value;
    }

    public BigInteger getMaxSchemaNameLength() {
        return maxSchemaNameLength;
    }

    public void setMaxSchemaNameLength(BigInteger value) {
        this.maxSchemaNameLength = value;
    }

    public BigInteger getMaxStatementLength() {
        return maxStatementLength;
    }

    public void setMaxStatementLength(BigInteger value) {
        this.maxStatementLength = value;
    }

    public BigInteger getMaxStatements() {
        return maxStatements;
    }

    public void setMaxStatements(BigInteger value) {
        this.maxStatements = value;
    }

    public BigInteger getMaxTableNameLength() {
        return maxTableNameLength;
    }

    public void setMaxTableNameLength(BigInteger value) {
        this.maxTableNameLength = value;
    }

    public BigInteger getMaxTablesInSelect() {
        return maxTablesInSelect;
    }

    public void setMaxTablesInSelect(BigInteger value) {
        this.maxTablesInSelect = value;
    }

    public BigInteger getMaxUserNameLength() {
        return maxUserNameLength;
    }

    public void setMaxUserNameLength(BigInteger value) {
        this.maxUserNameLength = value;
    }

    // Hands back the raw stored number. Translating it into a named kind is the reader's job, and
    // null means the value was never supplied.
    public BigInteger getSQLStateType() {
        return sqlStateType;
    }

    public void setSQLStateType(BigInteger value) {
        this.sqlStateType = value;
    }

    // Returns the wrapper as is. Assigning it to a primitive boolean, or testing it directly in an
    // if, throws NullPointerException when the flag is unset, so Boolean.TRUE.equals(...) gives a
    // null-tolerant test that counts unset as false.
    public Boolean isAllProceduresAreCallable() {
        return allProceduresAreCallable;
    }

    // Accepts null to mark the flag as unknown. That removes the attribute from the marshalled XML
    // instead of writing false, so null and false remain distinguishable after a round trip.
    public void setAllProceduresAreCallable(Boolean value) {
        this.allProceduresAreCallable = value;
    }

    // Standard JavaBeans introspection recognises an is-prefixed getter only for primitive
    // boolean, so tools that rely on it may not list these Boolean flags as readable properties.
    // JAXB is unaffected because it binds through the fields.
    public Boolean isAllTablesAreSelectable() {
        return allTablesAreSelectable;
    }

    public void setAllTablesAreSelectable(Boolean value) {
        this.allTablesAreSelectable = value;
    }

    public Boolean isCatalogAtStart() {
        return catalogAtStart;
    }

    public void setCatalogAtStart(Boolean value) {
        this.catalogAtStart = value;
    }

    public Boolean isDoesMaxRowSizeIncludeBlobs() {
        return doesMaxRowSizeIncludeBlobs;
    }

    public void setDoesMaxRowSizeIncludeBlobs(Boolean value) {
        this.doesMaxRowSizeIncludeBlobs = value;
    }

    public Boolean isNullPlusNonNullIsNull() {
        return nullPlusNonNullIsNull;
    }

    public void setNullPlusNonNullIsNull(Boolean value) {
        this.nullPlusNonNullIsNull = value;
    }

    public Boolean isNullsAreSortedAtEnd() {
        return nullsAreSortedAtEnd;
    }

    public void setNullsAreSortedAtEnd(Boolean value) {
        this.nullsAreSortedAtEnd = value;
    }

    public Boolean isNullsAreSortedAtStart() {
        return nullsAreSortedAtStart;
    }

    public void setNullsAreSortedAtStart(Boolean value) {
        this.nullsAreSortedAtStart = value;
    }

    public Boolean isNullsAreSortedHigh() {
        return nullsAreSortedHigh;
    }

    public void setNullsAreSortedHigh(Boolean value) {
        this.nullsAreSortedHigh = value;
    }

    public Boolean isNullsAreSortedLow() {
        return nullsAreSortedLow;
    }

    public void setNullsAreSortedLow(Boolean value) {
        this.nullsAreSortedLow = value;
    }

    public Boolean isStoresLowerCaseIdentifiers() {
        return storesLowerCaseIdentifiers;
    }

    public void setStoresLowerCaseIdentifiers(Boolean value) {
        this.storesLowerCaseIdentifiers = value;
    }

    public Boolean isStoresLowerCaseQuotedIdentifiers() {
        return storesLowerCaseQuotedIdentifiers;
    }

    public void setStoresLowerCaseQuotedIdentifiers(Boolean value) {
        this.storesLowerCaseQuotedIdentifiers = value;
    }

    public Boolean isStoresMixedCaseIdentifiers() {
        return storesMixedCaseIdentifiers;
    }

    public void setStoresMixedCaseIdentifiers(Boolean value) {
        this.storesMixedCaseIdentifiers = value;
    }

    public Boolean isStoresMixedCaseQuotedIdentifiers() {
        return storesMixedCaseQuotedIdentifiers;
    }

    public void setStoresMixedCaseQuotedIdentifiers(Boolean value) {
        this.storesMixedCaseQuotedIdentifiers = value;
    }

    public Boolean isStoresUpperCaseIdentifiers() {
        return storesUpperCaseIdentifiers;
    }

    public void setStoresUpperCaseIdentifiers(Boolean value) {
        this.storesUpperCaseIdentifiers = value;
    }

    public Boolean isStoresUpperCaseQuotedIdentifiers() {
        return storesUpperCaseQuotedIdentifiers;
    }

    public void setStoresUpperCaseQuotedIdentifiers(Boolean value) {
        this.storesUpperCaseQuotedIdentifiers = value;
    }

    public Boolean isSupportsANSI92EntryLevelSQL() {
        return supportsANSI92EntryLevelSQL;
    }

    public void setSupportsANSI92EntryLevelSQL(Boolean value) {
        this.supportsANSI92EntryLevelSQL = value;
    }

    public Boolean isSupportsANSI92FullSQL() {
        return supportsANSI92FullSQL;
    }

    public void setSupportsANSI92FullSQL(Boolean value) {
        this.supportsANSI92FullSQL = value;
    }

    public Boolean isSupportsANSI92IntermediateSQL() {
        return supportsANSI92IntermediateSQL;
    }

    public void setSupportsANSI92IntermediateSQL(Boolean value) {
        this.supportsANSI92IntermediateSQL = value;
    }

    public Boolean isSupportsCatalogsInDataManipulation() {
        return supportsCatalogsInDataManipulation;
    }

    public void setSupportsCatalogsInDataManipulation(Boolean value) {
        this.supportsCatalogsInDataManipulation = value;
    }

    public Boolean isSupportsCatalogsInIndexDefinitions() {
        return supportsCatalogsInIndexDefinitions;
    }

    public void setSupportsCatalogsInIndexDefinitions(Boolean value) {
        this.supportsCatalogsInIndexDefinitions = value;
    }

    public Boolean isSupportsCatalogsInPrivilegeDefinitions() {
        return supportsCatalogsInPrivilegeDefinitions;
    }

    public void setSupportsCatalogsInPrivilegeDefinitions(Boolean value) {
        this.supportsCatalogsInPrivilegeDefinitions = value;
    }

    public Boolean isSupportsCatalogsInProcedureCalls() {
        return supportsCatalogsInProcedureCalls;
    }

    public void setSupportsCatalogsInProcedureCalls(Boolean value) {
        this.supportsCatalogsInProcedureCalls = value;
    }

    public Boolean isSupportsCatalogsInTableDefinitions() {
        return supportsCatalogsInTableDefinitions;
    }

    public void setSupportsCatalogsInTableDefinitions(Boolean value) {
        this.supportsCatalogsInTableDefinitions = value;
    }

    public Boolean isSupportsColumnAliasing() {
        return supportsColumnAliasing;
    }

    public void setSupportsColumnAliasing(Boolean value) {
        this.supportsColumnAliasing = value;
    }

    public Boolean isSupportsConvert() {
        return supportsConvert;
    }

    public void setSupportsConvert(Boolean value) {
        this.supportsConvert = value;
    }

    public Boolean isSupportsCoreSQLGrammar() {
        return supportsCoreSQLGrammar;
    }

    public void setSupportsCoreSQLGrammar(Boolean value) {
        this.supportsCoreSQLGrammar = value;
    }

    public Boolean isSupportsCorrelatedSubqueries() {
        return supportsCorrelatedSubqueries;
    }

    public void setSupportsCorrelatedSubqueries(Boolean value) {
        this.supportsCorrelatedSubqueries = value;
    }

    public Boolean isSupportsDifferentTableCorrelationNames() {
        return supportsDifferentTableCorrelationNames;
    }

    public void setSupportsDifferentTableCorrelationNames(Boolean value) {
        this.supportsDifferentTableCorrelationNames = value;
    }

    public Boolean isSupportsExpressionsInOrderBy() {
        return supportsExpressionsInOrderBy;
    }

    public void setSupportsExpressionsInOrderBy(Boolean value) {
        this.supportsExpressionsInOrderBy = value;
    }

    public Boolean isSupportsExtendedSQLGrammar() {
        return supportsExtendedSQLGrammar;
    }

    public void setSupportsExtendedSQLGrammar(Boolean value) {
        this.supportsExtendedSQLGrammar = value;
    }

    public Boolean isSupportsFullOuterJoins() {
        return supportsFullOuterJoins;
    }

    public void setSupportsFullOuterJoins(Boolean value) {
        this.supportsFullOuterJoins = value;
    }

    public Boolean isSupportsGetGeneratedKeys() {
        return supportsGetGeneratedKeys;
    }

    public void setSupportsGetGeneratedKeys(Boolean value) {
        this.supportsGetGeneratedKeys = value;
    }

    public Boolean isSupportsGroupBy() {
        return supportsGroupBy;
    }

    public void setSupportsGroupBy(Boolean value) {
        this.supportsGroupBy = value;
    }

    public Boolean isSupportsGroupByBeyondSelect() {
        return supportsGroupByBeyondSelect;
    }

    public void setSupportsGroupByBeyondSelect(Boolean value) {
        this.supportsGroupByBeyondSelect = value;
    }

    public Boolean isSupportsGroupByUnrelated() {
        return supportsGroupByUnrelated;
    }

    public void setSupportsGroupByUnrelated(Boolean value) {
        this.supportsGroupByUnrelated = value;
    }

    public Boolean isSupportsIntegrityEnhancementFacility() {
        return supportsIntegrityEnhancementFacility;
    }

    public void setSupportsIntegrityEnhancementFacility(Boolean value) {
        this.supportsIntegrityEnhancementFacility = value;
    }

    public Boolean isSupportsLikeEscapeClause() {
        return supportsLikeEscapeClause;
    }

    public void setSupportsLikeEscapeClause(Boolean value) {
        this.supportsLikeEscapeClause = value;
    }

    public Boolean isSupportsLimitedOuterJoins() {
        return supportsLimitedOuterJoins;
    }

    public void setSupportsLimitedOuterJoins(Boolean value) {
        this.supportsLimitedOuterJoins = value;
    }

    public Boolean isSupportsMinimumSQLGrammar() {
        return supportsMinimumSQLGrammar;
    }

    public void setSupportsMinimumSQLGrammar(Boolean value) {
        this.supportsMinimumSQLGrammar = value;
    }

    public Boolean isSupportsMixedCaseIdentifiers() {
        return supportsMixedCaseIdentifiers;
    }

    public void setSupportsMixedCaseIdentifiers(Boolean value) {
        this.supportsMixedCaseIdentifiers = value;
    }

    public Boolean isSupportsMixedCaseQuotedIdentifiers() {
        return supportsMixedCaseQuotedIdentifiers;
    }

    public void setSupportsMixedCaseQuotedIdentifiers(Boolean value) {
        this.supportsMixedCaseQuotedIdentifiers = value;
    }

    public Boolean isSupportsNamedParameters() {
        return supportsNamedParameters;
    }

    public void setSupportsNamedParameters(Boolean value) {
        this.supportsNamedParameters = value;
    }

    public Boolean isSupportsNonNullableColumns() {
        return supportsNonNullableColumns;
    }

    public void setSupportsNonNullableColumns(Boolean value) {
        this.supportsNonNullableColumns = value;
    }

    public Boolean isSupportsOrderByUnrelated() {
        return supportsOrderByUnrelated;
    }

    public void setSupportsOrderByUnrelated(Boolean value) {
        this.supportsOrderByUnrelated = value;
    }

    public Boolean isSupportsOuterJoins() {
        return supportsOuterJoins;
    }

    public void setSupportsOuterJoins(Boolean value) {
        this.supportsOuterJoins = value;
    }

    public Boolean isSupportsSavepoints() {
        return supportsSavepoints;
    }

    public void setSupportsSavepoints(Boolean value) {
        this.supportsSavepoints = value;
    }

    public Boolean isSupportsSchemasInDataManipulation() {
        return supportsSchemasInDataManipulation;
    }

    public void setSupportsSchemasInDataManipulation(Boolean value) {
        this.supportsSchemasInDataManipulation = value;
    }

    public Boolean isSupportsSchemasInIndexDefinitions() {
        return supportsSchemasInIndexDefinitions;
    }

    public void setSupportsSchemasInIndexDefinitions(Boolean value) {
        this.supportsSchemasInIndexDefinitions = value;
    }

    public Boolean isSupportsSchemasInPrivilegeDefinitions() {
        return supportsSchemasInPrivilegeDefinitions;
    }

    public void setSupportsSchemasInPrivilegeDefinitions(Boolean value) {
        this.supportsSchemasInPrivilegeDefinitions = value;
    }

    public Boolean isSupportsSchemasInProcedureCalls() {
        return supportsSchemasInProcedureCalls;
    }

    public void setSupportsSchemasInProcedureCalls(Boolean value) {
        this.supportsSchemasInProcedureCalls = value;
    }

    public Boolean isSupportsSchemasInTableDefinitions() {
        return supportsSchemasInTableDefinitions;
    }

    public void setSupportsSchemasInTableDefinitions(Boolean value) {
        this.supportsSchemasInTableDefinitions = value;
    }

    public Boolean isSupportsStoredProcedures() {
        return supportsStoredProcedures;
    }

    public void setSupportsStoredProcedures(Boolean value) {
        this.supportsStoredProcedures = value;
    }

    public Boolean isSupportsSubqueriesInComparisons() {
        return supportsSubqueriesInComparisons;
    }

    public void setSupportsSubqueriesInComparisons(Boolean value) {
        this.supportsSubqueriesInComparisons = value;
    }

    public Boolean isSupportsSubqueriesInExists() {
        return supportsSubqueriesInExists;
    }

    public void setSupportsSubqueriesInExists(Boolean value) {
        this.supportsSubqueriesInExists = value;
    }

    public Boolean isSupportsSubqueriesInIns() {
        return supportsSubqueriesInIns;
    }

    public void setSupportsSubqueriesInIns(Boolean value) {
        this.supportsSubqueriesInIns = value;
    }

    public Boolean isSupportsSubqueriesInQuantifieds() {
        return supportsSubqueriesInQuantifieds;
    }

    public void setSupportsSubqueriesInQuantifieds(Boolean value) {
        this.supportsSubqueriesInQuantifieds = value;
    }

    public Boolean isSupportsTableCorrelationNames() {
        return supportsTableCorrelationNames;
    }

    public void setSupportsTableCorrelationNames(Boolean value) {
        this.supportsTableCorrelationNames = value;
    }

    public Boolean isSupportsUnion() {
        return supportsUnion;
    }

    public void setSupportsUnion(Boolean value) {
        this.supportsUnion = value;
    }

    public Boolean isSupportsUnionAll() {
        return supportsUnionAll;
    }

    public void setSupportsUnionAll(Boolean value) {
        this.supportsUnionAll = value;
    }

    public Boolean isUsesLocalFilePerTable() {
        return usesLocalFilePerTable;
    }

    public void setUsesLocalFilePerTable(Boolean value) {
        this.usesLocalFilePerTable = value;
    }

    public Boolean isUsesLocalFiles() {
        return usesLocalFiles;
    }

    public void setUsesLocalFiles(Boolean value) {
        this.usesLocalFiles = value;
    }

    public Boolean isSupportsResultSetTypeTypeForwardOnly() {
        return supportsResultSetTypeTypeForwardOnly;
    }

    public void setSupportsResultSetTypeTypeForwardOnly(Boolean value) {
        this.supportsResultSetTypeTypeForwardOnly = value;
    }

    public Boolean isSupportsResultSetTypeTypeScrollInsensitive() {
        return supportsResultSetTypeTypeScrollInsensitive;
    }

    public void setSupportsResultSetTypeTypeScrollInsensitive(Boolean value) {
        this.supportsResultSetTypeTypeScrollInsensitive = value;
    }

    public Boolean isSupportsResultSetTypeTypeScrollSensitive() {
        return supportsResultSetTypeTypeScrollSensitive;
    }

    public void setSupportsResultSetTypeTypeScrollSensitive(Boolean value) {
        this.supportsResultSetTypeTypeScrollSensitive = value;
    }

    // Returns the stored reference itself, so changes made through the returned object show up in
    // this instance and in any later marshalling of it.
    public ResultSetType getCatalogs() {
        return catalogs;
    }

    // Replaces the whole nested result set, after which this object no longer refers to the
    // previous one. The new value is kept as passed, without a copy.
    public void setCatalogs(ResultSetType value) {
        this.catalogs = value;
    }

    public ResultSetType getSchemas() {
        return schemas;
    }

    public void setSchemas(ResultSetType value) {
        this.schemas = value;
    }

    public ResultSetType getTableTypes() {
        return tableTypes;
    }

    public void setTableTypes(ResultSetType value) {
        this.tableTypes = value;
    }

    public ResultSetType getTypeInfo() {
        return typeInfo;
    }

    // Setting null here removes the TypeInfo element from the next marshalled output. The other
    // three elements are unaffected, since each field is marshalled on its own.
    public void setTypeInfo(ResultSetType value) {
        this.typeInfo = value;
    }
}
