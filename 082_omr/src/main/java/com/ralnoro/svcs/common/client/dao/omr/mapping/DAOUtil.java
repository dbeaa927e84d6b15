/*
 * Converts between content objects and metadata objects by reflection, driven by the ordered
 * attribute list of an ObjectMapping. Reading goes through processMapBrowse or processObjectMap,
 * which build a name-keyed result map from a registered AttributeProcessor or from readValue, and
 * then through populateObjectFromResultMap, which calls the content object's setters. Writing goes
 * through updateMetadataFromObject, which reads the content object's getters and pushes each value
 * into a metadata setter, a Property, or a processor. Processors are looked up by mapping type on
 * every call, so they must be registered through addProcessor before mapping starts.
 */
package com.ralnoro.svcs.common.client.dao.omr.mapping;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the properties of content objects from metadata objects and writes them back, by the
 * attribute mappings of their object mapping (see AttributeMapping for the mapping types).
 * Attributes and associations are reached through the getters and setters of the metadata
 * objects (get&lt;Attribute&gt;, set&lt;Attribute&gt;).
 */
public class DAOUtil
{
	/**
	 * Keyed by mapping type; a type with a processor skips all built-in handling in readValue,
	 * populateObjectFromResultMap and updateMetadataFromObject, and registering a type again
	 * replaces the earlier processor.
	 */
	private final Map<String, AttributeProcessor> processors = new HashMap<String, AttributeProcessor>();
	/**
	 * May be left unset; ObjectType values then resolve to null, so their setters are skipped.
	 */
	private ObjectTypeService objectTypeService;
	private ServerInterface server;

	public void addProcessor(String type, AttributeProcessor processor)
	{
		processors.put(type, processor);
	}

	/** The metadata server that the metadata objects come from. */
	public void setServer(ServerInterface server)
	{
		this.server = server;
	}

