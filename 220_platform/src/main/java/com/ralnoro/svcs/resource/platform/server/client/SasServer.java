package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This class represents a server for use with SAS interactions.
 * 
 */
public class SasServer extends SoftwareResourceBase implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The machines associated with this Server object. */
  protected ReferenceList<Machine> machines = new ReferenceList<Machine>();

  /** The Connections (ReferenceList) of this Server object. */
  protected ChildReferenceList<Connection> connections;

  /** The Property Bag for the Server. */
  protected Properties properties;

  protected List<String> serviceTypes;

  /**
   * Returns the Machines (host) associated with this Server (object).
   * 
   * @return the Machines (host) associated with this Server (object).
   */
  public ReferenceList<Machine> getMachines() {
    return machines;
  }

  /**
   * Returns the Connections (ReferenceList) of this Server object.
   * 
   * @return the Connections (ReferenceList) of this Server object.
   */
  public ChildReferenceList<Connection> getConnections() {
    return connections;
  }

  /**
   * Returns the property to the component (aka Server Component).
   * 
   * @return the property to the component (aka Server Component).
   */
  public Properties getProperties() {
    return properties;
  }

  /**
   * Returns the service type as to what kind of services are associated with
   * this server.
   * 
   * @return the service type
   */
  public List<String> getServiceTypes() {
    // Created lazily so callers can add to the returned live list without a null check.
    if (serviceTypes == null) {
      serviceTypes = new ArrayList<String>();
    }

    return this.serviceTypes;
  }

  public void setMachines(ReferenceList<Machine> machines) {
    this.machines = machines;
  }

  public void setConnections(ChildReferenceList<Connection> connections) {
    this.connections = connections;
  }

  public void setProperties(Properties properties) {
    this.properties = properties;
  }

  public void setServiceTypes(List<String> serviceTypes) {
    this.serviceTypes = serviceTypes;
  }
}
