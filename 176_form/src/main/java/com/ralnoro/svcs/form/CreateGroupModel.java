/*
 * Builds the prompt model for an "Add Group" form: a top group holding one "General" subgroup that
 * asks for a group type, a label, a description and a hide flag, plus two hidden prompts derived
 * from the chosen type. The constructor assembles the whole tree once through createGeneralGroup.
 * That method makes each definition through createPromptDefinition and the prompt factory. The
 * optional logger factory, taken from the user context's session, is handed to the groups and to
 * some definitions, so it must be settled before the tree is built. Callers then read the finished
 * group and its PromptValues through the getters.
 */
package com.ralnoro.svcs.form;

import com.ralnoro.prompts.AttributeDependency;
import com.ralnoro.prompts.AttributeDependencyClearOperand;
import com.ralnoro.prompts.AttributeDependencyInterface;
import com.ralnoro.prompts.PromptConfigurationFactory;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.BooleanDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.simplesqlmodel.PromptValueOperand;
import com.ralnoro.prompts.uiconfig.TitledGroupUIConfiguration;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.simplesqlmodel.BooleanOperand;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.fs.ServicesLogFactory;
import com.ralnoro.util.xmlpersist.impl.AbstractPersistence;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreateGroupModel {
	
	/**
	 * Values object built over promptGroup; both are set once in the constructor and afterwards
	 * only read.
	 */
	private PromptValuesInterface promptValues;
	private PromptGroupInterface promptGroup;
	/**
	 * Logger factory given to groups and definitions; stays null when no user context is passed or
	 * its session context cannot be reached.
	 */
	private LoggerFactoryInterface factory;
	public CreateGroupModel() {
		this(null);
	}
	
	public CreateGroupModel(UserContextInterface userContext) {
    	// Settled before createGeneralGroup runs below, since that method reads this field for
    	// every logger factory it sets.
    	factory = null;
    	if (userContext!=null) {
			try {
				factory = new ServicesLogFactory(userContext.getSessionContext());
			} catch (RemoteException e) {
				// A remote failure is printed and not rethrown, so the model is still built, only
				// with a null logger factory.
				e.printStackTrace();
			}
    	}
		promptGroup = new PromptGroup();
    	((PromptGroup) promptGroup).setPromptGroupLabel("Add Group", Locale.US);
    	promptGroup.addPromptSubgroup(createGeneralGroup());
        ((AbstractPersistence)promptGroup).setLoggerFactory(factory);
        // Created only after the group has its subgroup and logger factory, so the values object
        // is made over the finished group.
        promptValues = new PromptValues(promptGroup);
    	
   	}
    
	    private PromptGroupInterface createGeneralGroup()
	    {    	
	    	PromptGroup promptDefinitionGroup = new PromptGroup();
	    	promptDefinitionGroup.setPromptGroupLabel("General", Locale.US);
	    	promptDefinitionGroup.setPromptGroupDescription("General Group Definitions", Locale.US);
	     	promptDefinitionGroup.setLoggerFactory(factory);
	     	
	     	// Works as a fixed choice list: user values are off, at least one value is required,
	     	// and the choices come from the static provider below.
	     	TextDefinition groupTypeDefinition = (TextDefinition)createPromptDefinition("TextDefinition", "_groupType", "Group type:", null , null);
	     	groupTypeDefinition.setAllowUserValues(false);
	     	groupTypeDefinition.setMinimumValueCount(1);
	     	groupTypeDefinition.setLoggerFactory(factory);
	     	// Each item pairs a shown label with a stored value; the Titled and Collapsable
	     	// choices store UI configuration class names, which the uiConfig condition later
	     	// compares against.
	     	List<ValueItem> labelValueList = new LinkedList<ValueItem>();
	     	labelValueList.add(new ValueItem("Standard", "Standard"));
	     	labelValueList.add(new ValueItem("Transparent", "Transparent"));
	     	labelValueList.add(new ValueItem("Titled", "TitledGroupUIConfiguration"));
	     	labelValueList.add(new ValueItem("Collapsable", "CollapsibleGroupUIConfiguration"));

	     	StaticValueProvider svp = new StaticValueProvider(labelValueList, Locale.US);
	     	groupTypeDefinition.setValueProvider(svp);
	     	groupTypeDefinition.setDefaultValue("Standard");
		    promptDefinitionGroup.addPromptDefinition(groupTypeDefinition);
		
	        TextDefinition labelDefinition = (TextDefinition)createPromptDefinition("TextDefinition", "label", "Label:", null , null);
	        labelDefinition.setAllowUserValues(true);
	        labelDefinition.setAllowMultipleLines(false);
		    promptDefinitionGroup.addPromptDefinition(labelDefinition);	    

	        TextDefinition descriptionDefinition = (TextDefinition)createPromptDefinition("TextDefinition", "description", "Description:", null , null);
	        descriptionDefinition.setAllowUserValues(true);
	        descriptionDefinition.setAllowMultipleLines(true);
		    promptDefinitionGroup.addPromptDefinition(descriptionDefinition);	
		    
		    BooleanDefinition hiddenDefinition = (BooleanDefinition)createPromptDefinition("BooleanDefinition", "hidden", "Hide from user", null , null);
		    // The hide checkbox sits in its own transparent subgroup with a titled UI
		    // configuration rather than directly in the General group.
		    PromptGroup bg = new PromptGroup();
		    bg.setTransparent(true);
		    bg.setUIConfiguration(new TitledGroupUIConfiguration());
		    bg.addPromptDefinition(hiddenDefinition);
		    promptDefinitionGroup.addPromptSubgroup(bg);

		    BooleanDefinition transparentDefinition = (BooleanDefinition)createPromptDefinition("BooleanDefinition", "transparent", "transparent", null , null);
	    	transparentDefinition.setHidden(true);
	    	// The condition is built from the group type's prompt name; if that name is the
	    	// _groupType given above, the text reads _groupType.value == 'Transparent'. The true
	    	// operand applies when it holds and the false one otherwise, so this hidden flag
	    	// follows the type choice.
	    	String conditionText = groupTypeDefinition.getPromptName()+".value == "+"'Transparent'";
	    	AttributeDependency attrDep = new AttributeDependency(groupTypeDefinition, "value");
	    	attrDep.setCondition(conditionText);
	    	attrDep.setValueOperand(new BooleanOperand(true));
	    	attrDep.setElseValueOperand(new BooleanOperand(false));
	    	List<AttributeDependencyInterface> depList = new ArrayList<AttributeDependencyInterface>(1);
	    	depList.add(attrDep);
	    	transparentDefinition.setDependentPromptsForAttributes(depList);
		    promptDefinitionGroup.addPromptDefinition(transparentDefinition);	    

	        TextDefinition uiConfigDefinition = (TextDefinition)createPromptDefinition("TextDefinition", "UIConfig", "uiConfig", null , null);
	        uiConfigDefinition.setHidden(true);
	        uiConfigDefinition.setAllowUserValues(false);
	        uiConfigDefinition.setMinimumValueCount(1);
	        uiConfigDefinition.setLoggerFactory(factory);
	    	// Example: choosing Titled stores TitledGroupUIConfiguration, the condition holds, and
	    	// the hidden uiConfig prompt takes the group type's value; choosing Standard or
	    	// Transparent makes the clear operand apply instead.
	    	conditionText = groupTypeDefinition.getPromptName()+".value == "+"'"+("TitledGroupUIConfiguration")+"'"+" || "+groupTypeDefinition.getPromptName()+".value == "+"'"+("CollapsibleGroupUIConfiguration")+"'";
	    	AttributeDependency uiConfigAttrDep = new AttributeDependency(groupTypeDefinition, "value");
	    	uiConfigAttrDep.setCondition(conditionText);
	    	uiConfigAttrDep.setValueOperand(new PromptValueOperand(groupTypeDefinition));
	    	uiConfigAttrDep.setElseValueOperand(new AttributeDependencyClearOperand());
	    	List<AttributeDependencyInterface> uiConfigDepList = new ArrayList<AttributeDependencyInterface>(1);
	    	uiConfigDepList.add(uiConfigAttrDep);
	    	uiConfigDefinition.setDependentPromptsForAttributes(uiConfigDepList);
		    promptDefinitionGroup.addPromptDefinition(uiConfigDefinition);		    	    
		    
	    	return promptDefinitionGroup;
	    }

	    	    
	    /**
	     * A null or empty name, label or description is left out of the options map; additional
	     * attributes are added last, so they override any key set here, promptType included.
	     * Callers cast the result to the class named in type, so the two must match.
	     */
	    public PromptDefinitionInterface createPromptDefinition(String type, String name, String label, String description, Map<String, Object> additionalAttributes) {
	    	HashMap<String, Object> options = new HashMap<String, Object>();
	    	options.put("promptType", type);
	    	if (name != null && name.length()>0) options.put("name", name);
	    	if (label!=null && label.length()>0) options.put("label", label);
	    	if (description != null && description.length()>0) options.put("description", description);
	    	if (additionalAttributes != null) options.putAll(additionalAttributes);

	    	try {
				return PromptConfigurationFactory.createPrompt(options, null);
			} catch (Exception e) {
				// Any creation failure comes back as an unchecked exception that carries the
				// failure itself as its cause.
				throw new IllegalStateException(e);
			}

	    	
	    }

	    
	    public void cleanup() {
	    	
	    	
	    }

		public PromptValuesInterface getPromptValues() {
			return promptValues;
		}

		public PromptGroupInterface getPromptGroup() {
			return promptGroup;
		}


    
}