	public void setObjectTypeService(ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	// ---- reading

	/** The values of the mapped properties, read from a browse object. */
	public Map<String, ResultMapEntry> processMapBrowse(ObjectMapping mapping, BrowseMetadata bmi)
	{
		// Insertion order follows the mapping list, so a processor receiving this map sees the
		// entries of earlier attributes only, and setters are later called in mapping order.
		Map<String, ResultMapEntry> result = new LinkedHashMap<String, ResultMapEntry>();
		CMetadata metadata;
		try
		{
			// The browse object must also be a MetadataInterface whose entity is a CMetadata; any
			// failure is rethrown unchecked.
			metadata = (CMetadata) ((MetadataInterface) bmi).getRepositoryEntity();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		for (AttributeMapping attribute : mapping.mappingList)
		{
			AttributeProcessor processor = processors.get(attribute.getType());
			Object value = processor != null ? processor.getBrowseObject(attribute, bmi, result) : readValue(attribute, metadata);
			put(result, attribute, value);
		}
		return result;
	}

	/** The values of the mapped properties, read from a metadata object. */
	public Map<String, ResultMapEntry> processObjectMap(ObjectMapping mapping, CMetadata metadata)
	{
		Map<String, ResultMapEntry> result = new LinkedHashMap<String, ResultMapEntry>();
		for (AttributeMapping attribute : mapping.mappingList)
		{
			AttributeProcessor processor = processors.get(attribute.getType());
			Object value = processor != null ? processor.getResultingObject(attribute, metadata, result)
					: readValue(attribute, metadata);
			put(result, attribute, value);
		}
		return result;
	}

	private static void put(Map<String, ResultMapEntry> result, AttributeMapping attribute, Object value)
	{
		ResultMapEntry entry = new ResultMapEntry();
		entry.mapping = attribute;
		entry.value = value;
		// When two attributes share a name, the later value replaces the earlier one but keeps the
		// first entry's position in the map.
		result.put(attribute.getName(), entry);
	}

	private Object readValue(AttributeMapping mapping, CMetadata metadata)
	{
		String type = mapping.getType();
		String path = mapping.getMetadataAttribute();
		// The suffix is stripped to pick the conversion, e.g. "longPropertyValue" with text "42"
		// gives "long" and Long 42; a missing property gives null without conversion.
		if (type.endsWith("PropertyValue"))
		{
			String text = propertyValue(metadata, path);
			return text == null ? null : convert(text, type.substring(0, type.length() - "PropertyValue".length()));
		}
		// Collects every Property as name and default value; objects that are not a Root give
		// empty Properties.
		if ("ContentProperties".equals(type) || "WildcardProperties".equals(type))
		{
			Properties properties = new Properties();
			for (Object property : properties(metadata))
			{
				Property p = (Property) property;
				try
				{
					properties.setProperty(p.getPropertyName(), p.getDefaultValue());
				}
				catch (Exception e)
				{
					throw new RuntimeException(e.getMessage(), e);
				}
			}
			return properties;
		}
		if ("ObjectId".equals(type))
		{
			try
			{
				// e.g. id "A5" of type "Server" gives "A5/Server".
				return metadata.getId() + "/" + metadata.getCMetadataType();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e.getMessage(), e);
			}
		}
		// "@Name" reads getName or isName; for ObjectType the value is a type name turned into its
		// id via the service.
		if (path != null && path.startsWith("@"))
		{
			Object value = invokeGetter(metadata, path.substring(1));
			if (value == null)
			{
				return null;
			}
			if ("ObjectType".equals(type))
			{
				ObjectType objectType = objectTypeService == null ? null : objectTypeService.getTypeByName(value.toString());
				return objectType == null ? null : Long.valueOf(objectType.getId());
			}
			return convert(value.toString(), type);
		}
		// A type with a dot is taken as a ContentMappingDefinition class; each element of the list
		// the getter returns becomes a new content object filled recursively, and a non-list
		// result gives an empty list.
		ContentMappingDefinition subMapping = subMapping(type);
		if (subMapping != null)
		{
			List<Object> objects = new ArrayList<Object>();
			Object targets = invokeGetter(metadata, path);
			if (targets instanceof List)
			{
				ObjectMapping objectMapping = subMapping.getObjectMapping();
				for (Object target : (List<?>) targets)
				{
					Object object = newInstance(objectMapping.contentClass);
					populateObjectFromResultMap(object, processObjectMap(objectMapping, (CMetadata) target));
					objects.add(object);
				}
			}
			return objects;
		}
		// references to other objects are read by the DAOs themselves
		return null;
	}

	/** The value of the named property of the object, or of its first associated object (&Association/Name). */
	private String propertyValue(CMetadata metadata, String path)
	{
		CMetadata owner = metadata;
		String name = path;
		// "&Association/Name" reads getAssociation and looks up Name on the first associated
		// object; an empty or non-list association gives null.
		if (path.startsWith("&"))
		{
			int slash = path.indexOf('/');
			Object associated = invokeGetter(metadata, path.substring(1, slash));
			if (!(associated instanceof List) || ((List<?>) associated).isEmpty())
			{
				return null;
			}
			owner = (CMetadata) ((List<?>) associated).get(0);
			name = path.substring(slash + 1);
		}
		// The first property with a matching name wins.
		for (Object property : properties(owner))
		{
			Property p = (Property) property;
			try
			{
				if (name.equals(p.getPropertyName()))
				{
					return p.getDefaultValue();
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException(e.getMessage(), e);
			}
		}
		return null;
	}

	private static List<?> properties(CMetadata metadata)
	{
		try
		{
			// Only a Root carries properties; any other object yields an empty list, so lookups on
			// it find nothing.
			return metadata instanceof Root ? ((Root) metadata).getProperties() : new ArrayList<Object>();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	private static ContentMappingDefinition subMapping(String type)
	{
		// Plain type names without a dot are never loaded as classes; a class that fails to load
		// or instantiate, or is not a ContentMappingDefinition, also yields null.
		if (type == null || type.indexOf('.') < 0)
		{
			return null;
		}
		try
		{
			Object mapping = Class.forName(type).getDeclaredConstructor().newInstance();
			return mapping instanceof ContentMappingDefinition ? (ContentMappingDefinition) mapping : null;
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	private static Object convert(String text, String type)
	{
		if ("long".equals(type))
		{
			// Blank text gives null; other non-numeric text throws NumberFormatException to the
			// caller.
			return text.trim().length() == 0 ? null : Long.valueOf(text.trim());
		}
		if ("int".equals(type))
		{
			return text.trim().length() == 0 ? null : Integer.valueOf(text.trim());
		}
		if ("boolean".equals(type))
		{
			// Only "true" in any case or "1" gives true, so "yes" gives false; unknown types keep
			// the text.
			return Boolean.valueOf("true".equalsIgnoreCase(text.trim()) || "1".equals(text.trim()));
		}
		return text;
	}

	private static Object invokeGetter(Object target, String property)
	{
		// "get" is tried before "is"; with neither present the result is null, which callers
		// cannot tell apart from a getter returning null.
		for (String prefix : new String[] { "get", "is" })
		{
			try
			{
				Method getter = target.getClass().getMethod(prefix + property);
				return getter.invoke(target);
			}
			catch (NoSuchMethodException e)
			{
				// try the next form
			}
			catch (Exception e)
			{
				throw new RuntimeException(e.getMessage(), e);
			}
		}
		return null;
	}

	/** Calls the content object's setter of each value that was found. */
	public void populateObjectFromResultMap(Object target, Map<String, ResultMapEntry> resultMap)
	{
		for (ResultMapEntry entry : resultMap.values())
		{
			// Null values are skipped, so setters never receive null from this loop.
			if (entry.value == null)
			{
				continue;
			}
			String setterName = "set" + entry.mapping.getName();
			AttributeProcessor processor = processors.get(entry.mapping.getType());
			try
			{
				if (processor != null)
				{
					// The processor fills the parameter type into args and the value into parms,
					// or returns false to skip; when no setter accepts that type nothing is set.
					Class<?>[] args = new Class<?>[1];
					Object[] parms = new Object[1];
					if (processor.prepareCall(args, parms, entry.mapping.getType(), entry.value))
					{
						Method setter = findSetter(target, setterName, args[0]);
						if (setter != null)
						{
							setter.invoke(target, parms);
						}
					}
					continue;
				}
				Object value = entry.value;
				// Values read by readValue are already ids; only text still needs resolving.
				if ("ObjectType".equals(entry.mapping.getType()) && value instanceof String)
				{
					// a type read by its name
					ObjectType objectType = objectTypeService == null ? null : objectTypeService.getTypeByName((String) value);
					value = objectType == null ? null : Long.valueOf(objectType.getId());
				}
				// Class.getMethods has no fixed order, so with overloads any one-argument setter
				// of that name may be chosen.
				Method setter = value == null ? null : findSetter(target, setterName, null);
				// A null coercion result, such as an empty list for a single-object property,
				// skips the call.
				Object argument = setter == null ? null : coerce(value, setter.getParameterTypes()[0]);
				if (argument != null)
				{
					setter.invoke(target, argument);
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException("Cannot set " + entry.mapping.getName() + ": " + e.getMessage(), e);
			}
		}
	}

	private static Method findSetter(Object target, String name, Class<?> parameterType)
	{
		for (Method method : target.getClass().getMethods())
		{
			if (method.getName().equals(name) && method.getParameterCount() == 1
					&& (parameterType == null || method.getParameterTypes()[0].isAssignableFrom(parameterType)))
			{
				return method;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static Object coerce(Object value, Class<?> type) throws ReflectiveOperationException
	{
		if (value instanceof List && ReferenceList.class.isAssignableFrom(type))
		{
			// the objects of a property that holds a reference list (a server's connections)
			ReferenceList<Object> references = (ReferenceList<Object>) type.getDeclaredConstructor().newInstance();
			// The ReferenceList subclass is built with its no-argument constructor and wraps the
			// list as read.
			references.setTargetList((List<Object>) value);
			return references;
		}
		if (value instanceof List && !type.isAssignableFrom(List.class))
		{
			// the objects of a sub-object mapping for a property that holds one of them
			return ((List<?>) value).isEmpty() ? null : ((List<?>) value).get(0);
		}
		// Numbers are converted to the setter's width; intValue keeps the low 32 bits, so Long
		// 3000000000 becomes -1294967296.
		if ((type == long.class || type == Long.class) && value instanceof Number)
		{
			return Long.valueOf(((Number) value).longValue());
		}
		if ((type == int.class || type == Integer.class) && value instanceof Number)
		{
			return Integer.valueOf(((Number) value).intValue());
		}
		if (type == String.class && !(value instanceof String))
		{
			return String.valueOf(value);
		}
		// Conversion failures are rethrown below with the attribute name.
		if (value instanceof String && (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class))
		{
			// a mapping's default given as text (a startup cost of "1")
			return new org.springframework.beans.SimpleTypeConverter().convertIfNecessary(value, type);
		}
		// Anything else is passed unchanged; a mismatch fails in invoke and is rethrown with the
		// attribute name.
		return value;
	}

	// ---- writing

	/** Writes the mapped properties of the content object onto the metadata object. */
	public void updateMetadataFromObject(Object source, ObjectMapping mapping, CMetadata metadata)
	{
		// Passed to processors so they see the values of earlier attributes; it is not returned.
		Map<String, ResultMapEntry> updateMap = new LinkedHashMap<String, ResultMapEntry>();
		for (AttributeMapping attribute : mapping.mappingList)
		{
			// The content getter is named after the mapping name, e.g. getName or isName.
			Object value = invokeGetter(source, attribute.getName());
			AttributeProcessor processor = processors.get(attribute.getType());
			if (processor != null)
			{
				processor.setAttribute(value, attribute, metadata, updateMap);
			}
			else if (value != null && attribute.getMetadataAttribute() != null && attribute.getMetadataAttribute().startsWith("@")
					&& !"ObjectType".equals(attribute.getType()) && !"ObjectId".equals(attribute.getType()))
			{
				// ObjectType and ObjectId are derived on read and never written back.
				invokeSetter(metadata, attribute.getMetadataAttribute().substring(1), value);
			}
			else if (value != null && attribute.getType().endsWith("PropertyValue")
					&& !attribute.getMetadataAttribute().startsWith("&"))
			{
				// Only the object's own properties are written, never "&" association paths; the
				// value is stored as text, e.g. Long 42 as "42".
				setPropertyValue(metadata, attribute.getMetadataAttribute(), value.toString());
			}
			// Every attribute is recorded, null values included.
			put(updateMap, attribute, value);
		}
	}

	private static void invokeSetter(Object target, String property, Object value)
	{
		for (Method method : target.getClass().getMethods())
		{
			// The first setter of that name that accepts the converted value is used; when none
			// does, nothing is set.
			if (method.getName().equals("set" + property) && method.getParameterCount() == 1)
			{
				Class<?> type = method.getParameterTypes()[0];
				Object argument = value;
				if (type == String.class)
				{
					argument = String.valueOf(value);
				}
				else if (type == int.class)
				{
					// Parsing uses toString, so "7" becomes 7 and Boolean.valueOf gives false for
					// "yes"; a NumberFormatException here propagates unwrapped.
					argument = Integer.valueOf(value.toString());
				}
				else if (type == double.class)
				{
					argument = Double.valueOf(value.toString());
				}
				else if (type == boolean.class)
				{
					argument = Boolean.valueOf(value.toString());
				}
				else if (!type.isInstance(value))
				{
					continue;
				}
				try
				{
					method.invoke(target, argument);
					return;
				}
				catch (Exception e)
				{
					throw new RuntimeException(e.getMessage(), e);
				}
			}
		}
	}

	private void setPropertyValue(CMetadata metadata, String name, String value)
	{
		try
		{
			// An existing Property with that name is updated in place.
			for (Object property : properties(metadata))
			{
				Property p = (Property) property;
				if (name.equals(p.getPropertyName()))
				{
					p.setDefaultValue(value);
					return;
				}
			}
			// Otherwise a new Property is created through the object store factory in the object's
			// repository and appended; an object that is not a Root fails on the cast, and the
			// error is rethrown unchecked.
			MdObjectStore store = metadata.getObjectStore();
			Property property = (Property) store.getFactory().createComplexMetadataObject(store, null, name, "Property",
					metadata.getRepositoryID());
			property.setPropertyName(name);
			property.setDefaultValue(value);
			((Root) metadata).getProperties().add(property);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public Object newInstance(String className)
	{
		try
		{
			// Loads and initialises the class with this class's loader; it needs an accessible
			// no-argument constructor, and any failure is rethrown unchecked.
			return Class.forName(className, true, getClass().getClassLoader()).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
