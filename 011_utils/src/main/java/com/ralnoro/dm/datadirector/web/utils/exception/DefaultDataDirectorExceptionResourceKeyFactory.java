/*
 * Records the key and message parameters as side effects of the part hooks, then emits them as one
 * JSON object. The combine step reads this per-thread state and clears it. So the hooks must run
 * first, on the same thread.
 */
package com.ralnoro.dm.datadirector.web.utils.exception;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;
import com.ralnoro.dm.services.common.exception.util.ExceptionResourceKeyFactory;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;

/**
 * Collects the key and parameters into a per-thread map while a key is generated, then writes that
 * map as JSON.
 */
public class DefaultDataDirectorExceptionResourceKeyFactory extends ExceptionResourceKeyFactory
{

   @Resource(name="dmJacksonObjectMapper")
   private ObjectMapper _jsonObjectMapper;
   
   @Log
   private Logger _logger;
   
   /**
    * Because of initialValue, get() never returns null, and after remove() the next get() starts
    * an empty map.
    */
   private final ThreadLocal<Map<String, Object>> threadErrorMessageMap = new ThreadLocal<Map<String, Object>>(){
     @Override
     protected Map<String, Object> initialValue(){
       return new HashMap<String, Object>();
     }
   };
   /**
    * Field names in the JSON, for example {"key":..., "params":...}.
    */
   private static final String RESOURCE_KEY_KEY = "key";
   private static final String PARAMS_KEY = "params";
   
   protected String generateParameterPartFromException(AbstractLocalizableException e)
   {
     if(e != null && e.getMessageParameters() != null){
       threadErrorMessageMap.get().put(PARAMS_KEY, e.getMessageParameters());
     }
     // Parameters reach the output only through the thread map, serialized by Jackson.
     return null;
   }

   @Override
   protected String generateResourceKeyPartFromException(AbstractLocalizableException e)
   {
     String resourceKey = super.generateResourceKeyPartFromException(e);
     if(resourceKey != null){
       threadErrorMessageMap.get().put(RESOURCE_KEY_KEY, resourceKey);
     }
     return resourceKey;
   }
   
   // Serializes the collected key and parameters as JSON; falls back to the plain key on failure.
   protected String combineResourceKeyWithParamString(String resourceKey, String paramStr){
     String result = "";
     Map<String, Object> errorMessageMap = threadErrorMessageMap.get();
     // Cleared before serializing so the state is dropped even if writing fails.
     threadErrorMessageMap.remove();
     // With nothing recorded the result is the empty string, not resourceKey; paramStr is never
     // used.
     if(errorMessageMap == null || errorMessageMap.size() == 0){
       return result;
     }
     try{
       result = _jsonObjectMapper.writeValueAsString(errorMessageMap);
     }catch(Exception e){
       _logger.debug("An error occurred while attempting to deserialize the exception.",e);
       return resourceKey;
     }
     
     return result;
   }
}
