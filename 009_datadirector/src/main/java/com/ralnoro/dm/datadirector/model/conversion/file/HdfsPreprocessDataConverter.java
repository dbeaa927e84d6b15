/*
 * Turns an HDFS preprocessing step into a flow node with two models found on that node: a
 * generation model whose producer is a no-op code generation task, and an execution model run by a
 * CSV-to-Hadoop task that depends on it. Inputs and outputs are returned as the models already
 * hold them, with nothing added. The execution model's parameters come from the directive's input
 * and output table options. getParamsFromDirective gathers those options into one map, and
 * addExecutionModelParameters then copies a fixed set of keys from it. When "useInputDelimiter" is
 * true, the translated input delimiter replaces the output delimiter and the output format is
 * dropped.
 */
package com.ralnoro.dm.datadirector.model.conversion.file;

import com.ralnoro.dm.datadirector.model.conversion.AbstractClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.model.conversion.TableOptionKeyValue;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.util.MiscUtils;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;

public class HdfsPreprocessDataConverter extends AbstractClientToMidTierModelConverter {
    
    @Resource
    private MiscUtils _miscUtils;
    
    @Override
    public String getGenerationModelId() {
        return "Transformation.HDFS.Preprocessor.Generation";
    }
    
    @Override
    public String getExecutionModelId() {
        return "Transformation.HDFS.Preprocessor.Execution";
    }

    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params) {
        // Looks up the model registered on the node under the generation model id and attaches the
        // no-op producer to it under the "generate" action.
        _logger.debug("building code generation model...");
        Model generationModel = findModel(node, getGenerationModelId());
        if (generationModel == null) {
            _logger.warn("unable to locate code generation model");
        }
        _flowFactory.addProducer(generationModel, getGenerationModelProducerType(), getGenerationModelProducer(), "generate", Priority.NORMAL);
        _logger.debug("generation model building complete");
        return generationModel;
    }

    @Override
    protected List<Input> addCodeGenerationInputs(Model generationModel, Flow flow, IStep step, IDirective directive,
            Map<String, Object> params) {
        // Returns the inputs the found model already has; no inputs are created for this step.
        return generationModel.getInputs();
    }

    @Override
    protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step, IDirective directive,
            Map<String, Object> params) {
        // Returns the outputs the found model already has, unchanged.
        return generationModel.getOutputs();
    }

    @Override
    protected Model addExecutionModel(Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params, Model generationModel) {
        // The producer, the dependency on the generation model and the parameters are only added
        // when the execution model is found on the node; otherwise null is returned after a
        // warning.
        _logger.debug("building execution model...");
        Model executionModel = findModel(node, getExecutionModelId());
        if (executionModel != null) {
            _logger.debug("adding producer to execution model");
            _flowFactory.addProducer(executionModel, getExecutionModelProducerType(),
                    getExecutionProducer(), "executeAction", Priority.NORMAL);
            //has to exist for dependency
            if (generationModel != null) {
                _logger.debug("establishing dependency between execution and generation models");
                _flowFactory.addDependency(executionModel, generationModel);
            } else {
                _logger.warn(
                    "unable to establish dependency between code execution and code generation models because the code generation model could not be found");
            }
            addExecutionModelParameters(executionModel, flow, node, step, directive, params);
        } else {
            _logger.warn("unable to locate execution model");
        }
        _logger.debug("execution model building complete");
        return executionModel;
    }

    @Override
    protected List<Input> addExecutionModelInputs(Model executionModel, Node node, IStep step,
            IDirective directive, Map<String, Object> params) {
        // Returns the execution model's existing inputs unchanged.
        return executionModel.getInputs();
    }

    protected void addExecutionModelParameters(Model executionModel, Flow flow, Node node, IStep step,
            IDirective directive, Map<String, Object> params) {
        // Every key getParamsFromDirective can put into the map is listed here, so this array sets
        // the order in which parameters are added. A key absent from the map adds no parameter.
        String[] keys = new String[]{
            "delimiter",
            "inputFileDelimiter",
            "useInputDelimiter",
            "columnCount",
            "containsHeaderRow",
            "headerRowContents",
            "filename",
            "outputTableFormat",
            "removeQuotes"
        };
        
        // The map is rebuilt from the flow's directive properties on every call; nothing is cached
        // between calls.
        Map<String, String> paramsMap = getParamsFromDirective(flow);
        for (String key : keys) {
            if (paramsMap.containsKey(key)) {
                _flowFactory.addParameter(executionModel.getParameters(), key, paramsMap.get(key));
            }
        }
        
    }
    
    protected Map<String, String> getParamsFromDirective(Flow flow) {
        Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
        // Reads the options of the input table at index 0 only.
        List<TableOptionKeyValue> optionsList = conversionUtil.getInputTableOptionsFromMap(propertyHash, 0, null);
        // Put the input and output table options into the same list so they are handled together
        List<TableOptionKeyValue> outputOptions = conversionUtil.getOutputTableOptionsFromMap(propertyHash, null);
        // Output options follow input options, so if the same option key appears in both lists,
        // the output table's value is written last and wins.
        optionsList.addAll(outputOptions);
        Map<String, String> paramsMap = new HashMap<String, String>();

        // The file name is the name of the first data source table, and it is stored only when
        // non-empty.
        String inputName = propertyHash.get(String.format("_tmp_dataSourceTable.%d.name", 0));
        if (StringUtils.isNotEmpty(inputName)) {
            paramsMap.put("filename", inputName);
        }

        for (TableOptionKeyValue opt : optionsList) {
            // The input table's "delimiter" option is a token that MiscUtils translates into its
            // Hive delimiter form, stored under "inputFileDelimiter". Unlike the later options, it
            // is stored without an emptiness check.
            if ("delimiter".equals(opt.getKey())) {
                String delimiterToken = null;
                // read in the value and set the value...
                delimiterToken = opt.getValue();
                paramsMap.put("inputFileDelimiter", _miscUtils.getHiveDelimiterFromToken(delimiterToken));
            } else if ("outputTableDelimiter".equals(opt.getKey())) {
                paramsMap.put("delimiter", opt.getValue());
            } else if ("useInputDelimiter".equals(opt.getKey())) {
                String value = opt.getValue();
                // Empty values are skipped, so the key stays absent and no parameter is added for
                // it; the same holds for the options below.
                if (StringUtils.isNotEmpty(value)) {
                    paramsMap.put("useInputDelimiter", value);
                }
            } else if ("columnCount".equals(opt.getKey())) {
                String columnCountStr = opt.getValue();
                if (StringUtils.isNotEmpty(columnCountStr)) {
                    paramsMap.put("columnCount", columnCountStr);
                }
            } else if ("headerRowContents".equals(opt.getKey())) {
                String headerContents = opt.getValue();
                if (StringUtils.isNotEmpty(headerContents)) {
                    paramsMap.put("headerRowContents", headerContents);
                }
            } else if ("containsHeaderRow".equals(opt.getKey())) {
                String containsHeaderRow = opt.getValue();
                if (StringUtils.isNotEmpty(containsHeaderRow)) {
                    paramsMap.put("containsHeaderRow", containsHeaderRow);
                }
            } else if ("outputTableFormat".equals(opt.getKey())) {
                String outputFileFormat = opt.getValue();
                if (StringUtils.isNotEmpty(outputFileFormat)) {
                    paramsMap.put("outputTableFormat", outputFileFormat);
                }
            } else if ("removeQuotes".equals(opt.getKey())) {
                String removeQuotes = opt.getValue();
                if (StringUtils.isNotEmpty(removeQuotes)) {
                    paramsMap.put("removeQuotes", removeQuotes);
                }
            }
        }
        
        // The comparison ignores case, so "TRUE" or "True" also switch on delimiter reuse, while a
        // missing value leaves the map as built.
        if ("true".equalsIgnoreCase(paramsMap.get("useInputDelimiter"))) {
            String inputDelim = paramsMap.get("inputFileDelimiter");
            // inputFileDelimiter is absent when the input table had no "delimiter" option, and in
            // that case the flag is ignored.
            if (inputDelim != null) {
                _logger.debug("Setting output delimiter to {} since the user requested the same input and output delimiter", inputDelim);
                // This overwrites any delimiter taken from the output table's
                // "outputTableDelimiter" option.
                paramsMap.put("delimiter", inputDelim);
                _logger.debug("Setting output file format to default (TEXT), since the user requested the same input and output delimiter");
                // Removing the format means no outputTableFormat parameter is passed, so the
                // execution side falls back to its default format.
                paramsMap.remove("outputTableFormat");
            } else {
                _logger.warn("ignoring use input delimiter setting since no input delimiter was provided");
            }
        }
        return paramsMap;
    }

    @Override
    protected String getExecutionProducer() {
        // Fully qualified class name of the task that runs the execution model, registered by
        // addExecutionModel under the "executeAction" action.
        return "com.ralnoro.svcs.dm.batch.tasks.ExecuteHadoopFromCSVTask";
    }  
    
    @Override
    protected List<Output> addExecutionModelOutputs(Model executionModel, Flow flow, IStep step,
            IDirective directive, Map<String, Object> params, Model generationModel) {
        return executionModel.getOutputs();
    }
    
    @Override
    protected String getExecutionModelProducerType() {
        // Producer type paired with the execution producer above.
        return "Hadoop.Execution";
    }

    protected String getGenerationModelProducer() {
        // The generation model's producer is a no-op task, paired with the "None.Noop" type below.
        return "com.ralnoro.svcs.dm.batch.tasks.NoopCodeGenerationTask";
    }

    protected String getGenerationModelProducerType() {
        return "None.Noop";
    }
    
    @Override
    protected String getFlowNodeType() {
       // Node type under which this converter's nodes are created.
       return "Transformation.HDFS.Preprocessor"; 
    }
    
}
