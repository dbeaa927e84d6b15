package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.meta.SASOMI.IMetadataTransport;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdResponsibilitiesUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.text.Message;

import java.io.StringReader;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.log4j.Logger;
import org.omg.CORBA.StringHolder;
import org.xml.sax.SAXException;

/**
 * This class abstracts the target specific operations that are required to import metadata into a
 * target.
 */
public class AbstractImportMetadataUtil<T extends TargetTransportNode> {

	private final static Logger log = Logger.getLogger(AbstractImportMetadataUtil.class);

	private static final String DELETE_IN_TARGET = "DeleteInTarget";

	// Fields
	protected XMLEventFactory eventFactory = null;
	protected XMLInputFactory inputFactory = null;
	protected XMLOutputFactory outputFactory = null;
	protected List<ServerSubstitution> substitutionsList;
	protected String currentObjectId = null;
	protected Map<String, String> objectReposMap;

	protected ContainerNode target;
	protected ObjectTypeService objectTypeService;
	protected MetadataTemplate metaTemplate;
	protected StreamService streamService;
	protected String targetReposId;
	protected boolean mergeSupported;
	protected TargetTransportOperation<T> operation;

	public AbstractImportMetadataUtil(TargetTransportOperation<T> operation, ContainerNode target) {
		this.operation = operation;
		this.target = target;

		eventFactory = XMLEventFactory.newInstance();
		inputFactory = XMLInputFactory.newInstance();
		// The deploy map is parsed without resolving external entities.
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		outputFactory = XMLOutputFactory.newInstance();
	}

