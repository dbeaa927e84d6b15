/*
 * Builds the UI's list of query functions for one dialect from three metadata service responses:
 * functions, function categories and data types. The category and data-type responses become
 * id-to-name maps. Those maps resolve raw ids into display names while each function record is
 * copied into a factory-made model. Each field of a function, and of its parameters, is filled by
 * its own protected `discover…` or `generate…` method. Subclasses can override any single field's
 * derivation without touching the loop.
 */
package com.ralnoro.dm.datadirector.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.factory.FunctionMetadataModelFactory;
import com.ralnoro.dm.datadirector.spi.model.ui.IFunctionMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IFunctionParameterMetadata;
import com.ralnoro.svcs.common.query.metadata.services.FunctionMetadataServiceInterface;
import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionParameterDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;

import java.text.Format;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class FunctionMetadataDAO {

	/**
	 * Separator used when a function or parameter has several data types, so ["INT","DOUBLE"]
	 * renders as "INT | DOUBLE".
	 */
	protected static final String LIST_DELIMITER = " | ";

	/**
	 * Supplies the empty function and parameter model objects that the process methods fill.
	 */
	@Resource(name = "dmFunctionMetadataFactory")
	private FunctionMetadataModelFactory _functionMetadataModelFactory;

	/**
	 * Source of all three metadata responses, each fetched per dialect.
	 */
	@Autowired
	private FunctionMetadataServiceInterface _cqsFunctionMetadataService;

	@Log
	protected Logger _logger;

	/**
	 * Three service calls are made per call, all for the same dialect. The result is never null:
	 * it is empty when there is no function metadata. Null or skipped entries are left out, so its
	 * size can be smaller than the service list.
	 */
	public List<IFunctionMetadata> getFunctionMetadata(final String dialect) {

		MetadataServiceResponseDto response = _cqsFunctionMetadataService
				.getFunctionsMetadata(dialect);
		MetadataServiceResponseDto categoriesResponse = _cqsFunctionMetadataService
				.getFunctionCategoriesMetadata(dialect);
		MetadataServiceResponseDto dataTypesResponse = _cqsFunctionMetadataService
				.getFunctionDataTypesMetadata(dialect);

		Map<String, String> categoryLookupMap = null;
		Map<String, String> dataTypeLookMap = null;
		// Lookup maps are only built when the function response exists. Otherwise they stay null
		// and are replaced by empty maps just below, so later lookups never need a null check.
		if (response != null) {
			List<CategoryMetadataDto> categoryMetadataList = categoriesResponse != null ? (List<CategoryMetadataDto>) categoriesResponse
					.getMetadataObjects() : null;
			categoryLookupMap = buildCategoryLookup(categoryMetadataList);

			List<DataTypeMetadataDto> dataTypeMetadataList = dataTypesResponse != null ? (List<DataTypeMetadataDto>) dataTypesResponse
					.getMetadataObjects() : null;
			dataTypeLookMap = buildDataTypeLookup(dataTypeMetadataList);
		}

		if (categoryLookupMap == null) {
			categoryLookupMap = new HashMap<String, String>();
		}

		if (dataTypeLookMap == null) {
			dataTypeLookMap = new HashMap<String, String>();
		}

		List<FunctionMetadataDto> cqsFunctionMetadata = response != null ? (List<FunctionMetadataDto>) response
				.getMetadataObjects() : null;

		List<IFunctionMetadata> uiFunctionMetadata = null;

		if (cqsFunctionMetadata != null) {
			uiFunctionMetadata = new ArrayList<IFunctionMetadata>(
					cqsFunctionMetadata.size());
			for (FunctionMetadataDto cqsFunctionEntry : cqsFunctionMetadata) {
				IFunctionMetadata uiFunctionEntry = processFunctionMetadataDto(
						cqsFunctionEntry, dialect, categoryLookupMap,
						dataTypeLookMap);
				if (uiFunctionEntry != null) {
					uiFunctionMetadata.add(uiFunctionEntry);
				}
			}
		} else {
			uiFunctionMetadata = new ArrayList<IFunctionMetadata>();
		}

		return uiFunctionMetadata;
	}

	private Map<String, String> buildDataTypeLookup(
			List<DataTypeMetadataDto> dataTypeMetadata) {
		return buildMetadataLookup(dataTypeMetadata);
	}

	private Map<String, String> buildCategoryLookup(
			List<CategoryMetadataDto> categoryMetadata) {
		return buildMetadataLookup(categoryMetadata);
	}

	/**
	 * Null entries, and entries with a null id or name, are skipped. If two entries share an id,
	 * the later one's name wins, because `put` overwrites.
	 */
	private Map<String, String> buildMetadataLookup(
			List<? extends MetadataDto> metadata) {
		Map<String, String> lookup = new HashMap<String, String>();
		if (metadata == null) {
			return lookup;
		}

		for (MetadataDto dto : metadata) {
			if (dto != null) {
				if ((dto.getId() != null) && (dto.getName() != null)) {
					lookup.put(dto.getId(), dto.getName());
				}
			}
		}

		return lookup;
	}

	protected IFunctionMetadata processFunctionMetadataDto(
			final FunctionMetadataDto dto, final String dialect,
			final Map<String, String> categoryLookupMap,
			final Map<String, String> dataTypeLookupMap) {
		if (dto == null) {
			return null;
		}

		// Each call creates a fresh model from the factory. Setter order does not matter, since
		// every value is derived independently from the dto.
		IFunctionMetadata functionMetadata = _functionMetadataModelFactory
				.createFunctionMetadata();

		functionMetadata.setCategory(discoverCategory(dto, categoryLookupMap));
		functionMetadata.setHelpUri(discoverHelpUri(dto));
		functionMetadata.setId(discoverId(dto));
		functionMetadata.setName(discoverName(dto));
		functionMetadata
				.setParameters(discoverParameters(dto, dataTypeLookupMap));
		functionMetadata.setReturnType(discoverReturnType(dto,
				dataTypeLookupMap));
		functionMetadata.setShortDescription(discoverDescription(dto));
		functionMetadata.setSyntax(generateSyntax(dto));

		return functionMetadata;
	}

	protected String discoverCategory(final FunctionMetadataDto dto,
			final Map<String, String> lookupMap) {
		if (dto == null) {
			return null;
		}

		// Only the first listed category is used. Its id is mapped to a display name, and the raw
		// id is kept when the map has no entry. An empty list yields null.
		List<String> dtoCategories = dto.getCategories();
		if (dtoCategories.size() > 0) {
			String key = dtoCategories.get(0);
			String category = lookupMap.get(key);
			if (category != null) {
				return category;
			}

			return key;
		}

		return null;
	}

	protected String discoverHelpUri(final FunctionMetadataDto dto) {
		if (dto == null) {
			return null;
		}

		return dto.getHelpUri();
	}

	protected String discoverId(final FunctionMetadataDto dto) {
		if (dto == null) {
			return null;
		}

		return dto.getId();
	}

	protected String discoverName(final FunctionMetadataDto dto) {
		if (dto == null) {
			return null;
		}

		return dto.getName();
	}

	protected String discoverReturnType(final FunctionMetadataDto dto,
			Map<String, String> dataTypeLookup) {
		if (dto == null) {
			return null;
		}

		// A null type list gives null, but an all-null list gives an empty string. Example:
		// ["INT","X"] with INT→"Integer" in the map gives "Integer | X".
		List<String> returnTypes = dto.getReturnDataTypes();
		if (returnTypes == null) {
			return null;
		}

		// Look up return type display names.
		List<String> lookedUpReturnTypes = new ArrayList<String>();
		for (String returnType : returnTypes) {
			if (returnType != null) {
				String resolved = dataTypeLookup.get(returnType);
				if (resolved == null) {
					lookedUpReturnTypes.add(returnType);
				} else {
					lookedUpReturnTypes.add(resolved);
				}
			}
		}

		return StringUtils.join(lookedUpReturnTypes, LIST_DELIMITER);
	}

	protected String discoverDescription(final FunctionMetadataDto dto) {
		if (dto == null) {
			return null;
		}

		String description = dto.getDescription();
		if (description != null) {
			// Cuts the description at the first newline that starts a "Label:" line. Only the text
			// before it is kept, with remaining newlines turned into spaces. Example: "Adds two
			// values.\nReturns: number" gives "Adds two values.".
			String[] lines = description.split("\\n[^\\n:]+:"); // [\n][^\n:]+:
			if (lines != null) {
				if (lines.length > 0) {
					return lines[0].replace("\n", " ");
				}
			}
		}

		return description;
	}

	protected List<IFunctionParameterMetadata> discoverParameters(
			final FunctionMetadataDto dto, Map<String, String> dataTypeLookupMap) {
		if (dto == null) {
			return null;
		}

		// A null parameter list stays null rather than becoming empty, so callers can tell "no
		// parameter data" from "zero parameters".
		List<FunctionParameterDto> dtoParameters = dto.getParameters();
		if (dtoParameters == null) {
			return null;
		}

		List<IFunctionParameterMetadata> parameters = new ArrayList<IFunctionParameterMetadata>(
				dtoParameters.size());

		for (FunctionParameterDto dtoParameter : dtoParameters) {
			IFunctionParameterMetadata parameterMetadata = processDtoParameter(
					dtoParameter, dataTypeLookupMap);
			if (parameterMetadata != null) {
				parameters.add(parameterMetadata);
			}
		}

		return parameters;
	}

	protected IFunctionParameterMetadata processDtoParameter(
			final FunctionParameterDto dto,
			Map<String, String> dataTypeLookupMap) {
		if (dto == null) {
			return null;
		}

		IFunctionParameterMetadata parameterMetadata = _functionMetadataModelFactory
				.createFunctionParameterMetadata();

		parameterMetadata.setDescription(discoverParameterDescription(dto));
		parameterMetadata.setName(discoverParameterName(dto));
		// The parameter id is not copied onto the model; only the description, name and type are
		// set.
		parameterMetadata.setType(discoverParameterType(dto, dataTypeLookupMap));

		return parameterMetadata;
	}

	protected String discoverParameterName(final FunctionParameterDto dto) {
		if (dto == null) {
			return null;
		}

		return dto.getName();
	}

	protected String discoverParameterId(final FunctionParameterDto dto) {
		if (dto == null) {
			return null;
		}

		return dto.getId();
	}

	protected String discoverParameterDescription(
			final FunctionParameterDto dto) {
		if (dto == null) {
			return null;
		}

		String description = dto.getDescription();
		if (description != null) {
			// Newlines are flattened to spaces so the description fits on one line, as with the
			// function description.
			return description.replace("\n", " ");
		}

		return null;
	}

	protected String discoverParameterType(final FunctionParameterDto dto,
			Map<String, String> dataTypeLookup) {
		if (dto == null) {
			return null;
		}

		// Unlike the return type, missing or null data types give an empty string here, never
		// null.
		List<String> lookedUpDataTypes = new ArrayList<String>();

		List<String> dtoDataTypes = dto.getDataTypes();
		if (dtoDataTypes != null) {
			for (String dataType : dtoDataTypes) {
				if (dataType != null) {
					String resolved = dataTypeLookup.get(dataType);
					if (resolved == null) {
						lookedUpDataTypes.add(dataType);
					} else {
						lookedUpDataTypes.add(resolved);
					}
				}
			}
		}

		return StringUtils.join(lookedUpDataTypes, LIST_DELIMITER);
	}

	protected String generateSyntax(final FunctionMetadataDto dto) {
		if (dto == null) {
			return null;
		}

		String template = dto.getTemplate();
		if (template != null) {
			Object[] args = null;

			MessageFormat messageFormat = null;
			try {
				// Single quotes are doubled so `MessageFormat` prints them literally instead of
				// treating them as quoting. If the escaped pattern is rejected, the raw template
				// is tried. If that also fails, the exception propagates.
				messageFormat = new MessageFormat(template.replace("'", "''"));
			} catch (IllegalArgumentException ex) {
				messageFormat = new MessageFormat(template);
			}

			// When the parameter list is null, args stays null and `MessageFormat` leaves each
			// placeholder unformatted as "{0}", "{1}" and so on.
			if (dto.getParameters() != null) {
				int parametersCount = dto.getParameters().size();
				Format[] formats = messageFormat.getFormats();
				// One argument is made per format element in the pattern. Elements beyond the
				// parameter count reuse the last parameter's name, covering repeated or variadic
				// slots. Example: "CONCAT({0}, {1}, {2})" with parameters a, b gives "CONCAT(a, b,
				// b)". With no parameters every slot is "".
				args = new Object[formats.length];
				for (int i = 0; i < formats.length; i++) {
					if (parametersCount <= i) {
						// transform the last parameters value
						if (parametersCount > 0) {
							FunctionParameterDto lastParameter = dto
									.getParameters().get(parametersCount - 1);
							if (lastParameter != null) {
								args[i] = lastParameter.getName();
							} else {
								args[i] = "";
							}

						} else {
							args[i] = "";
						}
					} else {
						// transform the i parameters value
						FunctionParameterDto param = dto
								.getParameters().get(i);
						if (param != null) {
							args[i] = param.getName();
						} else {
							args[i] = "";
						}
					}
				}
			}
			String syntax = messageFormat.format(args);

			return syntax;
		}

		return null;
	}
}
