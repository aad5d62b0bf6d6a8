package com.syvinex.zmps.conversion.layout;

/**
 * Remembers where layout stopped, meaning the content ID, paragraph and layout box, so that work
 * can resume there.
 */
public class PageContent {
	//For now this is ID and Will work when a whole paragraph
	//holds one line List Start Text and list start orphan image
	int contentID;
	
	
	
	public int listIndex;
	
	//the type indicates type of the whole object and 
	//the contentID indicates the first one in it off course
	short type;
	
	Object content;
	/**
	 * -1 means no end ID has been set.
	 */
	int endID = -1;

	LayoutBox lBox;
	
	ParagraphProperties para; 
	
	TextProperties textProps;
	
	ParagraphProperties prevPara;

	public PageContent(int ID, short inType, int listPos, 
			ParagraphProperties paragraph, 
			TextProperties textP, LayoutBox box) {
		contentID = ID;
		type = inType;
		listIndex = listPos;
		para = paragraph;
		lBox = box;
		if (textP != null) {
			textProps = textP;
		}
	}	
	
	public void saveState(Object save){
		content = save;
	}
}
