/*
 * Converts a UI step that copies a delimited file to Hadoop into a data flow node, and gives that
 * node a code generation model and an execution model. convertModel adds the node, then the
 * generation model, then the execution model, which receives the generation model. Building the
 * generation model registers a producer task and copies the file path and name from the flow's
 * "_tmp_dataSourceTable.0" properties into model parameters. It then appends the step's CSV
 * options, and after them a column count, as indexed name/value/type property triples on input
 * table 0. Each append reads "_tmp_dataSourceTable.0.property.count" and writes it back, and the
 * column list fallback reads the delimiter and header options written just before, so this order
 * of steps matters.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.model.conversion.util.DelimitedFileUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.CsvToHadoopOptions;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.service.IStreamService;
import com.ralnoro.dm.datadirector.spi.util.StreamProcessor;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.shared.spi.ITypeGuessingService;
import com.ralnoro.svcs.dm.shared.util.CSVParserUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This model converter turns a copy-file-to-Hadoop step into a data flow node
 * that copies a delimited file to the Hadoop server.
 */
public class CopyFileToHiveTableStepConverter extends AbstractClientToMidTierModelConverter {
    /**
     * Resolved per step through ResolveOutputKey to find the key under which the directive outputs
     * hold the CsvToHadoopOptions.
     */
    private final String CSV_OPTIONS_KEY = "csvOptions";
    /**
     * The Java literal holds one backslash character, which is written as the value of the
     * escapeCharacter option.
     */
    private final String DELIMITER_ESCAPE_CHARACTER = "\\";
    /**
     * Passed as the sample count to generateColumnListFromFile in generateColumnList.
     */
    private final int NUM_SAMPLE_COLUMNS = 10; // number of rows of data to use for column name/type generation when the column list is not provided

    /**
     * Turns the parsed table URI into a full file path, so the header row can be read from the
     * source file.
     */
    @Autowired
    private IWSFolderService _wsFolderService;

    /**
     * Opens that file and hands its stream to a StreamProcessor, returning the processor's result.
     */
    @Autowired
    private IStreamService streamService;

    @Autowired
    private ITypeGuessingService typeGuessingSvc;

    /**
     * Builds a column list from the source file when the directive supplies none.
     */
    @Resource(name="sasDmDelimitedFileUtil")
    private DelimitedFileUtil delimitedFileUtil;

    /**
     * One parser instance per converter, used inside the anonymous stream processor to read the
     * first row.
     */
    private CSVParserUtil parser = new CSVParserUtil();

    /**
     * retrieves the model identifier for the code generation model that will be
     * used to generate a SAS transform.
     *
     * This method overrides the default method defined in the base class.
     * @return the model identifier
     */
    @Override
    public String getGenerationModelId() {
        // addGenerationModel passes this id to findModel, so the node must carry a model with this
        // id, or no generation properties are added.
        return "Transformation.SASCode.CopyFileToHadoop.Generation";
    }

