/*
 * Collects search criteria (an optional Filter, keyword conditions with relationship codes, a
 * responsible party role and name, parent tree ids and a root component id) and turns them into
 * XMLSelect element strings. makeSelectStatements builds one bracketed predicate per criterion and
 * joins them into up to nine combinations, each ending in a tree, parent-tree or root predicate.
 * The aggregation fields decide whether keyword and party predicates join the filter-based
 * combinations (value 0) or get statements of their own (value 1). addSearchString wraps each
 * combination, drops empty ones and skips duplicates, keeping first-seen order.
 */
package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.services.information.Filter;

import java.util.ArrayList;
import java.util.List;

public class OMRSelectData {

    private Filter filter = null;
    /**
     * Joins keyword conditions inside the one Keywords predicate: 1 gives OR, any other value
     * gives AND.
     */
    private int keywordAggregation = 1;
    /**
     * Where the keyword predicate goes: 0 puts it into the filter-based statements, 1 gives it
     * statements of its own, and any other value leaves it out of every statement. The first
     * makeSelectStatements call turns the -1 default into 0, and the field keeps that value.
     */
    private int keywordsAggregation = -1;
    private List<KeywordData> keywords = new ArrayList<KeywordData>();
    /**
     * Same role as keywordsAggregation for the party predicate, but the default is 1, so party
     * criteria get separate statements unless this is set to 0.
     */
    private int responsiblePartyAggregation = 1;
    private String responsiblePartyRole = null;
    private String responsiblePartyName = null;
    private boolean isRoot = false;
    private String rootid = null;
    private List<String> parentIds = new ArrayList<String>();

	public OMRSelectData() {
		
	}
	
	public void setFilter(Filter filter) {
		this.filter = filter;
	}
	
    /**
     * Get the filter associated with the select data
     * @return the associated filter
     */
    public Filter getFilter() {
    	return this.filter;
    }

    public void setKeywordAggregation(int aggregation) {
    	this.keywordAggregation = aggregation;
    }
    
    public void setKeywordsAggregation(int aggregation) {
    	this.keywordsAggregation = aggregation;
    }

    public int getKeywordAggregation() {
    	return this.keywordAggregation;
    }
    
    public int getKeywordsAggregation() {
    	return this.keywordsAggregation;
    }
    
    public void addKeyword(String keyword, int relationship) {
        KeywordData data = new KeywordData(keyword, relationship);
        this.keywords.add(data);
    }

    public void setResponsiblePartyAggregation(int aggregation) {
    	this.responsiblePartyAggregation = aggregation;
    }
    
    public int getResponsiblePartyAggregation() {
    	return this.responsiblePartyAggregation;
    }
    
    public void setResponsiblePartyRole(String role) {
    	this.responsiblePartyRole = role;
    }
    
    public String getResponsiblePartyRole() {
    	return this.responsiblePartyRole;
    }
    
    public void setResponsiblePartyName(String name) {
    	this.responsiblePartyName = name;
    }
    
    public String getResponsiblePartyName() {
    	return this.responsiblePartyName;
    }
    
    public void setRootId(String rootId) {
        this.rootid = rootId;
    }
    
    public String getRootId() {
    	return this.rootid;
    }
    
    public void setIsRoot(boolean isRoot) {
    	this.isRoot = isRoot;
    }
    
    public boolean isRoot() {
    	return this.isRoot;
    }
    
    /**
     * Clears the list first so repeated calls replace rather than append, then copies the entries,
     * so later changes to the argument do not reach this object.
     */
    public void setParentIds(List<String> parentIds) {
    	this.parentIds.clear();
    	this.parentIds.addAll(parentIds);
    }
    
    /**
     * Returns the internal list itself, so a caller that edits it changes the tree predicates of
     * later makeSelectStatements calls.
     */
    public List<String> getParentIds() {
    	return this.parentIds;
    }
    
