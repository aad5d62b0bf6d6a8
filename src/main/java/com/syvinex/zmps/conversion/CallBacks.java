/*
 * Empty callback hook for page-completion notifications, meant to be overridden.
 */
package com.syvinex.zmps.conversion;

public class CallBacks {
    /**
     * Does nothing; subclasses override it to react to each finished page.
     */
    public void onPageFinished(int pageNumber, String fileName) {}
}
