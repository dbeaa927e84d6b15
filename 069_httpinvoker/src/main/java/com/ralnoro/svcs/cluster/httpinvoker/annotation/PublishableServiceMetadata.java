package com.ralnoro.svcs.cluster.httpinvoker.annotation;

import com.ralnoro.framework.annotation.services.Publishable;

import java.lang.annotation.Annotation;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ClassUtils;

/**
 * A bean to be published: its name and type.
 */
public class PublishableServiceMetadata {

    public final String beanName;

    public final Class<?> beanType;

    public PublishableServiceMetadata(final String beanName, final Class<?> beanType) {
        this.beanName = beanName;
        this.beanType = beanType;
    }

    /**
     * @return whether the bean type, or a type it implements, carries the annotation.
     */
    public boolean hasAnnotation(final Class<? extends Annotation> annotationType) {
        return null != AnnotationUtils.findAnnotation(beanType, annotationType);
    }

    /**
     * The interfaces the bean is published through: those its {@link Publishable} annotation names,
     * else all the bean type implements, but those of the Java and Spring libraries.
     */
    public Set<Class<?>> getInterfaces() {
        Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        Publishable publishable = AnnotationUtils.findAnnotation(beanType, Publishable.class);
        if (null != publishable && publishable.interfaces().length > 0) {
            for (Class<?> iface : publishable.interfaces()) {
                interfaces.add(iface);
            }
        } else if (beanType.isInterface()) {
            interfaces.add(beanType);
        } else {
            for (Class<?> iface : ClassUtils.getAllInterfacesForClassAsSet(beanType)) {
                String name = iface.getName();
                if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("org.springframework.")) {
                    interfaces.add(iface);
                }
            }
        }
        return interfaces;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof PublishableServiceMetadata && beanName.equals(((PublishableServiceMetadata) o).beanName);
    }

    @Override
    public int hashCode() {
        return beanName.hashCode();
    }

    @Override
    public String toString() {
        return beanName + " (" + beanType.getName() + ")";
    }
}
