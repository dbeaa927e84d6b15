/*
 * Resolves updated comment guids to the objects that own them and records each owner in the
 * comment cache under its public type. setServerInterface must be called first, since
 * mapGuidsToCache runs one browse search for all guids through that server.
 */
package com.ralnoro.svcs.content.search.retrieval.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.content.search.retrieval.dao.CommentCache;
import com.ralnoro.svcs.content.search.retrieval.dao.util.AbstractIndexDataCommentsUtil;

import java.rmi.RemoteException;
import java.util.List;

public class OMRIndexDataCommentsUtil extends AbstractIndexDataCommentsUtil {
	
	ServerInterface server = null;
	
	public OMRIndexDataCommentsUtil(){
	}
	
	public void setServerInterface(ServerInterface server){
		this.server = server;
	}

/**
 * An empty list makes no server call and leaves the cache unchanged.
 */
protected void mapGuidsToCache(CommentCache commentCache,List<String> updatedGuids) {
	if (updatedGuids.size() > 0) {
		String template = "<Templates><ExternalIdentity><OwningObject/></ExternalIdentity></Templates>";
		StringBuilder sb = new StringBuilder();
		// Each guid becomes one predicate joined by " or ", so guids a and b give
		// ExternalIdentity[@Identifier='a' or @Identifier='b'].
		sb.append("<XMLSelect search=\"ExternalIdentity[");

		boolean isFirst = true;
		for (String guid : updatedGuids) {
			if (!isFirst) {
				sb.append(" or ");
			}
			isFirst = false;
			sb.append("@Identifier='" + guid + "'");
		}

		sb.append("]\"/>");
		Filter filter = new Filter();
		filter.setType("ExternalIdentity");
		filter.setOMRTemplate(template);
		filter.setExplicitSearchString("omi", sb.toString());

		try {
			List<BrowseMetadata> guidsList = server.browseSearch(filter);
			for (BrowseMetadata nextBmi : guidsList) {
				String guid = (String) nextBmi.get("Identifier");
				String objectId = null;
				String publicType = null;
				// Only the first owning object is read; an identity is skipped when its guid,
				// owner id or public type is missing.
				List<BrowseMetadata> ownerList = (List<BrowseMetadata>) nextBmi
						.get("OwningObject");

				if (ownerList != null) {
					BrowseMetadata owner = ownerList.get(0);
					objectId = owner.getReposId();
					publicType = (String) owner.get("PublicType");

				}
				if (guid != null && objectId != null && publicType != null) {			
					
					commentCache.addComment(publicType, objectId);
				}
			}
		} catch (RemoteException ex) {
			// Both remote and service failures are rethrown unchecked with just the message.
			throw new RuntimeException(ex.getMessage());
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage());
		}

	}
}

}
