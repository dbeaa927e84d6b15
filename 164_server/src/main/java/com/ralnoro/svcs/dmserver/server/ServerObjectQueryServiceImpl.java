/*
 * Lists the objects stored on the data management server for each object type the caller asks for.
 * Each included client type is mapped to a server ObjectType and sent as its own object list
 * request, so n types cost n round trips through one template. The returned paths become
 * ServerObject entries tagged with the client type, grouped in a map keyed by that type. A
 * WebServiceClientException at any point discards the partial map and is rethrown as
 * DMServerServiceException.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.ServerObject;
import com.ralnoro.svcs.dmserver.client.ServerObject.Type;
import com.ralnoro.svcs.dmserver.client.ServerObjectQueryOptions;
import com.ralnoro.svcs.dmserver.client.ServerObjectQueryService;
import com.ralnoro.svcs.dmserver.client.impl.ServerObjectImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetObjectListResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.ObjectType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

/**
 * A DataManagementService Search operations
 */
public class ServerObjectQueryServiceImpl extends AbstractService implements ServerObjectQueryService {
    @Override
    public Map<Type, List<ServerObject>> queryObjects(ServerObjectQueryOptions queryOptions, URL dmserverUrl,
            ProxyInfo proxyInformation, int timeoutInMillis, Credentials credentials) throws DMServerServiceException {

        // With no included types the method returns an immutable empty map without building a
        // template or contacting the server.
        if (queryOptions.getIncludedTypes().isEmpty()) {
            return Collections.<com.ralnoro.svcs.dmserver.client.ServerObject.Type, List<ServerObject>> emptyMap();
        }

        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            Map<Type, List<ServerObject>> objectsMap = new HashMap<Type, List<ServerObject>>();
            // Types are handled one after another; a failure on the second of three types ends the
            // whole query with nothing returned.
            for (Type includedType : queryOptions.getIncludedTypes()) {

                // The server enum name is taken from the client type, so client and server enums
                // stay linked only through getDMServerEnumValue.
                ObjectType objectType = ObjectType.valueOf(includedType.getDMServerEnumValue());
                if (objectType == null) {
                    // this object type is not yet supported...
                    continue;
                }

                ObjectFactory objectFactory = new ObjectFactory();

                JAXBElement<ObjectType> request = objectFactory.createSendObjectListRequest(objectType);

                @SuppressWarnings("unchecked")
                GetObjectListResponseType response = ((JAXBElement<GetObjectListResponseType>) template
                        .marshalSendAndReceive(dmserverUrl.toExternalForm(), request)).getValue();

                // Each returned name is stored as the object's path, together with the client type
                // that was asked for.
                List<ServerObject> foundObjects = new ArrayList<ServerObject>();
                for (String objectPath : response.getObjectName()) {
                    ServerObjectImpl serverObject = new ServerObjectImpl();
                    serverObject.setPath(objectPath);
                    serverObject.setType(includedType);
                    foundObjects.add(serverObject);
                }
                // If the included types hold the same type twice, it is queried twice and the
                // later list replaces the earlier one in the map.
                objectsMap.put(includedType, foundObjects);
            }

            return objectsMap;
        } catch (WebServiceClientException e) {
            // Only client-side web service failures are translated; other runtime exceptions leave
            // the method unchanged.
            Logger.getLogger(getClass()).debug("Error running queryObjects", e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }
}
