// Stand-in for Play services' availability-notification cancel task.
package services;

import android.content.Context;

import common.GoogleApiAvailability;

public class NotificationCancelTask {
    public GoogleApiAvailability availability;
    public Context context;
}
