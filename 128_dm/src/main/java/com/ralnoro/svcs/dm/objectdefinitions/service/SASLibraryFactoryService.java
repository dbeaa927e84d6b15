/*
 * Keeps a registry from resource type strings to SASLibrary factories and resolves libraries
 * through it, either from a resource path or from a type plus a value that the object factory
 * manager turns into a path. It also produces a libname statement for a library in one of two
 * ways. A library with a folder path is looked up in metadata and passed to the metadata libgen
 * utility, with the chosen options packed into bit flags. Any other library is wrapped in a
 * single-libref work unit and sent to the query code generation service. The factory map is the
 * only shared state, and every accessor tolerates it being null because setFactories may replace
 * it with null.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.metadata.remote.CredentialResolver;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdLibGenInterface;
import com.ralnoro.metadata.remote.MdModelUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.shared.services.util.OMRUtils;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Container for registering and finding SASLibrary factories.
 * <p>
 * A SASLibrary factory implements the ISASLibraryFactory interface.
 * <p>
 * The spring bean file for the SASLibrary model should register the factories
 * in this container.
 *
 */
@Publishable
public class SASLibraryFactoryService implements ISASLibraryFactoryService {

	private static final Logger logger = Logger.getLogger(SASLibraryFactoryService.class);
	/**
	 * Keyed by resource type. setFactories can swap in any map, null included, so the add methods
	 * recreate it on demand and the read methods treat null as empty.
	 */
	private Map<String, ISASLibraryFactory> factories = new HashMap<>();

	@Autowired
	private IObjectFactoryManager factoryManager;

	/** The codeGenerationService for generating code. */
	@Resource(name="cqsCodeGenerationService")
	protected CodeGenerationService _codeGenService = null;
	
	@Autowired
	private UserSessionFactory _userSessionFactory;
	
	@Autowired
	private OMRUtils omrUtils;
	
	@Autowired
	private IdentityUtils identityUtils;
	
	/**
	 * A null type or factory is ignored without error, and registering an existing type replaces
	 * its earlier factory.
	 */
	public void addFactory(String type, ISASLibraryFactory factory) {
		if (null == factories) {
			factories = new HashMap<>();
		}

		if (null != type && null != factory) {
			factories.put(type, factory);
		}
	}

	/**
	 * Entries from the given map override existing entries with the same type; a null map adds
	 * nothing.
	 */
	public void addFactories(Map<String, ISASLibraryFactory> map) {
		if (null == factories) {
			factories = new HashMap<>();
		}

		if (null != map) {
			factories.putAll(map);
		}
	}

	public void removeFactory(String type) {
		if (null == factories) {
			return;
		}
		factories.remove(type);
	}

	/**
	 * Returns null both when no map is set and when the type has no factory, so callers cannot
	 * tell these cases apart.
	 */
	@Override
	public ISASLibraryFactory getFactory(String type) {
		if (null == factories) {
			return null;
		}
		return factories.get(type);
	}

	public ISASLibraryFactory getFactory(IResourcePath path) {
		if (null == path) {
			return null;
		}
		return getFactory(path.getType());
	}

	public boolean hasFactory(String type) {
		return (null != factories && factories.containsKey(type));
	}

	public boolean hasFactory(IResourcePath path) {
		if (null == path) {
			return false;
		}
		return hasFactory(path.getType());
	}

	/**
	 * Keeps the caller's map object itself, so later changes the caller makes to it are seen here.
	 */
	public void setFactories(Map<String, ISASLibraryFactory> factories) {
		this.factories = factories;
	}
	
	public SASLibrary getSASLibraryByPath(IResourcePath path) {
		if (null == path) {
			return null;
		}
		ISASLibraryFactory factory = getFactory(path.getType());
		if (null != factory) {
			return factory.getSASLibrary(path);
		}

		logger.debug("No SASLibrary factory found for type " + path.getType());
		return null;
	}

