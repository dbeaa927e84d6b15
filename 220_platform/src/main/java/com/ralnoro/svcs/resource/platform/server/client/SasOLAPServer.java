package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the SpawnableServer class to add
 * SAS OLAP specific information
 */
public class SasOLAPServer extends SpawnableServer implements Serializable {
  /**
   * Every getter in this class returns its field and every setter overwrites it. There are no
   * derived values and no cross-field checks.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Primitive fields start at 0 or false, so a value that was never set cannot be told apart from
   * an explicit 0 or false.
   */
  protected long performanceGroupByCache;
  protected long performanceMaxThreads;
  /**
   * Held as a long, so only whole-number ratios can be stored.
   */
  protected long performanceMaxSegmentRatio;
  protected long performanceMaxSetSize;
  /**
   * Reads false until set, the same as an explicit false.
   */
  protected boolean performanceOptimizeEmptyCrossjoin;

  /**
   * Sizes and counts are stored exactly as given. No setter checks sign or range, so a negative
   * value is kept.
   */
  protected long serverRowsetBufferSize;
  protected long serverCellsetBufferSize;
  protected long serverMaxFlattenRows;
  protected long serverFlattenedRowsetMemory;
  /**
   * The six QueryThreadPool settings are separate longs. Nothing bundles them or validates one
   * against another.
   */
  protected long queryThreadPoolMin;
  protected long queryThreadPoolMax;
  protected long queryThreadPoolThreshold;
  protected long queryThreadPoolTimeout;
  protected long queryThreadPoolStackSize;
  /**
   * Kept as a raw long. This class gives its bits no meaning.
   */
  protected long queryThreadPoolOptions;

  /**
   * Cache settings follow the same rule: 0 or false when unset, any value accepted.
   */
  protected long cacheMaxCubeCache;
  protected boolean cacheEmptyResultSets;
  protected long cacheSubqueryCacheSize;

  /**
   * Each debug flag is independent, and setting one never changes another.
   */
  protected boolean debugPrintGeneratedSQL;
  protected boolean debugPrintMDXParseTree;
  protected boolean debugPrintQueryWireframe;
  protected boolean debugPrintQueryRanges;
  protected boolean debugPrintAuthorizationInfo;
  protected boolean debugPrintGeneratedSets;
  protected boolean debugPrintInputMDX;
  protected boolean debugPrintQueryRegions;
  protected boolean debugPrintFlattenRowSet;
  protected boolean debugPrintExecutionFlow;
  protected boolean debugPrintOVMCodeStreams;
  protected boolean debugPrintMDXSemanticFlow;
  protected boolean debugPrintSPDEQueryInfo;
  protected boolean debugPrintSPDEQeriedRows;
  protected boolean debugPrintOMRRequests;
  protected boolean debugPrintQueryExecution;
  protected boolean debugPrintMDXTokenization;
  protected boolean debugDeleteDebugJournal;

  /**
   * In whole seconds. The field also reads 0 when it was never set.
   */
  protected long mdxQueryTimeoutSeconds;
  /**
   * The only reference-typed setting here, so it alone can be null. That is also its value until
   * set.
   */
  protected String temporaryFilePath;

  /**
   * Returns the maximum number of cubes with threaded BY-Groups
   *
   * @return the maximum number of cubes with threaded BY-Groups
   */
  public long getPerformanceGroupByCache() {
    return performanceGroupByCache;
  }

  /**
   * Sets the maximum number of cubes with threaded BY-Groups
   *
   * @param value the value to set
   */
  public void setPerformanceGroupByCache(long value) {
    this.performanceGroupByCache = value;
  }

  /**
   * Returns the number of additional threads to generate result sets
   *
   * @return the number of additional threads to generate result sets
   */
  public long getPerformanceMaxThreads() {
    return performanceMaxThreads;
  }

  /**
   * Sets the number of additional threads to generate result sets
   *
   * @param value the value to set
   */
  public void setPerformanceMaxThreads(long value) {
    this.performanceMaxThreads = value;
  }

