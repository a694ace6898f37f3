/*
 * Declares an empty listener interface with no callbacks.
 */
package com.gm.prizemodel.http;

public interface HttpListener {
}
