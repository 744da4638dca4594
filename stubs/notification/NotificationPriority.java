// Stands in for the continuation parameter of a compiled suspend function (a type only).
package notification;

public class NotificationPriority {
}
