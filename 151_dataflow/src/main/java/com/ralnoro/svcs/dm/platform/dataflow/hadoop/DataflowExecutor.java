/*
 * Sets up and runs a map-only Hadoop job that reads a Hive table through HCatalog, runs a dataflow
 * job described in XML in an external executable via the Submitter's pipes setup, and writes the
 * results to a Hive table. Almost every setting is a string key in the job configuration mConf.
 * The required order is: constructor, initialize() to create the Job and mConf, then setters or
 * parseCommandArgs, then setupForRun(), and finally run(). setupForRun loads and validates the
 * dataflow job, qualifies the cache file paths, optionally uploads the executable, recreates the
 * target table over JDBC, and configures formats and classes.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.datamanagement.dataflow.DataFlowJob;
import com.ralnoro.datamanagement.dataflow.DataFlowJobInOut;
import com.ralnoro.datamanagement.dataflow.DataFlowStepColumn;
import com.ralnoro.datamanagement.mapreduce.Submitter;
import com.ralnoro.svcs.dm.platform.dataflow.validation.JobValidation;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.Parser;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.util.ExitUtil;
import org.apache.hadoop.util.GenericOptionsParser;
import org.apache.hadoop.util.Tool;
import org.apache.hive.hcatalog.data.DefaultHCatRecord;
import org.apache.hive.hcatalog.data.schema.HCatSchema;
import org.apache.hive.hcatalog.mapreduce.HCatInputFormat;
import org.apache.hive.hcatalog.mapreduce.HCatOutputFormat;
import org.apache.hive.hcatalog.mapreduce.OutputJobInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends Configured so getConf() holds the base Configuration set in the constructor. Once
 * initialize() runs, settings go to the Job's configuration, mConf, not to getConf().
 */
public class DataflowExecutor extends Configured implements Tool {
  private static final Logger mLogger = LoggerFactory.getLogger(DataflowExecutor.class.getName());
  /**
   * Null until initialize() runs. setupForRun() and run() both work on this Job.
   */
  private Job mJob = null;
  /**
   * The Job's own configuration. Nearly every getter and setter reads or writes it, so none of
   * them can be used before initialize().
   */
  private Configuration mConf = null;

  /**
   * Cluster path of the executable, also handed to Submitter. setupForRun uploads the bundled
   * binary to this path when a local executable is set.
   */
  private String mExecutable = null;
  /**
   * Conflicts returned by JobValidation. A non-empty list makes setupForRun return false before
   * anything is submitted.
   */
  private List <String> mConflicts = null;

  private String mErrorMessage = null;
  /**
   * Both set by loadDataflowJob. doHiveDDL reads the output columns from mDataflowInOut to build
   * the CREATE TABLE statement.
   */
  private DataFlowJob mDataflow = null;
  private DataFlowJobInOut mDataflowInOut = null;

  /**
   * Empty after construction. Callers fill it through the live map returned by
   * getSystemProperties(), and setupForRun applies each entry only if that system property is not
   * already set.
   */
  private Map<String, String> mSystemProperties = null;


  /**
   * Holds the commons-cli definitions for the executor's own flags. Every flag takes exactly one
   * value and none is required.
   */
  static class CommandLineParser {
    private final Options mOptions = new Options();

    CommandLineParser() {
      // Each name here must match the hasOption lookups in parseCommandArgs for its value to reach
      // the configuration.
      addOption("dist_cache_files",false,"Files to copy to distributed cache","name");
      addOption("jdbc_subprotocol",false,"Source jdbc driver class","name");
      addOption("source_host",false,"Source host name", "name");
      addOption("source_port",false,"Source host port", "name");
      addOption("source_database", false, "Source database name", "name");
      addOption("source_table",false,"Source table name","name");
      addOption("target_host",false,"Target host name", "name");
      addOption("target_port",false,"Target host port", "name");
      addOption("target_database", false, "Target database name", "name");
      addOption("target_table",false,"Target table name","name");
      addOption("username",false,"user name","name");
      addOption("password",false,"password","name");
    }


    @SuppressWarnings("static-access")
    void addOption(String name, boolean isRequired, String description, String paramName) {
      Option option = new Option(name, true, description);
      option.setArgs(1);
      option.setRequired(isRequired);
      option.setArgName(paramName);
      this.mOptions.addOption(option);
    }

    /**
     * A new BasicParser for each parse. parseCommandArgs passes it the stopAtNonOption flag.
     */
    Parser createParser() {
      return new BasicParser();
    }

    /**
     * Optional options print in brackets, for example "  [-source_table <name>] // Source table
     * name". Since every option here is optional, all lines take the bracketed form. The
     * Submitter's own usage is printed after them.
     */
    void printUsage() {
      System.out.println(DataflowExecutor.class.getSimpleName());
      for(Object o: this.mOptions.getOptions().toArray()) {
        // The instanceof check skips any element of the options collection that is not an Option.
        if (o instanceof Option){
          Option option = (Option) o;
          if (!option.isRequired()){
            System.out.println("  [-" + option.getOpt() + " <" + option.getArgName() + ">] // " + option.getDescription());
          }else{
            System.out.println("  -" + option.getOpt() + " <" + option.getArgName() + "> // "  + option.getDescription());
          }
        }
      }
      System.out.println();

      // Append the submitter's usage
      com.ralnoro.datamanagement.mapreduce.Submitter.printUsage();
    }
  }

