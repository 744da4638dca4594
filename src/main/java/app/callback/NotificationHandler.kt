/*
 * Forwards a notification to a ProcessCallback and swaps in a default retry count when the
 * caller's mask asks for it.
 */
package app.callback

import event.NotificationEvent
import notification.CompletionContinuation

/**
 * Calls [ProcessCallback.processNotification], using 0 retries when bit 2 of the mask is set.
 */
abstract class NotificationHandler {

    companion object {
        @JvmStatic
        fun `processNotification$default`(
            processor: ProcessCallback,
            notification: NotificationEvent,
            retries: Int,
            completion: CompletionContinuation,
            mask: Int,
            superMarker: Any?
        ): Any? {
            // Any non-null marker makes the call throw UnsupportedOperationException before the
            // processor is reached.
            if (superMarker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: processNotification")
            }
            // With a mask of 2 or 3, the processor gets 0 retries. With a mask of 0 or 1, the
            // given retries pass through unchanged.
            return processor.processNotification(notification, if ((mask and 2) != 0) 0 else retries, completion)
        }
    }
}
