/*
 * Converts the Spark runner step of a cluster-and-survive match directive into a node carrying a
 * generation model and an execution model. The generation model receives a "DM.MATCH.CONFIG"
 * parameter whose value is the text of a MatchDirectiveConfiguration built from the directive's
 * steps and outputs, plus an extra output slot of that type. generateConfigurationFrom walks the
 * steps by name and fills in tables and rule strings. It then clears survivor rules according to
 * the "no rules" views the user selected. The execution model is added last and is handed the
 * generation model.
 */
package com.ralnoro.dm.datadirector.model.conversion.match;

import com.ralnoro.dm.datadirector.model.conversion.architect.spark.SparkRunnerStepModelConverter;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IClusterRule;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.ISurvivorRecordRule;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;

public class ClusterSurviveConfigFileConverter extends SparkRunnerStepModelConverter {

    private static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.batch.tasks.match.GenerateMatchConfigTask";
    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.batch.tasks.match.ExecuteSparkOozieMatchTask";
    
    @Resource
    protected ConversionUtil _conversionUtil;

    @Override
    public Object convertModel(Object step, Map<String, Object> params) {
        IStep stepModel = (IStep) step;
        Flow flow = (Flow) params.get("flow");
        IDirective directive = (IDirective) params.get("directive");
        // Without a directive in params nothing is added to the flow and null is returned.
        if (null == directive) {
            return null;
        }
        Node stepNode = addNode(flow, stepModel, directive, params);

        Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
        
        // The config parameter must be attached after the generation model exists and before
        // addExecutionModel receives that model.
        Parameter parameter = new Parameter();
        parameter.setType("DM.MATCH.CONFIG");
        parameter.setName("MatchDirective.config");
        parameter.setValue(generateConfigurationFrom(directive.getSteps(), directive.getOutputs()).toString());
        generationModel.getParameters().add(parameter);

        addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

        return stepNode;
    }
    
