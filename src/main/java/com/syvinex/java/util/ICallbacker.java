/*
 * Lets a caller register the ICallbackable that an implementation will call back.
 */
package com.syvinex.java.util;

public interface ICallbacker {
    public void setCallbackee(ICallbackable callbackee);
}