  /**
   * Returns the max value used to decide whether or not dense evaluation will
   * be used to process an MDX query
   *
   * @return the max value used to decide whether or not dense evaluation will
   * be used to process an MDX query
   */
  public long getPerformanceMaxSegmentRatio() {
    return performanceMaxSegmentRatio;
  }

  /**
   * Sets the max value used to decide whether or not dense evaluation will be
   * used to process an MDX query
   *
   * @param value the value to set
   */
  public void setPerformanceMaxSegmentRatio(long value) {
    this.performanceMaxSegmentRatio = value;
  }

  /**
   * Returns the maximum number of result set elements
   *
   * @return the maximum number of result set elements
   */
  public long getPerformanceMaxSetSize() {
    return performanceMaxSetSize;
  }

  /**
   * Sets the maximum number of result set elements
   *
   * @param value the value to set
   */
  public void setPerformanceMaxSetSize(long value) {
    this.performanceMaxSetSize = value;
  }

  /**
   * Returns whether an empty CrossJoin will return immediately
   *
   * @return whether an empty CrossJoin will return immediately
   */
  public boolean isPerformanceOptimizeEmptyCrossjoin() {
    return performanceOptimizeEmptyCrossjoin;
  }

  /**
   * Sets whether an empty CrossJoin will return immediately
   *
   * @param value the value to set
   */
  public void setPerformanceOptimizeEmptyCrossjoin(boolean value) {
    this.performanceOptimizeEmptyCrossjoin = value;
  }

  /**
   * Returns the specified maximum initial size of memory allocated for
   * retrieved rowsets
   *
   * @return the specified maximum initial size of memory allocated for
   * retrieved rowsets
   */
  public long getServerRowsetBufferSize() {
    return serverRowsetBufferSize;
  }

  /**
   * Sets the specified maximum initial size of memory allocated for retrieved
   * rowsets
   *
   * @param value the value to set
   */
  public void setServerRowsetBufferSize(long value) {
    this.serverRowsetBufferSize = value;
  }

  /**
   * Returns the initial size of memory allocated for datatype conversions
   *
   * @return the initial size of memory allocated for datatype conversions
   */
  public long getServerCellsetBufferSize() {
    return serverCellsetBufferSize;
  }

  /**
   * Sets the initial size of memory allocated for datatype conversions
   *
   * @param value the value to set
   */
  public void setServerCellsetBufferSize(long value) {
    this.serverCellsetBufferSize = value;
  }

  /**
   * Returns the specified maximum number of rows to perform in-memory
   * flattening for queries
   *
   * @return the specified maximum number of rows to perform in-memory
   * flattening for queries
   */
  public long getServerMaxFlattenRows() {
    return serverMaxFlattenRows;
  }

  /**
   * Sets the specified maximum number of rows to perform in-memory flattening
   * for queries
   *
   * @param value the value to set
   */
  public void setServerMaxFlattenRows(long value) {
    this.serverMaxFlattenRows = value;
  }

  /**
   * Returns the specified maximum memory for rowset flattening
   *
   * @return the specified maximum memory for rowset flattening
   */
  public long getServerFlattenedRowsetMemory() {
    return serverFlattenedRowsetMemory;
  }

  /**
   * Sets the specified maximum memory for rowset flattening
   *
   * @param value the value to set
   */
  public void setServerFlattenedRowsetMemory(long value) {
    this.serverFlattenedRowsetMemory = value;
  }

  /**
   * Returns the minimum number of QueryThreadPool worker threads
   *
   * @return the minimum number of QueryThreadPool worker threads
   */
  public long getQueryThreadPoolMin() {
    return queryThreadPoolMin;
  }

  /**
   * Sets the minimum number of QueryThreadPool worker threads
   *
   * @param value the value to set
   */
  public void setQueryThreadPoolMin(long value) {
    this.queryThreadPoolMin = value;
  }

