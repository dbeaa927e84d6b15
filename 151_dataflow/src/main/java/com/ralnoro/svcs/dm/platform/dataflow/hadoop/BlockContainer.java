/*
 * Represents a grouping predicate of type AllOf, AnyOf or Parens as one node in a tree of blocks.
 * initialize checks the type and adds this node to its parent container. It then passes each child
 * predicate to the builder's parsePredicate, with this node as parent and the level raised by one;
 * blocks initialized with this parent add themselves to mChildren. getPreExpression joins the
 * children's pre-expression code. getExpression joins their expressions with the connective that
 * ExpressionCode gives for this type, indented by nesting level.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BlockContainer implements BlockInterface {
    private Logger mLogger = LoggerFactory.getLogger(this.getClass());
	
	private String mType;
	private List<BlockInterface> mChildren = new ArrayList<BlockInterface>();
	/**
	 * Nesting depth, used only for indentation: child and connective lines get mLevel pads, and
	 * the closing parenthesis gets mLevel minus one.
	 */
	private int mLevel = 1;
	
	private static final String PADDING = "    ";
    
	public BlockContainer() {
        mLogger.debug("--> BlockContainer()");
        
        mLogger.debug("<-- BlockContainer()");
    }

	public void initialize(Predicate predicate, ExpressionBuilder builder, int level, BlockContainer parent) {
        String parentType = (parent != null) ? parent.getType() : "";
	    mLogger.debug("--> initialize(Predicate type: {}, Level: {}, Parent block type: {})", predicate.getType(), level, parentType );
        
	    // Save the type
        mType = predicate.getType();
        
        // Save the level for formatting purposes
        mLevel = level;
        
        // Make sure this a valid type
        if (!mType.equalsIgnoreCase("AllOf") &&
            !mType.equalsIgnoreCase("AnyOf") &&
            !mType.equalsIgnoreCase("Parens")) {
            
            // The type is compared ignoring case, so "allof" is accepted. Any other type ends
            // initialization with a RuntimeException before the node joins its parent.
            mLogger.error("Invalid type for BlockContainer: {}", mType);
            mLogger.debug("<-- initialize()");
            throw new RuntimeException("Invalid type for BlockContainer: " + mType);
        }
        
        // Add this predicate as a child of its parent
        if (parent != null) {
            parent.AddChild(this);
        }
        
        // Create a block for each child predicate
        for (Predicate child : predicate.getPredicates()) { 
            // Runs after this node has joined its parent, so the parent link exists before any
            // child is built.
            builder.parsePredicate(this, child, mLevel+1);
        }
	    
        mLogger.debug("<-- initialize()"); 
	}
	
	public String getType() {
        mLogger.debug("<-> getType()");
	    return mType;
	}
	
	public String getParameter(String key) {
	    mLogger.debug("<-> getParameter(Key: {})", key);
	    
	    // Container blocks keep no parameters, so every key gives null.
	    return null;
	}
	
	protected void AddChild(BlockInterface child) {
	    mLogger.debug("Adding Child: {}", child.getType());
	    mChildren.add(child);
	}
	
	public String getPreExpression() {
	    mLogger.debug("--> getPreExpression()");
	    
        StringBuilder builder = new StringBuilder();
        
        // Concatenate the pre-expression code of all children
        for (BlockInterface block : mChildren) {
            String tmp = block.getPreExpression();
            builder.append(tmp);
        }
	    
        mLogger.debug("<-- getPreExpression()");
	    return builder.toString();
	}
	
	public String getExpression() {
	    mLogger.debug("--> getExpression()");
	    
        String connective = " ";
	    StringBuilder builder = new StringBuilder();
	    
	    // The connective depends only on the container type; the field type and case flag passed
	    // here are fixed.
	    connective = ExpressionCode.getExpression(mType, DfbType.STRING, false);
        
            boolean first = true;
            for (BlockInterface block : mChildren) {
                
                String tmp = block.getExpression();
                
                // If this block has a valid expression
                if (tmp.length() > 0) {
                    // If this is the second of multiple expressions, add the connective
                    if (!first) {
                        for (int i=0; i<mLevel; ++i) {
                            builder.append(PADDING);
                        }
                        builder.append(connective);
                        builder.append("\n");
                    }
                    
                    for (int i=0; i<mLevel; ++i) {
                        builder.append(PADDING);
                    }
                            
                    builder.append(tmp);
                    builder.append("\n");
                    
                    first = false;
                }
            }
            
            // If there are child expressions, put them in parenthesis
            if (builder.length() > 0) {
                builder.insert(0, "(\n");
                for (int i=1; i<mLevel; ++i) {
                    builder.append(PADDING);
                }
                builder.append(")");
            }         
            
	    mLogger.debug("<-- getExpression()");
	    return builder.toString();
	}
}
