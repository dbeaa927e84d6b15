package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.CVPBytesAndMultiplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class SASOptionConverter extends BaseOptionConverter 
                                implements TableOptionConverterInterface 
{
    /**
     * Maps client option names to SAS LIBOPTIONS names. Both "maxStringLength" and "dbmax_text"
     * map to "dbmax_text". A name not in the map gives a null realName and falls through to the
     * Hive check.
     */
    private Map<String,String> optionTranslationNameMap = new HashMap<String, String>();
    
    @Autowired
    private HiveTableOptionConverter hiveConverter;
   
    public SASOptionConverter()
    {
        //build out map of names to convert from client to model
        optionTranslationNameMap.put("maxStringLength", "dbmax_text");
        optionTranslationNameMap.put("dbmax_text", "dbmax_text");
        optionTranslationNameMap.put("cvp", "cvp");

    }

    public boolean isCVPOption(String name)
    {
        return "cvp".equals(name);
    }
    
    private int getCVPBytes(Object value)
    {
        // Any other type, null included, gives -1, so neither CVP branch below can fire.
        if (!(value instanceof CVPBytesAndMultiplier))
            return -1;
        
        CVPBytesAndMultiplier cvp = (CVPBytesAndMultiplier)value;
        return cvp.getCvpBytes();
                    
    }

    private int getCVPMultiplier(Object value)
    {
        if (!(value instanceof CVPBytesAndMultiplier))
            return -1;    
        
        CVPBytesAndMultiplier cvp = (CVPBytesAndMultiplier)value;
        return cvp.getCvpMultiplier();
                
    }
    
    
    @Override
    protected Map<String, String> getOptionNameMap() 
    {
        return optionTranslationNameMap;
    }
    
    /**
     * Gets the name and value of the option for codegen to use.
     * 
     * @param uiName
     *            A <code>String</code> containing the key of the option.
     * 
     * @param value
     *            An <code>Object</code> containing the value of the option.
     * 
     * @return A <code>List</code> of <code>TableOptionKeyValue</code> objects containing the option and its value.
     */
    @Override
    public List <TableOptionKeyValue> getCodegenOptionNameAndValue( String uiName, Object value ) 
    {
        List <TableOptionKeyValue> values = new ArrayList <TableOptionKeyValue>();
        
        String realName = getOptionNameMap().get(uiName);
        String realValue = value != null ? value.toString() : null;
        
        if (isCVPOption(uiName))
        {
            int bytes = getCVPBytes(value);
            int multiplier = getCVPMultiplier(value);

            //handle special cases          
            if (bytes > 0)
            {
                values.add(new TableOptionKeyValue("SAS.LIBOPTIONS", "cvpbytes", Integer.toString(bytes)));
            }
            else if ((multiplier > 1) && (multiplier <= 5))
            {
                values.add(new TableOptionKeyValue("SAS.LIBOPTIONS", "cvpmultiplier", Integer.toString(multiplier)));
            }

        }
        else if ( null != realName  && StringUtils.isNotEmpty( realValue ) )
        {
            //if we know the name and have a value put the sas code together
            values.add(new TableOptionKeyValue("SAS.LIBOPTIONS",realName, realValue));
        }
        else if (hiveConverter.isValidOptionNameAndValue(uiName, value))
        {
            //if not a sas option but a hive option then map to hive table option converter
            List<TableOptionKeyValue> hiveValues = hiveConverter.getCodegenOptionNameAndValue(uiName, value);
            // A null Hive result adds nothing.
            if (null != hiveValues)
            {
                //put in all hive options
                values.addAll(hiveValues);
            }
        }
        
        // This can be empty but is never null.
        return values;
    }
    

}