    /**
     * Each predicate stays an empty string when its criterion is unset, so concatenation just
     * leaves it out; with no criteria at all, every combination is empty and the list comes back
     * empty.
     */
    public List<String> makeSelectStatements() {
     	if (this.keywordsAggregation == -1)
     		this.keywordsAggregation = 0;
			
    	List<String> result = new ArrayList<String>();

    	String treeSelect = "";
    	String parentSelect = "";
    	String rootSelect = "";
    	
    	// Example: ids a and b give [Trees/Tree[(@Id='a' or @Id='b')]], and the same bracket text
    	// follows ParentTree/Tree for the parent predicate.
    	if (this.parentIds.size() > 0) {
			StringBuilder sb = new StringBuilder();
    		sb.append("[(");
    		
    		boolean isFirst = true;
    		for (String treeid : this.parentIds) {
    			if (!isFirst) {
    				sb.append(" or ");
    			}
    			isFirst = false;
    			sb.append("@Id='" + quoteValue(treeid) + "'");
    		}
    		sb.append(")]]");
    		
    		treeSelect = "[Trees/Tree" + sb.toString();
    		parentSelect = "[ParentTree/Tree" + sb.toString();    			
    	}
    	
    	if (this.isRoot && this.rootid != null)
    		rootSelect = "[SoftwareComponents/SoftwareComponent[@Id='" + quoteValue(this.rootid) + "']]";

    	{          	
    	String keywordSelect = "";
    	// Unsupported relationship codes yield an empty condition and are skipped without adding a
    	// joiner; if all are skipped, isFirst stays true and keywordSelect stays empty.
    	if (this.keywords.size() > 0) {
    		String aggregator = (this.keywordAggregation == 1 ? "OR" : "AND");

    		boolean isFirst = true;
			StringBuilder sb = new StringBuilder();

			sb.append("[Keywords/Keyword[");

			for (KeywordData data : this.keywords) {
                String condition = getKeywordSelect(data);
                if (condition.length() == 0) {
                	continue;
                }
                if (!isFirst) {
                	sb.append(aggregator);
                }
                isFirst = false;

            	sb.append(condition);
            }
                        
            sb.append("]]");
            keywordSelect = isFirst ? "" : sb.toString();
        	}
    	
    	String partySelect = "";
    	// Role alone gives [ResponsibleParties/ResponsibleParty[@Role='r']], name alone gives
    	// [ResponsibleParties/ResponsibleParty/Persons/Person[@Name='n']], and both put the role
    	// bracket before the Persons path inside one predicate.
    	if (this.responsiblePartyName != null || this.responsiblePartyRole != null) {
    		StringBuilder sb = new StringBuilder();
    		
    		sb.append("[ResponsibleParties/ResponsibleParty");
    		
    		if (this.responsiblePartyRole != null)
    			sb.append("[@Role='" + quoteValue(this.responsiblePartyRole) + "']");
    		
        	if (this.responsiblePartyName != null)
        		sb.append("/Persons/Person[@Name='" + quoteValue(this.responsiblePartyName) + "']");
        	
    		sb.append("]");
    		
    		partySelect = sb.toString();
        	}
    	
    	String filterSelect = "";
    	if (this.filter != null && this.filter.getFilterComponent() != null) {
    		filterSelect = FilterComponentUtil.getAttributeFilter(this.filter.getFilterComponent());
    		if (filterSelect != null && filterSelect.length() > 0) {
    			filterSelect = "[" + filterSelect + "]";
    			}
    		}    		
    		
     	// The first two combinations start from the filter predicate. They take the keyword and
     	// party predicates only when the matching aggregation is 0, and end with the tree or the
     	// parent-tree predicate. Example: with no parent ids both end in an empty string, so they
     	// are equal and only the first is kept.
     	String filterone = filterSelect + (this.keywordsAggregation == 0 ? keywordSelect : "") + (this.responsiblePartyAggregation == 0 ? partySelect : "") + treeSelect;
    	String filtertwo = filterSelect + (this.keywordsAggregation == 0 ? keywordSelect : "") + (this.responsiblePartyAggregation == 0 ? partySelect : "") + parentSelect;    	
    	// Combinations three and four need a non-empty keyword predicate with keywordsAggregation
    	// 1 and leave out the filter. Five and six pair a party predicate of aggregation 1 with
    	// the tree or parent-tree predicate alone.
    	String filterthree = ((keywordSelect.length() > 0) && this.keywordsAggregation == 1) ? keywordSelect + (this.responsiblePartyAggregation == 0 ? partySelect : "") + treeSelect : "" ;
    	String filterfour = ((keywordSelect.length() > 0) && this.keywordsAggregation == 1) ? keywordSelect + (this.responsiblePartyAggregation == 0 ? partySelect : "") + parentSelect : "" ;
    	String filterfive = ((partySelect.length() > 0) && this.responsiblePartyAggregation == 1) ? partySelect + treeSelect : "" ;
    	String filtersix = ((partySelect.length() > 0) && this.responsiblePartyAggregation == 1) ? partySelect + parentSelect : "" ;

    	addSearchString(result, filterone);
    	addSearchString(result, filtertwo);
    	addSearchString(result, filterthree);
    	addSearchString(result, filterfour);
    	addSearchString(result, filterfive);
    	addSearchString(result, filtersix);
    	
    	// The three root statements mirror the filter-based, keyword and party combinations above,
    	// with the root predicate in place of the tree one.
    	if (rootSelect.length() > 1) {
    		String rootFilter = filterSelect + (this.keywordsAggregation == 0 ? keywordSelect : "") + (this.responsiblePartyAggregation == 0 ? partySelect : "") + rootSelect;
    		addSearchString(result, rootFilter);

       		rootFilter = ((keywordSelect.length() > 0) && this.keywordsAggregation == 1) ? keywordSelect + (this.responsiblePartyAggregation == 0 ? partySelect : "") + rootSelect : "" ;
       		addSearchString(result, rootFilter);
    		
    		rootFilter = ((partySelect.length() > 0) && this.responsiblePartyAggregation == 1) ? partySelect + rootSelect : "" ;
    		addSearchString(result, rootFilter);
    		}
    	}    	
    	return result;
    	}

