package com.cynera.lifesciences.data.repository;

/**
 * Declares no members; it only names a type.
 */
public interface ApiRepository {
}
