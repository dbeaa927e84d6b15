package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

import java.util.LinkedHashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ExpressionBuilder builds the expressions that will be inserted into the SAS DataFlow program
 * based on a model object passed into it.
 * NOTE: The set expressions will happen in the same order that they come out of the model.
 *
 */
public class ExpressionBuilder {

  private Logger mLogger = LoggerFactory.getLogger(this.getClass());

  private Model mModel = null;
  private List<Predicate> mPredicates = null;
  private List<Column> mColumns = null;

  private BlockContainer mRootBlock = null;

  private String mInitExpression = "";
  private String mExecExpression = "";
  private String mTermExpression = "";

  private int mNextVar = 0;
  private LinkedHashMap<String, DMField> mInputColumns = new LinkedHashMap<String, DMField>();
  private LinkedHashMap<String, DMField> mOutputColumns = new LinkedHashMap<String, DMField>();

  public ExpressionBuilder()
  {
    // Do nothing here
  }

  /**
   * Sets up the initializer
   * @param model the model to build expressions from
   */
  public void initialize(Model model)
  {
    mLogger.debug("--> initialize()");
    mModel = model;
    if (null == model) {
      mLogger.error("Model is null");
      return;
    }
    mPredicates = mModel.getPredicates();
    mColumns = mModel.getColumns();

    // The field maps are reset here as well, so each model starts with empty input and output fields.
    mInputColumns = new LinkedHashMap<String, DMField>();
    mOutputColumns = new LinkedHashMap<String, DMField>();
    mRootBlock = null;

    mInitExpression = "";
    mExecExpression = "";
    mTermExpression = "";

    mNextVar = 0;
    mLogger.debug("<-- initialize()");
  }

  /**
   * Returns the list of Input column names to read from the input file
   */
  public LinkedHashMap<String, DMField> getInputFields()
  {
    mLogger.debug("<-> getInputFields()");
    return mInputColumns;
  }

  /**  Returns the list of Output column names to write to the output file
   */
  public LinkedHashMap<String, DMField> getOutputFields()
  {
    mLogger.debug("<-> getOutputFields()");
    return mOutputColumns;
  }



  /**
   * Parses the model and builds the expressions to manipulate the columns
   */
  public void buildColumnExpressions()
  {
    mLogger.debug("--> buildColumnExpressions()");
    StringBuilder init_expression = new StringBuilder();
    StringBuilder expression = new StringBuilder();

    // Go through columns for the expressions
    for (Column col : mColumns)
    {
      for (Predicate predicate : col.getPredicates())
      {
        // Matched case-sensitively, unlike the type checks in parsePredicate.
        if (predicate.getType().equals("ColumnExpression"))
        {
          DfbType dfb_type = DfbType.getDfbTypeFromPredicateType(col.getType());
          if (dfb_type.getTypeCode() == DfbType.DataType.UNKNOWN)
          {
            // Thrown before the expressions are stored, but mOutputColumns may already hold
            // columns from earlier in the loop.
            throw new IllegalArgumentException("No dfbType for this type: " + col.getType());
          }

          String source_name = col.getSourceName();
          String name = col.getName();

          boolean is_new_field = false;
          // A column without a source name is new and must first be declared in the init
          // expression from the type's enum name, e.g. "STRING total;".
          if (source_name == null)
          {
            is_new_field = true;
          }

          if (is_new_field)
          {
            init_expression.append(dfb_type.name());
            init_expression.append(" ");
            init_expression.append(name);
            init_expression.append(";\n");
          }

          // Every ColumnExpression column is listed as output, even one with no "expression"
          // parameter. A repeated name replaces the field but keeps its first position.
          mOutputColumns.put(name, new DMField(name, dfb_type, 0));
          for (Parameter parameter : predicate.getParameters())
          {
            if (parameter.getName().equals("expression"))
            {
              if (is_new_field)
              {
                // The assignment prefix is skipped only when the value already starts with "name="
                // or "name =". Example: name total and value "a + b" give "total = a + b"; the
                // value "total = a + b" is kept as is.
                if (!parameter.getValue().startsWith(name+"=") && !parameter.getValue().startsWith(name+" ="))
                {
                  expression.append(name);
                  expression.append(" = ");
                }
                expression.append(parameter.getValue());
                expression.append("\n");
              }
              else
              {
                // Existing fields are written in backticks, so the recognized prefixes are
                // "`name`=" and "`name` =". Example: "a + b" for field total becomes "`total` = a
                // + b".
                if (!parameter.getValue().startsWith("`"+name+"`=") && !parameter.getValue().startsWith("`"+name+"` ="))
                {
                  expression.append("`");
                  expression.append(name);
                  expression.append("` = ");
                }
                expression.append(parameter.getValue());
                expression.append("\n");
              }
            }
          }
        }
      }
    }

    // These overwrite whatever buildFilterExpressions stored, and it overwrites them in turn.
    // Whichever of the two runs last decides the init and exec expressions.
    mInitExpression = init_expression.toString();
    mExecExpression = expression.toString();

    mLogger.debug("Setting init expression: {}", init_expression.toString());
    mLogger.debug("Setting expression: {}", expression.toString());

    mLogger.debug("<-- buildColumnExpressions()");
  }