  /**
   * Returns the maximum number of QueryThreadPool worker threads
   *
   * @return the maximum number of QueryThreadPool worker threads
   */
  public long getQueryThreadPoolMax() {
    return queryThreadPoolMax;
  }

  /**
   * Sets the maximum number of QueryThreadPool worker threads
   *
   * @param value the value to set
   */
  public void setQueryThreadPoolMax(long value) {
    this.queryThreadPoolMax = value;
  }

  /**
   * Returns the threshold before forcing QueryThreadPool creation of new
   * threads
   *
   * @return the threshold before forcing QueryThreadPool creation of new
   * threads
   */
  public long getQueryThreadPoolThreshold() {
    return queryThreadPoolThreshold;
  }

  /**
   * Sets the threshold before forcing QueryThreadPool creation of new threads
   *
   * @param value the value to set
   */
  public void setQueryThreadPoolThreshold(long value) {
    this.queryThreadPoolThreshold = value;
  }

  /**
   * Returns the QueryThreadPool timeout to delete an additional thread
   *
   * @return the QueryThreadPool timeout to delete an additional thread
   */
  public long getQueryThreadPoolTimeout() {
    return queryThreadPoolTimeout;
  }

  /**
   * Sets the QueryThreadPool timeout to delete an additional thread
   *
   * @param value the value to set
   */
  public void setQueryThreadPoolTimeout(long value) {
    this.queryThreadPoolTimeout = value;
  }

  /**
   * Returns the QueryThreadPool worker thread stack size
   *
   * @return the QueryThreadPool worker thread stack size
   */
  public long getQueryThreadPoolStackSize() {
    return queryThreadPoolStackSize;
  }

  /**
   * Sets the QueryThreadPool worker thread stack size
   *
   * @param value the value to set
   */
  public void setQueryThreadPoolStackSize(long value) {
    this.queryThreadPoolStackSize = value;
  }

  /**
   * Returns the QueryThreadPool options
   *
   * @return the QueryThreadPool options
   */
  public long getQueryThreadPoolOptions() {
    return queryThreadPoolOptions;
  }

  /**
   * Sets the QueryThreadPool options
   *
   * @param value the value to set
   */
  public void setQueryThreadPoolOptions(long value) {
    this.queryThreadPoolOptions = value;
  }

  /**
   * Returns the maximum number of underlying cubes in the cache
   *
   * @return the maximum number of underlying cubes in the cache
   */
  public long getCacheMaxCubeCache() {
    return cacheMaxCubeCache;
  }

  /**
   * Sets the maximum number of underlying cubes in the cache
   *
   * @param value the value to set
   */
  public void setCacheMaxCubeCache(long value) {
    this.cacheMaxCubeCache = value;
  }

  /**
   * Returns whether empty result sets are cached
   *
   * @return whether empty result sets are cached
   */
  public boolean isCacheEmptyResultSets() {
    return cacheEmptyResultSets;
  }

  /**
   * Sets whether empty result sets are cached
   *
   * @param value the value to set
   */
  public void setCacheEmptyResultSets(boolean value) {
    this.cacheEmptyResultSets = value;
  }

  /**
   * Returns the number of underlying subquery caches retrieved at one time
   *
   * @return the number of underlying subquery caches retrieved at one time
   */
  public long getCacheSubqueryCacheSize() {
    return cacheSubqueryCacheSize;
  }

  /**
   * Sets the number of underlying subquery caches retrieved at one time
   *
   * @param value the value to set
   */
  public void setCacheSubqueryCacheSize(long value) {
    this.cacheSubqueryCacheSize = value;
  }

  /**
   * Returns whether generated SQL for ROLAP and swap activities are written to
   * the log
   *
   * @return whether generated SQL for ROLAP and swap activities are written to
   * the log
   */
  public boolean isDebugPrintGeneratedSQL() {
    return debugPrintGeneratedSQL;
  }

