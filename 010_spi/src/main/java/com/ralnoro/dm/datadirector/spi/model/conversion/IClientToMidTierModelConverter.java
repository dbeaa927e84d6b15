package com.ralnoro.dm.datadirector.spi.model.conversion;

import java.util.Map;

/**
 * The interface IClientToMidTierModelConverter is the base for all model converter. A model converter basically converts the model object passed from client to an appropriate Gen1
 * Model.
 */
public interface IClientToMidTierModelConverter
{
    /**
     * The directive param key.
     */
    String DIRECTIVE_PARAM_KEY = "directive";

    /**
     * The flow param key.
     */
    String FLOW_PARAM_KEY = "flow";

    /**
     * Params key for a flow factory, beside the directive and flow keys.
     */
    String FLOW_FACTORY_PARAM_KEY = "flowFactory";

    /**
     * Unlike the camel-case keys above, these two keys contain spaces and capitals, so lookups
     * must use the exact phrase.
     */
    String DELETE_TEMP_TABLES_KEY = "Delete temp table";

    String RENAME_TEMP_TABLES_KEY = "Rename temp table";

    /**
     * This method is used for converting the client model object passed from client into appropriate gen1 model.
     *
     * @param object simple dto which needs to be converted into gen1 model.
     * @return the gen1 model object.
     */
    Object convertModel(final Object object, Map<String, Object> params);
}
