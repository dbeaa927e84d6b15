package com.ralnoro.prompts.components.webapp.visuals.model;

import com.ralnoro.prompts.DynamicPromptValueContextInterface;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.ModalGroupDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import com.ralnoro.util.ListFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Default implementation of the {@link
 * PromptGroupPanelModelInterface}. This implementation may be
 * subclassed to support alternate implementations of {@link
 * PromptComponentModelInterface} or the specialized {@link PromptGroupPanelModelInterface}.
 */
public class DefaultPromptGroupPanelModel implements PromptGroupPanelModelInterface {
    PromptPropertiesPanelModelInterface _parentModel;
    private PromptGroupInterface _promptGroup;
    private PromptValuesInterface _promptValues;
    private List _subGroupModels = ListFactory.newList();
    private Map _modalGroupModels = new HashMap();
    private List _promptComponentModels = ListFactory.newList();
    private Locale _locale;
    private String _label;
    private DynamicPromptValueContextInterface dynamicPromptValueContext;
    /**
     * Read once at construction; later changes to the group's hidden flag are not reflected here.
     */
    private boolean hiddenGroup;

    /**
     * Creates a new <code>DefaultPromptGroupPanelModel</code> for the
     * specified prompt group and prompt values.
     *
     * @param promptGroup The prompt group for this model.
     * @param promptValues The prompt values for this model.
     * @param locale The locale used to resolve labels.
     */
    public DefaultPromptGroupPanelModel(PromptGroupInterface promptGroup, PromptValuesInterface promptValues, Locale locale) {
        super();
        _promptGroup = promptGroup;
        _promptValues = promptValues;
        hiddenGroup = promptGroup.isPromptGroupHidden();
        _locale = locale;
    }

    /**
     * Returns the prompt group that this <code>DefaultPromptGroupPanelModel</code>
     * represents.
     *
     * @return The prompt group instance represented by this model.
     */
    public PromptGroupInterface getGroup() {
        return _promptGroup;
    }

    /**
     * Returns the prompt values instance represented by this model.
     *
     * @return The prompt values instance represented by this model.
     */
    public PromptValuesInterface getValues() {
        return _promptValues;
    }

    /**
     * Returns the embedding properties panel model.
     *
     * @return the embedding properties panel model.
     */
    public PromptPropertiesPanelModelInterface getEmbeddingPropertiesPanelModel() {
        return _parentModel;
    }

    /**
     * Sets the embedding properties panel model.
     *
     * @param parentModel the embedding properties panel model.
     */
    protected void setParentModel(PromptPropertiesPanelModelInterface parentModel) {
        _parentModel = parentModel;
    }

    /**
     * Returns a copy of the prompt component models.
     *
     * @return the prompt component models.
     */
    public List getPromptComponentModels() {
        // Callers get a copy, so changing the returned list does not alter this model.
        return ListFactory.newList(_promptComponentModels);
    }

    /**
     * Returns a copy of the sub group models.
     *
     * @return the sub group models.
     */
    public List getSubGroupModels() {
        return ListFactory.newList(_subGroupModels);
    }

    /**
     * Returns the prompt values instance represented by this model. This method
     * serves as an override hook for subclasses.
     *
     * @return the prompt values instance represented by this model.
     */
    protected PromptValuesInterface getPromptValues() {
        return _promptValues;
    }

    /**
     * Returns the <code>Locale</code> to use when resolving localized
     * prompt labels, contexts, etc.
     *
     * @return The <code>Locale</code> to use
     */
    public Locale getLocale() {
        return _locale;
    }