  /**
   * Sets whether generated SQL for ROLAP and swap activities are written to
   * the log
   *
   * @param value the value to set
   */
  public void setDebugPrintGeneratedSQL(boolean value) {
    this.debugPrintGeneratedSQL = value;
  }

  /**
   * Returns whether MDX parse trees are written to the log
   *
   * @return whether MDX parse trees are written to the log
   */
  public boolean isDebugPrintMDXParseTree() {
    return debugPrintMDXParseTree;
  }

  /**
   * Set whether MDX parse trees are written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintMDXParseTree(boolean value) {
    this.debugPrintMDXParseTree = value;
  }

  /**
   * Returns whether descriptions of an internal MOLAP query structure are
   * written to the log
   *
   * @return whether descriptions of an internal MOLAP query structure are
   * written to the log
   */
  public boolean isDebugPrintQueryWireframe() {
    return debugPrintQueryWireframe;
  }

  /**
   * Sets whether descriptions of an internal MOLAP query structure are written
   * to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintQueryWireframe(boolean value) {
    this.debugPrintQueryWireframe = value;
  }

  /**
   * Returns whether information about new query ranges is written to the log
   *
   * @return whether information about new query ranges is written to the log
   */
  public boolean isDebugPrintQueryRanges() {
    return debugPrintQueryRanges;
  }

  /**
   * Sets whether information about new query ranges is written to the log
   *
   * @param newValue the value to set
   */
  public void setDebugPrintQueryRanges(boolean newValue) {
    this.debugPrintQueryRanges = newValue;
  }

  /**
   * Returns whether authorized tuple information is written to the log
   *
   * @return whether authorized tuple information is written to the log
   */
  public boolean isDebugPrintAuthorizationInfo() {
    return debugPrintAuthorizationInfo;
  }

  /**
   * Sets whether Authorized Tuple information is written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintAuthorizationInfo(boolean value) {
    this.debugPrintAuthorizationInfo = value;
  }

  /**
   * Returns whether generated sets are written individually to the log
   *
   * @return whether generated sets are written individually to the log
   */
  public boolean isDebugPrintGeneratedSets() {
    return debugPrintGeneratedSets;
  }

  /**
   * Sets whether generated sets are written individually to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintGeneratedSets(boolean value) {
    this.debugPrintGeneratedSets = value;
  }

  /**
   * Returns whether input MDX is written to the log
   *
   * @return whether input MDX is written to the log
   */
  public boolean isDebugPrintInputMDX() {
    return debugPrintInputMDX;
  }

  /**
   * Sets whether input MDX is written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintInputMDX(boolean value) {
    this.debugPrintInputMDX = value;
  }

  /**
   * Returns whether internal expression structures are written to the log
   *
   * @return whether internal expression structures are written to the log
   */
  public boolean isDebugPrintQueryRegions() {
    return debugPrintQueryRegions;
  }

  /**
   * Sets whether internal expression structures are written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintQueryRegions(boolean value) {
    this.debugPrintQueryRegions = value;
  }

  /**
   * Returns whether all tuples are written to the log
   *
   * @return whether all tuples are written to the log
   */
  public boolean isDebugPrintFlattenRowSet() {
    return debugPrintFlattenRowSet;
  }

  /**
   * Sets whether all tuples are written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintFlattenRowSet(boolean value) {
    this.debugPrintFlattenRowSet = value;
  }

  /**
   * Returns whether major execution steps and query processing messages are
   * written to the log
   *
   * @return whether major execution steps and query processing messages are
   * written to the log
   */
  public boolean isDebugPrintExecutionFlow() {
    return debugPrintExecutionFlow;
  }

  /**
   * Sets whether major execution steps and query processing messages are
   * written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintExecutionFlow(boolean value) {
    this.debugPrintExecutionFlow = value;
  }

  /**
   * Returns whether OVM code streams are written to the log
   *
   * @return whether OVM code streams are written to the log
   */
  public boolean isDebugPrintOVMCodeStreams() {
    return debugPrintOVMCodeStreams;
  }

