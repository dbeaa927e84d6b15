package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;
import java.util.Map;

/**
 * An implementation used to describe a step in a process flow.
 */
public class Step implements IStep {

    /**
     * The type of step represented by this bean
     */
    private String                          _type               = null;

    /**
     * Unique identifier for this step
     */
    private String                          _id                 = null;

    /**
     * The name of the step
     */
    private String                          _name               = null;

    /**
     * The description of the step
     */
    private String                          _description        = null;

    /**
     * The icon class for this step
     */
    private String                          _iconClass          = null;

    /**
     * The user interface editor class associated with this step
     */
    private String                          _uiEditorClass      = null;

    /**
     * The user interface observer class associated with this step This is an observer of all changes in the Process Flow, and thus can observe other steps in the process flow
     */
    private String                          _uiObserverClass    = null;

    /**
     * The data type of the step entries
     */
    private String                          _dataType           = null;

    /**
     * The step summary used in the user interface to describe the state of the step within a process flow.
     */
    private IStepSummary                    _stepSummary        = null;

    /**
     * A map containing user interface parameters
     */
    private Map<String, Object>             _uiParams           = null;

    /**
     * A list containing advanced user interface parameters
     */
    private List<Object>                    _advancedParams     = null;

    /**
     * the output metadata that describes the properties that can be consumed by the process flow.
     */
    private List<IOutputMetadata>           _outputMetadata     = null;

    /**
     * The status of the step
     */
    private String                          _status             = null;

    /**
     * A map containing the URI endpoint entries (multiple entries if a branch group)
     */
    private Map<String, IURIEndpoint>       _uriEndpointMap     = null;

    /**
     * Branch group definition
     */
    private String                          _branchGroup        = null;

    /**
     * Step is a loop step
     */
    private boolean                         _isLoop             = false;

    /**
     * Max number of loops
     */
    private int                             _maxLoops           = 0;

    /**
     * Min number of loops
     */
    private int                             _minLoops           = 0;

    /**
     * Class name of the bean responsible for converting the step model to the UI step model.
     */
    private String                          _converterBean      = null;

    /**
     * Map of the required inputs for this step
     */
    private Map<String, Map<String, Object>> _requiredInputs;

    /**
     * Default constructor
     */
    public Step() {
    }

    /** Returns the step type */
    public String getType() {
        // Every getter returns the stored value itself: null for unset references, and false or 0
        // for the primitives.
        return _type;
    }

    /** Sets the type of step represented by this bean */
    public void setType(String value) {
        _type = value;
    }

    /** Returns the unique identifier for this step */
    public String getId() {
        return _id;
    }

    /** Sets the unique identifier for this step */
    public void setId(String value) {
        _id = value;
    }

    /** Returns the name of the step */
    public String getName() {
        return _name;
    }

    /** Sets the name of the step */
    public void setName(String value) {
        _name = value;
    }

    /** Returns the step description */
    public String getDescription() {
        return _description;
    }

    /** Sets the step description */
    public void setDescription(String value) {
        _description = value;
    }

    /** Returns the icon class name for this step */
    public String getIconClass() {
        return _iconClass;
    }

    /** Sets the icon class name for this step */
    public void setIconClass(String value) {
        _iconClass = value;
    }

    /** Returns the user interface editor class associated with this step */
    public String getUiEditorClass() {
        return _uiEditorClass;
    }

    /** Sets the user interface editor class associated with this step */
    public void setUiEditorClass(String value) {
        _uiEditorClass = value;
    }

    /** Sets the user interface observer class associated with this step. This is an observer of all changes in the Process Flow, and thus can observe other steps in the process flow. */
    public void setUiObserverClass(String value) {
        _uiObserverClass = value;
    }

    /** Returns the user interface observer class associated with this step. This is an observer of all changes in the Process Flow, and thus can observe other steps in the process flow. */
    public String getUiObserverClass() {
        return _uiObserverClass;
    }

    /** Returns the Status of the associated step */
    public String getStatus() {
        return _status;
    }

    /** Sets the status of the associated step */
    public void setStatus(String status) {
        _status = status;
    }

    /** Returns the group name of a group of steps that are on the same branch */
    public String getBranchGroup() {
        return _branchGroup;
    }

    /** Sets the group name of a group of steps that are on the same branch */
    public void setBranchGroup(String branchGroup) {
        _branchGroup = branchGroup;
    }

    /** Returns the class name of the bean that converts between the step model's classes and the client-side presentation models */
    public String getConverterBean() {
        return _converterBean;
    }

