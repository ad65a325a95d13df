/*
 * Puts a service into the foreground with the given notification under id 12345, the same id
 * NotificationHelper.update reposts under, so updates replace it.
 */
package service;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * From API 34 a foreground service must name its type; a step counter is a "health" service.
 */
public class ForegroundHelper {
    public static void start(Service service, Notification notification) {
        service.startForeground(12345, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);
    }
}
