package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.SchedulerServerInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parameters for connecting to a scheduling server on behalf of a user.
 * 
 * <p>Java class for ConnectToSchedulingServerParameters complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectToSchedulingServerParameters", propOrder = {
    "schedulerServer",
    "user",
    "password",
    "timezone",
    "stdout",
    "stderr",
    "flowDefDir",
    "maxHistory",
    "maxHistoryPerFlow"
})
public class ConnectToSchedulingServerParameters
    implements Serializable
{

    // Changing this value makes instances serialized under the current value fail to deserialize,
    // with an InvalidClassException.
    private final static long serialVersionUID = 1L;
    // Only this element uses the scheduling model namespace. The other elements take the service
    // namespace from the package, so this one is qualified differently in the same document. The
    // required flag marks it mandatory in the schema.
    @XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected SchedulerServerInfo schedulerServer;
    // JAXB binds these fields directly, not through the accessors, because access is by field. Any
    // new field must also be listed in propOrder, which sets the element order. This type has no
    // Scoping element, so an input carrying one does not map onto any field here.
    @XmlElement(name = "User")
    protected String user;
    @XmlElement(name = "Password")
    protected String password;
    @XmlElement(name = "Timezone")
    protected String timezone;
    @XmlElement(name = "Stdout")
    protected String stdout;
    @XmlElement(name = "Stderr")
    protected String stderr;
    @XmlElement(name = "FlowDefDir")
    protected String flowDefDir;
    // This is an Integer rather than an int, so a null value omits the element and "not given"
    // stays distinct from zero. The same holds for MaxHistoryPerFlow.
    @XmlElement(name = "MaxHistory")
    protected Integer maxHistory;
    @XmlElement(name = "MaxHistoryPerFlow")
    protected Integer maxHistoryPerFlow;

    /**
     * Gets the value of the schedulerServer property.
     * 
     * @return
     *     possible object is
     *     {@link SchedulerServerInfo }
     *     
     */
    public SchedulerServerInfo getSchedulerServer() {
        return schedulerServer;
    }

    /**
     * Sets the value of the schedulerServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link SchedulerServerInfo }
     *     
     */
    public void setSchedulerServer(SchedulerServerInfo value) {
        this.schedulerServer = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the timezone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * Sets the value of the timezone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimezone(String value) {
        this.timezone = value;
    }

    /**
     * Gets the value of the stdout property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStdout() {
        return stdout;
    }

    /**
     * Sets the value of the stdout property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStdout(String value) {
        this.stdout = value;
    }

    /**
     * Gets the value of the stderr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStderr() {
        return stderr;
    }

    /**
     * Sets the value of the stderr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStderr(String value) {
        this.stderr = value;
    }

    /**
     * Gets the value of the flowDefDir property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlowDefDir() {
        return flowDefDir;
    }

    /**
     * Sets the value of the flowDefDir property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlowDefDir(String value) {
        this.flowDefDir = value;
    }

    /**
     * Gets the value of the maxHistory property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxHistory() {
        return maxHistory;
    }

    /**
     * Sets the value of the maxHistory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxHistory(Integer value) {
        this.maxHistory = value;
    }

    /**
     * Gets the value of the maxHistoryPerFlow property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxHistoryPerFlow() {
        return maxHistoryPerFlow;
    }

    /**
     * Sets the value of the maxHistoryPerFlow property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxHistoryPerFlow(Integer value) {
        this.maxHistoryPerFlow = value;
    }

}
