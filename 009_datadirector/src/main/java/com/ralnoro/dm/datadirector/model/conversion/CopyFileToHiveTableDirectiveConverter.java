package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Adds steps that load an HDFS file into a Hive table. The direct path creates and loads the table
 * in its final format. The other path loads a TEXTFILE temp table, creates the table in its final
 * format, then drops the temp table.
 */
public class CopyFileToHiveTableDirectiveConverter extends
        DefaultClientToMidTierDirectiveModelConverter {

    public static final String UPDATE_FILE_FORMAT_STEP_ID = "_updateFileFormatStep_";
    public static final String CREATE_TABLE_STEP_ID = "_createTableStep_";
    public static final String LOAD_DATA_STEP_ID = "_loadDataStep_";
    public static final String PROCESS_DATA_STEP_ID = "_processDataStep_";

    @Autowired
    protected ConversionUtil conversionUtil;

    @Autowired
    protected IHadoopConfigurationService configurationService;

    @Autowired
    private HiveTableOptionConverter hiveTableOptionConverter;

    @Override
    protected void postProcessSteps(Flow directive, List<IStep> steps, IDirective directiveModel) {
        // Get the input table options and the file format of the output
        // table, to decide whether the data must be reformatted.
        Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(directive);
        List<TableOptionKeyValue> optionsList = conversionUtil.getInputTableOptionsFromMap(
                propertyHash, 0, null);
        boolean useInputDelimiter = false;

        // This will determine if the delimiters can be used as is or the data
        // needs to be processed.
        for (TableOptionKeyValue opt : optionsList) {
            if ("useInputDelimiter".equals(opt.getKey())) {
                String value = opt.getValue();
                // Only a case-insensitive "true" turns this on. With no break, any "true" among
                // repeated keys wins.
                if (StringUtils.isNotEmpty(value) && value.equalsIgnoreCase("true")) {
                    useInputDelimiter = true;
                }
            }
        }

        // Create the process steps.
        IStep processDataStep = createProcessDataStep();
        IStep createStep = createTableCreateStep();
        IStep loadStep = createLoadStep();
        IStep fileFormatStep;

        // Will the output record format be TEXTFILE? The job is easier if so.
        IHadoopServer server = configurationService.getConfiguredServer();
        // A null format from getOutputFileFormat compares as not TEXTFILE, so the reformat path is
        // taken.
        boolean isTextOutputTable = "TEXTFILE".equalsIgnoreCase(getOutputFileFormat(directive));
        // Reformatting is needed only when the input delimiters cannot be used and the output is
        // not TEXTFILE.
        if (!useInputDelimiter && !isTextOutputTable) {
            // If the input data cannot be used as TEXTFILE and the output
            // table is not TEXTFILE, the data must be processed.
            addStep(processDataStep, directive, directiveModel);

            // Need to change the output option of the temp table to always
            // be TEXTFILE and then convert the temp table to the real
            // format. Check the directive for the specified output file format.
            List<TableOptionKeyValue> optionList = conversionUtil.getOutputTableOptionsFromMap(
                    propertyHash, hiveTableOptionConverter);
            boolean optionUpdated = false;

            // The option object is changed in place, and only the first "outputTableFormat" entry
            // is changed.
            for (TableOptionKeyValue option : optionList) {
                if ("outputTableFormat".equals(option.getKey())) {
                    _logger.debug("updating output file format of temp table to TEXTFILE");
                    // The temporary table needs to be TEXTFILE if
                    // reformatting is needed, Change the output format to
                    // TEXTFILE.
                    option.setValue("TEXTFILE");
                    optionUpdated = true;
                    break;
                }
            }
            // The option is added when absent, so the temp table is TEXTFILE even if the server
            // default differs.
            if (!optionUpdated) {
                _logger.debug("adding output file format for temp table of TEXTFILE");
                // add a KV pair for output table format and set it to
                // TEXTFILE.
                TableOptionKeyValue textFileFormatOption = new TableOptionKeyValue();
                textFileFormatOption.setKey("outputTableFormat");
                textFileFormatOption.setValue("TEXTFILE");
                optionList.add(textFileFormatOption);
            }

            // The load step reuses the table returned here, so create and load act on the same
            // temp table.
            Table tempTable = setupTempOutputs(createStep, createTempTable(server), optionList);
            addStep(createStep, directive, directiveModel);
            setupTempOutputs(loadStep, tempTable);
            addStep(loadStep, directive, directiveModel);
            // Create a create table in the destination file format.
            fileFormatStep = createFileFormatStep();

            List<IStep> tempSteps = new ArrayList<IStep>();
            tempSteps.add(createStep);
            tempSteps.add(fileFormatStep);
            setupTempInputs(tempSteps, fileFormatStep, new ArrayList<TableOptionKeyValue>());
            addStep(fileFormatStep, directive, directiveModel);

            // Temp tables need to be dropped.
            List<Table> deleteThese = new ArrayList<Table>();
            deleteThese.add(tempTable);
            // The drop is added after the file-format step, so the temp table is removed only
            // after it has been read.
            addTableDelete(directive, directiveModel, deleteThese);
        } else {
            // add the steps in order. Just create the temp table with the
            // real format to begin with.
            addStep(processDataStep, directive, directiveModel);
            addStep(createStep, directive, directiveModel);
            // No temp table exists on this path, so nothing is dropped.
            addStep(loadStep, directive, directiveModel);
        }
    }

    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        // This only delegates; a non-Flow result from super throws ClassCastException.
        Flow convertedDirective = (Flow) super.convertModel(directiveModel, params);

        return convertedDirective;
    }

    private String getOutputFileFormat(Flow flow) {
        Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
        List<TableOptionKeyValue> optionsList = conversionUtil.getOutputTableOptionsFromMap(
                propertyHash, hiveTableOptionConverter);

        String outputFormat = null;
        for (TableOptionKeyValue opt : optionsList) {
            if ("outputTableFormat".equals(opt.getKey())) {
                // Get the file format of the output tables. This format will be
                // used to convert the temporary file format.
                outputFormat = opt.getValue();
                // The first "outputTableFormat" option wins.
                break;
            }
        }
        // This falls back to the server default only when no option is present; the result can
        // still be null.
        if (null == outputFormat) {
            // there was nothing specified.
            // The configuration tells us what the default should be for the
            // server.
            outputFormat = configurationService.getDefaultHiveFileFormat();
        }
        return outputFormat;
    }

    /**
     * Converter bean names must match registered converter bean names; otherwise no node is
     * produced and addStep adds nothing.
     */
    private IStep createFileFormatStep() {
        IStep step = new Step();
        step.setName("Create table with file format");
        step.setConverterBean("SQLQueryConverter");
        step.setId(UPDATE_FILE_FORMAT_STEP_ID);
        return step;
    }

    private IStep createTableCreateStep() {
        IStep step = new Step();
        step.setName("Create table for HDFS file");
        step.setConverterBean("hiveTableCreationConverter");
        step.setId(CREATE_TABLE_STEP_ID);
        return step;
    }

    private IStep createLoadStep() {
        IStep step = new Step();
        step.setName("Load HDFS file data into table");
        step.setConverterBean("hiveTableLoadDataConverter");
        step.setId(LOAD_DATA_STEP_ID);
        return step;
    }

    private IStep createProcessDataStep() {
        IStep step = new Step();
        step.setName("Prepare HDFS data to be loaded into Hive");
        step.setConverterBean("hdfsPreprocessDataConverter");
        step.setId(PROCESS_DATA_STEP_ID);
        return step;
    }

    private void addStep(IStep step, Flow directive, IDirective directiveModel) {
        Node stepNode = (Node) _converter.convertStepModel(step, directive, directiveModel);
        // A null result adds nothing, and the step is silently skipped.
        if (null != stepNode) {
            // Removing before adding leaves a single copy of the node at the end, so nodes follow
            // the order of addStep calls.
            directive.getNodesAndFlows().remove(stepNode);
            directive.getNodesAndFlows().add(stepNode);
        }
    }

}
