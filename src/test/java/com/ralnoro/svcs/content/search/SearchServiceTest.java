/*
 * Exercises the search service in two ways. Documents built by a helper are added to the search
 * index, and a full-text query must return exactly the matching identity. SQL2 queries over the
 * metadata folder tree are checked for an exact name, a LIKE prefix, a negated name and a refused
 * CONTAINS. Each search test first puts a user authentication straight into the thread's security
 * context, and the teardown clears it, so no caller carries over between tests. A last test
 * expects that a second search index cannot be opened on the path the running index uses.
 */
package com.ralnoro.svcs.content.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import com.ralnoro.svcs.content.search.client.SearchIndexService;
import com.ralnoro.svcs.content.search.client.SearchService;
import com.ralnoro.svcs.content.search.impl.SearchIndex;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The search that the program publishes: two documents are put in the search index, and a search of
 * the index finds the one whose text holds the word; an SQL2 query finds the metadata server's folder
 * of the name, and by a LIKE pattern the one whose name begins so.
 */
class SearchServiceTest
{
	/**
	 * Runs after every test so that an authentication one test placed in the thread's security
	 * context does not reach the next test run on the same thread.
	 */
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	/**
	 * Builds a search object with object type 82 and the given id, carrying only a name and a text
	 * attribute. The first test shows that a full-text query matches on this text.
	 */
	private static ContentSearchObject document(String id, String name, String text)
	{
		final Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("name", name);
		attributes.put("text", text);
		return new ContentSearchObject(new ObjectIdentity(82L, id), attributes);
	}

	@Test
	void aSearchOfTheIndexFindsOneOfTwoDocuments() throws Exception
	{
		// The user is set as an authentication token directly in the context, not signed in
		// through the server, and holds only ROLE_USER.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contentsearch-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		// Fresh random ids give each document an identity that no object from an earlier run can
		// share, which the single-element equality below depends on.
		final String first = UUID.randomUUID().toString();
		final String second = UUID.randomUUID().toString();
		// The index service comes from the application context, so both documents are added in
		// process.
		final SearchIndexService index = TestServer.context().getBean(SearchIndexService.class);
		index.addContentObject(document(first, "q1.txt", "first quarter budget"));
		index.addContentObject(document(second, "q2.txt", "second quarter forecast"));

		// Equality with a one-element list means "budget" must return the first document only. The
		// second document shares the word "quarter" but not "budget".
		assertEquals(Collections.singletonList(new ObjectIdentity(82L, first)),
			TestServer.context().getBean(SearchService.class).searchLucene("budget"));
	}

	@Test
	void anSqlSearchFindsTheMetadataServersFolderOfTheNameOrOfItsBeginning() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contentsearch-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		// Selects from the [Tree] type by exact name, and exactly one folder is expected to come
		// back.
		final List<ContentObjectDescriptor> found = TestServer.context().getBean(SearchService.class)
			.search("SELECT * FROM [Tree] AS t WHERE t.[Name] = 'User Folders'");

		assertEquals(1, found.size());
		// Each descriptor wraps the found object, which is cast to ContentObject to read its name
		// and type name.
		final ContentObject folder = (ContentObject) found.get(0).getContentObject();
		assertEquals("User Folders", folder.getName());
		assertEquals("Folder", folder.getObjectTypeName());
		// a LIKE with a trailing wildcard finds the names that begin so
		final List<ContentObjectDescriptor> like = TestServer.context().getBean(SearchService.class)
			.search("SELECT * FROM [Tree] AS t WHERE t.[Name] LIKE 'User Fold%'");
		assertEquals("User Folders", ((ContentObject) like.get(0).getContentObject()).getName());
	}

	@Test
	void anSqlSearchWithANegatedNameLeavesThatFolderOut() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contentsearch-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		// Collects the names of all folders beginning with S. The list also serves as the failure
		// message, so a failing run shows what came back.
		final List<String> names = new ArrayList<String>();
		for (ContentObjectDescriptor found : TestServer.context().getBean(SearchService.class)
			.search("SELECT * FROM [Tree] AS t WHERE t.[Name] LIKE 'S%' AND NOT t.[Name] = 'Shared Data'"))
		{
			names.add(((ContentObject) found.getContentObject()).getName());
		}
		assertTrue(names.contains("SAS Folders"), names.toString());
		assertFalse(names.contains("Shared Data"), names.toString());
	}

	@Test
	void anSqlFullTextSearchOfAllPropertiesIsRefusedAsAQueryTheMetadataFilterCanNotExpress() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contentsearch-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		final SearchService search = TestServer.context().getBean(SearchService.class);
		// CONTAINS over every property (t.*) has to raise InvalidQueryException rather than return
		// results.
		final InvalidQueryException refused = assertThrows(InvalidQueryException.class,
			() -> search.search("SELECT * FROM [Tree] AS t WHERE CONTAINS(t.*, 'Folders')"));
		// String.valueOf turns a null message into text, so contains cannot throw here and the
		// assertion fails with a readable message instead.
		assertTrue(String.valueOf(refused.getMessage()).contains("full-text search"), String.valueOf(refused.getMessage()));
	}

	@Test
	void aSearchIndexInTheDirectoryThatTheProgramsIndexHoldsIsRefused() throws Exception
	{
		// The path is taken from the index bean the running program already holds open.
		final String path = TestServer.context().getBean(SearchIndex.class).getPath();
		assertThrows(IllegalStateException.class, () -> new SearchIndex(path));
	}
}