  /**
   * Builds a new JAXB context for clazz on every call and casts the unmarshalled root to T without
   * a check. Malformed XML, or XML whose root does not match clazz, makes this throw. doHiveDDL
   * uses it to read the Hive type mapping.
   */
  public static <T> T fromXML(String xml, Class<T> clazz) throws Exception {
    JAXBContext context = JAXBContext.newInstance(clazz);
    Unmarshaller unmarshaller = context.createUnmarshaller();

    StringReader sr = new StringReader(xml);

    return (T)unmarshaller.unmarshal(sr);
  }
  /**
   * Only sets a fresh base Configuration and does not create the Job, so initialize() must be
   * called before any configuration accessor.
   */
  public DataflowExecutor() {
     mLogger.debug("--> DataflowExecutor()");
     mSystemProperties = new HashMap<String, String>();
     setConf(new Configuration());
     mLogger.debug("<-- DataflowExecutor()");
  }

  /**
   * The Job is built from getConf(), and mConf then points at the Job's configuration, so later
   * setters affect the job that is submitted. Calling this again replaces the Job and drops every
   * setting made so far.
   */
  public void initialize() throws Exception {
    mLogger.debug("--> initialize()");
    this.mJob = Job.getInstance(getConf());
    this.mConf = this.mJob.getConfiguration();
    mLogger.debug("Local Temp directory: {}",System.getProperty("java.io.tmpdir"));
    mLogger.debug("<-- initialize()");
  }

  public String getErrorMessage() {
    mLogger.debug("<-> getErrorMessage()");
    return mErrorMessage;
  }


  /**
   * Adds an environment variable for the job through the submitter.
   *
   * @param variable the environment variable setting
   */
  public void addEnvironmentVariable(String variable) {
    mLogger.debug("--> addEnvironmentVariable(Variable: {})", variable);
    Submitter.setEnvironmentVariables(this.mConf, variable);
    mLogger.debug("<-- addEnvironmentVariable()");
  }
  /**
   * Merges another Configuration into mConf. Values already set explicitly with set() stay in
   * effect, because Configuration keeps them as an overlay above its resources.
   */
  public void addConfigResource(Configuration source) {
    mLogger.debug("--> addConfigResource()");
    this.mConf.addResource(source);
    mLogger.debug("<-- addConfigResource()");
  }

  /**
   * Adds an XML resource file to mConf, with the same precedence as the Configuration overload.
   */
  public void addConfigResource(Path file) {
    mLogger.debug("--> addConfigResource()");
    this.mConf.addResource(file);
    mLogger.debug("<-- addConfigResource()");
  }

  public String getConfigValue(String key) {
    mLogger.debug("<-> getConfigValue(Key: {}), returning {}",key, this.mConf.get(key));
    return this.mConf.get(key);
  }

  public void setConfigValue(String key, String value) {
    mLogger.debug("<-> setConfigValue(Key: {}, Value: {})",key, value);
    this.mConf.set(key, value);
  }

  /**
   * "tmpfiles" is the comma-separated key that GenericOptionsParser fills from -files.
   * fixCacheFiles later rewrites every entry in it.
   */
  public String getDistributedCacheFiles() {
    mLogger.debug("<-> getDistributedCacheFiles(), returning {}", this.mConf.get("tmpfiles"));
    return this.mConf.get("tmpfiles");
  }

  public void setDistributedCacheFiles(String files) {
    mLogger.debug("--> setDistributedCacheFiles(Files: {})",files);
    setConfigValue("tmpfiles",files);
    mLogger.debug("<-- setDistributedCacheFiles()");
  }

  /**
   * Appends with a comma and no duplicate check. Adding "a.jar" then "b.txt" gives "a.jar,b.txt",
   * and adding "a.jar" twice lists it twice.
   */
  public void addDistributedCacheFile(String path) {
    mLogger.info("--> addDistributedCacheFile(Path: {})",path);
    if (this.mConf.get("tmpfiles") == null) {
      mLogger.debug("tmpfiles is empty, doing set");
      this.mConf.set("tmpfiles",path);
    } else {
      mLogger.debug("tmpfiles has values, appending");
      StringBuilder all_files = new StringBuilder();
      all_files.append(this.mConf.get("tmpfiles"));
      all_files.append(",");
      all_files.append(path);
      this.mConf.set("tmpfiles", all_files.toString());
    }
    mLogger.debug("<-- addDistributedCacheFile()");
  }

  /**
   * A non-empty value here is what makes setupForRun upload the executable.
   */
  public String getLocalExecutable() {
    mLogger.debug("<-> getLocalExecutable(), returning {}",this.mConf.get("sas.dataflow.local_executable"));
    return this.mConf.get("sas.dataflow.local_executable");
  }

  public void setLocalExecutable(String local_executable) {
    mLogger.info("--> setLocalExecutable(Local file: {})",local_executable);
    this.mConf.set("sas.dataflow.local_executable",local_executable);
    mLogger.debug("<-- setLocalExecutable()");
  }


