package com.ralnoro.svcs.common.query.metadata;

import com.ralnoro.svcs.common.query.generation.DialectInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.metadata.services.FunctionMetadataServiceInterface;
import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataListDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;
import com.ralnoro.svcs.common.query.response.ResponseCodes;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.beans.ConstructorProperties;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.Resource;

/**
 * Loads function, category and data type metadata for a dialect from an XML resource. The lists
 * are cached on the dialect, so each dialect is read at most once after a successful or empty
 * load.
 */
public class FunctionMetadataLoader implements FunctionMetadataServiceInterface
{
	// ----------------------------------------------------------------------------
	// Instance variables
	// ----------------------------------------------------------------------------
	
	private Logger logger = LogManager.getLogger(getClass());
	
	private final DialectManagerInterface dialectManager;
	
	/**
	 * Location of folder containing function definition files.
	 */
	private String functionsFolderLocation = "";
    
	/**
	 * Spring application context.
	 */
	@Autowired
	private ApplicationContext appContext;
	
	// ----------------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------------
	
    @ConstructorProperties({"dialectManager"})
    public FunctionMetadataLoader(DialectManagerInterface dialectManager)
    {
        this.dialectManager = dialectManager;
    }
    
	// ----------------------------------------------------------------------------
	// Accessors
	// ----------------------------------------------------------------------------

    /**
     * Retrieves the Spring application context.
     * 
     * @return instance of the ApplicationContext object loaded by the Spring framework
     */
	private ApplicationContext getAppContext()
	{
		// appContext is field-injected by Spring, so it is null when this object is created
		// outside the container.
		if (this.appContext == null)
		{
			throw new IllegalStateException("The ApplicationContext bean was not loaded properly by the Spring application framework.");
		}
		
		return this.appContext;
	}

	/**
	 * @return The location of the folder base containing function definitions
	 * files.
	 */
	public String getFunctionsFolderLocation()
	{
		return this.functionsFolderLocation;
	}

	/**
	 * Sets the folder base containing the function definition files.
	 * 
	 * @param functionsFolderLocation
	 *            The location to set
	 */
	public void setFunctionsFolderLocation(String functionsFolderLocation)
	{
		this.functionsFolderLocation = functionsFolderLocation;
	}

	// ----------------------------------------------------------------------------
	// Methods
	// ----------------------------------------------------------------------------
	
	/**
	 * Helper method that sets the ok response and sets the
	 * <code>metadataObjectsDtos</code> as the objects for the dto.
	 * 
	 * @param dto
	 * @param metadataObjectDtos
	 * @return
	 */
	private MetadataServiceResponseDto returnOkWithObjects(MetadataServiceResponseDto dto, List<? extends MetadataDto> metadataObjectDtos)
	{
		dto.setMetadataObjects(metadataObjectDtos);
		
		return ResponseUtil.setOk(dto);
	}
	
	/**
     * Reads xml data to get all of the functions metadata.
     *
     * @param dialectKey
     * @return the MetadataServiceResponseDto with all the function metadata
     */
	public MetadataServiceResponseDto getFunctionsMetadata(String dialectKey)
	{
		MetadataServiceResponseDto dto = new MetadataServiceResponseDto();
		
		// An unknown dialect key returns OK with an empty list, not an error.
		DialectInterface dialect = this.dialectManager.getDialect(dialectKey);
		if (dialect == null)
		{
			return returnOkWithObjects(dto, new ArrayList<FunctionMetadataDto>());
		}

		// returns the function metadata already cached in the dialect
		List<FunctionMetadataDto> functions = dialect.getFunctions();
		// Null means not loaded yet. An empty list means loading already happened and found
		// nothing.
		if (functions != null)
		{
			return returnOkWithObjects(dto, functions);
		}

		loadFunctionMetadataList(dto, dialect);
		
		// A null status counts as success, because a successful load leaves the status untouched.
		if ((dto.getResponseStatusCode() == null) || dto.getResponseStatusCode().equals(ResponseCodes.OK))
		{
			return returnOkWithObjects(dto, dialect.getFunctions());
		}
		else
		{
			return dto;
		}
	}

	/**
	 * Returns the metadata object dtos for the function categories.
	 * 
	 * @return
	 */
	public MetadataServiceResponseDto getFunctionCategoriesMetadata(String dialectKey)
	{
		MetadataServiceResponseDto dto = new MetadataServiceResponseDto();

		DialectInterface dialect = this.dialectManager.getDialect(dialectKey);
		if (dialect == null)
		{
			return returnOkWithObjects(dto, new ArrayList<CategoryMetadataDto>());
		}
		
		List<CategoryMetadataDto> categories = dialect.getFunctionCategories();
		if (categories != null)
		{
			return returnOkWithObjects(dto, categories);
		}

		// won't reload functions if they have already been loaded.
		loadFunctionMetadataList(dto, dialect);
		
		if ((dto.getResponseStatusCode() == null) || dto.getResponseStatusCode().equals(ResponseCodes.OK))
		{
			return returnOkWithObjects(dto, dialect.getFunctionCategories());
		}
		else
		{
			return dto;
		}
	}

