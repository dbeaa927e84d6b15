/*
 * Stand-in for the platform's bean post-processor that serves the @Log annotation: it sets each
 * @Log field of a bean to the slf4j logger of the bean's class.
 */
package com.ralnoro.jobmonitor.common.spring.annotations;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.util.ReflectionUtils;

public class LogInjector implements BeanPostProcessor
{
    @Override
    public Object postProcessBeforeInitialization(final Object bean, String beanName)
    {
        ReflectionUtils.doWithFields(bean.getClass(), field -> {
            ReflectionUtils.makeAccessible(field);
            field.set(bean, LoggerFactory.getLogger(bean.getClass()));
        }, field -> field.isAnnotationPresent(Log.class));
        return bean;
    }
}
