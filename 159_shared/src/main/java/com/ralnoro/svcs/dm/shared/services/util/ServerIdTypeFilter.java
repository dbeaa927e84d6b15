package com.ralnoro.svcs.dm.shared.services.util;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.util.XMLUtil;

@SuppressWarnings("serial")
public class ServerIdTypeFilter extends Filter {
  private static final long serialVersionUID = 4717523970119218867L;

  /**
   * Applied by getXMLSelectString only when no template has been set, so a template the caller set
   * beforehand is kept.
   */
  private static final String SERVER_TEMPLATE = "<Templates>\n<DeployedComponent Name=\"\" >\n" +
  "  <PropertySets/>\n  <Properties/>\n  <SourceConnections/>\n" +
  "  <ProviderConnections/>\n  <AssociatedMachine/>\n</DeployedComponent>\n</Templates>";

  private String id;

  /**
   * Default constructor.
   */
  public ServerIdTypeFilter() {
    setType("Server");
  }

  /**
   * Constructs filter with server id
   * 
   * @param id The id for this filter.
   */
  public ServerIdTypeFilter(String id) {
    this();
    this.id = id;
  }

  /**
   * Constructs a new-style filter.
   * @param key The key for this filter
   * @param relation The relation for this filter
   * @param value The value for this filter
   */
  public ServerIdTypeFilter(String key, int relation, String value) {
    super(key, relation, value);
    setType("Server");
  }

  /**
   * Returns the server id
   * 
   * @return a String representing the server id filter
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the server id
   *
   * @param idString a String representing the server id
   */
  public void setId(String idString) {
    this.id = idString;
  }

  @Override
  public String getOMRType() {
    return "ServerComponent";
  }

  @Override
  public String getLDAPType() {
    return "sasServer";
  }

  @Override
  public String getXMLSelectString() {

    StringBuffer buffer = new StringBuffer(128);


    String id = getId();
    // without an id no select string is produced
    if(id != null) {
      buffer.append("<XMLSelect Search=\"*[");

      if(id != null) {
        buffer.append("@Id='" + XMLUtil.normalize(id) + '\'');
        buffer.append("]\" />\n");
      }
      if (getOMRTemplate() == null) {
        setOMRTemplate(SERVER_TEMPLATE);
      }
    }
    return buffer.toString();
  }

  @Override
  public String getDAVBasicSearchString() {
    return "UNSUPPORTED";
  }

  @Override
  public String getDAVSQLString() {
    return "UNSUPPORTED";
  }
}
