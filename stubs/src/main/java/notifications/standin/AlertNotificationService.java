/*
 * Stand-in for the platform's alert notification service (part of its event service, which is not in
 * the first commit; README, Alerts, attachments, collaboration and events): the notifications
 * delivered to recipients (create), kept in memory by id, read, marked and deleted by recipient and
 * type. The search index data's comment utility reads the notifications of deleted comments from it.
 */
package notifications.standin;

import com.ralnoro.svcs.notifications.client.AlertNotification;
import com.ralnoro.svcs.notifications.client.AlertNotificationDeliveryServiceInterface;
import com.ralnoro.svcs.notifications.client.AlertNotificationRetrievalServiceInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class AlertNotificationService implements AlertNotificationDeliveryServiceInterface, AlertNotificationRetrievalServiceInterface
{
    private final Map<Long, AlertNotification> notifications = new ConcurrentSkipListMap<Long, AlertNotification>();

    private final AtomicLong nextId = new AtomicLong(1);

    @Override
    public long create(AlertNotification notification)
    {
        notification.setId(nextId.getAndIncrement());
        if (notification.getCreatedOn() == null)
        {
            notification.setCreatedOn(new Date());
        }
        notifications.put(notification.getId(), notification);
        return notification.getId();
    }

    private List<AlertNotification> select(Predicate<AlertNotification> which)
    {
        List<AlertNotification> result = new ArrayList<AlertNotification>();
        for (AlertNotification notification : notifications.values())
        {
            if (which.test(notification))
            {
                result.add(notification);
            }
        }
        return result;
    }

    @Override
    public List<AlertNotification> getNotifications(String recipient)
    {
        return select(n -> recipient.equals(n.getRecipient()));
    }

    @Override
    public List<AlertNotification> getNotifications(String recipient, short notificationType)
    {
        return select(n -> recipient.equals(n.getRecipient()) && n.getType() == notificationType);
    }

    @Override
    public void delete(long notificationId)
    {
        notifications.remove(notificationId);
    }

    @Override
    public void deleteByUser(String recipient)
    {
        notifications.values().removeAll(getNotifications(recipient));
    }

    @Override
    public void deleteByUserAndType(String userid, short alertNotificationType)
    {
        notifications.values().removeAll(getNotifications(userid, alertNotificationType));
    }

    @Override
    public AlertNotification getById(long notificationId)
    {
        return notifications.get(notificationId);
    }

    @Override
    public boolean exists(long notificationId)
    {
        return notifications.containsKey(notificationId);
    }

    @Override
    public void markAsRead(long notificationId)
    {
        AlertNotification notification = notifications.get(notificationId);
        if (notification != null)
        {
            notification.setReadFlag(true);
        }
    }

    @Override
    public void markAsUnread(long notificationId)
    {
        AlertNotification notification = notifications.get(notificationId);
        if (notification != null)
        {
            notification.setReadFlag(false);
        }
    }

    @Override
    public void markAsReadByUser(String userIdString)
    {
        for (AlertNotification notification : getNotifications(userIdString))
        {
            notification.setReadFlag(true);
        }
    }
}