	/**
	 * A value that already is an IResourcePath is resolved by its own type and the type argument
	 * is ignored. Any other value is first converted to a path by the factory manager under the
	 * given type.
	 */
	public SASLibrary getSASLibrary(String type, Object value) {
		if (null == value) {
			return null;
		}

		if (value instanceof IResourcePath) {
			return getSASLibraryByPath((IResourcePath) value);
		}

		ISASLibraryFactory factory = getFactory(type);
		if (null != factory) {
			return factory.getSASLibrary(factoryManager.getResourcePath(type, value));
		}

		logger.debug("No SASLibrary factory found for type " + type);
		return null;
	}    
	
	/**
	 * Returns null for a null library, for a metadata library that cannot be found or has no
	 * remote SASLibrary entity, and for any generation failure on the work-unit route. Errors on
	 * the metadata route are instead rethrown as RuntimeException.
	 */
	public String generateLibname(SASLibrary library) {
		String returnValue = null;
		if (null == library) {
			return returnValue;
		}
		
		//If it comes from metadata then use the libgen utility
		if (!StringUtils.isEmpty(library.getFolderPath())) {
			try {
				// The library id is looked up as the local user, and the same user later acts as
				// the credential resolver for libgen.
				MetadataInterface metadata = omrUtils.findLibrary(this._userSessionFactory.getLocalUser(), library.getId());
				if (metadata == null || !(metadata instanceof SASLibraryInterface)) {
					return returnValue;
				}
				
				boolean useAuthDomain = this.identityUtils.getUseAuthDomain();
				
				Object root = metadata.getRepositoryEntity();
				if (root instanceof com.ralnoro.metadata.remote.SASLibrary) {
					// Flags sent: encode passwords and generate filenames for XML libraries on,
					// ignore preassigned off, and auth domain as configured. That gives 1|2 = 3,
					// or 11 when the auth domain is used.
					returnValue = generateLibref((com.ralnoro.metadata.remote.SASLibrary)root, this._userSessionFactory.getLocalUser(), null, true, true, false, useAuthDomain);
				}
			} catch (ServiceException e) {
				// Both checked exceptions are wrapped with the library name so the failure reaches
				// the caller unchecked.
				throw new RuntimeException("Error returned while attempting to generate a libname statement for " + library.getName(), e);
			} catch (RemoteException e) {
				throw new RuntimeException("Error returned while attempting to generate a libname statement for " + library.getName(), e);
			}
			return returnValue;
		}
		
		//Generate libname using CQS utility
		String inputTableLibref = library.getLibref();
		String inputLibEngine = library.getEngine();
		Properties inputLibrefOptions = new Properties();
		Map<String, String> libraryProperties = library.getProperties();
		// Empty or null values are stored as "" because Properties, being a Hashtable, rejects
		// null values. Every key is therefore kept even when it has no value.
		for (String key : libraryProperties.keySet()) {			
			String value = libraryProperties.get(key);
			if (!Strings.isNullOrEmpty(value)) {
				inputLibrefOptions.put(key, value);
			} else {
				inputLibrefOptions.put(key, "");
			}
		}
		String libPath = library.getPath();
		if (StringUtils.isNotEmpty(libPath)) {
			// The path is added as an option key with an empty value, not as the value of some
			// named option.
			inputLibrefOptions.put(libPath, "");
		}
		
		SasLibrefDto inputTableLibraryDTO = null;

		inputTableLibraryDTO = new SasLibrefDto();
		inputTableLibraryDTO.setLibref(inputTableLibref);
		inputTableLibraryDTO.setEngine(inputLibEngine);
		inputTableLibraryDTO.setLibrefOptions(inputLibrefOptions);
		
		// set up the WorkUnitDTO holding the libref
		WorkUnitDto _codeGenerationWorkUnitDTO = new WorkUnitDto();
		// A new work unit may return no list, so one is created and attached before the libref is
		// added; otherwise the add would have nowhere to go.
		List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
		if (null == librefDTOList) {
			librefDTOList = new ArrayList<>();
			_codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
		}

		librefDTOList.add(inputTableLibraryDTO);

		WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
		genCommunicationDto.setName("WorkUnitCommunicationDto");
		genCommunicationDto.setConnectionType("workUnit");
		genCommunicationDto.setDialect("workUnit");

		// setup the generation Wrapper which contains the WorkUnitDTO and
		// the communication DTO
		ClientGenerationWrapperDto _generationWrapperDto = new ClientGenerationWrapperDto();
		_generationWrapperDto.setActionDto(_codeGenerationWorkUnitDTO);
		_generationWrapperDto.setCommunicationDto(genCommunicationDto);

		GenServiceResponseDto response = null;
		try {
			// A ServiceException is logged and null is returned, so callers only ever see null on
			// this route.
			response = _codeGenService.generateCode(_generationWrapperDto);
		} catch (ServiceException ex) {
			logger.error("Error generating code", ex);
			return returnValue;
		}

		// Report how the generation service went
		if (null != response) {
			// Only a status of "OK", compared case-insensitively, yields code. Leading and
			// trailing breaking whitespace is removed, so "\n  libname x base;\n" becomes "libname
			// x base;". Any other status is logged and null is returned, and a null response also
			// returns null.
			if ("OK".equalsIgnoreCase(response.getResponseStatusCode())) {
				// Trims the generated code
				returnValue = (CharMatcher.BREAKING_WHITESPACE.trimTrailingFrom(CharMatcher.BREAKING_WHITESPACE.trimLeadingFrom(response.getQueryCode())));

			} else {
				logger.error("Generation Status=" + response.getResponseStatusCode());
				logger.error("Generation Status Text=" + response.getResponseStatusText());
				logger.error("Generation Error Text=" + response.getErrorMessage());
			}
		} 

		return returnValue;
		 
	}
 
