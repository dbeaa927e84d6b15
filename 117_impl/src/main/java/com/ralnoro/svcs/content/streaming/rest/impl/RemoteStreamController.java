/*
 * Serves object content streams over HTTP. The type name and object id in the URL path are
 * resolved into an ObjectIdentity. GET then copies the stored bytes to the response with their
 * content type and length, and PUT hands the request body and its content-type header to the
 * stream service. An unknown type gives a 404 status, and an access denial from the stream service
 * becomes a 401 error. Both services are set through setters and are dereferenced on every
 * request.
 */
package com.ralnoro.svcs.content.streaming.rest.impl;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.streaming.client.InputStreamContents;
import com.ralnoro.svcs.content.streaming.client.StreamService;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/ContentStreamingService/{objectTypeName}/{objectId}")
public class RemoteStreamController
{
    private StreamService      streamService;
    private ObjectTypeService  objectTypeService;

    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService)
    {
        this.objectTypeService = objectTypeService;
    }

    @Required
    public void setStreamService(StreamService streamService)
    {
        this.streamService = streamService;
    }

    @RequestMapping(method = RequestMethod.GET)
    public void getFileContents(@PathVariable String objectTypeName, @PathVariable String objectId,
                                HttpServletResponse resp) throws IOException
    {
        // Passes null as the version name to the versioned handler, so both GET routes share one
        // code path.
        getFileContents(objectTypeName, objectId, null, resp);
    }

    @RequestMapping(value = "{versionName}", method = RequestMethod.GET)
    public void getFileContents(@PathVariable String objectTypeName, @PathVariable String objectId,
                                @PathVariable String versionName, HttpServletResponse resp) throws IOException
    {
        ObjectIdentity oi = getObjectIdentity(objectTypeName, objectId);
        // Only an unknown type name yields null here; the object id itself is first checked when
        // the stream service is called.
        if (oi == null)
        {
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        InputStreamContents isc;
        try
        {
            isc = streamService.getInputStreamContents(oi, versionName);
        }
        catch (AccessDeniedException e)
        {
            // sendError is used instead of setStatus so the container produces an error response
            // carrying the exception message.
            resp.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
            return;
        }

        // A null contents object gets the same 404 status as an unknown type.
        if (isc == null)
        {
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        try
        {
            resp.setContentType(isc.getStreamContents().getContentType());
            // The headers are taken from the stored metadata and set before any bytes are copied,
            // because headers cannot change once writing the body commits the response.
            resp.addHeader("Content-Length", Long.toString(isc.getStreamContents().getContentLength()));
            IOUtils.copy(isc.getInputStream(), resp.getOutputStream());
        }
        finally
        {
            // Runs in finally so the stored stream is released even when copying to the client
            // fails midway, for example on a client disconnect.
            isc.releaseInputStream();
        }
    }

    @RequestMapping(method = RequestMethod.PUT)
    public void setFileContents(@PathVariable String objectTypeName, @PathVariable String objectId,
                                @RequestHeader("content-type") String contentType, InputStream in,
                                HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        ObjectIdentity oi = getObjectIdentity(objectTypeName, objectId);
        if (oi == null)
        {
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        try
        {
            // On success no status is set, so the response keeps the servlet default of 200.
            streamService.setStreamContents(oi, contentType, in);
        }
        catch (ObjectNotFoundException e)
        {
            // A known type can still pair with an object id that does not exist, which surfaces
            // here as an exception and is answered with 404.
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        }
        catch (AccessDeniedException e)
        {
            resp.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
            return;
        }
    }

    /**
     * Combines the type's id with the raw path id and returns null only when the type name is not
     * found, which both callers turn into 404.
     */
    private ObjectIdentity getObjectIdentity(String objectTypeName, String objectId)
    {
        ObjectType type = objectTypeService.getTypeByName(objectTypeName);
        if (type == null)
        {
            return null;
        }
        return new ObjectIdentity(type.getId(), objectId);
    }
}
