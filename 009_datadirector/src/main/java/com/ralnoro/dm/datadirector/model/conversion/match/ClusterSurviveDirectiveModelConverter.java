/*
 * Prepares a cluster-and-survive directive and then hands it to the default directive conversion.
 * The preparation edits the directive's own step list. It inserts a table-creation step at the
 * front for each of the cluster and survivor output tables that has a target table, and appends a
 * Spark runner step converted by the "clusterSurviveConfigFileConverter" bean. Table names, ids
 * and options for the created steps are read from the property lookup table of a scratch flow,
 * into which those output steps are processed.
 */
package com.ralnoro.dm.datadirector.model.conversion.match;

import com.ralnoro.dm.datadirector.model.conversion.DefaultClientToMidTierDirectiveModelConverter;
import com.ralnoro.dm.datadirector.model.conversion.SASOptionConverter;
import com.ralnoro.dm.datadirector.model.conversion.TableOptionKeyValue;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

public class ClusterSurviveDirectiveModelConverter extends DefaultClientToMidTierDirectiveModelConverter {

    protected static final String SPARK_STEP_CONVERTER_BEAN = "dmArchitectSparkStepModelConverter";
    protected static final String SPARK_STEP_DESCRIPTION = "Gather required inputs for the Spark Runner process.";
    protected static final String SPARK_STEP_ID = "_sparkRunner";

    protected static final String CREATE_TABLE_STEP_CONVERTER_BEAN_NAME = "clusterSurviveHiveTableConverter";
    protected static final String CREATE_TABLE_NAME = "Create table for HDFS file";
    protected static final String CREATE_TABLE_STEP_ID = "_createTableStep_";

    @Resource
    protected ConversionUtil _conversionUtil;
    @Autowired
    private IObjectFactoryManager factoryManager;
    @Autowired
    private SASOptionConverter optionConverter;

    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        IDirective directive = (IDirective) directiveModel;

        // The extra steps must be added before super.convertModel, which converts the directive's
        // step list as it then stands.
        addAdditionalSteps(directive);
        Object flow = super.convertModel(directiveModel, params);

        return flow;
    }

    protected void addAdditionalSteps(IDirective directive) {

        List<IStep> addedSteps = new ArrayList<>();
        final List<IStep> steps = directive.getSteps();
        // An index of -1 means that table was not found. tableIndex counts the tables processed
        // into the scratch flow in step order, so if both are present with the cluster table
        // first, contributors get 0 and survivors get 1.
        int contributorTableIndex = -1;
        int survivorTableIndex = -1;
        int tableIndex = 0;
        if (null == steps) {
            throw new IllegalStateException("Unable to perform conversion on directive with no steps defined");
        }
        // The scratch flow only collects output table properties for the lookup below and is not
        // returned or converted.
        Flow fauxFlow = _flowFactory.createDirectiveFlow();
        for (IStep aStep : steps) {
            final String id = aStep.getName();
            if ("Cluster Output Table".equalsIgnoreCase(id)) {
                @SuppressWarnings("unchecked")
                List<Table> tables = (List<Table>) directive.getOutputs().get(_conversionUtil.ResolveOutputKey(aStep, "targetTable"));
                if (null != tables && 0 < tables.size()) {
                    contributorTableIndex = tableIndex++;
                    _conversionUtil.processDirectiveOutputs(directive, aStep, fauxFlow, _flowFactory, factoryManager, optionConverter);
                }
            } else if (("Survive Output Table".equalsIgnoreCase(id))) {
                @SuppressWarnings("unchecked")
                List<Table> tables = (List<Table>) directive.getOutputs().get(_conversionUtil.ResolveOutputKey(aStep, "targetTable"));
                if (null != tables && 0 < tables.size()) {
                    survivorTableIndex = tableIndex++;
                    _conversionUtil.processDirectiveOutputs(directive, aStep, fauxFlow, _flowFactory, factoryManager, optionConverter);
                }
            }
        }
        // The lookup table is built once, after all output steps have been processed, so both
        // indices resolve against the same properties.
        Map<String, String> propertyHash = _conversionUtil.buildDirectivePropertyLookupTable(fauxFlow);
        if (contributorTableIndex > -1) {
            addedSteps.add(createTableCreateStep("contributors", propertyHash, contributorTableIndex));
        }
        if (survivorTableIndex > -1) {
            addedSteps.add(createTableCreateStep("survivors", propertyHash, survivorTableIndex));
        }

        // Each added step is inserted at position 0, which reverses the list: with both tables
        // present, the survivors step ends up first and the contributors step second, ahead of the
        // original steps.
        for (IStep aStep : addedSteps) {
            steps.add(0, aStep);
        }
        // The Spark runner step goes last so that it follows every original step.
        steps.add(addSparkOozieStep(directive));
    }

    private IStep addSparkOozieStep(IDirective directive) {
        IStep generateConfigStep = _conversionUtil.createNewStep();
        generateConfigStep.setName("Match Directive Spark execution");
        generateConfigStep.setConverterBean(getConfigStepConverterBean());
        generateConfigStep.setId(SPARK_STEP_ID);
        generateConfigStep.setDescription(SPARK_STEP_DESCRIPTION);
        return generateConfigStep;
    }

    protected String getConfigStepConverterBean() {
        return "clusterSurviveConfigFileConverter";
    }

    /**
     * Builds a step with an id such as "_createTableStep_contributors", taking the table name, id
     * and options found at outputTableIndex in the scratch flow's properties.
     */
    private IStep createTableCreateStep(String label, Map<String, String> propertyHash, int outputTableIndex) {

        IStep step = new Step();
        step.setName(CREATE_TABLE_NAME);
        step.setConverterBean(CREATE_TABLE_STEP_CONVERTER_BEAN_NAME);
        step.setId(CREATE_TABLE_STEP_ID + label);
        String outputTableName = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.name", outputTableIndex));
        String outputTableUri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.id", outputTableIndex));
        List<TableOptionKeyValue> tableOptions = _conversionUtil.getOutputTableOptionsFromMap(propertyHash, outputTableIndex, null);
        setupTempOutputs(step, outputTableName, outputTableUri, tableOptions);
        return step;
    }
}
