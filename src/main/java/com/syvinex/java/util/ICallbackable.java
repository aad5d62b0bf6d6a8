/*
 * A receiver is handed the source object plus an untyped payload.
 */
package com.syvinex.java.util;

public interface ICallbackable {
    public void callback(Object source, Object o);
}