	public void setMetadataTemplate(MetadataTemplate metadataTemplate) {
		this.metaTemplate = metadataTemplate;
	}

	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}

	/**
	 * Flag indicating whether or not this target supports merging of objects stored in the target.
	 */
	public void setMergeSupported(boolean merge) {
		this.mergeSupported = merge;
	}

	public boolean isMergeSupported() {
		return mergeSupported;
	}

	/**
	 * If this node has nested nodes, then this node is a merging node. This only applies if the
	 * target supports object merging.
	 * 
	 * @param node
	 *            the node to check
	 * @return true if this is a merging node. false otherwise.
	 */
	private boolean isMergingNode(TargetTransportNode node) {
		// Without merge support, no node is treated as merging, even one with nested nodes.
		if (isMergeSupported()) {
			// If the node has nested nodes, then it is a merging node.
			List<Nested> nestedNodes = node.getNestedNodes();
			return (nestedNodes != null && !nestedNodes.isEmpty());
		}
		return false;
	}

	// Rename an item that already exists in the target
	// by adding a Name substitution that is written into the deploy map
	protected void renameItem(TargetTransportNode node) {
		// Substitutions must be added before getUpdatedDeployMap runs, because the list is read
		// while the Substitutions section is rewritten.
		if (substitutionsList == null) {
			substitutionsList = new ArrayList<ServerSubstitution>();
		}
		// Each rename becomes a Name substitution carrying the node's current name.
		substitutionsList.add(new ServerSubstitution(node, "Name", node.getName()));
	}

	/**
	 * Returns the repository id for the target container that will be used for this import. If the
	 * target is the root folder, the repository of the root metadata object is used. The value is
	 * computed once and then cached.
	 * 
	 * @return repository id for target folder
	 */
	protected String getTargetRepositoryId() throws ContentException {
		// Computed once per instance. Later changes to target or metaTemplate do not change the
		// cached id.
		if (targetReposId == null) {
			String id = target.getId();
			// Only this object type id uses the repository of the root metadata object ("/");
			// every other target uses the repository of its own id. Any failure in the root lookup
			// surfaces as the nofindtargetroot message.
			if (target.getObjectType() == 29L) {
				try {
					MetadataInterface mi = metaTemplate.getMetadataObjectByPath("/");
					if (mi == null) {
						throw new ContentException(RB.getStringResource(
								"ImportMetadataUtil.nofindrootfolder.txt", operation.getLocale()));
					}
					id = mi.getReposKey();
				} catch (Exception e) {
					throw new ContentException(RB.getStringResource(
							"ImportMetadataUtil.nofindtargetroot.txt", operation.getLocale()));
				}
			}
			targetReposId = getRepositoryIdFromObject(id);
		}
		return targetReposId;
	}

	/**
	 * Updates the CreatedBy and ModifiedBy properties of the target objects of the passed nodes.
	 * 
	 * @param nodes
	 * @throws ContentException
	 */
	protected void setCreatedModifiedBy(List<T> nodes) throws ContentException {
		ChildServerInterface childServer = null;
		try {
			// Changes are flushed in batches of 50 fetched objects. The remainder is flushed after
			// the loop.
			childServer = metaTemplate.getServer().newChild(true);
			int count = 0;
			for (T node : nodes) {
				// Check if a metadata object was created for the new content,
				// If not, then continue
				String targetId = node.getTargetId();
				if (targetId == null) {
					continue;
				}
				MetadataInterface mi = childServer.fetch(node.getTargetId());
				if (mi != null) {
					count++;
					CMetadata meta = (CMetadata) mi.getRepositoryEntity();
					MdResponsibilitiesUtil.setCreatedModifiedByValues(meta,
							TransportUtil.isCreating(node));
					if (count >= 50) {
						childServer.flush();
						count = 0;
					}
				}
			}
			if (count > 0 && childServer != null) {
				childServer.flush();
			}
		} catch (Exception e) {
			throw new ContentException(e);
		} finally {
			if (childServer != null) {
				try {
					// Runs on success as well as failure. Exceptions from it are swallowed so they
					// do not replace the original one.
					childServer.rollback();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Submit the import to the SAS Metadata Server's IMetaDataTransport interface.
	 * 
	 * @param nodes
	 *            - List of operation nodes.
	 * @param transportMetadata
	 *            - The XML to be uploaded to the target server
	 * @param deployMap
	 *            - A map of source and target folder UUID's used to relocate objects in the target
	 *            repository.
	 * @throws ContentException
	 */
	protected void importMetadata(List<T> nodes, String transportMetadata, String deployMap)
			throws ContentException {

		if (log.isDebugEnabled()) {
			log.debug(RB.getStringResource("ImportMetadataUtil.submittingimport.txt"));
		}
		// Continue with the deploy
		MdOMRConnection connection = null;
		IMetadataTransport transport = null;
		try {
			String updatedDeployMap = getUpdatedDeployMap(deployMap, nodes);
			UserContextInterface user = metaTemplate.getUserContext();
			OMIServer server = (OMIServer) user.getAuthServer();
			MdFactory factory = server.getMdFactory();
			connection = factory.getConnection();
			transport = connection.makeIMetadataTransportConnection(connection.getCMRHandle());
			StringHolder outMetadata = new StringHolder();
			transport.ImportMetadata(transportMetadata, updatedDeployMap, outMetadata, "SAS", 0, "");
			// Drops this frame's references to the possibly large XML strings before the output is
			// processed.
			transportMetadata = null;
			deployMap = null;
			processOutput(nodes, outMetadata.value);
		} catch (Exception ex) {
			// Every failure, including a ContentException from the deploy map rewrite, becomes a
			// FatalContentException that carries only the message.
			throw new FatalContentException(ex.getMessage());
		} finally {
			// The transport is closed only when both it and the connection were obtained.
			if (transport != null && connection != null) {
				try {
					connection.closeIMetadataTransportConnection(transport);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Adds all nested nodes to an import cache for quick lookup.
	 * 
	 * @param importCache
	 * @param node
	 */
	private void cacheNestedNodes(Map<String, T> importCache, T node) {
		List<Nested> nestedNodes = node.getNestedNodes();
		if (nestedNodes != null) {
			for (Nested nestedNode : nestedNodes) {
				if (nestedNode instanceof TargetTransportNode) {
					OMRRepositoryKey key = new OMRRepositoryKey(nestedNode.getId());
					// A nested node whose id repeats an existing key replaces the earlier entry.
					importCache.put(key.getId(), (T) nestedNode);
					cacheNestedNodes(importCache, (T) nestedNode);
				}
			}
		}
	}

	/**
	 * Rewrites the deploy map for this import.
	 * 
	 * The target repositories are written in place of the original repository map, the deploy
	 * actions and ids of objects and connection points are updated, and any server substitutions
	 * are added.
	 * 
	 * @param deployMap
	 * @return the updated deploy map.
	 * @throws ContentException
	 */
	String getUpdatedDeployMap(String deployMap, List<T> nodes) throws ContentException {

		if (log.isDebugEnabled()) {
			log.debug(RB.getStringResource("ImportMetadataUtil.updatingdeploymap.txt"));
		}

		// Keys are OMRRepositoryKey ids, the form matched against the Id attributes in the deploy
		// map.
		Map<String, T> importCache = getNodeMap(nodes);
		Map<String, ConnectionPoint> cpCache = getConnectionPointMap(importCache);
		StringReader sr = null;
		XMLEventReader eventReader = null;

		try {
			StringWriter sw = new StringWriter();
			XMLEventWriter writer = outputFactory.createXMLEventWriter(sw);
			sr = new StringReader(deployMap);
			deployMap = null;
			eventReader = inputFactory.createXMLEventReader(sr);
			int currentLevel = 0;
			boolean processingObject = false;
			boolean processingConnection = false;
			boolean processingRepository = false;
			boolean processingSubstitution = false;

			// Only start element, end element and document events are copied. Character data,
			// comments and processing instructions in the deploy map are dropped from the output.
			while (eventReader.hasNext()) {
				XMLEvent e = eventReader.nextEvent();
				int eventType = e.getEventType();
				switch (eventType) {
				case XMLEvent.START_ELEMENT:
					StartElement se = e.asStartElement();
					// The root element is copied, and the Repositories element is written as its
					// first child, ahead of every original child.
					if (currentLevel == 0) {
						// Copy the root element
						writer.add(eventFactory.createStartElement(se.getName(), se.getAttributes(),
								se.getNamespaces()));
						// Write the repository mappings into the deploy map
						updateRepositoryMapping(writer, importCache);
					} else if (currentLevel == 1) {
						// Capture start of Objects, Connections, ReposMap, Substitutions tags
						String tagName = se.getName().getLocalPart();
						if ("Objects".equals(tagName)) {
							processingObject = true;
						} else if ("Connections".equals(tagName)) {
							processingConnection = true;
						} else if ("ReposMap".equals(tagName)) {
							// The original repository map is not copied
							processingRepository = true;
							// ReposMap's start tag is not written. The level is raised here
							// because the shared increment below is skipped by continue. Without
							// this, the matching end event would unbalance the depth count.
							currentLevel++;
							continue;
						} else if ("Substitutions".equals(tagName)) {
							processingSubstitution = true;
						}
						writer.add(eventFactory.createStartElement(se.getName(), se.getAttributes(),
								se.getNamespaces()));
					} else if (currentLevel > 1) {
						StartElement updatedElement = null;
						if (processingObject) {
							// Capture Objects tag
							boolean isTopLevel = (currentLevel == 2);
							// Level 2 means a direct child of Objects. Only these carry
							// NewRepository, NewParentFolder and the Merge action.
							updatedElement = updatePublicObject(se, isTopLevel, importCache);
						} else if (processingConnection) {
							// Capture ConnectionPoints tag
							updatedElement = updateConnectionPoint(se, cpCache);
						} else if (processingRepository) {
							// Descendants of ReposMap are dropped. The level is still counted so
							// their end events stay balanced.
							currentLevel++;
							continue;
						} else if (processingSubstitution) {
							// Original children of Substitutions are dropped. They are replaced by
							// updateServerSubstitutions when the Substitutions end tag is reached.
							currentLevel++;
							continue;
						}
						if (updatedElement != null) {
							writer.add(updatedElement);
						} else {
							writer.add(se);
						}
					} else {
						writer.add(eventFactory.createStartElement(se.getName(), se.getAttributes(),
								se.getNamespaces()));
					}
					// Counts every open element, written or not. Level 1 is a child of the root,
					// and level 2 is a direct child of Objects or Connections.
					currentLevel++;
					break;
				case XMLEvent.END_ELEMENT:
					// Decrementing first makes currentLevel equal the level its matching start
					// element had.
					currentLevel--;
					EndElement ee = e.asEndElement();
					if (currentLevel == 1) {
						String tagName = ee.getName().getLocalPart();
						if ("Objects".equals(tagName)) {
							processingObject = false;
						} else if ("Connections".equals(tagName)) {
							processingConnection = false;
						} else if ("Substitutions".equals(tagName)) {
							// The replacement substitutions are written before the Substitutions
							// end tag, so they land inside it.
							updateServerSubstitutions(writer);
							processingSubstitution = false;
						} else if ("ReposMap".equals(tagName)) {
							processingRepository = false;
							continue;
						}
					} else if (currentLevel > 1) {
						if (processingObject) {
							boolean isTopLevel = (currentLevel == 2);
							// At level 2 this closes a top-level object. Any DeleteInTarget
							// element is written before the closing tag below, so it ends up
							// inside the object.
							endPublicObjectUpdate(isTopLevel, writer, importCache);
						} else if (processingRepository) {
							continue;
						} else if (processingSubstitution) {
							continue;
						}
					}
					writer.add(eventFactory.createEndElement(ee.getName(), ee.getNamespaces()));
					break;
				case XMLEvent.START_DOCUMENT:
					writer.add(eventFactory.createStartDocument());
					break;
				case XMLEvent.END_DOCUMENT:
					writer.add(eventFactory.createEndDocument());
					break;
				}
			}
			writer.flush();
			writer.close();
			// The returned string holds only the events written above, not the original text.
			return sw.toString();
		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.debug(RB.getStringResource("ImportMetadataUtil.parsingerror.txt"), e);
			}
			throw new ContentException(e.getMessage(), e);
		} finally {
			try {
				if (sr != null) {
					sr.close();
				}
				if (eventReader != null) {
					eventReader.close();
				}
			} catch (Exception e) {
				log.debug(RB.getStringResource("ExportMetadataUtil.closingerror.txt"));
			}
		}
	}

	/**
	 * Create a Map of all connection point nodes.
	 * 
	 * @param importCache
	 * @return a Map of <CONNECTION_POINT_SOURCE_ID> ==> <CONNECTION_POINT>
	 */
	private Map<String, ConnectionPoint> getConnectionPointMap(Map<String, T> importCache) {
		Map<String, ConnectionPoint> cpCache = new HashMap<String, ConnectionPoint>();
		for (Map.Entry<String, T> entry : importCache.entrySet()) {
			T node = entry.getValue();
			List<ConnectionPoint> connections = node.getConnectionPoints();
			if (connections != null) {
				for (ConnectionPoint pt : connections) {
					OMRRepositoryKey key = new OMRRepositoryKey(pt.getSourceId());
					// When several connection points share a source id, the first one found is
					// kept.
					if (!cpCache.containsKey(key.getId())) {
						cpCache.put(key.getId(), pt);
					}
				}
			}
		}

		return cpCache;
	}

	/**
	 * Create a map of all nodes in this operation.
	 * 
	 * @param nodes
	 * @return a Map of <NODE ID> ==> <OPERATION_NODE>
	 */
	private Map<String, T> getNodeMap(List<T> nodes) {
		Map<String, T> importCache = new HashMap<String, T>(nodes.size());
		for (T node : nodes) {
			OMRRepositoryKey key = new OMRRepositoryKey(node.getId());
			importCache.put(key.getId(), node);
			cacheNestedNodes(importCache, node);
		}
		return importCache;
	}

	/**
	 * Process the response from the IMetadataTransport.ImportMetadata method.
	 * 
	 * @param nodes
	 * @param output
	 * @throws ContentException
	 */
	private void processOutput(List<T> nodes, String output) throws ContentException {

		// The response contains a list of object ID's that were deployed to the target.
		// We need to extract those ID's
		Map<String, String> idMap = parseObjectIDs(output);
		for (T node : nodes) {
			// Looked up by the raw node id, not by the OMRRepositoryKey form used for the import
			// cache. Nested nodes are visited only when their top-level node received a target id.
			String targetId = idMap.get(node.getId());
			if (targetId != null) {
				// Set the top level node
				node.setTargetId(targetId);
				// Process all nested nodes
				processOutput_NestedNodes(node.getNestedNodes(), idMap);
			}
		}

		// If a destination container is also being deployed, then we'll need to set a new target
		// path for the ConnectionPoint.
		Map<String, String> pathMap = getTargetPaths(nodes);

		// Connection points are updated across all operation nodes, not only the nodes imported in
		// this call.
		List<T> allNodes = operation.getOperationNodes();
		for (T node : allNodes) {
			setConnectionPointTargetIds(node, idMap, pathMap);
		}
	}

	/**
	 * Set the target ID and update the target path for all inactive ConnectionPoints without a
	 * target ID whose source was imported as part of this operation.
	 * 
	 * @param node
	 * @param idMap
	 * @param pathMap
	 */
	private void setConnectionPointTargetIds(T node, Map<String, String> idMap,
			Map<String, String> pathMap) {
		List<ConnectionPoint> connections = node.getConnectionPoints();
		if (connections != null) {
			for (ConnectionPoint pt : connections) {
				// Only inactive points that still lack a target id are changed. Points already
				// resolved are left as they are.
				if (!pt.isActive() && pt.getTargetId() == null) {
					String sourceId = pt.getSourceId();
					if (idMap.containsKey(sourceId)) {
						String targetId = idMap.get(sourceId);
						if (targetId != null) {
							pt.setTargetId(targetId);
							if (pt instanceof ContentConnectionPoint) {
								String targetPath = ((ContentConnectionPoint) pt).getTargetPath();
								if (targetPath == null && pathMap != null) {
									// When no imported node maps to this target id, the target
									// path is set to null.
									String theTargetPath = pathMap.get(targetId);
									((ContentConnectionPoint) pt).setTargetPath(theTargetPath);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Process nested nodes recursively and set their target ids from the map.
	 * 
	 * @param nestedNodes
	 * @param idMap
	 *            - the map of source id to target id
	 */
	private void processOutput_NestedNodes(List<Nested> nestedNodes, Map<String, String> idMap) {
		if (nestedNodes != null && !nestedNodes.isEmpty()) {
			for (Nested nestedNode : nestedNodes) {
				if (nestedNode instanceof TargetTransportNode) {
					String targetId = idMap.get(nestedNode.getId());
					if (targetId != null) {
						((TargetTransportNode) nestedNode).setTargetId(targetId);
					}
					// Keep looking for more targetIds
					List<Nested> list = ((TargetTransportNode) nestedNode).getNestedNodes();
					processOutput_NestedNodes(list, idMap);
				}
			}
		}
	}

	/**
	 * Parse the deployed object IDs from the import output.
	 * 
	 * @param outputXML
	 * @return a Map of source object ID to target object ID.
	 * @throws ContentException
	 */
	private Map<String, String> parseObjectIDs(String outputXML) throws ContentException {
		ImportOutputParser parser = new ImportOutputParser();
		try {
			// The parser may end early by throwing FinishedParsingException. The map gathered up
			// to that point is then returned.
			XMLUtil.parseXML(outputXML, parser);
		} catch (FinishedParsingException e) {
			// Ignore
		} catch (SAXException e) {
			throw new ContentException(e.getMessage(), e);
		}

		return parser.getDeployedObjectsMap();
	}

	/**
	 * Retrieve target path for item that was just created. Used by ConnectionPoints
	 */
	private Map<String, String> getTargetPaths(List<T> nodes) throws ContentException {
		Map<String, String> result = new HashMap<String, String>();
		for (T node : nodes) {
			// A node without a target id is stored under the null key. A later node with the same
			// target id overwrites an earlier one.
			result.put(node.getTargetId(), node.getTargetPath());
		}
		return result;
	}

	/**
	 * Write the Repositories element with the default target repository and any other
	 * repositories that imported objects are deployed to.
	 */
	private void updateRepositoryMapping(XMLEventWriter writer, Map<String, T> importCache)
			throws XMLStreamException, ContentException {

		if (log.isDebugEnabled()) {
			log.debug(RB.getStringResource("ImportMetadataUtil.initrepomappings.txt"));
		}
		// Rebuilt on every rewrite. updatePublicObject reads it while the same deploy map is being
		// processed.
		this.objectReposMap = new HashMap<String, String>();

		String defaultReposId = getTargetRepositoryId();

		for (Map.Entry<String, T> entry : importCache.entrySet()) {
			String reposId = null;
			T node = entry.getValue();
			// Nested nodes never get their own repository mapping. They follow their top-level
			// object.
			if (node instanceof Nested) {
				continue;
			} else if (TransportUtil.isCreating(node)) {
				// If we're creating an object then use the repository of the first
				// overwritten container that has a target id
				Container<? extends OperationNode> container = node.getContainer();
				// The walk stops at the first container that is not a TargetTransportNode. If no
				// overwritten container with a target id is found, reposId stays null and the
				// default repository applies.
				while (container != null && container instanceof TargetTransportNode) {
					TargetTransportNode containerNode = (TargetTransportNode) container;
					if (TransportUtil.isOverwriting(containerNode)
							&& containerNode.getTargetId() != null) {
						reposId = getRepositoryIdFromObject(containerNode.getTargetId());
						break;
					} else {
						container = containerNode.getContainer();
					}
				}
			} else if (TransportUtil.isOverwriting(node)) {
				// If we're not creating anything then setting the repository mapping is simple
				// We'll just lookup the nodes respository key
				String targetId = node.getTargetId();
				if (targetId != null) {
					reposId = getRepositoryIdFromObject(targetId);
				}
			}
			// Only repositories that differ from the default, ignoring case, are recorded as
			// overrides.
			if (reposId != null && !reposId.equalsIgnoreCase(defaultReposId)) {
				objectReposMap.put(node.getId(), reposId);
			}
		}

		QName repositoriesTagName = QName.valueOf("Repositories");
		writer.add(eventFactory.createStartElement(repositoriesTagName, null, null));
		// Write the default target location
		addTargetRepositoryMapping(writer, defaultReposId);
		// Write the override target locations
		if (objectReposMap != null && !objectReposMap.isEmpty()) {
			// Make the list unique by copying into a set
			Set<String> targetReposSet = new LinkedHashSet<String>(this.objectReposMap.values());
			// The default Target is written first, then each distinct override repository once.
			for (String reposID : targetReposSet) {
				addTargetRepositoryMapping(writer, reposID);
			}
		}
		writer.add(eventFactory.createEndElement(repositoriesTagName, null));
	}

	/**
	 * Parse the OMI Repository ID from an object ID.
	 * 
	 * @param objectId
	 * @return the repository id
	 */
	private String getRepositoryIdFromObject(String objectId) {
		// The repository id is built from the object id. For example, if key.getId() is
		// "A5X7Y9Z1.B2000001", the result is "A0000001.A5X7Y9Z1". An id shorter than 8 characters
		// makes substring throw StringIndexOutOfBoundsException.
		OMRRepositoryKey key = new OMRRepositoryKey(objectId);
		String objId = key.getId();
		// Repository ID format is 'A0000001.' + the first 8 chars of the object id
		return "A0000001." + objId.substring(0, 8);
	}

	/**
	 * Write a Target element for the given repository.
	 * 
	 * @param writer
	 * @param reposID
	 *            - the target repository id
	 * @throws XMLStreamException
	 */
	private void addTargetRepositoryMapping(XMLEventWriter writer, String reposID)
			throws XMLStreamException {
		List<Attribute> attrs = new ArrayList<Attribute>(1);
		attrs.add(eventFactory.createAttribute("Id", reposID));
		QName targetReposTag = QName.valueOf("Target");
		writer.add(eventFactory.createStartElement(targetReposTag, attrs.iterator(), null));
		writer.add(eventFactory.createEndElement(targetReposTag, null));
	}

	/**
	 * Update the start tag of a PublicObject element to set the Action chosen and the new target
	 * location.
	 * 
	 * @param se
	 *            StartElem of a PublicObject
	 * @param isTopLevel
	 * @return the appropriate StartElement tag.
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	private StartElement updatePublicObject(StartElement se, boolean isTopLevel,
			Map<String, T> importCache) throws ServiceException, RemoteException {

		Attribute idAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_ID);
		if (idAttr == null) {
			// Elements without an Id attribute are passed through unchanged.
			return se;
		}

		// Create a Map of existing attributes,
		// Remove the location from the attributes, since we're going to set this later
		Map<QName, Attribute> attrs = new HashMap<QName, Attribute>(8);
		Iterator<?> iter = se.getAttributes();
		while (iter.hasNext()) {
			Attribute attr = (Attribute) iter.next();
			// The Path and description attributes of the source element are not carried over.
			if (!ParsingConstants.ATTRIBUTE_QNAME_PATH.equals(attr.getName())
					&& !ParsingConstants.ATTRIBUTE_QNAME_DESC.equals(attr.getName())) {
				attrs.put(attr.getName(), attr);
			}
		}

		String metadataId = idAttr.getValue();
		T node = importCache.get(metadataId);
		if (node == null || TransportUtil.isDisabled(node)) {
			// Objects not in this operation, or disabled ones, are marked "No" and get no
			// Deploy_Id.
			setObjectAction(attrs, "No", null);
		} else {
			// The id is kept until the end of this top-level element so that endPublicObjectUpdate
			// can find the node.
			if (isTopLevel) {
				// Need to capture this in order to track nested Actions and DeleteInTarget tags
				currentObjectId = idAttr.getValue();

				// This value is used if objectReposMap exists (which was created in
				// updateRepositoryMapping)
				String id = node.getId();
				if (objectReposMap != null && objectReposMap.containsKey(id)) {
					attrs.put(ParsingConstants.ATTRIBUTE_QNAME_NEW_REPOSITORY,
							eventFactory.createAttribute(
									ParsingConstants.ATTRIBUTE_QNAME_NEW_REPOSITORY,
									objectReposMap.get(id)));
				}
				if (operation.hasNodeMoved(node)) {
					ContainerNode container = operation.getNewContainerForNode(node);
					if (container != null) {
						String containerPath = ((ContentNode) container.getContentObject())
								.getPath();
						PathUrl url = PathUrl.newPathUrlFromAbsolutePath(metaTemplate.getServer(),
								containerPath);
						MetadataInterface mi = metaTemplate.getServer().getObjectByPath(url);
						// NewParentFolder is set only when the new container's path resolves to a
						// folder. Otherwise the object keeps its original parent.
						if (mi instanceof FolderInterface) {
							if (log.isDebugEnabled()) {
								log.debug(Message.format(RB.getResources(),
										"ImportMetadataUtil.reparenting.fmt.txt", node.getName(),
										url.getDisplayPath()));
							}
							attrs.put(ParsingConstants.ATTRIBUTE_QNAME_NEW_PARENTFOLDER,
									eventFactory.createAttribute(
											ParsingConstants.ATTRIBUTE_QNAME_NEW_PARENTFOLDER,
											mi.getIdentifier()));
						}
					}
				}
			}
			if (TransportUtil.isOverwriting(node)) {
				if (isTopLevel) {
					if (node.getTargetId() == null) {
						// No target id supplied
					}
					// Merge is used only when merging is supported and the node has nested nodes.
					// Otherwise the object gets Update.
					if (isMergingNode(node)) {
						setObjectAction(attrs, "Merge",
								node.getTargetId());
					} else {
						setObjectAction(attrs, "Update",
								node.getTargetId());
					}
				} else if (isMergeSupported()) {
					// Nested objects get an action only when the target supports merging. Objects
					// being created keep whatever Action attribute they already had.
					setObjectAction(attrs, "Update", node.getTargetId());
				}
			}
		}
		// Attributes come from a HashMap, so their output order is not preserved. The element's
		// namespace declarations are not passed on.
		return eventFactory.createStartElement(se.getName(), attrs.values().iterator(), null);
	}

	/**
	 * Update the Deploy Action attributes for the current object node. If you pass a null value for
	 * targetID, then the Deploy ID attribute will not be set.
	 * 
	 * @param attrs
	 * @param action
	 * @param targetID
	 */
	private void setObjectAction(Map<QName, Attribute> attrs, String action, String targetID) {
		attrs.put(ParsingConstants.ATTRIBUTE_QNAME_DEPLOYACTION, eventFactory.createAttribute(
				ParsingConstants.ATTRIBUTE_QNAME_DEPLOYACTION, action));
		// Without a target id only the Action attribute is written. The Deploy_Id is stored in
		// OMRRepositoryKey id form.
		if (targetID != null) {
			OMRRepositoryKey key = new OMRRepositoryKey(targetID);
			attrs.put(ParsingConstants.ATTRIBUTE_QNAME_DEPLOY_ID, eventFactory.createAttribute(
					ParsingConstants.ATTRIBUTE_QNAME_DEPLOY_ID, key.getId()));
		}
	}

	// At the end of a top level object, write its merge settings if merging is supported
	private void endPublicObjectUpdate(boolean isTopLevel, XMLEventWriter writer,
			Map<String, T> importCache) throws XMLStreamException, ServiceException,
			RemoteException {
		if (isTopLevel && currentObjectId != null) {
			if (isMergeSupported()) {
				T node = importCache.get(currentObjectId);
				if (node != null && TransportUtil.isOverwriting(node)) {
					updateObjectMergeSettings(node, writer);
				}
			}
			// Reset on every top-level end, even when merging is unsupported, so the id never
			// leaks into the next object.
			currentObjectId = null;
		}
	}

	/**
	 * Write a DeleteInTarget Nested element containing an entry for each TargetTransportNode in the
	 * node's own nested node tree that is marked deleted.
	 * 
	 * @param writer
	 * @param node
	 * @throws XMLStreamException
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	private void updateObjectMergeSettings(T node, XMLEventWriter writer)
			throws XMLStreamException, ServiceException, RemoteException {
		// The Nested element is omitted entirely when no item in the tree has object state 8.
		if (containsDeletedItems(node)) {
			List<Attribute> attrs = new ArrayList<Attribute>(1);
			attrs.add(eventFactory.createAttribute("Name", DELETE_IN_TARGET));
			QName tagName = QName.valueOf("Nested");
			writer.add(eventFactory.createStartElement(tagName, attrs.iterator(), null));
			processDeletedItems(node, writer);
			writer.add(eventFactory.createEndElement(tagName, null));
		}
	}

	/**
	 * Determine if this node contains any deleted content in its nested node tree.
	 * 
	 * @param node
	 * @return true if a nested node is marked deleted
	 */
	private boolean containsDeletedItems(TargetTransportNode node) {
		List<Nested> nestedNodes = node.getNestedNodes();
		if (nestedNodes != null) {
			for (Nested nestedNode : nestedNodes) {
				if (nestedNode instanceof TargetTransportNode) {
					// The search stops at the first nested node with state 8, at any depth.
					if (TransportUtil.isObjectStateSet((TargetTransportNode) nestedNode,
							8)) {
						return true;
					} else if (containsDeletedItems((TargetTransportNode) nestedNode)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Recursively process this node's nested node tree and write an element for every
	 * TargetTransportNode that is marked deleted.
	 *
	 * @param node
	 * @param writer
	 * @throws XMLStreamException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	private void processDeletedItems(TargetTransportNode node, XMLEventWriter writer)
			throws XMLStreamException, ServiceException, RemoteException {
		for (Nested nested : node.getNestedNodes()) {
			// Every nested node reached here must be a TargetTransportNode, because the cast
			// admits no other kind.
			TargetTransportNode nestedNode = (TargetTransportNode) nested;
			if (TransportUtil.isObjectStateSet(nestedNode, 8)) {
				addDeletedItem(nestedNode, writer);
			}
			// The recursion continues below a node with state 8, so its nested nodes with state 8
			// are written too.
			if (nestedNode.getNestedNodes() != null) {
				processDeletedItems(nestedNode, writer);
			}
		}
	}

	// Write an element of the node's metadata type that identifies the deleted object
	private void addDeletedItem(TargetTransportNode node, XMLEventWriter writer)
			throws XMLStreamException, ServiceException, RemoteException {
		String id = node.getId();
		String typeName = getPublicTypeFromObjectType(node.getObjectType());
		String targetID = node.getTargetId();
		TypeDescriptorInterface typeDescriptor = metaTemplate.getServer().getTypeDescriptor(
				typeName);
		// The item is skipped silently if its id, public type name, target id or type descriptor
		// is missing.
		if (id != null && typeName != null && targetID != null && typeDescriptor != null) {
			List<Attribute> attrs = new ArrayList<Attribute>(3);
			attrs.add(eventFactory.createAttribute("Id",
					new OMRRepositoryKey(id).getId()));
			attrs.add(eventFactory.createAttribute("PublicType", typeName));
			attrs.add(eventFactory.createAttribute("Deploy_Id", new OMRRepositoryKey(targetID).getId()));
			String metadataType = typeDescriptor.getMetadataType();
			QName tagName = QName.valueOf(metadataType);
			writer.add(eventFactory.createStartElement(tagName, attrs.iterator(), null));
			writer.add(eventFactory.createEndElement(tagName, null));
		}
	}

	private String getPublicTypeFromObjectType(long objectTypeId) {
		ObjectType type = this.objectTypeService.getTypeById(objectTypeId);
		// Unknown type ids yield null, which makes addDeletedItem skip the item.
		return (type == null) ? null : type.getName();
	}

	/*
	 * Update the deployment id and action of connection points.
	 */
	private StartElement updateConnectionPoint(StartElement se, Map<String, ConnectionPoint> cpCache) {

		Attribute idAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_ID);
		if (idAttr == null) {
			return se;
		}

		Map<QName, Attribute> attrs = new HashMap<QName, Attribute>(8);
		Iterator<?> iter = se.getAttributes();
		while (iter.hasNext()) {
			Attribute attr = (Attribute) iter.next();
			// Add all but the search, connection action and description attributes
			if (!ParsingConstants.ATTRIBUTE_QNAME_SEARCH.equals(attr.getName())
					&& !ParsingConstants.ATTRIBUTE_QNAME_CONNACTION.equals(attr.getName())
					&& !ParsingConstants.ATTRIBUTE_QNAME_DESC.equals(attr.getName())) {
				attrs.put(attr.getName(), attr);
			}
		}

		// cpCache keys are OMRRepositoryKey ids from the source id, and they are matched against
		// the raw Id attribute here.
		ConnectionPoint pt = cpCache.get(idAttr.getValue());
		if (pt != null) {
			String targetID = pt.getTargetId();
			// A Deploy_Id is written only for a non-empty target id. Otherwise the element keeps
			// its other attributes with none added.
			if (targetID != null && !targetID.isEmpty()) {

				OMRRepositoryKey key = new OMRRepositoryKey(targetID);
				attrs
						.put(ParsingConstants.ATTRIBUTE_QNAME_DEPLOY_ID, eventFactory
								.createAttribute("Deploy_Id", key.getId()));
				// For active points, an Action of "Ignore", in any case, is dropped so that the
				// point is deployed. Other actions are left as they are.
				if (pt.isActive()) {
					// Remove the Action attribute if set to Ignore
					Attribute actionAttr = attrs.get(ParsingConstants.ATTRIBUTE_QNAME_DEPLOYACTION);
					if (actionAttr != null
							&& "Ignore".equalsIgnoreCase(actionAttr
									.getValue())) {
						attrs.remove(ParsingConstants.ATTRIBUTE_QNAME_DEPLOYACTION);
					}
				}
			}
		}
		return eventFactory.createStartElement(se.getName(), attrs.values().iterator(), null);
	}

	private void updateServerSubstitutions(XMLEventWriter writer) throws XMLStreamException {

		if (substitutionsList == null || substitutionsList.isEmpty()) {
			return;
		}

		for (ServerSubstitution sub : substitutionsList) {
			TargetTransportNode node = sub.getNode();
			// Substitutions without a node are skipped.
			if (node != null) {
				List<Attribute> attrs = new ArrayList<Attribute>(2);
				attrs.add(eventFactory.createAttribute("Id", node.getId()));
				attrs.add(eventFactory.createAttribute(sub.getAttributeName(), sub
						.getAttributeValue()));
				OMRRepositoryKey key = new OMRRepositoryKey(node.getId());
				// The element name is the type part of the node's OMRRepositoryKey id.
				QName name = QName.valueOf(key.getType());
				writer.add(eventFactory.createStartElement(name, attrs.iterator(), null));
				writer.add(eventFactory.createEndElement(name, null));
			}
		}
	}

	/*
	 * Inner classes
	 */
	private class ServerSubstitution {
		TargetTransportNode node = null;
		String attributeName = null;
		String attributeValue = null;

		public ServerSubstitution(TargetTransportNode node, String attributeName,
				String attributeValue) {
			this.node = node;
			this.attributeName = attributeName;
			this.attributeValue = attributeValue;
		}

		public TargetTransportNode getNode() {
			return node;
		}

		public String getAttributeName() {
			return attributeName;
		}

		public String getAttributeValue() {
			return attributeValue;
		}
	}
}
