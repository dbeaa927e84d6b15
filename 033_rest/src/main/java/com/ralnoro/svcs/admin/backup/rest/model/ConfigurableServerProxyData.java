/*
 * Data holder for one configurable server instance, carrying identifiers, a configurable path, an
 * inclusion flag and optional filter and user-option objects. It has no XmlElement annotations,
 * and its copy constructor lets a caller duplicate an entry before changing fields.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"id","name","sasTierId","configurablePath","included"})
@XmlRootElement(name = "InstanceConfiguration")
public class ConfigurableServerProxyData {
private String id;
 private String configurablePath;
 private String name;
 private String  sasTierId;
 // A Boolean rather than boolean so that null can mean inclusion was never stated, distinct from
 // true or false.
 private Boolean included=null;
 private ConfigurationFilterData filter;
 private UserOptionsData useroptions;


public ConfigurableServerProxyData(){}

// Copies field by field. filter and useroptions are object references, so the copy shares those
// objects with the source and changes to them show in both. A null argument throws
// NullPointerException.
public ConfigurableServerProxyData(ConfigurableServerProxyData configurableServerProxyData) {
	this.id = configurableServerProxyData.id;
	this.configurablePath =configurableServerProxyData.configurablePath;
	this.name = configurableServerProxyData.name;
	this.sasTierId = configurableServerProxyData.sasTierId;
	this.included =configurableServerProxyData.included;
	this.filter =configurableServerProxyData.filter;
	this.useroptions =configurableServerProxyData.useroptions;
}
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public UserOptionsData getUseroptions() {
	return useroptions;
}
public void setUseroptions(UserOptionsData useroptions) {
	this.useroptions = useroptions;
}
public ConfigurationFilterData getFilter() {
	return filter;
}

public void setFilter(ConfigurationFilterData filter) {
	this.filter = filter;
}

public String getName() {
	return name;
}

public void setName(String name) {
	this.name = name;
}

public String getConfigurablePath() {
	return configurablePath;
}

public void setConfigurablePath(String configurablePath) {
	this.configurablePath = configurablePath;
}


public String getSasTierId() {
	return sasTierId;
}

public void setSasTierId(String tierId) {
	this.sasTierId = tierId;
}

public Boolean isIncluded() {
	return included;
}

public void setIncluded(Boolean included) {
	this.included = included;
}


 

}
