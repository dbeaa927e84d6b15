package com.ralnoro.svcs.aop.eventing.content;

import java.util.Map;
import java.util.Properties;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;

/**
 * Abstract after-returning advice that sends an event about the returned call. A concrete advice
 * declares the calls with an {@code @Pointcut} on {@link #eventPointcut()} and builds and sends its
 * event in {@link #createEventRecord(Object, Object[], Object)}.
 */
@Aspect
public abstract class AbstractEventAfterReturningAdvice {

    /**
     * The pointcut of the calls that send an event.
     */
    public abstract void eventPointcut();

    /**
     * Builds and sends the event of a call that returned.
     *
     * @param target the object whose method was called
     * @param arguments the arguments of the call
     * @param value the value that the call returned
     */
    protected abstract void createEventRecord(Object target, Object[] arguments, Object value);

    /**
     * Runs after a call of the pointcut has returned normally.
     *
     * @param jp the join point of the call
     * @param value the value that the call returned
     */
    @AfterReturning(pointcut = "eventPointcut()", returning = "value")
    public void event(JoinPoint jp, Object value) {
        createEventRecord(jp.getTarget(), jp.getArgs(), value);
    }

    /**
     * Returns the event conditions as properties: each condition with a value, as its string.
     *
     * @param conditions the conditions of the event
     * @return the properties
     */
    protected Properties getProperties(Map<String, Object> conditions) {
        Properties properties = new Properties();
        for (Map.Entry<String, Object> condition : conditions.entrySet()) {
            if (null != condition.getValue()) {
                properties.setProperty(condition.getKey(), String.valueOf(condition.getValue()));
            }
        }
        return properties;
    }
}
