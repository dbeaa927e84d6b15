/*
 * Builds a SCHEMA config entry from its child key-values and turns the NAME child into the schema
 * name instead of a stored child. The constructor scans the children once and picks the name,
 * using NAME and falling back to DBQ. It stores the remaining children under a new ConfigValue and
 * then derives the key. getKey, getSecondKey and clone all read the two fields the constructor
 * sets.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SchemaConfigKeyValue extends ConfigKeyValue implements ISecondKeyConfigKeyValue {

    private String _schemaName;
    private String _key;

    public SchemaConfigKeyValue(List<IConfigKeyValue> values) {
        setName("SCHEMA");
        List<IConfigKeyValue> newValues = new ArrayList<IConfigKeyValue>();
        IConfigKeyValue schemakeyName = null;
        IConfigKeyValue schemakeyDBQ = null;
        // A NAME entry is left out of the stored children. DBQ and every other entry pass through
        // filterConfigKeyValue. If NAME or DBQ repeats, the last one seen wins.
        for (IConfigKeyValue ickv : values) {
            if ("NAME".equalsIgnoreCase(ickv.getName())) {
                schemakeyName = ickv;
            } else if("DBQ".equalsIgnoreCase(ickv.getName())) {
                schemakeyDBQ = ickv;
                newValues.add(filterConfigKeyValue(ickv));
            }
            else {
                newValues.add(filterConfigKeyValue(ickv));
            }
        }
        // NAME takes precedence, and DBQ is used only when there is no NAME child. With neither,
        // _schemaName stays null.
        if (schemakeyName == null && schemakeyDBQ != null) {
            _schemaName = schemakeyDBQ.getValue().getValue();
        } else if (schemakeyName != null) {
            _schemaName = schemakeyName.getValue().getValue();
        }
        setValue(new ConfigValue());
        getValue().setValues(newValues);

        // For example, schema name SALES gives the key SCHEMA(NAME SALES). An empty or missing
        // name falls back to the plain name SCHEMA.
        if (StringUtils.isNotEmpty(_schemaName)) {
            _key = String.format("%s(%s %s)", 
                    "SCHEMA", 
                    "NAME", 
                    _schemaName);
        } else {
            _key = this.getName();
        }
    }
    /**
     * default implementation returns the IConfigKeyValue as is without any filtering
     * @param item
     * @return IConfigKeyValue
     */
    protected IConfigKeyValue filterConfigKeyValue(IConfigKeyValue item) {
        return item;
    }
    
    public String getSchemaName() {
        return _schemaName;
    }

    @Override
    public String getKey() {
        return _key;
    }

    @Override
    public IConfigKeyValue clone() {
        IConfigKeyValue ckv = super.clone();
        // Copies the derived fields onto the clone, because only the constructor sets them.
        if (ckv instanceof SchemaConfigKeyValue) {
            SchemaConfigKeyValue conCKV = (SchemaConfigKeyValue) ckv;
            conCKV._schemaName = _schemaName;
            conCKV._key = _key;
        }
        return ckv;
    }

    @Override
    public String getSecondKey() {
        // Uses the same null-or-empty test as the key, so a SCHEMA entry without a name has no
        // second key.
        if (StringUtils.isNotEmpty(_schemaName)) {
            return String.format("%s %s", "NAME", _schemaName);
        }
        return null;
    }

}
