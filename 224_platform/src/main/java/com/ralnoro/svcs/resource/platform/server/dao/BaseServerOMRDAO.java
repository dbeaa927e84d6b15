package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AbstractOMRMappingDAO;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ContentMappingDefinition;
import com.ralnoro.svcs.common.client.dao.omr.mapping.DAOUtil;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.resource.platform.software.dao.processors.ConfigurationProcessor;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.ObjectIdentityListProcessor;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.ObjectIdentityProcessor;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.SubObjectNameListProcessor;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.server.mapping.SoftwareResourceBaseMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.processors.ConnectionProcessor;
import com.ralnoro.svcs.resource.platform.server.mapping.processors.ServerMachineProcessor;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Dao for OMR Broker that maps objects using the mapping classes.
 * 
 */
@Repository
public class BaseServerOMRDAO<T extends SoftwareResourceBase> extends
		AbstractOMRMappingDAO<T>
{
	protected ServerMainOMRDAO mainDao = null;
	protected MachineService machineService = null;
	/**
	 * These are created with the DAO but only get a type service when setObjectTypeService runs.
	 */
	protected ObjectIdentityProcessor objectIdentityProcessor = new ObjectIdentityProcessor();
	protected ObjectIdentityListProcessor objectIdentityListProcessor = new ObjectIdentityListProcessor();

	/**
	 * Initialize the object by setting the mapping to an instance of
	 * {@link SoftwareResourceBaseMapping}
	 */
	public BaseServerOMRDAO()
	{
		super(new SoftwareResourceBaseMapping());
	}

	/**
	 * Initialize with a mapping definition
	 * 
	 * @param mappingDefinition
	 */
	protected BaseServerOMRDAO(ContentMappingDefinition mappingDefinition)
	{
		super(mappingDefinition);
	}

	/**
	 * Method used to set the MachineService
	 * 
	 * @param machineService
	 */
	@Autowired
	public void setMachineService(MachineService machineService)
	{
		this.machineService = machineService;
	}

	/**
	 * Method used to set the main dao
	 * 
	 * @param mainDao
	 */
	@Autowired
	public void setMainDao(ServerMainOMRDAO mainDao)
	{
		this.mainDao = mainDao;
	}

	/**
	 * @see com.ralnoro.svcs.common.client.dao.omr.mapping.AbstractOMRMappingDAO#setObjectTypeService(com.ralnoro.svcs.content.objecttype.client.ObjectTypeService)
	 */
	@Override
	@Autowired
	public void setObjectTypeService(ObjectTypeService typeService)
	{
		// The super call must come first so that getObjectTypeService returns the new service when
		// it is passed to the processors.
		super.setObjectTypeService(typeService);
		objectIdentityProcessor.setObjectTypeService(getObjectTypeService());
		objectIdentityListProcessor
				.setObjectTypeService(getObjectTypeService());
	}

	/**
	 * Retrieves the PublicType or ClassIdentifier from a ConfiguredComponent
	 * 
	 * @param mi
	 * @return
	 */
	protected String getTypeForMetadata(MetadataInterface mi)
	{
		String result = null;

		try
		{
			// Throws an unwrapped ClassCastException if the entity is not a ConfiguredComponent.
			ConfiguredComponent ccom = (ConfiguredComponent) mi
					.getRepositoryEntity();
			result = ccom.getPublicType();
			// Blank or whitespace-only values count as missing. The fallback goes from PublicType
			// to ClassIdentifier, then to the metadata type.
			if (result == null || result.trim().length() == 0)
				result = ccom.getClassIdentifier();
			if (result == null || result.trim().length() == 0)
				result = mi.getType();
			return result;
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Retrieves the PublicType or ClassIdentifier from a browsed object
	 * 
	 * @param bmi
	 * @return
	 */
	protected String getTypeForBrowse(BrowseMetadata bmi)
	{
		String result = null;
		result = (String) bmi.get("PublicType");

		// Same fallback order as getTypeForMetadata, read from browse attributes and ending with
		// the smart type.
		if (result == null || result.trim().length() == 0)
			result = (String) bmi.get("ClassIdentifier");
		if (result == null || result.trim().length() == 0)
			result = bmi.getSmartType();

		return result;
	}

	/**
	 * Creates a server descriptor from a {@link BrowseMetadata} object
	 * 
	 * @param bmi
	 * @return
	 */
	protected T makeServerBrowse(BrowseMetadata bmi)
	{
		ObjectMapping mapping = this.mappingDefinition.getObjectMapping();
		@SuppressWarnings("unchecked")
		String className = mapping.contentClass;
		T result = (T) newInstance(className);
		DAOUtil daoUtil = this.getDAOUtil();
		Map<String, ResultMapEntry> resultMap = daoUtil.processMapBrowse(
				mapping, bmi);
		// Browse results are always descriptors, and no type fixing is done here, unlike
		// makeServer.
		daoUtil.populateObjectFromResultMap(result, resultMap);
		result.setInternalVersion(getInternalVersion(bmi));
		result.setDescriptor(true);
		return result;
	}

	/**
	 * Creates a server based on the {@link Root} from the
	 * {@link MetadataInterface}
	 * 
	 * @param bmi
	 * @return
	 */
	protected T makeServer(MetadataInterface bmi)
	{
		try
		{
			ObjectMapping mapping = this.mappingDefinition.getObjectMapping();
			Root root = (Root) bmi.getRepositoryEntity();
			@SuppressWarnings("unchecked")
			String className = mapping.contentClass;
			T result = (T) newInstance(className);
			result.setDescriptor(true);
			DAOUtil daoUtil = this.getDAOUtil();
			Map<String, ResultMapEntry> resultMap = daoUtil.processObjectMap(
					mapping, root);
			// Runs after the mapping so its ObjectTypeName and ObjectType entries replace any the
			// mapping produced.
			fixTypes(resultMap, bmi);
			daoUtil.populateObjectFromResultMap(result, resultMap);
			result.setInternalVersion(getInternalVersion(bmi));
			return result;
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	protected void fixTypes(Map<String, ResultMapEntry> resultMap,
			MetadataInterface bmi)
	{
		try
		{
			String typeString = null;
			Root root = (Root) bmi.getRepositoryEntity();
			// Fix the object type. If root is not a configured component, there
			// is no 'public type' we just use the type.
			if (root instanceof PrimaryType)
			{
				typeString = ((PrimaryType) root).getPublicType();
				// An empty public type is treated like none, so the metadata type is used instead.
				if (typeString != null && typeString.length() == 0)
					typeString = null;
			}
			if (typeString == null)
				typeString = bmi.getType();

			// Set the ObjectTypeName and ObjectType
			ResultMapEntry rme = new ResultMapEntry();
			// Both entries carry the same type string; only their attribute mappings differ.
			rme.mapping = new AttributeMapping("ObjectTypeName", "String",
					"@PublicType");
			rme.value = typeString;
			resultMap.put("ObjectTypeName", rme);

			rme = new ResultMapEntry();
			rme.mapping = new AttributeMapping("ObjectType", "ObjectType",
					"@PublicType");
			rme.value = typeString;
			resultMap.put("ObjectType", rme);
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Creates an object based on the {@link ObjectMapping} for the
	 * operation and the {@link Root} from the {@link MetadataInterface}
	 * 
	 * @param mapping
	 * @param bmi
	 * @return
	 */
	protected Object makeObject(ObjectMapping mapping, MetadataInterface bmi)
	{
		try
		{
			Root root = (Root) bmi.getRepositoryEntity();
			String className = mapping.contentClass;
			// Unlike makeServer, this sets no descriptor flag, version or type fix. The result is
			// exactly what the mapping yields.
			Object result = newInstance(className);
			DAOUtil daoUtil = this.getDAOUtil();
			Map<String, ResultMapEntry> resultMap = daoUtil.processObjectMap(
					mapping, root);
			daoUtil.populateObjectFromResultMap(result, resultMap);
			return result;
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	public ContentObject newInstance(String className)
	{
		// Loads through this class's loader, so the named class must be visible to it and have a
		// public no-argument constructor.
		ClassLoader loader = this.getClass().getClassLoader();
		Class<?> objectClass = null;
		try
		{
			objectClass = loader.loadClass(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		Constructor<? extends ContentObject> ctor;
		try
		{
			ctor = (Constructor<? extends ContentObject>) objectClass
					.getConstructor((Class[]) null);
			// Every reflective failure below is rethrown unchecked with the original as the cause.
			return ctor.newInstance((Object[]) null);
		}
		catch (InstantiationException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		catch (NoSuchMethodException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		catch (InvocationTargetException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		catch (IllegalArgumentException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		catch (SecurityException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected T updateServer(T contentObject, MetadataInterface mi)
			throws ObjectModifiedException
	{
		// Returns the passed object itself, not a reloaded copy.
		super.updateComponent(contentObject, mi);
		return contentObject;
	}

	/**
	 * Marks the resource as a full object rather than a descriptor.
	 */
	public void populateRefs(T resource, MetadataInterface mi)
	{
		// Subclasses call this first and then add their own references.
		resource.setDescriptor(false);
	}

	/**
	 * This returns the object type based on the public type or, failing that,
	 * the metadata type.
	 * 
	 * @param mi
	 * @return The object type or -1
	 */
	public long getObjectTypeForMetadata(MetadataInterface mi)
	{
		// Stays -1 when no type name is found or the type service has no type by that name.
		long result = -1;
		String type = null;

		// Get the public type
		try
		{
			PrimaryType root = (PrimaryType) mi.getRepositoryEntity();
			type = root.getPublicType();
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
		catch (ClassCastException ex)
		{
			// This is ok...just means it wasn't a PrimaryType, so there is no
			// public type.
		}

		// Default to the metadata type if no public.
		if (type == null || type.length() == 0)
		{
			try
			{
				type = mi.getType();
			}
			catch (RemoteException ex)
			{
				throw new RuntimeException(ex.getMessage(), ex);
			}
		}

		// Lookup that type in the objectTypeService and get it's ID
		if (type != null)
		{
			ObjectTypeService typeService = this.getObjectTypeService();
			ObjectType objectType = typeService.getTypeByName(type);
			if (objectType != null)
				return objectType.getId();
		}

		// couldn't find an object type...return -1
		return result;
	}

	/**
	 * This returns the object type based on the public type of the root.
	 * 
	 * @param root
	 * @return The object type or -1
	 */
	public long getObjectTypeForRoot(PrimaryType root)
	{
		// Unlike getObjectTypeForMetadata, there is no fallback to the metadata type. An empty or
		// null public type gives -1.
		String type;

		// Get the public type
		try
		{
			type = root.getPublicType();
			if (type != null && type.length() > 0)
			{
				ObjectTypeService typeService = this.getObjectTypeService();
				ObjectType objectType = typeService.getTypeByName(type);
				if (objectType == null)
					return -1;
				return objectType.getId();
			}
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return -1;
	}

	/**
	 * Since there are one or more processors to be added to the base mapping
	 * processor, this method is overridden to add the needed processors.
	 */
	@Override
	public DAOUtil getDAOUtil()
	{
		// Sets up the inherited daoUtil, then registers the extra processors under these keys on
		// every call.
		super.getDAOUtil();
		daoUtil.addProcessor("MetadataConfiguration",
				new ConfigurationProcessor());
		daoUtil.addProcessor("SubObjectNameList",
				new SubObjectNameListProcessor());
		daoUtil.addProcessor("ConnectionProcessor", new ConnectionProcessor());
		daoUtil.addProcessor("ServerMachineProcessor",
				new ServerMachineProcessor());
		return daoUtil;
	}

}
