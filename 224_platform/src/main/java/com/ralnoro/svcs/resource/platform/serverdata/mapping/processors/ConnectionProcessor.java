/*
 * Turns connection associations read from metadata into client Connection objects wrapped in child
 * references. getResultingObject calls the association getter by reflection. For each metadata
 * connection, getMappingForObject picks a mapping by concrete type, newInstance builds the client
 * class named in it, and DAOUtil fills it from the metadata. prepareCall then tells the caller
 * which reference type the setter takes. Browsing and writing back are not handled:
 * getBrowseObject returns null and setAttribute does nothing.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping.processors;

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
import com.ralnoro.svcs.resource.platform.serverdata.mapping.COMConnectionMapping;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.SASClientConnectionMapping;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.TCPIPConnectionMapping;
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

    @Override
    public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata browseMetadata,
            Map<String, ResultMapEntry> result) {
        return null;
    }

    @Override
    public Object getResultingObject(AttributeMapping mapping, CMetadata metadata,
            Map<String, ResultMapEntry> result) {

        // The mapping's metadata attribute names the association; for example "Connections" leads
        // to a call of getConnections() with no arguments.
        String associationName = mapping.getMetadataAttribute();
        try {

            Method method = metadata.getClass().getMethod("get" + associationName, (Class[]) null);
            Object methodResult = method.invoke(metadata, (Object[]) null);

            // A null association yields null, so no reference is produced.
            if (methodResult == null) {
                return null;
            } else if (methodResult instanceof List) {
                ChildReferenceList<Connection> value = new ChildReferenceList<>();
                ArrayList<Connection> connectionList = new ArrayList<>();
                value.setTargetList(connectionList);
                Iterator it = ((List) methodResult).iterator();
                while (it.hasNext()) {
                    Connection connection = makeConnection((CMetadata) it.next());
                    connectionList.add(connection);
                }
                return value;
            } else {
                ChildReference<Connection> value = new ChildReference<>();
                Connection connection = makeConnection((CMetadata) methodResult);
                value.setTarget(connection);
                return value;
            }
        } catch (NoSuchMethodException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }

    }

    /**
     * Only the first slot of args and parms is filled: the setter parameter type is
     * ChildReferenceList for list values and ChildReference otherwise, so the value must be one of
     * the two or the cast fails.
     */
    @Override
    public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value) {
        if (value instanceof ChildReferenceList) {
            args[0] = ChildReferenceList.class;
            ChildReferenceList realValue = (ChildReferenceList) value;
            parms[0] = realValue;
        } else {
            args[0] = ChildReference.class;
            ChildReference realValue = (ChildReference) value;
            parms[0] = realValue;
        }
        return true;
    }

    @Override
    public void setAttribute(Object o, AttributeMapping map, CMetadata metadata,
            Map<String, ResultMapEntry> updateMap) {
    }

    private Connection makeConnection(CMetadata metadata) {
        ObjectMapping mapping = getMappingForObject(metadata);
        Connection result = (Connection) makeObject(mapping, metadata);
        return result;
    }

    /**
     * Checks COMConnection, then TCPIPConnection, then SASClientConnection, and returns null for
     * any other type; a fresh mapping object is built on each call.
     */
    public ObjectMapping getMappingForObject(CMetadata metadata) {

        ObjectMapping mapping = null;
        if (metadata instanceof COMConnection) {
            mapping = (new COMConnectionMapping()).getObjectMapping();
        } else if (metadata instanceof TCPIPConnection) {
            mapping = (new TCPIPConnectionMapping()).getObjectMapping();
        } else if (metadata instanceof SASClientConnection) {
            mapping = (new SASClientConnectionMapping()).getObjectMapping();
        }
        return mapping;
    }

    /**
     * Creates an empty instance of the mapping's content class, has DAOUtil turn the metadata into
     * a result map using the mapping's attribute list, then copies that map onto the instance.
     */
    protected Object makeObject(ObjectMapping mapping, CMetadata metadata) {
        String className = mapping.contentClass;

        Object result = newInstance(className);
        DAOUtil daoUtil = new DAOUtil();
        Map<String, ResultMapEntry> resultMap = daoUtil.processObjectMap(mapping, metadata);
        daoUtil.populateObjectFromResultMap(result, resultMap);
        return result;
    }

    /**
     * Loads the class through this class's own loader and calls its public no-argument
     * constructor; every failure, from a missing class to an exception thrown inside the
     * constructor, becomes a RuntimeException.
     */
    public Object newInstance(String className) {
        ClassLoader loader = this.getClass().getClassLoader();
        Class<?> objectClass = null;
        try {
            objectClass = loader.loadClass(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        Constructor<? extends SoftwareResourceBase> ctor = null;
        try {
            // The generic cast is unchecked at run time; the created object is only type-checked
            // when makeConnection casts it to Connection.
            ctor = (Constructor<? extends SoftwareResourceBase>) objectClass.getConstructor(
                    (Class[]) null);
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
