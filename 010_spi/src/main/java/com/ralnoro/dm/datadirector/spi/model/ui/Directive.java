/*
 * Holds the description of an executable directive as a mutable bean whose getters and setters
 * satisfy IDirective, and the XmlRootElement annotation lets JAXB read and write it as a Directive
 * element. Create fills nine of the fields in one call and leaves the rest at their Java defaults.
 * The equals and hashCode pair compares all eighteen fields, so two instances built separately
 * with the same values are interchangeable as map keys or set members.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Directive describes a unit of work that can be executed.
 */
@XmlRootElement (name="Directive")
public class Directive implements IDirective
{
	private String _id;
	private String _name;
	private String _folderPath;
	private String _type;
	private String _category;
	private String _converterBean;
	// Compared by its raw bit pattern in equals, so NaN matches NaN while 0.0 and -0.0 count as
	// different.
	private double _modelVersion;
	// The list and map fields below are stored and returned by reference, so a caller that changes
	// a list or map after setting it also changes this object's equality and hash.
	private List<String> _tags;
	private String _description;
	private String _iconClass;
	private String _uiClass;
	private boolean _isEnabled;
	private List<String> _actions;
	private List<IStep> _steps;
	private Map<String, Object> _outputs;
	private Map<String, Object> _inputs;
	private Map<String, String> _properties;
	// The explicit null matches the default every other reference field already gets, and a
	// Directive built by Create keeps it null.
	private List<Object> _advancedParams = null;
	
