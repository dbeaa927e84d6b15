package com.ralnoro.svcs.common.query.util;

import com.ralnoro.services.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * An object whose methods are called by name through reflection, for objects of libraries that are
 * only known at run time.
 */
public class DynamicObject {

    private final Object instance;

    DynamicObject(Object instance) {
        this.instance = instance;
    }

    public Object getInstance() {
        return instance;
    }

    /**
     * Calls the public method of that name whose parameters take the arguments.
     *
     * @return the method's result, null for a void method
     * @throws ServiceException when there is no such method, or it throws
     */
    public Object invoke(String methodName, Object[] args) throws ServiceException {
        Object[] arguments = (args == null) ? new Object[0] : args;
        Method method = DynamicObjectFactory.findMethod(instance.getClass(), methodName, arguments);
        if (method == null) {
            throw new ServiceException("No method " + methodName + " of " + instance.getClass().getName() + " takes "
                    + arguments.length + " such arguments.");
        }
        try {
            if (!Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
                method.setAccessible(true);
            }
            return method.invoke(instance, arguments);
        } catch (InvocationTargetException e) {
            throw new ServiceException(e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new ServiceException(e);
        }
    }

    @Override
    public String toString() {
        return "DynamicObject[" + instance + "]";
    }
}