  public String getExecutable() {
    mLogger.debug("<-> getExecutable(), returning {}",mExecutable);
    return mExecutable;
  }

  /**
   * Stored both in the field and, through Submitter, in mConf. setupForRun uses getExecutable() as
   * the upload destination.
   */
  public void setExecutable(String cluster_executable) {
    mLogger.info("--> setExecutable(Exec: {})",cluster_executable);
    this.mExecutable = cluster_executable;
    Submitter.setExecutable(this.mConf,cluster_executable);
    mLogger.debug("<-- setExecutable()");
  }

  /**
   * The inline dataflow job XML. When it is null or empty, loadDataflowJob reads the job from the
   * file path that Submitter keeps instead.
   */
  public String getMapperXml() {
    mLogger.debug("<-> getMapperXml(), returning {}",Submitter.getDataFlowMapperJobXML(this.mConf));
    return Submitter.getDataFlowMapperJobXML(this.mConf);
  }

  public void setMapperXml(String xml) {
    mLogger.info("--> setMapperXml(Dataflow Job: {})",xml);
    Submitter.setDataFlowMapperJobXML(this.mConf, xml);
    mLogger.debug("<-- setMapperXml()");
  }


  /**
   * Falls back to "hive2" when the key is unset or empty. For example, an absent value or ""
   * returns "hive2", and "mysql" is returned unchanged.
   */
  public String getJdbcSubprotocol() {
    mLogger.debug("--> getJdbcSubprotocol()");
    String ret_val = this.mConf.get("sas.dataflow.jdbc_subprotocol");

    if ((ret_val == null) || (ret_val.length() == 0)) {
      ret_val = "hive2";
    }
    mLogger.debug("<-- getJdbcSubprotocol(), returning {}",ret_val);
    return ret_val;
  }

  public void setJdbcSubprotocol(String val) {
    mLogger.info("--> setJdbcSubprotocol(Value: {})",val);
    this.mConf.set("sas.dataflow.jdbc_subprotocol",val);
    mLogger.debug("<-- setJdbcSubprotocol()");
  }

  /**
   * Return the name of the JDBC Driver class used to communicate to the database.
   * @return Name of the JDBC driver
   */
  public String getDriverName() {
    mLogger.debug("<-> getDriverName(), returning {}",this.mConf.get("sas.dataflow.driver_name"));
     return this.mConf.get("sas.dataflow.driver_name");
  }

  public void setDriverName(String name) {
    mLogger.info("--> setDriverName(Connect String: {})",name);
    this.mConf.set("sas.dataflow.driver_name", name);
    mLogger.debug("<-- setDriverName()");
  }

  /**
   * The JDBC URL for the source database. doHiveDDL passes it unchanged to
   * DriverManager.getConnection when no Hive types are supplied.
   */
  public String getInputConnectString() {
    mLogger.debug("<-> getInputConnectString(), returning {}", this.mConf.get("sas.dataflow.processing.input.connect_string"));
    return this.mConf.get("sas.dataflow.processing.input.connect_string");
  }

  public void setInputConnectString(String connStr) {
    mLogger.info("--> setInputConnectString(Connect String: {})",connStr);
    this.mConf.set("sas.dataflow.processing.input.connect_string", connStr);
    mLogger.debug("<-- setInputConnectString()");
  }

  public String getInputHost() {
    mLogger.debug("<-> getInputHost(), returning {}", this.mConf.get("sas.dataflow.processing.input.host"));
    return this.mConf.get("sas.dataflow.processing.input.host");
  }


  public void setInputHost(String host) {
    mLogger.info("--> setInputHost(Host: {})",host);
    this.mConf.set("sas.dataflow.processing.input.host", host);
    mLogger.debug("<-- setInputHost()");
 }

  /**
   * The setter stores the port as an unchecked string, so an unset key (null) or non-numeric text
   * surfaces only here, as a NumberFormatException from parseInt.
   */
  public int getInputPort() {
    mLogger.debug("<-> getInputPort(), returning {}", this.mConf.get("sas.dataflow.processing.input.port"));
    return Integer.parseInt(this.mConf.get("sas.dataflow.processing.input.port"));
  }

  public void setInputPort(String port) {
    mLogger.info("--> setInputPort(Port: {})", port);
    this.mConf.set("sas.dataflow.processing.input.port", port);
    mLogger.debug("<-- setInputPort()");
 }

  public String getOutputConnectString() {
    mLogger.debug("<-> getOutputConnectString(), returning {}", this.mConf.get("sas.dataflow.processing.output.connect_string"));
    return this.mConf.get("sas.dataflow.processing.output.connect_string");
  }

  public void setOutputConnectString(String connStr) {
    mLogger.info("--> setOutputConnectString(Host: {})",connStr);
    this.mConf.set("sas.dataflow.processing.output.connect_string", connStr);
    mLogger.debug("<-- setOutputConnectString()");
  }

  public String getOutputHost() {
    mLogger.debug("<-> getOutputHost(), returning {}", this.mConf.get("sas.dataflow.processing.output.host"));
    return this.mConf.get("sas.dataflow.processing.output.host");
  }


