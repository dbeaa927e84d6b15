/*
 * Spring calls this post-processor for each bean before that bean's init callbacks; it walks the
 * bean's fields, inherited ones included, and fills each empty @Log field of Logger type.
 */
package com.ralnoro.dm.common.spring.annotations;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.util.ReflectionUtils;

/**
 * Sets every {@link Log} field of a bean (and of its superclasses) that is still empty to the
 * slf4j logger of the class that declares the field.
 */
public class LogBeanPostProcessor implements BeanPostProcessor
{
    @Override
    public Object postProcessBeforeInitialization(final Object bean, String beanName) throws BeansException
    {
        ReflectionUtils.doWithFields(bean.getClass(), new ReflectionUtils.FieldCallback()
        {
            @Override
            public void doWith(Field field) throws IllegalAccessException
            {
                // Static fields are read and set with a null target, and instance fields with the
                // bean itself.
                Object target = Modifier.isStatic(field.getModifiers()) ? null : bean;
                ReflectionUtils.makeAccessible(field);
                // A logger that is already set is kept, for example a static one filled for an
                // earlier bean of the same class.
                if (field.get(target) == null)
                {
                    // The declaring class, not the bean's runtime class, names the logger, so an
                    // inherited field logs under its superclass.
                    field.set(target, LoggerFactory.getLogger(field.getDeclaringClass()));
                }
            }
        }, new ReflectionUtils.FieldFilter()
        {
            @Override
            public boolean matches(Field field)
            {
                // Only fields of type Logger or a subtype pass, so a @Log field of any other type
                // is skipped.
                return field.isAnnotationPresent(Log.class) && Logger.class.isAssignableFrom(field.getType());
            }
        });
        return bean;
    }

    /**
     * There is nothing to do after initialization, so the bean passes through unchanged.
     */
    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException
    {
        return bean;
    }
}
