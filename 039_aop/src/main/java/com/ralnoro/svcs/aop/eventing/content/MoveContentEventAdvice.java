package com.ralnoro.svcs.aop.eventing.content;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.senders.LocalEventSender;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <pre>
 * This class is a concrete implementation of the AbstractEventAfterReturningAdvice class and
 * allows for monitoring of calls which move content in the SAS Viya Platform.
 *
 * If content is moved into a folder, its identity and the folder path are collected as
 * alertable conditions and sent as a content moved event.
 *
 * The class is annotated with @Aspect so the pointcut below intercepts the move calls.
 * </pre>
 */
@Aspect
public class MoveContentEventAdvice extends AbstractEventAfterReturningAdvice {
    @Autowired private LocalEventSender sender;

    @Override
    protected void createEventRecord(Object target, Object[] arguments, Object value) {
        Map<String, Object> conditions = new HashMap<>();
        // instanceof is false for null, so a null item or folder sends no event.
        if (arguments[0] instanceof ObjectIdentity && arguments[1] instanceof Folder) {
            long objectType = ((ObjectIdentity) arguments[0]).getObjectType();
            conditions.put(ContentKeys.OBJECT_ID, ((ObjectIdentity) arguments[0]).getId());
            conditions.put(ContentKeys.OBJECT_TYPE_ID, objectType);
            conditions.put(ContentKeys.PATH, ((Folder) arguments[1]).getPath());

            SimpleAlertableEvent event = new SimpleAlertableEvent(ContentKeys.CONTENT_MOVED_EVENT);
            event.setAlertableConditions(conditions);
            event.setHttpParameters(getProperties(conditions));
            sender.send(event);
        }
    }

    /**
     * This pair of expressions are used by AspectJ to intercept calls to the Content Service &amp;
     * Platform Resource Service client classes.
     *
     * <ul>
     *   <li><code>com.ralnoro.svcs.content..client..*.moveObject*(..)</code> matches the move calls of
     *       the content clients <br>
     *   <li><code>com.ralnoro.svcs.resource.platform..client..*.moveObject*(..)</code> matches the move
     *       calls of the platform resource clients.
     * </ul>
     */
    @Pointcut(
            "execution(* com.ralnoro.svcs.content..client..*.moveObject*(..))"
                    + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.moveObject*(..))")
    @Override
    public void eventPointcut() {}
}
