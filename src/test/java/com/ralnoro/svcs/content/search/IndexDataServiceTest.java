package com.ralnoro.svcs.content.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataService;
import com.ralnoro.svcs.content.search.client.SearchIndexService;
import com.ralnoro.svcs.content.search.client.SearchService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.UUID;

import javax.jcr.Node;
import javax.jcr.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The index data service that the program publishes at /remote, as the search indexer calls it (an unrestricted user, signed
 * in with HTTP Basic): the index data of the content repository's documents, of the metadata server's folders and of its
 * stored processes (with their prompts' labels) and information maps (their data items' labels), handed to the search index, are found by a search of the index; a user who
 * is not unrestricted is refused.
 */
class IndexDataServiceTest
{
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	/** The index data of the objects of the type, handed to the search index. */
	private static Set<ContentSearchObject> indexed(long objectType) throws Exception
	{
		final Set<ContentSearchObject> objects = TestServer.remote(IndexDataService.class, "sasadm", "sasadm-pw")
			.getObjectsOfType(objectType);
		TestServer.remote(SearchIndexService.class, "sasadm", "sasadm-pw").updateContentObjects(objects);
		return objects;
	}

	private static Object attribute(Set<ContentSearchObject> objects, String id, String name)
	{
		return objects.stream().filter(o -> o.getObjectIdentity().getId().equals(id)).findFirst().get().getAttributes().get(name);
	}

	private static boolean changedSince(long objectType, Date date, String id) throws Exception
	{
		return TestServer.remote(IndexDataService.class, "sasadm", "sasadm-pw").getObjectsOfTypeSince(objectType, date).stream()
			.anyMatch(o -> o.getObjectIdentity().getId().equals(id));
	}

	@Test
	void theIndexDataOfADocumentAndOfAFolderReachTheSearch() throws Exception
	{
		final Date start = new Date(System.currentTimeMillis() - 1000);
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contentindex-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		final Folder folder = new Folder();
		folder.setId(TestServer.context().getBean("jcrTemplate", JcrTemplate.class).execute(new JcrCallback<String>()
		{
			@Override
			public String doInJcr(Session session) throws javax.jcr.RepositoryException
			{
				final Node node = session.getRootNode().addNode("contentindex-" + UUID.randomUUID(), "nt:folder");
				session.save();
				return node.getIdentifier();
			}
		}));
		folder.setObjectType(79L);
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		final PermissionValue g = PermissionValue.GRANTED;
		TestServer.context().getBean("aclService", AclService.class).createAcl(new ObjectIdentity(79L, folder.getId()),
			new AccessControlList(Collections.singletonList(new AccessControlEntry(sasdemo, g, g, PermissionValue.UNSET, g, g)),
				sasdemo, null, true));
		final Document doc = new Document();
		doc.setName("plan.txt");
		doc.setDescription("the kumquat harvest plan");
		final String document = TestServer.context().getBean("documentContentService", DocumentService.class)
			.createDocument(folder, doc).getId();

		final MdRecord tree = MetadataServer.get().create("Tree", MetadataServer.get().foundationRepositoryId(), null,
			"content index " + UUID.randomUUID().toString().substring(0, 8));
		tree.setAttribute("PublicType", "Folder");
		// a top folder of the folder tree (BIP Service's)
		MetadataServer.get().associate(tree, "SoftwareComponents", MetadataServer.get().getObject(
			MetadataServer.get().foundationRepositoryId() + ".SC100001"));
		tree.setAttribute("Desc", "the persimmon orchards");
		final String folderId = tree.getId() + "/Tree";
		// a stored process with a prompt group: its prompts' labels are in its index data
		final String repository = MetadataServer.get().foundationRepositoryId();
		final MdRecord storedProcess = MetadataServer.get().create("ClassifierMap", repository, null, "content index sales");
		storedProcess.setAttribute("PublicType", "StoredProcess");
		final MdRecord group = MetadataServer.get().create("PromptGroup", repository, null, "content index prompts");
		MetadataServer.get().associate(storedProcess, "Prompts", group);
		MetadataServer.get().associate(group, "Prompts", MetadataServer.get().create("Prompt", repository, null, "tangerine region"));
		// an information map: its data items' labels are in its index data
		final MdRecord map = MetadataServer.get().create("ClassifierMap", repository, null, "content index map");
		map.setAttribute("PublicType", "InformationMap.Relational");
		final MdRecord definition = MetadataServer.get().create("TextStore", repository, null, "InformationMap");
		definition.setAttribute("StoredText", "IMAPXML1<InformationMap><DataItem id=\"q\" label=\"quince count\"/></InformationMap>");
		MetadataServer.get().associate(map, "SourceCode", definition);

		assertEquals("plan.txt", attribute(indexed(82L), document, "title"));
		assertEquals("/" + tree.getName(), attribute(indexed(28L), folderId, "saspath"));
		assertEquals("tangerine region", attribute(indexed(52L), storedProcess.getId(), "promptlabels"));
		assertEquals("quince count", attribute(indexed(137L), map.getId(), "dataitems"));
		// by the date of their last change (the metadata server's dates are in seconds): the document and the folder are
		// changed after the start of the test, not after its end
		final Date later = new Date(System.currentTimeMillis() + 1000);
		assertTrue(changedSince(82L, start, document) && changedSince(28L, start, folderId));
		assertFalse(changedSince(82L, later, document) || changedSince(28L, later, folderId));

		final SearchService search = TestServer.remote(SearchService.class, "sasadm", "sasadm-pw");
		assertEquals(Collections.singletonList(new ObjectIdentity(82L, document)), search.searchLucene("kumquat"));
		assertEquals(Collections.singletonList(new ObjectIdentity(28L, folderId)), search.searchLucene("persimmon"));
		assertEquals(Collections.singletonList(new ObjectIdentity(52L, storedProcess.getId())), search.searchLucene("tangerine"));
	}

	@Test
	void aUserWhoIsNotUnrestrictedIsRefused() throws Exception
	{
		final IndexDataService service = TestServer.remote(IndexDataService.class, "sasdemo", "sasdemo-pw");
		assertThrows(AccessDeniedException.class, () -> service.getObjectsOfType(82L));
	}
}
