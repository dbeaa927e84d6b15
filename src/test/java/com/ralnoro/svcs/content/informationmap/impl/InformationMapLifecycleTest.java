package com.ralnoro.svcs.content.informationmap.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * An information map (a ClassifierMap of PublicType InformationMap.Relational in a folder of the
 * metadata server) listed in its folder, read by the content lookup and deleted through the
 * lifecycle service at /remote (object type InformationMap.Relational, 137).
 */
class InformationMapLifecycleTest
{
	@Test
	void anInformationMapIsListedReadAndDeletedThroughTheLifecycle() throws Exception
	{
		MetadataServer server = MetadataServer.get();
		MdRecord folder = server.create("Tree", server.foundationRepositoryId(), null, "g11 maps " + UUID.randomUUID().toString().substring(0, 8));
		folder.setAttribute("PublicType", "Folder");
		MdRecord map = server.create("ClassifierMap", server.foundationRepositoryId(), null, "Orders map");
		map.setAttribute("PublicType", "InformationMap.Relational");
		server.associate(folder, "Members", map);

		NavigationService navigation = TestServer.remote(NavigationService.class, "sasdemo", "sasdemo-pw");
		List<NavigationNode> listed = navigation.getChildren((ContainerNode) navigation.getObjectById(new ObjectIdentity(28L, folder.getId())));
		assertEquals(1, listed.size());
		assertEquals(137L, listed.get(0).getObjectType());
		ObjectIdentity identity = new ObjectIdentity(137L, listed.get(0).getId());
		LookupService lookup = TestServer.remote(LookupService.class, "sasdemo", "sasdemo-pw");
		assertEquals("Orders map", lookup.getContentObjectById(identity).getContentObject().getName());

		LifecycleService lifecycle = TestServer.remote(LifecycleService.class, "sasdemo", "sasdemo-pw");
		assertTrue(lifecycle.getSupportedOperations(137L).contains(OperationName.DELETE));
		assertTrue(lifecycle.deleteObject(identity));
		assertNull(server.getObject(map.getId()));
	}
}
