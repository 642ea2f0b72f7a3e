/*
 * Empty interface: it declares no methods, so implementing it adds no obligations.
 */
package com.cynera.lifesciences.healthmetricconnect;

public interface App_GeneratedInjector {
}
