/*
 * Groups a directive's Parameter objects by their type into one LinkedProperties per type, then
 * answers lookups against those groups. The constructor fills the map once through init and
 * addProperty, and every getter after that only reads it, though getParametersAsProperties hands
 * back the stored object itself. Parameters with a null or empty type share one default group,
 * which the single-argument lookups use. getJdbcConnectionPropertiesMap reads the JDBC.OPTIONS
 * group, keeps only names with the connection-property prefix, and strips that prefix.
 */
package com.ralnoro.svcs.dm.directive;

import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DirectiveParameterManager {

    /**
     * Key of the group for untyped parameters; a parameter whose type is literally this string
     * joins the same group.
     */
    private String PARAMETER_TYPE_DEFAULT = "__DEFAULT__";

    /**
     * Group 1 is the text after the prefix, so "ConnectionProperty_loginTimeout" yields
     * "loginTimeout"; the bare prefix does not match, since .+ needs at least one character.
     */
    private static final Pattern JDBC_CONNECTION_KEY_PATTERN = Pattern.compile(DirectiveParameters.CONNECTION_PROPERTY_KEY_REGEX);
    
    Map<String, LinkedProperties> properties = new HashMap<String, LinkedProperties>();

    public DirectiveParameterManager(List<Parameter> params)
    {
        init(params);
    }

    private void init(List<Parameter> params){
        if(null == params){
            return;
        }
        for( Parameter parameter : params ){
            String type = parameter.getType();
            if( null == type || type.length() ==0 ){
                addProperty(PARAMETER_TYPE_DEFAULT, parameter);
            }
            else{
                addProperty(parameter.getType(), parameter);
            }
        }
    }

    private void addProperty(String type, Parameter parameter)
    {
        // The group is created before the value check, so a type whose parameters all have null
        // values still appears in getAllParameterTypes, with an empty group.
        Properties existing = properties.get(type);
        if(null == existing){
            LinkedProperties values = new LinkedProperties();
            properties.put(type, values);
            existing = values;
        }
        // Properties rejects null values, so they are skipped; a repeated name within the same
        // type keeps the later value.
        if(null != parameter.getValue()){
            existing.put(parameter.getName(), parameter.getValue());
        }
    }

    public String getParameterValueByType(String type, String name)
    {
        // An unknown type gives "", but a known type without the name gives null from getProperty.
        String returnValue = "";
        Properties props = properties.get(type);
        if(null != props){
            returnValue = props.getProperty(name);
        }
        return returnValue;
    }

    public String getParameterValue(String name)
    {
        String returnValue = "";
        Properties props = properties.get(PARAMETER_TYPE_DEFAULT);
        if(null != props){
            returnValue = props.getProperty(name);
        }
        return returnValue;
    }

    public Properties getParametersAsProperties(String type) {
        if( null == type ){
            return getParametersAsProperties();
        }
        // Returns the stored object when the type exists, so changes to it change later lookups;
        // the empty fallback is not stored.
        Properties returnValue = properties.get(type);
        if( null == returnValue ){
            returnValue = new LinkedProperties();
        }
        return returnValue; 
    }

    public Properties getParametersAsProperties() {
        Properties returnValue = properties.get(PARAMETER_TYPE_DEFAULT);
        if( null == returnValue ){
            returnValue = new LinkedProperties();
        }
        return returnValue; 
    }

    public Properties getAllParametersAsProperties() {
        Properties returnValue = new LinkedProperties();
        
        // Groups are merged in HashMap order, so when one name appears under several types, which
        // value wins is not defined.
        for( String key : properties.keySet()) {
            Properties values = properties.get(key);
            if(values.size() > 0) {
                returnValue.putAll(values);
            }
        }
        return returnValue;
    }


    public List<String> getAllParameterTypes()
    {
        List<String> returnValue = new ArrayList<String>();

        for( String key : properties.keySet() ){
            returnValue.add(key);
        }
        return returnValue;
    }
   
    /**
     * Gets a map of connection properties by reading the "JDBC.OPTIONS" parameters and filtering on connection
     * properties. Their names have the form ConnectionProperty_{KEY}. The key is parsed out
     * and the prefix is stripped.
     *  
     * @return a map containing jdbc connection properties
     */
    public Map<String, String> getJdbcConnectionPropertiesMap(){
        Map<String, String> connectionPropertiesMap = new HashMap<String, String>();
        
        // read all the "JDBC.OPTIONS" parameters
        Properties allProps = getParametersAsProperties(DirectiveParameters.JDBC_OPTIONS);

        if (allProps != null) {
            for (Enumeration<?> enumeration = allProps.propertyNames(); enumeration.hasMoreElements();) {
                String propKey = (String) enumeration.nextElement();
                if (propKey != null) {
                    Matcher propKeyMatcher = JDBC_CONNECTION_KEY_PATTERN.matcher(propKey);
                    if (propKeyMatcher.matches()) {
                        String key = propKeyMatcher.group(1);
                        connectionPropertiesMap.put(key, allProps.getProperty(propKey));
                    }
                }
            }
        }
    
        return connectionPropertiesMap;
    }

}
