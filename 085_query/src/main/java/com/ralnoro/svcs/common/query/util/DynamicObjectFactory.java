/*
 * Works with classes known only by name at run time. wrap makes the DynamicObject whose invoke
 * uses findMethod to choose a method from the runtime types of the arguments. isInstanceOf tests a
 * type by its name without loading a class.
 */
package com.ralnoro.svcs.common.query.util;

import java.lang.reflect.Method;

/**
 * Wraps objects as {@link DynamicObject}s and creates them from class names.
 */
public final class DynamicObjectFactory {

    private DynamicObjectFactory() {
    }

    public static DynamicObject wrap(Object instance) {
        if (instance == null) {
            throw new IllegalArgumentException("Cannot wrap null.");
        }
        return new DynamicObject(instance);
    }

    /**
     * @return whether the object's class, one of its superclasses or one of their interfaces has the
     *         given name
     */
    public static boolean isInstanceOf(Object object, String className) {
        if (object == null) {
            return false;
        }
        return isAssignable(object.getClass(), className);
    }

    /**
     * Walks interfaces before the superclass, recursing to the top; for example, an ArrayList
     * matches "java.util.List" through ArrayList's own interfaces.
     */
    private static boolean isAssignable(Class<?> type, String className) {
        if (type == null) {
            return false;
        }
        if (type.getName().equals(className)) {
            return true;
        }
        for (Class<?> i : type.getInterfaces()) {
            if (isAssignable(i, className)) {
                return true;
            }
        }
        return isAssignable(type.getSuperclass(), className);
    }

    static Method findMethod(Class<?> type, String methodName, Object[] args) {
        // getMethods lists public methods, inherited ones included, in no fixed order, so when two
        // overloads fit the same arguments either may be returned.
        for (Method m : type.getMethods()) {
            if (!m.getName().equals(methodName) || m.getParameterCount() != args.length) {
                continue;
            }
            Class<?>[] parameterTypes = m.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < args.length && fits; i++) {
                // A null argument fits any reference parameter; a non-null one must be an instance
                // of the boxed parameter type, so an Integer fits int but not long.
                fits = (args[i] == null) ? !parameterTypes[i].isPrimitive() : box(parameterTypes[i]).isInstance(args[i]);
            }
            if (fits) {
                return m;
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        // Char is the only primitive left for a parameter.
        return Character.class;
    }
}
