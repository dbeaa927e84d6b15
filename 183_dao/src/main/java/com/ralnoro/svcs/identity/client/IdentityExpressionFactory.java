/*
 * Builds filter expressions as Function nodes whose first argument is a SimpleName field and whose
 * later arguments are StringExpression values. The constants and operator names here are the names
 * that OmrIdentityDAO.matches compares against, so changing one changes what that matcher accepts.
 */
package com.ralnoro.svcs.identity.client;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.Function;
import com.ralnoro.commons.expr.SimpleName;
import com.ralnoro.commons.expr.StringExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds the filter expressions of identity queries: {@code in(id, ...)} for a set of ids,
 * {@code eq|contains|startsWith(name, text)} for display names, {@code all()} for every identity.
 */
public final class IdentityExpressionFactory {
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String IN = "in";
	public static final String ALL = "all";

	public enum ExpressionOperator {
		EQUALS("eq"), CONTAINS("contains"), STARTS_WITH("startsWith");

		private final String functionName;

		ExpressionOperator(String functionName) {
			this.functionName = functionName;
		}

		public String getFunctionName() {
			return functionName;
		}
	}

	private IdentityExpressionFactory() {
	}

	/**
	 * The field comes first and each id follows in the collection's iteration order; for example,
	 * ids [a, b] give in(id, 'a', 'b'), and an empty collection gives in(id) with no values.
	 */
	public static Expression createIdExpression(Collection<String> ids) {
		List<Expression> arguments = new ArrayList<Expression>();
		arguments.add(new SimpleName(ID));
		for (String id : ids) {
			arguments.add(new StringExpression(id));
		}
		return new Function(IN, arguments);
	}

	public static Expression createDisplayNameExpression(String name, ExpressionOperator operator) {
		List<Expression> arguments = new ArrayList<Expression>();
		arguments.add(new SimpleName(NAME));
		arguments.add(new StringExpression(name));
		// The operator picks the function name, so EQUALS yields eq(name, text).
		return new Function(operator.getFunctionName(), arguments);
	}

	public static Expression createAllExpression() {
		// all() carries null rather than an empty argument list.
		return new Function(ALL, null);
	}
}
