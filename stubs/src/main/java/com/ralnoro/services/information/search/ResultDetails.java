/*
 * Stand-in for the platform's choice of the details that a folder model reads of its objects. The
 * stand-in's objects always carry every detail, so the choices are only kept.
 */
package com.ralnoro.services.information.search;

public class ResultDetails
{
    private boolean datesIncluded;
    private boolean descriptionIncluded;
    private boolean keywordsIncluded;
    private boolean responsiblePartiesIncluded;

    public void setDatesIncluded(boolean datesIncluded)
    {
        this.datesIncluded = datesIncluded;
    }

    public void setDescriptionIncluded(boolean descriptionIncluded)
    {
        this.descriptionIncluded = descriptionIncluded;
    }

    public void setKeywordsIncluded(boolean keywordsIncluded)
    {
        this.keywordsIncluded = keywordsIncluded;
    }

    public void setResponsiblePartiesIncluded(boolean responsiblePartiesIncluded)
    {
        this.responsiblePartiesIncluded = responsiblePartiesIncluded;
    }
}
