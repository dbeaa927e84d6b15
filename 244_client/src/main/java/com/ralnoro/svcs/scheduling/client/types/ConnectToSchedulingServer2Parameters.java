package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.SchedulerServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.Arrays;

/**
 * ConnectToSchedulingServer2Parameters
 * 
 * This data contains the parameters that are passed into the
 *             SchedulingService.connectToSchedulingServer2() as they should be
 *             in XML form. The Password value is held as a Char Array.
 * 
 * 
 * <p>
 * Java class for ConnectToSchedulingServer2Parameters complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConnectToSchedulingServer2Parameters"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SchedulerServer" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}SchedulerServerInfo"/&gt;
 *         &lt;element name="User" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Timezone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Stdout" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Stderr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Scoping" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="FlowDefDir" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="MaxHistory" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="MaxHistoryPerFlow" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectToSchedulingServer2Parameters", propOrder = { "schedulerServer", "user", "password", "timezone", "stdout", "stderr", "scoping",
		"flowDefDir", "maxHistory", "maxHistoryPerFlow" })
public class ConnectToSchedulingServer2Parameters implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected SchedulerServerInfo schedulerServer;
	@XmlElement(name = "User")
	protected String user;
	@XmlElement(name = "Password")
	protected char[] password;
	@XmlElement(name = "Timezone")
	protected String timezone;
	@XmlElement(name = "Stdout")
	protected String stdout;
	@XmlElement(name = "Stderr")
	protected String stderr;
	@XmlElement(name = "Scoping")
	protected boolean scoping;
	@XmlElement(name = "FlowDefDir")
	protected String flowDefDir;
	@XmlElement(name = "MaxHistory")
	protected Integer maxHistory;
	@XmlElement(name = "MaxHistoryPerFlow")
	protected Integer maxHistoryPerFlow;

	/**
	 * Gets the value of the schedulerServer property.
	 * 
	 * @return possible object is {@link SchedulerServerInfo }
	 * 
	 */
	public SchedulerServerInfo getSchedulerServer()
	{
		return schedulerServer;
	}

	/**
	 * Sets the value of the schedulerServer property.
	 * 
	 * @param value
	 *            allowed object is {@link SchedulerServerInfo }
	 * 
	 */
	public void setSchedulerServer(SchedulerServerInfo value)
	{
		this.schedulerServer = value;
	}

	/**
	 * Gets the value of the user property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser()
	{
		return user;
	}

	/**
	 * Sets the value of the user property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser(String value)
	{
		this.user = value;
	}

	/**
	 * Gets the value of the password property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPassword()
	{
		return password == null ? null : String.valueOf(password);
	}

	/**
	 * Sets the value of the password property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPassword(String value)
	{
		this.password = value == null ? null : value.toCharArray();
	}

	/**
	 * Gets the value of the timezone property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTimezone()
	{
		return timezone;
	}

	/**
	 * Sets the value of the timezone property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTimezone(String value)
	{
		this.timezone = value;
	}

	/**
	 * Gets the value of the stdout property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdout()
	{
		return stdout;
	}

	/**
	 * Sets the value of the stdout property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdout(String value)
	{
		this.stdout = value;
	}

	/**
	 * Gets the value of the stderr property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStderr()
	{
		return stderr;
	}

	/**
	 * Sets the value of the stderr property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStderr(String value)
	{
		this.stderr = value;
	}

	/**
	 * Gets the value of the scoping property.
	 * 
	 */
	public boolean isScoping()
	{
		return scoping;
	}

	/**
	 * Sets the value of the scoping property.
	 * 
	 */
	public void setScoping(boolean value)
	{
		this.scoping = value;
	}

	/**
	 * Gets the value of the flowDefDir property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFlowDefDir()
	{
		return flowDefDir;
	}

	/**
	 * Sets the value of the flowDefDir property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFlowDefDir(String value)
	{
		this.flowDefDir = value;
	}

	/**
	 * Gets the value of the maxHistory property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMaxHistory()
	{
		return maxHistory;
	}

	/**
	 * Sets the value of the maxHistory property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMaxHistory(Integer value)
	{
		this.maxHistory = value;
	}

	/**
	 * Gets the value of the maxHistoryPerFlow property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMaxHistoryPerFlow()
	{
		return maxHistoryPerFlow;
	}

	/**
	 * Sets the value of the maxHistoryPerFlow property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMaxHistoryPerFlow(Integer value)
	{
		this.maxHistoryPerFlow = value;
	}
	
	/**
	 * Clear the password.
	 */
	public void clearPassword(){
		if (password != null)
			Arrays.fill(password, '0');
	}
}
