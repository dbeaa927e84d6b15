package com.ralnoro.svcs.dm.shared.services;

import com.ralnoro.svcs.dm.shared.spi.IJsonFileService;
import com.ralnoro.svcs.dm.shared.spi.exception.ExternalFileException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.BeanProperty;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.Deserializers;
import org.codehaus.jackson.map.JsonDeserializer;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.Module;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.deser.std.JsonNodeDeserializer;
import org.codehaus.jackson.map.module.SimpleModule;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * A service used for retrieving values from JSON files based on keys.  Keys can be simple, 
 * such as "key" or more complex such as "key.subKey1.subKey2".  To specify keys that should
 * not be used as part of the search simple specify a list of String that should be ignored.
 * </p>
 *<pre>
 *    {
 *        &quot;jee&quot;:{
 *            &quot;endpoint&quot;:&quot;someendpointname&quot;
 *        },
 *        &quot;mds&quot;:{
 *            &quot;hostname&quot;:&quot;myhost.example&quot;,
 *             ...
 *        }
 *    }
 * 
 * To find the value of "someendpointname", we would use the key "jee.endpoint".  Once the keys
 * have been parsed, the search is a simple linear drill down.
 * </pre>
 */
public class JsonFileService implements IJsonFileService {

	/**
	 * <p>
	 * This class is used to parse keys.  Keys have the general format:  <code>field[index]</code></br>
	 * <b>field:</b>  A plain key for a map field. i.e. <code>"key1"</code>, the search continues drilling 
	 * deeper into the structure (probably another map). </br>
	 * <b>field[index]:</b>  This is used in two different cases to indicate :<br>
	 * -  An index to a list <br>
	 * -  When the search is drilling down and the index value is in fact a map key,
	 * this is how to drill down into another level </br>
	 * </p>
	 */
	protected static final String KEY_FIELDNAME = "fieldName";
	/**
	 * This indicates the index within a list.  It may be a number indicating
	 * that the absolute position within the list should be returned.  It may
	 * also be a key for a map indicating that the corresponding value, if found,
	 * should be returned.
	 */
	protected static final String KEY_INDEX = "index";
	
	protected Map<String, JsonNode> _cache;
	
	protected Pattern variableMatchPattern = null;
	
	protected Logger _logger = LoggerFactory.getLogger(this.getClass());
	
	public JsonFileService() {
		_cache = buildCache();
	}

	
	@Override
	public String getValue(String file, List<String> key) {
		return getValue(file, key, false);
	}

	@Override
	public String getValue(String file, List<String> key, boolean useCache) {
		return getValue(file, key, useCache, null);
	}

	@Override
	public String getValue(String file, List<String> key, boolean useCache, Set<String> keysToFilter) {
		// Without the cache or a filter, the request goes to getJsonValue, which reads a plain
		// map. There only String leaves are returned, bracketed keys are looked up literally, and
		// the argument must be a file path, not JSON text.
		if(useCache || keysToFilter != null) {

	        JsonNode allData = getAllData(file, useCache, keysToFilter);

	        // Java null here means the path was not found. A JSON null comes back as a node and is
	        // rendered by toString below.
	        Object value = findKeyInData(allData, key);

	        // if the returned value is null, return null
	        if(value == null) {return null;}
	        // check if the returned object is a value node representation (JsonNode), if so, call asText()
	        else if(value instanceof JsonNode && ((JsonNode)value).isTextual()){
	            // asText gives the bare string; toString would keep the JSON quotes, so "abc"
	            // would come back as "\"abc\"". Numbers, booleans and containers fall through to
	            // their JSON text, e.g. 8080 gives "8080".
	            return ((JsonNode) value).asText();
	        }

	        // Fall back to default
	        return value.toString();
		}

         return getJsonValue(file, key);
	}

	@Override
	public String getValue(String file, String keys) {
		return getValue(file, keys, false, null);
	}

	@Override
	public String getValue(String file, String keys, boolean useCache) {
		return getValue(file, keys, useCache, null);
	}

