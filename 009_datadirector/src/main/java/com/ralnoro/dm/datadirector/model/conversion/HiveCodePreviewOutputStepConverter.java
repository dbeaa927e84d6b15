/*
 * Runs the Hive data-sample output conversion with a fixed output table name by setting the
 * directive property "sampleOutputTableName" before delegating to the parent. It returns null
 * without converting when params has no directive.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.util.Map;

public class HiveCodePreviewOutputStepConverter extends HiveDataSampleOutputStepConverter {
    
    @Override
    public Object convertModel(Object stepModel, Map<String, Object> params) {

        IDirective directive = (IDirective)params.get("directive");

        if(directive == null) {
            return null;
        }

        // Use a static output table name
        IDirectiveFactory flowFactory = (IDirectiveFactory)params.get("flowFactory");

        // The name is set only when params carries a flowFactory and the directive has a
        // properties map. Otherwise the parent runs with the directive's properties unchanged.
        if(flowFactory != null) {

            Map<String, String> directiveProperties = directive.getProperties();

            if(directiveProperties != null) {
                directiveProperties.put("sampleOutputTableName", "sasdl_preview_out");
            }

        }
        return super.convertModel(stepModel, params);

    }

    @Override
    protected Table createTempOutputTable(Flow flow, String outputTableName){

        return super.createTempOutputTable(flow, outputTableName);

    }
}
