package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * DTO used to load, save and remove a Table
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso({OMRTableDto.class, PigTableDto.class})
@XmlRootElement 
public class LoadTableDto extends BaseDto implements ActionDtoInterface {
  
  private static final long serialVersionUID = 1L;
  
  /* SAVE a Table */
  public static final String SAVE = "SAVE";
  
  /* REMOVE a Table */
  public static final String REMOVE = "REMOVE";
  
  /* Expect SAS EP to load table in Hadoop */
  public static final String EP_LOAD = "EP_LOAD";
  
  /* Do NOT expect SAS EP to load Hadoop table */
  public static final String NON_EP_LOAD = "NON_EP_LOAD";
  
  /* Load type (EP_LOAD or NON_EP_LOAD) */
  private String loadType;
 
  /* Properties associated with the server */
  private Properties serverOptions;
  
  /* Performance properties */
  private Properties perfOptions;

  /* Properties associated with a SAVE */
  private Properties saveOptions;
  
  /* Table to load/save/remove */
  private TableDto table;
  
  /**
   * Type of action to perform on a table
   * "SAVE"|"REMOVE"
   */
  private String persistAction;
  
  // the squeeze property applied to the server 
  private String squeeze;
  
  // the name of the server file to which the table is loaded
  private String serverFile;
  
  // Host name of the grid server
  private String gridHost;
  
  /**
   * LoadTableDto builder
   */
  public static class Builder extends BaseDto._Builder<LoadTableDto, Builder>
  {
    /**
     * Defaults to EP_LOAD, the same as the no-argument constructor, so both ways of creating the
     * DTO agree when no load type is given.
     */
    private String loadType = EP_LOAD;
    /**
     * The option sets start empty rather than null, so serverOption, perfOption and saveOption can
     * add entries without a bulk call first.
     */
    private Properties serverOptions = new Properties();
    private Properties perfOptions = new Properties();
    private Properties saveOptions = new Properties();
    /**
     * Table, action, squeeze and server file have no default and stay null until set.
     */
    private TableDto table = null;
    private String persistAction = null;
    private String squeeze = null;
    private String serverFile = null;
    public String gridHost;

    /**
     * Build the DTO
     */
    @Override
    public LoadTableDto build()
    {
      return new LoadTableDto(this);
    }

    /**
     * Server options
     */
    public Builder serverOptions(Properties serverOptions)
    {
      // Replaces the whole set and drops entries added earlier by serverOption. After passing null
      // here, a later serverOption call throws NullPointerException.
      this.serverOptions = serverOptions;
      return this;
    }

    /**
     * Server option
     */
    public Builder serverOption(String key, String value)
    {
      // Properties rejects null keys and values, so either being null throws NullPointerException.
      this.serverOptions.put(key, value);
      return this;
    }

    /**
     * Performance options
     */
    public Builder perfOptions(Properties perfOptions)
    {
      // Replaces the whole set, in the same way as serverOptions.
      this.perfOptions = perfOptions;
      return this;
    }

    /**
     * Performance option
     */
    public Builder perfOption(String key, String value)
    {
      this.perfOptions.put(key, value);
      return this;
    }

    /**
     * Save options
     */
    public Builder saveOptions(Properties saveOptions)
    {
      // Replaces the whole set, in the same way as serverOptions.
      this.saveOptions = saveOptions;
      return this;
    }

    /**
     * Save option
     */
    public Builder saveOption(String key, String value)
    {
      this.saveOptions.put(key, value);
      return this;
    }

    /**
     * Table to load/save/remove
     */
    public Builder table(TableDto table)
    {
      this.table = table;
      return this;
    }

    /**
     * EP_LOAD or NON_EP_LOAD
     */
    public Builder loadType(String loadType)
    {
      this.loadType = loadType;
      return this;
    }

    /**
     * SAVE or REMOVE action to perform on the table
     */
    public Builder persistAction(String persistAction)
    {
      this.persistAction = persistAction;
      return this;
    }

    /**
     * The value to add to the table load SQUEEZE parameter
     */
    public Builder squeeze(String squeeze)
    {
      this.squeeze = squeeze;
      return this;
    }

