/*
 * Offers the same five PackageEntryBaseServiceInterface operations through the
 * PackageEntryBaseServiceInterfaceFlex methods, forwarding each to the injected service. Each
 * method sets the instance id in StatefulServiceIdHolder and reads a URI string stored under that
 * id via SessionUtils. If a URI string exists, the method gives the parsed URI to
 * StickyRandomPolicy before delegating, then clears the holder in finally. Results are returned
 * exactly as the delegate produced them, with no JAXB wrapping.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface;
import com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterfaceFlex;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Flex endpoint for service PackageEntryBaseServiceInterface
 */
public class PackageEntryBaseServiceInterfaceFlexEndpoint implements PackageEntryBaseServiceInterfaceFlex {

    /**
     * Delegate set through setService. Each method reaches it only after any session-derived
     * selection target has been applied, and a missing delegate causes a NullPointerException
     * inside the try.
     */
    private PackageEntryBaseServiceInterface service;

    public void setService(PackageEntryBaseServiceInterface service) {
        this.service = service;
    }

    public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {

        // The id stays set for the whole try block and is cleared on every exit from it, whether
        // normal or exceptional.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        try {
        // A null lookup result skips target selection but still calls the service. A non-String
        // value fails the cast with ClassCastException before the service is reached.
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                // A malformed stored URI aborts the call as an unchecked exception that carries
                // both the string and the parse error.
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        service.destroy();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    }

    public BigInteger getIndex(String packageEntryBaseServiceInterfaceId)  {

        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        BigInteger index;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // index is assigned only when the service returns, so the return after finally is reached
        // only on success.
        index = service.getIndex();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        return index;
    }

    public String getDescription(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {

        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String description;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // A GeneralServiceExceptionHolder thrown here propagates to the caller after the finally
        // clears the id.
        description = service.getDescription();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        return description;
    }

    public List<NameValueMapType> getNameValues(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {

        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        List<NameValueMapType> nameValues;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        nameValues = service.getNameValues();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        // The service's list is returned directly, without the container bean that the SOAP
        // endpoint builds around it.
        return nameValues;
    }

    public String getEntryId(String packageEntryBaseServiceInterfaceId) {

        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String entryId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // getEntryId, like getIndex, declares no checked exception, so only unchecked failures
        // leave it.
        entryId = service.getEntryId();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        return entryId;
    }

}
