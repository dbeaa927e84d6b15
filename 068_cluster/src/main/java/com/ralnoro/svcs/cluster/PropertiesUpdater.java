/*
 * Polls a property set on each timer run and republishes it when its change flag says so. If
 * properties.change.flag equals "true" in any case, the full property set minus the flag replaces
 * the publisher's object and is pushed to the cache through init. The flag is then written back as
 * "false". A missing flag or a read failure only logs and ends the run. setPropertySetBean and
 * setPublisher must be called before the task is scheduled.
 */
package com.ralnoro.svcs.cluster;

import com.ralnoro.framework.services.metadata.PropertySetBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class PropertiesUpdater extends TimerTask {

	private static final Logger logger = Logger.getLogger(PropertiesUpdater.class);
	private static final String CHANGE_FLAG_KEY = "properties.change.flag";
	
	private PublishedObject publishedObject;
	private PropertySetBean propertySetBean;
	private static List protocols = new ArrayList();
	
	static {
		protocols.add("omi");
	}

	public void run() {
			
		String changeFlag = null;
		Properties props = null;
		try {
			changeFlag = propertySetBean.getProperty(CHANGE_FLAG_KEY);
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage(), e);
			return;
		}
		if ( null==changeFlag )
		{
			logger.error("Properties do not contain change flag");
			return;
		}
		else if ( changeFlag.equalsIgnoreCase("true") )
		{
			try {
				props = propertySetBean.getProperties();
			} catch (Exception e) {
				logger.error(e.getLocalizedMessage(), e);
				return;
			}
			if ( null==props )
			{
				logger.error("Properties not found");
				return;
			}
			 
			logger.debug("Updating properties.");
			props.remove(CHANGE_FLAG_KEY);
			publishedObject.setObject(props);
			publishedObject.init();
			
			// The flag is reset only after publishing, so if the reset fails the flag stays true
			// and the next run publishes again.
			try {
				propertySetBean.setProperty(CHANGE_FLAG_KEY, "false");
			} catch (Exception e) {
				logger.error("Failed to set change flag", e);
			}
		}
		else {
			logger.debug("Properties don't require updating.");
		}
	}
	
	public void setPropertySetBean(PropertySetBean propertySet) {
		this.propertySetBean = propertySet;
	}
	
	public void setPublisher(PublishedObject publisher) {
		this.publishedObject = publisher;
	}
}
