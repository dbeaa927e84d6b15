/*
 * Collection root that wraps each Alert in an AlertData and writes the results as repeated "alert"
 * elements. The list can be replaced through setAlerts.
 */
package com.ralnoro.svcs.web.data.alerts;

import com.ralnoro.svcs.alerts.client.Alert;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Alerts {
	List<AlertData> data;

	public Alerts() {
		data = new ArrayList<AlertData>();
	}

	public Alerts(List<Alert> alerts) {
		this();
		// A null source list leaves the collection empty instead of failing.
		if (null != alerts) {
			for (Alert a : alerts) {
				data.add(new AlertData(a));
			}
		}
	}

	@XmlElement(name = "alert")
	public List<AlertData> getAlerts() {
		return data;
	}
	public void setAlerts(List<AlertData> alerts) {
		this.data = alerts;
	}
}
