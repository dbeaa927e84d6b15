/*
 * Data access for documents stored as repository nodes. Filtered searches run a JCR-SQL2 query
 * through jcrTemplate, map every hit to a Document, then sort and page the whole list in memory.
 * Single-object reads, updates, renames, deletes and creates go to sasJcrTemplate, which is built
 * in setJcrTemplate, so jcrTemplate must be injected before any of them is used. Reads and updates
 * use nodeMapper, while create uses createMapper so that new nodes are set up before the document
 * data is written.
 */
package com.ralnoro.svcs.content.document.dao.jcr;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.commons.restsupport.query.QueryOptions;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.svcs.common.client.ContentComparator;
import com.ralnoro.svcs.common.client.FieldMapper;
import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.common.client.dao.jcr.JcrExpressionParser;
import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.common.client.dao.jcr.SASJcrTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.query.Query;
import javax.jcr.query.QueryManager;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("documentDao")
public class JcrDocumentDAO implements ContentNodeDAO<Document> {
	
	private static final Logger log = Logger.getLogger(JcrDocumentDAO.class);

	/**
	 * One node type is used both in the default query and when creating nodes, so documents
	 * created here match that query.
	 */
	private static final String JCR_TYPE_DOCUMENT = "nt:davresource";

	private JcrTemplate jcrTemplate;
	private SASJcrTemplate sasJcrTemplate;
	private MutableJcrNodeMapper<Document> nodeMapper = new DocumentNodeMapper();
	private MutableJcrNodeMapper<Document> createMapper = new DocumentCreateMapper();

	/**
	 * Besides storing the template, this builds the SASJcrTemplate around that same template, so
	 * both paths share one repository access.
	 */
	@Autowired
	public void setJcrTemplate(JcrTemplate jcrTemplate) {
		this.jcrTemplate = jcrTemplate;
		this.sasJcrTemplate = new SASJcrTemplate();
		this.sasJcrTemplate.setJcrTemplate(jcrTemplate);
		this.sasJcrTemplate.setJcrContentUtils(new JcrContentUtils());
	}
	
	/**
	 * Only the mapper for reads and updates can be replaced; create always keeps
	 * DocumentCreateMapper.
	 */
	public void setNodeMapper(MutableJcrNodeMapper<Document> nodeMapper) {
		this.nodeMapper = nodeMapper;
	}

	/**
	 * A new empty list on every call, so the parser and the comparator receive no extra field
	 * mappings.
	 */
	public List<FieldMapper> getFieldMappers() {
		List<FieldMapper> mappers = new ArrayList<FieldMapper>();
		return mappers;
	}

	protected Comparator<Document> getComparator(QueryOptions request, Class<Document> type) {
		Comparator<Document> result = new ContentComparator(request.getSortKeys(), type);
		((ContentComparator)result).addFieldMappings(getFieldMappers());
		return result;
	}
	
