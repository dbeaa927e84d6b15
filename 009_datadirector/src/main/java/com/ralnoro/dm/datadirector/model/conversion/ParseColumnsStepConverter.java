package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.ITokenColumn;
import com.ralnoro.dm.datadirector.spi.model.ui.SelectedToken;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds one flow node for the parse step. Its generation model holds one clause per selected
 * column and one token predicate per selected token, and its execution model is built from that
 * generation model.
 */
public class ParseColumnsStepConverter extends AbstractClientToMidTierModelConverter {

	@Override
	public Object convertModel(Object step, Map<String, Object> params) {
		IStep stepModel = (IStep) step;
		Flow flow = (Flow) params.get("flow");
		IDirective directive = (IDirective) params.get("directive");
		// Without a directive there is nothing to convert, so no node is added and the caller gets
		// null.
		if (directive == null) {
			return null;
		}
		Node	stepNode			= addNode(flow, stepModel, directive, params);
		// The generation model is built first because addExecutionModel takes it as input; it may
		// be null if the node has no generation model.
		Model	generationModel		= ((addGenerationModel(flow, stepNode, stepModel, directive, params)));
		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);	
		return  stepNode;
	}

    /**
     * code generation (CG) is used to construct the generated code that will
     * build the SAS data set that contains the parsed content.
     */
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        _logger.debug("building code generation model...");

        // The model must already exist on the node under getGenerationModelId(); if it does not,
        // only a warning is logged and null is returned.
        Model generationModel = (findModel(node, getGenerationModelId()));
        if (generationModel != null) {
            addTransformModel(flow, step, directive, generationModel);
            addCodeGenerationInputs(generationModel, flow, step, directive, params);
            addCodeGenerationOutputs(generationModel, flow, step, directive, params);
        } else {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");
        return generationModel;
    }

	protected void addTransformModel(Flow flow, IStep step, IDirective directive, Model generationModel) {
		/* 
		 * Each selected column is represented by a clause within the generated code model. 
		 * The clause holds the raw data column that is used as the basis for the parsing,
		 * and one predicate (SAS code snippet) for each parsed token, each writing into
		 * its own output column.
		 */	
		Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
		// Only the first data source table (index 0, key "_tmp_dataSourceTable.0.id") is read;
		// every selected column is resolved against that one table.
		String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", Integer.valueOf(0)));		
	    IResourcePath   inputTablePath = ResourcePath.parse(inputTableURI);

		//	Register the code generation producer; the next section will add the clauses
		_logger.debug("adding producer to code generation model");
		_flowFactory.addProducer(generationModel, getGenerationProducerType(), getGenerationProducer(), "generate", Priority.NORMAL);

		final ArrayList<ITokenColumn> selectedColumns = getSelectedColumns(step, directive);
		if (null != selectedColumns) {
			for (ITokenColumn parseInfo : selectedColumns) {
				// The column path is parented to the input table path, so the URI names the column
				// within that table.
				IResourcePath	inColPath = new ResourcePath(null, parseInfo.getColumn().getName(), "Column");
				inColPath.setParent(inputTablePath);
				
				//	One clause per parse definition input column
				Clause clause = _flowFactory.createClause();		
				// The clause type comes from an overridable hook, as do the task name and
				// directive key, so subclasses can reuse this layout.
				clause.setType(getClauseType());
				generationModel.getClauses().add(clause);		
				
				//- input columns
				Column inColumn = new Column();
				inColumn.setUri(inColPath.getResourceURI());
				clause.getColumns().add(inColumn);

				// Add the definition and locale info parameters
				Parameter definitionParameter = new Parameter();
				definitionParameter.setName("definition");
				definitionParameter.setValue(parseInfo.getDefinition().getName());
				clause.getParameters().add(definitionParameter);
				Parameter localeParameter = new Parameter();
				localeParameter.setName("locale");
				localeParameter.setValue(parseInfo.getDefinition().getLocale().getName());
				clause.getParameters().add(localeParameter);
				
				//- add one predicate (SAS code snippet) to the clause for each token we want to capture:
				List<SelectedToken> selectedTokens = parseInfo.getSelectedTokens();
				// A column with no selected tokens still gets a clause with its input column and
				// parameters, but with no predicates.
				for (SelectedToken token : selectedTokens) {	
					Predicate tokenPredicate = _flowFactory.createPredicate();
					tokenPredicate.setType("token");
					Parameter tokenParameter = new Parameter();
					tokenParameter.setName("token");
					tokenParameter.setValue(token.getQkbToken().getName());
					tokenPredicate.getParameters().add(tokenParameter);
					
					//	Where to put that snippet ==> our only output column
					Operand outColOperand = new Operand();
					outColOperand.setType("Column");
					tokenPredicate.getOperands().add(outColOperand);					
					// Each token writes to its own output column, named by the token's output
					// column name.
					Column outColumn = new Column();
					outColumn.setName(token.getOutputColumnName());
					outColOperand.setColumn(outColumn);					

					//	Add the predicate (SAS code snippet) to the model
					clause.getPredicates().add(tokenPredicate);
				}
			}
		} else {
			// No clauses are added; the producer registered above stays on the model.
			_logger.error("Unable to locate selected columns from directive.");
		}
	}

	/**
	 * Resolves the selected columns for parse operation.
	 * @param step
	 * @param directive
	 * @return null or a valid ParsedColumn list
	 */
	@SuppressWarnings("unchecked")
	protected ArrayList<ITokenColumn> getSelectedColumns(IStep step, IDirective directive) {

		// Returns null when the output key cannot be resolved or the directive has no output under
		// it. The stored value is cast unchecked to an ArrayList.
		ArrayList<ITokenColumn> columns = null;
		_logger.debug("locating predicateList in step...");

        Map<String, Object> directiveOutputs = directive.getOutputs();
        String key = conversionUtil.ResolveOutputKey(step, this.getDirectiveKey());
		if (!Strings.isNullOrEmpty(key)) {
			Object result = directiveOutputs.get(key);
			if (result == null) {
				_logger.warn("unable to locate aggregations in directive outputs");
			} else {
		        columns = (ArrayList<ITokenColumn>) result; 
			}
		}
		return columns;
	}
	
	@Override
	protected String getExecutionProducer() {
		return "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";
	}

	@Override
	protected String getExecutionModelProducerType() {
		return "SASCode.Execution";
	}
	
	@Override
	protected String getGenerationProducer() {
		// Overriding getTaskName also changes the generation producer.
		return getTaskName();
	}
	
	@Override
	protected String getGenerationProducerType() {
		return "SASCode.Generation";
	}
	
	protected String getTaskName() {
		return "com.ralnoro.svcs.dm.batch.tasks.GenerateParsedColumnsTask";
	}

	protected String getDirectiveKey() {
		return "parsedColumns";
	}

	@Override
	protected String getFlowNodeType() {
		return "Transformation.SASCode.ParseColumn";
	}

	@Override
	public String getGenerationModelId() {
		return "Transformation.SASCode.Parse.Generation";
	}

	@Override
	public String getExecutionModelId() {
		return "Transformation.SASCode.Parse.Execution";
	}

	@Override
	public String getTransformationName() {
		return "Parse Data";
	}
	
	protected String getClauseType() {
		return "ParseColumn";
	}
}
