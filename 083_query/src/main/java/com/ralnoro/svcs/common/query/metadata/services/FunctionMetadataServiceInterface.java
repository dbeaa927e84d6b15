package com.ralnoro.svcs.common.query.metadata.services;

import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;

/**
 * The functions that the code of a dialect may call, with their categories and data types.
 */
public interface FunctionMetadataServiceInterface {

    MetadataServiceResponseDto getFunctionsMetadata(String dialectKey);

    MetadataServiceResponseDto getFunctionCategoriesMetadata(String dialectKey);

    MetadataServiceResponseDto getFunctionDataTypesMetadata(String dialectKey);
}
