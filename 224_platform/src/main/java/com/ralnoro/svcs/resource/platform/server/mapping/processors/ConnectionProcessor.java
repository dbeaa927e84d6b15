/*
 * Turns a metadata object's connection association into client Connection objects wrapped in child
 * references. getResultingObject calls the association getter by reflection. For each associated
 * metadata object it picks an ObjectMapping by the concrete connection type, creates the mapped
 * class and fills it through DAOUtil. prepareCall then tells the caller which reference class the
 * setter takes. getBrowseObject returns null and setAttribute does nothing, so connections are
 * only read here.
 */
package com.ralnoro.svcs.resource.platform.server.mapping.processors;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.COMConnection;
import com.ralnoro.metadata.remote.SASClientConnection;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.ChildReference;
import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.DAOUtil;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor;
import com.ralnoro.svcs.resource.platform.server.mapping.COMConnectionMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SASClientConnectionMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.TCPIPConnectionMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConnectionProcessor implements AttributeProcessor {
	public static final String TYPE_STRING = "ConnectionProcessor";

	/**
	 * Browse results carry no connection data, so this returns null for every input.
	 */
	public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata bmi, Map<String, ResultMapEntry> result) {
		return null;
	}

	/**
	 * Reads the association named by the mapping's metadata attribute. It returns a
	 * ChildReferenceList when the getter yields a List, a ChildReference when it yields a single
	 * object, and null when it yields null.
	 */
	@SuppressWarnings("unchecked")
	public Object getResultingObject(AttributeMapping mapping, CMetadata metadata, Map<String, ResultMapEntry> result) {
		
		Object value;
		String associationName = mapping.getMetadataAttribute();
		try {
		// associationName holds the association that must be fetched...
		String methodName = "get" + associationName;
		// For an association name "Connections" this looks up a public no-argument
		// getConnections() on the runtime class of the metadata object.
		Method m = metadata.getClass().getMethod(methodName, (Class[]) null);

		Object methodResult = m.invoke(metadata, (Object[]) null);

		// If methodResult is null, there were no associations, so
		// return null...
		if (methodResult == null) {
			return null;
		}

		// An empty list still produces an empty ChildReferenceList rather than null, and every
		// element must be a CMetadata of a handled connection type.
		if (methodResult instanceof List) {
			ChildReferenceList<Connection> crList = new ChildReferenceList<Connection>();
			List<Connection> targetList = new ArrayList<Connection>();
			crList.setTargetList(targetList);

			List methodResultList = (List) methodResult;
			Iterator i = methodResultList.iterator();
			while (i.hasNext()) {
				CMetadata curObject = (CMetadata) i.next();
				Connection connection = makeConnection(curObject);
				targetList.add(connection);
			}

			value = crList;

		} else {
			ChildReference<Connection> parentRef = new ChildReference<Connection>();
			CMetadata curObject = (CMetadata) methodResult;
			// Build the connection from the associated object...
			Connection connection = makeConnection(curObject);
			parentRef.setTarget(connection);
			value = parentRef;
		}
		} catch (NoSuchMethodException e) {
			// Reflection failures are rethrown unchecked with their cause kept, so they are not
			// mistaken for an absent association.
			throw new RuntimeException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return value;
	}

	/**
	 * Fills only slot 0 of args and parms, choosing ChildReferenceList.class or
	 * ChildReference.class so the reflective setter lookup matches the value built by
	 * getResultingObject; argType is ignored and the result is always true.
	 */
	public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value) {

		if (value instanceof ChildReferenceList) {
			args[0] = ChildReferenceList.class;
			ChildReferenceList realValue = (ChildReferenceList) value;
			parms[0] = realValue;
		} else {
			// A null value also lands here and is passed on as null with ChildReference as its
			// declared type; any other non-list value must be a ChildReference or the cast fails.
			args[0] = ChildReference.class;
			ChildReference realValue = (ChildReference) value;
			parms[0] = realValue;
		}

		return true;
	}

	public void setAttribute(Object o, AttributeMapping map, CMetadata metadata, Map<String, ResultMapEntry> updateMap) {
		// Nothing is needed to set this information...
	}

	private Connection makeConnection(CMetadata metadata) {
		ObjectMapping mapping = getMappingForObject(metadata);
		Connection result = (Connection)makeObject(mapping, metadata);
		return result;
	}

	/**
	 * Picks a mapping by the concrete metadata type. Only COMConnection, TCPIPConnection and
	 * SASClientConnection are matched, and any other type returns null, so makeConnection must be
	 * given one of these.
	 */
	public ObjectMapping getMappingForObject(CMetadata metadata) {
		ObjectMapping mapping = null;
		
		if (metadata instanceof COMConnection) {
			COMConnectionMapping comMapping = new COMConnectionMapping();
			mapping = comMapping.getObjectMapping();
		} else if (metadata instanceof TCPIPConnection) {
			TCPIPConnectionMapping tcpipMapping = new TCPIPConnectionMapping();
			mapping = tcpipMapping.getObjectMapping();
		} else if (metadata instanceof SASClientConnection) {
			SASClientConnectionMapping sasConMapping = new SASClientConnectionMapping();
			mapping = sasConMapping.getObjectMapping();
		}
		
		return mapping;
	}

	/**
	 * Creates an empty instance of the mapped class, then DAOUtil reads the mapped attributes from
	 * the metadata into a result map and copies them onto the instance.
	 */
	protected Object makeObject(ObjectMapping mapping, CMetadata metadata) {
		String className = mapping.contentClass;

		Object result = newInstance(className);

		DAOUtil daoUtil = new DAOUtil();

		Map<String, ResultMapEntry> resultMap = daoUtil.processObjectMap(mapping, metadata);

		daoUtil.populateObjectFromResultMap(result, resultMap);

		return result;
	}

	public Object newInstance(String className) {
		// Loading uses this class's own class loader, so the mapped class must be visible to it.
		ClassLoader loader = this.getClass().getClassLoader();
		Class<?> objectClass = null;
		try {
			objectClass = loader.loadClass(className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		try {
			// The cast to a SoftwareResourceBase constructor is unchecked. The class needs a
			// public no-argument constructor, or the NoSuchMethodException is wrapped and thrown.
			@SuppressWarnings("unchecked")
			Constructor<? extends SoftwareResourceBase> ctor = (Constructor<? extends SoftwareResourceBase>) objectClass.getConstructor((Class[]) null);
			return ctor.newInstance((Object[]) null);
		} catch (InstantiationException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (SecurityException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

	}

}
