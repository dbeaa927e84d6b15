/*
 * Writes an export's package summary as UTF-8 XML into a byte array. The exported nodes are walked
 * depth first, and each object is written once and given a key O1, O2, … in write order. The
 * connection points those objects carry, and the parents of those points, are collected by source
 * id as the walk goes. They are written only after all objects, because each point's Objects
 * attribute lists keys that the walk assigns. Neither map is ever cleared, so a second call on the
 * same instance would skip every object already keyed.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;

import java.io.ByteArrayOutputStream;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the package summary of an export (PackageSummary.xml), which ImportSummaryManager reads
 * back: the exported objects, an element per object named by its object type (attributes Id, Name,
 * Path, Desc, Key, ModelPath; the objects nested in it inside a Nested element), then their
 * connection points (attributes Name, Id, ContentType, Path, Desc, Active, Objects: the keys of the
 * objects that use it, Parent, MappingType; its properties as Property elements).
 */
class ExportSummaryManager {
	private final ExportOperation operation;
	private final ContentOperationManager operationManager;
	/**
	 * Keyed by node identity, so nodes that compare equal still get their own keys. A node reached
	 * twice, say both exported and nested, is written once.
	 */
	private final Map<TransportNode, String> keys = new IdentityHashMap<TransportNode, String>();
	/**
	 * Points by source id in first-seen order, which is also the order they are written.
	 */
	private final Map<String, ConnectionPoint> connectionPoints = new LinkedHashMap<String, ConnectionPoint>();

	public ExportSummaryManager(ExportOperation operation, ContentOperationManager operationManager) {
		this.operation = operation;
		this.operationManager = operationManager;
	}

