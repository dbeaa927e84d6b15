/*
 * Maps a metadata object's authentication domain to and from its name, through four hooks of an
 * attribute-mapping framework. Reading works from a browse result, where the domain arrives as a
 * list under the "Domain" key, or from a live object through a reflective getDomain call. Writing
 * first reads the current name the same way. Only when that name differs does it create a new
 * domain object and pass it to a reflective setDomain call. prepareCall fills the first argument
 * slot with a String type and value.
 */
package com.ralnoro.svcs.resource.platform.accesscontrol.impl;

import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class DomainProcessor implements AttributeProcessor
{

    public static final String TYPE_STRING = "AuthenticationDomainProcessor";

    @Override
    public Object getBrowseObject( AttributeMapping mapping,
                                   BrowseMetadata bmi,
                                   Map<String, ResultMapEntry> result)
    {
        String value = null;

        // The browse result holds the domain as a list, and only the name of its first element is
        // returned. Any value that is not a list, including null, yields null.
        Object domain = bmi.get("Domain");
        if (domain instanceof List)
        {
            BrowseMetadata domainBMI = (BrowseMetadata) ((List) domain).get(0);
            value = domainBMI.getName();
        }

        return value;
    }

    @Override
    public Object getResultingObject( AttributeMapping mapping,
                                      CMetadata metadata,
                                      Map<String, ResultMapEntry> result)
    {
        String value = null;
        try
        {
            String methodName = "getDomain";
            // getDomain is looked up on the runtime class with no parameters, so any metadata type
            // that declares it works; a null parameter array is treated as an empty one.
            Method method = metadata.getClass().getMethod(methodName, null);
            Object domain = method.invoke(metadata, null);
            // A domain that is null or not an AuthenticationDomain leaves the result null.
            if (domain instanceof AuthenticationDomain)
            {
                value = ((AuthenticationDomain) domain).getName();
            }
        }
        catch (NoSuchMethodException ex)
        {
            // Lookup and call failures are printed and then swallowed, so the caller gets null,
            // just as for an object that has no domain.
            ex.printStackTrace();
        }
        catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
        }
        catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
        }
        catch (RemoteException ex)
        {
            ex.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean prepareCall( Class[] args,
                                Object[] parms,
                                String argType,
                                Object value)
    {
        // Only the first slot of each array is filled, so both arrays need a length of at least
        // one. A value that is not a String fails the cast with a ClassCastException, and the
        // method reports true otherwise.
        args[0] = String.class;
        parms[0] = (String) value;

        return true;
    }

    @Override
    public void setAttribute( Object value,
                              AttributeMapping mapping,
                              CMetadata metadata,
                              Map<String, ResultMapEntry> updateMap)
    {

        // This cast throws ClassCastException when the incoming value is not a String.
        String domainName = (String) value;

        String currentValue = null;
        // A failed read here leaves currentValue null, so the update still goes ahead rather than
        // being skipped.
        try
        {
            String methodName = "getDomain";
            Method method = metadata.getClass().getMethod(methodName, null);
            Object invoked = method.invoke(metadata, null);
            if (invoked instanceof AuthenticationDomain)
            {
                currentValue = ((AuthenticationDomain) invoked).getName();
            }
        }
        catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
        }
        catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
        }
        catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
        }
        catch (RemoteException ex)
        {
            ex.printStackTrace();
        }
        if (currentValue != null && currentValue.equals(domainName)) // Nothing to do, so don't do anything
        {
            return;
        }
        try
        {
            MdObjectStore mdstore = metadata.getObjectStore();
            MdFactory factory = mdstore.getFactory();
            String newObjectName = domainName;
            // Each change creates a new AuthenticationDomain object in the target's repository,
            // named after the requested domain. For example, changing "A" to "B" creates a fresh
            // object named "B" and links it through setDomain.
            CMetadata root = factory.createComplexMetadataObject(mdstore, null, newObjectName, "AuthenticationDomain", metadata.getRepositoryID());
            root.setName(domainName);
            String methodName = "setDomain";
            Class[] args = new Class[]
            {
                AuthenticationDomain.class
            };
            Object[] parms = new Object[]
            {
                (Object) root
            };
            // setDomain must be declared with exactly an AuthenticationDomain parameter. If it is
            // not found, the resulting NoSuchMethodException becomes a RuntimeException.
            Method method = metadata.getClass().getMethod(methodName, args);
            Object invoked = method.invoke(metadata, parms);
            if (invoked instanceof AuthenticationDomain)
            {
                currentValue = ((AuthenticationDomain) invoked).getName();
            }
        }
        catch (NoSuchMethodException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (InvocationTargetException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (IllegalAccessException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex)
        {
            // Every failure to set the domain reaches the caller, as an unchecked exception.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
}
