package app.callback;

import event.NotificationEvent;
import notification.NotificationPriority;

/**
 * Callback that turns a notification priority into a result.
 */
public interface ProcessCallback {
   Object process(NotificationPriority priority);

   Object processNotification(NotificationEvent event, int index, NotificationPriority priority);
}
