/*
 * Resolves User and UserGroup connection points, under the mapping name "Identity", by filtering
 * on the point's name and passing that filter to the inherited searchForConnectionPointId.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;

import org.springframework.stereotype.Repository;

@ConnectionType(typeNames={"User", "UserGroup"})
@Repository
public class IdentityMapping extends AbstractOMRConnectionMapping {

	public IdentityMapping() {
	}


	@Override
	public String getMappingName() {
		return "Identity";
	}

	@Override
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException {
		FilterInterface filter = new Filter("Name", 0, cp.getName());
		// The type name is compared exactly, so UserGroup searches IdentityGroup objects, and any
		// other name, User included, searches Person.
		if ("UserGroup".equals(cp.getTypeName())) {
			filter.setType("IdentityGroup");
		} else {
			filter.setType("Person");
		}

		return searchForConnectionPointId(filter);
	}

}