    /**
     * Builds the prompt component models and sub group models for the group.
     * Hidden groups get no models.
     */
    protected synchronized void initialize() throws Exception {
        PromptGroupInterface promptGroup = getGroup();

        // A hidden group keeps empty model lists and a null label, so its label and reset option
        // report not visible and its required count is 0.
        if (promptGroup.isPromptGroupHidden()) {
            return;
        }

        // Null collections become empty lists so the sizing and the second pass below never see
        // null.
        Collection subGroups = promptGroup.getPromptSubgroups(false);
        if (subGroups == null) {
            subGroups = Collections.EMPTY_LIST;
        }
        Collection promptDefs = promptGroup.getPromptDefinitions(false);
        if (promptDefs == null) {
            promptDefs = Collections.EMPTY_LIST;
        }
        // Models are built into local lists and copied into the fields only at the end. If a
        // factory call throws, the component, subgroup and label fields keep their previous
        // contents.
        List promptComponentModels = ListFactory.newList(promptDefs.size());
        // Component models follow the order of this combined list: plain definitions, modal choice
        // definitions and flattened transparent-group definitions, in the order they appear.
        List allItems = promptGroup.getPromptDefinitionsAndSubgroups();
        List subGroupModels = ListFactory.newList(subGroups.size());
        Iterator itr = allItems.iterator();
        while (itr.hasNext()) {
            Object obj = itr.next();
            // Modal group definitions are left out here because their ModalGroup branch below
            // builds their component model.
            if (obj instanceof PromptDefinitionInterface &&
                !(obj instanceof ModalGroupDefinition)) {

                PromptComponentModelInterface promptComponentModel = newPromptComponentModel((PromptDefinitionInterface) obj);

                promptComponentModels.add(promptComponentModel);
            } else if (obj instanceof ModalGroup) {
                // The choice definition gets a component model; each modal choice group gets a sub group model.
                ModalGroupDefinition def = (ModalGroupDefinition) ((ModalGroup) obj).getChoiceDefinition();

                PromptComponentModelInterface promptComponentModel = null;
                promptComponentModel = (PromptComponentModelInterface) newPromptComponentModel(((ModalGroup) obj).getChoiceDefinition());

                promptComponentModels.add(promptComponentModel);

                List modalGroupList = ListFactory.newList(def.getModalChoiceGroups((ModalGroup) obj).size());

                modalGroupList = def.getModalChoiceGroups((ModalGroup) obj);

                List modalGroupPanelModelList = ListFactory.newList(def.getModalChoiceGroups((ModalGroup) obj).size());

                Iterator modalGroupListItor = modalGroupList.iterator();
                while (modalGroupListItor.hasNext()) {
                    PromptGroupInterface subGroup = (PromptGroupInterface) modalGroupListItor.next();

                    // Each modal choice group model goes both into the list kept for its choice
                    // component and into the general subgroup list. The subgroup list therefore
                    // holds these before the models added in the second pass.
                    PromptGroupPanelModelInterface groupModel = newSubGroupModel(subGroup);
                    modalGroupPanelModelList.add(groupModel);
                    subGroupModels.add(groupModel);
                }

                // The map is keyed by the component model instance. A null model, which an
                // overriding factory could return, gets no entry.
                if (promptComponentModel != null) {
                    _modalGroupModels.put(promptComponentModel, modalGroupPanelModelList);
                }
            } else if (obj instanceof PromptGroupInterface &&
                !(obj instanceof ModalChoiceGroupInterface)) {
                PromptGroupInterface subGroup = (PromptGroupInterface) obj;
                // Definitions of transparent groups are shown directly in this group.
                if (subGroup instanceof TransparentGroupInterface) {
                    // Only direct definitions of a transparent group are taken. Its nested
                    // subgroups and modal group definitions get no model here.
                    List allSubGroups = subGroup.getPromptDefinitionsAndSubgroups();
                    Iterator itr2 = allSubGroups.iterator();
                    while (itr2.hasNext()) {
                        Object obj2 = itr2.next();
                        if (obj2 instanceof PromptDefinitionInterface &&
                            !(obj2 instanceof ModalGroupDefinition)) {
                            PromptComponentModelInterface promptComponentModel = newPromptComponentModel((PromptDefinitionInterface) obj2);
                            promptComponentModels.add(promptComponentModel);

                        }

                    }
                }
            }
        }

        // Transparent subgroups are skipped because their definitions were already merged into
        // this group's component models.
        Iterator subGroupItor = subGroups.iterator();
        while (subGroupItor.hasNext()) {
            PromptGroupInterface subGroup = (PromptGroupInterface) subGroupItor.next();
            if (!(subGroup instanceof TransparentGroupInterface)) {
                PromptGroupPanelModelInterface groupModel = newSubGroupModel(subGroup);
                subGroupModels.add(groupModel);
            }
        }

        _subGroupModels.clear();
        _subGroupModels.addAll(subGroupModels);
        _promptComponentModels.clear();
        _promptComponentModels.addAll(promptComponentModels);
        // The label is read only after all models are built, so it stays null for hidden groups or
        // when building throws.
        _label = promptGroup.getPromptGroupLabel(_locale);
    }

    /**
     * Returns the label to display for this prompt group panel.
     *
     * @return the label to display.
     */
    public String getLabel() {
        return _label;
    }

