package com.cynera.lifesciences.common;

/**
 * Declares no members; SharedDispatchers implements it.
 */
public interface DispatchProvider {
}
