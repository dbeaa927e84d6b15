/*
 * Opens a Lucene IndexWriter on a file-system directory when the Spring-managed bean is created,
 * hands it out through getIndexWriter, and closes it when the container destroys the bean. The
 * other fields are tuning values with defaults from the public constants, held by plain setters
 * and getters. The writer is configured only in the constructor, from the path, a StandardAnalyzer
 * and unlimited field length. Later changes to the path or to those values do not reopen it.
 */
package com.ralnoro.svcs.content.search.impl;

import java.io.File;
import java.io.IOException;

import javax.annotation.PreDestroy;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.store.LockObtainFailedException;
import org.apache.lucene.util.Version;
import org.springframework.stereotype.Component;
import org.w3c.dom.Element;

@Component
public class SearchIndex {
	
	private static final Logger log = Logger.getLogger(SearchIndex.class);
	
	/**
	 * The default value for {@link #minMergeDocs}.
	 */
	public static final int DEFAULT_MIN_MERGE_DOCS = 100;

	/**
	 * The default value for {@link #maxMergeDocs}.
	 */
	public static final int DEFAULT_MAX_MERGE_DOCS = Integer.MAX_VALUE;

	/**
	 * The default value for {@link #mergeFactor}.
	 */
	public static final int DEFAULT_MERGE_FACTOR = 10;

	/**
	 * The default value for {@link #maxFieldLength}.
	 */
	public static final int DEFAULT_MAX_FIELD_LENGTH= 10000;
	
	/**
	 * The default value for {@link #extractorPoolSize}.
	 */
	public static final int DEFAULT_EXTRACTOR_POOL_SIZE = 0;
	
	/**
	 * The default value for {@link #extractorBackLog}.
	 */
	public static final int DEFAULT_EXTRACTOR_BACK_LOG = 100;
	
	/**
	 * The default value for {@link #extractorTimeout}.
	 */
	public static final long DEFAULT_EXTRACTOR_TIMEOUT = 100;

	/**
	 * Shared with callers through getIndexWriter; cleanUp sets it to null.
	 */
	private IndexWriter indexWriter;

	private Analyzer analyzer;

	private String path;

	private int minMergeDocs = DEFAULT_MIN_MERGE_DOCS;

	private int volatileIdleTime = 3;

	private int maxMergeDocs = DEFAULT_MAX_MERGE_DOCS;

	private int mergeFactor = DEFAULT_MERGE_FACTOR;

	private int maxFieldLength = DEFAULT_MAX_FIELD_LENGTH;
	
	private int extractorPoolSize = DEFAULT_EXTRACTOR_POOL_SIZE;
	
	private int extractorBackLog = DEFAULT_EXTRACTOR_BACK_LOG;
	
	private long extractorTimeout = DEFAULT_EXTRACTOR_TIMEOUT;	

	private int bufferSize = 10;

	private boolean useCompoundFile = true;

	private boolean documentOrder = true;

	private boolean forceConsistencyCheck = false;

	private boolean consistencyCheckEnabled = false;

	private boolean autoRepair = true;

	private int cacheSize = 1000;

	private int resultFetchSize = Integer.MAX_VALUE;

	private boolean supportHighlighting = false;

	/**
	 * The path to the indexing configuration file (if any).
	 */
	private String indexingConfigPath;

	/**
	 * The indexing configuration. Can be <code>null</code> if there is no
	 * configuration.
	 */
	private Element indexingConfiguration;

	/**
	 * Name of the file that contains the namespace prefix to URI mappings.
	 */
	private static final String NS_MAPPING_FILE = "ns_mappings.properties";

	/**
	 * Puts the index in the directory named by the java.io.tmpdir system property.
	 */
	public SearchIndex() {
		this(System.getProperty("java.io.tmpdir"));
	}
	
	/**
	 * Opening the writer takes Lucene's write lock on the directory, so a second writer on the
	 * same path fails with LockObtainFailedException. Each failure is logged and rethrown as an
	 * IllegalStateException carrying the path, so construction either yields a writer or throws.
	 */
	public SearchIndex(String path) {
		this.path = path;
		File f = new File(path);
		try {
			// Version.LUCENE_30 pins the analyzer's tokenizing behavior; changing it can make new
			// entries tokenize differently from those already in the index.
			indexWriter = new IndexWriter(FSDirectory.open(f), new StandardAnalyzer(
					Version.LUCENE_30), IndexWriter.MaxFieldLength.UNLIMITED);
		} catch (CorruptIndexException e) {
			log.error("Error",e);
			throw new IllegalStateException("The search index at " + path + " can not be opened", e);
		} catch (LockObtainFailedException e) {
			log.error("Error",e);
			throw new IllegalStateException("The search index at " + path + " can not be opened", e);
		} catch (IOException e) {
			log.error("Error",e);
			throw new IllegalStateException("The search index at " + path + " can not be opened", e);
		}
	}
	
