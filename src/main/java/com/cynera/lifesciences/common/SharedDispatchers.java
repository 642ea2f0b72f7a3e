package com.cynera.lifesciences.common;

/**
 * Adds no members of its own; it only provides the DispatchProvider type.
 */
public final class SharedDispatchers implements DispatchProvider {
}
