/*
 * Runs as one user placed in the security context and drives the export package service, its DAO,
 * the access list service and the content logging service as beans in process. It creates a JCR
 * folder node with an access list, then builds a package holding one Report subpackage with one
 * item and creates it in that folder. It checks the stored package's object type, its access list
 * and the user's effective administration permission. Content bytes are written and read through
 * the DAO, and a log made for the package is looked up both on the package and in the logging
 * service.
 */
package com.ralnoro.svcs.content.transport.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageLogResponse;
import com.ralnoro.svcs.content.transport.client.ExportPackageService;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import javax.jcr.Node;
import javax.jcr.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The export package service that the program publishes: a package is made in a folder of the
 * content repository with an access control list that grants its maker everything under the
 * folder's; its parts by object type are kept as nodes of the package, content is put in a part's
 * item and read back; a content log of an operation on it is
 * written to the content logs and tagged on the package.
 */
class ExportPackageServiceTest
{
	@AfterEach
	void tearDown()
	{
		// Clears the thread's authentication so that the user set in the test does not carry into
		// another test.
		SecurityContextHolder.clearContext();
	}

	@Test
	void aPackageIsMadeFilledReadAndLogged() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contentexport-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		final ExportPackageService packages = TestServer.context().getBean(ExportPackageService.class);
		final AclService acls = TestServer.context().getBean("aclService", AclService.class);
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");

		// The folder is made directly as a JCR nt:folder node with a random name. Saving the
		// session persists it before its identifier is returned.
		final String folderId = TestServer.context().getBean("jcrTemplate", JcrTemplate.class)
			.execute(new JcrCallback<String>()
			{
				@Override
				public String doInJcr(Session session) throws javax.jcr.RepositoryException
				{
					final Node node = session.getRootNode().addNode("contentexport-" + UUID.randomUUID(), "nt:folder");
					session.save();
					return node.getIdentifier();
				}
			});
		final Folder folder = new Folder();
		folder.setId(folderId);
		folder.setObjectType(79L);
		// The folder's entry grants the user three permissions, leaves two unset, and makes the
		// user the list's owner.
		acls.createAcl(new ObjectIdentity(79L, folderId), new AccessControlList(Collections.singletonList(
			new AccessControlEntry(sasdemo, PermissionValue.GRANTED, PermissionValue.GRANTED, PermissionValue.UNSET,
				PermissionValue.UNSET, PermissionValue.GRANTED)), sasdemo, null, true));

		final ExportPackage pkg = new ExportPackage();
		pkg.setName("reports.spk");
		final ExportTypeSubpackage reports = new ExportTypeSubpackage();
		reports.setTypeName("Report");
		final ContentItem item = new ContentItem();
		item.setName("sales.xml");
		reports.getContentItems().add(item);
		// The subpackage is added under its type name, the same name getTypeSubpackage uses to
		// read it back.
		pkg.addTypeSubpackage(reports);
		final ExportPackage created = packages.create(pkg, folder);
		assertNotNull(created.getId());
		// The created package comes back with an id and object type 159. The identity built next
		// reuses both for the access list and read calls.
		assertEquals(159L, created.getObjectType());
		final ObjectIdentity id = new ObjectIdentity(159L, created.getId());
		assertTrue(acls.aclExists(id));
		assertEquals(PermissionValue.GRANTED, acls.getEffectivePermissions(sasdemo, id).getAdministrationPermission());
		// Reading by identity returns the name and the item's name, so both were stored and were
		// not only held in the object passed to create.
		final ExportPackage read = packages.getPackageById(id);
		assertEquals("reports.spk", read.getName());
		assertEquals("sales.xml", read.getTypeSubpackage("Report").getContentItems().get(0).getName());

		// The DAO addresses an item's content by package identity, subpackage type name and item
		// name. The bytes read back must equal the UTF-8 bytes written.
		final ExportPackageDAO dao = TestServer.context().getBean(ExportPackageDAO.class);
		final byte[] bytes = "<report/>".getBytes(StandardCharsets.UTF_8);
		dao.setContent(id, "Report", "sales.xml", bytes);
		assertArrayEquals(bytes, dao.getContent(id, "Report", "sales.xml"));

		// The log is made for a freshly read copy of the package, with a locale, the operation
		// name "export" and one more string argument.
		final ExportPackageLogResponse logged = packages.createLog(packages.getPackageById(id), Locale.US, "export",
			"contenttest");
		final String logId = logged.getContentLog().getId();
		assertNotNull(logId);
		// Reading the package once more shows the log id was stored on it under the operation
		// name, not only returned in the response.
		assertEquals(logId, packages.getPackageById(id).getContentLogs().get("export"));
		assertEquals("export", TestServer.context().getBean(ContentLoggingService.class).getContentLog(logId).getName());
	}
}
