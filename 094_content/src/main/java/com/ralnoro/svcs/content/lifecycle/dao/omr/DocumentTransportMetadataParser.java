/*
 * Builds one DOM Document per top-level object met while parsing transport metadata, storing each
 * in a map keyed by import-node id. The constructor seeds the map with every import node's id
 * mapped to null in list order, so ids whose object is never created stay null. The overridden
 * factories wrap objects and associations in DOM-aware elements. createTopLevelObject starts a new
 * document and makes it current, and every later node is created in that current document, so a
 * top-level object must come before any secondary object. Secondary nodes wait on their
 * association element until addAssociation attaches them under their owner's node.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class DocumentTransportMetadataParser extends AbstractTransportMetadataParser {
	private ObjectTypeService _objectTypeService;

	private ConnectionMappingUtil _mappingUtil;

	private DocumentBuilderFactory _factory;

	private Map<String, Document> _documentMap;

	/**
	 * Key into _documentMap for the document being filled; null until the first top-level object,
	 * so createObjectNode throws if called earlier.
	 */
	private String _currentTopLevelObjectID = null;


	public DocumentTransportMetadataParser(List<ImportNode> importNodes, ObjectTypeService objectTypeService) {
		this(null, importNodes, objectTypeService);
	}

	public DocumentTransportMetadataParser(DocumentBuilderFactory factory, List<ImportNode> importNodes, ObjectTypeService objectTypeService) {
		super(importNodes);
		_objectTypeService = objectTypeService;
		_mappingUtil = new ConnectionMappingUtil();
		if (factory == null) {
			// A null factory falls back to the platform default DocumentBuilderFactory.
			factory = DocumentBuilderFactory.newInstance();
		}
		_factory = factory;
		_documentMap = new LinkedHashMap<String, org.w3c.dom.Document>(importNodes.size());
		for (ImportNode node : importNodes) {
			_documentMap.put(node.getId(), null);
		}
	}

	/**
	 * Returns the live map rather than a copy, and entries for ids never parsed remain null.
	 */
	public Map<String, Document> getDocumentMap() {
		return _documentMap;
	}

	@Override
	protected ObjectElement createNewObjectElement(String name, BaseElement parent) {
		return new DocumentObjectElement(name, parent);
	}

	@Override
	protected AssocElement createNewAssocElement(String name, BaseElement parent) {
		return new DocumentAssocElement(name, parent);
	}

	@Override
	protected void createTopLevelObject(ObjectElement element, String id, String name, String metadataType) throws SAXException {
		Document doc = null;
		try {
			// The document is stored and made current before createObjectNode runs, because that
			// method fetches the document by _currentTopLevelObjectID.
			doc = createObjectDocument();
			_documentMap.put(id, doc);

			// set up processing for the new top-level object
			_currentTopLevelObjectID = id;
		} catch (ParserConfigurationException e) {
			throw new org.xml.sax.SAXException(e);
		}

		// The top-level node's Id attribute carries the key's id component rather than the raw id
		// passed in.
		OMRRepositoryKey key = new OMRRepositoryKey(id);
		final Node objectNode = createObjectNode(key.getId(), name, metadataType);
		doc.appendChild(objectNode);

		((DocumentObjectElement) element).setObjectNode(objectNode);
	}

	private Document createObjectDocument() throws ParserConfigurationException {
		DocumentBuilder parser = _factory.newDocumentBuilder();
		return parser.newDocument();
	}

	@Override
	protected void createSecondaryObject(ObjectElement element, String id, String name, String metadataType, boolean isObjRef) {
		final Node objectNode = createObjectNode(id, name, metadataType, isObjRef);
		((DocumentObjectElement) element).setObjectNode(objectNode);

		// The parent must be a DocumentAssocElement or the cast throws ClassCastException; the
		// node stays in its list until the owning object's addAssociation attaches it.
		DocumentAssocElement parent = (DocumentAssocElement) element.getParent();
		parent.addObjectNode(objectNode);

		if (isObjRef) {
			// References are looked up by id and metadata type joined with a slash, e.g. id X and
			// type Table give X/Table, among all nodes in the processing cache. A match overwrites
			// the Name set in createObjectNode, adds Desc only when non-empty, and adds PublicType
			// only for content connection points whose type id the service resolves.
			String objectId = id + "/" + metadataType;
			List<ImportNode> nodes = new ArrayList<ImportNode>(_processingCache.values());
			ConnectionPoint pt = _mappingUtil.getConnectionPoint(nodes, objectId);
			if (pt != null) {
				addObjectAttribute(element, "Name", pt.getName());
				String desc = pt.getDescription();
				if (desc != null && desc.length() > 0) {
					addObjectAttribute(element, "Desc", desc);
				}

				if (pt instanceof ContentConnectionPoint) {
					long type = ((ContentConnectionPoint) pt).getObjectType();
					ObjectType objType = _objectTypeService.getTypeById(type);
					if (objType != null) {
						addObjectAttribute(element, "PublicType", objType.getName());
					}
				}
			}
		}
	}

	@Override
	protected void addObjectAttribute(ObjectElement element, String attrName, String attrValue) {
		Node objectNode = ((DocumentObjectElement) element).getObjectNode();
		// Attributes are set only on element nodes; any other node is left unchanged.
		if (objectNode.getNodeType() == Node.ELEMENT_NODE) {
			((Element) objectNode).setAttribute(attrName, attrValue);
		}
	}

	private Node createObjectNode(String id, String name, String type) {
		return createObjectNode(id, name, type, false);
	}

	private Node createObjectNode(String id, String name, String type, boolean isObjRef) {
		Document doc = _documentMap.get(_currentTopLevelObjectID);
		if (doc == null) {
			// shouldn't ever happen!
			throw new IllegalStateException("Could not find object document");
		}

		// The metadata type becomes the element name; references get an ObjRef attribute and
		// everything else an Id, and a null id or name leaves that attribute out.
		Node node = doc.createElement(type);
		if (node.getNodeType() == Element.ELEMENT_NODE) {
			if (id != null) {
				((Element) node).setAttribute((isObjRef == true ? "ObjRef" : "Id"), id);
			}
			if (name != null) {
				((Element) node).setAttribute("Name", name);
			}
		}

		return node;
	}

	/**
	 * Holds one object's DOM node; until setObjectNode is called, addAssociation does nothing and
	 * containsAssociation reports false.
	 */
	private class DocumentObjectElement extends ObjectElement {
		protected Node _objectNode = null;


		public DocumentObjectElement(String name, BaseElement parentElement) {
			super(name, parentElement);
		}

		public void setObjectNode(Node objectNode) {
			_objectNode = objectNode;
		}

		public Node getObjectNode() {
			return _objectNode;
		}

		@Override
		public void addAssociation(String associationName, List<?> objectList) {
			if (_objectNode != null) {
				Document owningDoc = _objectNode.getOwnerDocument();
				// The association element is created in the object's own document and each list
				// entry is moved under it; entries must be DOM Nodes, or the cast fails, and must
				// belong to that same document, since DOM appendChild rejects nodes from another
				// document.
				Node assocNode = owningDoc.createElement(associationName);

				_objectNode.appendChild(assocNode);
				Iterator<?> iter = objectList.iterator();
				while (iter.hasNext()) {
					Node childNode = (Node) iter.next();
					assocNode.appendChild(childNode);
				}
			}
		}

		@Override
		public boolean containsAssociation(String associationName) {
			if (_objectNode == null) {
				return false;
			}

			NodeList nodes = _objectNode.getChildNodes();
			if (nodes != null) {
				int length = nodes.getLength();
				for (int index = 0; index < length; index++) {
					Node childNode = nodes.item(index);
					// Association names are matched against child node names ignoring case.
					if (associationName.equalsIgnoreCase(childNode.getNodeName())) {
						return true;
					}
				}
			}
			return false;
		}
	}

	private class DocumentAssocElement extends AssocElement {
		private List<Node> _nodeList;


		public DocumentAssocElement(String name, BaseElement parentElement) {
			super(name, parentElement);
		}

		@Override
		public List<?> getAssocList() {
			// Null until addObjectNode first runs, so an association with no objects returns null
			// rather than an empty list.
			return _nodeList;
		}

		public void addObjectNode(Node objectNode) {
			if (_nodeList == null) {
				_nodeList = new ArrayList<Node>();
			}
			_nodeList.add(objectNode);
		}
	}
}
