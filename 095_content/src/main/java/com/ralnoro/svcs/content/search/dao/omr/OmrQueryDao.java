/*
 * Runs a query object model tree against the metadata server and turns the hits into content
 * object descriptors. search first has XMLSelectBuilder visit the tree to build an OMRSelectData.
 * Each of its select statements becomes one Filter, and each filter goes to the server's
 * browseSearch. mergeResults then combines the per-filter lists, dropping duplicates by repository
 * id. Each hit becomes a ContentObject, or a ContentNode when getPath finds a path. The user
 * context and the object type service come from the inherited base DAO.
 */
package com.ralnoro.svcs.content.search.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractMetadataDAO;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import com.ralnoro.svcs.content.search.dao.QueryDao;
import com.ralnoro.svcs.content.search.impl.OMRSearchData;
import com.ralnoro.svcs.content.search.impl.OMRSelectData;
import com.ralnoro.svcs.content.search.impl.XMLSelectBuilder;
import org.apache.jackrabbit.spi.commons.query.qom.QOMTreeVisitor;
import com.ralnoro.svcs.content.search.server.qom.impl.QueryObjectModelTree;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class OmrQueryDao extends AbstractMetadataDAO implements QueryDao {

	Logger logger = Logger.getLogger("com.ralnoro.svcs.content.search.dao.omr.OmrQueryDao");

	@Override
	public List<ContentObjectDescriptor> search(QueryObjectModelTree qom) throws InvalidQueryException {

		List<ContentObjectDescriptor> result = new ArrayList<ContentObjectDescriptor>();
		
		// Declared as the visitor interface so it can be passed to accept; the cast below reaches
		// the builder's setServer.
		QOMTreeVisitor visitor = new XMLSelectBuilder();

		try {

			// Serverinterface is required
			UserContextInterface user = this.getUserContext();
			// The same authenticated server builds the query and runs every browseSearch below.
			ServerInterface server = user.getAuthServer();

			((XMLSelectBuilder) visitor).setServer(server);

			String repository = user.getAuthServer().getFoundationRepository()
					.getISName();
			// These flags apply only to the query-building stage; the browse filters get a
			// different value further down.
			int flags = 67109272;

			OMRSearchData omrdata = new OMRSearchData(repository, "", flags);

			long start = System.currentTimeMillis();

			OMRSelectData selectData = null;

			try {

				// Create an OMR query.
				selectData = (OMRSelectData) (qom.accept(visitor, omrdata));

			} catch (Exception ex) {

				// An InvalidQueryException from the visitor is rethrown unchanged, so callers see
				// its original message.
				if (ex instanceof InvalidQueryException) {
					throw (InvalidQueryException) ex;
				}

				// Wrap any other failure as an invalid query, keeping the cause.
				InvalidQueryException newex = new InvalidQueryException(ex
						.getMessage());
				newex.initCause(ex);
				throw newex;
			}

			// The template names the attributes and associations requested for Tree and Root hits,
			// such as ParentTree, SoftwareComponents and Trees. getPath reads each hit's parents
			// and its SoftwareComponents entry.
			String template = "<Templates>\n"
					+ "    <Tree Name=\"\" PublicType=\"\" Desc=\"\" MetadataCreated=\"\" MetadataUpdated=\"\">\n"
					+ "        <ParentTree/>\n"
					+ "        <SoftwareComponents/>\n" + "    </Tree>\n"
					+ "    <Root Name=\"\" PublicType=\"\" Desc=\"\" MetadataCreated=\"\" MetadataUpdated=\"\" >\n"
					+ "        <Trees/>\n" + "    </Root>\n" + "</Templates>\n";

			flags = -2080372332;

			List<String> selectStringList = selectData.makeSelectStatements();
			List<Filter> filterList = new ArrayList<Filter>();

			// Builds one filter per select statement. Each filter gets the same type, template and
			// flags, with the statement stored as the explicit search string under the "omi" key.
			for (String selectString: selectStringList) {

				Filter filter = new Filter();
				filter.setType("PrimaryType");
				filter.setExplicitSearchString("omi", selectString);
				filter.setOMRTemplate(template);
				filter.setOMRFlags(flags);

				filterList.add(filter);
			}

			// Slot i holds the hits of filter i. The array is created raw because Java cannot
			// create arrays of a generic type.
			List<BrowseMetadata>[] resultArray = 
					new List[filterList.size()];

			// The timer restarts here, so the debug timing covers only the server searches and the
			// merge, not query building.
			start = System.currentTimeMillis();

			for (int i = 0; i < filterList.size(); i++) {

				Filter nextFilter = filterList.get(i);

				if (logger.isTraceEnabled()) {
					logger.trace("Search for " + nextFilter.getOMRType());
					logger.trace(nextFilter.getXMLSelectString());
				}

				resultArray[i] = server.browseSearch(nextFilter);

				if (logger.isTraceEnabled()) {

					List<BrowseMetadata> lastResult = resultArray[i];

					for (BrowseMetadata bmi: lastResult) {
						logger.trace("   " + bmi.getName() + "   " + bmi.getReposId() + "/" + bmi.getNativeType());
					}
				}

			}

			// Example: filter lists [A,B] and [B,C] merge to [A,B,C], with B taken from the first
			// list.
			List<BrowseMetadata> resultList = mergeResults(resultArray);

			long end = System.currentTimeMillis();

			logger.debug("Performing search took: " + (end - start) + " milliseconds.");

			start = System.currentTimeMillis();

			for (BrowseMetadata nextMi: resultList) {

				ContentObject cod = null;

				// A null path means the hit's top ancestor has no component named BIP Service, so
				// the hit becomes a plain ContentObject; otherwise it becomes a ContentNode
				// carrying that path.
				String pathString = getPath(nextMi);

				if (pathString == null) {

					cod = new ContentObject();
					populateContentObjectFromBrowseMetadata(cod, nextMi);

				} else {

					cod = new ContentNode();
					populateContentObjectFromBrowseMetadata(cod, nextMi);
					((ContentNode) cod).setPath(pathString);

				}

				String contentType = cod.getObjectTypeName();
				String miType = (String) nextMi.get("PublicType");

				// When the hit carries a PublicType that differs from the type name set during
				// population, the public type wins and the numeric type id is looked up again.
				if (miType != null && contentType.equals(miType) == false) {

					cod.setObjectTypeName(miType);
					populateObjectType(cod);
				}

				ContentObjectDescriptor descriptor = new ContentObjectDescriptor();
				descriptor.setContentObject(cod);
				result.add(descriptor);


			}

			end = System.currentTimeMillis();

			logger.debug("Building results took " + (end - start) + " milliseconds.");

		} catch (ServiceException e) {
			// Server and remote failures are wrapped unchecked with their cause, so
			// InvalidQueryException is the only checked exception callers see.
			throw new RuntimeException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		return result;
	}

	/**
	 * Joins the per-filter lists in array order and keeps the first hit for each repository id, so
	 * the output follows first appearance. A null or empty array gives an empty list.
	 */
	private List<BrowseMetadata> mergeResults(List<BrowseMetadata>[] resultArray) {

		if (resultArray == null || resultArray.length == 0) {

			return new ArrayList<BrowseMetadata>();
		}

		List<BrowseMetadata> result = new ArrayList<BrowseMetadata>();
		Set<String> idList = new HashSet<String>();

		for (int i = 0; i < resultArray.length; i++) {

			List<BrowseMetadata> nextResult = resultArray[i];

			for (BrowseMetadata nextBrowse: nextResult) {
				String id = nextBrowse.getReposId();

				if (!idList.contains(id)) {
					result.add(nextBrowse);
					idList.add(id);
				}
			}
		}

		return result;
	}

	/**
	 * Builds a slash path from the top ancestor down to the hit, following only the first parent
	 * at each level. It returns null unless the top element's SoftwareComponents include one named
	 * BIP Service. Example: hit C whose first parent is B, whose first parent is A, gives pathList
	 * [A,B] and, if A qualifies, "/A/B/C". A hit with no parents is checked itself and yields
	 * "/C".
	 */
	public String getPath(BrowseMetadata bmi) {

		List<BrowseMetadata> pathList = new ArrayList<BrowseMetadata>();

		BrowseMetadata nextParent = null;
		List<BrowseMetadata> parentList = bmi.getParents();

		while (parentList != null && parentList.size() > 0) {

			nextParent = parentList.get(0);
			// Inserting at index 0 places each higher ancestor before the lower ones, so the list
			// ends up with the root first.
			pathList.add(0, nextParent);

			parentList = nextParent.getParents();
		}

		// With no parents the hit is its own top element, so its own components are checked.
		if (pathList.size() == 0) {
			nextParent = bmi;
		}

		List<BrowseMetadata> rootList = (List<BrowseMetadata>) nextParent.get("SoftwareComponents");

		if (rootList == null) {
			return null;
		}

		if (rootList.size() == 0) {
			return null;
		}

		boolean isRoot = false;

		// The loop does not stop at the first match; any component named BIP Service marks the top
		// element as a root.
		for (BrowseMetadata nextRoot: rootList) {
			if (nextRoot.getName().equals("BIP Service")) {
				isRoot = true;
			}
		}

		if (!isRoot) {
			return null;
		}

		StringBuilder builder = new StringBuilder();

		for (BrowseMetadata pathElement: pathList) {

			builder.append("/");
			builder.append(pathElement.getName());

		}

		builder.append("/" + bmi.getName());

		return builder.toString();
	}

	/**
	 * Sets the numeric object type from the type name through the object type service, using -1
	 * when the service returns no type for that name. A null name leaves the object unchanged.
	 */
	private void populateObjectType(ContentObject contentObject)  {

		String typeName = contentObject.getObjectTypeName();

		if (typeName != null) {

			ObjectTypeService typeService = this.getObjectTypeService();
			ObjectType objectType = typeService.getTypeByName(typeName);

			if (objectType != null) {
				contentObject.setObjectType(objectType.getId());
			} else {
				contentObject.setObjectType(-1L);
			}
		}

	}

}
