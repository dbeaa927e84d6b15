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
 * allows for monitoring of calls which rename content in the SAS Viya Platform.
 *
 * <p>If content is renamed, its details and the new name are collected as alertable conditions and
 * sent as a content renamed event.
 *
 * <p>The class is annotated with @Aspect so the pointcut below intercepts the rename calls.
 */
@Aspect
public class RenameContentEventAdvice extends AbstractEventAfterReturningAdvice {

  @Autowired private LocalEventSender sender;
  @Autowired private ObjectTypeIdentifierServiceInterface objectTypes;

  @Override
  protected void createEventRecord(Object target, Object[] arguments, Object value) {
    Map<String, Object> conditions = new HashMap<>();
    // A null first argument sends no event, even when the return value is a component.
    if (arguments[0] != null) {
      // The identity branch is checked first, so when the first argument is an ObjectIdentity the
      // returned object is not read, even if it is a component.
      if (arguments[0] instanceof ObjectIdentity) {
        long objectType = ((ObjectIdentity) arguments[0]).getObjectType();
        String objectTypeName = objectTypes.getTypeName(objectType);
        String objectId = ((ObjectIdentity) arguments[0]).getId();

        conditions.put(ContentKeys.OBJECT_ID, objectId);
        conditions.put(ContentKeys.OBJECT_TYPE_ID, objectType);
        conditions.put(ContentKeys.OBJECT_TYPE_NAME, objectTypeName);
        // The new name is the second argument's toString(), whatever its type.
        conditions.put(ContentKeys.NEWNAME, arguments[1].toString());

        SimpleAlertableEvent event = new SimpleAlertableEvent(ContentKeys.CONTENT_RENAMED_EVENT);
        event.setAlertableConditions(conditions);
        event.setHttpParameters(getProperties(conditions));
        sender.send(event);

      } else if (value instanceof ContentComponent) {
        ContentComponent cc = (ContentComponent) value;
        conditions.put(ContentKeys.OBJECT_ID, cc.getId());
        conditions.put(ContentKeys.OBJECT_TYPE_ID, cc.getObjectType());
        conditions.put(ContentKeys.OBJECT_TYPE_NAME, cc.getObjectTypeName());
        conditions.put(ContentKeys.NAME, cc.getName());
        conditions.put(ContentKeys.CREATED_BY, cc.getCreatedBy());
        conditions.put(ContentKeys.CREATED_DATE, cc.getCreationDate());
        conditions.put(ContentKeys.MODIFIED_BY, cc.getModifiedBy());
        conditions.put(ContentKeys.MODIFIED_DATE, cc.getModifiedDate());
        conditions.put(ContentKeys.NEWNAME, arguments[1].toString());

        if (value instanceof ContentNode) {
          ContentNode cn = (ContentNode) value;
          conditions.put(ContentKeys.PATH, cn.getPath());
        }

        SimpleAlertableEvent event = new SimpleAlertableEvent(ContentKeys.CONTENT_RENAMED_EVENT);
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
   *   <li><code>execution(* com.ralnoro.svcs.content..client..*.rename*(..))</code> matches the rename
   *       calls of the content clients
   *   <li><code>execution(* com.ralnoro.svcs.resource.platform..client..*.rename*(..))</code> matches
   *       the rename calls of the platform resource clients.
   * </ul>
   */
  @Pointcut(
      "execution(* com.ralnoro.svcs.content..client..*.rename*(..))"
          + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.rename*(..))")
  @Override
  public void eventPointcut() {}
}
