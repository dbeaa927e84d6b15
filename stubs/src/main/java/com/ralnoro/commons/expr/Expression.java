/*
 * Stand-in for the platform's filter expression of a REST query: a tree of functions over
 * arguments, walked by a BaseVisitor. Its text is the expression as written.
 */
package com.ralnoro.commons.expr;

import java.io.Serializable;

public abstract class Expression implements Serializable
{
	/**
	 * @return the expression that the visitor returns for this one
	 */
	public abstract Expression accept(BaseVisitor visitor);
}