  public void setOutputHost(String host) {
    mLogger.info("--> setOutputHost(Host: {})",host);
    this.mConf.set("sas.dataflow.processing.output.host", host);
    mLogger.debug("<-- setOutputHost()");
 }

  /**
   * Like getInputPort, this throws NumberFormatException if the key is missing or not numeric.
   */
  public int getOutputPort() {
    mLogger.debug("<-> getOutputPort(), returning {}", this.mConf.get("sas.dataflow.processing.output.port"));
    return Integer.parseInt(this.mConf.get("sas.dataflow.processing.output.port"));
  }

  public void setOutputPort(String port) {
    mLogger.info("--> setOutputPort(Port: {})", port);
    this.mConf.set("sas.dataflow.processing.output.port", port);
    mLogger.debug("<-- setOutputPort()");
 }


  /**
   * The input database and table are used both by HCatInputFormat.setInput and by the JDBC column
   * metadata lookup in doHiveDDL.
   */
  public String getInputDatabase() {
    mLogger.debug("<-> getInputDatabase(), returning {}",this.mConf.get("sas.dataflow.processing.input.database"));
    return this.mConf.get("sas.dataflow.processing.input.database");
  }

  public void setInputDatabase(String databaseName) {
    mLogger.info("--> setInputDatabase(Database name: {})", databaseName);
    this.mConf.set("sas.dataflow.processing.input.database", databaseName);
    mLogger.debug("<-- setInputDatabase()");
  }

  public String getInputTable() {
    mLogger.debug("<-> getInputTable(), returning {}",this.mConf.get("sas.dataflow.processing.input.table"));
    return this.mConf.get("sas.dataflow.processing.input.table");
  }

  public void setInputTable(String tableName) {
    mLogger.info("--> setInputTable(Table name: {})", tableName);
    this.mConf.set("sas.dataflow.processing.input.table",tableName);
    mLogger.debug("<-- setInputTable()");
  }


  /**
   * The output database and table name the table that doHiveDDL drops and creates and that
   * HCatOutputFormat writes. An empty database leaves the SQL table name unqualified.
   */
  public String getOutputDatabase() {
    mLogger.debug("<-> getOutputDatabase(), returning {}",this.mConf.get("sas.dataflow.processing.output.database"));
    return this.mConf.get("sas.dataflow.processing.output.database");
  }

  public void setOutputDatabase(String databaseName) {
    mLogger.info("--> setOutputDatabase(Database name: {})", databaseName);
    this.mConf.set("sas.dataflow.processing.output.database", databaseName);
    mLogger.debug("<-- setOutputDatabase()");
  }

  public String getOutputTable() {
    mLogger.debug("<-> getOutputTable(), returning {}",this.mConf.get("sas.dataflow.processing.output.table"));
    return this.mConf.get("sas.dataflow.processing.output.table");
  }

  public void setOutputTable(String tableName) {
    mLogger.info("--> setOutputTable(Database name: {})", tableName);
    this.mConf.set("sas.dataflow.processing.output.table",tableName);
    mLogger.debug("<-- setOutputTable()");
  }

  public String getUser() {
    mLogger.debug("<-> getUser(), returning {}",this.mConf.get("sas.dataflow.username"));
    return this.mConf.get("sas.dataflow.username");
  }

  /**
   * A null user is ignored, so any earlier value stays in mConf.
   */
  public void setUser(String user) {
    if (user != null) {
      mLogger.info("--> setUser(User name: {})",user);
      this.mConf.set("sas.dataflow.username", user);
      mLogger.debug("<-- setUser()");
    }
  }

  /**
   * Returns the stored password without logging it, unlike the other getters, which log the value
   * they return.
   */
  public String getPassword() {
    mLogger.debug("<-> getPassword()");
    return this.mConf.get("sas.dataflow.password");
  }

  /**
   * A null password is ignored, so any earlier value stays.
   */
  public void setPassword(String pwd) {
    if (pwd != null) {
      mLogger.info("--> setPassword()");
      this.mConf.set("sas.dataflow.password", pwd);
      mLogger.debug("<-- setPassword()");
    }
  }

  /**
   * Returns the live map rather than a copy. Entries a caller adds take effect when setupForRun
   * applies them.
   */
  public Map<String,String> getSystemProperties() {
    mLogger.debug("<-> getSystemProperties()");
    return mSystemProperties;
  }


  /**
   * Loads the job either from inline XML or from a file, then derives its input and output
   * columns. A missing job file makes the FileInputStream constructor throw FileNotFoundException.
   */
  private void loadDataflowJob() throws IOException {
    mLogger.info("--> loadDataflowJob()");
    DataFlowJob dataflow = null;
    dataflow = new DataFlowJob();



    // Inline XML wins over the file path. getBytes() encodes it with the platform default charset.
    if( (getMapperXml() != null) && (getMapperXml().length() > 0)) {
      mLogger.info("Loading dataflow job from xml");
      dataflow.loadJob(new ByteArrayInputStream(getMapperXml().getBytes()));
    } else {
      mLogger.info("Loading dataflow job from file");
      dataflow.loadJob(new FileInputStream(Submitter.getDataFlowMapperJob(this.mConf)));
    }
    mDataflow = dataflow;


    // processJob must run after the job is loaded, because doHiveDDL relies on getOutputs() being
    // filled.
    mDataflowInOut = new DataFlowJobInOut();
    mDataflowInOut.processJob(mDataflow);
    mLogger.debug("<-- loadDataflowJob()");
  }


