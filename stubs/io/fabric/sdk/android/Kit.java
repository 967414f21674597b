package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit base class (Fabric is not served by any registry here): the type that
 * Fabric.with takes.
 */
public abstract class Kit<Result> {
}
