package app.callback;

import event.NotificationEvent;
import notification.CompletionContinuation;

/**
 * Callback whose calls take the continuation of a compiled suspend function and return a result.
 */
public interface ProcessCallback {
   Object process(CompletionContinuation completion);

   Object processNotification(NotificationEvent event, int index, CompletionContinuation completion);
}