	@Override
	public String getValue(String file, String keys, boolean useCache, Set<String> keysToFilter) {
		List<String> key = splitKey(keys);
		return getValue(file, key, useCache, keysToFilter);
	}

	@Override
	public Object getValueAsObject(String file, String keys) {
		return getValueAsObject(file, keys, false, null);
	}

	@Override
	public Object getValueAsObject(String file, String keys, boolean useCache) {
		return getValueAsObject(file, keys,useCache, null);
	}

	@Override
	public Object getValueAsObject(String file, String keys, boolean useCache, Set<String> keysToFilter) {
		List<String> key = splitKey(keys);
		return getValueAsObject(file, key, useCache, keysToFilter);
	}

	@Override
	public Object getValueAsObject(String file, List<String> key, boolean useCache, Set<String> keysToFilter) {

		JsonNode allData = getAllData(file, useCache, keysToFilter);
		
		// The result is always a JsonNode or null, so the cast in toObject holds.
		Object value = findKeyInData(allData, key);
		
		// if the returned value is null, return null
		if(value == null) {return null;}
		
		// Convert to Object
		return toObject((JsonNode)value);
	}


	@Override
	public boolean addToCache(String path, Set<String> keysToFilter) {
		return addToCache(path, keysToFilter, false);
	}


	@Override
	public boolean addToCache(String path, Set<String> keysToFilter, boolean allowOverwrite) {
		
		// check if the item is already cached, if it is, bail out now
		// without reading the file
		if(getCached(path) != null  && allowOverwrite == false) {
			// true means an entry was already there and the file was not read. false means the
			// content was just read and stored.
			return true;
		}
		
		// Read the file  now so that it wont need to be when this is used, then cache it
		JsonNode allData = readFromFile(path, keysToFilter);
		// The tree is cached with this call's filter already applied. Later reads through the
		// cache get that filtered tree, whatever filter they pass.
		addToCache(path, allData);

		return false;

	}


	@Override
	public boolean removeFromCache(String path) {
		// true only when an entry existed for exactly this path string.
		return _cache.remove(path)!= null; 
	}