    /**
     * Creates a new <code>PromptComponentModelInterface</code> instance for the
     * specified prompt. Overriding this method is recommended for subclasses of
     * this class that do not override the {@link #initialize} method.
     *
     * @param promptDefinition the prompt definition to construct a prompt component
     * model for.
     * @return the newly constructed prompt component model.
     */
    protected PromptComponentModelInterface newPromptComponentModel(PromptDefinitionInterface promptDefinition) throws Exception {
        DefaultPromptComponentModel promptComponentModel = new DefaultPromptComponentModel(promptDefinition, getPromptValues(), getLocale());
        // The context is set before initialize() so it is already present while the component
        // model initializes.
        promptComponentModel.setDynamicPromptValuesContext(getDynamicPromptValueContext());
        promptComponentModel.initialize();
        return promptComponentModel;
    }

    /**
     * Creates a new <code>PromptGroupPanelModelInterface</code> instance for the
     * specified subgroup, sharing this model's embedding panel model.
     *
     * @param subGroup the prompt group to construct a prompt group
     * model for.
     * @return the newly constructed prompt group model.
     */
    protected PromptGroupPanelModelInterface newSubGroupModel(PromptGroupInterface subGroup) throws Exception {
        DefaultPromptGroupPanelModel groupModel = new DefaultPromptGroupPanelModel(subGroup, getPromptValues(), getLocale());
        // The parent model and dynamic context must be set before initialize(). That call recurses
        // through newSubGroupModel, which hands both on to every nested group.
        groupModel.setParentModel(getEmbeddingPropertiesPanelModel());
        groupModel.setDynamicPromptValueContext(getDynamicPromptValueContext());
        groupModel.initialize();
        return groupModel;
    }

    public boolean isModalChoiceGroup() {
        // This tests the concrete ModalChoiceGroup class, so other ModalChoiceGroupInterface
        // implementations return false.
        if (_promptGroup instanceof ModalChoiceGroup) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isTransparentGroup() {
        if (_promptGroup instanceof TransparentGroupInterface) {
            return true;
        } else {
            return false;
        }
    }
	
	public boolean isModalGroup() {
        if (_promptGroup instanceof ModalGroup) {
            return true;
        } else {
            return false;
        }
    }

    public String getModalChoiceGroupValue() {
        if (_promptGroup instanceof ModalChoiceGroup) {
            return ((ModalChoiceGroup) _promptGroup).getValue();
        } else {
            return null;
        }
    }

    public List getModalGroups(PromptComponentModelInterface promptComponent) {
        // Returns null when no modal groups were built or when the argument is not a key. Pass a
        // component model instance taken from getPromptComponentModels().
        if(_modalGroupModels.size() > 0 )
		{	
			return (List) _modalGroupModels.get(promptComponent);
		}
		return null;
	}
	
	
    public boolean isGroupLabelVisible() {
        // Transparent groups and groups without component models, including hidden ones, show no
        // label.
        if (!isTransparentGroup() && (!getPromptComponentModels().isEmpty())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isResetToDefaultsOptionVisible() {
        if (!isTransparentGroup() && (!getPromptComponentModels().isEmpty())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the number of required prompt definitions that do not have values assigned
     * to them on the associated promptValues
     *
     * @return the number of un-answered required prompt definitions within the defined group
     */

    public int getNumberOfRequiredPromptDefinitions() {
        PromptValuesInterface pv = getPromptValues();
        if (pv != null) {
            int emptyRequiredCount = 0;
            // Only this group's own component models are counted, including modal choice and
            // flattened transparent definitions; subgroup models are not visited.
            List definitions = getPromptComponentModels();
            Iterator iter = definitions.iterator();

            while (iter.hasNext()) {
                PromptComponentModelInterface promptComponent = (PromptComponentModelInterface) iter.next();
                PromptDefinitionInterface prompt = promptComponent.getPromptDefinition();
                if (prompt.isRequired() && !pv.isPromptValueAvailable(prompt)) {
                    emptyRequiredCount++;
                }
            }

            return emptyRequiredCount;
        } else {
            // Without prompt values nothing can be checked, so no prompts are reported as
            // unanswered.
            return 0;
        }
    }

    /**
     * Locate parent prompt subgroup for a given prompt definition
     *
     * @return The <code>PromptGroupInterface</code> to use
     */
    public PromptGroupInterface findPromptSubgroup(PromptDefinitionInterface definition) {
        if (_promptGroup == null) {
            return null;
        } else {
            return _promptGroup.findPromptSubgroup(definition);
        }
    }

    public DynamicPromptValueContextInterface getDynamicPromptValueContext() {
        return dynamicPromptValueContext;
    }

    public void setDynamicPromptValueContext(DynamicPromptValueContextInterface dynamicPromptValueContext) {
        this.dynamicPromptValueContext = dynamicPromptValueContext;
    }

    public boolean isHiddenGroup() {
        return hiddenGroup;
    }
}
