package com.ralnoro.svcs.content.search.retrieval.dao.jcr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.retrieval.dao.omr.OMRIndexDataSupportTemplate;
import com.ralnoro.svcs.content.search.retrieval.dao.util.IndexDataRelationshipUtil;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.Property;
import javax.jcr.PropertyIterator;
import javax.jcr.PropertyType;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.Value;
import javax.jcr.ValueFactory;
import javax.jcr.query.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The index data of the content objects that the content repository holds (nodes of sas:content, by their sas:objectType): their
 * name, description, path, dates, creator and last modifier, their own string properties, and their relationships. The JCR
 * index data support service reads the objects of the types aliased to it (such as the documents) through this DAO.
 */
@Repository("baseJCRIndexDataDAO")
public class BaseJCRIndexDataDAO implements IndexDataSchemaDAO {

	private static final String QUERY = "SELECT * FROM [sas:content] AS n WHERE n.[sas:objectType] = $type";

	private static final String SINCE = " AND n.[sas:modified] > $since";

	protected JCRIndexDataSupportTemplate supportTemplate = new JCRIndexDataSupportTemplate();
	protected IndexDataRelationshipUtil relationshipUtil = new IndexDataRelationshipUtil();
	private JcrTemplate jcrTemplate;

	@Autowired
	public void setJcrTemplate(JcrTemplate jcrTemplate) {
		this.jcrTemplate = jcrTemplate;
	}

	@Autowired
	public void setRelationshipService(RelationshipService relationshipService) {
		relationshipUtil.setRelationshipService(relationshipService);
	}

	@Autowired
	public void setLookupService(LookupService lookupService) {
		relationshipUtil.setLookupService(lookupService);
	}

	/**
	 * The nodes of the object type (changed since the date, if one is given); the repository has no browse reads, so doBrowse
	 * changes nothing.
	 */
	@Override
	public Set<ContentSearchObject> getObjects(final long objectType, final Date modifiedSince, boolean doBrowse) {
		long start = System.currentTimeMillis();
		Set<ContentSearchObject> result = jcrTemplate.execute(new JcrCallback<Set<ContentSearchObject>>() {
			@Override
			public Set<ContentSearchObject> doInJcr(Session session) throws RepositoryException {
				ValueFactory values = session.getValueFactory();
				Query query = session.getWorkspace().getQueryManager()
						.createQuery(modifiedSince == null ? QUERY : QUERY + SINCE, Query.JCR_SQL2);
				query.bindValue("type", values.createValue(objectType));
				if (modifiedSince != null) {
					Calendar since = Calendar.getInstance();
					since.setTime(modifiedSince);
					query.bindValue("since", values.createValue(since));
				}
				Set<ContentSearchObject> objects = new HashSet<ContentSearchObject>();
				NodeIterator nodes = query.execute().getNodes();
				while (nodes.hasNext()) {
					objects.add(makeSearchObject(nodes.nextNode(), objectType));
				}
				return objects;
			}
		});
		supportTemplate.perfLogger.debug("Reading " + result.size() + " objects of type " + objectType + " took "
				+ (System.currentTimeMillis() - start) + " milliseconds.");

		List<ObjectIdentity> identities = new ArrayList<ObjectIdentity>();
		for (ContentSearchObject object : result) {
			identities.add(object.getObjectIdentity());
		}
		// the relationships of the objects, keyed by their "sasid"; null where they could not be read
		Map<String, Map<String, String>> relationships = identities.isEmpty() ? null : relationshipUtil.getRelationshipData(identities);
		if (relationships != null) {
			for (ContentSearchObject object : result) {
				Map<String, String> related = relationships.get(object.getObjectIdentity().getId());
				if (related != null) {
					object.getAttributes().putAll(related);
				}
			}
		}
		return result;
	}

	protected ContentSearchObject makeSearchObject(Node node, long objectType) throws RepositoryException {
		String id = node.getIdentifier();
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("objecttype", objectType + "");
		attributes.put("sasid", id);
		attributes.put("auth", id);
		attributes.put("title", node.getName());
		attributes.put("saspath", node.getPath());
		String description = string(node, "sas:description");
		if (description != null && description.length() > 0) {
			attributes.put("description", description);
		}
		String createdBy = string(node, "sas:createdBy");
		if (createdBy != null) {
			attributes.put("createdby", createdBy);
			attributes.put("createdbydisplay", createdBy);
		}
		String modifiedBy = string(node, "sas:modifiedBy");
		if (modifiedBy != null) {
			attributes.put("lastmodifiedby", modifiedBy);
			attributes.put("lastmodifiedbydisplay", modifiedBy);
		}
		putDate(attributes, "creationdate", node, "jcr:created");
		putDate(attributes, "modifieddate", node, "sas:modified");

		// the object's own string properties (a document's attributes), many values joined
		PropertyIterator properties = node.getProperties();
		while (properties.hasNext()) {
			Property property = properties.nextProperty();
			String name = property.getName();
			if (property.getType() != PropertyType.STRING || name.startsWith("jcr:") || name.startsWith("sas:")
					|| name.startsWith("mix:") || name.startsWith("nt:")) {
				continue;
			}
			if (property.isMultiple()) {
				List<String> strings = new ArrayList<String>();
				for (Value value : property.getValues()) {
					strings.add(value.getString());
				}
				attributes.put(name, supportTemplate.makeMultiValueString(strings));
			} else {
				attributes.put(name, property.getString());
			}
		}
		return new ContentSearchObject(new ObjectIdentity(objectType, id), attributes);
	}

	private static String string(Node node, String name) throws RepositoryException {
		return node.hasProperty(name) ? node.getProperty(name).getString() : null;
	}

	/** The date as the metadata objects' index data has it (ISO 8601 in GMT), and its milliseconds under name + "long". */
	private static void putDate(Map<String, Object> attributes, String name, Node node, String property) throws RepositoryException {
		if (node.hasProperty(property)) {
			Date date = node.getProperty(property).getDate().getTime();
			SimpleDateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
			iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));
			attributes.put(name, iso8601.format(date));
			attributes.put(name + "long", date.getTime() + "");
		}
	}

	/** The index fields of the metadata objects' index data (those that the repository's objects have are filled). */
	@Override
	public List<IndexDataAttribute> getFieldMetadataForType(long typeId) {
		return new OMRIndexDataSupportTemplate().getDefaultFieldMetadata();
	}
}