	/**
	 * <p>
	 * Split a key into it's component pieces.  the key "this" should have one
	 * component and the key "this.that" should have two components, etc. 
	 * </p><p>
	 * Using a "." can occur in a key value.  For example, a domain name or 
	 * context root could contain one or more "." characters.  Obviously,
	 * simply splitting on '.' is not valid in these cases.  The regular 
	 * expression used for the split will not split on a '.' that appears
	 * after a '[' whose closing ']' has not yet been found.
	 * </p><p>
	 * When looking at the three keys "key1.key2.key3", "key1[12].key2" and 
	 * "key1[a.b].key2":</br>
	 * <ul>
	 * <li>when evaluating "key1.", a '[' had not yet been found, so we split and start anew at "key2"</li>
	 * <li>when evaluating "key1[12].", the brackets are already closed, so we split on the '.' that follows</li>
	 * <li>when evaluating "key1[a.b]", the '.' is inside the brackets, so we do not split on it</li>
	 * </ul>
	 * </p>
	 * @param key
	 * @return
	 */
	protected List<String> splitKey(String key) {
		
		if(key == null) {return null;}
		
		// The lookbehind rejects a '.' preceded by an unclosed '[' within 255 characters. Java
		// needs a bounded lookbehind, so a bracketed index longer than that would be split.
		// "key1[a.b].key2" gives ["key1[a.b]", "key2"]. String.split drops trailing empty parts,
		// so "a.b." gives ["a", "b"], while ".a" keeps a leading "".
		String[] keyArray = key.split(("(?<!\\[(?:[^\\]]{0,255}))\\."));
		// Arrays.asList returns a fixed-size list backed by the array; elements cannot be added or
		// removed.
		List<String> keyList = Arrays.asList(keyArray);
		
		return keyList;
	}



	
	/**
	 * <p>
	 * This is used to remove JsonNode "pollution" from the returned value.  The
	 * service will return JsonNode types for the value of specific keys but for 
	 * language compatibility (i.e. JavaScript), the types used to represent 
	 * strings, booleans, numbers, etc. should be the traditional Java types.
	 * </p><p>
	 * 
	 * If we know we have a simple type, we convert immediately.  If it is a 
	 * container, we convert each element into it's appropriate type and build
	 * an object structure that is consistent with the underlying structure.
	 * </p>
	 * @param value
	 * @return
	 */
	protected Object toObject(JsonNode value) {
		
		Object toReturn = null;
		
		if(value == null)  {return toReturn;}
		
		// Objects become a HashMap, which does not keep field order, and arrays become an
		// ArrayList; both are converted recursively.
		if(value.isContainerNode()) {
			if(!value.isArray()) {
				toReturn = new HashMap<String, Object>();
				Iterator<Map.Entry<String, JsonNode>> fieldsIterator = value.getFields();
				while(fieldsIterator.hasNext()){
					Map.Entry<String, JsonNode> entry = fieldsIterator.next();
					String fieldKey = entry.getKey();
					JsonNode fieldValue = entry.getValue();
					if(fieldKey != null) {((Map<String, Object>)toReturn).put(fieldKey, toObject(fieldValue));}
				}
			}
			else {
				toReturn = new ArrayList<Object>();
				Iterator<JsonNode> arrayIterator = value.iterator();
				while(arrayIterator.hasNext()) {
					JsonNode current = arrayIterator.next();
					// JSON nulls inside an array arrive as null nodes, not Java null, so they are
					// still added and end up as text from the last scalar branch.
					if(current != null) {((List<Object>)toReturn).add(toObject(current));}
				}
			}
		}
		else {
			// Scalars map to Boolean, Integer, Long, Double or String. Any other scalar, such as
			// JSON null, a big integer or a non-double decimal, is returned as its text.
			if(value.isBoolean()) {
				return value.asBoolean();
			}
			else if(value.isInt()) {
				// Integers that fit in 32 bits are int nodes and become Integer; larger ones such
				// as 3000000000 are long nodes and become Long.
				return value.asInt();
			}
			else if(value.isLong()) {
				return value.asLong();
			}
			else if(value.isDouble()) {
				return value.asDouble();
			}
			else if(value.isTextual()) {
				return value.asText();
			}
			else return value.asText();
		}

		return toReturn;
	}

	
	
	
	/**
	 * <p>
	 * Search through a JsonNode representing a JSON file for the specified key.
	 * Note: Depending on the value of the key, this method could return an ObjectNode
	 * or one of the JsonNode simple types (% of BooleanNode, DoubleNode, IntNode, 
	 * LongNode, NullNode, NumericalNode, TextNode, ValueNode).
	 * </p>
	 * <p>
	 * To handle the various use cases, the keys are first parsed to determine if
	 * an index is present.  Remember, keys can be statically defined
	 * fieldnames, or the fieldname can contain an index into a list or a key
	 * into a map.</br>
	 * 
	 * <b>fieldname:</b> a statically defined key is simply the name of a field to
	 * be search in the current context.
	 * <code>
	 * <pre>
	 * @verbatim
	 * {
	 *    "jee" : {
	 *        "mainpass": "myPassword"
	 *        ...
	 *    }
	 * 
	 * To access the value for "mainpass", we would use the key "jee.mainpass" to 
	 * drill down into "jee" then "mainpass".
	 * @verbatim
	 * </pre>
	 * </code>
	 * </p><p>
	 * <b>fieldname[index]:</b> a field whose name contains an index can mean two
	 * different things.  If the contained index is an actual number like
	 * <code>jee.users[0]</code>, then we are obtaining a specific element within an
	 * array.  Otherwise the contained index is used as the name of a field within
	 * the value of the field, like <code>"jee.users[admin]"</code>.
	 * <pre>
	 * <code>
	 * @verbatim
	 * {
	 *    "jee" : {
	 *        "users": {
	 *            "admin" : {
	 *                "mainpass" : "myPassword",
	 *                ...
	 *            }
	 *        }
	 *    }
	 * </code>
	 * </pre>
	 * To access the value of the attribute "mainpass" for the user "admin",
	 * we would use the key "jee.users[admin].mainpass" to access the map of 
	 * users then drilling into "admin" then "mainpass".
	 * </p>
	 * @param allData
	 * @param key
	 * @return
	 */
	protected Object findKeyInData(JsonNode allData, List<String> key) {
		// used to navigate the JSON tree
        JsonNode curNode = allData;

        // Loop through the split keys looking for each level of the search tree
        for (String levelKey : key) {

        	// if the current node is missing, bail out
        	if(curNode == null) {return null;}

            // Parse the variable which may or may not be an index (see KEY_* constants)
            Map<String,String> parsedKey = parseKey(levelKey);
            String variable = parsedKey.get(KEY_FIELDNAME);
            if (variable == null) { return null; }

            // retrieve the index of the variable, if any
            String index = parsedKey.get(KEY_INDEX);
            // Any bracket marks an index step, whether it holds a list position or a map key.
            boolean isArray = index != null;

            // advance to the current node
            JsonNode node = curNode.get(variable);

            // A name index against an array node finds no field and yields null.
            if(isArray) {
                if(node == null) {return null;}
                // Is the returned value a key or a number
                try {
                    // if it is a number, parse the index
                    int indexInt = Integer.parseInt(index);
                    // A numeric index applies only to arrays, so "users[0]" against an object
                    // gives null rather than a field named "0". An out-of-range or negative
                    // position also yields null.
                    if(node.isArray()) {curNode = node.get(indexInt);}
                    else {return null;}
                } catch (NumberFormatException e) {
                    // otherwise treat the index as a key to another level of values
                    curNode = node.get(index);
                }
            }

            else {curNode = node;}
        }

        // With an empty key list, the whole document is returned.
        return curNode;
	}


	
	/**
	 * <p>
	 * Used to parse and return the index associated with a variable
	 * example: person[0] ==> variable name: person; index: 0
	 * </p>
	 * @param key 
	 */
	protected Map<String, String> parseKey(String key) {

		Map<String, String> variableMap = new HashMap<String,String>(2);
		
		// pattern used to extract the variable and index parts from the key
		if(variableMatchPattern == null) {
			// Compiled on first use and then reused. Group 1 is the field name, without '[' or
			// whitespace; group 2 is one bracketed index without whitespace or ']'. Only a single
			// trailing index matches, so "a[0][1]", "a[]" and "my key[0]" fall through as literal
			// field names.
			variableMatchPattern = Pattern.compile("^([^\\[\\s]+)(?:\\[([^\\s\\]]+)\\])$");
		}

		Matcher variableMatcher = variableMatchPattern.matcher(key);

		boolean match = variableMatcher.matches();
		_logger.debug("matcher pattern: {}", variableMatcher);
		
		// When the pattern matches, both groups are always set, so these checks only route
		// non-matching keys to the literal fallback.
		if (match && variableMatcher.groupCount() >= 2 && variableMatcher.group(1) != null && variableMatcher.group(2) != null) {
			variableMap.put(KEY_FIELDNAME, variableMatcher.group(1));
			// the index can refer to an actual numeric index, or it can be
			// the key for a property
			variableMap.put(KEY_INDEX, variableMatcher.group(2));			
		} 
		else  {
			variableMap.put(KEY_FIELDNAME, key);
		}

		return variableMap;
	}


	
	/**
	 * <p>
	 * Used to check of the path is a physical (file)name or a representation of
	 * a jsonNode in String format.  If the value could look like a json representation
	 * then this method return 'true'; otherwise it return 'false'.  A String is 
	 * determined to be a JSON representation when:
	 * Start char is { and end char is }
	 * Start char is [ and end char is ]
	 * </p>
	 * @param path
	 */
	protected boolean looksLikeJson(String path) {

		if(path == null) {return false;}

		// Only the first and last non-blank characters decide. "  [1,2] " is taken as JSON text,
		// and a path that starts with '{' and ends with '}' is parsed as content rather than
		// opened.
		String trimmedPath = path.trim();

		// json would be at least 2 characters { or [ and their corresponding counter part}, ]
		if(trimmedPath.length() < 2) {return false;}

		// Could be a valid JSON string ....
		char firstChar = trimmedPath.charAt(0);
        char lastChar = trimmedPath.charAt(trimmedPath.length() - 1);
        if((firstChar == '{' && lastChar == '}') 
        		||  
        	(firstChar == '[' && lastChar == ']')
        ){
        	
        	return true;
        }

        return false;
	}


	
	/**
	 * <p>
	 * Get the data from the specified JSON file.  The file data will be
	 * contained as a JsonNode. if the second parameter is true, this JsonNode 
	 * will be stored in the cache so when additional key searches are
	 * done, they can start with the cached value.
	 * </p>
	 * @param file
	 * @param useCache
	 * @param keysToFilter
	 * @return
	 */
	protected JsonNode getAllData(String file, boolean useCache, Set<String> keysToFilter) {
		JsonNode allData = null;

		// Do we have this one cached?
        if(useCache) {
        	// The cache is keyed by the exact string given, so JSON text passed as the path is
        	// cached under that text. A cached tree is returned regardless of keysToFilter.
        	allData = getCached(file);
        }

        // if we dont already have the content loaded, then go
        // ahead and do that now
        if(allData == null) {

            // With useCache false, any cached entry is neither read nor replaced.
            allData = readFromFile(file, keysToFilter);

            // if the cache flag was set, cache it so that the load
            // doesnt need to be done again
            if(useCache) {
            	addToCache(file, allData);
            }
        }
		return allData;
	}
	
	
	/**
	 * <p>
	 * Put the specified content into the file cache
	 * </p>
	 * @param path
	 * @param data
	 */
	protected void addToCache(String path, JsonNode data) { _cache.put(path, data); }
	