	/**
	 * Only records the path; the writer keeps using the directory opened in the constructor.
	 */
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath() {
		return this.path;
	}
	
    public void setUseCompoundFile(boolean b) {
        useCompoundFile = b;
    }

    public boolean getUseCompoundFile() {
        return useCompoundFile;
    }

    public void setMinMergeDocs(int minMergeDocs) {
        this.minMergeDocs = minMergeDocs;
    }

    public int getMinMergeDocs() {
        return minMergeDocs;
    }

    public void setVolatileIdleTime(int volatileIdleTime) {
        this.volatileIdleTime = volatileIdleTime;
    }

    public int getVolatileIdleTime() {
        return volatileIdleTime;
    }

    public void setMaxMergeDocs(int maxMergeDocs) {
        this.maxMergeDocs = maxMergeDocs;
    }

    public int getMaxMergeDocs() {
        return maxMergeDocs;
    }

    public void setMergeFactor(int mergeFactor) {
        this.mergeFactor = mergeFactor;
    }

    public int getMergeFactor() {
        return mergeFactor;
    }

    public void setBufferSize(int size) {
        this.bufferSize = size;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setRespectDocumentOrder(boolean b) {
        this.documentOrder = b;
    }

    public boolean getRespectDocumentOrder() {
        return documentOrder;
    }

    public void setForceConsistencyCheck(boolean b) {
        forceConsistencyCheck = b;
    }

    public boolean getForceConsistencyCheck() {
        return forceConsistencyCheck;
    }

    public void setAutoRepair(boolean b) {
        autoRepair = b;
    }

    public boolean getAutoRepair() {
        return autoRepair;
    }

    public void setCacheSize(int size) {
        cacheSize = size;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    /**
     * The writer opened in the constructor uses MaxFieldLength.UNLIMITED, not this value.
     */
    public void setMaxFieldLength(int maxFieldLength) {
        this.maxFieldLength = maxFieldLength;
    }

    public int getMaxFieldLength() {
        return maxFieldLength;
    }

    public void setResultFetchSize(int resultFetchSize) {
        this.resultFetchSize = resultFetchSize;
    }

    public int getResultFetchSize() {
        return resultFetchSize;
    }

    /**
     * Negative sizes are clamped, so -3 is stored as 0.
     */
    public void setExtractorPoolSize(int extractorPoolSize) {
    	if (extractorPoolSize < 0) {
    		extractorPoolSize = 0;
    	}
        this.extractorPoolSize = extractorPoolSize;
    }

    public int getExtractorPoolSize() {
        return extractorPoolSize;
    }

    public void setExtractorBackLogSize(int extractorBackLog) {
        this.extractorBackLog = extractorBackLog;
    }

    public int getExtractorBackLogSize() {
        return extractorBackLog;
    }

    public void setExtractorTimeout(long extractorTimeout) {
        this.extractorTimeout = extractorTimeout;
    }

    public long getExtractorTimeout() {
        return extractorTimeout;
    }
    
    public void setEnableConsistencyCheck(boolean b) {
    	this.consistencyCheckEnabled = b;
    }

    public boolean getEnableConsistencyCheck() {
    	return this.consistencyCheckEnabled;
    }

    public IndexWriter getIndexWriter() {
    	return this.indexWriter;
    }
    
    /**
     * Replaces the held reference without closing the previous writer; cleanUp closes only the
     * writer held at that moment.
     */
    public void setIndexWriter(IndexWriter indexWriter) {
    	this.indexWriter= indexWriter;
    }
    
	/**
	 * Runs when the container destroys the bean. Closing commits pending changes and releases the
	 * write lock. Clearing the field makes a second call do nothing, and a failing close
	 * propagates to the caller.
	 */
	@PreDestroy
	public void cleanUp() throws Exception {
		if (indexWriter != null) {
			indexWriter.close();
			indexWriter = null;
		}
	}
}
