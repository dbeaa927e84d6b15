/*
 * Contract for predicate blocks: initialize from a predicate under an optional parent container,
 * then supply pre-expression and expression code.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

interface BlockInterface {
    /**
     * Parameter key whose value true turns case sensitivity off.
     */
    public final static String IsCaseInsensitive = "IsCaseInsensitive";

    /** Parameter key for an expression engine specific code */
	public final static String ExpEngine_CorrectCode = "ExpEngine_CorrectCode";

	void initialize(Predicate predicate, ExpressionBuilder builder, int level, BlockContainer parent);

	String getType();

	String getParameter(String key);

	String getPreExpression();

	String getExpression();
}
