/*
 * Exposes labeled entities as a service. It validates incoming entities, passes create, read,
 * update and delete work to the injected LabeledEntityDAO, and turns the DAO's
 * ObjectNotFoundException into LabeledEntityNotFoundException. It also resolves a label's text for
 * a requested locale by trying that locale, then its language-and-country form, then its bare
 * language, and finally the entity's default locale. Class-level @Transactional covers the public
 * methods, with the read methods marked read-only, and setDao must run before use.
 */
package com.ralnoro.svcs.labeledentity.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.commons.ObjectNotFoundException;
import com.ralnoro.svcs.labeledentity.client.Label;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;
import com.ralnoro.svcs.labeledentity.client.LabeledEntityEvaluationService;
import com.ralnoro.svcs.labeledentity.client.LabeledEntityNotFoundException;
import com.ralnoro.svcs.labeledentity.client.LabeledEntityService;
import com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Publishable
@Transactional
public class LabeledEntityServiceImpl implements LabeledEntityService,
        LabeledEntityEvaluationService
{
    /**
     * Used only by the two bulk deletes, to log the DAO exception before it is replaced by one
     * built from a message alone.
     */
    static private final Logger log = Logger
            .getLogger(LabeledEntityServiceImpl.class);

    private LabeledEntityDAO dao;

    @Autowired
    public void setDao(LabeledEntityDAO dao)
    {
        this.dao = dao;
    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.sas.svcs.labeledentity.client.LabeledEntityService#
     * createLabeledEntity(com.ralnoro.svcs.labeledentity.client.LabeledEntity)
     */
    public LabeledEntity createLabeledEntity(LabeledEntity labeledEntity)
    {
        // Validation runs before the DAO sees the entity, so an invalid entity fails with
        // IllegalArgumentException from Spring's Assert and nothing is written.
        validateLabeledEntity(labeledEntity);

        return dao.create(labeledEntity);
    }

    public void deleteLabeledEntity(LabeledEntity entity)
            throws LabeledEntityNotFoundException
    {
        try
        {
            dao.delete(entity);
        }
        catch (ObjectNotFoundException e)
        {
            // Converts the DAO's checked exception into the service's own not-found exception,
            // with the entity's string form in the message.
            throw new LabeledEntityNotFoundException(
                    "Entity not found: " + entity);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.svcs.labeledentity.client.LabeledEntityService#getLabeledEntity
     * (java.lang.String)
     */
    @Transactional(readOnly = true)
    public LabeledEntity getLabeledEntity(String id)
    {
        // A null id fails at once with IllegalArgumentException, while an unknown id returns
        // whatever the DAO returns, which for the MyBatis DAO is null.
        Assert.notNull(id, "Null not allowed as an id parameter.");
        return dao.find(id);
    }

    public LabeledEntity updateLabeledEntity(LabeledEntity labeledEntity)
            throws LabeledEntityNotFoundException
    {
        // Update applies the same checks as create, so an update cannot drop the default locale's
        // label or the owning object.
        validateLabeledEntity(labeledEntity);

        try
        {
            return dao.update(labeledEntity);
        }
        catch (ObjectNotFoundException e)
        {
            throw new LabeledEntityNotFoundException(
                    "Entity not found: " + labeledEntity);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.sas.svcs.labeledentity.client.LabeledEntityEvaluationService#
     * getLabel(com.ralnoro.svcs.labeledentity.client.LabeledEntity,
     * java.util.Locale)
     */
    @Transactional(readOnly = true)
    public String getLabel(LabeledEntity labeledEntity, Locale locale)
            throws LabeledEntityNotFoundException
    {
        List<Locale> locales = localeLookupList(locale);

        Label label = null;
        for (Locale l : locales)
        {
            // The first locale in the lookup list that has a label wins, and the loop stops there.
            label = labeledEntity.getLabel(l);
            if (label != null)
                break;
        }

        // When nothing in the list matches, including when locale was null and the list is empty,
        // the entity's default locale is used.
        if (label == null)
            label = labeledEntity.getLabel(labeledEntity.getDefaultLocale());

        return label.getValue();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.svcs.labeledentity.client.LabeledEntityEvaluationService#getLabel
     * (java.lang.String, java.util.Locale)
     */
    @Transactional(readOnly = true)
    public String getLabel(String labeledEntityId, Locale locale)
            throws LabeledEntityNotFoundException
    {
        // Loading through getLabeledEntity means a null id fails that method's Assert.
        LabeledEntity labeledEntity = getLabeledEntity(labeledEntityId);
        if (labeledEntity == null)
        {
            // A missing entity becomes a checked not-found exception here, whereas
            // getLabeledEntity passes the null on.
            throw new LabeledEntityNotFoundException(
                    "Labeled entity not found: " + labeledEntityId);
        }

        return getLabel(labeledEntity, locale);
    }

    @Transactional(readOnly = true)
    public Collection<LabeledEntity> getLabeledEntitiesByOwningObject(
            ObjectIdentity owningObject)
    {
        // Passes the owner straight to the DAO without validating it.
        return this.dao.findByOwningObject(owningObject);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.labeledentity.client.LabeledEntityService#deleteLabeledEntityById(java.lang.String)
     */
    @Override
    public void deleteLabeledEntityById( String id ) throws LabeledEntityNotFoundException
    {
    	// Same null check as getLabeledEntity, applied before the DAO is called.
    	Assert.notNull( id, "Null not allowed as an id parameter.");
    	try
    	{
    		dao.deleteById(id);
    	}
    	catch ( ObjectNotFoundException e )
    	{
    		throw new LabeledEntityNotFoundException("Labeled Entity not found: "+id);
    	}
    }

	@Override
	public void deleteLabeledEntities(Collection<LabeledEntity> entities)
			throws LabeledEntityNotFoundException
	{
		try
		{
			dao.delete( entities );
		}
		catch ( ObjectNotFoundException e )
		{
			// The cause is logged here because the rethrown exception carries only a fixed
			// message.
			log.error("",e);
			throw new LabeledEntityNotFoundException("Labeled Entity not found");
		}
	}

	@Override
	public void deleteLabeledEntitiesById(Collection<String> entityIds) throws LabeledEntityNotFoundException
	{
		try
		{
			dao.deleteByIds(entityIds);
		}
		catch ( ObjectNotFoundException e )
		{
			log.error("",e);
			throw new LabeledEntityNotFoundException("Labeled Entity not found");
		}
	}
	
	@Override
	public int deleteLabeledEntitiesByOwningObject( ObjectIdentity owningObject )
	{
		// Returns the DAO's count of deleted entities; the owner is not validated.
		return dao.deleteByOwningObject( owningObject );
	}

    private List<Locale> localeLookupList(Locale locale)
    {
        List<Locale> list = new ArrayList<Locale>(4);

        // A null locale gives an empty list, so getLabel goes straight to the default locale.
        if (locale != null)
        {
            list.add(locale);
            // With a variant, the language-and-country form without the variant is tried next.
            if (locale.getVariant().length() > 0)
            {
                list.add(new Locale(locale.getLanguage(), locale.getCountry()));
            }
            // With a country, the bare language is tried last. Example: French for Canada with a
            // variant gives that full locale, then fr_CA, then fr, while plain de gives only de.
            if (locale.getCountry().length() > 0)
            {
                list.add(new Locale(locale.getLanguage(), ""));
            }
        }

        // Returned as a read-only view, since callers only iterate it.
        return Collections.unmodifiableList(list);
    }

    private void validateLabeledEntity(LabeledEntity labeledEntity)
    {
        // The checks run in order and each throws IllegalArgumentException, so the first broken
        // rule is the one reported.
        Assert.notNull(labeledEntity, "Labeled entity must not be null");

        Assert.notNull(labeledEntity.getDefaultLocale(),
                "Labeled entity must specify a default locale: "
                        + labeledEntity);
        Assert.notNull(labeledEntity.getLabels(),
                "No labels specified for labeled entity: " + labeledEntity);
        // Rejects an empty label map as well as a null one.
        Assert.notEmpty(labeledEntity.getLabels(),
                "No labels specified for labeled entity: " + labeledEntity);
        // The default locale needs its own label, because that label is what getLabel falls back
        // to.
        Assert.notNull(
                labeledEntity.getLabel(labeledEntity.getDefaultLocale()),
                "The default locale doesn't have a label: " + labeledEntity
                        + " - " + labeledEntity.getDefaultLocale());

        Assert.notNull(
                labeledEntity.getOwningObject(),
                "No owning object specified for labeled entity: "
                        + labeledEntity);

        // The owner is checked for null just before, so reading its id here cannot fail with a
        // NullPointerException and a missing owner gets its own message.
        Assert.notNull(
                labeledEntity.getOwningObject().getId(),
                "No id specified on owning object of labeled entity: "
                        + labeledEntity);
    }
}
