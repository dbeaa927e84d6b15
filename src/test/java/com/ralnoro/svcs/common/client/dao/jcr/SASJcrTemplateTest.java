/*
 * One test takes a folder and a file through their life in the repository. It creates them by path
 * and under a parent, tries a duplicate create, looks them up by id, path and type, and runs an
 * update against the internal version and a stale one. It then renames, and deletes both. Item is
 * a bare content object, and ItemMapper copies it to and from repository nodes with a fixed object
 * type, initializing a node only when built for creation. Each test runs with an authentication in
 * the security context, which the test reads back as the folder node's creator.
 */
package com.ralnoro.svcs.common.client.dao.jcr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.commons.IdentifiableBase;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.server.TestServer;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.version.Version;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content repository as the program starts it, through the template of the content services:
 * folders and files made by path and by parent, found, updated against their internal version,
 * renamed and deleted.
 */
class SASJcrTemplateTest {

	/** A content object with a name and a description. */
	public static class Item extends IdentifiableBase {
		private static final long serialVersionUID = 1L;
		private String name;
		private String description;
		/**
		 * Compared on update: the new file starts at 1 and each update adds one, as the test
		 * expects.
		 */
		private long internalVersion;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public long getInternalVersion() {
			return internalVersion;
		}

		public void setInternalVersion(long internalVersion) {
			this.internalVersion = internalVersion;
		}
	}

	/** Folders (79) and files (82) with the common content properties. */
	static class ItemMapper implements MutableJcrNodeMapper<Item> {
		/**
		 * Does the property copying in both directions for this mapper.
		 */
		private final JcrContentUtils utils = new JcrContentUtils();
		/**
		 * Passed to the utilities for every mapped item. On creation, 79 makes a folder node and
		 * any other value a file node.
		 */
		private final long type;
		/**
		 * Initialization runs only when this is true, so mappers built with false write onto
		 * existing nodes without initializing them again.
		 */
		private final boolean create;

		ItemMapper(long type, boolean create) {
			this.type = type;
			this.create = create;
		}

		@Override
		public Item mapFromJcrNode(Node node) throws RepositoryException {
			Item item = new Item();
			utils.populateContentObjectFileFromJCRNode(item, node, type, "Item");
			return item;
		}

		@Override
		public Item mapFromJcrVersion(Node node, Version version) throws RepositoryException, IOException {
			Item item = new Item();
			// Builds the item from a given version of the node rather than its current state.
			utils.populateContentObjectFileFromJCRVersion(item, node, version, type, "Item");
			return item;
		}

		@Override
		public void mapToJcrNode(Item item, Node node) throws RepositoryException {
			if (create) {
				if (type == 79L) {
					// A new node is stamped with the current time and the type before the item's
					// properties are written onto it.
					utils.initNewNode(node, Calendar.getInstance(), type);
				} else {
					utils.initNewFile(node, Calendar.getInstance(), type);
				}
			}
			// Runs for new and existing nodes alike, so update and rename write the item's fields
			// as well.
			utils.populateJCRNodeFromContentObjectFile(node, item);
		}
	}

	private SASJcrTemplate template;

	@BeforeEach
	void caller() throws Exception {
		// The user of this token is what the test expects as the creator of new nodes.
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("contentuser", "content-ticket", Collections.emptyList()));
		// Template bean taken from the running server's context.
		template = TestServer.context().getBean("sasJcrTemplate", SASJcrTemplate.class);
	}

	@AfterEach
	void noCaller() {
		SecurityContextHolder.clearContext();
	}

	private static Item item(String name, String description) {
		Item item = new Item();
		item.setName(name);
		item.setDescription(description);
		return item;
	}

	@Test
	void makesFindsUpdatesRenamesAndDeletesContent() throws Exception {
		String folderName = "content folder " + UUID.randomUUID();
		// A random folder name keeps runs apart. Creating the same name again must raise
		// ObjectExistsException.
		Item folder = template.create("/", item(folderName, "a folder"), folderName, "nt:davcollection", false,
				new ItemMapper(79L, true));
		assertEquals(79L, folder.getObjectType());
		// Reads the creator property straight from the node through the plain JcrTemplate, to
		// check it holds the authenticated user.
		assertEquals("contentuser", TestServer.context().getBean(JcrTemplate.class)
				.execute(s -> new JcrContentUtils().getStringProperty(s.getNodeByIdentifier(folder.getId()), "sas:createdBy")));
		assertThrows(ObjectExistsException.class, () -> template.create("/", item(folderName, null), folderName,
				"nt:davcollection", false, new ItemMapper(79L, true)));

		ObjectIdentity folderId = new ObjectIdentity(79L, folder.getId());
		// The item name has an extra slash part that the node name lacks. The stored name is
		// expected to equal the node name.
		Item file = template.create(folderId, item("report: 2024/1", "a file"), "report: 2024", "nt:davresource", false,
				new ItemMapper(82L, true));
		assertEquals("report: 2024", file.getName());
		// A new file starts at internal version 1.
		assertEquals(1L, file.getInternalVersion());
		// A slash in the node name is rejected with ValidationException.
		assertThrows(ValidationException.class, () -> template.create(folderId, item("a/b", null), "a/b", "nt:davresource",
				false, new ItemMapper(82L, true)));

		ObjectIdentity fileId = new ObjectIdentity(82L, file.getId());
		assertEquals("a file", template.findById(fileId, new ItemMapper(82L, false)).getDescription());
		// In the path, the colon of the name is written as %3A while the space stays literal.
		assertEquals(file.getId(), template.findByPath("/" + folderName + "/report%3A 2024", 82L, new ItemMapper(82L, false)).getId());
		// Looking the file's id up with the folder type gives null, so the type takes part in the
		// lookup.
		assertNull(template.findById(new ObjectIdentity(79L, file.getId()), new ItemMapper(79L, false)));
		assertEquals(1, template.getChildrenOfTypeById(folderId, 82L, new ItemMapper(82L, false)).size());

		file.setDescription("changed");
		// The version passed matches the stored one, and the update raises it from 1 to 2.
		Item updated = template.update(file, file.getInternalVersion(), new ItemMapper(82L, false));
		assertEquals("changed", updated.getDescription());
		assertEquals(2L, updated.getInternalVersion());
		file.setDescription("stale");
		// Updating with version 1 after it became 2 is refused with ObjectModifiedException.
		assertThrows(ObjectModifiedException.class, () -> template.update(file, 1L, new ItemMapper(82L, false)));

		// Rename takes the current version and keeps the other fields, such as the changed
		// description.
		Item renamed = template.rename(updated, updated.getInternalVersion(), "renamed", new ItemMapper(82L, false));
		assertEquals("renamed", renamed.getName());
		assertEquals("changed", renamed.getDescription());

		// A folder with a child cannot be deleted. Once the file is gone, deleting it again raises
		// ObjectNotFoundException and the empty folder can be deleted.
		assertThrows(ContainerNotEmptyException.class, () -> template.deleteContainerById(folderId, false));
		template.deleteById(fileId);
		assertThrows(ObjectNotFoundException.class, () -> template.deleteById(fileId));
		template.deleteContainerById(folderId, false);
		assertNull(template.findById(folderId, new ItemMapper(79L, false)));
	}
}
