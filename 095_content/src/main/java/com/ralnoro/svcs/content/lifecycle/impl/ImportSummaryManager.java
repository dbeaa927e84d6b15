/*
 * Parses a package summary XML from bytes into import nodes and connection points. A streaming
 * pass tracks element depth: children of the `Objects` section become import nodes, and children
 * of the `Connections` section become connection points. A stack links nested objects to their
 * enclosing object. Keyed nodes and connection points go into instance caches, so a connection
 * point can attach to objects by key. After the pass, `Parent` ids are resolved to connection
 * points and the top-level keyed nodes are returned. `setTransportManager` must be called before
 * parsing, because object types are looked up through it.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.NestedImportNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

/**
 * Class to read a package summary and create a list of ImportNode objects from
 * it.
 *
 *
 * @see ContentOperationManager
 * @see ImportNode
 */
class ImportSummaryManager {
	private ContentOperationManager operationManager;
	/**
	 * Insertion-ordered, so the returned list follows document order. The caches are never
	 * cleared, so a second summary parsed by the same instance also returns the first summary's
	 * nodes.
	 */
	private Map<String, ImportNode> nodeCache = new LinkedHashMap<String, ImportNode>();
	private Map<String, ConnectionPoint> connectionPointCache = new LinkedHashMap<String, ConnectionPoint>();
	/**
	 * Holds unresolved `Parent` ids per connection point until the whole document has been read.
	 */
	private Map<ConnectionPoint, String> parentConnectionCache = new LinkedHashMap<ConnectionPoint, String>();
	/**
	 * Depths count from the root at 0, so section elements sit at 1 and objects or connection
	 * points at 2. For example, Root(0) > Objects(1) > object(2) > Nested(3) > object(4) makes the
	 * depth-4 object nested under the depth-2 one.
	 */
	private static final int LEVEL_OBJECT_CONNECTIONS_SECTION = 1;
	private static final int LEVEL_OBJECT = 2;
	private static final int LEVEL_CONNECTION_POINT = 2;

	/**
	 * Sets the content operation manager.
	 *
	 * @param manager the content operation manager.
	 */
	public void setTransportManager(ContentOperationManager manager) {
		operationManager = manager;
	}

