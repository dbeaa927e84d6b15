package com.ralnoro.svcs.dav.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Describes a DAV item: the folder path and file name, its type, and the content to write or the
 * content read, as bytes, a stream, a string or a serializable object. A string or an object set
 * as the content is also kept as the bytes to write (the string in UTF-8, the object serialized).
 */
public class ContentDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String path;
	private String fileName;
	private String type;
	private String docType;
	private byte[] contents;
	private transient InputStream inputStream;
	private String contentAsString;
	private Serializable serializable;

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getDocType()
	{
		return docType;
	}

	public void setDocType(String docType)
	{
		this.docType = docType;
	}

	public byte[] getContents()
	{
		return contents;
	}

	public void setContents(byte[] contents)
	{
		this.contents = contents;
	}

	public InputStream getInputStream()
	{
		return inputStream;
	}

	public void setContentsAsInputStream(InputStream inputStream)
	{
		this.inputStream = inputStream;
	}

	public String getContentAsString()
	{
		return contentAsString;
	}

	public void setContentsAsString(String contentAsString)
	{
		this.contentAsString = contentAsString;
		this.contents = null == contentAsString ? null : contentAsString.getBytes(StandardCharsets.UTF_8);
	}

	public Serializable getSerializable()
	{
		return serializable;
	}

	public void setContentsAsSerializable(Serializable serializable)
	{
		this.serializable = serializable;
		if (null == serializable)
		{
			this.contents = null;
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(serializable);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("The content object cannot be serialized", e);
		}
		this.contents = bytes.toByteArray();
	}
}
