/*
 * Exercises the versioning service on a document that each test makes afresh in a folder of its
 * own. setUp signs a user in, creates the folder through a repository session, then stores a
 * one-line text document in it through the document DAO. It keeps that document's identity in a
 * field, and every test hands that field to the service. The tests then take the document through
 * version control, checkout, check-in, cancel and labels, using write and read to change and
 * inspect its content. tearDown clears the security context, so a sign-in made by one test never
 * carries over into the next.
 */
package com.ralnoro.svcs.content.versioning.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.versioning.client.Version;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.content.versioning.client.VersioningService;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.jcr.Node;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The versions of documents of the content repository, through the versioning service that the
 * program publishes: it finds the repository's versioning support by the alias that the document
 * service declares for its object type.
 */
class VersioningServiceTest
{
	/**
	 * The service under test, looked up by type from the running test server before each test.
	 */
	private VersioningService versioning;

	/**
	 * Creates the document and reads or overwrites its content directly, outside the versioning
	 * service.
	 */
	private ContentNodeDAO<Document> documents;

	/**
	 * Identity of the document made in setUp: the object type 82 together with the repository
	 * identifier that create returned.
	 */
	private ObjectIdentity document;

	/**
	 * Replaces the authentication in the current thread's security context, so every later call
	 * runs as the named user; tests call it again to switch callers partway through.
	 */
	private static void signIn(final String user)
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken(user, "content-ticket", Collections.emptyList()));
	}

	@BeforeEach
	@SuppressWarnings("unchecked")
	void setUp() throws Exception
	{
		// The caller is signed in first because the service and DAO calls below need an
		// authenticated caller, as missingObjectsAndUnknownCallersAreRefused shows.
		signIn("contentuser");
		versioning = TestServer.context().getBean(VersioningService.class);
		documents = TestServer.context().getBean("documentDao", ContentNodeDAO.class);
		// A random folder name keeps the report.txt of one test or run from clashing with
		// another's.
		final String folderName = "versions-" + UUID.randomUUID();
		// The folder is created and saved in a repository session first, so that create below can
		// find it as the parent by the identifier returned here.
		final String folderId = TestServer.context().getBean(JcrTemplate.class).execute(session -> {
			final Node folder = session.getRootNode().addNode(folderName, "nt:davcollection");
			// Prepares the new folder node, passing 79, the same type number that the parent's
			// ObjectIdentity carries below.
			new JcrContentUtils().initNewNode(folder, Calendar.getInstance(), 79L);
			session.save();
			return folder.getIdentifier();
		});
		final Document doc = new Document();
		doc.setName("report.txt");
		doc.setContentType("text/plain");
		// Every test starts from the content "first", which tells the original version apart from
		// later writes.
		doc.setContentStream("first".getBytes(StandardCharsets.UTF_8));
		document = new ObjectIdentity(82L, documents.create(new ObjectIdentity(79L, folderId), doc).getId());
	}

	@AfterEach
	void tearDown()
	{
		// Also undoes any signIn made inside a test, including the switch to another user.
		SecurityContextHolder.clearContext();
	}

	/**
	 * Tests call this between checkOut and checkIn or cancelCheckOut, so the new text lands in the
	 * working copy that those calls then keep or drop.
	 */
	private void write(final String text) throws Exception
	{
		// Reloads the document so that the update carries the DAO's current state, not the object
		// built in setUp.
		final Document doc = documents.findById(document.getId());
		doc.setContentStream(text.getBytes(StandardCharsets.UTF_8));
		documents.update(doc);
	}

	/**
	 * A null versionName reads the current content, and any other name reads that version. For
	 * example, after "second" is checked in, read(null) gives "second" and the first version's
	 * name gives "first".
	 */
	private String read(final String versionName)
	{
		final Document doc = null == versionName ? documents.findById(document.getId())
			: documents.findById(document.getId(), versionName);
		return new String(doc.getContentStream(), StandardCharsets.UTF_8);
	}

	@Test
	void checkedInChangesAreVersionsThatLabelsName() throws Exception
	{
		// A newly created document starts outside version control; version puts it under control
		// and records the first version, whose content is "first".
		assertFalse(versioning.isVersioned(document));
		versioning.version(document);
		assertTrue(versioning.isVersioned(document));
		versioning.checkOut(document);
		assertTrue(versioning.getCheckoutStatus(document).isCheckedOut());
		assertEquals("contentuser", versioning.getCheckoutStatus(document).getCheckedOutBy());
		write("second");
		// Records the written text as a new version with this comment and ends the checkout.
		versioning.checkIn(document, "the second text");
		assertFalse(versioning.getCheckoutStatus(document).isCheckedOut());

		final List<Version> versions = versioning.getAllVersions(document);
		// The first version comes from version and the second from checkIn, in that order, so
		// index 0 holds "first" and index 1 holds the comment.
		assertEquals(2, versions.size());
		assertEquals("the second text", versions.get(1).getCheckinComment());
		assertEquals("first", read(versions.get(0).getName()));
		assertEquals("second", read(null));

		// The label is given by the name of the version it points to; lookups by that label return
		// that version until the label is removed.
		versioning.addVersionLabel(document, "original", versions.get(0).getName());
		assertEquals(versions.get(0).getName(), versioning.getVersionByLabel(document, "original").getName());
		assertArrayEquals(new Object[] { "original" }, versioning.getVersionLabels(document).toArray());
		versioning.removeVersionLabel(document, "original");
		assertTrue(versioning.getVersionLabels(document).isEmpty());
	}

	@Test
	void onlyTheUserWhoCheckedOutChecksIn() throws Exception
	{
		// Checkout is refused before version control, so version must be called first.
		assertThrows(VersioningException.class, () -> versioning.checkOut(document), "not under version control");
		versioning.version(document);
		versioning.checkOut(document);
		// A second checkout by the same user raises nothing.
		versioning.checkOut(document);
		signIn("another");
		// While the first user holds the checkout, another user is refused checkout, check-in and
		// cancel; cancel fails with IllegalStateException rather than VersioningException.
		assertThrows(VersioningException.class, () -> versioning.checkOut(document), "checked out by contentuser");
		assertThrows(VersioningException.class, () -> versioning.checkIn(document, "not mine"));
		assertThrows(IllegalStateException.class, () -> versioning.cancelCheckOut(document));
	}

	@Test
	void cancellingACheckOutDropsTheChanges() throws Exception
	{
		versioning.version(document);
		versioning.checkOut(document);
		write("changed");
		// Cancelling discards the write made since checkout: the content goes back to "first" and
		// no version is added.
		versioning.cancelCheckOut(document);
		assertFalse(versioning.getCheckoutStatus(document).isCheckedOut());
		assertEquals("first", read(null));
		assertEquals(1, versioning.getAllVersions(document).size());
	}

	@Test
	void missingObjectsAndUnknownCallersAreRefused()
	{
		// A random identifier matches no stored document, so the service reports the object as
		// missing.
		assertThrows(ObjectNotFoundException.class,
			() -> versioning.version(new ObjectIdentity(82L, UUID.randomUUID().toString())));
		// With no authentication left in the context, even the read-only isVersioned query is
		// refused.
		SecurityContextHolder.clearContext();
		assertThrows(AuthenticationCredentialsNotFoundException.class, () -> versioning.isVersioned(document));
	}
}