  /**
   * Works in two phases. First it collects a map from column name to Hive type, taken from the
   * hiveTypes XML if present and otherwise from the source table's JDBC metadata. Then it builds
   * DROP and CREATE statements for the dataflow's output columns. Both statements are always
   * built, and the two flags decide which of them execute.
   */
  private void doHiveDDL(boolean create_table, boolean drop_table, String hiveTypes) throws Exception {
    mLogger.info("--> doHiveDDL(Create Table: {}, Drop table: {}, Hive types: {})",create_table,drop_table,hiveTypes);
    Map<String, String> input_cols = new HashMap<String, String>();
    ResultSet result_set = null;
    // Loads the Hive JDBC driver class. This throws ClassNotFoundException if the class is not on
    // the classpath.
    Class.forName("org.apache.hive.jdbc.HiveDriver");


    String user = getUser();
    String password = getPassword();

    if ((hiveTypes != null) && (hiveTypes.length() > 0)) {
      mLogger.info("Hive Types set, using Field layout output from dataflow job for data types)");
      FieldLayoutMapping hive_mapping = fromXML(hiveTypes, FieldLayoutMapping.class);

      // Entries with a null mHiveSqlType are skipped, so those columns later fall back to
      // translateDataflowType.
      for (Map.Entry<String,DMField> entry : hive_mapping.mFields.entrySet()) {
        String col_name = entry.getValue().mOutputName;
        String data_type = entry.getValue().mHiveSqlType;
        if (data_type !=  null) {
          input_cols.put(col_name,data_type);
        }
      }
    } else {
      mLogger.info("Hive type inputs not set, connection to input table for column information)");
      // connect to input database to get information about source tables
      String connection_str = getInputConnectString();
      try (Connection source_con = DriverManager.getConnection(connection_str, user, password)) {
      mLogger.info("Created source connection: {}, user: {}",connection_str, user);
      DatabaseMetaData databaseMetaData = source_con.getMetaData();

      // Uses a null catalog, the input database as schema pattern, the input table as table
      // pattern and a null column pattern. Because these are JDBC patterns, '_' and '%' act as
      // wildcards. If the same column name comes from more than one matching table, the later one
      // overwrites the earlier one.
      result_set = databaseMetaData.getColumns(null,getInputDatabase(),getInputTable(),null);
      while (result_set.next()) {
        String col_name = result_set.getString("COLUMN_NAME");
        String data_type = result_set.getString("TYPE_NAME");

        input_cols.put(col_name,data_type);

      }
      }
    }


    // The target connection reuses the source user and password.
    String connection_str = this.getOutputConnectString();
    try (Connection target_con = DriverManager.getConnection(connection_str, this.getUser(), this.getPassword())) {
    mLogger.info("Created target connection: {}, user: {}",connection_str, user);

    mLogger.info("Creating Hive Table: {}", this.getOutputTable());
    Statement target_stmt = target_con.createStatement();

    // For example, database "sales" and table "t" give "DROP TABLE IF EXISTS sales.t".
    String drop_sql = "DROP TABLE IF EXISTS ";

    if ((getOutputDatabase() != null) && (getOutputDatabase().length() > 0)) {
      drop_sql += getOutputDatabase();
      drop_sql += ".";
    }
    drop_sql += getOutputTable();

    StringBuilder create_sql = new StringBuilder();

    create_sql.append("CREATE TABLE ");
    if ((getOutputDatabase() != null) && (getOutputDatabase().length() > 0)) {
      create_sql.append(getOutputDatabase());
      create_sql.append(".");
    }
    create_sql.append(getOutputTable());
    create_sql.append(" (");
    // Counts the columns written so far, so that ", " goes only between columns.
    int cnt = 0;
    for (DataFlowStepColumn col : mDataflowInOut.getOutputs()) {
      mLogger.info("Name: {}, Type: {}, Length: {}",col.mName, col.mType, col.mLength);
      if (cnt > 0) {
        create_sql.append(", ");
      }
      create_sql.append(col.mName);
      create_sql.append(" ");

      // Worked example: column "name" with source type "varchar" and length 20 gives "name
      // varchar(20)", while column "qty", missing from the source and of type INTEGER, gives "qty
      // BIGINT". The result is "CREATE TABLE sales.t (name varchar(20), qty BIGINT )". The length
      // is appended only for char or varchar, matched case-insensitively.
      if (input_cols.containsKey(col.mName)) {
        mLogger.debug("Column: {} found in source table using column definition from source table",col.mName);
        String hive_type = input_cols.get(col.mName);
        create_sql.append(hive_type);
        if (hive_type.equalsIgnoreCase("char") || hive_type.equalsIgnoreCase("varchar")) {
          create_sql.append("(");
          create_sql.append(col.mLength);
          create_sql.append(")");
        }

      } else {
        mLogger.debug("Column: {} NOT found in source table creating column definition"
            + " from dataflow job with type: {}",col.mName, translateDataflowType(col.mType));
        create_sql.append(translateDataflowType(col.mType));
      }
      cnt += 1;
    }
    // With no output columns, the statement comes out as "CREATE TABLE t ( )".
    create_sql.append(" )");

    // The drop runs before the create so that the create does not meet an existing table. With
    // create true and drop false, a plain CREATE TABLE on an existing table fails in Hive.
    if (drop_table) {
      mLogger.info("Drop table sql: {}",drop_sql);
      target_stmt.execute(drop_sql);
    }
    if (create_table) {
      mLogger.info("Create table sql: {}",create_sql.toString());
      target_stmt.execute(create_sql.toString());
    }
    }
    mLogger.debug("<-- doHiveDDL()");
  }


