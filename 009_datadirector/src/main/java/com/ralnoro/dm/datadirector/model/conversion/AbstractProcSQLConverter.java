/*
 * Turns one UI step and its directive outputs into a flow model for SQL generation. convertModel
 * finds the flow node of this converter's node type; if there is none, it creates one and gives
 * its generation and execution models a producer each. Subclasses then call the protected
 * add*Model helpers to fill the generation model with parameters, columns, predicates and clauses.
 * Each helper reads values from directive.getOutputs(), mostly under keys resolved per step by
 * conversionUtil, and writes them through _flowFactory. Call order matters: addSelectModel skips
 * columns whose URI is already in the model, and addOrderByModel reuses such columns instead of
 * creating new ones.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.Aggregation;
import com.ralnoro.dm.datadirector.spi.model.ui.ColumnExpression;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.SortByColumn;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.dataflow.model.client.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIOperand;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIParameter;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIPredicate;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract base: the constructor fixes the producer types and actions and the node type. The
 * generation and execution model ids come from getGenerationModelId and getExecutionModelId, which
 * this class calls but does not define.
 */
public abstract class AbstractProcSQLConverter extends AbstractClientToMidTierModelConverter
		implements IClientToMidTierModelConverter {
	/**
	 * Name of the typed filter parameter that addWhereModel adds to the generation model when the
	 * directive holds a root predicate.
	 */
	private static final String FILTER_PARAMETER_NAME_FORMAT = "CQS.Model.FilterList";

	/**
	 * Output keys. Most are passed through conversionUtil.ResolveOutputKey with the step before
	 * lookup. ORDER_BY_COLUMN_LIST_KEY is looked up exactly as written in findOrderByColumnsList.
	 */
	private static final String FILTER_LIST_KEY = "filters";
	protected static final String ORDER_BY_COLUMN_LIST_KEY = "sortBy";
	/**
	 * ORIGINAL_COLUMN_LIST_KEY and COLUMN_LIST_KEY hold the same value, so passing either to
	 * findSelectColumnsList selects the same output entry.
	 */
	protected static final String ORIGINAL_COLUMN_LIST_KEY = "columns";
	protected static final String COLUMN_LIST_KEY = "columns";
	protected static final String COLUMN_EXPR_LIST_KEY = "columnExpressions";
	private final String AGGREGATIONS_LIST_KEY = "aggregations";
	private final String GROUP_BY_LIST = "groupByList";

	protected static final String SELECT_CLAUSE_TRANSFORMATION_NAME = "Subset Columns";
	/**
	 * The %1$d slot takes a column index. For example, String.format with 3 gives
	 * "CQS.Model.ColumnList.Column3".
	 */
	protected static final String COLUMN_PARAMTER_NAME_FORMAT = "CQS.Model.ColumnList.Column%1$d";
	protected static final String CQS_MODEL_COLUMN_PROPERTY = "CQS_Model_ColumnList_.Column";
	protected static final String USER_PROPERTY_FOR_INPUT = "UserPropertyForInput";

	/**
	 * required = false lets the application context start without an IServerDataService bean; in
	 * that case the field keeps its null value.
	 */
	@Autowired(required = false)
	protected IServerDataService _serverDataService = null;

	/**
	 * These four values are set once by the constructor and used by convertModel only when it has
	 * to create the node.
	 */
	private String _producerGenerationType;
	private String _producerGenerationAction;
	private String _producerExecutionType;
	private String _producerExecutionAction;
	protected String _flowNodeType;

	/**
	 * Subclasses pass the producer type and action for the generation model, then the same pair
	 * for the execution model, then the flow node type that convertModel searches for.
	 */
	public AbstractProcSQLConverter(String producerGenerationType, String producerGenerationAction,
			String producerExecutionType, String producerExecutionAction, String flowNodeType) {
		_producerGenerationType = producerGenerationType;
		_producerGenerationAction = producerGenerationAction;
		_producerExecutionType = producerExecutionType;
		_producerExecutionAction = producerExecutionAction;
		_flowNodeType = flowNodeType;
	}

	/**
	 * Entry point. The step and the "flow" and "directive" entries of params are cast without
	 * checks, so wrong types throw ClassCastException. The result is the flow node for this step,
	 * whether it was found or newly added.
	 */
	@Override
	public Object convertModel(Object step, Map<String, Object> params) {
		IStep stepModel = (IStep) step;
		Flow flow = (Flow) params.get("flow");
		IDirective directive = (IDirective) params.get("directive");
		// Without a directive there is nothing to convert: null is returned and the flow is left
		// untouched.
		if (directive == null) {
			return null;
		}
		Node stepNode = conversionUtil.findNode(flow, _flowNodeType);
		Model generationModel = null;
		// The node is missing, so it is added along with its producers and its execution model.
		// The execution model receives the generation model, which is filled first.
		if (stepNode == null) {
			stepNode = addNode(flow, stepModel, directive, params);

			// Both models are looked up on the node that addNode just created, so addNode must
			// have created them under these ids.
			Model genModel = conversionUtil.findModel(stepNode, getGenerationModelId());
			Model exeModel = conversionUtil.findModel(stepNode, getExecutionModelId());
			_logger.debug("adding producer to code generation model");
			_flowFactory.addProducer(genModel, _producerGenerationType, _producerGenerationAction, "generate",
					Priority.NORMAL);
			_flowFactory.addProducer(exeModel, _producerExecutionType, _producerExecutionAction, "executeAction",
					Priority.NORMAL);

			generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);

			addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);
		} else {
			// The node already exists, so producers and the execution model are not added again;
			// only the generation model is refreshed. Converting the same step twice therefore
			// does not duplicate producers.
			generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
		}

		return stepNode;
	}

	@Override
	protected String getFlowNodeType() {
		return _flowNodeType;
	}

	/**
	 * The base version only finds the node's generation model and may return null. Every helper
	 * here except addGroupByAggModel checks for null and logs a warning instead of writing.
	 */
	@Override
	protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive,
			Map<String, Object> params) {
		_logger.debug("building code generation model...");
		Model generationModel = conversionUtil.findModel(node, getGenerationModelId());
		if (generationModel == null) {
			_logger.warn("unable to locate code generation model");
		}
		_logger.debug("generation model building complete");
		return generationModel;
	}

	/**
	 * Resolves the "filters" key for this step. A UIPredicate under that key is returned. A String
	 * only gets an extra warning, and any other value or no value returns null.
	 */
	protected UIPredicate findPredicateList(IStep step, IDirective directive) {
		_logger.debug("locating predicateList in step...");
		UIPredicate oPredicate = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step, FILTER_LIST_KEY)) instanceof UIPredicate) {
			oPredicate = (UIPredicate) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, FILTER_LIST_KEY));
		} else if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step, FILTER_LIST_KEY)) instanceof String) {
			_logger.warn("Expecting a predicate.  Found a string.");
		}

		if (oPredicate == null) {
			_logger.warn("unable to locate filters (predicate) in directive outputs");
		}
		return oPredicate;
	}

	/**
	 * The cast checks only that the value is a List (or null). The element type is not checked
	 * until callers read elements as ColumnMeta.
	 */
	protected List<ColumnMeta> findSelectColumnsList(IStep step, IDirective directive, String columnKeyName) {
		_logger.debug("locating columnList in step...");
		List<ColumnMeta> columnList = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		columnList = (List<ColumnMeta>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, columnKeyName));

		if (columnList == null) {
			_logger.warn("unable to locate columnList in directive outputs");
		}
		return columnList;
	}

	/**
	 * Unlike its siblings, this lookup uses the raw "sortBy" key without resolving it per step.
	 */
	protected List<SortByColumn> findOrderByColumnsList(IStep step, IDirective directive) {
		_logger.debug("locating columnList in step...");
		List<SortByColumn> columnList = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		columnList = (List<SortByColumn>) directiveOutputs.get(ORDER_BY_COLUMN_LIST_KEY);

		if (columnList == null) {
			_logger.warn("unable to locate columnList in directive outputs");
		}
		return columnList;
	}

	/**
	 * If the resolved key is null or empty, the lookup is skipped and null is returned. A value
	 * that is present but is not a List also yields null, and no warning is logged for it.
	 */
	protected List<Aggregation> findAggregatesList(IStep step, IDirective directive) {
		List<Aggregation> returnValue = null;
		_logger.debug("locating predicateList in step...");
		Map<String, Object> directiveOutputs = directive.getOutputs();
		String key = conversionUtil.ResolveOutputKey(step, AGGREGATIONS_LIST_KEY);
		if (!Strings.isNullOrEmpty(key)) {
			Object result = directiveOutputs.get(key);
			if (result == null) {
				_logger.warn("unable to locate aggregations in directive outputs");
			} else if (result instanceof List<?>) {
				returnValue = (List<Aggregation>) result;
			}
		}
		return returnValue;
	}

	/**
	 * Reads the group-by columns under the step-resolved "groupByList" key; null when absent.
	 */
	protected List<ColumnMeta> findGroupByList(IStep step, IDirective directive) {
		_logger.debug("locating columnList in step...");
		List<ColumnMeta> columnList = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		columnList = (List<ColumnMeta>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, GROUP_BY_LIST));

		if (columnList == null) {
			_logger.warn("unable to locate columnList in directive outputs");
		}
		return columnList;
	}

	/**
	 * Scans every model column and reports true if any URI equals colURI; an empty column list
	 * gives false. addSelectModel uses this to avoid adding the same column twice.
	 */
	protected boolean isColumnInModel(Model generationModel, String colURI) {
		boolean bColumnExistsInModel = false;
		List<Column> existingColumns = generationModel.getColumns();
		for (Column column : existingColumns) {
			if (column.getUri().equals(colURI)) {
				bColumnExistsInModel = true;
			}
		}
		return bColumnExistsInModel;
	}

	/**
	 * Returns the first table in the clause whose URI equals tableURI, or null if none match.
	 */
	protected Table getTableInClauseFromModel(Model generationModel, Clause clause, String tableURI) {
		List<Table> existingTables = clause.getTables();
		for (Table table : existingTables) {
			if (table.getUri().equals(tableURI)) {
				return table;
			}
		}
		return null;
	}

	/**
	 * Writes the DISTINCT flag, then copies the UI filter tree one level deep into a model
	 * Predicate tree. Each UI child predicate becomes a model child predicate with copied operands
	 * and parameters.
	 */
	protected void addWhereModel(Flow flow, IStep step, IDirective directive, Model generationModel) {
		_logger.debug("building where clause ...");
		if (generationModel != null) {

			// look for noDuplicateRows
			Map<String, Object> directiveOutputs = directive.getOutputs();
			// A missing "noDuplicateRows" output means false. Either way, a "distinct" parameter
			// with "true" or "false" is always added when the model exists.
			Object oDistinct = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "noDuplicateRows"));
			boolean bDistinctKeyword = false;
			if (oDistinct != null)
				bDistinctKeyword = ((Boolean) oDistinct).booleanValue();
			if (bDistinctKeyword) {
				_flowFactory.addParameter(generationModel.getParameters(), "distinct", Boolean.TRUE.toString());
			} else
				_flowFactory.addParameter(generationModel.getParameters(), "distinct", Boolean.FALSE.toString());

			UIPredicate oUIRootPredicate = findPredicateList(step, directive);
			if (oUIRootPredicate != null) {
				Predicate oModelRootPredicate = new Predicate();
				// The root type is copied unchanged. Its children are the individual filter
				// conditions built below.
				oModelRootPredicate.setType(oUIRootPredicate.getType());

				List<UIPredicate> lPredicates = oUIRootPredicate.getPredicates();

				for (int i = 0; i < lPredicates.size(); i++) {
					UIPredicate oUIFilterPredicate = lPredicates.get(i);
					// parse out UIFilterPredicate
					List<UIOperand> lOperands = oUIFilterPredicate.getOperands();
					List<UIParameter> lParameters = oUIFilterPredicate.getParameters();
					// The default is case-insensitive. A parameter named IsCaseInsensitive (name
					// matched ignoring case) keeps it only when its value is exactly "true"; any
					// other value, such as "TRUE", switches it off. If several such parameters
					// exist, the last one wins.
					boolean isCaseInsensitive = true;
					for (UIParameter oParameter : lParameters) {
						if (oParameter.getName().compareToIgnoreCase("IsCaseInsensitive") == 0) {
							if (oParameter.getValue().compareTo("true") == 0) {
								isCaseInsensitive = true;
							} else {
								isCaseInsensitive = false;
							}
						}
					}

					// create new equivalent objects for Model
					Predicate oModelFilterPredicate = new Predicate();
					oModelFilterPredicate.setType(oUIFilterPredicate.getType());

					// add each operand
					for (int iOperand = 0; iOperand < lOperands.size(); iOperand++) {
						UIOperand oUIOperand = lOperands.get(iOperand);
						Operand oModelOperand = new Operand();
						oModelOperand.setExpressionType(oUIOperand.getExpressionType());
						oModelOperand.setReference(oUIOperand.getReference());
						oModelOperand.setType(oUIOperand.getType());

						// if dates exist, generate date arguments
						if (oUIOperand.getDates() != null) {
							// add each date
							List<Date> lDates = oUIOperand.getDates();
							for (int iDates = 0; iDates < lDates.size(); iDates++) {
								Date oCurrentDate = lDates.get(iDates);
								// A null date ends the whole method. The root predicate and the
								// filter parameter are never attached, while the "distinct"
								// parameter already added stays in the model.
								if (oCurrentDate == null) {
									_logger.warn("No date entered for filter condition.  Need to enter date.");
									return;
								}
								GregorianCalendar oGregorianCalendar = new GregorianCalendar();
								oGregorianCalendar.setTime(oCurrentDate);
								XMLGregorianCalendar oXMLGregorianCalendar;
								// If DatatypeFactory cannot be created, the error is logged and
								// only that date is dropped; the loop goes on.
								try {
									oXMLGregorianCalendar = DatatypeFactory.newInstance()
											.newXMLGregorianCalendar(oGregorianCalendar);
									oModelOperand.getDates().add(oXMLGregorianCalendar);
								} catch (DatatypeConfigurationException e) {
									_logger.error("Error constructing date argument for WHERE clause", e);
								}
							}
						}

						if (oUIOperand.getValue() != null) {
							oModelOperand.setValue(oUIOperand.getValue().toString());
						}

						// if UI column, then append column
						if (iOperand == 0) {
							ColumnMeta oUIColumn = oUIOperand.getColumn();
							Column oModelColumn = new Column();
							oModelColumn.setName(oUIColumn.getName());
							oModelColumn.setType(oUIColumn.getTypeName());
							oModelColumn
									.setUri(factoryManager.getResourcePath(oUIColumn.getObjectType(), oUIColumn).getResourceURI());
							oModelOperand.setColumn(oModelColumn);
							oModelOperand.setType(oUIOperand.getType());
						} else if (iOperand == 1 && isCaseInsensitive && (oUIOperand.getValue() != null)) {
							oModelOperand.setValue(oUIOperand.getValue().toString().toUpperCase());
						}

						oModelFilterPredicate.getOperands().add(oModelOperand);
					}// end for each operand

					// add each parameter
					for (int iParameter = 0; iParameter < lParameters.size(); iParameter++) {
						UIParameter oUIParameter = lParameters.get(iParameter);
						Parameter oModelParameter = new Parameter();
						oModelParameter.setName(oUIParameter.getName());
						oModelParameter.setType(oUIParameter.getType());
						oModelParameter.setValue(oUIParameter.getValue());
						oModelFilterPredicate.getParameters().add(oModelParameter);
					}// end for each parameter
					oModelRootPredicate.getPredicates().add(oModelFilterPredicate);
				}// end for each filter

				// oModelRootPredicate is now built.//
				// add to generationModel
				generationModel.getPredicates().add(oModelRootPredicate);
				_logger.debug("located predicateList containing {} filters", lPredicates.size());

				// mark up the generation model with the filter parameter
				String filterParameterName = FILTER_PARAMETER_NAME_FORMAT;
				_logger.debug("adding parameter {}, {}", filterParameterName, oModelRootPredicate.getType());
				_flowFactory.addParameterWithType(generationModel.getParameters(), filterParameterName, "SAS.FILTER",
						oModelRootPredicate.getType());

			}// end if Predicate != null
		}
		else {
			_logger.warn("unable to locate code generation model");
		}
	}

	/**
	 * Adds explicit SELECT columns. Nothing happens unless the flow properties hold
	 * "_tmp_dataSourceOutputTable.id" and ResourcePath.parse accepts it. When no columns are
	 * added, the generated query is left to select all columns.
	 */
	protected void addSelectModel(Flow flow, IStep step, IDirective directive, Model generationModel,
			boolean supportOrderBy, String columnKey) {
		_logger.debug("building Select statement in converter ...");
		if (generationModel != null) {
			Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
			// String.format with no arguments returns the literal key unchanged.
			String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
			if (null != outputTableURI) {
				IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
				if (null != outputTablePath) {
					// check for ALL_COLUMNS
					Map<String, Object> directiveOutputs = directive.getOutputs();
					Object oAllColumns = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "allColumns"));
					boolean bAllColumns = false;
					if (oAllColumns != null)
						bAllColumns = ((Boolean) oAllColumns).booleanValue();
					// Sorting forces an explicit column list: a non-empty sort list overrides
					// allColumns = true when supportOrderBy is set.
					if (supportOrderBy) {
						// sort by columns require an explicit column list
						List<SortByColumn> sortColumnList = findOrderByColumnsList(step, directive);
						if (sortColumnList != null && sortColumnList.size() > 0)
							bAllColumns = false;
					}

					// When all columns are selected, no columns are added to the model.
					if (bAllColumns) {
						return;
					}

					List<ColumnMeta> columnList = findSelectColumnsList(step, directive, columnKey);
					List<ColumnExpression> columnExprList = findColumnExpressionList(step, directive);
					// The expression map is keyed by fully qualified column name; below, a column
					// looks up its expression with getFullyQualifiedName().
					Map<String, String> columnExprMap = createColumnExpressionMap(columnExprList);
					if (columnList != null) {
						_logger.debug("located columnList containing {} columns", columnList.size());
						for (ColumnMeta column : columnList) {
							IResourcePath colpath = factoryManager.getResourcePath(column.getObjectType(), column);
							String colURI = colpath.getResourceURI();
							// this is where we get our mapping between
							// Model.Column.uri and the physical model name

							boolean bColumnExistsInModel = isColumnInModel(generationModel, colURI);
							// Columns already in the model with the same URI are skipped, so
							// repeated calls or duplicate entries do not add a column twice.
							if (!bColumnExistsInModel) {
								Column flowCol = null;
								String fullyQualifiedName = column.getFullyQualifiedName();
								// With an original column name, that name becomes the column name
								// and the current name is passed as an extra argument; otherwise
								// only the current name is used.
								if (column.getOriginalColumnName() == null)
									flowCol = _flowFactory.addColumn(generationModel, column.getName(), column.getLabel(),
											column.getTypeName());
								else
									flowCol = _flowFactory.addColumn(generationModel, column.getOriginalColumnName(),
											column.getLabel(), column.getTypeName(), column.getName());
								// The display size is stored as a string, e.g. 20 becomes "20".
								flowCol.setLength(Integer.toString(column.getDisplaySize()));
								flowCol.setUri(colURI);

								// A non-empty expression is attached as a "ColumnExpression"
								// predicate holding an "expression" parameter. Columns with no
								// entry in the map, or an empty expression, get none.
								String expression = columnExprMap.get(fullyQualifiedName);
								if (StringUtils.isNotEmpty(expression)) {
									Predicate p = _flowFactory.createPredicate();
									flowCol.getPredicates().add(p);
									p.setType("ColumnExpression");
									_flowFactory.addParameter(p.getParameters(), "expression", expression);
								}
								// to get PROC SQL model parameter in code
								// generator.
								Parameter oColumnParameter = new Parameter();
								oColumnParameter.setName("PARAMETER_COLUMN_IN_SELECT_STATEMENT");
								oColumnParameter.setType("PARAMETER_COLUMN_IN_SELECT_STATEMENT");
								oColumnParameter.setValue("PARAMETER_COLUMN_IN_SELECT_STATEMENT");
								flowCol.getParameters().add(oColumnParameter);
							}
						}
					}
				}
			}
		} else {
			_logger.warn("unable to locate code generation model");
		}

		_logger.debug("building Select statement in converter complete ...");
	}

	/**
	 * Records whether user-edited code replaces generation, then sets createTableAsView from the
	 * QuerySaveAsView output.
	 */
	protected void codeEditorModel(Flow flow, IStep step, IDirective directive, Model generationModel, Node node) {
		_logger.debug("see if user edited code ...");
		if (generationModel != null) {
			Map<String, Object> directiveOutputs = directive.getOutputs();
			processUserWrittenCode(step, generationModel, node, directiveOutputs);

			// use QuerySaveAsView to decide how to set the parameter
			// "createTableAsView"
			Object oQuerySaveAsView = directiveOutputs.get("QuerySaveAsView");
			boolean bQuerySaveAsView = false;
			if (oQuerySaveAsView != null)
				bQuerySaveAsView = ((Boolean) oQuerySaveAsView).booleanValue();

			if (bQuerySaveAsView) {
				_flowFactory.addParameter(generationModel.getParameters(), "createTableAsView", Boolean.TRUE.toString());
			} else {
				_flowFactory.addParameter(generationModel.getParameters(), "createTableAsView",
						Boolean.FALSE.toString());

			}
		} else {
			_logger.warn("unable to locate code generation model");
		}
		_logger.debug("building code editor converter complete ...");
	}

	/**
	 * Adds GROUP BY columns and aggregate columns to the generation model. Unlike the other
	 * helpers, it does not check generationModel for null.
	 */
	protected void addGroupByAggModel(Flow flow, IStep step, IDirective directive, Model generationModel) {
		Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
		// The %d slot filled with 0 selects the first input table: the key becomes
		// "_tmp_dataSourceTable.0.id".
		String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
		IResourcePath inputTablePath = ResourcePath.parse(inputTableURI);

		// generate Column model for group by columns.
		List<ColumnMeta> groupByList = findGroupByList(step, directive);

		// Each non-null group-by column becomes an output column. It carries a GROUP_BY marker
		// parameter and a GROUP_BY predicate whose "resourceURI" parameter points at the same
		// column path.
		if (null != groupByList) {
			for (ColumnMeta groupByColumnMeta : groupByList) {
				if (groupByColumnMeta != null) {
					Column outCol = _flowFactory.addColumn(generationModel, groupByColumnMeta.getName(),
							groupByColumnMeta.getLabel(), groupByColumnMeta.getTypeName());

					IResourcePath colpath = factoryManager.getResourcePath(groupByColumnMeta.getObjectType(),
							groupByColumnMeta);
					outCol.setUri(colpath.getResourceURI());

					// Add marker saying this created column is used in group by clause
					Parameter oColumnParameter = new Parameter();
					oColumnParameter.setName("PARAMETER_COLUMN_IN_GROUP_BY_CLAUSE");
					oColumnParameter.setType("PARAMETER_COLUMN_IN_GROUP_BY_CLAUSE");
					oColumnParameter.setValue("PARAMETER_COLUMN_IN_GROUP_BY_CLAUSE");
					outCol.getParameters().add(oColumnParameter);

					// we describe the grouping with a predicate in the new output column
					Predicate p = _flowFactory.createPredicate();
					outCol.getPredicates().add(p);
					p.setType("GROUP_BY");

					// build the resource uri from the group by column metadata
					IResourcePath inColPath = factoryManager.getResourcePath(groupByColumnMeta.getObjectType(),
							groupByColumnMeta);
					_flowFactory.addParameter(p.getParameters(), "resourceURI", inColPath.getResourceURI());
				}
			}
		}

		// Each non-null aggregation becomes a new column. Both its name and label are the new
		// column name, and its type is empty.
		List<Aggregation> aggregationList = findAggregatesList(step, directive);
		if (null != aggregationList) {
			Map<String, String> aggNameMap = getAggregationNameMapping();
			for (Aggregation aggregation : aggregationList) {
				if (null != aggregation) {
					Column outCol = _flowFactory.addColumn(generationModel, aggregation.getNewColumnName(),
							aggregation.getNewColumnName(), "");
					// to get PROC SQL model parameter in code
					// generator.
					Parameter oColumnParameter = new Parameter();
					oColumnParameter.setName("PARAMETER_FOR_AGGREGATED_COLUMN");
					oColumnParameter.setType("PARAMETER_FOR_AGGREGATED_COLUMN");
					oColumnParameter.setValue("PARAMETER_FOR_AGGREGATED_COLUMN");
					outCol.getParameters().add(oColumnParameter);

					// build the resource uri from the aggregation column metadata
					ColumnMeta aggregationColumn = aggregation.getColumn();
					IResourcePath colpath = factoryManager.getResourcePath(aggregationColumn.getObjectType(),
							aggregationColumn);
					// The output URI is built from the source column's path, renamed to the new
					// column name when the two differ. For example, source "price" aggregated as
					// "avg_price" gives a path named avg_price.
					if (aggregation.getNewColumnName() != null)
						if (aggregation.getNewColumnName().compareTo(colpath.getName()) != 0)
							colpath.setName(aggregation.getNewColumnName());
					outCol.setUri(colpath.getResourceURI());

					// The UI aggregation name is mapped to the model name, e.g. "stdDev" becomes
					// "STD". An unmapped name logs an error, and the column stays without an
					// aggregation predicate.
					String aggregationName = aggNameMap.get(aggregation.getAggregation());
					if (null != aggregationName) {
						// we describe the aggregation with a predicate in the new output column
						Predicate p = _flowFactory.createPredicate();
						outCol.getPredicates().add(p);
						p.setType(aggregationName);

						// The predicate's input reference is a "Column" path built from the source
						// column name under the first input table. It therefore points at the
						// input data, not at the output column.
						IResourcePath inColPath = new ResourcePath(null, aggregation.getColumn().getName(), "Column");
						inColPath.setParent(inputTablePath);
						_flowFactory.addParameter(p.getParameters(), "resourceURI", inColPath.getResourceURI());
					} else {
						_logger.error("Unable to convert aggregate: " + aggregation.getAggregation());
					}
				}
			}
		}
	}

	/**
	 * Builds one OrderBy clause. This needs the output table property to be present and parseable,
	 * and at least one sort column.
	 */
	protected void addOrderByModel(Flow flow, IStep step, IDirective directive, Model generationModel) {
		_logger.debug("building order by clause in converter ...");
		if (generationModel != null) {
			Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
			String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
			if (null != outputTableURI) {
				IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
				if (null != outputTablePath) {
					List<SortByColumn> columnList = findOrderByColumnsList(step, directive);
					// The direction goes on the clause when all columns sort the same way. Orders
					// "ASC" and "asc" match ignoring case, giving one clause direction; "ASC"
					// followed by "DESC" gives each column its own direction.
					boolean bSameSortOrder = true;
					String sSortOrder = "";
					if (columnList != null && columnList.size() > 0) {
						Clause sortClause = _flowFactory.createClause();
						sortClause.setType("OrderBy");
						_logger.debug("located columnList containing {} columns", columnList.size());
						for (int iSortCol = 0; iSortCol < columnList.size(); iSortCol++) {
							SortByColumn sortByColumn = columnList.get(iSortCol);
							String sColumnSortOrder = sortByColumn.getOrder();
							if (iSortCol == 0) {
								sSortOrder = sColumnSortOrder;
							} else {
								if (sSortOrder.compareToIgnoreCase(sColumnSortOrder) != 0) {
									bSameSortOrder = false;
								}
							}
						}
						if (bSameSortOrder) {
							// A shared order of "DESC" gives DESC; any other shared value,
							// including an empty one, gives ASC.
							if (sSortOrder.compareToIgnoreCase("DESC") == 0) {
								_flowFactory.addParameter(sortClause.getParameters(), "direction", "DESC");
							} else {
								_flowFactory.addParameter(sortClause.getParameters(), "direction", "ASC");
							}
						}
						for (SortByColumn sortByColumn : columnList) {
							ColumnMeta column = sortByColumn.getColumn();
							String sColumnSortOrder = sortByColumn.getOrder();
							if (column != null) {
								IResourcePath colpath = factoryManager.getResourcePath(column.getObjectType(), column);
								// this is where we get our mapping between Model.Column.uri and the physical model name
								String colURI = colpath.getResourceURI();
								// A column already in the model, for example one added by
								// addSelectModel, is reused as is and does not receive the ORDER
								// BY marker. A new column is created only for the clause and is
								// not added to the model's own column list.
								Column flowCol = conversionUtil.getColumnFromModel(generationModel, colURI);
								if (flowCol == null) {
									flowCol = _flowFactory.createColumn();
									flowCol.setName(column.getName());
									flowCol.setLabel(column.getLabel());
									flowCol.setType(column.getTypeName());
									// The URI set here is then replaced by the path re-parented
									// under the output table, so the clause column refers to the
									// output table.
									flowCol.setUri(colURI);
									colpath.setParent(outputTablePath);
									flowCol.setUri(colpath.getResourceURI());

									// this property tells us that this column is used in order by clause
									Parameter oColumnParameter = new Parameter();
									oColumnParameter.setName("PARAMETER_COLUMN_IN_ORDER_BY_CLAUSE");
									oColumnParameter.setType("PARAMETER_COLUMN_IN_ORDER_BY_CLAUSE");
									oColumnParameter.setValue("PARAMETER_COLUMN_IN_ORDER_BY_CLAUSE");
									flowCol.getParameters().add(oColumnParameter);
								}

								// Mixed orders put a "direction" parameter of type ORDERBY on each
								// column, including reused columns shared with the SELECT list.
								if (!bSameSortOrder) {
									// add direction to each column's parameter
									Parameter oModelParameter = new Parameter();
									oModelParameter.setName("direction");
									oModelParameter.setType("ORDERBY");
									oModelParameter.setValue(sColumnSortOrder);
									flowCol.getParameters().add(oModelParameter);
								}

								sortClause.getColumns().add(flowCol);
							}
						}
						generationModel.getClauses().add(sortClause);
					}
				}
			}
		} else {
			_logger.warn("unable to locate code generation model");
		}

		_logger.debug("building order by clause in converter complete ...");
	}

	/**
	 * Builds a new map on every call; LinkedHashMap keeps the listed order. Keys are UI
	 * aggregation names and values are model aggregation names; lookups are case-sensitive.
	 */
	protected Map<String, String> getAggregationNameMapping() {
		Map<String, String> returnValue = new LinkedHashMap<String, String>();
		returnValue.put("avg", "AVG");
		returnValue.put("count", "COUNT");
		returnValue.put("countDistinct", "COUNT_DISTINCT");
		returnValue.put("covariance", "CV");
		returnValue.put("css", "CSS");
		returnValue.put("freq", "FREQ");
		returnValue.put("max", "MAX");
		returnValue.put("mean", "MEAN");
		returnValue.put("median", "MEDIAN");
		returnValue.put("min", "MIN");
		returnValue.put("n", "N");
		returnValue.put("nmiss", "NMISS");
		returnValue.put("prt", "PRT");
		returnValue.put("range", "RANGE");
		returnValue.put("stdDev", "STD");
		returnValue.put("stdErr", "STDERR");
		returnValue.put("sum", "SUM");
		returnValue.put("sumwgt", "SUMWGT");
		returnValue.put("t", "T");
		returnValue.put("variance", "VAR");
		return returnValue;
	}

	/**
	 * When "userModifiedCode" is true, generation is switched off with disabled=true, and the
	 * user's code is stored on the execution model as "SAS_CODE". A missing code value becomes an
	 * empty string. Otherwise disabled=false is added.
	 */
	protected void processUserWrittenCode(IStep step, Model generationModel, Node node,
			Map<String, Object> directiveOutputs) {
		// get UserModifiedCode infomation from the directiveOutput.
		Object oUserModifiedCode = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "userModifiedCode"));
		boolean bUserModifiedCode = false;
		if (oUserModifiedCode != null)
			bUserModifiedCode = ((Boolean) oUserModifiedCode).booleanValue();

		if (bUserModifiedCode) {
			_flowFactory.addParameter(generationModel.getParameters(), "disabled", Boolean.TRUE.toString());

			// get code from the directiveOutput.
			Object oUserWrittenCode = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "code"));
			String sUserWrittenCode = "";
			if (oUserWrittenCode != null)
				sUserWrittenCode = oUserWrittenCode.toString();

			// set code data as parameter of model.
			Model executionModel = conversionUtil.findModel(node, getExecutionModelId());
			_flowFactory.addParameter(executionModel.getParameters(), "SAS_CODE", sUserWrittenCode);
		} else {
			_flowFactory.addParameter(generationModel.getParameters(), "disabled", Boolean.FALSE.toString());
		}
	}

	/**
	 * Delegates with the literal "columnExpressions", the same value as COLUMN_EXPR_LIST_KEY.
	 */
	@Override
	protected List<ColumnExpression> findColumnExpressionList(IStep step, IDirective directive) {
		return findColumnExpressionList(step, directive, "columnExpressions");
	}
}