	/** 
	 * @inheritDoc
	 */
	@Override
	public String getId()
	{
		return _id;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setId(String id)
	{
		_id = id;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public String getName()
	{
		return _name;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setName(String name)
	{
		_name = name;
	}
	
	/** 
	 * @inheritDoc
	 */
	@Override
	public String getFolderPath()
	{
		return _folderPath;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setFolderPath(String folderPath)
	{
		_folderPath = folderPath;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public String getType()
	{
		return _type;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setType(String type)
	{
		_type = type;		
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public String getDescription()
	{
		return _description;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setDescription(String description)
	{
		_description = description;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public String getIconClass()
	{
		return _iconClass;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setIconClass(String iconClass)
	{
		_iconClass = iconClass;		
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public String getUiClass()
	{
		return _uiClass;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setUiClass(String uiClass)
	{
		_uiClass = uiClass;		
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public String getCategory()
	{
		return _category;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setCategory(String category)
	{
		_category = category;		
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public List<String> getTags()
	{
		return _tags;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setTags(List<String> tags)
	{
		_tags = tags;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public List<IStep> getSteps()
	{
		return _steps;
	}

	/** 
	 * @inheritDoc
	 */
	@Override
	public void setSteps(List<IStep> value)
	{
		// Steps take part in equals through List.equals, which compares element by element with
		// each step's own equals.
		_steps = value;
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	public String getConverterBean()
	{
		return _converterBean;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setConverterBean(String value)
	{
		_converterBean = value;		
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public boolean getIsEnabled()
	{
		return _isEnabled;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setIsEnabled(boolean value)
	{
		_isEnabled = value;
	}
	
	/**
	 * Factory method to create a new Directive.
	 */
	public static IDirective Create(String id, String name, String type, String description, 
		   String iconClass, String uiClass, String category, List<String> tags, boolean enabled)
	{
		// The variable is typed as the interface, so only IDirective setters are used; folder
		// path, converter bean, actions, steps, inputs, outputs, properties and advanced params
		// stay null and the model version stays 0.0.
		IDirective d = new Directive();
		d.setId(id);
		d.setName(name);
		d.setType(type);
		d.setDescription(description);
		d.setIconClass(iconClass);
		d.setUiClass(uiClass);
		d.setCategory(category);
		// The tags list is kept as given, since setTags assigns the reference directly.
		d.setTags(tags);
		d.setIsEnabled(enabled);
		return d;
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	public Map<String, Object> getOutputs()
	{
		return _outputs;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setOutputs(Map<String, Object> value)
	{
		_outputs = value;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public Map<String, Object> getInputs()
	{
		return _inputs;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setInputs(Map<String, Object> value)
	{
		_inputs = value;		
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public Map<String, String> getProperties()
	{
		return _properties;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setProperties(Map<String, String> value)
	{
		_properties = value;			
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	public double getModelVersion()
	{
		return _modelVersion;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setModelVersion(double value)
	{
		_modelVersion = value;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public List<String> getActions() {
		return _actions;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setActions(List<String> value) {
		_actions = value;		
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public List<Object> getAdvancedParams() {
		return _advancedParams;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setAdvancedParams(List<Object> value) {
		_advancedParams = value;		
	}
	
	// Folds each field into the total as result = 31 * result + fieldHash, starting from 1, with a
	// null field adding 0; the field order only decides which number comes out, but the set of
	// fields must stay the same as the one equals compares.
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_actions == null) ? 0 : _actions.hashCode());
		result = prime * result + ((_category == null) ? 0 : _category.hashCode());
		result = prime * result + ((_converterBean == null) ? 0 : _converterBean.hashCode());
		result = prime * result + ((_description == null) ? 0 : _description.hashCode());
		result = prime * result + ((_iconClass == null) ? 0 : _iconClass.hashCode());
		result = prime * result + ((_id == null) ? 0 : _id.hashCode());
		result = prime * result + ((_inputs == null) ? 0 : _inputs.hashCode());
		// Uses the same constants as Boolean.hashCode: 1231 for true, 1237 for false.
		result = prime * result + (_isEnabled ? 1231 : 1237);
		long temp;
		// Mixes the high and low halves of the bit pattern as Double.hashCode does; for 1.0 the
		// bits are 0x3FF0000000000000, the XOR gives 0x3FF000003FF00000 and the int cast keeps
		// 0x3FF00000.
		temp = Double.doubleToLongBits(_modelVersion);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((_name == null) ? 0 : _name.hashCode());
		result = prime * result + ((_folderPath == null) ? 0 : _folderPath.hashCode());
		result = prime * result + ((_outputs == null) ? 0 : _outputs.hashCode());
		result = prime * result + ((_properties == null) ? 0 : _properties.hashCode());
		// The list hash is computed from its elements, so changing a stored step or tag after
		// putting this object in a hash-based collection leaves it filed under a stale hash.
		result = prime * result + ((_steps == null) ? 0 : _steps.hashCode());
		result = prime * result + ((_tags == null) ? 0 : _tags.hashCode());
		result = prime * result + ((_type == null) ? 0 : _type.hashCode());
		result = prime * result + ((_uiClass == null) ? 0 : _uiClass.hashCode());
		result = prime * result + ((_advancedParams == null) ? 0 : _advancedParams.hashCode());
		return result;
	}

	// Checks the fields in a fixed sequence and returns false at the first mismatch; a null field
	// matches only a null field on the other side.
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An instanceof test rather than a class comparison lets a subclass instance compare equal
		// when its inherited fields match.
		if (!(obj instanceof Directive))
			return false;
		Directive other = (Directive) obj;
		if (_actions == null)
		{
			if (other._actions != null)
				return false;
		}
		else if (!_actions.equals(other._actions))
			return false;
		if (_category == null)
		{
			if (other._category != null)
				return false;
		}
		else if (!_category.equals(other._category))
			return false;
		if (_converterBean == null)
		{
			if (other._converterBean != null)
				return false;
		}
		else if (!_converterBean.equals(other._converterBean))
			return false;
		if (_description == null)
		{
			if (other._description != null)
				return false;
		}
		else if (!_description.equals(other._description))
			return false;
		if (_iconClass == null)
		{
			if (other._iconClass != null)
				return false;
		}
		else if (!_iconClass.equals(other._iconClass))
			return false;
		if (_id == null)
		{
			if (other._id != null)
				return false;
		}
		else if (!_id.equals(other._id))
			return false;
		if (_inputs == null)
		{
			if (other._inputs != null)
				return false;
		}
		else if (!_inputs.equals(other._inputs))
			return false;
		if (_isEnabled != other._isEnabled)
			return false;
		// Comparing bits keeps equals consistent with the hash, which is built from the same bits.
		if (Double.doubleToLongBits(_modelVersion) != Double.doubleToLongBits(other._modelVersion))
			return false;
		if (_name == null)
		{
			if (other._name != null)
				return false;
		}
		else if (!_name.equals(other._name))
			return false;
		if (_folderPath == null)
		{
			if (other._folderPath != null)
				return false;
		}
		else if (!_folderPath.equals(other._folderPath))
			return false;
		if (_outputs == null)
		{
			if (other._outputs != null)
				return false;
		}
		else if (!_outputs.equals(other._outputs))
			return false;
		if (_properties == null)
		{
			if (other._properties != null)
				return false;
		}
		else if (!_properties.equals(other._properties))
			return false;
		if (_steps == null)
		{
			if (other._steps != null)
				return false;
		}
		else if (!_steps.equals(other._steps))
			return false;
		if (_tags == null)
		{
			if (other._tags != null)
				return false;
		}
		else if (!_tags.equals(other._tags))
			return false;
		if (_type == null)
		{
			if (other._type != null)
				return false;
		}
		else if (!_type.equals(other._type))
			return false;
		if (_uiClass == null)
		{
			if (other._uiClass != null)
				return false;
		}
		else if (!_uiClass.equals(other._uiClass))
			return false;
		if (_advancedParams == null)
		{
			if (other._advancedParams != null)
				return false;
		}
		else if (!_advancedParams.equals(other._advancedParams))
			return false;
		return true;
	}
	
}
