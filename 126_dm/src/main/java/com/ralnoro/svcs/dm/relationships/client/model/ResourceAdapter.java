/*
 * JAXB adapter that writes each Resource as a ResourceRef holding only its identity and reads such
 * references back as Resource objects. Each adapter instance caches resources by identity, so all
 * references to one identity unmarshal to the same shared object, which has only its identity set.
 */
package com.ralnoro.svcs.dm.relationships.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ResourceAdapter extends XmlAdapter<ResourceRef, Resource>
{
	ObjectFactory			_factory		= null;
	Map<String, Resource>	_objects		= null;
	List<Resource>			_resourceList	= null;

	public ResourceAdapter()
	{
	    _factory = new ObjectFactory();
	    _objects = new HashMap<String, Resource>();
	    _resourceList = new ArrayList<Resource>();
	}

	/**
	 * Inner class extension of the Resource to add a marshaling attribute
	 * 
	 */
	@XmlRootElement(name = "AdaptedResource")
	@XmlSeeAlso(AdaptedResource.class)
	public static class AdaptedResource extends Resource
	{
		private static final long	serialVersionUID	= 5016702358815589145L;

		@XmlAttribute
		public String	reference;

		public AdaptedResource()
		{
		}
	}

	/*
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public Resource unmarshal(ResourceRef v) throws Exception
	{
		// The first lookup of an identity creates and caches a bare Resource; later lookups reuse
		// it, so two references to "x" yield one object.
		Resource returnValue = _objects.get(v.getObjRef());
		if(null == returnValue)
		{
			returnValue = _factory.createResource();
			returnValue.setIdentity(v.getObjRef());
			this._objects.put(v.getObjRef(), returnValue);
		}
		return returnValue;
	}

	/*
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public ResourceRef marshal(Resource v) throws Exception
	{
		ResourceRef adaptedResource = null;

		// Both branches build the same reference. The list only records which resources have been
		// seen, and because Resource does not override equals, contains matches the same object
		// rather than an equal identity.
		if(this._resourceList.contains(v))
		{
			adaptedResource = _factory.createResourceRef();
		}
		else
		{
			adaptedResource = _factory.createResourceRef();
			this._resourceList.add(v);
		}
		adaptedResource.setObjRef(v.getIdentity());

		return adaptedResource;
	}
}
