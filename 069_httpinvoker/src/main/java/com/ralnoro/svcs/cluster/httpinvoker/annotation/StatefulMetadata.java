package com.ralnoro.svcs.cluster.httpinvoker.annotation;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.core.annotation.AnnotationUtils;

/**
 * The stateful-service annotations of a type: whether its objects are stateful ({@link Stateful}),
 * the methods that return stateful objects ({@link ReturnsStateful}) with the types they return,
 * and the methods that delete the object they are called on ({@link DeletesStateful}).
 */
class StatefulMetadata {

    final Class<?> type;

    final boolean isStatefulObject;

    final Map<String, Class<?>> returnMethods = new LinkedHashMap<String, Class<?>>();

    final Set<String> deleteMethods = new HashSet<String>();

    StatefulMetadata(final Class<?> type) {
        this.type = type;
        this.isStatefulObject = null != AnnotationUtils.findAnnotation(type, Stateful.class);
        for (Method method : type.getMethods()) {
            if (null != AnnotationUtils.findAnnotation(method, ReturnsStateful.class)) {
                returnMethods.put(method.getName(), method.getReturnType());
            }
            if (null != AnnotationUtils.findAnnotation(method, DeletesStateful.class)) {
                deleteMethods.add(method.getName());
            }
        }
    }

    @Override
    public String toString() {
        return type.getName() + " stateful=" + isStatefulObject + " returns=" + returnMethods.keySet() + " deletes="
                + deleteMethods;
    }
}
