package com.ralnoro.svcs.resultsetviewing.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;

import java.math.BigInteger;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.svcs.resultsetviewing.types package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

   private final static QName _Query_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "Query");
   private final static QName _DropBoxKey_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "DropBoxKey");
   private final static QName _Approximate_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "Approximate");
   private final static QName _IllegalArgumentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "IllegalArgumentException");
   private final static QName _ResultSetView_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ResultSetView");
   /**
    * This local name starts with a lower-case letter, unlike its neighbours. XML names are
    * case-sensitive, so "acceptsURI" and "AcceptsURI" are different elements. Keep this constant
    * and the annotation on createAcceptsURI spelled exactly alike.
    */
   private final static QName _AcceptsURI_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "acceptsURI");
   private final static QName _DataSource_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "DataSource");
   private final static QName _Nullable_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "Nullable");
   private final static QName _URI_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "URI");
   private final static QName _ResultSetViewingServiceException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ResultSetViewingServiceException");
   private final static QName _ViewAnchor_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ViewAnchor");
   private final static QName _Schema_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "Schema");
   private final static QName _DataSourceProperties_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "DataSourceProperties");
   private final static QName _BeforeFirst_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "BeforeFirst");
   private final static QName _ViewByRow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ViewByRow");
   private final static QName _AnnotationType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "AnnotationType");
   private final static QName _ColumnNamePattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ColumnNamePattern");
   private final static QName _DoubleAnnotation_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "DoubleAnnotation");
   private final static QName _IllegalStateException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "IllegalStateException");
   private final static QName _ColumnNumber_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ColumnNumber");
   private final static QName _ViewSize_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ViewSize");
   private final static QName _SortByColumn_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "SortByColumn");
   private final static QName _SupportsConvert_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "SupportsConvert");
   private final static QName _TableName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "TableName");
   private final static QName _StatementOptions_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "StatementOptions");
   private final static QName _ResultSetOptions_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ResultSetOptions");
   private final static QName _Unique_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "Unique");
   private final static QName _CatalogName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "CatalogName");
   private final static QName _TimeoutMillis_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "TimeoutMillis");
   private final static QName _SchemaPattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "SchemaPattern");
   private final static QName _TableNamePattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "TableNamePattern");
   private final static QName _AfterLast_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "AfterLast");
   private final static QName _RowData_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "RowData");
   private final static QName _BestRowScope_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "BestRowScope");
   private final static QName _StringAnnotation_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "StringAnnotation");
   private final static QName _ViewByColumn_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ViewByColumn");
   private final static QName _TableTypes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "TableTypes");
   private final static QName _CellContentVersion_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "CellContentVersion");
   private final static QName _RowDeleted_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "RowDeleted");
   private final static QName _HasAnnotation_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "HasAnnotation");
   private final static QName _TypeNamePattern_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "TypeNamePattern");
   private final static QName _ToType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ToType");
   private final static QName _AnnotationName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "AnnotationName");
   private final static QName _DatabaseMetadata_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "DatabaseMetadata");
   private final static QName _RowCount_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "RowCount");
   private final static QName _WarningList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "WarningList");
   private final static QName _Row_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "Row");
   private final static QName _UDTTypes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "UDTTypes");
   private final static QName _FromType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "FromType");
   private final static QName _RowUpdated_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "RowUpdated");
   private final static QName _ResultSetMetadata_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", "ResultSetMetadata");

   /**
    * Create a new ObjectFactory that can be used to create new instances of
    * schema derived classes for package:
    * com.ralnoro.svcs.resultsetviewing.types
    * 
    */
   public ObjectFactory()
   {
   }

   /**
    * Create an instance of {@link ColumnType }
    * 
    */
   public ColumnType createColumnType()
   {
      // Each type factory returns a new instance on every call and keeps no reference to it. The
      // caller owns the object, and two calls never share state.
      return new ColumnType();
   }

   /**
    * Create an instance of {@link NameValuePairType }
    * 
    */
   public NameValuePairType createNameValuePairType()
   {
      return new NameValuePairType();
   }

   /**
    * Create an instance of {@link DoubleAnnotationType }
    * 
    */
   public DoubleAnnotationType createDoubleAnnotationType()
   {
      return new DoubleAnnotationType();
   }

   /**
    * Create an instance of {@link DatabaseMetadataType }
    * 
    */
   public DatabaseMetadataType createDatabaseMetadataType()
   {
      return new DatabaseMetadataType();
   }

   /**
    * Create an instance of {@link DataSourcePropertiesType }
    * 
    */
   public DataSourcePropertiesType createDataSourcePropertiesType()
   {
      return new DataSourcePropertiesType();
   }

   /**
    * Create an instance of {@link StringListType }
    * 
    */
   public StringListType createStringListType()
   {
      return new StringListType();
   }

   /**
    * Create an instance of {@link TableType }
    * 
    */
   public TableType createTableType()
   {
      return new TableType();
   }

   /**
    * Create an instance of {@link WarningType }
    * 
    */
   public WarningType createWarningType()
   {
      return new WarningType();
   }

   /**
    * Create an instance of {@link ResultSetMetadataType }
    * 
    */
   public ResultSetMetadataType createResultSetMetadataType()
   {
      return new ResultSetMetadataType();
   }

   /**
    * Create an instance of {@link IntegerListType }
    * 
    */
   public IntegerListType createIntegerListType()
   {
      return new IntegerListType();
   }

   /**
    * Create an instance of {@link SortByColumnType }
    * 
    */
   public SortByColumnType createSortByColumnType()
   {
      return new SortByColumnType();
   }

   /**
    * Create an instance of {@link RowDataType }
    * 
    */
   public RowDataType createRowDataType()
   {
      return new RowDataType();
   }

   /**
    * Create an instance of {@link ColumnMetadataHeaderType }
    * 
    */
   public ColumnMetadataHeaderType createColumnMetadataHeaderType()
   {
      return new ColumnMetadataHeaderType();
   }

   /**
    * Create an instance of {@link ResultSetViewType }
    * 
    */
   public ResultSetViewType createResultSetViewType()
   {
      // This returns the bare type only. To write it under the ResultSetView element name and
      // namespace, pass it to createResultSetView, which supplies that name.
      return new ResultSetViewType();
   }

   /**
    * Create an instance of {@link ColumnMetadataType }
    * 
    */
   public ColumnMetadataType createColumnMetadataType()
   {
      return new ColumnMetadataType();
   }

   /**
    * Create an instance of {@link WarningListType }
    * 
    */
   public WarningListType createWarningListType()
   {
      return new WarningListType();
   }

   /**
    * Create an instance of {@link CellType }
    * 
    */
   public CellType createCellType()
   {
      return new CellType();
   }

   /**
    * Create an instance of {@link ExceptionType }
    * 
    */
   public ExceptionType createExceptionType()
   {
      return new ExceptionType();
   }

   /**
    * Create an instance of {@link DataSourceType }
    * 
    */
   public DataSourceType createDataSourceType()
   {
      return new DataSourceType();
   }

   /**
    * Create an instance of {@link ResultSetType }
    * 
    */
   public ResultSetType createResultSetType()
   {
      return new ResultSetType();
   }

   /**
    * Create an instance of {@link RowType }
    * 
    */
   public RowType createRowType()
   {
      return new RowType();
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "Query")
   public JAXBElement<String> createQuery(String value)
   {
      // Passing null as the scope makes JAXBElement fall back to its GlobalScope, which marks this
      // as a top-level element rather than one local to a class. The value is not checked here: a
      // null value is wrapped as given, and the resulting element reports isNil() as true.
      return new JAXBElement<String>(_Query_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "DropBoxKey")
   public JAXBElement<String> createDropBoxKey(String value)
   {
      return new JAXBElement<String>(_DropBoxKey_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "Approximate")
   public JAXBElement<Boolean> createApproximate(Boolean value)
   {
      return new JAXBElement<Boolean>(_Approximate_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "IllegalArgumentException")
   public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value)
   {
      // IllegalArgumentException, IllegalStateException and ResultSetViewingServiceException all
      // wrap the same ExceptionType. The element name is therefore the only thing that tells the
      // three apart in the XML. Calling the wrong one of these methods changes the fault a reader
      // sees, and the compiler gives no warning.
      return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME, ExceptionType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link ResultSetViewType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ResultSetView")
   public JAXBElement<ResultSetViewType> createResultSetView(ResultSetViewType value)
   {
      // The same ResultSetViewType instance is wrapped, not copied, so changes made to it after
      // this call show up in the element.
      return new JAXBElement<ResultSetViewType>(_ResultSetView_QNAME, ResultSetViewType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "acceptsURI")
   public JAXBElement<Boolean> createAcceptsURI(Boolean value)
   {
      return new JAXBElement<Boolean>(_AcceptsURI_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link DataSourceType }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "DataSource")
   public JAXBElement<DataSourceType> createDataSource(DataSourceType value)
   {
      return new JAXBElement<DataSourceType>(_DataSource_QNAME, DataSourceType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "Nullable")
   public JAXBElement<Boolean> createNullable(Boolean value)
   {
      // A Boolean null and Boolean.FALSE are different here. The first gives a nil element, and
      // the second writes false.
      return new JAXBElement<Boolean>(_Nullable_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "URI")
   public JAXBElement<String> createURI(String value)
   {
      return new JAXBElement<String>(_URI_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ResultSetViewingServiceException")
   public JAXBElement<ExceptionType> createResultSetViewingServiceException(ExceptionType value)
   {
      // This is the third element built on ExceptionType, next to IllegalArgumentException and
      // IllegalStateException; its QName alone separates it from them.
      return new JAXBElement<ExceptionType>(_ResultSetViewingServiceException_QNAME, ExceptionType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ViewAnchor")
   public JAXBElement<BigInteger> createViewAnchor(BigInteger value)
   {
      // BigInteger holds any integer size, and nothing here restricts sign or range, so zero and
      // negative values are wrapped as given. Narrowing the value later loses data silently:
      // 9223372036854775808 (2^63) becomes -9223372036854775808 under longValue().
      return new JAXBElement<BigInteger>(_ViewAnchor_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "Schema")
   public JAXBElement<String> createSchema(String value)
   {
      return new JAXBElement<String>(_Schema_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link DataSourcePropertiesType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "DataSourceProperties")
   public JAXBElement<DataSourcePropertiesType> createDataSourceProperties(DataSourcePropertiesType value)
   {
      return new JAXBElement<DataSourcePropertiesType>(_DataSourceProperties_QNAME, DataSourcePropertiesType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "BeforeFirst")
   public JAXBElement<Boolean> createBeforeFirst(Boolean value)
   {
      // BeforeFirst and AfterLast are separate elements, each set on its own. Nothing in this
      // factory keeps both from being true at once.
      return new JAXBElement<Boolean>(_BeforeFirst_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ViewByRow")
   public JAXBElement<Boolean> createViewByRow(Boolean value)
   {
      // ViewByRow and ViewByColumn are independent flags as well. Any rule that only one may be
      // set must be kept by the caller.
      return new JAXBElement<Boolean>(_ViewByRow_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "AnnotationType")
   public JAXBElement<BigInteger> createAnnotationType(BigInteger value)
   {
      // AnnotationType is declared as BigInteger, unlike the String and DoubleAnnotationType
      // payloads used for annotations elsewhere in this factory.
      return new JAXBElement<BigInteger>(_AnnotationType_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ColumnNamePattern")
   public JAXBElement<String> createColumnNamePattern(String value)
   {
      return new JAXBElement<String>(_ColumnNamePattern_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link DoubleAnnotationType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "DoubleAnnotation")
   public JAXBElement<DoubleAnnotationType> createDoubleAnnotation(DoubleAnnotationType value)
   {
      return new JAXBElement<DoubleAnnotationType>(_DoubleAnnotation_QNAME, DoubleAnnotationType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "IllegalStateException")
   public JAXBElement<ExceptionType> createIllegalStateException(ExceptionType value)
   {
      return new JAXBElement<ExceptionType>(_IllegalStateException_QNAME, ExceptionType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ColumnNumber")
   public JAXBElement<BigInteger> createColumnNumber(BigInteger value)
   {
      // ColumnNumber is taken as given. Zero, negative and very large values are all accepted, so
      // whether numbering starts at 0 or 1 is not decided here.
      return new JAXBElement<BigInteger>(_ColumnNumber_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ViewSize")
   public JAXBElement<BigInteger> createViewSize(BigInteger value)
   {
      // ViewSize follows the same rule as the other BigInteger elements: no bound is applied. A
      // value of 0 is written as 0, which differs from the nil element produced by a null
      // argument.
      return new JAXBElement<BigInteger>(_ViewSize_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link SortByColumnType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "SortByColumn")
   public JAXBElement<SortByColumnType> createSortByColumn(SortByColumnType value)
   {
      return new JAXBElement<SortByColumnType>(_SortByColumn_QNAME, SortByColumnType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "SupportsConvert")
   public JAXBElement<Boolean> createSupportsConvert(Boolean value)
   {
      return new JAXBElement<Boolean>(_SupportsConvert_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "TableName")
   public JAXBElement<String> createTableName(String value)
   {
      return new JAXBElement<String>(_TableName_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link StatementOptionsType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "StatementOptions")
   public JAXBElement<StatementOptionsType> createStatementOptions(StatementOptionsType value)
   {
      return new JAXBElement<StatementOptionsType>(_StatementOptions_QNAME, StatementOptionsType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link ResultSetOptionsType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ResultSetOptions")
   public JAXBElement<ResultSetOptionsType> createResultSetOptions(ResultSetOptionsType value)
   {
      return new JAXBElement<ResultSetOptionsType>(_ResultSetOptions_QNAME, ResultSetOptionsType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "Unique")
   public JAXBElement<Boolean> createUnique(Boolean value)
   {
      return new JAXBElement<Boolean>(_Unique_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "CatalogName")
   public JAXBElement<String> createCatalogName(String value)
   {
      return new JAXBElement<String>(_CatalogName_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "TimeoutMillis")
   public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value)
   {
      // TimeoutMillis is not range-checked, so a zero or negative timeout is wrapped unchanged.
      // Converting it to a long for a timer is exact only up to 9223372036854775807 milliseconds.
      return new JAXBElement<BigInteger>(_TimeoutMillis_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "SchemaPattern")
   public JAXBElement<String> createSchemaPattern(String value)
   {
      return new JAXBElement<String>(_SchemaPattern_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "TableNamePattern")
   public JAXBElement<String> createTableNamePattern(String value)
   {
      return new JAXBElement<String>(_TableNamePattern_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "AfterLast")
   public JAXBElement<Boolean> createAfterLast(Boolean value)
   {
      return new JAXBElement<Boolean>(_AfterLast_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link RowDataType }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "RowData")
   public JAXBElement<RowDataType> createRowData(RowDataType value)
   {
      return new JAXBElement<RowDataType>(_RowData_QNAME, RowDataType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "BestRowScope")
   public JAXBElement<BigInteger> createBestRowScope(BigInteger value)
   {
      return new JAXBElement<BigInteger>(_BestRowScope_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "StringAnnotation")
   public JAXBElement<String> createStringAnnotation(String value)
   {
      // StringAnnotation wraps a plain String, while DoubleAnnotation has its own
      // DoubleAnnotationType. A reader must check the element name to know which payload class to
      // expect.
      return new JAXBElement<String>(_StringAnnotation_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ViewByColumn")
   public JAXBElement<Boolean> createViewByColumn(Boolean value)
   {
      return new JAXBElement<Boolean>(_ViewByColumn_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link StringListType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "TableTypes")
   public JAXBElement<StringListType> createTableTypes(StringListType value)
   {
      // TableTypes reuses the general StringListType. An empty list still writes a present
      // element, which differs from passing null and getting a nil element.
      return new JAXBElement<StringListType>(_TableTypes_QNAME, StringListType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "CellContentVersion")
   public JAXBElement<BigInteger> createCellContentVersion(BigInteger value)
   {
      return new JAXBElement<BigInteger>(_CellContentVersion_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "RowDeleted")
   public JAXBElement<Boolean> createRowDeleted(Boolean value)
   {
      return new JAXBElement<Boolean>(_RowDeleted_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "HasAnnotation")
   public JAXBElement<Boolean> createHasAnnotation(Boolean value)
   {
      return new JAXBElement<Boolean>(_HasAnnotation_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "TypeNamePattern")
   public JAXBElement<String> createTypeNamePattern(String value)
   {
      return new JAXBElement<String>(_TypeNamePattern_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ToType")
   public JAXBElement<BigInteger> createToType(BigInteger value)
   {
      // FromType and ToType share the same declared type. Swapping the two calls still writes
      // valid XML, but with the pair reversed.
      return new JAXBElement<BigInteger>(_ToType_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "AnnotationName")
   public JAXBElement<String> createAnnotationName(String value)
   {
      return new JAXBElement<String>(_AnnotationName_QNAME, String.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link DatabaseMetadataType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "DatabaseMetadata")
   public JAXBElement<DatabaseMetadataType> createDatabaseMetadata(DatabaseMetadataType value)
   {
      return new JAXBElement<DatabaseMetadataType>(_DatabaseMetadata_QNAME, DatabaseMetadataType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "RowCount")
   public JAXBElement<BigInteger> createRowCount(BigInteger value)
   {
      // RowCount is a BigInteger, so counts past the int and long limits are kept exactly. A count
      // of 0 is a real value and is distinct from a null argument.
      return new JAXBElement<BigInteger>(_RowCount_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link WarningListType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "WarningList")
   public JAXBElement<WarningListType> createWarningList(WarningListType value)
   {
      return new JAXBElement<WarningListType>(_WarningList_QNAME, WarningListType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link RowType }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "Row")
   public JAXBElement<RowType> createRow(RowType value)
   {
      return new JAXBElement<RowType>(_Row_QNAME, RowType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link IntegerListType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "UDTTypes")
   public JAXBElement<IntegerListType> createUDTTypes(IntegerListType value)
   {
      // UDTTypes reuses the general IntegerListType, in the same way TableTypes reuses
      // StringListType. The element name is what marks the list's meaning.
      return new JAXBElement<IntegerListType>(_UDTTypes_QNAME, IntegerListType.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "FromType")
   public JAXBElement<BigInteger> createFromType(BigInteger value)
   {
      return new JAXBElement<BigInteger>(_FromType_QNAME, BigInteger.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
    * {@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "RowUpdated")
   public JAXBElement<Boolean> createRowUpdated(Boolean value)
   {
      // RowUpdated and RowDeleted are separate flags. This factory does not stop both from being
      // set on the same row.
      return new JAXBElement<Boolean>(_RowUpdated_QNAME, Boolean.class, null, value);
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}
    * {@link ResultSetMetadataType }{@code >}
    * 
    */
   @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", name = "ResultSetMetadata")
   public JAXBElement<ResultSetMetadataType> createResultSetMetadata(ResultSetMetadataType value)
   {
      // As with every element method here, the declared type passed to JAXBElement must match the
      // generic type argument. A mismatch would make the element report a class other than the one
      // its value has.
      return new JAXBElement<ResultSetMetadataType>(_ResultSetMetadata_QNAME, ResultSetMetadataType.class, null, value);
   }

}
