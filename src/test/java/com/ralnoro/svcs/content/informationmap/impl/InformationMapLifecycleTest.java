/*
 * Two tests drive information maps that are built directly as metadata records. The first puts a
 * map into a new folder, then uses remote NavigationService, LookupService and LifecycleService
 * proxies as sasdemo to list, read and delete it, and confirms the deletion on the metadata server
 * itself. The second sets sasdemo in the security context and links a TextStore definition to the
 * map through SourceCode. It exports the map into a new content folder, imports the package into a
 * fresh metadata folder, and looks up the imported data item. tearDown clears whatever context a
 * test left set; the first test sets none itself.
 */
package com.ralnoro.svcs.content.informationmap.impl;

import static com.ralnoro.svcs.content.lifecycle.impl.ContentLifecycleTest.metadataFolder;
import static com.ralnoro.svcs.content.lifecycle.impl.ContentLifecycleTest.newJcrFolder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportService;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportService;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * An information map (a ClassifierMap of PublicType InformationMap.Relational in a folder of the
 * metadata server) listed in its folder, read by the content lookup and deleted through the
 * lifecycle service at /remote (object type InformationMap.Relational, 137); a map exported and
 * imported into another folder, where its data item is found.
 */
class InformationMapLifecycleTest
{
	@Test
	void anInformationMapIsListedReadAndDeletedThroughTheLifecycle() throws Exception
	{
		MetadataServer server = MetadataServer.get();
		MdRecord folder = server.create("Tree", server.foundationRepositoryId(), null, "contenttypes maps " + UUID.randomUUID().toString().substring(0, 8));
		folder.setAttribute("PublicType", "Folder");
		MdRecord map = server.create("ClassifierMap", server.foundationRepositoryId(), null, "Orders map");
		map.setAttribute("PublicType", "InformationMap.Relational");
		// Associating the map under Members makes it the folder's only child, which is why the
		// listing expects exactly one node.
		server.associate(folder, "Members", map);

		NavigationService navigation = TestServer.remote(NavigationService.class, "sasdemo", "sasdemo-pw");
		// The folder is fetched by an identity of type 28 and the bare record id, then cast to
		// ContainerNode so its children can be requested. The cast fails if another node type
		// comes back.
		List<NavigationNode> listed = navigation.getChildren((ContainerNode) navigation.getObjectById(new ObjectIdentity(28L, folder.getId())));
		assertEquals(1, listed.size());
		assertEquals(137L, listed.get(0).getObjectType());
		// The lookup and the delete both use the id exactly as the listing returned it, paired
		// with the type the listing reported.
		ObjectIdentity identity = new ObjectIdentity(137L, listed.get(0).getId());
		LookupService lookup = TestServer.remote(LookupService.class, "sasdemo", "sasdemo-pw");
		assertEquals("Orders map", lookup.getContentObjectById(identity).getContentObject().getName());

		LifecycleService lifecycle = TestServer.remote(LifecycleService.class, "sasdemo", "sasdemo-pw");
		assertTrue(lifecycle.getSupportedOperations(137L).contains(OperationName.DELETE));
		// A true result alone is not trusted. The record is also fetched straight from the
		// metadata server, which must return null once it is gone.
		assertTrue(lifecycle.deleteObject(identity));
		assertNull(server.getObject(map.getId()));
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void anInformationMapIsExportedAndImportedIntoAnotherFolder() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contenttypesmap-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		MetadataServer server = MetadataServer.get();
		MdRecord map = server.create("ClassifierMap", server.foundationRepositoryId(), null, "Exported map");
		map.setAttribute("PublicType", "InformationMap.Relational");
		MdRecord definition = server.create("TextStore", server.foundationRepositoryId(), null, "InformationMap");
		// The stored text is the map's definition, holding one data item with id amount and label
		// Amount. The last lookup asks for that id and expects that label.
		definition.setAttribute("StoredText", "IMAPXML1<InformationMap><DataItem id=\"amount\" label=\"Amount\"/></InformationMap>");
		server.associate(map, "SourceCode", definition);
		// metadataFolder puts the source folder under a fixed parent, and the random UUID keeps
		// its name apart from other folders created there.
		server.associate(metadataFolder("contenttypes map source " + UUID.randomUUID()), "Members", map);

		ExportService export = TestServer.context().getBean(ExportService.class);
		String packageId = export.export("map.spk", newJcrFolder(),
			export.createModel(new ObjectIdentity(137L, map.getId() + "/ClassifierMap"), new ExportOperation())).getPackageId();
		MdRecord target = metadataFolder("contenttypes map target " + UUID.randomUUID());
		ImportService imports = TestServer.context().getBean(ImportService.class);
		ImportOperation operation = new ImportOperation();
		operation.setPackageId(packageId);
		ContainerNode into = (ContainerNode) TestServer.context().getBean("navigationContentService", NavigationService.class)
			.getObjectById(new ObjectIdentity(28L, target.getId() + "/Tree"));
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, imports.importObjects(imports.createModel(into, operation)).getCompletionState());
		// The target was empty before the import, so its first member is the imported map.
		MdRecord copy = target.association("Members").get(0);
		assertEquals("Amount", TestServer.context().getBean(LookupService.class)
			.getContentObjectById(new ObjectIdentity(225L, copy.getId() + ":amount")).getContentObject().getName());
	}
}