  /**
   * Matches type case-insensitively against DfbType constant names, and any unmatched type falls
   * back to STRING. For example, "integer" gives BIGINT and "date" gives TIMESTAMP. A null type
   * throws NullPointerException at the first comparison.
   */
  private String translateDataflowType(String type) {
    mLogger.debug("--> translateDataflowType(Type: {})",type);

    String ret_val = "STRING";

    if (type.equalsIgnoreCase(DfbType.BLOB.name())) {
      ret_val = "BINARY";
    } else if (type.equalsIgnoreCase(DfbType.BOOL.name())) {
      ret_val = "BOOLEAN";
    } else if (type.equalsIgnoreCase(DfbType.DATE.name())) {
      ret_val = "TIMESTAMP";
    } else if (type.equalsIgnoreCase(DfbType.INTEGER.name())) {
      ret_val = "BIGINT";
    } else if (type.equalsIgnoreCase(DfbType.REAL.name())) {
      ret_val = "DOUBLE";
    } else if (type.equalsIgnoreCase(DfbType.STRING.name())) {
      ret_val = "STRING";
    }

    mLogger.debug("<-- translateDataflowType(), returning {}",ret_val);
    return ret_val;
  }

  /**
   * Rewrites every comma-separated tmpfiles entry as a fully qualified local path. For example,
   * "lib/a.jar" with working directory /home/u becomes "file:/home/u/lib/a.jar". An unset key
   * leaves the configuration untouched.
   */
  private void fixCacheFiles() throws IOException {
    mLogger.debug("--> fixCacheFiles()");
    String tmpfiles = mConf.get("tmpfiles", null);

    if (tmpfiles == null) {
      mLogger.info("No files to copy to distributed cache, assuming DM Architect is installed on the cluster");
      return;
    }

    // split drops trailing empty strings, so "a," yields just "a", while ",," yields no elements
    // and throws here. An empty entry in the middle, as in "a,,b", throws in the loop.
    String[] fileArr = tmpfiles.split(",");
    if(fileArr.length == 0){
      throw new IllegalArgumentException("File name can't be empty string");
    }
    // Cleared so the loop can rebuild the list from the qualified paths.
    tmpfiles = null;

    for(int i=0; i< fileArr.length; i++){
      String value = fileArr[i];
      if(value.isEmpty()){
        throw new IllegalArgumentException("File name can't be empty string");
      }
      // The trim runs after the emptiness check, so a whitespace-only entry becomes "" and new
      // Path("") throws IllegalArgumentException.
      value = value.trim();
      mLogger.debug("Building Path for file: {}",value);
      Path path = new Path(value);
      FileSystem localFs = FileSystem.getLocal(mConf);
      String finalPath = localFs.makeQualified(path).toString();

      if (null != tmpfiles && !tmpfiles.isEmpty()) {
        // deal with multiple files
        tmpfiles = tmpfiles + "," + finalPath;
      } else {
        tmpfiles = finalPath;
      }

    }

    // The rewritten, qualified list replaces the original value.
    mConf.set("tmpfiles", tmpfiles);
    mLogger.info("List of Cache files: {}",tmpfiles);
    mLogger.debug("<-- fixCacheFiles()");


  }

