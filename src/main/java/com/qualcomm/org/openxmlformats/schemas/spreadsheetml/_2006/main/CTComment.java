/*
 * Builds one comment from its start tag and its children. startElement copies four attributes into
 * fields, converting the numeric ones, and attachChild stores a properties handler and a rich-text
 * handler. Unmatched children fall back to the superclass, and each field keeps the last value it
 * was given.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTComment extends ElementHandlerDefault  {
		
		public CTCommentPr commentPr;
		public CTRst text;
		/**
		 * A primitive, so a start tag without authorId leaves it at 0, which cannot be told apart
		 * from an explicit 0.
		 */
		public long authorId;
		public String guid;
		public String ref;
		/**
		 * Boxed, unlike authorId, so an absent shapeId stays null.
		 */
		public Long shapeId;

		public CTComment(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		public void setCommentPr(CTCommentPr commentPr) {
				this.commentPr = commentPr;
		}
		
		public void setText(CTRst text) {
				this.text = text;
		}
		
		public void setAuthorId (long authorId) {
				this.authorId = authorId;
		}
		
		public void setGuid (String guid) {
				this.guid = guid;
		}
		
		public void setRef (String ref) {
				this.ref = ref;
		}
		
		public void setShapeId (Long shapeId) {
				this.shapeId = shapeId;
		}
		
		/**
		 * guid and ref are kept as raw strings; only authorId and shapeId go through the inherited
		 * number converters before the superclass handles the tag.
		 */
		public void startElement(String namespaceURI, String name, String qName, Attributes atts)
			throws SAXException {
			String val = null;
			val = getValue(atts, "authorId");
			if (val != null){
				setAuthorId(getlong(val));
			}
			val = getValue(atts, "guid");
			if (val != null){
				setGuid(val);
			}
			val = getValue(atts, "ref");
			if (val != null){
				setRef(val);
			}
			val = getValue(atts, "shapeId");
			if (val != null){
				setShapeId(getLong(val));
			}
			super.startElement(namespaceURI, name, qName, atts);
		}

		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					case 795: setCommentPr((CTCommentPr)appDefHandler); return;
					case 2555: setText((CTRst)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
