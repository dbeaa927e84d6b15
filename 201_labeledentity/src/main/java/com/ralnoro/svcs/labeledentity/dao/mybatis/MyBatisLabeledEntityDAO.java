/*
 * Persists labeled entities through the injected LabeledEntityMapper, storing each entity row and
 * its labels as separate records. Create gives the entity and every label fresh UUIDs, inserts the
 * entity and then each label under the entity id, and reads the result back. Update reads the
 * stored labels first and reconciles them with the incoming ones by locale: matches are updated,
 * stored ones with no match are deleted, and the rest are inserted. Reads convert rows through
 * LabeledEntityData.toLabeledEntity, and the mapper must be set before any call.
 */
package com.ralnoro.svcs.labeledentity.dao.mybatis;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.commons.ObjectNotFoundException;
import com.ralnoro.svcs.labeledentity.client.Label;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;
import com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("deprecation")
public class MyBatisLabeledEntityDAO implements LabeledEntityDAO
{
	private LabeledEntityMapper mapper;
	
	@Autowired
	public void setLabeledEntityMapper(LabeledEntityMapper labeledEntityMapper)
	{
		this.mapper = labeledEntityMapper;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#create(com.ralnoro.svcs.labeledentity.client.LabeledEntity)
	 */
	@Override
	public LabeledEntity create(LabeledEntity labeledEntity)
	{
		// With force set, ids already on the entity or its labels are replaced, so create always
		// yields new UUIDs, even for an object obtained from an earlier find.
		setIds(labeledEntity, true);
		
		// The entity row is inserted before its labels, and each label is inserted with the entity
		// id that setIds has just assigned.
		mapper.insert(new LabeledEntityData(labeledEntity));
		for ( Label label : labeledEntity.getLabels().values() )
		{
			mapper.insertLabel(labeledEntity.getId(), label);
		}
		// Returns a fresh read rather than the argument, so the caller sees what the mapper
		// stored.
		return find( labeledEntity.getId() );
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#delete(com.ralnoro.svcs.labeledentity.client.LabeledEntity)
	 */
	@Override
	public void delete(LabeledEntity labeledEntity) throws ObjectNotFoundException
	{
		mapper.deleteByPrimaryKey(labeledEntity.getId());
	}

	@Override
	public void delete(Collection<LabeledEntity> labeledEntities) throws ObjectNotFoundException
	{
		// Only the ids are collected, and all are removed in a single mapper call.
		ArrayList<String> ids = new ArrayList<String>(labeledEntities.size());
		for ( LabeledEntity le : labeledEntities )
		{
			ids.add(le.getId());
		}
		mapper.deleteByPrimaryKeys(ids);
	}

	@Override
	public void deleteById(String id) throws ObjectNotFoundException
	{
		mapper.deleteByPrimaryKey(id);
	}
	
	@Override
	public void deleteByIds(Collection<String> ids) throws ObjectNotFoundException
	{
		mapper.deleteByPrimaryKeys(ids);
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#find(java.lang.String)
	 */
	@Override
	public LabeledEntity find(String id)
	{
		LabeledEntityData led = mapper.selectByPrimaryKey(id);
		// A missing row yields null rather than an exception.
		return led == null ? null : led.toLabeledEntity();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#update(com.ralnoro.svcs.labeledentity.client.LabeledEntity)
	 */
	@Override
	public LabeledEntity update(LabeledEntity labeledEntity) throws ObjectNotFoundException
	{
		// The stored state is read before anything is written, and its labels form the old set
		// that the incoming labels are reconciled against.
		LabeledEntityData data = mapper.selectByPrimaryKey( labeledEntity.getId() );
		if ( data == null )
		{
			throw new ObjectNotFoundException("Labeled entity with id = " + labeledEntity.getId() + " was not found");
		}
		// Only the entity row is updated here; labels are reconciled one by one below.
		mapper.updateByPrimaryKey( new LabeledEntityData(labeledEntity) );
		
		List<Label> existingLabels = data.getLabels();
		Map<Locale,Label> incomingLabels = labeledEntity.getLabels();
		for ( Label l : existingLabels )
		{
			// Each stored label is matched to an incoming one by locale, and remove takes the
			// match out of the map, so afterwards only new locales remain. Example: stored en and
			// fr, incoming en and de gives en updated, fr deleted and de left for insert.
			Label newLabel = incomingLabels.remove(l.getLocale());
			if ( null != newLabel )
			{
				// The incoming label takes over the stored id, so the update targets the existing
				// label row.
				newLabel.setId(l.getId());
				mapper.updateLabelByPrimaryKey(newLabel);
			}
			else
			{
				mapper.deleteLabelByPrimaryKey(l);
			}
		}
		for ( Label l : incomingLabels.values() )
		{
			// These labels have no stored match; one that already carries an id keeps it, and the
			// others get a new UUID.
			if ( null == l.getId() )
			{
				l.setId(UUID.randomUUID().toString());
			}
			mapper.insertLabel(labeledEntity.getId(), l);
		}
		// The result is re-read, so it reflects the reconciled labels.
		return find(labeledEntity.getId());
	}

    private List<LabeledEntity> convertList(List<LabeledEntityData> leds)
    {
        // Each row is converted in order, and an empty result gives an empty list.
        ArrayList<LabeledEntity> ret = new ArrayList<LabeledEntity>(leds.size());
        for (LabeledEntityData led : leds)
        {
            ret.add(led.toLabeledEntity());
        }
        return ret;
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#findByOwningObject(com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	public Collection<LabeledEntity> findByOwningObject(ObjectIdentity owningObject)
	{
        List<LabeledEntityData> labeledEntities = mapper.selectByOwningObject(owningObject);
        return convertList(labeledEntities);
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#deleteByOwningObject(com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	public int deleteByOwningObject(ObjectIdentity owningObject)
	{
		// Returns the count reported by the mapper.
		return mapper.deleteByOwningObject(owningObject);
	}


	public Collection<LabeledEntity> findAll()
	{
        List<LabeledEntityData> labeledEntities = mapper.selectAll();
        return convertList(labeledEntities);
	}
	
	/**
	 * Set new IDs on the labeled entity and its labels; unless forced,
	 * only those without an ID get one.
	 * @param labeledEntity
	 * @param force replace existing IDs as well
	 */
	private void setIds(LabeledEntity labeledEntity, boolean force)
	{
		if ( force || null == labeledEntity.getId() )
		{
			labeledEntity.setId(UUID.randomUUID().toString());
		}
		Map<Locale,Label> labels = labeledEntity.getLabels();
		// A null label map is skipped, so only the entity id is set.
		if ( labels != null )
		{
			for ( Label label : labels.values() )
			{
				if ( force || null == label.getId())
				{
					label.setId(UUID.randomUUID().toString());
				}
			}
		}
	}


}
