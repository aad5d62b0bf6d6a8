package com.syvinex.zmps.conversion.xmlCommon;

import com.syvinex.zmps.conversion.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards start and end events of child elements to registered listeners.
 * Each listener is bound to the stack depth at which it was registered; it is
 * notified of elements one level below that depth, and is removed once the
 * parser closes back above it.
 */
public class SAXChildListener implements ISAXEventListener {
	/**
	 * Records the depth the parent had when the listener was registered. The listener's scope is
	 * the element open at that depth.
	 */
	private static class EventListenerChild {
		public ISAXEventListener listener;
		public int stackDepth;
		public EventListenerChild(SAXChildListener parent,ISAXEventListener listener){
			// Copies the depth at registration. A listener added while handling an element's start
			// is bound to that element's depth.
			this.listener = listener; stackDepth = parent.stackDepth;
		}
	}
	/**
	 * Notification follows registration order.
	 */
	private List<EventListenerChild> listeners = new ArrayList<>();
	
	protected int stackDepth = 0;
	
	/**
	 * Creates a SAXChildListener with a zero stack depth. You'll want to use
	 * this method if you're starting with the virgin parent (typically it's the
	 * root tag).
	 */
	public SAXChildListener(){ super(); }
	/**
	 * Creates a SAXChildListener with a non-zero stack depth. You'll want to use
	 * this method if you're starting with the base parent with the parent at the
	 * appropriate depth.
	 */
	public SAXChildListener(int stackDepth){
		super();
		this.stackDepth = stackDepth;
	}
	/**
	 * Handles closing elements.
	 */
	@Override
	public void endElement(SAXContentHandler indexedHandler){
		// Level of the parent of the element now closing. For example, closing an element at
		// handler depth 3 gives 2, so listeners bound at 2 hear the end of their direct child.
		stackDepth = indexedHandler.getElementStackDepth() - 1;
		for (int x = 0; x < listeners.size(); x++){
			EventListenerChild child = listeners.get(x);
			// Only direct children of the listener's element are reported. Deeper descendants are
			// ignored.
			if (child.stackDepth == stackDepth){
				SAXContentHandler.EHTracker indexedElementHandler = indexedHandler.getAncestor(0);
				String elementName = indexedElementHandler.elementId.toString();
				Log.logPrintf(12, "Notifying "+child.listener.getClass().getName()+" of end for </"+elementName+">\n");
				child.listener.endElement(indexedHandler);
			} else if (child.stackDepth > stackDepth){
				Log.logPrintf(12, "Listener "+child.listener.getClass().getName()+" has expired, removing.\n");
				listeners.remove(x);
				// Steps back so the element shifted into slot x is not skipped.
				x--;
			}
		}
	}
	/** Registers the specified listener at the current stack depth. */
	public void setListener(ISAXEventListener indexedElementHandler){
		listeners.add(new EventListenerChild(this, indexedElementHandler));
	}
	/**
	 * Notifies the listeners registered one level up that a new child element
	 * is starting.
	 */
	@Override
	public void startElement(SAXContentHandler indexedHandler){
		// A listener bound at depth d receives starts only for elements at depth d+1. For example,
		// one bound at 2 hears elements at depth 3 but not at 4.
		stackDepth = indexedHandler.getElementStackDepth();
		for (int x = 0; x < listeners.size(); x++){
			EventListenerChild child = listeners.get(x);
			if (child.stackDepth+1 == stackDepth){
				SAXContentHandler.EHTracker indexedElementHandler = indexedHandler.getAncestor(0);
				String elementName = indexedElementHandler.elementId.toString();
				Log.logPrintf(12, "Notifying "+child.listener.getClass().getName()+" of start for <"+elementName+">\n");
				child.listener.startElement(indexedHandler);
			}
		}
	}
	public void unsetListener(ISAXEventListener indexedElementHandler){
		// Iterates backwards so removing an entry does not skip the next one. Every registration
		// of the same instance is removed, matched by identity.
		for (int x = listeners.size(); --x >= 0;){
			EventListenerChild child = listeners.get(x);
			if (child.listener == indexedElementHandler){
				listeners.remove(x);
			}
		}
	}
}
