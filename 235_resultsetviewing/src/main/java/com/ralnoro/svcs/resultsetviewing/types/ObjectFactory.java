package com.ralnoro.svcs.resultsetviewing.types;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;


@XmlRegistry
public class ObjectFactory {

    private final static QName _ViewByColumn_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ViewByColumn");
    private final static QName _ResultSetView_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetView");
    private final static QName _BestRowScope_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "BestRowScope");
    private final static QName _RowData_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "RowData");
    private final static QName _AfterLast_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "AfterLast");
    private final static QName _TableNamePattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "TableNamePattern");
    private final static QName _SchemaPattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "SchemaPattern");
    /**
     * TimeoutMillis and the other BigInteger-typed elements have no fixed upper bound in Java, and
     * a value above Long.MAX_VALUE is wrapped unchanged. Reducing it with BigInteger.longValue()
     * keeps only the low 64 bits. For example, 2^64 + 5 becomes 5.
     */
    private final static QName _TimeoutMillis_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "TimeoutMillis");
    /**
     * IllegalArgumentException, IllegalStateException and ResultSetViewingServiceException all
     * carry ExceptionType content. Only the QName tells them apart, so calling the wrong factory
     * method gives a differently named element with identical content.
     */
    private final static QName _IllegalArgumentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "IllegalArgumentException");
    private final static QName _Unique_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "Unique");
    private final static QName _CatalogName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "CatalogName");
    private final static QName _Approximate_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "Approximate");
    private final static QName _DropBoxKey_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "DropBoxKey");
    private final static QName _Query_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "Query");
    private final static QName _RowDeleted_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "RowDeleted");
    private final static QName _CellContentVersion_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "CellContentVersion");
    private final static QName _ViewAnchor_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ViewAnchor");
    private final static QName _ResultSetViewingServiceException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException");
    private final static QName _URI_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "URI");
    private final static QName _Nullable_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "Nullable");
    private final static QName _DataSource_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "DataSource");
    /**
     * Unlike every other constant here, this local name starts with a lowercase letter. Matching
     * is case-sensitive, so changing it to "AcceptsURI" would produce an element the declaration
     * does not recognise.
     */
    private final static QName _AcceptsURI_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "acceptsURI");
    private final static QName _TableTypes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "TableTypes");
    private final static QName _WarningList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "WarningList");
    private final static QName _RowCount_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "RowCount");
    private final static QName _IllegalStateException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "IllegalStateException");
    private final static QName _ColumnNamePattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ColumnNamePattern");
    private final static QName _DatabaseMetadata_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "DatabaseMetadata");
    private final static QName _ToType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ToType");
    private final static QName _TypeNamePattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "TypeNamePattern");
    private final static QName _ViewByRow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ViewByRow");
    private final static QName _BeforeFirst_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "BeforeFirst");
    private final static QName _DataSourceProperties_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "DataSourceProperties");
    private final static QName _Schema_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "Schema");
    private final static QName _ResultSetMetadata_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetMetadata");
    private final static QName _TableName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "TableName");
    private final static QName _SupportsConvert_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "SupportsConvert");
    private final static QName _RowUpdated_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "RowUpdated");
    private final static QName _FromType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "FromType");
    private final static QName _UDTTypes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "UDTTypes");
    private final static QName _SortByColumn_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "SortByColumn");
    private final static QName _ViewSize_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ViewSize");
    private final static QName _Row_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "Row");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.svcs.resultsetviewing.types
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SortByColumnType }
     * 
     */
    public SortByColumnType createSortByColumnType() {
        // Each create method returns a new, unset instance on every call. Nothing is cached, so
        // two results never share state.
        return new SortByColumnType();
    }

    /**
     * Create an instance of {@link IntegerListType }
     * 
     */
    public IntegerListType createIntegerListType() {
        return new IntegerListType();
    }

    /**
     * Create an instance of {@link ColumnMetadataType }
     * 
     */
    public ColumnMetadataType createColumnMetadataType() {
        return new ColumnMetadataType();
    }

    /**
     * Create an instance of {@link DataSourcePropertiesType }
     * 
     */
    public DataSourcePropertiesType createDataSourcePropertiesType() {
        return new DataSourcePropertiesType();
    }

    /**
     * Create an instance of {@link NameValuePairType }
     * 
     */
    public NameValuePairType createNameValuePairType() {
        return new NameValuePairType();
    }

    /**
     * Create an instance of {@link DataSourceType }
     * 
     */
    public DataSourceType createDataSourceType() {
        return new DataSourceType();
    }

    /**
     * Create an instance of {@link StringListType }
     * 
     */
    public StringListType createStringListType() {
        return new StringListType();
    }

    /**
     * Create an instance of {@link DatabaseMetadataType }
     * 
     */
    public DatabaseMetadataType createDatabaseMetadataType() {
        return new DatabaseMetadataType();
    }

    /**
     * Create an instance of {@link ColumnType }
     * 
     */
    public ColumnType createColumnType() {
        // A fresh ColumnType with every field at its default. The caller fills it before it is
        // wrapped or marshalled.
        return new ColumnType();
    }

    /**
     * Create an instance of {@link RowType }
     * 
     */
    public RowType createRowType() {
        return new RowType();
    }

    /**
     * Create an instance of {@link WarningType }
     * 
     */
    public WarningType createWarningType() {
        return new WarningType();
    }

    /**
     * Create an instance of {@link RowDataType }
     * 
     */
    public RowDataType createRowDataType() {
        return new RowDataType();
    }

    /**
     * Create an instance of {@link ExceptionType }
     * 
     */
    public ExceptionType createExceptionType() {
        return new ExceptionType();
    }

    /**
     * Create an instance of {@link TableType }
     * 
     */
    public TableType createTableType() {
        return new TableType();
    }

    /**
     * Create an instance of {@link WarningListType }
     * 
     */
    public WarningListType createWarningListType() {
        return new WarningListType();
    }

    /**
     * Create an instance of {@link ResultSetMetadataType }
     * 
     */
    public ResultSetMetadataType createResultSetMetadataType() {
        return new ResultSetMetadataType();
    }

    /**
     * Create an instance of {@link ResultSetViewType }
     * 
     */
    public ResultSetViewType createResultSetViewType() {
        // A new ResultSetViewType per call. It is wrapped under the ResultSetView name only via
        // createResultSetView.
        return new ResultSetViewType();
    }

    /**
     * Create an instance of {@link CellType }
     * 
     */
    public CellType createCellType() {
        // A new CellType per call. Reusing one instance across several rows means later changes
        // affect every place it was added.
        return new CellType();
    }

    /**
     * Create an instance of {@link ResultSetType }
     * 
     */
    public ResultSetType createResultSetType() {
        return new ResultSetType();
    }

    /**
     * Create an instance of {@link ColumnMetadataHeaderType }
     * 
     */
    public ColumnMetadataHeaderType createColumnMetadataHeaderType() {
        return new ColumnMetadataHeaderType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewByColumn")
    public JAXBElement<Boolean> createViewByColumn(Boolean value) {
        // A null scope makes JAXBElement record GlobalScope, which marks this as a top-level
        // element rather than one local to a type. A null value is accepted and makes isNil()
        // return true. That is not the same as leaving the element out, so a caller that wants the
        // element absent should not call this method at all.
        return new JAXBElement<Boolean>(_ViewByColumn_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResultSetViewType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ResultSetView")
    public JAXBElement<ResultSetViewType> createResultSetView(ResultSetViewType value) {
        // ResultSetViewType.class is stored as the declared type. The marshaller compares the
        // value's runtime class against it when deciding how to write the content.
        return new JAXBElement<ResultSetViewType>(_ResultSetView_QNAME, ResultSetViewType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "BestRowScope")
    public JAXBElement<BigInteger> createBestRowScope(BigInteger value) {
        // No range check happens here. Zero, negative and arbitrarily large values are all wrapped
        // as given. Any limit the schema sets applies only if a validating marshaller or
        // unmarshaller is used.
        return new JAXBElement<BigInteger>(_BestRowScope_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RowDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowData")
    public JAXBElement<RowDataType> createRowData(RowDataType value) {
        // The value must be a RowDataType. A RowType instance is rejected at compile time, as for
        // createRow.
        return new JAXBElement<RowDataType>(_RowData_QNAME, RowDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "AfterLast")
    public JAXBElement<Boolean> createAfterLast(Boolean value) {
        // The Boolean is boxed, so TRUE, FALSE and null are three separate states. Null gives a
        // nil element, not false.
        return new JAXBElement<Boolean>(_AfterLast_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TableNamePattern")
    public JAXBElement<String> createTableNamePattern(String value) {
        // Pattern elements are plain Strings. Any wildcard characters pass through untouched,
        // because this method neither escapes nor interprets them.
        return new JAXBElement<String>(_TableNamePattern_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "SchemaPattern")
    public JAXBElement<String> createSchemaPattern(String value) {
        return new JAXBElement<String>(_SchemaPattern_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TimeoutMillis")
    public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value) {
        return new JAXBElement<BigInteger>(_TimeoutMillis_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "IllegalArgumentException")
    public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value) {
        // The ExceptionType instance is wrapped as it is. Its content does not decide the element
        // name; this method's QName does.
        return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Unique")
    public JAXBElement<Boolean> createUnique(Boolean value) {
        return new JAXBElement<Boolean>(_Unique_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "CatalogName")
    public JAXBElement<String> createCatalogName(String value) {
        return new JAXBElement<String>(_CatalogName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Approximate")
    public JAXBElement<Boolean> createApproximate(Boolean value) {
        return new JAXBElement<Boolean>(_Approximate_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DropBoxKey")
    public JAXBElement<String> createDropBoxKey(String value) {
        return new JAXBElement<String>(_DropBoxKey_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Query")
    public JAXBElement<String> createQuery(String value) {
        return new JAXBElement<String>(_Query_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowDeleted")
    public JAXBElement<Boolean> createRowDeleted(Boolean value) {
        return new JAXBElement<Boolean>(_RowDeleted_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "CellContentVersion")
    public JAXBElement<BigInteger> createCellContentVersion(BigInteger value) {
        // CellContentVersion is wrapped without any ordering or monotonic check. Equal or
        // decreasing values are accepted here.
        return new JAXBElement<BigInteger>(_CellContentVersion_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewAnchor")
    public JAXBElement<BigInteger> createViewAnchor(BigInteger value) {
        // ViewAnchor is wrapped as given. Zero and negative values pass through unchanged.
        return new JAXBElement<BigInteger>(_ViewAnchor_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ResultSetViewingServiceException")
    public JAXBElement<ExceptionType> createResultSetViewingServiceException(ExceptionType value) {
        // Same ExceptionType content as the two other exception elements. Only the element name
        // written differs.
        return new JAXBElement<ExceptionType>(_ResultSetViewingServiceException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "URI")
    public JAXBElement<String> createURI(String value) {
        // URI is carried as a plain String. No URI syntax check happens here, so malformed text is
        // wrapped as given.
        return new JAXBElement<String>(_URI_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Nullable")
    public JAXBElement<Boolean> createNullable(Boolean value) {
        return new JAXBElement<Boolean>(_Nullable_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataSourceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DataSource")
    public JAXBElement<DataSourceType> createDataSource(DataSourceType value) {
        // DataSource and DataSourceProperties use different content types, so the compiler rejects
        // passing one where the other is expected.
        return new JAXBElement<DataSourceType>(_DataSource_QNAME, DataSourceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "acceptsURI")
    public JAXBElement<Boolean> createAcceptsURI(Boolean value) {
        // The Java method name is capitalised by convention, but the element written uses the
        // lowercase local name held in the constant.
        return new JAXBElement<Boolean>(_AcceptsURI_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StringListType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TableTypes")
    public JAXBElement<StringListType> createTableTypes(StringListType value) {
        // TableTypes wraps a list type. An empty StringListType still yields an element, while a
        // null value yields a nil one.
        return new JAXBElement<StringListType>(_TableTypes_QNAME, StringListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WarningListType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "WarningList")
    public JAXBElement<WarningListType> createWarningList(WarningListType value) {
        // WarningListType is wrapped as it is. An instance with no warnings still produces a
        // WarningList element.
        return new JAXBElement<WarningListType>(_WarningList_QNAME, WarningListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowCount")
    public JAXBElement<BigInteger> createRowCount(BigInteger value) {
        // RowCount is a BigInteger, so a count beyond Integer.MAX_VALUE (2147483647) still fits.
        // Narrowing it back to int with intValue() keeps only the low 32 bits.
        return new JAXBElement<BigInteger>(_RowCount_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "IllegalStateException")
    public JAXBElement<ExceptionType> createIllegalStateException(ExceptionType value) {
        // Swapping this call with createIllegalArgumentException still compiles, because both take
        // ExceptionType. The mistake shows up only in the element name on the wire.
        return new JAXBElement<ExceptionType>(_IllegalStateException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ColumnNamePattern")
    public JAXBElement<String> createColumnNamePattern(String value) {
        return new JAXBElement<String>(_ColumnNamePattern_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatabaseMetadataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DatabaseMetadata")
    public JAXBElement<DatabaseMetadataType> createDatabaseMetadata(DatabaseMetadataType value) {
        // DatabaseMetadata and ResultSetMetadata take different types, so the two cannot be
        // swapped by mistake without a compile error.
        return new JAXBElement<DatabaseMetadataType>(_DatabaseMetadata_QNAME, DatabaseMetadataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ToType")
    public JAXBElement<BigInteger> createToType(BigInteger value) {
        // ToType and FromType share the BigInteger type. Swapping the two calls compiles without
        // complaint and only changes which element name is written.
        return new JAXBElement<BigInteger>(_ToType_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TypeNamePattern")
    public JAXBElement<String> createTypeNamePattern(String value) {
        return new JAXBElement<String>(_TypeNamePattern_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewByRow")
    public JAXBElement<Boolean> createViewByRow(Boolean value) {
        return new JAXBElement<Boolean>(_ViewByRow_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "BeforeFirst")
    public JAXBElement<Boolean> createBeforeFirst(Boolean value) {
        return new JAXBElement<Boolean>(_BeforeFirst_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataSourcePropertiesType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DataSourceProperties")
    public JAXBElement<DataSourcePropertiesType> createDataSourceProperties(DataSourcePropertiesType value) {
        return new JAXBElement<DataSourcePropertiesType>(_DataSourceProperties_QNAME, DataSourcePropertiesType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Schema")
    public JAXBElement<String> createSchema(String value) {
        return new JAXBElement<String>(_Schema_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResultSetMetadataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ResultSetMetadata")
    public JAXBElement<ResultSetMetadataType> createResultSetMetadata(ResultSetMetadataType value) {
        return new JAXBElement<ResultSetMetadataType>(_ResultSetMetadata_QNAME, ResultSetMetadataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TableName")
    public JAXBElement<String> createTableName(String value) {
        return new JAXBElement<String>(_TableName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "SupportsConvert")
    public JAXBElement<Boolean> createSupportsConvert(Boolean value) {
        return new JAXBElement<Boolean>(_SupportsConvert_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowUpdated")
    public JAXBElement<Boolean> createRowUpdated(Boolean value) {
        return new JAXBElement<Boolean>(_RowUpdated_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "FromType")
    public JAXBElement<BigInteger> createFromType(BigInteger value) {
        return new JAXBElement<BigInteger>(_FromType_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IntegerListType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "UDTTypes")
    public JAXBElement<IntegerListType> createUDTTypes(IntegerListType value) {
        // UDTTypes follows the same rule as TableTypes: an empty IntegerListType is still written
        // as an element, while null gives a nil element.
        return new JAXBElement<IntegerListType>(_UDTTypes_QNAME, IntegerListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SortByColumnType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "SortByColumn")
    public JAXBElement<SortByColumnType> createSortByColumn(SortByColumnType value) {
        // SortByColumnType is wrapped as given. Any field values it holds are not checked here.
        return new JAXBElement<SortByColumnType>(_SortByColumn_QNAME, SortByColumnType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewSize")
    public JAXBElement<BigInteger> createViewSize(BigInteger value) {
        // ViewSize goes through the same unchecked path as the other BigInteger elements. A caller
        // that starts from an int converts with BigInteger.valueOf, so 100 becomes
        // BigInteger.valueOf(100).
        return new JAXBElement<BigInteger>(_ViewSize_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RowType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Row")
    public JAXBElement<RowType> createRow(RowType value) {
        // RowType and RowDataType are distinct classes. Passing one to the other's method does not
        // compile, which keeps the Row and RowData element names from being mixed up.
        return new JAXBElement<RowType>(_Row_QNAME, RowType.class, null, value);
    }

}
