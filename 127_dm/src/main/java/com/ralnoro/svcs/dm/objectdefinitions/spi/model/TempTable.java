/*
 * A Table whose constructor gives each new instance a generated lowercase name, made of a fixed
 * prefix and a random base-36 part, and which reports its own object type.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.util.Base36RandomString;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnore;

@XmlRootElement(name = "dmtemptable")
@XmlType(name = "dmtemptable")
public class TempTable extends Table
{
    private static final long serialVersionUID = 5629137170367431797L;
    public static final String TYPE_TEMPTABLE = "TempTable";
    
    public TempTable()
    {
        super();
        
        // Because the name is set during construction, a later setName call replaces the generated
        // value.
        setName(createUniqueTableName());
    }

    @Override
    @JsonIgnore
    @XmlTransient
    public String getObjectType()
    {
        return TYPE_TEMPTABLE;
    }
    
    /**
     * Creates a unique name for a temp table
     */
    private String createUniqueTableName()
    {
        String prefix = "sasdl_temp_";
        // The prefix is 11 characters long, so min(32 - 11, 25) = 21 random characters are
        // requested, which keeps the whole name within 32 characters.
        int randomStrLen = Math.min(32 - prefix.length(),  25);
        // Lowercasing happens after generation, so any uppercase characters from the random part
        // end up lowercase.
        return new Base36RandomString(prefix, randomStrLen).getRandomString().toLowerCase();
    }
}