  /**
   * Sets whether OVM code streams are written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintOVMCodeStreams(boolean value) {
    this.debugPrintOVMCodeStreams = value;
  }

  /**
   * Returns whether mdx semantic interpretation details, such as axis
   * information, are written to the log
   *
   * @return whether mdx semantic interpretation details, such as axis
   * information, are written to the log
   */
  public boolean isDebugPrintMDXSemanticFlow() {
    return debugPrintMDXSemanticFlow;
  }

  /**
   * Sets whether mdx semantic interpretation details, such as axis information,
   * are written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintMDXSemanticFlow(boolean value) {
    this.debugPrintMDXSemanticFlow = value;
  }

  /**
   * Returns whether details of the query process are written to the log
   *
   * @return whether details of the query process are written to the log
   */
  public boolean isDebugPrintSPDEQueryInfo() {
    return debugPrintSPDEQueryInfo;
  }

  /**
   * Sets whether details of the query process are written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintSPDEQueryInfo(boolean value) {
    this.debugPrintSPDEQueryInfo = value;
  }

  /**
   * Returns whether queried rows are written to the log
   *
   * @return whether queried rows are written to the log
   */
  public boolean isDebugPrintSPDEQeriedRows() {
    return debugPrintSPDEQeriedRows;
  }

  /**
   * Sets whether queried rows are written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintSPDEQeriedRows(boolean value) {
    this.debugPrintSPDEQeriedRows = value;
  }

  /**
   * Returns whether internal request processing information is written to the
   * log
   *
   * @return whether internal request processing information is written to the
   * log
   */
  public boolean isDebugPrintOMRRequests() {
    return debugPrintOMRRequests;
  }

  /**
   * Sets whether internal request processing information is written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintOMRRequests(boolean value) {
    this.debugPrintOMRRequests = value;
  }

  /**
   * Returns whether query execution plan information is written to the log
   *
   * @return whether query execution plan information is written to the log
   */
  public boolean isDebugPrintQueryExecution() {
    return debugPrintQueryExecution;
  }

  /**
   * Sets whether query execution plan information is written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintQueryExecution(boolean value) {
    this.debugPrintQueryExecution = value;
  }

  /**
   * Returns whether tokenized MDX is written to the log
   *
   * @return whether tokenized MDX is written to the log
   */
  public boolean isDebugPrintMDXTokenization() {
    return debugPrintMDXTokenization;
  }

  /**
   * Sets whether tokenized MDX is written to the log
   *
   * @param value the value to set
   */
  public void setDebugPrintMDXTokenization(boolean value) {
    this.debugPrintMDXTokenization = value;
  }

  /**
   * Returns whether debug information is written to the journal file
   *
   * @return whether debug information is written to the journal file
   */
  public boolean isDebugDeleteDebugJournal() {
    return debugDeleteDebugJournal;
  }

  /**
   * Sets whether debug information is written to the journal file
   *
   * @param value the value to set
   */
  public void setDebugDeleteDebugJournal(boolean value) {
    this.debugDeleteDebugJournal = value;
  }

  /**
   * Returns the number of seconds to wait before cancelling an MDX query
   *
   * @return the number of seconds to wait before cancelling an MDX query
   */
  public long getMDXQueryTimeoutSeconds() {
    return mdxQueryTimeoutSeconds;
  }

  /**
   * Sets the number of seconds to wait before cancelling an MDX query
   *
   * @param value the value to set
   */
  public void setMDXQueryTimeoutSeconds(long value) {
    this.mdxQueryTimeoutSeconds = value;
  }

  /**
   * Returns the specified temporary directory for oversized sets
   *
   * @return the specified temporary directory for oversized sets
   */
  public String getTemporaryFilePath() {
    return temporaryFilePath;
  }

  /**
   * Sets the specified temporary directory for oversized sets
   *
   * @param value the value to set
   */
  public void setTemporaryFilePath(String value) {
    this.temporaryFilePath = value;
  }

}
