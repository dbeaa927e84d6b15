/*
 * Wraps a list of letterhead resources so XML binding emits one letterhead element per entry under
 * a notificationLetterheads root.
 */
package com.ralnoro.svcs.web.data.templates;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "notificationLetterheads")
public class NotificationLetterheads {
	private List<NotificationLetterheadData> letterheads;

	public NotificationLetterheads(){
		letterheads = new ArrayList<NotificationLetterheadData>(); 
	}
	
	public NotificationLetterheads(List<NotificationLetterheadData> letterheads){
		// Keeps the caller's list by reference; no copy is made.
		this.letterheads = letterheads; 
	}
	
	
	@XmlElement(name = "letterhead")
	public List<NotificationLetterheadData> getNotificationLetterheadList() {
		return letterheads;
	}

}
