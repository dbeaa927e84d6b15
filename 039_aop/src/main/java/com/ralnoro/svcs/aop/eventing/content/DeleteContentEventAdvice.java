package com.ralnoro.svcs.aop.eventing.content;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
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
 * allows for monitoring of calls which delete content in the SAS Viya Platform.
 *
 * <p>If content is deleted, its details are collected as alertable conditions and sent as a
 * content deleted event.
 *
 * <p>The class is annotated with @Aspect so the pointcut below intercepts the delete calls.
 */
@Aspect
public class DeleteContentEventAdvice extends AbstractEventAfterReturningAdvice {
  @Autowired private ObjectTypeIdentifierServiceInterface objectTypes;

  @Autowired private LocalEventSender sender;

  @Override
  protected void createEventRecord(Object target, Object[] arguments, Object value) {
    Map<String, Object> conditions = new HashMap<>();
    // A null first argument sends no event.
    if (arguments[0] != null) {
      // Set only when a branch below filled the map, so a first argument of any other type sends
      // no event.
      boolean sendEvent = false;
      if (arguments[0] instanceof ContentComponent) {
        ContentComponent cc = (ContentComponent) arguments[0];
        conditions.put(ContentKeys.OBJECT_ID, cc.getId());
        conditions.put(ContentKeys.OBJECT_TYPE_ID, cc.getObjectType());
        conditions.put(ContentKeys.OBJECT_TYPE_NAME, cc.getObjectTypeName());
        conditions.put(ContentKeys.NAME, cc.getName());
        conditions.put(ContentKeys.CREATED_DATE, cc.getCreationDate());
        conditions.put(ContentKeys.CREATED_BY, cc.getCreatedBy());
        conditions.put(ContentKeys.MODIFIED_BY, cc.getModifiedBy());
        conditions.put(ContentKeys.MODIFIED_DATE, cc.getModifiedDate());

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
        SimpleAlertableEvent event = new SimpleAlertableEvent(ContentKeys.CONTENT_DELETED_EVENT);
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
   *   <li><code>execution (* com.ralnoro.svcs.resource.platform..client..*.delete*(..))</code> matches
   *       the delete calls of the platform resource clients
   *   <li><code>execution(* com.ralnoro.svcs.content..client..*.delete*(..))</code> matches the delete
   *       calls of the content clients.
   * </ul>
   */
  @Pointcut(
      "execution (* com.ralnoro.svcs.resource.platform..client..*.delete*(..)) || "
          + "execution(* com.ralnoro.svcs.content..client..*.delete*(..))")
  @Override
  public void eventPointcut() {}
}