	/**
	 * <p>
	 * Retrieve the specified content from the file cache
	 * </p>
	 * @param path
	 * @return
	 */
	protected JsonNode getCached(String path) { return _cache.get(path); }
	
	
	
	/**
	 * <p>
	 * Open and read the specified file returning the data as a JsonNode. 
	 * If the path looks like JSON, it is parsed directly instead.
	 * </p>
	 * @param path - the path to the json file to read
	 * @return
	 */
	protected JsonNode readFromFile(String path, Set<String> keysToFilter) {
		// A fresh mapper per read carries this call's filter into the tree deserializer.
		ObjectMapper mapper = new FilteringObjectMapper(keysToFilter);
		
		JsonNode value = null;
		
		// Both JSON exceptions extend IOException and must be caught before it. Any other I/O
		// failure, including a missing or unreadable file, is reported as FILE_NOT_FOUND.
		try {
			// if the content doesn't look like JSON, treat it like a filename
			// otherwise, assume it is JSON.
			if(looksLikeJson(path) == false) {
	            value = mapper.readValue(new File(path), JsonNode.class);
			}
			else {
	            value = mapper.readValue(path, JsonNode.class);				
			}
		}
		catch(JsonMappingException e) {
			_logger.error(e.getMessage(), e);
			throw new ExternalFileException(e.getMessage(), e, "JSON_PARSE_FAILED", new String[]{path});
		}
		catch(JsonParseException e) {
			_logger.error(e.getMessage(), e);
			throw new ExternalFileException(e.getMessage(), e, "JSON_PARSE_FAILED", new String[]{path});		
		}
		catch(IOException e) {
			_logger.error(e.getMessage(), e);
			throw new ExternalFileException(e.getMessage(), e, "FILE_NOT_FOUND", new String[]{path});
		}

		return value;
	}

	
	