  /**
   * Must be called after initialize() and after all settings are in place. It returns false only
   * when validation finds conflicts, after which nothing else is configured. Every other failure
   * throws. The steps run in order: load, validate, cache files, executable upload, system
   * properties, HCat input, table DDL, job settings, HCat output, formats and pipes setup.
   */
  public boolean setupForRun(boolean create_table, boolean drop_table, String hiveTypes) throws Exception {
    mLogger.info("--> setupForRun(Create table: {}, Drop table: {}, Hive types: {})",create_table,drop_table,hiveTypes);
    ClassLoader classLoader = getClass().getClassLoader();

    mLogger.debug("Setting up executor for run");
    loadDataflowJob();

    // validate Job
    JobValidation jobValidation = new JobValidation();
    // A null result from validateJob counts as having no conflicts.
    this.mConflicts = jobValidation.validateJob(this.mDataflow);
    if ((mConflicts != null) && (mConflicts.size() > 0)) {
      mErrorMessage = "Job validation error";
      for (String str : mConflicts ) {
        mLogger.error("Conflict: {}",str);
      }
      return false;
    }

    // fix paths in distributed cache
    fixCacheFiles();
    String local_exec = getLocalExecutable();
    // If a local executable is passed in, copy the bundled executable to the hadoop file system.
    if (((local_exec != null) && (local_exec.length() > 0)) ){

      // The bytes come from the classpath resource. local_exec only acts as a switch and appears
      // in the log but is not read. A missing resource gives a null stream.
      InputStream inputStream = classLoader.getResourceAsStream("dataflow/dmpsvc");
      mLogger.debug("Copying local executable ({}) into hadoop file system ({})",local_exec, getExecutable());
      FileSystem fs = FileSystem.get(this.mConf);
      Path dmpsvc = new Path(getExecutable());
      OutputStream outputStream = fs.create(dmpsvc);
      // Uses a 4096-byte buffer, and false tells copyBytes not to close the streams, so both are
      // closed explicitly below. fs.create(Path) overwrites an existing file at the destination.
      IOUtils.copyBytes(inputStream, outputStream, 4096, false);
      IOUtils.closeStream(inputStream);
      IOUtils.closeStream(outputStream);
    }

    // Applied before setInput and doHiveDDL, so those calls run with the properties in place.
    // Values already present in the JVM take precedence.
    applySystemProperties(this.mSystemProperties);

    mLogger.debug("Setting HCatInputFormat - database: {}, table: {}",getInputDatabase(), getInputTable());
    // Looks up the input table in the metastore and stores its description in the job
    // configuration, so the table must already exist.
    HCatInputFormat.setInput(mJob, getInputDatabase(), getInputTable());
    mLogger.info("setInput done.");


    //Setup for target table
    doHiveDDL(create_table, drop_table, hiveTypes);

    //Set max map attempts to 1 to eliminate retries
    setConfigValue("mapreduce.map.maxattempts", "1");

    // Setting number of reducers to 0 for map only job
    setConfigValue("mapreduce.job.reduces", "0");


    // Set Output Key class to NullWritable.class
    mLogger.debug("Setting output key class: {}",NullWritable.class.getName());
    // The map output key class is set to the same NullWritable class, which makes both keys carry
    // no data.
    mJob.setOutputKeyClass(NullWritable.class);
    this.mJob.getConfiguration().setClass("mapreduce.map.output.key.class", this.mJob
            .getOutputKeyClass(), NullWritable.class);

    // Tells the pipes framework to use Java record readers and writers, here the HCatalog formats,
    // instead of the executable's own.
    setConfigValue("mapreduce.pipes.isjavarecordreader", "true");
    setConfigValue("mapreduce.pipes.isjavarecordwriter", "true");

    // null partition values mean an unpartitioned write. setOutput resolves the table in the
    // metastore, which is why doHiveDDL has to create it first.
    OutputJobInfo output_job_info = OutputJobInfo.create(getOutputDatabase(), getOutputTable(), null);
    HCatOutputFormat.setOutput(this.mJob, output_job_info);

    mLogger.debug("Setting map output value class: {}",DefaultHCatRecord.class.getName());
    mJob.setMapOutputValueClass(DefaultHCatRecord.class);
    mLogger.debug("Setting output value class: {}",DefaultHCatRecord.class.getName());
    mJob.setOutputValueClass(DefaultHCatRecord.class);

    // Read after setOutput has filled it from the table. It is reused as the write schema, so
    // records must match the table that doHiveDDL created.
    HCatSchema schema = output_job_info.getOutputSchema();
    mLogger.debug("Setting HCat output format schema: {}",schema);
    HCatOutputFormat.setSchema(this.mJob, schema );

   mLogger.debug("Setting input format class: {}","org.apache.hive.hcatalog.mapreduce.HCatInputFormat");
   // Loaded by name through the configuration's class loader. asSubclass throws ClassCastException
   // if the class is not an InputFormat.
   mJob.setInputFormatClass(this.mConf.getClassByName("org.apache.hive.hcatalog.mapreduce.HCatInputFormat").asSubclass(InputFormat.class));

   mLogger.debug("Setting output format class: {}","org.apache.hive.hcatalog.mapreduce.HCatOutputFormat");
   mJob.setOutputFormatClass(this.mConf.getClassByName("org.apache.hive.hcatalog.mapreduce.HCatOutputFormat").asSubclass(OutputFormat.class));
   mLogger.info("Input format class: ({}), Output format class: ({})",this.mJob.getInputFormatClass().toString(),this.mJob.getOutputFormatClass().toString());

   // Runs last, once the formats and the key and value classes are all set on the Job.
   Submitter.setupPipesJob(this.mJob);
   mLogger.info("<-- setupForRun()");
   return true;

  }


  /**
   * Blocks until the job finishes and prints progress, since verbose is true. Returns whether the
   * job succeeded.
   */
  public boolean run() throws ClassNotFoundException, IOException, InterruptedException {
    mLogger.info("--> run()");

    boolean ret_val = this.mJob.waitForCompletion(true);

    mErrorMessage = "Error during map reduce execution";
    mLogger.info("<-- run(), returning {}",ret_val);
    return ret_val;
  }

  /**
   * Returns the Job's configuration, not getConf(). It is null before initialize().
   */
  public Configuration getConfiguration() {
    mLogger.debug("<-> getConfiguration()");
    return mConf;
  }

