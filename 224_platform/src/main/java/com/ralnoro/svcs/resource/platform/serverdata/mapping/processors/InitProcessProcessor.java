/*
 * Reads the init processes of a deployed component into a list of client InitProcess objects. Each
 * one carries the transformation's name and role, its property defaults and the first login among
 * its sources. Only the read direction is handled: getBrowseObject returns null and setAttribute
 * does nothing.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping.processors;

import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor;
import com.ralnoro.svcs.resource.platform.serverdata.client.InitProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class InitProcessProcessor implements AttributeProcessor {

    public static final String TYPE_STRING = "InitProcessProcessor";

    public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata bmi, Map<String, ResultMapEntry> resultMap) {
        return null;
    }

    public Object getResultingObject(AttributeMapping mapping, CMetadata root, Map<String, ResultMapEntry> resultMap) {
        List<InitProcess> value = new ArrayList<InitProcess>();
        mapping.getMetadataAttribute();
        try {
            // The metadata must be a DeployedComponent; a failed cast is caught below and the
            // method then returns null.
            DeployedComponent dc = (DeployedComponent) root;
            List<Transformation> initProcesses = dc.getInitProcesses(true);
            for (Transformation transformation : initProcesses) {
                InitProcess nextProcess = new InitProcess();
                nextProcess.setName(transformation.getName());
                nextProcess.setRole(transformation.getTransformRole());
                Properties properties = new Properties();
                List<Property> propertyList = transformation.getProperties();
                for (Property nextProperty : propertyList) {
                    // Each property is stored under its name with its default value; a repeated
                    // name keeps the last value seen.
                    properties.setProperty(nextProperty.getName(), nextProperty.getDefaultValue());
                }
                // Properties are set only when at least one was found, so a process without
                // properties keeps whatever InitProcess holds by default.
                if (properties.size() > 0) {
                    nextProcess.setProperties(properties);
                }
                List<Root> sources = transformation.getTransformationSources(true);
                // Sources are scanned in order and the loop stops at the first Login, so later
                // logins are ignored; the authentication domain name is copied only when a domain
                // is set.
                for (Root source : sources) {
                    if (source instanceof Login) {
                        Login metaLogin = (Login) source;
                        com.ralnoro.svcs.resource.platform.resourcebase.client.Login login =
                                new com.ralnoro.svcs.resource.platform.resourcebase.client.Login();
                        login.setUserID(metaLogin.getUserID());
                        login.setPassword(metaLogin.getPassword());
                        AuthenticationDomain authDomain = metaLogin.getDomain();
                        if (authDomain != null) {
                            login.setAuthDomain(authDomain.getName());
                        }
                        nextProcess.setLogin(login);
                        break;
                    }
                }
                value.add(nextProcess);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An empty result gives null rather than an empty list.
        if (value.size() > 0) {
            return value;
        } else {
            return null;
        }

    }

    /**
     * Passes the init process list as a List argument in the first slot of args and parms.
     */
    public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value) {
        @SuppressWarnings("unchecked")
        List<InitProcess> realvalue = (List) value;
        args[0] = List.class;
        parms[0] = realvalue;
        return true;
    }

    public void setAttribute(Object o, AttributeMapping map, CMetadata root, Map<String, ResultMapEntry> resultMap) {
    }

}
