package com.ralnoro.svcs.aop.eventing.content;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.senders.LocalEventSender;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class is a concrete implementation of the AbstractEventAfterReturningAdvice class and allows for
 * monitoring of calls which create new content in the SAS Viya Platform.
 * <p>
 * If content is created, its details are collected as alertable conditions and sent as a
 * content created event.
 * <p>
 * The class is annotated with @Aspect so the pointcut below intercepts the creation calls.
 */
@Aspect
public class CreateContentEventAdvice extends AbstractEventAfterReturningAdvice {

    @Autowired private LocalEventSender sender;

    @Override
    protected void createEventRecord(Object target, Object[] arguments, Object value) {
        Map<String, Object> conditions = new HashMap<>();
        if (value instanceof ContentComponent) {
            ContentComponent cc = (ContentComponent) value;
            conditions.put(ContentKeys.OBJECT_ID, cc.getId());
            conditions.put(ContentKeys.OBJECT_TYPE_ID, cc.getObjectType());
            conditions.put(ContentKeys.OBJECT_TYPE_NAME, cc.getObjectTypeName());
            conditions.put(ContentKeys.NAME, cc.getName());
            conditions.put(ContentKeys.CREATED_BY, cc.getCreatedBy());
            conditions.put(ContentKeys.CREATED_DATE, cc.getCreationDate());
            conditions.put(ContentKeys.MODIFIED_BY, cc.getModifiedBy());
            conditions.put(ContentKeys.MODIFIED_DATE, cc.getModifiedDate());
            // Only ContentNode results have a path, so the PATH key is absent for other components
            // rather than set to null.
            if (value instanceof ContentNode) {
                ContentNode cn = (ContentNode) value;
                conditions.put(ContentKeys.PATH, cn.getPath());
            }

            SimpleAlertableEvent event = new SimpleAlertableEvent(ContentKeys.CONTENT_CREATED_EVENT);
            event.setAlertableConditions(conditions);
            // The conditions and the HTTP parameters are both built from the same map, so each key
            // added above shows up in both.
            event.setHttpParameters(getProperties(conditions));
            sender.send(event);

        }
    }

    /**
     * This pair of expressions is used by AspectJ to intercept calls to the Content Service &amp;
     * Platform Resource Service client classes.
     *
     * <ul>
     *   <li><code>com.ralnoro.svcs.resource.platform..client..*.create*(..)</code> matches the create
     * calls of the platform resource clients <br>
     *   <li><code>com.ralnoro.svcs.content..client..*.create*(..)</code> matches the create calls of
     * the content clients.
     * </ul>
     */
    @Pointcut("execution(* com.ralnoro.svcs.resource.platform..client..*.create*(..)) || "
            + "execution(* com.ralnoro.svcs.content..client..*.create*(..))")
    @Override
    public void eventPointcut() {}
}