    /**
     * The read-only libname option is always passed as false. Any MdException is rethrown as a
     * ServiceException that carries its message.
     */
    private String generateLibref(com.ralnoro.metadata.remote.SASLibrary iMeta, UserContextInterface user, String prompt, boolean encodePasswords, boolean genFilenameForXMLLibs, boolean ignorePreassigned, boolean useAuthDomain) throws ServiceException, RemoteException {
    	try {
            MdLibGenInterface libgen = getInstance(user, prompt, encodePasswords, genFilenameForXMLLibs, ignorePreassigned, false, useAuthDomain);
            String result = libgen.genLibname(iMeta);
            return result;
        } catch (MdException mdex) {
        	throw new ServiceException(mdex, mdex.getMessage());
        }
    }
    
    /**
     * Each option sets one bit: encodePasswords 1, genFileNameForXMLLibs 2, ignorePreassigned 4,
     * useAuthDomain 8 and readonlyLibname 16. For example, encodePasswords with useAuthDomain
     * gives 9.
     */
    private MdLibGenInterface getInstance(CredentialResolver resolver, String prompt, boolean encodePasswords, boolean genFileNameForXMLLibs, boolean ignorePreassigned, boolean readonlyLibname, boolean useAuthDomain)
    {
        int flags = 0;
        if(encodePasswords)
            flags |= 1;
        if(genFileNameForXMLLibs)
            flags |= 2;
        if(ignorePreassigned)
            flags |= 4;
        if(readonlyLibname)
            flags |= 16;
        if(useAuthDomain)
        	flags |= 8;
         
        return MdModelUtil.getInstance(resolver, prompt, flags);
    }
    
    /**
     * Creates or finds a Root of type "SASLibrary" from the object's repository id and name. Only
     * an object that already exists is then filled from the repository at all depths. The options
     * start at 8 and gain 4 when a non-empty template is given, making 12.
     */
    public Root convertToJOMAObject(MdFactory factory, MdObjectStore store, MetadataInterface obj, String sTemplate) throws MdException, RemoteException
    {
    	Root mdo;
    	
    	String sType = "SASLibrary";
        String sFQID = obj.getReposId();
        String sName = obj.getName();
        
        String sTemplateToPassIn = "";
        int iOptionsToPassIn = 8;
        if (sTemplate != null && sTemplate.length() > 0)
        {
            sTemplateToPassIn = sTemplate;
            iOptionsToPassIn |= 4;
        }  
        
        mdo = (Root) factory.createComplexMetadataObject(store, sName, sType, sFQID);
        if (!mdo.isNewObject())
            factory.getOMIUtil().getMetadataAllDepths(mdo, null, null, sTemplateToPassIn, iOptionsToPassIn);
        return mdo;
    }
    
}
