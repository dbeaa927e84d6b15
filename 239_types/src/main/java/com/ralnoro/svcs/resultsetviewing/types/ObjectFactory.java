/*
 * Registers the classes and element names of one XML schema namespace with JAXB, so that a
 * JAXBContext built on this package can marshal and unmarshal the service's messages. It does this
 * with two kinds of method. No-argument creators return fresh, empty instances of the complex
 * types. Element creators wrap a value in a JAXBElement under a fixed qualified name, which is how
 * a type is written as a top-level element of its own. The qualified names are built once in
 * static constants and reused by every call, and the factory holds no per-instance state, so calls
 * need no particular order.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The registry annotation is what lets JAXB find the element declarations below when it scans the
 * package. Without it, a document whose root is, say, RowCount could not be mapped back to a
 * BigInteger on unmarshal.
 */
@XmlRegistry
public class ObjectFactory {


	/**
	 * Each QName pairs the single namespace used throughout this class with a local element name.
	 * The local part must equal the name in the matching element declaration, because JAXB
	 * registers the declared name while the JAXBElement it receives carries this constant.
	 */
	private final static QName _ViewByColumn_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ViewByColumn");
	private final static QName _ResultSetView_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ResultSetView");
	private final static QName _BestRowScope_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"BestRowScope");
	private final static QName _RowData_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"RowData");
	private final static QName _AfterLast_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"AfterLast");
	private final static QName _TableNamePattern_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"TableNamePattern");
	private final static QName _SchemaPattern_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"SchemaPattern");
	private final static QName _TimeoutMillis_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"TimeoutMillis");
	private final static QName _IllegalArgumentException_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"IllegalArgumentException");
	private final static QName _Unique_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"Unique");
	private final static QName _CatalogName_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"CatalogName");
	private final static QName _Approximate_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"Approximate");
	private final static QName _DropBoxKey_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"DropBoxKey");
	private final static QName _Query_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"Query");
	private final static QName _RowDeleted_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"RowDeleted");
	private final static QName _CellContentVersion_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"CellContentVersion");
	private final static QName _ViewAnchor_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ViewAnchor");
	private final static QName _ResultSetViewingServiceException_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ResultSetViewingServiceException");
	private final static QName _URI_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"URI");
	private final static QName _Nullable_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"Nullable");
	private final static QName _DataSource_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"DataSource");
	/**
	 * Local names are case-sensitive. This one begins in lower case, unlike its neighbours, so an
	 * element spelled AcceptsURI in a document would not match it.
	 */
	private final static QName _AcceptsURI_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"acceptsURI");
	private final static QName _TableTypes_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"TableTypes");
	private final static QName _WarningList_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"WarningList");
	private final static QName _RowCount_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"RowCount");
	private final static QName _IllegalStateException_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"IllegalStateException");
	private final static QName _ColumnNamePattern_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ColumnNamePattern");
	private final static QName _DatabaseMetadata_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"DatabaseMetadata");
	private final static QName _ToType_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ToType");
	private final static QName _TypeNamePattern_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"TypeNamePattern");
	private final static QName _ViewByRow_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ViewByRow");
	private final static QName _BeforeFirst_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"BeforeFirst");
	private final static QName _DataSourceProperties_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"DataSourceProperties");
	private final static QName _Schema_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"Schema");
	private final static QName _ResultSetMetadata_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ResultSetMetadata");
	private final static QName _TableName_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"TableName");
	private final static QName _SupportsConvert_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"SupportsConvert");
	private final static QName _RowUpdated_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"RowUpdated");
	private final static QName _FromType_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"FromType");
	private final static QName _UDTTypes_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"UDTTypes");
	private final static QName _SortByColumn_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"SortByColumn");
	private final static QName _ViewSize_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"ViewSize");
	private final static QName _Row_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3",
			"Row");

	/**
	 * Nothing is initialised here because the only state is the static QName constants, which
	 * class initialisation sets before any method can run.
	 */
	public ObjectFactory() {
	}

	/**
	 * Every no-argument creator returns a new instance with no fields set, and the caller fills it
	 * in. List properties are not built here. In ResultSetMetadataType, for instance, the columns
	 * list stays null until getColumns() first replaces it with an empty ArrayList.
	 */
	public WarningListType createWarningListType() {
		return new WarningListType();
	}

	public CellType createCellType() {
		return new CellType();
	}

	public StringListType createStringListType() {
		return new StringListType();
	}

	public NameValuePairType createNameValuePairType() {
		return new NameValuePairType();
	}

	/**
	 * A RowType made here has no element name of its own; it becomes a top-level Row element only
	 * after being passed to createRow further down.
	 */
	public RowType createRowType() {
		return new RowType();
	}

	public ResultSetType createResultSetType() {
		return new ResultSetType();
	}

	public ResultSetViewType createResultSetViewType() {
		return new ResultSetViewType();
	}

	public ColumnMetadataType createColumnMetadataType() {
		return new ColumnMetadataType();
	}

	public ExceptionType createExceptionType() {
		return new ExceptionType();
	}

	public ColumnType createColumnType() {
		return new ColumnType();
	}

	public ColumnMetadataHeaderType createColumnMetadataHeaderType() {
		return new ColumnMetadataHeaderType();
	}

	public IntegerListType createIntegerListType() {
		return new IntegerListType();
	}

	public RowDataType createRowDataType() {
		return new RowDataType();
	}

	public DataSourcePropertiesType createDataSourcePropertiesType() {
		return new DataSourcePropertiesType();
	}

	/**
	 * A ResultSetMetadataType from this method has a null resultSetType, so the ResultSetType
	 * attribute is left out when marshalled. Its first getColumns() call returns an empty live
	 * list. Calling setColumns(null) afterwards returns it to that lazily created state.
	 */
	public ResultSetMetadataType createResultSetMetadataType() {
		return new ResultSetMetadataType();
	}

	public WarningType createWarningType() {
		return new WarningType();
	}

	public DataSourceType createDataSourceType() {
		return new DataSourceType();
	}

	public TableType createTableType() {
		return new TableType();
	}

	public DatabaseMetadataType createDatabaseMetadataType() {
		return new DatabaseMetadataType();
	}

	public SortByColumnType createSortByColumnType() {
		return new SortByColumnType();
	}

	/**
	 * Every element creator passes null as the scope, declaring the element global rather than
	 * local to an enclosing class. It also passes the declared type so the marshaller knows the
	 * static type. A null value gives a JAXBElement whose isNil() reports true, which JAXB writes
	 * as a nil element rather than omitting it.
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewByColumn")
	public JAXBElement<Boolean> createViewByColumn(Boolean value) {
		// Example: createViewByColumn(Boolean.TRUE) yields an element named ViewByColumn in the
		// service namespace with the text true. getValue() returns the same Boolean object that
		// was passed in.
		return new JAXBElement<Boolean>(_ViewByColumn_QNAME, Boolean.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ResultSetView")
	public JAXBElement<ResultSetViewType> createResultSetView(
			ResultSetViewType value) {
		// When a document whose root is ResultSetView is unmarshalled, the result is a JAXBElement
		// of this shape, so callers reach the ResultSetViewType through getValue() rather than
		// casting the returned object.
		return new JAXBElement<ResultSetViewType>(_ResultSetView_QNAME,
				ResultSetViewType.class, null, value);
	}

	/**
	 * Integer-valued elements here use BigInteger, so values are not limited to int or long range.
	 * A caller holding an int or long converts with BigInteger.valueOf, and reading back a number
	 * larger than Long.MAX_VALUE does not overflow.
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "BestRowScope")
	public JAXBElement<BigInteger> createBestRowScope(BigInteger value) {
		return new JAXBElement<BigInteger>(_BestRowScope_QNAME,
				BigInteger.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowData")
	public JAXBElement<RowDataType> createRowData(RowDataType value) {
		return new JAXBElement<RowDataType>(_RowData_QNAME, RowDataType.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "AfterLast")
	public JAXBElement<Boolean> createAfterLast(Boolean value) {
		return new JAXBElement<Boolean>(_AfterLast_QNAME, Boolean.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TableNamePattern")
	public JAXBElement<String> createTableNamePattern(String value) {
		return new JAXBElement<String>(_TableNamePattern_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "SchemaPattern")
	public JAXBElement<String> createSchemaPattern(String value) {
		return new JAXBElement<String>(_SchemaPattern_QNAME, String.class,
				null, value);
	}

	/**
	 * Example: createTimeoutMillis(BigInteger.valueOf(5000)) yields a TimeoutMillis element with
	 * the text 5000. Nothing here checks sign or size, so a negative value is written exactly as
	 * given.
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TimeoutMillis")
	public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value) {
		return new JAXBElement<BigInteger>(_TimeoutMillis_QNAME,
				BigInteger.class, null, value);
	}

	/**
	 * This element, ResultSetViewingServiceException and IllegalStateException all carry
	 * ExceptionType, so the Java type alone does not tell them apart. Code reading a fault has to
	 * compare the JAXBElement's getName() with the matching constant to learn which one arrived.
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "IllegalArgumentException")
	public JAXBElement<ExceptionType> createIllegalArgumentException(
			ExceptionType value) {
		return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME,
				ExceptionType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Unique")
	public JAXBElement<Boolean> createUnique(Boolean value) {
		return new JAXBElement<Boolean>(_Unique_QNAME, Boolean.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "CatalogName")
	public JAXBElement<String> createCatalogName(String value) {
		return new JAXBElement<String>(_CatalogName_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Approximate")
	public JAXBElement<Boolean> createApproximate(Boolean value) {
		return new JAXBElement<Boolean>(_Approximate_QNAME, Boolean.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DropBoxKey")
	public JAXBElement<String> createDropBoxKey(String value) {
		return new JAXBElement<String>(_DropBoxKey_QNAME, String.class, null,
				value);
	}

	/**
	 * The String creators pass the text through unchanged. Characters such as < and & are escaped
	 * by the marshaller when it writes the element, not here, so callers should not escape them in
	 * advance or they will be escaped twice.
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Query")
	public JAXBElement<String> createQuery(String value) {
		return new JAXBElement<String>(_Query_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowDeleted")
	public JAXBElement<Boolean> createRowDeleted(Boolean value) {
		return new JAXBElement<Boolean>(_RowDeleted_QNAME, Boolean.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "CellContentVersion")
	public JAXBElement<BigInteger> createCellContentVersion(BigInteger value) {
		return new JAXBElement<BigInteger>(_CellContentVersion_QNAME,
				BigInteger.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewAnchor")
	public JAXBElement<BigInteger> createViewAnchor(BigInteger value) {
		return new JAXBElement<BigInteger>(_ViewAnchor_QNAME, BigInteger.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ResultSetViewingServiceException")
	public JAXBElement<ExceptionType> createResultSetViewingServiceException(
			ExceptionType value) {
		// The declared type is ExceptionType.class, so an instance of a subclass passed in is
		// written with an xsi:type attribute naming its own schema type. An instance of exactly
		// ExceptionType is written without one.
		return new JAXBElement<ExceptionType>(
				_ResultSetViewingServiceException_QNAME, ExceptionType.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "URI")
	public JAXBElement<String> createURI(String value) {
		return new JAXBElement<String>(_URI_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Nullable")
	public JAXBElement<Boolean> createNullable(Boolean value) {
		return new JAXBElement<Boolean>(_Nullable_QNAME, Boolean.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DataSource")
	public JAXBElement<DataSourceType> createDataSource(DataSourceType value) {
		return new JAXBElement<DataSourceType>(_DataSource_QNAME,
				DataSourceType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "acceptsURI")
	public JAXBElement<Boolean> createAcceptsURI(Boolean value) {
		return new JAXBElement<Boolean>(_AcceptsURI_QNAME, Boolean.class, null,
				value);
	}

	/**
	 * Unlike the String creators, this wraps a complex list type, so the element's content comes
	 * from the fields of the StringListType object rather than from a single text value.
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TableTypes")
	public JAXBElement<StringListType> createTableTypes(StringListType value) {
		return new JAXBElement<StringListType>(_TableTypes_QNAME,
				StringListType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "WarningList")
	public JAXBElement<WarningListType> createWarningList(WarningListType value) {
		return new JAXBElement<WarningListType>(_WarningList_QNAME,
				WarningListType.class, null, value);
	}

	/**
	 * A BigInteger.ZERO value still produces a RowCount element with the text 0; only a null value
	 * yields a nil element.
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowCount")
	public JAXBElement<BigInteger> createRowCount(BigInteger value) {
		return new JAXBElement<BigInteger>(_RowCount_QNAME, BigInteger.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "IllegalStateException")
	public JAXBElement<ExceptionType> createIllegalStateException(
			ExceptionType value) {
		return new JAXBElement<ExceptionType>(_IllegalStateException_QNAME,
				ExceptionType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ColumnNamePattern")
	public JAXBElement<String> createColumnNamePattern(String value) {
		return new JAXBElement<String>(_ColumnNamePattern_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DatabaseMetadata")
	public JAXBElement<DatabaseMetadataType> createDatabaseMetadata(
			DatabaseMetadataType value) {
		return new JAXBElement<DatabaseMetadataType>(_DatabaseMetadata_QNAME,
				DatabaseMetadataType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ToType")
	public JAXBElement<BigInteger> createToType(BigInteger value) {
		return new JAXBElement<BigInteger>(_ToType_QNAME, BigInteger.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TypeNamePattern")
	public JAXBElement<String> createTypeNamePattern(String value) {
		return new JAXBElement<String>(_TypeNamePattern_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewByRow")
	public JAXBElement<Boolean> createViewByRow(Boolean value) {
		return new JAXBElement<Boolean>(_ViewByRow_QNAME, Boolean.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "BeforeFirst")
	public JAXBElement<Boolean> createBeforeFirst(Boolean value) {
		return new JAXBElement<Boolean>(_BeforeFirst_QNAME, Boolean.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "DataSourceProperties")
	public JAXBElement<DataSourcePropertiesType> createDataSourceProperties(
			DataSourcePropertiesType value) {
		// Same pattern as the other complex wrappers: the DataSourcePropertiesType instance
		// usually comes from createDataSourcePropertiesType and is named DataSourceProperties only
		// when wrapped here.
		return new JAXBElement<DataSourcePropertiesType>(
				_DataSourceProperties_QNAME, DataSourcePropertiesType.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Schema")
	public JAXBElement<String> createSchema(String value) {
		return new JAXBElement<String>(_Schema_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ResultSetMetadata")
	public JAXBElement<ResultSetMetadataType> createResultSetMetadata(
			ResultSetMetadataType value) {
		return new JAXBElement<ResultSetMetadataType>(_ResultSetMetadata_QNAME,
				ResultSetMetadataType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "TableName")
	public JAXBElement<String> createTableName(String value) {
		return new JAXBElement<String>(_TableName_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "SupportsConvert")
	public JAXBElement<Boolean> createSupportsConvert(Boolean value) {
		return new JAXBElement<Boolean>(_SupportsConvert_QNAME, Boolean.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "RowUpdated")
	public JAXBElement<Boolean> createRowUpdated(Boolean value) {
		return new JAXBElement<Boolean>(_RowUpdated_QNAME, Boolean.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "FromType")
	public JAXBElement<BigInteger> createFromType(BigInteger value) {
		return new JAXBElement<BigInteger>(_FromType_QNAME, BigInteger.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "UDTTypes")
	public JAXBElement<IntegerListType> createUDTTypes(IntegerListType value) {
		// The integer list travels as an IntegerListType object, so the UDTTypes element's content
		// is whatever that object's own fields marshal to, in the same way TableTypes uses
		// StringListType.
		return new JAXBElement<IntegerListType>(_UDTTypes_QNAME,
				IntegerListType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "SortByColumn")
	public JAXBElement<SortByColumnType> createSortByColumn(
			SortByColumnType value) {
		// SortByColumnType instances from createSortByColumnType become a SortByColumn element
		// only through this wrapper. Renaming the constant's local part without updating the
		// declaration above would make the two disagree.
		return new JAXBElement<SortByColumnType>(_SortByColumn_QNAME,
				SortByColumnType.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "ViewSize")
	public JAXBElement<BigInteger> createViewSize(BigInteger value) {
		return new JAXBElement<BigInteger>(_ViewSize_QNAME, BigInteger.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", name = "Row")
	public JAXBElement<RowType> createRow(RowType value) {
		// The final declaration follows the same rule as the rest: RowType.class is the declared
		// type, and the scope is null, so Row is a global element that may also serve as the root
		// of a document on its own.
		return new JAXBElement<RowType>(_Row_QNAME, RowType.class, null, value);
	}

}