	/**
	 * Any failure, including a null `operationManager` or malformed XML, surfaces as a
	 * `ContentException` that wraps the cause.
	 */
	public List<ImportNode> readPackageSummary(final byte[] summary) throws ContentException {
		InputStream fileStream = null;
		XMLStreamReader streamReader = null;

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(summary);
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// The summary comes from an imported package; don't resolve DTDs or external entities
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			streamReader = inputFactory.createXMLStreamReader(bais, "UTF-8");

			Stack<ImportNode> nodeStack = new Stack<ImportNode>();
			ImportNode node = null;
			ConnectionPoint pt = null;

			// The depth of the element being started; it is raised after each start tag and
			// lowered before each end tag is handled.
			int currentLevel = 0;
			boolean processingObjects = false;
			boolean processingConnections = false;

			while(streamReader.hasNext()) {
				switch(streamReader.next()) {
					case XMLStreamConstants.START_ELEMENT:
						if (currentLevel == LEVEL_OBJECT_CONNECTIONS_SECTION) {
							if ("Objects".equalsIgnoreCase(streamReader.getLocalName())) {
								processingObjects = true;
							} else if ("Connections".equalsIgnoreCase(streamReader.getLocalName())) {
								processingConnections = true;
							}
						} else if (currentLevel > LEVEL_OBJECT_CONNECTIONS_SECTION) {
							ImportNode parentNode;
							if (processingObjects) {
								// Only depth-2 objects are top level; anything deeper becomes a
								// nested node.
								boolean isTopLevel = (currentLevel == LEVEL_OBJECT);
								node = parseObject(streamReader, isTopLevel);
								if (node != null) {
									// The stack top is the innermost open object, because `Nested`
									// wrappers are never pushed.
									if (!isTopLevel && !nodeStack.isEmpty()) {
										parentNode = nodeStack.get(nodeStack.size()-1);
										setParentNode(parentNode, node);
									}
									nodeStack.push(node);
								} else if (!"Nested".equalsIgnoreCase(streamReader.getLocalName())) {
									// A skipped element still takes a stack slot, so its end tag
									// pops that slot and not its parent.
									nodeStack.push(null);
								}
							} else if (processingConnections) {
								// Each depth-2 element replaces `pt`, so deeper elements always
								// attach to the most recent connection point. If that point was
								// rejected, `pt` is null and its children are ignored.
								if (currentLevel == LEVEL_CONNECTION_POINT) {
									pt = parseConnectionPoint(streamReader);
								} else if (currentLevel > LEVEL_CONNECTION_POINT && pt != null) {
									addConnectionPointAttributes(streamReader, pt);
								}
							}
						}
						currentLevel++;
						break;
					case XMLStreamConstants.END_ELEMENT:
						// Decrementing first makes `currentLevel` equal the depth at which the
						// matching start tag was handled, so the depth checks below mirror those
						// in the start branch.
						currentLevel--;
						if (currentLevel == LEVEL_OBJECT_CONNECTIONS_SECTION) {
							if ("Objects".equalsIgnoreCase(streamReader.getLocalName())) {
								processingObjects = false;
							} else if ("Connections".equalsIgnoreCase(streamReader.getLocalName())) {
								processingConnections = false;
							}
						} else if (processingObjects) {
							if (currentLevel >= LEVEL_OBJECT) {
								// Don't pop on the end of a Nested element
								if (!"Nested".equalsIgnoreCase(streamReader.getLocalName())) {
									if (!nodeStack.isEmpty()) {
										nodeStack.pop();
									}
								}
							}
						}
						break;
				}
			}

			// This must run after the loop, because a `Parent` id may name a connection point that
			// appears later in the document.
			setConnectionDependencies();

			// Nodes without a `Key` attribute are never cached, so they are not returned even when
			// they were parsed.
			return getImportNodes(nodeCache);
		} catch (Exception e) {
			throw new ContentException(RB.getStringResource("ImportSummaryManager.ParseError.txt"), e);
		} finally {
			try {
				if (fileStream != null) {
					fileStream.close();
				}
				if (streamReader != null) {
					streamReader.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * A `Parent` id that matches no cached connection point leaves that point without a parent,
	 * with no error.
	 */
	private void setConnectionDependencies() {
		for (Iterator<ConnectionPoint> i = this.parentConnectionCache.keySet().iterator(); i.hasNext();) {
			ConnectionPoint cp = i.next();

			String parentId = this.parentConnectionCache.get(cp);
			ConnectionPoint parentConnection = getConnectionPoint(parentId);
			if (parentConnection != null) {
				cp.setParentConnection(parentConnection);
			}
		}
	}

	/**
	 * Gets a List of top-level ImportNode objects from the node cache. The list
	 * will not include nested import nodes.
	 *
	 * @param cache The node cache.
	 *
	 * @return Returns a <code>java.util.List</code> of top-level
	 *         <code>ImportNode</code> objects.
	 */
	private List<ImportNode> getImportNodes(Map<String, ImportNode> cache) {
		List<ImportNode> nodes = new ArrayList<ImportNode>();
		for (Iterator<ImportNode> i = cache.values().iterator(); i.hasNext();) {
			ImportNode node = i.next();
			// Nodes whose class implements `Nested` are left out; they stay reachable only through
			// their parent link.
			if (!((Object) node instanceof Nested)) {
				nodes.add(node);
			}
		}
		return nodes;
	}

	/**
	 * Returns null when `Id` or `Name` is missing, when the element name is not a known object
	 * type, or when a top-level type is not importable.
	 */
	private ImportNode parseObject(XMLStreamReader streamReader, boolean isTopLevel) {
		String id = streamReader.getAttributeValue(null, "Id");
		String name = streamReader.getAttributeValue(null, "Name");

		if (id == null || name == null) {
			return null;
		}

		ImportNode node = null;

		// The element's local name itself is the object type name looked up through the operation
		// manager.
		String type = streamReader.getLocalName();
		ObjectType objectType = operationManager.getObjectType(type);

		if ((objectType == null) || (isTopLevel && !operationManager.isImportSupported(type))) {
			return null;
		}

		node = createImportNode(objectType, isTopLevel);

		ContentObject content = null;

		String path = streamReader.getAttributeValue(null, "Path");
		// A `Path` attribute makes the content object a `ContentNode` that carries the path;
		// otherwise a plain `ContentObject` is used.
		if (path != null) {
			content = new ContentNode();
			((ContentNode)content).setPath(path);
		} else {
			content = new ContentObject();
		}
		node.setContentObject(content);

		content.setId(id);
		content.setName(name);
		content.setObjectType(objectType.getId());
		content.setObjectTypeName(objectType.getName());

		String desc = streamReader.getAttributeValue(null, "Desc");
		if (desc != null) {
			content.setDescription(desc);
		}

		String key = streamReader.getAttributeValue(null, "Key");
		if (key != null) {
			// A duplicate key replaces the earlier node but keeps the first key's position in
			// iteration order.
			this.cacheImportNode(key, node);
		}

		String modelPath = streamReader.getAttributeValue(null, "ModelPath");
		if (modelPath != null) {
			node.setModelPath(modelPath);
		}

		return node;
	}

	private ImportNode createImportNode(ObjectType objectType, boolean isTopLevel) {
		if (isTopLevel) {
			return objectType.isContainer() ? new ImportContainerNode() : new ImportNode();
		} else {
			return new NestedImportNode();
		}
	}

	private ConnectionPoint parseConnectionPoint(XMLStreamReader streamReader) {
		ConnectionPoint pt = null;

		String name = streamReader.getAttributeValue(null, "Name");
		String id  = streamReader.getAttributeValue(null, "Id");

		if (name == null || id == null) {
			return null;
		}

		String type = streamReader.getAttributeValue(null, "ContentType");

		// The presence of `ContentType` alone selects the content subtype, even when the type name
		// is unknown; in that case the object type fields are simply left unset.
		pt = type == null ? new ConnectionPoint() : new ContentConnectionPoint();
		pt.setName(name);
		pt.setSourceId(id);

		String desc = streamReader.getAttributeValue(null, "Desc");
		if (desc != null) {
			pt.setDescription(desc);
		}

		String active = streamReader.getAttributeValue(null, "Active");
		if (active != null) {
			// Only a case-insensitive "false" deactivates the point; any other value activates it,
			// and a missing attribute leaves the default.
			if (Boolean.FALSE.toString().equalsIgnoreCase(active)) {
				pt.setActive(false);
			} else {
				pt.setActive(true);
			}
		}

		if (pt instanceof ContentConnectionPoint) {
			ContentConnectionPoint ccp = (ContentConnectionPoint)pt;
			String path  = streamReader.getAttributeValue(null, "Path");
			if (path != null) {
				ccp.setSourcePath(path);
			}
			ObjectType objType = operationManager.getObjectType(type);
			if (objType != null) {
				((ContentConnectionPoint)pt).setObjectTypeName(type);
				((ContentConnectionPoint)pt).setObjectType(objType.getId());
			}
		}

		// Keys are looked up in `nodeCache` immediately. The `Objects` section must therefore come
		// before `Connections` in the document, or the keys find nothing. Unknown keys are
		// skipped.
		String objects = streamReader.getAttributeValue(null, "Objects");
		if (objects != null) {
			List<ImportNode> nodes = getAssociatedObjectsFromKeyList(objects);
			for (ImportNode node : nodes) {
				node.addConnectionPoint(pt);
			}
		}
		String parent = streamReader.getAttributeValue(null, "Parent");
		if (parent != null) {
			// Stored by identity of the connection point and resolved later in
			// `setConnectionDependencies`.
			parentConnectionCache.put(pt, parent);
		}

		String mappingType  = streamReader.getAttributeValue(null, "MappingType");
		if (mappingType != null) {
			pt.setMappingName(mappingType);
		}

		// A repeated `Id` replaces the earlier point in the cache, so later `Parent` references
		// resolve to the last one.
		cacheConnectionPoint(id, pt);

		return pt;
	}

	private void addConnectionPointAttributes(XMLStreamReader streamReader, ConnectionPoint pt) {
		String elementName = streamReader.getLocalName();
		// Only `Property` elements under a connection point are read; any other element name is
		// ignored.
		if ("Property".equalsIgnoreCase(elementName)) {
			String key = streamReader.getAttributeValue(null, "Key");
			if (key != null) {
				// A `Property` without a `Value` still records its key, mapped to null.
				pt.getProperties().put(key, streamReader.getAttributeValue(null, "Value"));
			}
		}
	}

	/**
	 * Gets a list of ImportNode objects based on the specified keys. The object
	 * keys are Key attributes of the object elements in the summary. The
	 * specified keys should be separated by spaces.
	 *
	 * @param objectKeys a delimited list of object keys.
	 *
	 * @return a List of <code>ImportNode</code> objects.
	 */
	private List<ImportNode> getAssociatedObjectsFromKeyList(String objectKeys) {
		ImportNode node = null;
		List<ImportNode> associatedObjects = new ArrayList<ImportNode>();

		if ((objectKeys != null) && (objectKeys.length() > 0)) {
			// Tokens are split on single spaces only; repeated spaces produce no empty tokens. For
			// example, "k1  k2 kx" yields the nodes for k1 and k2, and kx is dropped if it is
			// uncached.
			StringTokenizer st = new StringTokenizer(objectKeys, " ");
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				node = this.getImportNode(token);
				if (node != null) {
					associatedObjects.add(node);
				}
			}
		}

		return associatedObjects;
	}

	private void setParentNode(ImportNode parentNode, ImportNode childNode) {
		// A top-level child has no parent to set, so only nested nodes receive one.
		if (childNode instanceof NestedImportNode) {
			((NestedImportNode)childNode).setParent(parentNode);
		}
	}

	private void cacheImportNode(String key, ImportNode node) {
		nodeCache.put(key, node);
	}

	private ImportNode getImportNode(String key) {
		return nodeCache.get(key);
	}

	private void cacheConnectionPoint(String key, ConnectionPoint cp) {
		connectionPointCache.put(key, cp);
	}

	private ConnectionPoint getConnectionPoint(String key) {
		return connectionPointCache.get(key);
	}
}
