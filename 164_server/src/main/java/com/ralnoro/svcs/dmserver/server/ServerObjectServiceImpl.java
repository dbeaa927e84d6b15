/*
 * Uploads, downloads and deletes single objects on the data management server, one SOAP request
 * per call. All three methods name the object the same way: an ObjectDefinition holding the path
 * and the server ObjectType obtained through fromValue from the client type's server enum value.
 * Each builds its request with a fresh ObjectFactory and sends it through a template from the
 * inherited getWebServiceTemplate, so calls share no state and can come in any order. A
 * WebServiceClientException from any call is logged at debug level and rethrown as
 * DMServerServiceException.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.ServerObject.Type;
import com.ralnoro.svcs.dmserver.client.ServerObjectFile;
import com.ralnoro.svcs.dmserver.client.ServerObjectService;
import com.ralnoro.svcs.dmserver.client.impl.ServerObjectFileImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetObjFileResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetPostObjectResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectDefinition;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.ObjectType;
import com.ralnoro.svcs.dmserver.server.soap.SendDeleteObjectRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendObjFileRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendPostObjectRequestType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.net.URL;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

/**
 * A DataManagementService for CRUD operations
 */
public class ServerObjectServiceImpl extends AbstractService implements ServerObjectService {

    /**
     * Stores the given bytes on the server under the path and type. The method returns nothing;
     * the server status is only logged.
     */
    @Override
    public void postObject(String path, Type type, byte[] bytes, URL dmserverUrl, ProxyInfo proxyInformation,
            int timeoutInMillis, Credentials credentials) throws DMServerServiceException {
        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            ObjectFactory objectFactory = new ObjectFactory();

            ObjectDefinition objectToPost = objectFactory.createObjectDefinition();
            objectToPost.setObjectName(path);
            // The client type is turned into the server's object type through its server enum
            // value, the same mapping used by getObject and deleteObject.
            objectToPost.setObjectType(ObjectType.fromValue(type.getDMServerEnumValue()));

            SendPostObjectRequestType postRequest = objectFactory.createSendPostObjectRequestType();
            postRequest.setObject(objectToPost);
            // The byte array is set on the request as given and sent as the object's content.
            postRequest.setData(bytes);
            // WSDL generation is never requested for posted objects
            postRequest.setGenWsdl(ConversionUtil.asServerBoolean(false));

            JAXBElement<SendPostObjectRequestType> request = objectFactory.createSendPostObjectRequest(postRequest);

            @SuppressWarnings("unchecked")
            GetPostObjectResponseType postObjectResponse = ((JAXBElement<GetPostObjectResponseType>) template
                    .marshalSendAndReceive(dmserverUrl.toExternalForm(), request)).getValue();

            // The status is written at debug level and not inspected, so the method returns
            // normally for any status the server reports without a client exception.
            Logger.getLogger(getClass()).debug(
                    "Object post returned the following status: " + postObjectResponse.getStatus());
        } catch (WebServiceClientException e) {
            Logger.getLogger(getClass()).debug("An error occurred retrieving the DMServer Info", e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }

    /**
     * Downloads the content of one object and returns it with the path and type the caller gave.
     */
    @Override
    public ServerObjectFile getObject(String path, Type type, URL dmserverUrl, ProxyInfo proxyInformation,
            int timeoutInMillis, Credentials credentials) throws DMServerServiceException {
        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            ObjectFactory objectFactory = new ObjectFactory();

            ObjectDefinition objectToGet = objectFactory.createObjectDefinition();
            objectToGet.setObjectName(path);
            objectToGet.setObjectType(ObjectType.fromValue(type.getDMServerEnumValue()));

            SendObjFileRequestType getRequest = objectFactory.createSendObjFileRequestType();
            getRequest.setObject(objectToGet);

            JAXBElement<SendObjFileRequestType> request = objectFactory.createSendObjFileRequest(getRequest);

            @SuppressWarnings("unchecked")
            GetObjFileResponseType response = ((JAXBElement<GetObjFileResponseType>) template
                    .marshalSendAndReceive(dmserverUrl.toExternalForm(), request)).getValue();

            ServerObjectFileImpl fileObject = new ServerObjectFileImpl();
            // Path and type in the result come from the arguments, not from the reply; only the
            // bytes come from the server.
            fileObject.setPath(path);
            fileObject.setType(type);
            fileObject.setBytes(response.getData());
            return fileObject;
        } catch (WebServiceClientException e) {
            Logger.getLogger(getClass()).debug(e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }

    /**
     * Removes one object from the server, named by path and type.
     */
    @Override
    public void deleteObject(String path, Type type, URL dmserverUrl, ProxyInfo proxyInformation, int timeoutInMillis,
            Credentials credentials) throws DMServerServiceException {
        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            ObjectFactory objectFactory = new ObjectFactory();

            ObjectDefinition objectToDelete = objectFactory.createObjectDefinition();
            objectToDelete.setObjectName(path);
            objectToDelete.setObjectType(ObjectType.fromValue(type.getDMServerEnumValue()));

            SendDeleteObjectRequestType deleteRequest = objectFactory.createSendDeleteObjectRequestType();
            // The object definition goes into the request's job field, while post and get requests
            // use their object field.
            deleteRequest.setJob(objectToDelete);

            JAXBElement<SendDeleteObjectRequestType> request = objectFactory.createSendDeleteObjectRequest(deleteRequest);

            // The reply is not read: success means only that no exception was thrown.
            template.marshalSendAndReceive(dmserverUrl.toExternalForm(), request);
        } catch (WebServiceClientException e) {
            // The exception itself is logged at debug level as the message, with no separate text.
            Logger.getLogger(getClass()).debug(e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }
}