	/**
	 * <p>
	 * Build the cache.  using in interface give us the option of
	 * returning the type of cache the caller wants to use.  By default,
	 * we will use a standard HashMap.
	 * </p>
	 * @return
	 */
	protected Map<String, JsonNode> buildCache() {
		// Subclasses may return another Map. This runs from the constructor, before any subclass
		// field initialisers.
		return new HashMap<String, JsonNode>();
	}


	/**
	 * Read the file as a plain map and drill down through the keys,
	 * returning the final value only if it is a String.
	 *
	 * @param path
	 * @param key
	 * @return
	 */
    private String getJsonValue(String path, List<String> key) {
        // An empty key list returns null rather than the whole document.
        if (path == null || key == null || key.size() == 0) {
            return null;
        }
        File jsonFile = new File(path);
        ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> map = null;

        try {
            // The top level must be a JSON object; a top-level array fails to bind and is reported
            // as JSON_PARSE_FAILED.
            map = mapper.readValue(jsonFile, new TypeReference<Map<String, Object>>() {
            });
        } catch (JsonMappingException e) {
            _logger.error(e.getMessage());
            throw new ExternalFileException(e.getMessage(), e, "JSON_PARSE_FAILED", new String[]{jsonFile.getAbsolutePath()});
        } catch (JsonParseException e) {
            _logger.error(e.getMessage());
            throw new ExternalFileException(e.getMessage(), e, "JSON_PARSE_FAILED", new String[]{jsonFile.getAbsolutePath()});
        } catch (IOException e) {
            _logger.error(e.getMessage());
            throw new ExternalFileException(e.getMessage(), e, "FILE_NOT_FOUND", new String[]{jsonFile.getAbsolutePath()});
        }

        // Loop through the split keys looking for each level of the search tree
        for (int x = 0; x < key.size() - 1; x++) {
            Object obj = map.get(key.get(x));
            if (!(obj instanceof Map)) {
                return null;
            }
            map = (Map<String, Object>) obj;
        }

        Object obj = map.get(key.get(key.size() - 1));
        // Only string leaves are returned: {"port": 8080} with key "port" gives null.
        if (obj instanceof String) {
            return (String) obj;
        }

        return null;
    }