	/**
	 * Returns the metadata object dtos for the function data types.
	 * 
	 * @return
	 */
	public MetadataServiceResponseDto getFunctionDataTypesMetadata(String dialectKey)
	{
		MetadataServiceResponseDto dto = new MetadataServiceResponseDto();

		DialectInterface dialect = this.dialectManager.getDialect(dialectKey);
		if (dialect == null)
		{
			return returnOkWithObjects(dto, new ArrayList<DataTypeMetadataDto>());
		}

		List<DataTypeMetadataDto> dataTypes = dialect.getFunctionDataTypes();
		if (dataTypes != null)
		{
			return returnOkWithObjects(dto, dataTypes);
		}
		
		// won't reload functions if they have already been loaded.
		loadFunctionMetadataList(dto, dialect);
		
		if ((dto.getResponseStatusCode() == null) || dto.getResponseStatusCode().equals(ResponseCodes.OK))
		{
			return returnOkWithObjects(dto, dialect.getFunctionDataTypes());
		}
		else
		{
			return dto;
		}
	}

	/**
	 * Loads (and caches) the function metadata into the dialect for lazy loading. If
	 * the dialect defines no functions location or no metadata was read, the dialect
	 * gets empty lists rather than null so that the load is not repeated.
	 * 
	 * @param dto
	 * @param dialect
	 */
	public void loadFunctionMetadataList(MetadataServiceResponseDto dto, DialectInterface dialect)
	{
		// Has three outcomes. No location, or no list read, caches empty lists with OK. A read
		// error sets an error status and leaves the dialect lists null. Success caches the lists
		// read.
		String functionsLocation = dialect.getFunctionsLocation();
		if (functionsLocation == null)
		{
			// to prevent checking constantly each time, the line below sets
			// functions to the empty list (different from null) if there is no
			// corresponding location where functions may be defined
			dialect.setFunctions(new ArrayList<FunctionMetadataDto>());

			dialect.setFunctionCategories(new ArrayList<CategoryMetadataDto>());
			dialect.setFunctionDataTypes(new ArrayList<DataTypeMetadataDto>());

			returnOkWithObjects(dto, dialect.getFunctions());
			return;
		}

		FunctionMetadataListDto metaList = createFunctionMetadataListDto(dto, functionsLocation);
		// The dialect lists stay null here, so the next request tries to load again.
		if ((dto.getResponseStatusCode() != null) && !dto.getResponseStatusCode().equals(ResponseCodes.OK))
		{
			return;
		}

		// Caching empty lists here, as in the no-location branch, stops later calls from loading
		// again.
		if (metaList == null)
		{
			// to prevent checking constantly each time, the line below sets
			// functions to the empty list (different from null) if there was
			// some issue with loading in the metadata
			dialect.setFunctions(new ArrayList<FunctionMetadataDto>());

			dialect.setFunctionCategories(new ArrayList<CategoryMetadataDto>());
			dialect.setFunctionDataTypes(new ArrayList<DataTypeMetadataDto>());

			returnOkWithObjects(dto, dialect.getFunctions());
			return;
		}

		// The dto status is not set here; callers treat the null status as OK.
		dialect.setFunctions(metaList.getFunctions());
		dialect.setFunctionCategories(metaList.getCategories());
		dialect.setFunctionDataTypes(metaList.getDataTypes());
	}
	
	/**
	 * Reads the function metadata definitions from the <code>functionsLocation</code> resource.
	 */
	private FunctionMetadataListDto createFunctionMetadataListDto(MetadataServiceResponseDto dto, String functionsLocation)
	{
		ApplicationContext appContext = getAppContext();
		
		FunctionMetadataListDto metaList = null;
		
		// create resource definitions file full path and get handle on resource
		String path = this.functionsFolderLocation + functionsLocation;				 
		Resource res = appContext.getResource(path);
		// A missing file can also surface as an exception from getInputStream, which is handled
		// below.
		if (res == null)
		{
			ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.metadata.Resources", Locale.getDefault());
			String msg = MessageFormat.format(rb.getString("FunctionMetadataLoader.no.resource.file.found.fmt.txt"), path);
			
			logger.error(msg);
			
			ResponseUtil.setErrorServiceException(dto, msg);

			return metaList;
		}
		
		try
		{
			// get InputStream handle on function definitions file
			InputStream inputStream = res.getInputStream(); 

			// read in xml file
			JAXBContext context = JAXBContext.newInstance(FunctionMetadataListDto.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			
			// get data into an object
			try
			{
				// Unmarshalling sits in an inner try, so the stream is closed even when parsing
				// fails.
				metaList = (FunctionMetadataListDto) unmarshaller.unmarshal(inputStream);				
			}
			finally
			{
				// close stream
				if (inputStream != null)
				{
					inputStream.close();
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, whether I/O, JAXB or the cast, becomes an error status on dto, and null
			// is returned.
			logger.error("Could not retrieve function metadata definitions.", e);

			ResponseUtil.setErrorServiceException(dto, e);
		}
		
		return metaList;
	}
}