	public QueryResult<Document> findFiltered(QueryOptions request) {
		QueryResult<Document> result = null;
		
		Expression expression = request.getFilter();
		List<SortKey> sortKeys = request.getSortKeys();
		long start = request.getStart();
		int limit = request.getLimit();
		
		String filterString = null;
		final JcrExpressionParser parser = new JcrExpressionParser();
		// With a filter the parser writes the query; without one every node of the document type
		// whose object type is 82 is selected.
		if (expression != null) {
			parser.addFieldMappings(getFieldMappers());
			filterString = parser.parseExpression(expression);
		}
		else {
			filterString = "SELECT * from ["+JCR_TYPE_DOCUMENT+"] WHERE [sas:objectType] = CAST('82' as LONG)";
		}
		final String searchString = filterString;
		try {
			List<Document> candidates = jcrTemplate.execute(new JcrCallback<List<Document>>(){
				@Override
				public List<Document> doInJcr(Session session) throws RepositoryException {
					String lang = "JCR-SQL2";
					List<Document> result = new ArrayList<Document>();
					QueryManager manager = session.getWorkspace().getQueryManager();
					Query query = manager.createQuery(searchString, lang);
					for (Map.Entry<String, String> value : parser.getBindValues().entrySet()) {
						query.bindValue(value.getKey(), session.getValueFactory().createValue(value.getValue()));
					}
					javax.jcr.query.QueryResult qresult = query.execute();
					try {
						NodeIterator nit = qresult.getNodes();
						while (nit.hasNext()) {
							Node node = nit.nextNode();
							// The first node that fails to map aborts the whole search as an
							// unchecked exception.
							result.add(nodeMapper.mapFromJcrNode(node));
						}
					}
					catch (Exception ex) {
						throw new RuntimeException(ex.getMessage(), ex);
					}
					return result;
				}});

			int candidateSize = candidates.size();
			
			// Sorting is done in memory and only when it can change the order; otherwise results
			// keep the repository's order.
			if (candidateSize > 1 && sortKeys != null && sortKeys.size() > 0) {
				Comparator<Document> comparator = getComparator(request, Document.class);
				Collections.sort(candidates, comparator);
			}
			
			// Paging through the result set manually
			List<Document> pagedList = new ArrayList<Document>();
			// A limit of zero means no limit, returning everything from start onward.
			if (limit == 0) {
				limit = candidateSize;
			}
			// The end is clamped to the candidate count: with 10 candidates, start 8 and limit 5,
			// end is 10 and items 8 and 9 are returned. A start past the end yields an empty page.
			long end = ((start + limit) > candidateSize) ? candidateSize : (start + limit);
			for (long i = start; i < end; i++) {
				pagedList.add(candidates.get((int)i));
			}
			// The total passed along is the full candidate count, not the page size, so callers
			// can work out further pages.
			result = new QueryResult<Document>(request, pagedList, candidateSize);
		}
		catch(Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		
		return result;
	}

	@Override
	public Document findById(String id) {
		// Lookups by id build an identity with the fixed object type 82 plus the given id.
		return sasJcrTemplate.findById(new ObjectIdentity(82L, id), nodeMapper);
	}

	@Override
	public Document findById(String id, String versionName) {
		return sasJcrTemplate.findVersionById(new ObjectIdentity(82L, id), versionName, nodeMapper);
	}

	@Override
	public Document findDescriptorById(String id) {
		throw new RuntimeException("NOT YET IMPLEMENTED: BaseContentDAO<Document>.findDescriptorById");
	}

	public List<Document> findAll() {
		throw new RuntimeException("NOT YET IMPLEMENTED: BaseContentDAO<Document>.findAll");
	}
	
	@Override
	public boolean delete(Document document) throws ObjectNotFoundException {
		// The identity here is taken from the document itself, while deleteById builds it from the
		// fixed type and a bare id.
		return sasJcrTemplate.deleteById(new ObjectIdentity(document));
	}

	public boolean deleteById(String id) throws ObjectNotFoundException {
		return sasJcrTemplate.deleteById(new ObjectIdentity(82L, id));
	}

	@Override
	public Document update(Document document) throws ObjectNotFoundException, ObjectModifiedException {
		// The document's internal version is passed along with it, and sasJcrTemplate's update can
		// report an ObjectModifiedException.
		return sasJcrTemplate.update(document, document.getInternalVersion(), nodeMapper);
	}

	@Override
	public Document rename(Document document, String name) throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException, ValidationException {
		return sasJcrTemplate.rename(document, document.getInternalVersion(), name, nodeMapper);
	}
	
	@Override
	public Document create(ObjectIdentity parent, Document object) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		// The node is named after the document's own name and created with the document node type,
		// then filled by createMapper.
		return sasJcrTemplate.create(parent, object, object.getName(), JCR_TYPE_DOCUMENT, false, createMapper);
	}

	@Override
	public Document findByPath(String path) {
		return sasJcrTemplate.findByPath(path, 82L, nodeMapper);
	}

	@Override
	public Document findByPath(String path, String versionName) {
		return sasJcrTemplate.findVersionByPath(path, 82L, versionName, nodeMapper);
	}
}
