// Stands in for a push SDK's notification event (a type only).
package event;

public class NotificationEvent {
}
