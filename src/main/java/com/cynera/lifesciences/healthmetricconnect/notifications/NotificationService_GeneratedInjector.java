/*
 * Empty marker interface; the service component is cast to it in onCreate.
 */
package com.cynera.lifesciences.healthmetricconnect.notifications;

public interface NotificationService_GeneratedInjector {
}
