/*
 * Exercises the document service on folders of the content repository, with their access control
 * lists kept by the ACL service. Most tests make a fresh repository folder with newJcrFolder, sign
 * a user in, and give that user a list on the folder before creating documents. Later signIn calls
 * switch to a user with no entry to check refusals. tearDown clears the security context after
 * each test, so a user signed in by one test is never seen by the next.
 */
package com.ralnoro.svcs.content.document.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.commons.expr.Function;
import com.ralnoro.commons.expr.SimpleName;
import com.ralnoro.commons.expr.StringExpression;
import com.ralnoro.commons.restsupport.query.QueryOptions;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.streaming.client.StreamContents;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.server.TestServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.jcr.Node;
import javax.jcr.Session;
import javax.xml.namespace.QName;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The document service that the program publishes checks the caller's permission on each folder and
 * document through the permission evaluator (the access control lists of the program's database):
 * a user whom the folder's list grants create makes a document in it, the document gets its own
 * list under the folder's (@CreateAccessControl), so its creator reads it and writes and reads its
 * contents (the content stream service), and the content authorization service reports the same
 * permissions; a user whom no list grants anything is
 * refused. The documents' DAO finds a document by a filter of its name (a value of the query) and
 * refuses a filter of a field it does not know. A document with a list attribute is read, with its
 * other attributes; an update by a user whom no list grants write is refused and changes nothing.
 */
class DocumentServiceTest
{
	/**
	 * G and U are short aliases so that each five-value AccessControlEntry fits on one line.
	 */
	private static final PermissionValue G = PermissionValue.GRANTED;

	private static final PermissionValue U = PermissionValue.UNSET;

	/**
	 * Looked up again before every test from the shared server context.
	 */
	private DocumentService documents;

	private AclService acls;

	@BeforeEach
	void setUp() throws Exception
	{
		documents = TestServer.context().getBean("documentContentService", DocumentService.class);
		acls = TestServer.context().getBean("aclService", AclService.class);
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	/**
	 * The only authority is ROLE_USER, so permission comes from the lists alone. The credential
	 * string is simply derived from the user name.
	 */
	private static void signIn(String user)
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user,
			user + "-contentdoc-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
	}

	/** A folder of the content repository, made directly under its root. */
	private static Folder newJcrFolder() throws Exception
	{
		final JcrTemplate jcr = TestServer.context().getBean("jcrTemplate", JcrTemplate.class);
		// Runs inside the template's callback, which supplies the Session. The returned identifier
		// becomes the folder's id.
		final String id = jcr.execute(new JcrCallback<String>()
		{
			@Override
			public String doInJcr(Session session) throws javax.jcr.RepositoryException
			{
				// A random child name keeps tests and runs from colliding under the repository
				// root. save() persists the node before its identifier is handed to the services.
				final Node node = session.getRootNode().addNode("contentdocs-" + UUID.randomUUID(), "nt:folder");
				session.save();
				return node.getIdentifier();
			}
		});
		// The Folder is built by hand with only an id and object type 79, the type that the
		// folder's list identities use below. It has no name or path.
		final Folder folder = new Folder();
		folder.setId(id);
		folder.setObjectType(79L);
		return folder;
	}

	@Test
	void aDocumentIsMadeWhereTheFolderGrantsCreateAndItsCreatorReadsIt() throws Exception
	{
		signIn("sasdemo");
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		final Folder folder = newJcrFolder();
		final ObjectIdentity folderId = new ObjectIdentity(79L, folder.getId());
		// A single entry for the user, with every value granted except the third, which is left
		// unset.
		acls.createAcl(folderId, new AccessControlList(
			Collections.singletonList(new AccessControlEntry(sasdemo, G, G, U, G, G)), sasdemo, null, true));

		final Document doc = new Document();
		doc.setName("a.txt");
		// The returned Document carries the stored id, which every later lookup uses.
		final Document created = documents.createDocument(folder, doc);
		final ObjectIdentity docId = new ObjectIdentity(82L, created.getId());
		// Creating the document also created its list, and that list's parent is the folder's
		// list, so the folder's grants reach the document.
		assertTrue(acls.aclExists(docId));
		assertEquals(folderId, acls.getAcl(docId).getParentAclId());
		assertEquals("a.txt", documents.getDocumentById(docId).getName());

		// The same grants seen through the content authorization service: read, write and delete
		// hold, but admin is expected to be false.
		final EffectivePermissions mine = TestServer.context()
			.getBean("contentAuthorizationServiceImpl", AuthorizationService.class).getEffectivePermissions(docId);
		assertTrue(mine.isReadAllowed());
		assertTrue(mine.isWriteAllowed());
		assertTrue(mine.isDeleteAllowed());
		assertFalse(mine.isAdminAllowed());

		// the document's contents, through the content stream service and the document's stream support
		final StreamService streams = TestServer.context().getBean("contentStreamService", StreamService.class);
		// "quarterly sales" is 15 UTF-8 bytes (9 + 1 + 5), which is the length that
		// getStreamContents must report.
		final byte[] text = "quarterly sales".getBytes(StandardCharsets.UTF_8);
		streams.setStreamContents(docId, "text/plain", new ByteArrayInputStream(text));
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// getStreamContents writes the bytes into out and returns the stored type and length, so
		// the stream must have been set first.
		final StreamContents contents = streams.getStreamContents(docId, out);
		assertEquals("text/plain", contents.getContentType());
		assertEquals(text.length, contents.getContentLength());
		assertArrayEquals(text, out.toByteArray());

		// The second user has no entry in the document's list or the folder's, so reading the
		// document, reading its stream and creating a sibling are all refused.
		signIn("sastrust");
		assertThrows(AccessDeniedException.class, () -> documents.getDocumentById(docId));
		assertThrows(AccessDeniedException.class, () -> streams.getStreamContents(docId, new ByteArrayOutputStream()));
		final Document other = new Document();
		other.setName("b.txt");
		assertThrows(AccessDeniedException.class, () -> documents.createDocument(folder, other));
	}

	@Test
	void aDocumentWithAListAttributeIsRead() throws Exception
	{
		signIn("sasdemo");
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		final Folder folder = newJcrFolder();
		acls.createAcl(new ObjectIdentity(79L, folder.getId()), new AccessControlList(
			Collections.singletonList(new AccessControlEntry(sasdemo, G, G, U, G, G)), sasdemo, null, true));
		final Document doc = new Document();
		doc.setName("tagged.txt");
		final Map<QName, Object> attributes = new HashMap<QName, Object>();
		attributes.put(new QName("region"), "north");
		// tags holds a String array, the list attribute. The check only reads region, which shows
		// that a list-valued attribute does not stop the document from being read.
		attributes.put(new QName("tags"), new String[] { "sales", "q1" });
		doc.setAttributes(attributes);
		final ObjectIdentity docId = new ObjectIdentity(82L, documents.createDocument(folder, doc).getId());
		assertEquals("north", documents.getDocumentById(docId).getAttributes().get(new QName("region")));
	}

	@Test
	void anUpdateByAUserWhoMayNotWriteIsRefusedAndChangesNothing() throws Exception
	{
		signIn("sasdemo");
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		final Folder folder = newJcrFolder();
		acls.createAcl(new ObjectIdentity(79L, folder.getId()), new AccessControlList(
			Collections.singletonList(new AccessControlEntry(sasdemo, G, G, U, G, G)), sasdemo, null, true));
		final Document doc = new Document();
		doc.setName("plan.txt");
		doc.setDescription("as made");
		final Document created = documents.createDocument(folder, doc);

		// The description changes only on the local object. The refused update must not carry it
		// into the store.
		signIn("sastrust");
		created.setDescription("changed");
		assertThrows(AccessDeniedException.class, () -> documents.updateDocument(created));
		// Reading the document back as its creator shows the stored description still unchanged.
		signIn("sasdemo");
		assertEquals("as made", documents.getDocumentById(new ObjectIdentity(created)).getDescription());
	}

	@Test
	void withoutAnAccessControlListEveryCheckRefuses() throws Exception
	{
		signIn("contentuser");
		// A random folder id with no node and no list. The expected error is AccessDeniedException
		// rather than a not-found one, because a missing list counts as no grant at all.
		final Folder folder = new Folder();
		folder.setId(UUID.randomUUID().toString());
		folder.setObjectType(79L);
		final Document doc = new Document();
		doc.setName("a.txt");
		assertThrows(AccessDeniedException.class, () -> documents.createDocument(folder, doc));
		assertThrows(AccessDeniedException.class,
			() -> documents.getDocumentById(new ObjectIdentity(82L, UUID.randomUUID().toString())));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aFilterFindsADocumentByItsNameAndRefusesAnUnknownField() throws Exception
	{
		signIn("sasdemo");
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		final Folder folder = newJcrFolder();
		acls.createAcl(new ObjectIdentity(79L, folder.getId()), new AccessControlList(
			Collections.singletonList(new AccessControlEntry(sasdemo, G, G, U, G, G)), sasdemo, null, true));
		final Document doc = new Document();
		// The apostrophe tests that the name is passed as a query value. The random UUID makes
		// exactly one document match, so a count of 1 is exact.
		doc.setName("o'clock " + UUID.randomUUID() + ".txt");
		documents.createDocument(folder, doc);

		// The bean comes back as a raw ContentNodeDAO, and the cast to Document is why the method
		// suppresses unchecked warnings.
		final ContentNodeDAO<Document> dao = TestServer.context().getBean("documentDao", ContentNodeDAO.class);
		final QueryOptions options = new QueryOptions();
		options.setFilter(new Function("eq", Arrays.asList(new SimpleName("name"), new StringExpression(doc.getName()))));
		assertEquals(1, dao.findFiltered(options).getCount());
		// A field name made of brackets, quotes and an OR is not a field the DAO knows, so
		// findFiltered must throw IllegalArgumentException instead of running a query.
		options.setFilter(new Function("eq", Arrays.asList(new SimpleName("x] <> '' OR n.[y"), new StringExpression("z"))));
		assertThrows(IllegalArgumentException.class, () -> dao.findFiltered(options));
	}
}
