package com.cynera.lifesciences.dataclasses;

/**
 * Every getter returns a boxed type, so any of these values may be null.
 */
public abstract class PayloadResponse {
    public abstract Double getBenchmarkSeconds();

    public abstract String getFailure();

    public abstract Integer getFailureCode();

    public abstract Boolean getSuccess();
}
