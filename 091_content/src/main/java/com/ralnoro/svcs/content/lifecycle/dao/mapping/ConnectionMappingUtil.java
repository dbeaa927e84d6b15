package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Utility class for working with connections and connection mappings
 */
public class ConnectionMappingUtil {
	/// The special mapping name for objects which do not have mappings defined
	public static final String UNKNOWN_MAPPING = "#Unknown#";
	
	// Instead of recalculating this data every time, this information is saved away for reuse		
	static Map<String, List<ConnectionMapping>> mappingsByType = new HashMap<String, List<ConnectionMapping>>();
	/**
	 * Keyed by mapping name. The first mapping seen with a name keeps it, and because the map is
	 * static, names stay registered across later constructions.
	 */
	static Map<String, ConnectionMapping> mappingsByName = new HashMap<String, ConnectionMapping>();

	/**
	 * Each construction reloads the shared static maps, so every instance sees the last scan. If
	 * the scan throws, the error is only printed and the maps keep their previous contents.
	 */
	public ConnectionMappingUtil() {
		try {
			// The scanner may return null, which is why every lookup below checks mappingsByType
			// for null.
			mappingsByType = TransportMappingScanner.getConnectionMappingsByType();
			if (mappingsByType != null)
				for (Map.Entry<String, List<ConnectionMapping>> entry : mappingsByType.entrySet()) {
					List<ConnectionMapping> mappings = entry.getValue();
					for (ConnectionMapping mapping : mappings) {
						String name = mapping.getMappingName();
						if (!mappingsByName.containsKey(name))
							mappingsByName.put(name, mapping);
					}
				}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Gets a list containing all of the registered connection mappings
	 */
	public List<ConnectionMapping> getAllConnectionMappings() {
		// A failed or empty scan yields an empty list, never null.
		if(mappingsByType == null) {
			return Collections.emptyList();
		}
		
		List<ConnectionMapping> mappings = new ArrayList<ConnectionMapping>();
		for (Map.Entry<String, List<ConnectionMapping>> entry : mappingsByType.entrySet()) {
			mappings.addAll(entry.getValue());
		}
		
		return mappings;
	}
	
	/**
	 * Attempts to find the connection mapping with the specified name
	 * @return The connection mapping, or null if none is found
	 */
	private ConnectionMapping getConnectionMappingByName(String name) {
		// Returns null for an unregistered name, such as the UNKNOWN_MAPPING placeholder.
		return mappingsByName == null ? null : mappingsByName.get(name);
	}
	
	/**
	 * Attempts to find the list of connection mappings with the specified connection type
	 * @return The list of connection mappings, or null if none are found
	 */
	private List<ConnectionMapping> getConnectionMappingsByType(String type) {
		return mappingsByType == null ? null : mappingsByType.get(type);
	}
	
	/**
	 * Gets the connection mapping for an existing connection point
	 */
	public ConnectionMapping getConnectionMapping(ConnectionPoint cp) {
		return getConnectionMappingByName(cp.getMappingName());
	}
	
	/**
	 * Discovers the connection mapping that applies to the specified connection point
	 */
	public ConnectionMapping discoverConnectionMapping(ConnectionPoint cp) {
	
		ConnectionMapping mapping = null;
	
		// Check to see if a mapping is available for this object type
		String type = getConnectionType(cp);
		// Null when the type has no registered mappings, or when no type could be derived from the
		// connection point.
		List<ConnectionMapping> mappings = getConnectionMappingsByType(type);
		if (mappings != null) {
			// Most connection types have only a single mapping
			if (mappings.size() == 1) {
				ConnectionMapping tempMapping = mappings.get(0);
				// A single mapping that implements MappingDiscovery must still accept the
				// connection point. Otherwise the result stays null.
				if (tempMapping instanceof MappingDiscovery) {
					if (((MappingDiscovery)tempMapping).isMappingFor(cp))
						mapping = tempMapping;
				}
				else
					mapping = tempMapping;
			}
			else {
				// Some connection types such as filters (or technically, any type that has multiple mappings)
				// need to determine which mapping is the right one
				for (ConnectionMapping cm : mappings) {
					// The first mapping whose isMappingFor accepts the connection point wins, so
					// list order matters.
					if (cm instanceof MappingDiscovery) {
						if (((MappingDiscovery)cm).isMappingFor(cp)) {
						mapping = cm;
						break;
						}
					}
				}

				if (mapping == null)
					for (ConnectionMapping cm : mappings) 
						if (!(cm instanceof MappingDiscovery)) {
							mapping = cm;
							break;
						}						
			}
		}

		return mapping;
	}
		
	/**
	 * Gets the connection type of a connection point object, which is basically everything
	 * after the first slash in the sourceid
	 */
	private String getConnectionType(ConnectionPoint cp) {
		if (cp != null) {
			// Content connection points carry their type name directly. Other points derive it
			// from the source id.
			if (cp instanceof ContentConnectionPoint)
				return ((ContentConnectionPoint)cp).getTypeName();
			else {						
				String sourceid = cp.getSourceId();
				int index = sourceid.indexOf('/');
				if (index > -1) {
					// Everything after the first slash is the type, for example "abc/Table" gives
					// "Table" and "a/b/c" gives "b/c". A source id with no slash yields null.
					String type = sourceid.substring(index + 1);
					return type;
				}
			}
		}

		return null;
	}
	
	/**
	 * Attempts to find the connection point for the specified id
	 * @return The connection, or null if none is found
	 */
	public ConnectionPoint getConnectionPoint(ContentOperation<? extends TransportNode> operation, String connectionPointId) {
		return getConnectionPoint(operation.getOperationNodes(), connectionPointId);
	}
	
	/**
	 * Attempts to find the connection point for the specified id among a list of content objects
	 * @param nodes the content capable objects from which to extract the connection points
	 * @param connectionPointId the id of the connection point to return
	 * @return The connection, or null if none is found
	 */
	public ConnectionPoint getConnectionPoint(List<? extends TransportNode> nodes, String connectionPointId) {
		// A null id matches nothing.
		if (connectionPointId == null)
			return null;
		
		// Check each node for the matching connection point
		for (TransportNode node : nodes) {
			List<ConnectionPoint> connections = node.getConnectionPoints();
			if (connections != null)
				for (ConnectionPoint pt : connections) {
					// Matching ignores case, and the first match in node order is returned. Only
					// the nodes' own connection points are searched, not nested nodes.
					if (connectionPointId.equalsIgnoreCase(pt.getSourceId()))					
						return pt;					
				}
		}
			
		return null;
	}
	
	/**
	 * Gets all of the connections that exist among a list of objects, including inactive
	 * connections
	 */
	public Set<ConnectionPoint> getConnectionPoints(List<? extends TransportNode> nodes) {
		return getConnectionPoints(nodes, false);
	}
	
	/**
	 * Gets all of the connections that exist among a list of objects, only including active
	 * connections if onlyActiveConnections is true
	 */
	public Set<ConnectionPoint> getConnectionPoints(List<? extends TransportNode> nodes, boolean onlyActiveConnections) {
		return getConnectionPoints(nodes, onlyActiveConnections, false);
	}
	
	/**
	 * Gets all of the connections that exist among a list of objects, only including active
	 * connections if onlyActiveConnections is true
	 */
	public Set<ConnectionPoint> getConnectionPoints(List<? extends TransportNode> nodes, boolean onlyActiveConnections, boolean onlyPromptedConnections) {
		// Keeps discovery order and drops a connection point reached through more than one node.
		Set<ConnectionPoint> cps = new LinkedHashSet<ConnectionPoint>();		

		for (TransportNode node : nodes) {
			
			loadConnectionPoints(node, cps, onlyActiveConnections, onlyPromptedConnections);
			
			List<Nested> nestedNodes = node.getNestedNodes();		
			// Nested nodes are walked depth-first after their parent's own connection points.
			loadConnectionPointsForNested(nestedNodes, cps, onlyActiveConnections, onlyPromptedConnections);
		}		
				
		return cps;		
	}
	
	private void loadConnectionPoints(TransportNode node, Set<ConnectionPoint> cps, boolean onlyActiveConnections, boolean onlyPromptedConnections) {
		List<ConnectionPoint> connections = node.getConnectionPoints();
		if (connections != null) {
			for (ConnectionPoint pt : connections) {
				// When active filtering is off, every connection point passes regardless of its
				// active flag.
				if (!onlyActiveConnections || (onlyActiveConnections && pt.isActive())) {
					if (onlyPromptedConnections) {
						ConnectionMapping mapping = getConnectionMapping(pt);
						// A connection point whose mapping name is not registered has a null
						// mapping, so it is excluded here.
						if (!(mapping instanceof PromptedConnectionMapping))
							continue;
					}
					
					cps.add(pt);
				}
			}
		}
	}
	
	private void loadConnectionPointsForNested(List<Nested> nestedNodes, Set<ConnectionPoint> cps
			, boolean onlyActiveConnections, boolean onlyPromptedConnections) {
		if (nestedNodes != null && !nestedNodes.isEmpty()) {
			for (Nested nestedNode : nestedNodes) {
				// Nested entries that are not TransportNodes are skipped, and so are their
				// children.
				if (nestedNode instanceof TransportNode) {
					loadConnectionPoints((TransportNode)nestedNode, cps, 
							onlyActiveConnections, onlyPromptedConnections);
					
					List<Nested> list = ((TransportNode)nestedNode).getNestedNodes();
					loadConnectionPointsForNested(list, cps, 
							onlyActiveConnections, onlyPromptedConnections);
				}
			}
		}
	}
			
	/**
	 * Gets a map containing all of the connections that exist among a list of content objects,
	 * aggregated according to the connection mapping type
	 */
	public Map<ConnectionMapping, Set<ConnectionPoint>> getConnectionPointsByMapping(List<? extends TransportNode> nodes) {
		// Key order is unspecified. Only the nodes' own connection points are grouped, and those
		// without a registered mapping are left out.
		Map<ConnectionMapping, Set<ConnectionPoint>> cpCache = new HashMap<ConnectionMapping, Set<ConnectionPoint>>();		

		for (TransportNode node : nodes) {
			List<ConnectionPoint> connections = node.getConnectionPoints();
			if (connections != null) {
				for (ConnectionPoint cp : connections) {
					ConnectionMapping mapping = getConnectionMapping(cp);
					if (mapping != null) {
						
						Set<ConnectionPoint> cpSet = cpCache.get(mapping);
						if (cpSet == null) {
							cpSet =  new LinkedHashSet<ConnectionPoint>();
							cpCache.put(mapping, cpSet);
						}
						
						cpSet.add(cp);
					}
				}
			}
		}
		
		return cpCache;
	}
	
	/**
	 * Gets all of the connections from a set of connections that map to a certain type
	 */
	public List<ConnectionPoint> getConnectionPointsForMapping(ConnectionMapping mapping, ContentOperation<? extends TransportNode> operation) {
		Set<ConnectionPoint> allConnections = getConnectionPoints(operation.getOperationNodes());
				
		List<ConnectionPoint> connections = new ArrayList<ConnectionPoint>();
		// A null mapping yields an empty list.
		if (mapping != null) {
			for (ConnectionPoint cp : allConnections) {
				ConnectionMapping cm = getConnectionMapping(cp);
				if (mapping.equals(cm))
					connections.add(cp);
			}
		}
		
		return connections; 				
	}

	public List<ConnectionPoint> getConnectionPointsForMapping(ConnectionMapping mapping, List<ConnectionPoint> connectionPoints) {
		List<ConnectionPoint> connections = new ArrayList<ConnectionPoint>();
		if (mapping != null) {
			for (ConnectionPoint cp : connectionPoints) {
				ConnectionMapping cm = getConnectionMapping(cp);
				if (mapping.equals(cm))
					connections.add(cp);
			}
		}
		
		return connections; 				
	}
	
	/**
	 * Gets a map containing all of the connections that exist among a set of nodes
	 * 
	 * @param operation The transport operation that the nodes belong to
	 * @param nodes The set of nodes to be examined for connection points
	 * @param onlyPromptedConnections Whether to return only connections with prompted mappings
	 * @param includeMappedConnections Whether to include connections which are already mapped
	 * 
	 * @returns an aggregation of the matching active connections according to the connection mapping type
	 */
	public Map<ConnectionMapping, List<ConnectionPoint>> getConnectionsByMapping(TransportOperation<? extends TransportNode> operation, List<? extends TransportNode> nodes, boolean onlyPromptedConnections, boolean includeMappedConnections) {
		// Only active connections are ever returned here, whatever the other flags say.
		Set<ConnectionPoint> cpCache = getConnectionPoints(nodes, true, onlyPromptedConnections);
		
		Map<ConnectionMapping, List<ConnectionPoint>> mappingCache = new LinkedHashMap<ConnectionMapping, List<ConnectionPoint>>();		
		for (ConnectionPoint cp : cpCache) {
			if (includeMappedConnections || !cp.isMapped()) {
				ConnectionMapping mapping = getConnectionMapping(cp);
				if (mapping != null) {
					List<ConnectionPoint> connectionsByType = mappingCache.get(mapping);
					if (connectionsByType == null) {
						connectionsByType = new ArrayList<ConnectionPoint>();
						mappingCache.put(mapping, connectionsByType);
					}
					
					connectionsByType.add(cp);				
				}
			}
		}
		
		// Sort the mappings, putting parents above their children
		if (mappingCache.size() > 1) {
			Set<Map.Entry<ConnectionMapping, List<ConnectionPoint>>> sortedSet = 
						new TreeSet<Map.Entry<ConnectionMapping, List<ConnectionPoint>>>(new MappingSorter(operation.getLocale()));
			sortedSet.addAll(mappingCache.entrySet());
			
			// Convert the set to a sorted map
			mappingCache = new LinkedHashMap<ConnectionMapping, List<ConnectionPoint>>();
			for (Map.Entry<ConnectionMapping, List<ConnectionPoint>> entry : sortedSet)
				mappingCache.put(entry.getKey(), entry.getValue());
		}
							
		return mappingCache;		
	}
	
	/**
	 * Orders mapping groups so that prompted mappings come first, parent groups precede the groups
	 * of their children, and remaining ties fall back to the localized type label.
	 */
	class MappingSorter implements Comparator<Map.Entry<ConnectionMapping, List<ConnectionPoint>>> {
		private Locale locale;
		private SASStringComparator stringComp;
		
		public MappingSorter(Locale locale) {
			this.locale = locale;
			// The collator is created once per sorter, so all label comparisons use the
			// operation's locale.
			stringComp = SASCollatorFactory.createCollator(locale);
		}
				
		@Override
		public int compare(java.util.Map.Entry<ConnectionMapping, List<ConnectionPoint>> mapping1, 
						   java.util.Map.Entry<ConnectionMapping, List<ConnectionPoint>> mapping2) {						   					
			
			// Most mappings don't display, so put them at the bottom
			if (!(mapping1.getKey() instanceof PromptedConnectionMapping))
				return 1;
			if (!(mapping2.getKey() instanceof PromptedConnectionMapping))
				return -1;
			
			List<ConnectionPoint> cps1 = mapping1.getValue();
			List<ConnectionPoint> cps2 = mapping2.getValue();
						
			// Put lists with parents before lists with children
			for (ConnectionPoint cp1 : cps1) {
				// Walks the whole ancestor chain, not just the direct parent, so a grandparent in
				// the other group also counts.
				ConnectionPoint parent1 = cp1.getParentConnection();
				while (parent1 != null) {
					if (cps2.contains(parent1))
						return 1;
					
					parent1 = parent1.getParentConnection();					
				}
			}
			for (ConnectionPoint cp2 : cps2) {
				ConnectionPoint parent2 = cp2.getParentConnection();
				while (parent2 != null) {
					if (cps1.contains(parent2))
						return -1;
					
					parent2 = parent2.getParentConnection();					
				}
			}
			
			PromptedConnectionMapping m1 = (PromptedConnectionMapping)mapping1.getKey();
			PromptedConnectionMapping m2 = (PromptedConnectionMapping)mapping2.getKey();
			// Labels are compared with the locale-aware collator rather than by raw string order.
			int result = stringComp.compare(m1.getTypeLabel(locale), m2.getTypeLabel(locale));
			if (result == 0)
				result = mapping1.getKey().getMappingName().compareTo(mapping2.getKey().getMappingName());
			return result;
		}
	}
}
