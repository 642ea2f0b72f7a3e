package com.cynera.lifesciences.common;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher that server and storage work runs on; SharedDispatchers implements it.
 */
public interface DispatchProvider {
    CoroutineDispatcher getIo();
}
