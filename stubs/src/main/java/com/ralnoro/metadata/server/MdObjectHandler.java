/*
 * Part of the metadata-server stand-in (see MetadataServer): the behaviour of a client view of a
 * metadata object. Default methods of the view's interfaces run as written; the other methods
 * map by name onto the record:
 *   getX()/isX() returning String, a number or boolean  -> attribute X
 *   getX() returning a List, Collection or AssociationList -> association X, as views
 *   getX() returning another view interface              -> the first object of association X
 *   setX(value)                                           -> attribute X, or association X
 * Missing attributes read as null in services.information views and as "" in metadata.remote
 * views. Views of the same object are equal.
 */
package com.ralnoro.metadata.server;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

public final class MdObjectHandler implements InvocationHandler
{
    private final MdRecord record;
    private final Object store;
    private final boolean joma;

    MdObjectHandler(MdRecord record, Object store, boolean joma)
    {
        this.record = record;
        this.store = store;
        this.joma = joma;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        String name = method.getName();
        int argc = args == null ? 0 : args.length;
        if (method.getDeclaringClass() == Object.class)
        {
            if ("equals".equals(name))
            {
                return args[0] instanceof MdView && ((MdView) args[0]).mdRecord().getId().equals(record.getId());
            }
            if ("hashCode".equals(name))
            {
                return record.getId().hashCode();
            }
            return record.toString();
        }
        if (method.getDeclaringClass() == MdView.class)
        {
            return "mdRecord".equals(name) ? record : store;
        }
        if (method.isDefault())
        {
            return InvocationHandler.invokeDefault(proxy, method, args);
        }
        Class<?> type = method.getReturnType();
        if (argc == 0 && name.startsWith("get") && name.length() > 3)
        {
            return get(name.substring(3), type);
        }
        if (argc == 0 && name.startsWith("is") && name.length() > 2)
        {
            return get(name.substring(2), type);
        }
        if (argc == 1 && name.startsWith("set") && name.length() > 3)
        {
            set(name.substring(3), method.getParameterTypes()[0], args[0]);
            return null;
        }
        throw new UnsupportedOperationException("The metadata stand-in has no " + method.getDeclaringClass().getSimpleName()
                + "." + name + " for " + record);
    }

    private Object get(String property, Class<?> type)
    {
        if (type == String.class)
        {
            String value = record.attribute(property);
            return value == null && joma ? "" : value;
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class)
        {
            return convert(record.attribute(property), type);
        }
        if (type.getName().equals(MdTypes.JOMA_PACKAGE + "AssociationList")
                || (joma && (type == List.class || type == Collection.class)))
        {
            return newAssociationList(property);
        }
        if (type == List.class || type == Collection.class)
        {
            return MdTypes.soi(record.association(property));
        }
        if (type.isInterface())
        {
            List<MdRecord> targets = record.association(property);
            return targets.isEmpty() ? null : joma ? MdTypes.joma(targets.get(0), store) : MdTypes.soi(targets.get(0));
        }
        throw new UnsupportedOperationException("The metadata stand-in cannot read " + property + " as " + type.getName());
    }

    private void set(String property, Class<?> type, Object value)
    {
        MetadataServer server = MetadataServer.get();
        if (value instanceof MdView || (value == null && type.isInterface()))
        {
            synchronized (server)
            {
                for (MdRecord old : record.association(property))
                {
                    server.dissociate(record, property, old);
                }
                if (value != null)
                {
                    server.associate(record, property, ((MdView) value).mdRecord());
                }
            }
        }
        else
        {
            record.setAttribute(property, value == null ? null : String.valueOf(value));
        }
    }

    private Object newAssociationList(String property)
    {
        try
        {
            Class<?> c = Class.forName(MdTypes.JOMA_PACKAGE + "AssociationList");
            return c.getConstructor(MdRecord.class, String.class, Object.class).newInstance(record, property, store);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static Object convert(String value, Class<?> type)
    {
        boolean empty = value == null || value.trim().length() == 0;
        if (type == boolean.class || type == Boolean.class)
        {
            return !empty && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
        }
        if (type == int.class || type == Integer.class)
        {
            return empty ? 0 : Integer.valueOf(value.trim());
        }
        if (type == long.class || type == Long.class)
        {
            return empty ? 0L : Long.valueOf(value.trim());
        }
        if (type == double.class || type == Double.class)
        {
            return empty ? 0d : Double.valueOf(value.trim());
        }
        throw new UnsupportedOperationException("The metadata stand-in cannot read a " + type.getName());
    }
}
