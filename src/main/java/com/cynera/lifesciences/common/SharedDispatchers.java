package com.cynera.lifesciences.common;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Provides the DispatchProvider type with the IO dispatcher.
 */
public final class SharedDispatchers implements DispatchProvider {
    @Override
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }
}