	public byte[] createPackageSummary(List<ExportNode> exportedNodes) throws ContentException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
			writer.writeStartDocument("UTF-8", "1.0");
			writer.writeStartElement("PackageSummary");
			writer.writeStartElement("Objects");
			for (ExportNode node : exportedNodes) {
				writeObject(writer, node);
			}
			writer.writeEndElement();
			writer.writeStartElement("Connections");
			// Runs after every object is written, so the points and keys are complete here.
			for (ConnectionPoint cp : connectionPoints.values()) {
				writeConnectionPoint(writer, cp);
			}
			writer.writeEndElement();
			writer.writeEndElement();
			writer.writeEndDocument();
			writer.close();
		} catch (XMLStreamException e) {
			// XML errors surface as a ContentException carrying the writer's message and cause.
			throw new ContentException(e.getLocalizedMessage(), e);
		}
		return out.toByteArray();
	}

	private void writeObject(XMLStreamWriter writer, TransportNode node) throws XMLStreamException {
		ContentComponent content = node.getContentObject();
		String typeName = node.getObjectTypeName();
		if (content == null || typeName == null) {
			// Falls back to the registered name of the node's type id. If content is null, the
			// check below skips the node anyway, so the fallback only matters when content exists
			// but the node has no type name.
			typeName = (operationManager.getObjectType(node.getObjectType()) == null) ? null
					: operationManager.getObjectType(node.getObjectType()).getName();
		}
		// A node without content or a resolvable type name is skipped together with everything
		// nested in it. A node already keyed is not written again, which also ends nesting cycles.
		if (content == null || typeName == null || keys.containsKey(node)) {
			return;
		}
		// Numbered from the count of keyed nodes, so the third node written gets O3. Keys are
		// never removed, so they stay unique.
		String key = "O" + (keys.size() + 1);
		// Keyed before its children are written, so a child that nests back to this node finds it
		// and stops.
		keys.put(node, key);

		writer.writeStartElement(typeName);
		writer.writeAttribute("Id", content.getId());
		writer.writeAttribute("Name", content.getName());
		if (content instanceof ContentNode && ((ContentNode) content).getPath() != null) {
			writer.writeAttribute("Path", ((ContentNode) content).getPath());
		}
		if (content.getDescription() != null) {
			writer.writeAttribute("Desc", content.getDescription());
		}
		writer.writeAttribute("Key", key);
		if (node.getModelPath() != null) {
			writer.writeAttribute("ModelPath", node.getModelPath());
		}
		// Points are only gathered here; they are written later under Connections.
		if (node.getConnectionPoints() != null) {
			for (ConnectionPoint cp : node.getConnectionPoints()) {
				addConnectionPoint(cp);
			}
		}
		List<Nested> nested = node.getNestedNodes();
		if (nested != null && !nested.isEmpty()) {
			// Opened when the list is non-empty, even if every entry is then skipped, which leaves
			// an empty Nested element.
			writer.writeStartElement("Nested");
			for (Nested child : nested) {
				if (child instanceof TransportNode) {
					writeObject(writer, (TransportNode) child);
				}
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	private void addConnectionPoint(ConnectionPoint cp) {
		// The first time a source id is seen, the point is stored and the method climbs to its
		// parent. The climb stops at a null parent, at a point without a source id, or at an id
		// already stored, whose objects are then merged.
		if (cp != null && cp.getSourceId() != null && !connectionPoints.containsKey(cp.getSourceId())) {
			connectionPoints.put(cp.getSourceId(), cp);
			addConnectionPoint(cp.getParentConnection());
		} else if (cp != null && cp.getSourceId() != null) {
			// each type's export makes its own point of a connection (a folder holding a library
			// and a table): the one written names the objects of all of them
			for (TransportNode node : cp.getAssociatedObjects()) {
				// Merging changes the stored point itself, and that point's Objects attribute is
				// built from it.
				connectionPoints.get(cp.getSourceId()).addAssociatedObject(node);
			}
		}
	}

	private void writeConnectionPoint(XMLStreamWriter writer, ConnectionPoint cp) throws XMLStreamException {
		writer.writeStartElement("ConnectionPoint");
		// Absent Name and ContentType are written as empty strings, so both attributes are present
		// on every point.
		writer.writeAttribute("Name", cp.getName() == null ? "" : cp.getName());
		writer.writeAttribute("Id", cp.getSourceId());
		if (cp instanceof ContentConnectionPoint) {
			ContentConnectionPoint ccp = (ContentConnectionPoint) cp;
			writer.writeAttribute("ContentType", ccp.getObjectTypeName() == null ? "" : ccp.getObjectTypeName());
			if (ccp.getSourcePath() != null) {
				writer.writeAttribute("Path", ccp.getSourcePath());
			}
		}
		if (cp.getDescription() != null) {
			writer.writeAttribute("Desc", cp.getDescription());
		}
		writer.writeAttribute("Active", String.valueOf(cp.isActive()));
		StringBuilder objects = new StringBuilder();
		if (cp.getAssociatedObjects() != null) {
			for (TransportNode node : cp.getAssociatedObjects()) {
				// Only nodes that were written have keys. Associated nodes that were skipped or
				// never exported drop out of the list.
				String key = keys.get(node);
				if (key != null) {
					// Keys are separated by single spaces, as in "O1 O3". A point with no written
					// objects gets an empty Objects attribute.
					objects.append(objects.length() == 0 ? "" : " ").append(key);
				}
			}
		}
		writer.writeAttribute("Objects", objects.toString());
		if (cp.getParentConnection() != null && cp.getParentConnection().getSourceId() != null) {
			// The parent was stored by addConnectionPoint, so the id named here is also written in
			// this summary.
			writer.writeAttribute("Parent", cp.getParentConnection().getSourceId());
		}
		if (cp.getMappingName() != null) {
			writer.writeAttribute("MappingType", cp.getMappingName());
		}
		if (cp.getProperties() != null) {
			for (Map.Entry<String, String> property : cp.getProperties().entrySet()) {
				// An empty element's attributes must follow it directly. A null value leaves out
				// Value entirely.
				writer.writeEmptyElement("Property");
				writer.writeAttribute("Key", property.getKey());
				if (property.getValue() != null) {
					writer.writeAttribute("Value", property.getValue());
				}
			}
		}
		writer.writeEndElement();
	}
}