  /**
   * For example, given {"a":"1"} while "a" is already "2", the value stays "2". Entries with a
   * null key are skipped, and a null value makes System.setProperty throw NullPointerException.
   */
  private void applySystemProperties(Map<String, String> properties) {
    mLogger.debug("--> applySystemProperties()");

    if(null != properties) {
      for(Map.Entry<String, String> entry : properties.entrySet()) {
        String key = entry.getKey();

        // key can't be null.
        if(null == key)
          continue;

        String val = entry.getValue();
        String curValue = System.getProperty(key);
        if (curValue == null) {
          mLogger.debug("applying System Property: {} with value {}",key, val);
          System.setProperty(key, val);
        } else {
          mLogger.debug("not applying System Property: {} with value {} because it is already set to {}",key, val, curValue);
        }
      }
    }
    mLogger.debug("<-- applySystemProperties()");
  }


  /**
   * Uses stopAtNonOption, so the first token that is not a known option ends option parsing. That
   * token and everything after it come back as the remaining arguments.
   */
  public String[] parseCommandArgs(String[] args) throws Exception {
    return parseCommandArgs(args, true);
  }

  protected String[] parseCommandArgs(String[] args, boolean stopAtNonOption) throws Exception {
    CommandLineParser cli = new CommandLineParser();
    Parser parser = cli.createParser();

    // Returns null, rather than an empty array, for empty input.
    if (null == args || 0 == args.length) {
      return null;
    } else {
      CommandLine parsedResults = parser.parse(cli.mOptions, args, stopAtNonOption);

      if (parsedResults.hasOption("dist_cache_files")) {
        setDistributedCacheFiles(parsedResults.getOptionValue("dist_cache_files"));
      }

      if (parsedResults.hasOption("jdbc_subprotocol")) {
        setJdbcSubprotocol(parsedResults.getOptionValue("jdbc_subprotocol"));
      }

      if (parsedResults.hasOption("source_host")) {
        setInputHost(parsedResults.getOptionValue("source_host"));
      }

      if (parsedResults.hasOption("source_port")) {
        setInputPort(parsedResults.getOptionValue("source_port"));
      }
      if (parsedResults.hasOption("source_database")) {
        setInputDatabase(parsedResults.getOptionValue("source_database"));
      }
      if (parsedResults.hasOption("source_table")) {
        setInputTable(parsedResults.getOptionValue("source_table"));
      }

      if (parsedResults.hasOption("target_host")) {
        setOutputHost(parsedResults.getOptionValue("target_host"));
      }

      if (parsedResults.hasOption("target_port")) {
        setOutputPort(parsedResults.getOptionValue("target_port"));
      }
      if (parsedResults.hasOption("target_database")) {
        setOutputDatabase(parsedResults.getOptionValue("target_database"));
      }
      if (parsedResults.hasOption("target_table")) {
        setOutputTable(parsedResults.getOptionValue("target_table"));
      }
      // Returns the remaining arguments. run(String[]) does not use them.
      return parsedResults.getArgs();
    }
  }

  /**
   * Prints the option list through a fresh CommandLineParser, so no executor instance is needed.
   */
  public static void printUsage() {
    CommandLineParser cli = new CommandLineParser();
    cli.printUsage();
  }

  /**
   * Order matters here. initialize() creates the Job and mConf. GenericOptionsParser then applies
   * generic options such as -D and -files to mConf. Submitter takes its own options, and the
   * remainder goes to parseCommandArgs(). setupForRun is called with create and drop both true, so
   * the target table is always recreated. Returns 0 on success and 1 on failure (a job that fails
   * its validation does not run) or on a ParseException. Other exceptions propagate.
   */
  public int run(String[] args) throws Exception {
    CommandLineParser cli = new CommandLineParser();
    // This throw happens outside the try, so empty arguments propagate to the caller as a
    // ParseException instead of returning 1.
    if (null == args || 0 == args.length) {
      throw new ParseException("No arguments specified.");
   } else {
      // Joins the arguments with a trailing space after each one, only for logging.
      StringBuilder builder = new StringBuilder();
      for(String s : args) {
        builder.append(s);
        builder.append(" ");
      }
      mLogger.info("Command line: ", builder.toString());
      try {
        initialize();


        GenericOptionsParser genericParser = new GenericOptionsParser(mConf, args);
        String[] leftOver = Submitter.parseCommandArgs(mJob, genericParser.getRemainingArgs());

        parseCommandArgs(leftOver);
        if (!setupForRun(true, true, null)) {
          mLogger.error(getErrorMessage());
          return 1;
        }
        return run() ? 0 : 1;
     } catch (ParseException ex) {
        // expected
      mLogger.error("{}", ex);
      cli.printUsage();
     }
    }
    return 1;
 }

  /**
   * Calls run(String[]) directly and then exits the JVM with its result through
   * ExitUtil.terminate. Exceptions other than ParseException escape from main.
   */
  public static void main(String[] args) throws Exception {
    int exitCode = 0;
    exitCode = new DataflowExecutor().run(args);
    ExitUtil.terminate(exitCode);
  }

}
