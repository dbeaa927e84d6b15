/*
 * Concrete Sqoop import bean whose constructor fixes the inherited tool keyword to "import". Its
 * fields hold the import options as data: file-format switches, the source table or a structured
 * query, the split column, mapper and fetch counts, target and warehouse directories, a where
 * predicate, compression and null-substitution settings, and output and input delimiter texts. The
 * IMPORT_ARG_*, OUTPUTFORMAT__* and INPUTPARSE__* constants give the matching literal flag text.
 * The class only stores values and checks none of them against each other. XmlSeeAlso registers
 * predicate, column, table and communication classes so JAXB can bind the concrete types that sit
 * behind interface- and abstract-typed fields.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.AndDto;
import com.ralnoro.svcs.common.query.core.BetweenDto;
import com.ralnoro.svcs.common.query.core.ContainsDto;
import com.ralnoro.svcs.common.query.core.InDto;
import com.ralnoro.svcs.common.query.core.IsDto;
import com.ralnoro.svcs.common.query.core.IsEqualDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsLessThanDto;
import com.ralnoro.svcs.common.query.core.IsLessThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotEqualDto;
import com.ralnoro.svcs.common.query.core.IsNotMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotNullDto;
import com.ralnoro.svcs.common.query.core.IsNullDto;
import com.ralnoro.svcs.common.query.core.LikeDto;
import com.ralnoro.svcs.common.query.core.MatchesDto;
import com.ralnoro.svcs.common.query.core.NotBetweenDto;
import com.ralnoro.svcs.common.query.core.NotDto;
import com.ralnoro.svcs.common.query.core.NotInDto;
import com.ralnoro.svcs.common.query.core.NotLikeDto;
import com.ralnoro.svcs.common.query.core.OrDto;
import com.ralnoro.svcs.common.query.core.PredicateDto;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The SqoopImportDto class describes the properties of the Sqoop import
 * tool.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso({ SqoopDto.class, ColumnDto.class,
  DataSelectionDto.class, InDto.class, IsDto.class, IsEqualDto.class,
  IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class,
  IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class,
  ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class,
  NotLikeDto.class, ParensDto.class, BetweenDto.class, NotBetweenDto.class,
  IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class,
  IsNullDto.class, AndDto.class, OrDto.class, OMRTableDto.class,
  PigTableDto.class, SqoopCommandDto.class, JdbcCommunicationDto.class,
  JndiCommunicationDto.class, LasrImstatCommunicationDto.class,
  LasrClientCommunicationDto.class,
  PigCommunicationDto.class, WorkUnitCommunicationDto.class,
  SasDirectCommunicationDto.class, MapReduceCommunicationDto.class,
  SasZeroConfigCommunicationDto.class, SasOmrCommunicationDto.class,
  SasPlatformCommunicationDto.class  })
@XmlRootElement
public class SqoopImportDto extends SqoopDto {

  private static final long serialVersionUID = 1L;

  // In the import block, double-underscore names hold "--" flags and single-underscore names hold
  // short ones, e.g. IMPORT_ARG_M is "-m" while IMPORT_ARG__NUM_MAPPERS is "--num-mappers".
  public static final String IMPORT_ARG__APPEND = "--append";
  
  public static final String IMPORT_ARG__AS_AVRODATAFILE =
      "--as-avrodatafile";
  
  public static final String IMPORT_ARG__AS_SEQUENCEFILE =
      "--as-sequencefile";
  
  public static final String IMPORT_ARG__AS_TEXTFILE = "--as-textfile";
  
  public static final String IMPORT_ARG__BOUNDARY_QUERY =
      "--boundary-query";
  
  public static final String IMPORT_ARG__COLUMNS = "--columns";
  
  public static final String IMPORT_ARG__DELETE_TARGET_DIR =
      "--delete-target-dir";
  
  public static final String IMPORT_ARG__DIRECT = "--direct";
  
  public static final String IMPORT_ARG__DIRECT_SPLIT_SIZE =
      "--direct-split-size";
  
  public static final String IMPORT_ARG__FETCH_SIZE = "--fetch-size";
  
  public static final String IMPORT_ARG__INLINE_LOB_LIMIT =
      "--inline-lob-limit";
  
  // IMPORT_ARG_M and IMPORT_ARG__NUM_MAPPERS are the short and long spellings of one Sqoop option,
  // and this class has the single numMappers field for both. The same holds for IMPORT_ARG_E with
  // IMPORT_ARG__QUERY and for IMPORT_ARG_Z with IMPORT_ARG__COMPRESS.
  public static final String IMPORT_ARG_M = "-m";
  
  public static final String IMPORT_ARG__NUM_MAPPERS = "--num-mappers";
  
  public static final String IMPORT_ARG_E = "-e";
  
  public static final String IMPORT_ARG__QUERY = "--query";
  
  public static final String IMPORT_ARG__SPLIT_BY = "--split-by";
  
  public static final String IMPORT_ARG__TABLE = "--table";
  
  public static final String IMPORT_ARG__TARGET_DIR = "--target-dir";
  
  public static final String IMPORT_ARG__WAREHOUSE_DIR = "--warehouse-dir";
  
  public static final String IMPORT_ARG__WHERE = "--where";
  
  public static final String IMPORT_ARG_Z = "-z";
  
  public static final String IMPORT_ARG__COMPRESS = "--compress";
  
  public static final String IMPORT_ARG__COMPRESSION_CODEC =
      "--compression-codec";
  
  public static final String IMPORT_ARG__NULL_STRING = "--null-string";
  
  public static final String IMPORT_ARG__NULL_NON_STRING =
      "--null-non-string";
  
  // Output formatting flag texts, paired by name with the enclosedBy through optionallyEnclosedBy
  // fields below. Those fields are Strings, so each delimiter is kept as whatever text was given.
  public static final String OUTPUTFORMAT__ENCLOSED_BY =
      "--enclosed-by";
  
  public static final String OUTPUTFORMAT__ESCAPE_BY = "--escaped-by";
  
  public static final String OUTPUTFORMAT__FIELDS_TERMINATED_BY =
      "--fields-terminated-by";
  
  public static final String OUTPUTFORMAT__LINES_TERMINATED_BY =
      "--lines-terminated-by";
  
  public static final String OUTPUTFORMAT__MYSQL_DELIMITERS =
      "--mysql-delimiters";
  
  public static final String OUTPUTFORMAT__OPTIONALLY_ENCLOSED_BY =
      "--optionally-enclosed-by";
  
  // Input-parsing flags mirror the output ones with an "input-" prefix and pair with the
  // inputEnclosedBy through inputOptionallyEnclosedBy fields.
  public static final String INPUTPARSE__INPUT_ENCLOSED_BY =
      "--input-enclosed-by";
  
  public static final String INPUTPARSE__INPUT_ESCAPED_BY =
      "--input-escaped-by";
  
  public static final String INPUTPARSE__INPUT_FIELDS_TERMINATED_BY =
      "--input-fields-terminated-by";
  
  public static final String INPUTPARSE__INPUT_LINES_TERMINED_BY =
      "--input-lines-terminated-by";
  
  public static final String INPUTPARSE__INPUT_OPTIONALLY_ENCLOSED_BY =
      "--input-optionally-enclosed-by";
  
  // Primitive switches and counts start at false and 0, so an unset option looks the same as an
  // explicit false or 0. For example, a fresh bean reports isAppend() false and getNumMappers() 0.
  private boolean append;
  private boolean asAvrodatafile;
  private boolean asSequencefile;
  private boolean asTextfile;
  // boundaryQuery and query hold structured DataSelectionDto objects, not SQL text. executionText,
  // queryCommunicationDto, columns and table sit beside them as fields that are each set
  // independently.
  private DataSelectionDto boundaryQuery;
  private List<ColumnDtoInterface> columns;
  private boolean deleteTargetDir;
  private boolean direct;
  private long directSplitSize;
  private long fetchSize;
  private long inlineLobLimit;
  private long numMappers;
  private String executionText;
  // Interface-typed, like columns and splitBy. For XML, JAXB can only bind the concrete
  // communication and column classes that its context knows, which is why XmlSeeAlso names them.
  private CommunicationDtoInterface queryCommunicationDto;
  private DataSelectionDto query;
  private ColumnDtoInterface splitBy;
  private TableDto table;
  private String targetDir;
  private String wareHouseDir;
  // Root of a predicate tree. Any of the imported predicate classes (And, Or, Not, comparisons,
  // null and missing tests) can appear in it, and XmlSeeAlso names each of them for JAXB.
  private PredicateDto where;
  private boolean compress;
  private String compressionCodec;
  private String nullString;
  private String nullNonString;
  private String enclosedBy;
  private String escapedBy;
  private String fieldsTerminatedBy;
  private String linesTerminatedBy;
  private String mysqlDelimiters;
  private String optionallyEnclosedBy;
  private String inputEnclosedBy;
  private String inputEscapedBy;
  private String inputFieldsTerminatedBy;
  private String inputLinesTerminatedBy;
  private String inputOptionallyEnclosedBy;
    
  /**
   * Constructor.
   *
   * Sets the sqoop tool keyword.
   */
  public SqoopImportDto() {
    // Every new instance starts with sqoopTool set to "import". Jackson and JAXB build beans
    // through this no-argument constructor and then apply setters, so a payload that carries
    // sqoopTool replaces the value set here.
    super();
    setSqoopTool(SQOOP_TOOL_IMPORT);
  }
  
  public boolean isAppend() {
    return append;
  }

  public void setAppend(boolean append) {
    this.append = append;
  }

  public boolean isAsAvrodatafile() {
    return asAvrodatafile;
  }

  public void setAsAvrodatafile(boolean asAvrodatafile) {
    this.asAvrodatafile = asAvrodatafile;
  }

  public boolean isAsSequencefile() {
    return asSequencefile;
  }

  public void setAsSequencefile(boolean asSequencefile) {
    this.asSequencefile = asSequencefile;
  }

  public boolean isAsTextfile() {
    return asTextfile;
  }

  public void setAsTextfile(boolean asTextfile) {
    this.asTextfile = asTextfile;
  }

  public DataSelectionDto getBoundaryQuery() {
    return boundaryQuery;
  }

  public void setBoundaryQuery(DataSelectionDto boundaryQuery) {
    this.boundaryQuery = boundaryQuery;
  }

  @XmlElementWrapper
  public List<ColumnDtoInterface> getColumns() {
    return columns;
  }

  public void setColumns(List<ColumnDtoInterface> columns) {
    this.columns = columns;
  }

  public boolean isDeleteTargetDir() {
    return deleteTargetDir;
  }

  public void setDeleteTargetDir(boolean deleteTargetDir) {
    this.deleteTargetDir = deleteTargetDir;
  }

  public boolean isDirect() {
    return direct;
  }

  public void setDirect(boolean direct) {
    this.direct = direct;
  }

  // The long-valued sizes keep their 0 default until set, and that 0 is also what serialization
  // writes for an option that was never given.
  public long getDirectSplitSize() {
    return directSplitSize;
  }

  public void setDirectSplitSize(long directSplitSize) {
    this.directSplitSize = directSplitSize;
  }

  public long getFetchSize() {
    return fetchSize;
  }

  public void setFetchSize(long fetchSize) {
    this.fetchSize = fetchSize;
  }

  public long getInlineLobLimit() {
    return inlineLobLimit;
  }

  public void setInlineLobLimit(long inlineLobLimit) {
    this.inlineLobLimit = inlineLobLimit;
  }

  public long getNumMappers() {
    return numMappers;
  }

  public void setNumMappers(long numMappers) {
    this.numMappers = numMappers;
  }

  public String getExecutionText() {
    return executionText;
  }

  public void setExecutionText(String executionText) {
    this.executionText = executionText;
  }

  public CommunicationDtoInterface getQueryCommunicationDto() {
    return queryCommunicationDto;
  }

  public void setQueryCommunicationDto(
      CommunicationDtoInterface queryCommunicationDto) {
    this.queryCommunicationDto = queryCommunicationDto;
  }

  public DataSelectionDto getQuery() {
    return query;
  }

  public void setQuery(DataSelectionDto query) {
    this.query = query;
  }

  public ColumnDtoInterface getSplitBy() {
    return splitBy;
  }

  public void setSplitBy(ColumnDtoInterface splitBy) {
    this.splitBy = splitBy;
  }

  // table and query can both be set at once; this bean does not choose between them.
  public TableDto getTable() {
    return table;
  }

  public void setTable(TableDto table) {
    this.table = table;
  }

  // targetDir and wareHouseDir are plain path strings, stored exactly as given.
  public String getTargetDir() {
    return targetDir;
  }

  public void setTargetDir(String targetDir) {
    this.targetDir = targetDir;
  }

  public String getWareHouseDir() {
    return wareHouseDir;
  }

  public void setWareHouseDir(String wareHouseDir) {
    this.wareHouseDir = wareHouseDir;
  }

  public PredicateDto getWhere() {
    return where;
  }

  public void setWhere(PredicateDto where) {
    this.where = where;
  }

  // compress is a separate switch from compressionCodec, so setting a codec name leaves compress
  // unchanged.
  public boolean isCompress() {
    return compress;
  }

  public void setCompress(boolean compress) {
    this.compress = compress;
  }

  public String getCompressionCodec() {
    return compressionCodec;
  }

  public void setCompressionCodec(String compressionCodec) {
    this.compressionCodec = compressionCodec;
  }

  // Substitution texts for null column values: nullString for string columns and nullNonString for
  // the others, matching the --null-string and --null-non-string flags.
  public String getNullString() {
    return nullString;
  }

  public void setNullString(String nullString) {
    this.nullString = nullString;
  }

  public String getNullNonString() {
    return nullNonString;
  }

  public void setNullNonString(String nullNonString) {
    this.nullNonString = nullNonString;
  }

  public String getEnclosedBy() {
    return enclosedBy;
  }

  public void setEnclosedBy(String enclosedBy) {
    this.enclosedBy = enclosedBy;
  }

  public String getEscapedBy() {
    return escapedBy;
  }

  public void setEscapedBy(String escapedBy) {
    this.escapedBy = escapedBy;
  }

  public String getFieldsTerminatedBy() {
    return fieldsTerminatedBy;
  }

  public void setFieldsTerminatedBy(String fieldsTerminatedBy) {
    this.fieldsTerminatedBy = fieldsTerminatedBy;
  }

  public String getLinesTerminatedBy() {
    return linesTerminatedBy;
  }

  public void setLinesTerminatedBy(String linesTerminatedBy) {
    this.linesTerminatedBy = linesTerminatedBy;
  }

  // Stored as a String like the other delimiter settings, so null means unset.
  public String getMysqlDelimiters() {
    return mysqlDelimiters;
  }

  public void setMysqlDelimiters(String mysqlDelimiters) {
    this.mysqlDelimiters = mysqlDelimiters;
  }

  public String getOptionallyEnclosedBy() {
    return optionallyEnclosedBy;
  }

  public void setOptionallyEnclosedBy(String optionallyEnclosedBy) {
    this.optionallyEnclosedBy = optionallyEnclosedBy;
  }

  // The input-side delimiters describe how existing text is parsed and are independent of the
  // output settings above, so setting one side leaves the other null.
  public String getInputEnclosedBy() {
    return inputEnclosedBy;
  }

  public void setInputEnclosedBy(String inputEnclosedBy) {
    this.inputEnclosedBy = inputEnclosedBy;
  }

  public String getInputEscapedBy() {
    return inputEscapedBy;
  }

  public void setInputEscapedBy(String inputEscapedBy) {
    this.inputEscapedBy = inputEscapedBy;
  }

  public String getInputFieldsTerminatedBy() {
    return inputFieldsTerminatedBy;
  }

  public void setInputFieldsTerminatedBy(String inputFieldsTerminatedBy) {
    this.inputFieldsTerminatedBy = inputFieldsTerminatedBy;
  }

  public String getInputLinesTerminatedBy() {
    return inputLinesTerminatedBy;
  }

  public void setInputLinesTerminatedBy(String inputLinesTerminatedBy) {
    this.inputLinesTerminatedBy = inputLinesTerminatedBy;
  }

  // Like the other setters it stores the text unchanged, and passing null clears it.
  public String getInputOptionallyEnclosedBy() {
    return inputOptionallyEnclosedBy;
  }

  public void setInputOptionallyEnclosedBy(String inputOptionallyEnclosedBy) {
    this.inputOptionallyEnclosedBy = inputOptionallyEnclosedBy;
  }
    
}