    /** Sets the class name of the bean that converts between the step model's classes and the client-side presentation models */
    public void setConverterBean(String converterBean) {
        _converterBean = converterBean;
    }

    /**
     * Returns the max number of loops
     */
    public int getMaxLoops() {
        return _maxLoops;
    }

    /**
     * Sets the max number of loops
     */
    public void setMaxLoops(int maxLoops) {
        // No check ties minLoops to maxLoops or to isLoop; any int pair is stored as given.
        _maxLoops = maxLoops;
    }

    /**
     * Returns the min number of loops
     */
    public int getMinLoops() {
        return _minLoops;
    }

    /**
     * Sets the min number of loops
     */
    public void setMinLoops(int minLoops) {
        _minLoops = minLoops;
    }

    /**
     * Returns whether this step is a loop step
     */
    public boolean getIsLoop() {
        return _isLoop;
    }

    /**
     * Sets whether this step is a loop step
     */
    public void setIsLoop(boolean isLoop) {
        _isLoop = isLoop;
    }

    /** Returns the map of user interface parameters */
    public Map<String, Object> getUiParams() {
        return _uiParams;
    }

    /** Sets the map of user interface parameters */
    public void setUiParams(Map<String, Object> value) {
        // Stores the caller's map itself, not a copy, so later edits through that map change this
        // Step and its hash.
        _uiParams = value;
    }

    /* Returns the list of user interface advanced parameters */
    public List<Object> getAdvancedParams() {
        return _advancedParams;
    }

    /* Sets the list of user interface advanced parameters */
    public void setAdvancedParams(List<Object> value) {
        _advancedParams = value;
    }

    /** Returns the stepSummary object used in the user interface to describe the state of the step within a process flow */
    public IStepSummary getStepSummary() {
        return _stepSummary;
    }

    /** Sets the stepSummary object used in the user interface to describe the state of the step within a process flow */
    public void setStepSummary(IStepSummary value) {
        _stepSummary = value;
    }

    /** Returns the list of output metadata items */
    public List<IOutputMetadata> getOutputMetadata() {
        return _outputMetadata;
    }

    /**
     * Sets the list of output metadata objects.
     */
    public void setOutputMetadata(List<IOutputMetadata> value) {
        // Stores the caller's list by reference, like the other collection setters.
        _outputMetadata = value;
    }

    /**
     * Returns a map of URI endpoints
     */
    public Map<String, IURIEndpoint> getUriEndpointMap() {
        return _uriEndpointMap;
    }

    /**
     * Sets the map of URI endpoint entries.
     */
    public void setUriEndpointMap(Map<String, IURIEndpoint> value) {
        _uriEndpointMap = value;
    }

    /** Returns the data type of the step entries */
    public String getDataType() {
        return _dataType;
    }

    /** Sets the data type of the step entries */
    public void setDataType(String value) {
        _dataType = value;
    }

    /** Returns the map of the required inputs for this step */
    public Map<String, Map<String, Object>> getRequiredInputs() {
        // Null until set, like the fields initialised explicitly to null.
        return _requiredInputs;
    }

    /** Sets the map of the required inputs for this step */
    public void setRequiredInputs(Map<String, Map<String, Object>> requiredInputs) {
        _requiredInputs = requiredInputs;
    }

