package com.ixnezo.project.base;

/**
 * Deprecated marker interface.
 */
@Deprecated
public interface LegacyMarker {
}
