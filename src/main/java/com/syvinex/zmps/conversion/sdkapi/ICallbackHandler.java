/*
 * Receiver that IPSProcess.setCallbackHandler registers with DOSettings to get CallbackDescriptor
 * events.
 */
package com.syvinex.zmps.conversion.sdkapi;

public interface ICallbackHandler {    
    void processCallback(CallbackDescriptor desc);
}
