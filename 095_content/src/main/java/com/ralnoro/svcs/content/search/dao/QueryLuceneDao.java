/*
 * Turns a query object model tree into a Lucene query through QOM2LuceneQueryBuilder, using the
 * injected navigation service, and writes the query text to standard output.
 */
package com.ralnoro.svcs.content.search.dao;

import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import com.ralnoro.svcs.content.search.server.qom.impl.QueryObjectModelTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.SimpleAnalyzer;
import org.apache.lucene.search.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.stereotype.Repository;

@Repository
public class QueryLuceneDao implements QueryDao {

	private NavigationService navigationContentService;

	@Required
	@Autowired
	public void setNavigationContentService(
			NavigationService navigationContentService) {
		this.navigationContentService = navigationContentService;
	}

	Logger logger = Logger.getLogger(QueryLuceneDao.class);

	@Override
	public List<ContentObjectDescriptor> search(QueryObjectModelTree qomTree)
			throws InvalidQueryException {

		// A new builder is made for each search, so calls share no builder state.
		QOM2LuceneQueryBuilder builder = new QOM2LuceneQueryBuilder(
				navigationContentService);

		List<ContentObjectDescriptor> result = new ArrayList<ContentObjectDescriptor>();

		// SimpleAnalyzer splits text at non-letter characters and lower-cases it. An empty HashMap
		// is passed as the builder's third argument.
		Query query = builder.createLuceneQuery(qomTree, new SimpleAnalyzer(),
				new HashMap<>());

		System.out.println(query.toString());

		return result;
	}
}
