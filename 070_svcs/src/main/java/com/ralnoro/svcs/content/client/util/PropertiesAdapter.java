/*
 * Converts a Properties object to and from the XML text used by Properties.storeToXML and
 * loadFromXML, so JAXB can carry it as a string.
 */
package com.ralnoro.svcs.content.client.util;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Properties;

public class PropertiesAdapter extends XmlAdapter<String, Properties> {
    
    public String marshal(Properties props) throws Exception {
        
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        props.storeToXML(bos, "Properties");
        
        // storeToXML with no encoding argument writes UTF-8, so decoding with UTF-8 keeps
        // non-ASCII values intact.
        return new String(bos.toByteArray(), "UTF-8"); 
    } 
    
    public Properties unmarshal(String value) throws Exception {
        
        Properties prop = new Properties();
        
        ByteArrayInputStream in = new ByteArrayInputStream(value.getBytes("UTF-8"));
        prop.loadFromXML(in);

        return prop;
    } 
    
}