  /**
   * Parses the model and builds the expressions to filter the rows
   */
  public void buildFilterExpressions()
  {
    mLogger.debug("--> buildFilterExpressions()");
    // With no predicates nothing is reset; the expressions and mInputColumns keep their earlier
    // values.
    if (mPredicates.size() == 0)
    {
      mLogger.info("No predicates specified, skipping filter expression");
      return;
    }

    // Only the first predicate becomes the root; later entries are not read.
    Predicate root = mPredicates.get(0);
    mInputColumns.clear();
    // parsePredicate returns a BlockContainer only for AllOf, AnyOf and Parens, so this cast
    // relies on the first predicate being one of those. An unsupported type gives null, which
    // casts without error and leaves both expressions empty.
    mRootBlock = (BlockContainer)parsePredicate(null, root, 1);

    mInitExpression = buildFilterPreExpressionString();
    mExecExpression = buildFilterExpressionString();

    if (mExecExpression.length() > 0)
    {
      // An empty condition stays empty, so no bare "if" is emitted. Example: "(`a` == 1)" becomes
      // "\nif\n(`a` == 1)\n    return true;\nreturn false;\n".
      mExecExpression = "\nif\n" + mExecExpression + "\n    return true;\nreturn false;\n";
    }

    mLogger.debug("<-- buildFilterExpressions()");
  }

  /**
   * This will create the pre-expression that will be passed to the FilterPre function.
   * This will include all regex compiles
   */
  private String buildFilterPreExpressionString()
  {
    mLogger.debug("--> buildFilterPreExpressionString()");
    if (mRootBlock == null)
    {
      mLogger.warn("root block is null, returning \"\"");
      return "";
    }
    mLogger.debug("<-- buildFilterPreExpressionString(), returning {}", mRootBlock.getPreExpression());
    return mRootBlock.getPreExpression();
  }

  /**
   * This will be the call to create the filter expression where all the filter clauses are.
   */
  private String buildFilterExpressionString()
  {
    mLogger.debug("--> buildFilterPreExpressionString()");
    if (mRootBlock == null)
    {
      mLogger.warn("root block is null, returning \"\"");
      return "";
    }
    mLogger.debug("<-- buildFilterPreExpressionString(), returning {}", mRootBlock.getExpression());
    return mRootBlock.getExpression();
  }

  /**
   * Returns the expression that will go in the FilterPreExpression API
   */
  public String getInitExpression()
  {
    mLogger.debug("<-> getInitExpression()");
    return mInitExpression;
  }

  /**
   * Returns the expression that will go in the FilterExpression API
   */
  public String getExecExpression()
  {
    mLogger.debug("<-> getExecExpression()");
    return mExecExpression;
  }