    @Override
    protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step,
            IDirective directive, Map<String, Object> params) {
        List<Output> outputs = super.addCodeGenerationOutputs(generationModel, flow, step, directive, params);
        // The slot is one less than the output count, floored at zero. For example, with three
        // outputs returned by super the slot is 2, and with none it is 0.
        int slotNumber = Math.max(outputs.size() -1, 0);
        _flowFactory.addOutput(generationModel, slotNumber, "DM.MATCH.CONFIG",
            _flowFactory.generateDynamicSlotParameterName(generationModel, "Output", slotNumber));
       return generationModel.getOutputs();
    }
    
    /**
     * Builds the match configuration from the steps of the source directive.
     * @param steps the source steps
     * @param outputs outputs for the source directive
     */
    private MatchDirectiveConfiguration generateConfigurationFrom(List<IStep> steps, Map<String, Object> outputs) {
        MatchDirectiveConfiguration config = new MatchDirectiveConfiguration();
       
        // noBaseSurvivors is reassigned by each base rules step, so the last one decides.
        // noColumnSurvivors stays null until the first column rules step is seen, and only that
        // step sets it. fieldRuleIdx numbers field rule groups across all column rules steps,
        // starting at 1.
        boolean noBaseSurvivors = false;
        Boolean noColumnSurvivors = null;
        int fieldRuleIdx = 0;
        for (IStep aStep : steps) {
            final String id = aStep.getName();
            // Steps are matched by name, ignoring case; unnamed steps contribute nothing.
            if (null == id) {
                continue;
            }
            if ("Source Table".equalsIgnoreCase(id)) {
                @SuppressWarnings("unchecked")
                List<Table> tables = (List<Table>) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "sourceTables"));
                // Only the first source table is used, and a later "Source Table" step would
                // overwrite it.
                config.inputTable = tables.get(0).getFullyQualifiedName();

            } else if ("Cluster Rules".equalsIgnoreCase(id)) {
                String view = (String) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "clusterActiveView"));
                // The advanced view flag is passed to each rule so it renders itself in the
                // matching syntax.
                final boolean isAdvView = "clusterAdvancedRules".equalsIgnoreCase(view);
                @SuppressWarnings("unchecked")
                List<IClusterRule> rules = (List<IClusterRule>) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "rules"));
                int idx = 0;
                for (IClusterRule aRule : rules) {
                    // Cluster rules are numbered from 1, for example "  rule-1: \"...\"", then "
                    // rule-2: ...".
                    idx++;
                    config.clusterRules.add(MessageFormat.format("  rule-{0}: \"{1}\"", idx, aRule.asRuleString(isAdvView)));
                }
            } else if ("Cluster Output Table".equalsIgnoreCase(id)) {
                @SuppressWarnings("unchecked")
                List<Table> tables = (List<Table>) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "targetTable"));
                
                if (null != tables && 0 < tables.size()) {
                	config.contributors = tables.get(0).getFullyQualifiedName();
                }
            } else if ("Survivor Base Rules".equalsIgnoreCase(id)) {
                String view = (String) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "survivorRecordActiveView"));
                // Choosing the no-rules view skips the rest of this step, and noBaseSurvivors
                // later clears all survivor output.
                noBaseSurvivors = "survivorRecordNoRules".equalsIgnoreCase(view);
                if (noBaseSurvivors) {
                    continue;
                }
                config.stopProcessingOnFirstMatch = (Boolean) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "stopProcessingOnFirstMatch"));
                final boolean isAdvView = "survivorRecordAdvancedRules".equalsIgnoreCase(view);
                @SuppressWarnings("unchecked")
                List<ISurvivorRecordRule> rules = (List<ISurvivorRecordRule>) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "rules"));
                StringBuilder buff = new StringBuilder();
                for (int idx = 0; idx < rules.size(); idx++) {
                    ISurvivorRecordRule aRule = rules.get(idx);
                    buff.append(aRule.asRuleString(isAdvView));
                    // Consecutive rules are grouped while the next rule applies to the previous
                    // output. For rules A, B (applies) and C (does not), the groups are "A,B" and
                    // "C". The quoted braces make MessageFormat emit literal braces, giving "  -
                    // {name: rule-1, ruleList: [A,B]}" and then rule-2 for C. The number is the
                    // zero-based index of the group's last rule.
                    if (((idx < (rules.size() - 1)) && rules.get(idx + 1).getApplyToPreviousOutput())) {
                        buff.append(',');
                    } else {
                        config.survivorBaseRules.add(MessageFormat.format("  - '{'name: rule-{0}, ruleList: [{1}]'}'", idx, buff.toString()));
                        buff = new StringBuilder();
                    }
                }

            } else if ("Survivor Column Rules".equalsIgnoreCase(id)) {
                String view = (String) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "survivorColumnActiveView"));
                @SuppressWarnings("unchecked")
                List<ISurvivorRecordRule> rules = (List<ISurvivorRecordRule>) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "rules"));
                // Only the first column rules step sets the flag; later steps reuse its value.
                if (null == noColumnSurvivors) {
            		noColumnSurvivors = "survivorColumnNoRules".equalsIgnoreCase(view);
            	}
            	// Every group from this step gets the same comma-joined list of selected columns.
            	// Groups are formed as for base rules but numbered by fieldRuleIdx, so the first
            	// is rule-1.
            	if (!noColumnSurvivors && null != rules && !rules.isEmpty()) {
            	    final boolean isAdvView = "survivorColumnAdvancedRules".equalsIgnoreCase(view);
                    @SuppressWarnings("unchecked")
                    List<String> selectedFields = (List<String>) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "selectedColumns"));
                    StringBuilder buff = new StringBuilder();
                    for (int idx = 0; idx < rules.size(); idx++) {
                        ISurvivorRecordRule aRule = rules.get(idx);
                        buff.append(aRule.asRuleString(isAdvView));
                        if (((idx < (rules.size() - 1)) && rules.get(idx + 1).getApplyToPreviousOutput())) {
                            buff.append(',');
                        } else {
                            config.survivorFieldRules.add(MessageFormat.format("  - '{'name: rule-{0}, ruleList: [{1}], fields: [{2}]'}'", ++fieldRuleIdx, buff.toString(), StringUtils.join(selectedFields, ',')));
                            buff = new StringBuilder();
                        }
                    }
                }
            } else if ("Survive Output Table".equalsIgnoreCase(id)) {
            	@SuppressWarnings("unchecked")
                List<Table> tables = (List<Table>) outputs.get(_conversionUtil.ResolveOutputKey(aStep, "targetTable"));
            	if (null != tables && 0 < tables.size()) {
            		config.survivors = tables.get(0).getFullyQualifiedName();
            	}
            }
        }
        // If no column rules step was seen, there are treated as being no column survivors.
        if (null == noColumnSurvivors) {
        	noColumnSurvivors = true;
        }
        // Field rules are kept only when both column survivors and base survivors are enabled.
        if (noColumnSurvivors || noBaseSurvivors) {
        	config.survivorFieldRules.clear();
        }
        
        // Clearing survivors also makes toString leave out the record rules, acceptFirstRule and
        // field rules sections, since those are only written for a non-blank survivors table.
        if (noBaseSurvivors) {
        	config.survivorBaseRules.clear();
        	config.survivors = null;
        }
        
        return config;
    }

    @Override
    protected String getGenerationProducer() {
        // Task that turns the generation model, including its match config parameter, into the
        // config file.
        return GENERATION_PRODUCER_TARGET;
    }
    
    @Override
    protected String getExecutionProducer() {
    	// Task that runs the match through Spark via Oozie.
    	return EXECUTION_PRODUCER_TARGET;
    }
}
