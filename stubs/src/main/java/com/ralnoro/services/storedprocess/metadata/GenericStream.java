/*
 * Stand-in for the platform's stream of a stored process: the fileref it is read or written
 * through, the content type expected, and whether it may be rewound.
 */
package com.ralnoro.services.storedprocess.metadata;

public class GenericStream extends DataSourceOrTarget
{
    private String fileref;
    private String expectedContentType;
    private boolean allowRewinds;

    public String getFileref()
    {
        return fileref;
    }

    public void setFileref(String fileref)
    {
        this.fileref = fileref;
    }

    public String getExpectedContentType()
    {
        return expectedContentType;
    }

    public void setExpectedContentType(String expectedContentType)
    {
        this.expectedContentType = expectedContentType;
    }

    public boolean allowsRewinds()
    {
        return allowRewinds;
    }

    public void setAllowRewinds(boolean allowRewinds)
    {
        this.allowRewinds = allowRewinds;
    }
}