    /**
     * Combines the same twenty fields that equals compares, so Steps that are equal always get the
     * same hash. A new field must go into both methods. Every field is mutable, so do not change a
     * Step while it is a HashMap key or a HashSet member.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 31 + fieldHash, and int overflow wraps silently. With every
        // field unset, the first line gives 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = 1;
        // A null field contributes 0 instead of throwing, matching equals, which treats two nulls
        // as equal.
        result = prime * result + ((_branchGroup == null) ? 0 : _branchGroup.hashCode());
        result = prime * result + ((_converterBean == null) ? 0 : _converterBean.hashCode());
        result = prime * result + ((_dataType == null) ? 0 : _dataType.hashCode());
        result = prime * result + ((_description == null) ? 0 : _description.hashCode());
        result = prime * result + ((_iconClass == null) ? 0 : _iconClass.hashCode());
        result = prime * result + ((_id == null) ? 0 : _id.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (_isLoop ? 1231 : 1237);
        // Ints are added directly. Swapping the two loop counts changes the hash because of the 31
        // between them: max 5 and min 1 contribute 31*5+1 = 156, while max 1 and min 5 contribute
        // 31*1+5 = 36.
        result = prime * result + _maxLoops;
        result = prime * result + _minLoops;
        result = prime * result + ((_name == null) ? 0 : _name.hashCode());
        // List and Map hashes depend on their elements, so editing a stored list or map in place
        // changes this hash too.
        result = prime * result + ((_outputMetadata == null) ? 0 : _outputMetadata.hashCode());
        result = prime * result + ((_requiredInputs == null) ? 0 : _requiredInputs.hashCode());
        result = prime * result + ((_status == null) ? 0 : _status.hashCode());
        // Uses IStepSummary's own hashCode and equals; an implementation that does not override
        // them compares by identity.
        result = prime * result + ((_stepSummary == null) ? 0 : _stepSummary.hashCode());
        result = prime * result + ((_type == null) ? 0 : _type.hashCode());
        result = prime * result + ((_uiEditorClass == null) ? 0 : _uiEditorClass.hashCode());
        result = prime * result + ((_uiObserverClass == null) ? 0 : _uiObserverClass.hashCode());
        result = prime * result + ((_uiParams == null) ? 0 : _uiParams.hashCode());
        result = prime * result + ((_advancedParams == null) ? 0 : _advancedParams.hashCode());
        result = prime * result + ((_uriEndpointMap == null) ? 0 : _uriEndpointMap.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference skips all twenty field comparisons.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof accepts subclasses, so a subclass instance compares equal to a Step when all
        // twenty fields match.
        if (!(obj instanceof Step))
            return false;
        Step other = (Step) obj;
        // Each reference field follows the same null-safe pattern: two nulls are equal, null
        // against non-null is unequal, and otherwise the field's own equals decides.
        if (_branchGroup == null) {
            if (other._branchGroup != null)
                return false;
        } else if (!_branchGroup.equals(other._branchGroup))
            return false;
        if (_converterBean == null) {
            if (other._converterBean != null)
                return false;
        } else if (!_converterBean.equals(other._converterBean))
            return false;
        if (_dataType == null) {
            if (other._dataType != null)
                return false;
        } else if (!_dataType.equals(other._dataType))
            return false;
        if (_description == null) {
            if (other._description != null)
                return false;
        } else if (!_description.equals(other._description))
            return false;
        if (_iconClass == null) {
            if (other._iconClass != null)
                return false;
        } else if (!_iconClass.equals(other._iconClass))
            return false;
        if (_id == null) {
            if (other._id != null)
                return false;
        } else if (!_id.equals(other._id))
            return false;
        // Primitive fields compare with !=. The order of the checks affects only speed, not the
        // result.
        if (_isLoop != other._isLoop)
            return false;
        if (_maxLoops != other._maxLoops)
            return false;
        if (_minLoops != other._minLoops)
            return false;
        if (_name == null) {
            if (other._name != null)
                return false;
        } else if (!_name.equals(other._name))
            return false;
        // List equality is order-sensitive, so the same metadata items in another order make the
        // Steps unequal.
        if (_outputMetadata == null) {
            if (other._outputMetadata != null)
                return false;
        } else if (!_outputMetadata.equals(other._outputMetadata))
            return false;
        // Inner maps are compared through their own equals, so they match by content, not
        // identity.
        if (_requiredInputs == null) {
            if (other._requiredInputs != null)
                return false;
        } else if (!_requiredInputs.equals(other._requiredInputs))
            return false;
        if (_status == null) {
            if (other._status != null)
                return false;
        } else if (!_status.equals(other._status))
            return false;
        if (_stepSummary == null) {
            if (other._stepSummary != null)
                return false;
        } else if (!_stepSummary.equals(other._stepSummary))
            return false;
        if (_type == null) {
            if (other._type != null)
                return false;
        } else if (!_type.equals(other._type))
            return false;
        if (_uiEditorClass == null) {
            if (other._uiEditorClass != null)
                return false;
        } else if (!_uiEditorClass.equals(other._uiEditorClass))
            return false;
        if (_uiObserverClass == null) {
            if (other._uiObserverClass != null)
                return false;
        } else if (!_uiObserverClass.equals(other._uiObserverClass))
            return false;
        // Map equality ignores insertion order but requires equal values under every key.
        if (_uiParams == null) {
            if (other._uiParams != null)
                return false;
        } else if (!_uiParams.equals(other._uiParams))
            return false;
        if (_advancedParams == null) {
            if (other._advancedParams != null)
                return false;
        } else if (!_advancedParams.equals(other._advancedParams))
            return false;
        if (_uriEndpointMap == null) {
            if (other._uriEndpointMap != null)
                return false;
        } else if (!_uriEndpointMap.equals(other._uriEndpointMap))
            return false;
        // Reached only when all twenty fields match.
        return true;
    }

}
