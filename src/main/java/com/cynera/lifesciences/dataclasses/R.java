package com.cynera.lifesciences.dataclasses;

public final class R {
    private R() {
    }
}
