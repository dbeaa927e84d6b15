/*
 * Serves the contents of content objects. It looks up the object's type, picks the stream support
 * service registered under that type's name, and hands reads and writes to it. Reads either copy
 * the stream into the caller's output and report its type and size, or return the stream still
 * open, wrapped so the caller reads it and later releases it. On reads, an ObjectNotFoundException
 * or a null stream gives a null result, while writes let the exception through. The ContentObject
 * overloads build an ObjectIdentity from the object's type and id and then follow the identity
 * path.
 */
package com.ralnoro.svcs.content.streaming.impl;

import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.streaming.client.InputStreamContents;
import com.ralnoro.svcs.content.streaming.client.StreamContents;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.streaming.spi.Stream;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StreamUtils;

/**
 * The content stream service of the server: the contents of a content object are read and written
 * through the stream support service of its object type (found by the type's name among the
 * discovered support services, or by the alias the type's service declares), which checks the
 * caller's permission on the object. Streams do not cross the remoting, so the service is local
 * (remote callers use the client's REST streaming).
 */
@Service("contentStreamService")
@PreAuthorize("isAuthenticated()")
public class StreamServiceImpl implements StreamService
{
	/**
	 * Support services keyed by object type name; setter injection fills it before any call.
	 */
	private DiscoveredServicesInterface<StreamSupportService> services;

	private ObjectTypeService typeService;

	@Autowired
	public void setServices(@Qualifier("streamSupportServices") DiscoveredServicesInterface<StreamSupportService> services)
	{
		this.services = services;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService typeService)
	{
		this.typeService = typeService;
	}

	/**
	 * Resolves the type by its id, then the service by the type's name; the object id only goes
	 * into the exceptions so that the failure names the caller's object.
	 */
	private StreamSupportService getService(long objectType, String id) throws ObjectNotFoundException
	{
		ObjectType type = typeService.getTypeById(objectType);
		if (type == null)
		{
			throw new ObjectNotFoundException("Object type not found: " + objectType, id);
		}
		StreamSupportService service = services.getService(type.getName());
		if (service == null)
		{
			throw new ObjectNotFoundException("No stream service for object type: " + type.getName(), id);
		}
		return service;
	}

	/** Copies the stream to the output; a missing object gives null. */
	private static StreamContents copy(Stream stream, OutputStream output) throws IOException
	{
		if (stream == null)
		{
			return null;
		}
		long size;
		// try-with-resources closes the input after the copy, so this path releases the stream
		// itself; a null input is skipped and counts as 0 bytes.
		try (InputStream in = stream.getStream())
		{
			size = in == null ? 0 : StreamUtils.copy(in, output);
		}
		// A declared size of zero or more is used; a negative one falls back to the bytes copied,
		// e.g. a declared -1 with 2048 bytes copied reports 2048.
		return new StreamContents(stream.getContentType(), stream.getSize() >= 0 ? stream.getSize() : size);
	}

	@Override
	public StreamContents getStreamContents(ObjectIdentity id, OutputStream stream) throws IOException
	{
		return getStreamContents(id, null, stream);
	}

	@Override
	public StreamContents getStreamContents(ObjectIdentity id, String versionName, OutputStream stream) throws IOException
	{
		Assert.notNull(id, "No object");
		try
		{
			StreamSupportService service = getService(id.getObjectType(), id.getId());
			// A null version selects the one-argument getStream; a named version goes to the
			// two-argument form.
			return copy(versionName == null ? service.getStream(id) : service.getStream(id, versionName), stream);
		}
		catch (ObjectNotFoundException e)
		{
			// An unknown type, a missing service or a missing object all read as no contents
			// (null) rather than an exception.
			return null;
		}
	}

	@Override
	public StreamContents getStreamContents(ContentObject contentObject, OutputStream output) throws IOException
	{
		return getStreamContents(contentObject, null, output);
	}

	@Override
	public StreamContents getStreamContents(ContentObject contentObject, String versionName, OutputStream stream)
		throws IOException
	{
		Assert.notNull(contentObject, "No object");
		// Only the object's type and id are used; nothing else of the content object takes part.
		return getStreamContents(new ObjectIdentity(contentObject.getObjectType(), contentObject.getId()), versionName, stream);
	}

	@Override
	public void setStreamContents(ObjectIdentity id, String contentType, InputStream contents)
		throws IOException, ObjectNotFoundException
	{
		Assert.notNull(id, "No object");
		// Unlike reads, a missing type or service propagates here as ObjectNotFoundException.
		getService(id.getObjectType(), id.getId()).setStream(id, contentType, contents);
	}

	@Override
	public void setStreamContents(ContentObject contentObject, String contentType, InputStream contents)
		throws IOException, ObjectNotFoundException
	{
		Assert.notNull(contentObject, "No object");
		setStreamContents(new ObjectIdentity(contentObject.getObjectType(), contentObject.getId()), contentType, contents);
	}

	@Override
	public InputStreamContents getInputStreamContents(ObjectIdentity id) throws IOException
	{
		return getInputStreamContents(id, null);
	}

	/** The object's stream, open for the caller, who releases it (closes it); a missing object gives null. */
	@Override
	public InputStreamContents getInputStreamContents(ObjectIdentity id, String versionName) throws IOException
	{
		Assert.notNull(id, "No object");
		// Declared final so the anonymous class below can capture it.
		final Stream stream;
		try
		{
			StreamSupportService service = getService(id.getObjectType(), id.getId());
			stream = versionName == null ? service.getStream(id) : service.getStream(id, versionName);
		}
		catch (ObjectNotFoundException e)
		{
			return null;
		}
		if (stream == null)
		{
			return null;
		}
		// Taken once here, before any read, so the declared size is reported as given, with no
		// fallback to a counted size.
		final StreamContents contents = new StreamContents(stream.getContentType(), stream.getSize());
		return new InputStreamContents()
		{
			@Override
			public InputStream getInputStream()
			{
				return stream.getStream();
			}

			@Override
			public StreamContents getStreamContents()
			{
				return contents;
			}

			@Override
			public void releaseInputStream()
			{
				try
				{
					// Closes only when the Stream yields a stream; release itself never throws.
					if (stream.getStream() != null)
					{
						stream.getStream().close();
					}
				}
				catch (IOException e)
				{
					// the stream is given up either way
				}
			}
		};
	}
}
