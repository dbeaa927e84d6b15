/*
 * Wraps a list of template resources so XML binding emits one template element per entry under a
 * notificationTemplates root.
 */
package com.ralnoro.svcs.web.data.templates;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "notificationTemplates")
public class NotificationTemplates {
	private List<NotificationTemplateData> templates;

	public NotificationTemplates(){
		templates = new ArrayList<NotificationTemplateData>(); 
	}
	
	public NotificationTemplates(List<NotificationTemplateData> templates){
		// Keeps the caller's list by reference; no copy is made.
		this.templates = templates; 
	}
	
	
	@XmlElement(name = "template")
	public List<NotificationTemplateData> getNotificationTemplateList() {
		return templates;
	}

}