	protected class FilteringObjectMapper extends ObjectMapper {

		public FilteringObjectMapper(Set<String> keysToFilter) {
			// register the module that supplies the filtering tree node deserializer
			Module module = new FilteringSimpleModule(keysToFilter, "JsonParserModule", new Version(2, 4, 0, null));
	        registerModule(module);
	        configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		}

	}

	protected class FilteringSimpleModule extends SimpleModule {

		Set<String> _keysToFilter = null;
		
		public FilteringSimpleModule(Set<String> keysToFilter, String name, Version version) {
			super(name, version);

			_keysToFilter = keysToFilter;
		}
		
		@Override
	    public void setupModule(SetupContext context) {
			context.addDeserializers(new FilteringDeserializers(_keysToFilter));
		}

		protected class FilteringDeserializers extends Deserializers.Base {

			Set<String> _keysToFilter = null;

			public FilteringDeserializers(Set<String> keysToFilter) {
				
				_keysToFilter = keysToFilter;
			}

            @Override
            public JsonDeserializer<?> findTreeNodeDeserializer(
            		Class<? extends JsonNode> nodeType, 
            		DeserializationConfig config, 
            		BeanProperty property)
            		throws JsonMappingException {
                // Every tree node request through this mapper gets the filtering deserializer, so
                // readValue(..., JsonNode.class) yields filtered trees.
                return new FilteringJsonNodeDeserializer(_keysToFilter);
            }

	    }
		
		
	}
	
	/**
	 * <p>
	 * This class is used to 'strip' out any unwanted keys by not placing them in the ObjectNode
	 * as it is being created.
	 *
	 */
	protected class FilteringJsonNodeDeserializer extends JsonNodeDeserializer {

		Set<String> _keysToFilter = null;
		