	/**
	 * Skips null and one-character searches, which covers every all-empty combination, and any
	 * wrapped statement already in the list.
	 */
	private void addSearchString(List<String> result, String search) {
		String fullSearch = finishSelectStatement(search);
		if (search != null && (search.length() > 1) && !result.contains(fullSearch))
			result.add(fullSearch);
	}

    public String finishSelectStatement(String select) {
    	String str = "<XMLSelect search=\"*" + select + "\"/>";
    	return str;
    	}

    /**
     * Doubles single quotes for the single-quoted literal and turns &, <, > and double quotes into
     * XML entities for the surrounding attribute. Example: O'Neil & Co becomes O''Neil &amp; Co.
     */
    private static String quoteValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\'': sb.append("''"); break;
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    public class KeywordData {
        
        private int relationship;
        private String name;
        
        public KeywordData(String name, int relationship) {
            this.relationship = relationship;
            this.name = name;
        }
        
        public int getRelationship() {
            return this.relationship;
        }
        
        public String getName() {
            return this.name;
        }
    }
    
    /**
     * Codes 0, 1, 2, 6, 7, 8, 9 and 11 map to the =, ?, =:, LT, LE, GT, GE and NE operators on the
     * Name attribute. Any other code returns an empty string, which makeSelectStatements treats as
     * no condition.
     */
    public String getKeywordSelect(KeywordData data) {
        int relation = data.getRelationship();
        String key = "Name";
        String value = quoteValue(data.getName());
        String result = null;
        
        switch(relation) {
            case 0: {  // Equals
                result = " @" + key + "='" + value + '\'';
                break;
            }
            case 1: {  //Contains             
                result = " @" + key + " ? '" + value + '\'';
                break;
            }
            case 2: {   //Starts With
                result = " @" + key + " =: '" + value + '\'';
                break;
            }
            case 6: {   //Less than
                result = " @" + key + " LT '" + value + '\'';
                break;
            }
            case 7: {  // =LE=
                result = " @" + key + " LE '" + value + '\'';
                break;
            }
            case 8: { // =GT=
                result = " @" + key + " GT '" + value + '\'';
                break;
            }
            case 9: {  // =GE=
                result = " @" + key + " GE '" + value + '\'';
                break;
            }
            case 11: {    // Negation - !=
                result = " @" + key + " NE '" + value + '\'';
                break;
            }
            default: {
                return "";
            }
        }
        return result;
    }
}
