package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.commons.rest.util.Properties;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.serverdata.client.InitProcess;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Class InitProcessData.
 */
@XmlRootElement(name = "initProcess")
public class InitProcessData
{

	/** The Constant INITPROCESS_DATA_VERSION. */
	private static final String	INITPROCESS_DATA_VERSION	= "1";

	/** The init process. */
	InitProcess					initProcess;

	/**
	 * Instantiates a new inits the process data.
	 */
	public InitProcessData()
	{
		// Gives the no-argument form a backing object so the getters do not dereference null.
		initProcess = new InitProcess();
	}

	/**
	 * Instantiates a new inits the process data.
	 * 
	 * @param initProcess
	 *            the init process
	 */
	public InitProcessData(InitProcess initProcess)
	{
		this.initProcess = initProcess;
	}

	/**
	 * Gets the login.
	 * 
	 * @return the login
	 */
	@XmlElement
	public Login getLogin()
	{
		return initProcess.getLogin();
	}

	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */
	@XmlElement
	public String getName()
	{
		return initProcess.getName();
	}

	/**
	 * Gets the properties.
	 * 
	 * @return the properties
	 */
	@XmlElement
	public Properties getProperties()
	{
		// When there are no properties, null is returned so the element is left out rather than
		// written empty.
		if(initProcess.getProperties() != null) {
			List<Properties.Property> propertyList = new ArrayList<Properties.Property>();
			Properties properties;
			for(Map.Entry<Object, Object> nextEntry : initProcess.getProperties().entrySet()) {
				// Keys and values are cast to String; any other type throws ClassCastException.
				propertyList.add(new Properties.Property((String) nextEntry.getKey(), (String) nextEntry.getValue()));
			}
			properties = new Properties(propertyList);
			return properties;
		}
		else {
			return null;
		}
	}

	/**
	 * Gets the role.
	 * 
	 * @return the role
	 */
	@XmlElement
	public String getRole()
	{
		return initProcess.getRole();
	}

	/**
	 * To init process.
	 * 
	 * @return the inits the process
	 */
	public InitProcess toInitProcess()
	{
		// Returns the wrapped object itself, so changes to it affect this instance.
		return initProcess;
	}

	/**
	 * Gets the version.
	 * 
	 * @return the version
	 */
	@XmlElement
	public final String getVersion()
	{
		return INITPROCESS_DATA_VERSION;
	}

}