    /**
     * The name of the server file this updated table will loaded to
     */
    public Builder serverFile(String serverFile)
    {
      this.serverFile = serverFile;
      return this;
    }
  }
  
  /**
   * Constructor
   */
  public LoadTableDto() {
    // Only the load type gets a default here. The three option sets stay null when created this
    // way, unlike through the builder, so their getters may return null.
    this.loadType = EP_LOAD;
  }
  
  /**
   * Constructor
   * @param builder Table Building
   */
  public LoadTableDto(Builder builder) {
    // The Properties objects are passed by reference, not copied. Every DTO built from the same
    // builder shares them, and later changes through the builder are seen by all of those DTOs.
    this.serverOptions = builder.serverOptions;
    this.perfOptions = builder.perfOptions;
    this.saveOptions = builder.saveOptions;
    this.table = builder.table;
    this.loadType = builder.loadType;
    this.persistAction = builder.persistAction;
    this.squeeze = builder.squeeze;
    this.serverFile = builder.serverFile;
    // The builder holds gridHost only as a public field, so it stays null unless that field is
    // assigned.
    this.gridHost = builder.gridHost;
  }
  
  /**
   * Get expected load type (i.e. EP_LOAD or NON_EP_LOAD)
   * @return expected load type
   */
  public String getLoadType() {
    return loadType;
  }
  
  /**
   * Set the load type
   * @param loadType load type (EP_LOAD or NON_EP_LOAD)
   */
  public void setLoadType(String loadType) {
    // No check is made against EP_LOAD or NON_EP_LOAD; any string, including null, is stored.
    this.loadType = loadType;
  }
  
  /**
   * Get the server options
   * @return server options
   */
  public Properties getServerOptions() {
    return serverOptions;
  }
  
  /**
   * Set the server options
   * @param serverOptions server options
   */
  public void setServerOptions(Properties serverOptions) {
    this.serverOptions = serverOptions;
  }
  
  /**
   * Get the performance options
   * @return performance options
   */
  public Properties getPerfOptions() {
    return perfOptions;
  }
  
  /**
   * Set performance options
   * @param perfOptions performance options
   */
  public void setPerfOptions(Properties perfOptions) {
    this.perfOptions = perfOptions;
  }
  
  /**
   * Get save options
   * @return save options
   */
  public Properties getSaveOptions() {
    return saveOptions;
  }
  
  /**
   * Set the save options
   * @param saveOptions save options
   */
  public void setSaveOptions(Properties saveOptions) {
    this.saveOptions = saveOptions;
  }
  
  /**
   * Return the target Table
   * @return Target table
   */
  public TableDto getTable() {
    return table;
  }
  
  /**
   * Set the target Table
   * @param table Target Table
   */
  public void setTable(TableDto table) {
    this.table = table;
  }
  
  /**
   * Action to perform on the table (i.e. SAVE or REMOVE)
   * @return action to perform on the table
   */
  public String getPersistAction() {
    return persistAction;
  }
  
  /**
   * Set the action to perform on the Table (i.e. SAVE or REMOVE)
   * @param persistAction action to perform on the table (i.e. SAVE or REMOVE)
   */
  public void setPersistAction(String persistAction) {
    // Any string is stored; no check is made against SAVE or REMOVE.
    this.persistAction = persistAction;
  }
  
  /**
   * Get the squeeze property applied to the server
   * @return the squeeze property
   */
  public String getSqueeze() {
    return squeeze;
  }
  
  /**
   * Set the squeeze property applied to the server
   * @param squeeze the squeeze property
   */
  public void setSqueeze(String squeeze) {
    this.squeeze = squeeze;
  }
  
  /**
   * Get the name of the server file to which the table is loaded
   * @return server file name
   */
  public String getServerFile() {
    return serverFile;
  }
  
  /**
   * Set the name of the server file to which the table is loaded
   * @param serverFile server file name
   */
  public void setServerFile(String serverFile) {
    this.serverFile = serverFile;
  }
  
  /**
   * Get the host name of the grid server
   * @return grid server host name
   */
  public String getGridHost() {
    return gridHost;
  }
  
  /**
   * Set the host name of the grid server
   * @param gridHost grid server host name
   */
  public void setGridHost(String gridHost) {
    this.gridHost = gridHost;
  }
}
