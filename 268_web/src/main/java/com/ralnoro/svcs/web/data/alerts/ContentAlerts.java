/*
 * Collection root that wraps each Alert in a ContentAlertData and writes the results as repeated
 * "contentAlert" elements.
 */
package com.ralnoro.svcs.web.data.alerts;

import com.ralnoro.svcs.alerts.client.Alert;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class ContentAlerts {

	List<ContentAlertData> alerts;

	public ContentAlerts() {
		alerts = new ArrayList<ContentAlertData>();
	}

	public ContentAlerts(List<Alert> alerts) {
		this();
		// A null list gives an empty collection. The getter returns the live list, so any change
		// to it changes what is written out.
		if (null != alerts) {
			for (Alert a : alerts) {
				this.alerts.add(new ContentAlertData(a));
			}
		}
	}

	@XmlElement(name = "contentAlert")
	public List<ContentAlertData> getAlerts() {
		return alerts;
	}

	public void setAlerts(List<ContentAlertData> alerts) {
		this.alerts = alerts;
	}
}