		/**
         * @param keysToFilter
         */
        public FilteringJsonNodeDeserializer(Set<String> keysToFilter) {

        	// if the caller gave us a null, we need to keep
        	// a valid Set 
        	if(keysToFilter == null) {_keysToFilter = new HashSet<String>();}
        	else {_keysToFilter = keysToFilter;}
        }

        /**
         * Objects and arrays get custom handling; scalars use the inherited logic.
         */
        @Override
        public JsonNode deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

			// for start object, build it in a custom way 
			switch (jp.getCurrentToken()) {
			case START_OBJECT:
				return deserializeCustomObject(jp, ctxt, ctxt.getNodeFactory());
			case START_ARRAY:
				return deserializeCustomArray(jp, ctxt, ctxt.getNodeFactory());
			default:
			}
			
			return super.deserialize(jp, ctxt);
		}
		
		/**
		 * <p>
		 * Deserialize the JSON object that we got here in the parser.  This function is
		 * called when we have encountered a start marker for JSON object.
		 * </p>
		 * @param jp
		 * @param ctxt
		 * @param nodeFactory
		 * @return
		 * @throws IOException
		 * @throws JsonProcessingException
		 */
		protected ObjectNode deserializeCustomObject(JsonParser jp, DeserializationContext ctxt,
				JsonNodeFactory nodeFactory) throws IOException,
				JsonProcessingException {
			
			ObjectNode node = nodeFactory.objectNode();
			JsonToken t = jp.getCurrentToken();
			// Skips START_OBJECT if present, so the loop starts on the first field name. An empty
			// object goes straight to END_OBJECT and returns an empty node.
			if (t == JsonToken.START_OBJECT) {
				t = jp.nextToken();
			}
			for (; t == JsonToken.FIELD_NAME; t = jp.nextToken()) {
				// Must point to field name at this point
				String fieldName = jp.getCurrentName();
				// and then the value...
				JsonNode value;
				// The value is parsed even when its field is filtered, so the parser moves past it
				// before the next field name.
				switch (jp.nextToken()) {
				case START_OBJECT:
					value = deserializeCustomObject(jp, ctxt, nodeFactory);
					break;
				case START_ARRAY:
					value = deserializeCustomArray(jp, ctxt, nodeFactory);
					break;
				case VALUE_STRING:
					value = nodeFactory.textNode(jp.getText());
					break;
				default: // all others are fine
					value = deserializeAny(jp, ctxt, nodeFactory);
				}
				JsonNode old = null;
				// Filtering matches the name in every object built here, so filtering "mainpass"
				// drops it at any nesting depth.
				if(fieldNameIsOK(fieldName)) {
					old = node.put(fieldName, value);
				}
				// put returns the earlier value for a repeated name, and the inherited handler
				// decides what a duplicate does. A filtered name never reaches it.
				if (old != null) {
					_handleDuplicateField(fieldName, node, old, value);
				}
			}
			return node;
		}
		
		protected boolean fieldNameIsOK(String fieldName) {
			// _keysToFilter is never null here, because the constructor substitutes an empty set.
			return _keysToFilter.contains(fieldName) == false;
		}

		private ArrayNode deserializeCustomArray(JsonParser jp, DeserializationContext ctxt,
				JsonNodeFactory nodeFactory) throws IOException,
				JsonProcessingException {
			ArrayNode node = nodeFactory.arrayNode();
			JsonToken t;
			while ((t = jp.nextToken()) != JsonToken.END_ARRAY) {
				switch (t) {
				case START_OBJECT:
					node.add(deserializeCustomObject(jp, ctxt, nodeFactory));
					break;
				case START_ARRAY:
					node.add(deserializeCustomArray(jp, ctxt, nodeFactory));
					break;
				case VALUE_STRING:
					node.add(nodeFactory.textNode(jp.getText()));
					break;
				default:
					node.add(deserializeAny(jp, ctxt, nodeFactory));
				}
			}
			return node;
		}

	}


}
