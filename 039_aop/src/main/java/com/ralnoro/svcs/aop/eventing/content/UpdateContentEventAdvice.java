package com.ralnoro.svcs.aop.eventing.content;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.senders.LocalEventSender;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class is a concrete implementation of the AbstractEventAfterReturningAdvice class and
 * allows for monitoring of calls which change content in the SAS Viya Platform.
 *
 * <p>If content is changed, its details are collected as alertable conditions and sent as a
 * content changed event.
 *
 * <p>The class is annotated with @Aspect so the pointcut below intercepts the update calls.
 */
@Aspect
public class UpdateContentEventAdvice extends AbstractEventAfterReturningAdvice {

    @Autowired private LocalEventSender sender;
    @Autowired private ObjectTypeIdentifierServiceInterface objectTypes;

    @Override
    protected void createEventRecord(Object target, Object[] arguments, Object value) {
        Map<String, Object> conditions = new HashMap<>();
        // A null first argument sends no event.
        if (arguments[0] != null) {
            // Stays false when the first argument is neither a component nor an identity, so no
            // event is sent for other argument types.
            boolean sendEvent = false;
            if (arguments[0] instanceof ContentComponent) {
                ContentComponent cc = (ContentComponent) arguments[0];
                conditions.put(ContentKeys.OBJECT_ID, cc.getId());
                conditions.put(ContentKeys.OBJECT_TYPE_ID, cc.getObjectType());
                conditions.put(ContentKeys.OBJECT_TYPE_NAME, cc.getObjectTypeName());
                conditions.put(ContentKeys.NAME, cc.getName());
                conditions.put(ContentKeys.MODIFIED_BY, cc.getModifiedBy());
                conditions.put(ContentKeys.CREATED_BY, cc.getCreatedBy());
                conditions.put(ContentKeys.CREATED_DATE, cc.getCreationDate());
                conditions.put(ContentKeys.MODIFIED_DATE, cc.getModifiedDate());
                // Of the content events here, only the changed event carries DESCRIPTION.
                conditions.put(ContentKeys.DESCRIPTION, cc.getDescription());
                // Only a ContentNode has a path, so PATH is left out for other components.
                if (arguments[0] instanceof ContentNode) {
                    ContentNode cn = (ContentNode) arguments[0];
                    conditions.put(ContentKeys.PATH, cn.getPath());
                }
                sendEvent = true;

            } else if (arguments[0] instanceof ObjectIdentity) {
                ObjectIdentity id = (ObjectIdentity) arguments[0];
                long objectType = id.getObjectType();
                String objectId = id.getId();
                String objectTypeName = objectTypes.getTypeName(objectType);

                conditions.put(ContentKeys.OBJECT_ID, objectId);
                conditions.put(ContentKeys.OBJECT_TYPE_ID, id.getObjectType());
                conditions.put(ContentKeys.OBJECT_TYPE_NAME, objectTypeName);
                sendEvent = true;
            }
            if (sendEvent) {
                SimpleAlertableEvent event = new SimpleAlertableEvent(ContentKeys.CONTENT_CHANGED_EVENT);
                event.setAlertableConditions(conditions);
                event.setHttpParameters(getProperties(conditions));
                sender.send(event);
            }
        }
    }

    /**
     * This pair of expressions is used by AspectJ to intercept calls to the Content Service &amp;
     * Platform Resource Service client classes.
     *
     * <ul>
     *   <li><code>execution(* com.ralnoro.svcs.content..client..*.update*(..))</code> matches the update
     *       calls of the content clients
     *   <li><code>execution(* com.ralnoro.svcs.resource.platform..client..*.update*(..))</code> matches
     *       the update calls of the platform resource clients.
     * </ul>
     */
    @Pointcut(
            "execution(* com.ralnoro.svcs.content..client..*.update*(..))"
                    + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.update*(..))")
    @Override
    public void eventPointcut() {}
}