  /**
   * Returns the expression that will go in the FilterPostExpression API
   */
  public String getTermExpression()
  {
    mLogger.debug("<-> getTermExpression()");
    return mTermExpression;
  }

  /**
   * Creates a new declaration name of var_<count> where count is 0 based
   */
  public String createVariableName()
  {
    mLogger.debug("--> createVariableName()");
    // Post-increment makes the first name var_0; names stay unique until initialize resets the
    // counter.
    String var = "var_" + mNextVar++;
    mLogger.debug("<-- createVariableName(), returning {}", var);
    return var;
  }

  /**
   * Based on a model Predicate, this will return a the correct filter block,
   * or null for an unsupported predicate type
   */
  BlockInterface parsePredicate(BlockContainer parent, Predicate predicate, int level)
  {
    String parentType = (parent != null ? parent.getType() : "");
    mLogger.debug("--> parsePredicate(Block parent type: {}, Predicate type: {}, Level: {})", parentType, predicate.getType(), level);
    BlockInterface ret_val = null;
    String type = predicate.getType();
    if (type.equalsIgnoreCase("AllOf") ||
        type.equalsIgnoreCase("AnyOf") ||
        type.equalsIgnoreCase("Parens"))
    {
      BlockContainer container = new BlockContainer();
      container.initialize(predicate, this, level, parent);
      ret_val = container;
    }
    else if (type.equalsIgnoreCase("Between")               ||
             type.equalsIgnoreCase("Contains")              ||
             type.equalsIgnoreCase("IsCaseInsensitive")     ||
             type.equalsIgnoreCase("IsEqual")               ||
             type.equalsIgnoreCase("IsGreaterThan")         ||
             type.equalsIgnoreCase("IsGreaterThanOrEqual")  ||
             type.equalsIgnoreCase("IsLessThan")            ||
             type.equalsIgnoreCase("IsLessThanOrEqual")     ||
             type.equalsIgnoreCase("IsMissing")             ||
             type.equalsIgnoreCase("IsNotEqual")            ||
             type.equalsIgnoreCase("IsNotMissing")          ||
             type.equalsIgnoreCase("IsNotNull")             ||
             type.equalsIgnoreCase("IsNull")                ||
             type.equalsIgnoreCase("Matches")               ||
             type.equalsIgnoreCase("Not")                   ||
             type.equalsIgnoreCase("NotBetween")            ||
             type.equalsIgnoreCase("NotContains")
             )
    {
      BlockExpression block = new BlockExpression();
      block.initialize(predicate, this, level, parent);
      DMField field = block.getField();
      // Keyed by input name, so a field used by several predicates appears once, at its first
      // position.
      mInputColumns.put(field.mInputName, field);
      ret_val = block;
    }
    else if (type.equalsIgnoreCase("FreeformExpression"))
    {
      BlockExpression block = new BlockExpression();
      block.initialize(predicate, this, level, parent);
      // A freeform expression has no single field, so nothing is added to the input columns.
      ret_val = block;
    }
    else if (type.equalsIgnoreCase("Like"))
    {
      BlockLike block = new BlockLike();
      block.initialize(predicate, this, level, parent);
      DMField field = block.getField();
      mInputColumns.put(field.mInputName, field);

      ret_val = block;
    }
    else if (type.equalsIgnoreCase("In") || type.equalsIgnoreCase("NotIn"))
    {
      BlockIn block = new BlockIn();
      block.initialize(predicate, this, level, parent);
      DMField field = block.getField();
      mInputColumns.put(field.mInputName, field);
      ret_val = block;
    }
    else
    {
      mLogger.error("Invalid predicate type: {}", type);
      mLogger.warn("<-- parsePredicate(), returning null");
      // Callers get null for an unsupported type.
      return null;
    }

    mLogger.debug("<-- parsePredicate(), returning {}", ret_val.getType());
    return ret_val;
  }

}
