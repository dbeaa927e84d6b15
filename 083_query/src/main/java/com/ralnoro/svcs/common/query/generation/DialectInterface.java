package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;

import java.util.List;

/**
 * A language of generated code, with the functions it offers. The function lists stay null until
 * they are loaded from the dialect's function metadata file.
 */
public interface DialectInterface {

    String getName();

    void setName(String name);

    /**
     * @return the function metadata file, relative to the loader's functions folder; null when the
     *         dialect has none
     */
    String getFunctionsLocation();

    void setFunctionsLocation(String functionsLocation);

    List<FunctionMetadataDto> getFunctions();

    void setFunctions(List<FunctionMetadataDto> functions);

    List<CategoryMetadataDto> getFunctionCategories();

    void setFunctionCategories(List<CategoryMetadataDto> functionCategories);

    List<DataTypeMetadataDto> getFunctionDataTypes();

    void setFunctionDataTypes(List<DataTypeMetadataDto> functionDataTypes);
}
