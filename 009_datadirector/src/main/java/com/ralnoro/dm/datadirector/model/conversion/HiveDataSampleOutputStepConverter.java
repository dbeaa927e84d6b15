/*
 * Records where a sample's output table will live so that later steps on the same flow can find
 * it. convertModel reads the directive, flow and flow factory from the params map and takes the
 * table name from the directive's "sampleOutputTableName" property. It builds that table in the
 * temp schema of the server holding the sample input table. That input table is found through the
 * "_tmp_dataSourceTable.0.id" flow property written by HiveDataSampleInputStepConverter, so that
 * converter must run on the same flow first. The result is stored back on the flow as
 * "_tmp_dataSourceOutputTable.id" and ".name".
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class HiveDataSampleOutputStepConverter implements IClientToMidTierModelConverter{
    @Autowired
    private IObjectFactoryManager factoryManager;
    @Autowired
    private IServerDataService    serverService;
    
    @Override
    @SuppressWarnings("unchecked")
    public Object convertModel(Object stepModel, Map<String, Object> params) {
         IDirective directive = (IDirective) params.get("directive");
         Flow flow = (Flow) params.get("flow");
         
         if (directive == null) {
              // No directive means no table inputs, simply return in this case
              return null;
         }
         
         IDirectiveFactory flowFactory = (IDirectiveFactory) params.get("flowFactory");
         // Without a flow factory no properties can be written, so the step does nothing and still
         // returns null without an error.
         if (flowFactory != null) {
              String outputTableName = null;
              // Store output table name in flow property table
              Map<String, String> directiveProperties = directive.getProperties();
              if (directiveProperties != null) {
                   outputTableName =
                       directiveProperties
                            .get("sampleOutputTableName");
              }
              // A missing name is an error here, whereas a missing directive above is only a
              // no-op.
              if (outputTableName == null) {
                  throw new IllegalStateException("No name specified for the sample output table");
              }
              // assume a Hive table for now
              // TODO: we should create the correct table type based on what was selected in the UI
              Table table = createTempOutputTable(flow,outputTableName);              
              if (table != null) {
                   // The id property is written only when the factory manager resolves a path; the
                   // name property is written either way.
                   IResourcePath path = factoryManager.getResourcePath(table.getObjectType(), table);
                   if (null != path) {
                        flowFactory.addProperty(flow.getProperties(),
                                "_tmp_dataSourceOutputTable.id", path.getResourceURI());
                   }
                   flowFactory.addProperty(flow.getProperties(),
                           "_tmp_dataSourceOutputTable.name", table.getName());
              }
         }
         return null;
    }
    
    protected Table createTempOutputTable(Flow flow,String tableName)
    {
         Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);

         // Get input table information
         // table input name is dependent on convention used to generate the input table
         Table inputTable = null;
         // Index 0 is the only slot the input-step converter fills, since it sets
         // "_tmp_dataSourceTable.count" to "1".
         String uri =
              propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
         inputTable =
              factoryManager.getObject(ResourcePath.parse(uri), Table.class);
         
         // Get the names of the schema to where the table will be generated
         IHadoopServer server = serverService.getServerById(IHadoopServer.class, inputTable.getServerId());
         String schemaName = server.getTempSchemaName();
         
         // Only the server id, schema and name are set on a new, in-memory Table; nothing is
         // fetched from or created on the server here.
         Table outputTable = new Table();
         outputTable.setServerId(inputTable.getServerId());
         outputTable.setSchema(schemaName);
         outputTable.setName(tableName);
         return outputTable;
    }


    /**
     * Flattens the flow's property list into a name-to-value map. Null entries are skipped, a
     * repeated name keeps its last value, and a null flow gives an empty map.
     */
    protected Map<String, String> buildDirectivePropertyLookupTable(Flow flow) {
         Map<String, String> propertyHash = new HashMap<String, String>();
         if (flow != null) {
              List<Property> flowProperties = flow.getProperties();
              for (Property property : flowProperties) {
                   if (property != null) {
                        propertyHash.put(property.getName(), property.getValue());
                   }
              }
         }
         return propertyHash;
    }

}
