/*
 * Offers two search paths. search and searchSQL parse a query string into a JCR query object model
 * with SQL2QOMBuilder and wrap its source, constraint, orderings and columns in a
 * QueryObjectModelTree. They hand that tree to the DAO qualified "omrQueryDao". searchLucene
 * parses a Lucene query against the FULLTEXT field and reads the index through a reader from the
 * shared IndexWriter. It maps up to 100 hits back to ObjectIdentity values from the stored UUID
 * and OBJECT_TYPE fields. Both dependencies arrive by setter injection.
 */
package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import com.ralnoro.svcs.content.search.client.RepositoryException;
import com.ralnoro.svcs.content.search.client.SearchService;
import javax.jcr.ValueFactory;
import com.ralnoro.svcs.content.search.client.value.SerialValueFactory;
import com.ralnoro.svcs.content.search.dao.QueryDao;
import com.ralnoro.svcs.content.search.impl.qom.sql.QOMFormatter;
import com.ralnoro.svcs.content.search.impl.qom.sql.SQL2QOMBuilder;
import com.ralnoro.svcs.content.search.lucene.FieldNames;
import javax.jcr.query.qom.QueryObjectModel;
import javax.jcr.query.qom.QueryObjectModelFactory;
import org.apache.jackrabbit.spi.commons.query.qom.ColumnImpl;
import org.apache.jackrabbit.spi.commons.query.qom.ConstraintImpl;
import org.apache.jackrabbit.spi.commons.query.qom.OrderingImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.QueryManagerImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.QueryObjectModelTree;
import org.apache.jackrabbit.spi.commons.query.qom.SourceImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.KeywordAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.util.Version;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class SearchServiceImpl implements SearchService {
	
	Logger logger = Logger.getLogger(SearchServiceImpl.class);

	private QueryDao dao;  //dao for OMR db
	private IndexWriter indexWriter;
	
	@Autowired
	@Qualifier("omrQueryDao")
	public void setDao(QueryDao dao) {
		this.dao = dao;
	}
	
	@Autowired
	public void setSearchIndex(SearchIndex searchIndex) {
		// Takes the writer of the injected SearchIndex, so reads see what was written through it.
		indexWriter = searchIndex.getIndexWriter();
	}
	
	@Override
	public List<ContentObjectDescriptor> search(String query) throws InvalidQueryException {
		return searchSQL(query);
	}

	public List<ContentObjectDescriptor> searchSQL(String query) throws InvalidQueryException {

		try {
			// Used here only to obtain a query object model factory.
			QueryManagerImpl qm = new QueryManagerImpl(null);
		    QueryObjectModelFactory qf = qm.getQOMFactory();
		    ValueFactory vf = SerialValueFactory.getInstance();	
		    SQL2QOMBuilder builder = new SQL2QOMBuilder();
		    QueryObjectModel qom = builder.createQueryObjectModel(query, qf, vf);
		    logger.debug(QOMFormatter.format(qom));
		    // The casts require the builder's factory to return Jackrabbit's implementation
		    // classes.
		    QueryObjectModelTree qomTree = new QueryObjectModelTree(null, (SourceImpl)qom.getSource(), 
		    		 (ConstraintImpl)qom.getConstraint(),	    		 
		    		 (OrderingImpl[]) qom.getOrderings(), 
		    		 (ColumnImpl[])qom.getColumns());
		    List<ContentObjectDescriptor> result = dao.search(qomTree);
		    return result;
		}
		catch(InvalidQueryException ex) {
			throw ex;
		}
		catch(RepositoryException e) {
			throw new RuntimeException(e);
		}
		
	}


	@Override
	/**
	 * @see SearchService
	 */
	public List<ObjectIdentity> searchLucene(String query) {
		// Only the 100 highest-scoring hits are returned; further matches are dropped.
		final int NDOCS = 100;
		
		// KeywordAnalyzer keeps each query term whole, without splitting or lowercasing, and terms
		// with no field name search FULLTEXT.
		QueryParser parser = new QueryParser(Version.LUCENE_30, FieldNames.FULLTEXT, new KeywordAnalyzer());
		Query q;
		try {
			q = parser.parse(query);
			// A reader taken from the writer reflects its current state, including changes not yet
			// committed; it is closed in the finally block.
			IndexReader reader = indexWriter.getReader();
			try {
			IndexSearcher searcher = new IndexSearcher(reader);
			List<ObjectIdentity> result = new ArrayList<ObjectIdentity>();
			TopDocs topDocs = searcher.search(q, NDOCS);
			ScoreDoc[] scoreDocs = topDocs.scoreDocs;
			for (ScoreDoc scoreDoc : scoreDocs) {
				Document doc;
				try {
					doc = searcher.doc(scoreDoc.doc);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
				// Reads the id and type that createDocument stored, parsing the type back to long.
				String id = doc.getField(FieldNames.UUID).stringValue();
				long objectType = Long.valueOf(doc.getField(FieldNames.OBJECT_TYPE).stringValue());
				result.add(new ObjectIdentity(objectType, id));
			}
			searcher.close();
			return result;
			} finally {
				reader.close();
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
	}

}