    /**
     * retrieves the model identifier for the execution model that will be
     * used to run a SAS transform.
     *
     * This method overrides the default method defined in the base class.
     * @return the model identifier
     */
    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.CopyFileToHadoop.Execution";
    }

    /**
     * Performs the actual model conversion.
     *
     * @param step The data flow step descriptor (model)
     * @param params The converter parameters
     * @return the node instance that was added to the data flow
     */
    @Override
    public Object convertModel(Object step, Map<String, Object> params) {
        // Unchecked casts: a step that is not an IStep, or params entries of other types, fail
        // here with ClassCastException.
        IStep stepModel = (IStep)step;
        Flow flow = (Flow)params.get("flow");
        IDirective directive = (IDirective)params.get("directive");
        // Returning before addNode means the flow is left untouched for such steps.
        if (directive == null) {
            return null; // if this step does not represent a transform then do nothing
        }

        // Order matters: the generation model is looked up on this node, and the execution model
        // is built with the generation model returned here.
        Node stepNode = addNode(flow, stepModel, directive, params);
        Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
        addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

        return stepNode;
    }

    /**
     * Empty override, so no output data is added to the generation model for this step.
     */
    @Override
    protected void addCodeGenerationOutputData(Model generationModel, Flow flow, IStep step) {}

    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        _logger.debug("building code generation model...");
        // findModel yields null when the node has no model with the generation id; the else branch
        // then only logs a warning and null is returned.
        Model generationModel = findModel(node, getGenerationModelId());
        // This factory comes from the params and is used to append the CSV option properties,
        // while the producer, parameters and column count use the inherited _flowFactory.
        IDirectiveFactory flowFactory = (IDirectiveFactory)params.get("flowFactory");
        if (generationModel != null) {
            // Must run before the column count step, because that step appends after the option
            // entries written here and may read their delimiter and header settings.
            addCopyFileToHDFSModel(flow, step, directive, generationModel, flowFactory);
            addCodeGenerationInputs(generationModel, flow, step, directive, params);
            addCodeGenerationOutputs(generationModel, flow, step, directive, params);
            // Index 0 is the only input table this converter handles.
            addInputColumnCountPropertyToFlow(flow, generationModel, 0, step, directive);
        }
        else {
            _logger.warn("unable to locate code generation model");
        }
        _logger.debug("generation model building complete");
        return generationModel;
    }

    private void addCopyFileToHDFSModel(Flow flow, IStep step, IDirective directive, Model generationModel, IDirectiveFactory flowFactory) {
        _logger.debug("adding producer to code generation model");

        // Registers the task class and its "generate" method as the producer of the generation
        // model, at normal priority.
        _flowFactory.addProducer(generationModel, "SASCode.Generation",
                "com.ralnoro.svcs.dm.batch.tasks.GenerateCopyFileToHadoopTask", "generate", Priority.NORMAL);

        // All three keys use the literal index 0, matching the single input table.
        String filePathKey = String.format("_tmp_dataSourceTable.%d.path", 0);
        String fileNameKey = String.format("_tmp_dataSourceTable.%d.name", 0);
        String tableURIKey = String.format("_tmp_dataSourceTable.%d.id", 0);
        String tableURI = null;
        List<Property> directiveProperties = flow.getProperties();
        // Scans every flow property. Each path or name match adds another parameter, while
        // repeated id matches overwrite tableURI, so the last one wins.
        for (Iterator<Property> directivePropertiesIterator = directiveProperties.iterator();
             directivePropertiesIterator.hasNext();) {
            Property curProperty = directivePropertiesIterator.next();
            if (curProperty != null) {
                String propertyName = curProperty.getName();
                String propertyValue = curProperty.getValue();

                // Properties with a null name are skipped by these checks rather than failing on
                // equals.
                if (propertyName != null && propertyName.equals(filePathKey)) {
                    _logger.debug("Found file path flow parameter: {}", propertyValue);
                    _flowFactory.addParameter(generationModel.getParameters(), "SAS.EXTERNAL_FILE.REF", propertyValue);
                }
                else if (propertyName != null && propertyName.equals(fileNameKey)) {
                    _logger.debug("Found file name flow parameter: {}", propertyValue);
                    _flowFactory.addParameter(generationModel.getParameters(), "filename", propertyValue);
                }
                else if (propertyName != null && propertyName.equals(tableURIKey)) {
                    tableURI = propertyValue;
                }

            }
        }
        // tableURI stays null when no id property matches; it is only used to read the header row,
        // inside a try block whose failures are logged.
        setupTempInputs(flow, flowFactory, step, directive, tableURI);
    }

    private CsvToHadoopOptions findOptions(IStep step, IDirective directive) {
        // Null is returned when the resolved key is null or empty, when no output has that key, or
        // when the output is another type; only the missing output case logs a warning.
        CsvToHadoopOptions returnValue = null;
        Map<String, Object> directiveOutputs = directive.getOutputs();

        // look for a full CSV options directive output
        String key = conversionUtil.ResolveOutputKey(step, CSV_OPTIONS_KEY);
        if (!Strings.isNullOrEmpty(key)) {
            Object result = directiveOutputs.get(key);
            if (result == null) {
                _logger.warn("unable to locate CSV option in directive outputs");
            }
            else if (result instanceof CsvToHadoopOptions) {
                returnValue = (CsvToHadoopOptions) result;
            }
        }

        return returnValue;
    }

    private void setupTempInputs(Flow flow, IDirectiveFactory flowFactory, IStep step, IDirective directive, String tableURI) {

        CsvToHadoopOptions options = findOptions(step, directive);
        // Without options nothing is appended and the property count is left as it was.
        if (options != null) {
            // the CSV options are appended as flow properties of input table 0, after any properties already there
            Map<String, String> flowProperties = conversionUtil.getMapFromFlowProperties(flow);
            // An absent count means table 0 has no properties yet; a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            String propCountStr = flowProperties.get(String.format("_tmp_dataSourceTable.%d.property.count", 0));
            if (propCountStr == null) {
                propCountStr = "0";
            }
            // Example: with a stored count of "2", the nine options below take indexes 2 through
            // 10 and the count is rewritten as "11".
            int optionCount = Integer.valueOf(propCountStr);

            // Each option is three properties sharing one index: its name, its value as a string,
            // and a type label.
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "delimiter");
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), options.getDelimiter());
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "string");
            optionCount++;

            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "removeQuotes");
            // Booleans are stored as the strings "true" or "false".
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), Boolean.toString(options.getRemoveQuotesAroundCharData()));
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "boolean");
            optionCount++;

            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "saveTableStructure");
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), Boolean.toString(options.getSaveTableStructureFileOnHadoop()));
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "boolean");
            optionCount++;

            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "tableStructurePath");
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), options.getTableStructureFile());
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "string");
            optionCount++;

            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "useInputDelimiter");
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), Boolean.toString(options.getUseInputDelimiterForTargetTable()));
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "boolean");
            optionCount++;

            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "containsHeaderRow");
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), Boolean.toString(options.getFirstRowContainsHeaders()));
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "boolean");
            optionCount++;

            // Stays empty when the file has no header row or the read fails, and is still written
            // as the headerRowContents option.
            String headerRow = "";
            // extract the first row of the file and pass it on as the header row contents
            if (options.getFirstRowContainsHeaders()) {
                // open our source input stream and read the first row (a failure is only logged)
                try {
                    // The table URI from the flow's id property locates the source file in the
                    // folder service.
                    IResourcePath rpath = ResourcePath.parse(tableURI);

                    headerRow = streamService.readFile(_wsFolderService.getFileFullPath(rpath), new StreamProcessor<String>() {
                        @Override
                        public String processStream(InputStream in, long length, String mimeType) throws IOException {
                            // Passes a count of 1 and a newline separator, so only the start of
                            // the file is read into the returned string.
                            return parser.readFileIntoString(in, 1, "\n");
                        }
                    });
                } catch (Exception e) {
                    // the conversion goes on with an empty header row
                    _logger.error("Unable to extract first row of delimited source file", e);
                }
            }
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "headerRowContents");
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), headerRow);
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "string");
            optionCount++;

            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "escapeCharacter");
            // Always the fixed backslash, not taken from the CSV options.
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), DELIMITER_ESCAPE_CHARACTER);
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "string");
            optionCount++;

            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "columnListKey");
            // Stores the resolved output key for "columns", resolved the same way as the CSV
            // options key.
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), conversionUtil.ResolveOutputKey(step, "columns"));
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "string");
            optionCount++;

            // Written after the last triple with the next free index, such as "11" in the example
            // above, so the column count step appends after these options.
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.count", 0), String.valueOf(optionCount));
        }
    }

    /**
     * inputTableIndex chooses which table's property keys are used; the only caller passes 0.
     */
    private void addInputColumnCountPropertyToFlow(Flow flow, Model generationModel, int inputTableIndex, IStep step, IDirective directive) {
        // The column list is fetched before the null model check, although it is only used after
        // it.
        List<ColumnMeta> columnList = findColumnList(step, directive);
        if (generationModel == null) {
            _logger.warn("Unable to add column count property to generation model because the generation model was null");
            return;
        }

        int columnCount = 0;
        // Falls back to sampling the source file when the directive supplies no column list.
        if (columnList == null) {
            // no column list on the directive, so generate one from the file
            columnList = generateColumnList(flow);
        }
        // A null list from both sources leaves the count at 0 instead of failing.
        if (columnList != null) {
            columnCount = columnList.size();
        }
        Map<String, String> flowProperties = conversionUtil.getMapFromFlowProperties(flow);
        String propCountStr = flowProperties.get(String.format("_tmp_dataSourceTable.%d.property.count", inputTableIndex));
        if(propCountStr == null) {
            propCountStr = "0";
        }

        // Example: a stored count of "11" puts the columnCount triple at index 11 and rewrites the
        // count as "12".
        int existingOptionCount = Integer.valueOf(propCountStr);

        _flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", inputTableIndex, existingOptionCount), "columnCount");
        _flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", inputTableIndex, existingOptionCount), String.valueOf(columnCount));
        _flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", inputTableIndex, existingOptionCount), "int");
        _flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.count", inputTableIndex), String.valueOf(existingOptionCount+1));
    }

    /**
     * Finds the URI of the first input table in the flow properties.
     */
    private String findTableURI(Flow flow) {
        // Same key as in addCopyFileToHDFSModel; if several properties match, the last one wins,
        // and null is returned when none do.
        String tableURIKey = String.format("_tmp_dataSourceTable.%d.id", 0);
        String tableURI = null;
        List<Property> directiveProperties = flow.getProperties();
        for (Iterator<Property> directivePropertiesIterator = directiveProperties.iterator();
             directivePropertiesIterator.hasNext();) {
            Property curProperty = directivePropertiesIterator.next();
            if (curProperty != null) {
                String propertyName = curProperty.getName();
                String propertyValue = curProperty.getValue();

                if (propertyName != null && propertyName.equals(tableURIKey)) {
                    tableURI = propertyValue;
                }
            }
        }
        return tableURI;
    }

    /**
     * Generates the column list from the input file, using the delimiter and
     * containsHeaderRow options collected from the table options maps.
     *
     * @param flow the data flow
     * @return the generated column list
     */
    private List<ColumnMeta> generateColumnList(Flow flow) {
        String inputTableURI =  findTableURI(flow);
        // Builds a name-to-value lookup of the flow properties, from which the table option maps
        // are read.
        Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
        Map<String, TableOptionKeyValue> optionsMap = conversionUtil.getInputTableOptionsMap(propertyHash, 0, null);
        // Output table options are added after the input table 0 options, so an output option with
        // the same name replaces the input one.
        optionsMap.putAll(conversionUtil.getOutputTableOptionsMap(propertyHash, null));
        String fileDelimiter = null;
        // A missing delimiter option leaves fileDelimiter null, and null is passed to the file
        // utility.
        if (optionsMap.containsKey("delimiter")) {
            fileDelimiter = optionsMap.get("delimiter").getValue();
        }
        boolean containsHeaderRow = false;
        // A missing or non-"true" value leaves containsHeaderRow false, since Boolean.valueOf only
        // accepts "true" ignoring case.
        if (optionsMap.containsKey("containsHeaderRow")) {
            containsHeaderRow = Boolean.valueOf(optionsMap.get("containsHeaderRow").getValue());
        }
        int sampleCount = NUM_SAMPLE_COLUMNS;
        // Samples the file at the table URI to derive the column names and types.
        return delimitedFileUtil.generateColumnListFromFile(inputTableURI, fileDelimiter, sampleCount, containsHeaderRow);
    }

}
