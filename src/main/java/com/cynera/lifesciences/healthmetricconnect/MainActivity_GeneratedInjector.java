/*
 * Empty marker interface; the activity component is cast to it during injection.
 */
package com.cynera.lifesciences.healthmetricconnect;

public interface MainActivity_GeneratedInjector {
}
