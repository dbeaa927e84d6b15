/*
 * Keeps a Lucene index in step with content objects. Each add, index, bulk update or delete call
 * builds a key from the object's identity, then replaces or removes the documents holding that key
 * and commits straight away. The writer comes from the injected SearchIndex in setSearchIndex, so
 * that setter must run before any other method. createDocument turns the identity into three
 * stored key fields. It turns each attribute into a typed PROPERTIES named value, and string
 * attributes also get full-text fields. IO failures are logged and rethrown as RuntimeException.
 */
package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.SearchIndexService;
import org.apache.jackrabbit.core.query.lucene.DateField;
import org.apache.jackrabbit.core.query.lucene.DoubleField;
import com.ralnoro.svcs.content.search.lucene.FieldNames;
import org.apache.jackrabbit.core.query.lucene.LongField;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class SearchIndexServiceImpl implements SearchIndexService {

	private static final Logger log = Logger.getLogger(SearchIndexServiceImpl.class);

	@Autowired
	public void setSearchIndex(SearchIndex searchIndex) {
		// Shared by every indexing method; it stays null until this setter has run.
		writer = searchIndex.getIndexWriter();
	}
	
	private IndexWriter writer = null;
	/**
	 * Joins id and type in the key, so id "abc" with type 7 gives "abc_/_7".
	 */
	protected static final String OBJECT_ID_SEPARATOR = "_/_";

	@Override
	public void addContentObject(ContentSearchObject contentObject) {
		ObjectIdentity objId = contentObject.getObjectIdentity();
		try {
			// updateDocument deletes every document whose OBJECT_ID term equals the key and then
			// adds the new one, so indexing the same object twice replaces it rather than
			// duplicating it.
			writer.updateDocument(new Term(FieldNames.OBJECT_ID, getObjectIdString(objId)), createDocument(contentObject));	
			writer.commit();
		} catch (CorruptIndexException e) {
			log.error("", e);
			throw new RuntimeException("Exception adding object to search index: " + e.getMessage());
		} catch (IOException e) {
			log.error("", e);
			throw new RuntimeException("Exception adding object to search index: " + e.getMessage());
		}
	}

	@Override
	public void deleteContentObject(ContentSearchObject contentObject) {
		ObjectIdentity objId = contentObject.getObjectIdentity();
		try {
			// Removes all documents carrying this key; if none match, the commit simply has
			// nothing to apply.
			writer.deleteDocuments(new Term(FieldNames.OBJECT_ID, getObjectIdString(objId)));	
			writer.commit();
		} catch (IOException e) {
			log.error("", e);
			throw new RuntimeException("Exception deleting object from search index: " + e.getMessage());
		}
	}

	@Override
	public void updateContentObjects(Iterable<ContentSearchObject> contentObjects) {
		// Each object is committed on its own, so an IOException midway leaves earlier objects
		// committed and later ones untouched.
		for(ContentSearchObject contentObject : contentObjects) {
			ObjectIdentity objId = contentObject.getObjectIdentity();
			try {
				writer.updateDocument(new Term(FieldNames.OBJECT_ID, getObjectIdString(objId)), createDocument(contentObject));
				writer.commit();
			} catch (IOException e) {
				log.error("", e);
				throw new RuntimeException("Exception deleting object from search index: " + e.getMessage());
			}
		}
	}

	@Override
	public void indexContentObject(ContentSearchObject contentObject) {
		ObjectIdentity objId = contentObject.getObjectIdentity();
		try {
			// Same replace-by-key step as addContentObject.
			writer.updateDocument(new Term(FieldNames.OBJECT_ID, getObjectIdString(objId)), createDocument(contentObject));	
			writer.commit();
		} catch (CorruptIndexException e) {
			log.error("", e);
			throw new RuntimeException("Exception adding object to search index: " + e.getMessage());
		} catch (IOException e) {
			log.error("", e);
			throw new RuntimeException("Exception adding object to search index: " + e.getMessage());
		}
	}

	private String getObjectIdString(ObjectIdentity objectId) {
		// Must produce exactly the value createDocument stores in OBJECT_ID, because update and
		// delete find documents by this exact term.
		return objectId.getId() + OBJECT_ID_SEPARATOR + Long.toString(objectId.getObjectType());
	}
	
	protected org.apache.lucene.document.Document createDocument(ContentSearchObject contentObject) {
		ObjectIdentity objectId = contentObject.getObjectIdentity();
		
		Document doc = new Document();

		// NOT_ANALYZED indexes the whole key as one term, which the Term lookups in the update and
		// delete calls rely on.
		doc.add(new Field(FieldNames.OBJECT_ID, getObjectIdString(objectId), Field.Store.YES, Field.Index.NOT_ANALYZED_NO_NORMS));

		doc.add(new Field(FieldNames.UUID, objectId.getId(), Field.Store.YES, Field.Index.NOT_ANALYZED_NO_NORMS));
		
		doc.add(new Field(FieldNames.OBJECT_TYPE, Long.toString(objectId.getObjectType()), Field.Store.YES, Field.Index.NOT_ANALYZED_NO_NORMS));

		Map<String, Object> attrs = contentObject.getAttributes();
		if (attrs != null) {

			// The type code defaults to 1 (string) for any value not matched below.
			for(String fieldName : attrs.keySet()) {
				Object val = attrs.get(fieldName);
				String strVal = null;
				// property types: 1 string, 3 long, 4 double, 5 date, 6 boolean
				int propertyType = 1;

				if (val instanceof Date) {
					strVal = DateField.dateToString((Date) val);
					propertyType = 5;
				} else if (val instanceof Double) {
					strVal = DoubleField.doubleToString((Double) val);
					propertyType = 4;
				} else if (val instanceof Boolean) {
					strVal = val.toString();
					propertyType = 6;
				} else if (val instanceof Integer) {
					// An Integer is widened to long so it gets the same encoding and type code 3
					// as a Long.
					long longVal = ((Integer) val).intValue();
					strVal = LongField.longToString(longVal);
					propertyType = 3;						        
				} else if (val instanceof Long) {
					strVal = LongField.longToString((Long) val);
					propertyType = 3;
				} else if (val instanceof Double) {
					strVal = DoubleField.doubleToString((Double) val);
					propertyType = 4;
				} else if (val instanceof String) {
					strVal = (String) val;
					propertyType = 1;
				}

				// Records, unstored, which attribute names this document has.
				doc.add(new Field(FieldNames.PROPERTIES_SET, fieldName, Field.Store.NO, Field.Index.NOT_ANALYZED_NO_NORMS));


				// Combines the attribute name and encoded value into one PROPERTIES term.
				doc.add(createFieldWithoutNorms(fieldName,
						strVal, propertyType));
				if (propertyType == 1) {
					// create tokenized field for fulltext search
					// field name: prefix + "FULL:" + name, where the prefix ends at the first colon
					int idx = fieldName.indexOf(':');
					// Inserts "FULL:" after the first colon, so "dc:title" becomes
					// "dc:FULL:title", while "title" becomes "FULL:title".
					if (idx > -1) {
						fieldName = fieldName.substring(0,idx + 1) + "FULL:" + fieldName.substring(idx + 1);
					} else {
						fieldName = "FULL:" + fieldName;
					}
					// Analyzed so the text is split into tokens by the writer's analyzer; not
					// stored.
					Field f = new Field(fieldName, strVal, Field.Store.NO, Field.Index.ANALYZED_NO_NORMS, Field.TermVector.NO);
					doc.add(f);
					// Also copied into the common FULLTEXT field, which searchLucene uses as its
					// default field, so unqualified queries match any string attribute.
					doc.add(new Field(FieldNames.FULLTEXT, strVal, Field.Store.NO, Field.Index.ANALYZED_NO_NORMS, Field.TermVector.NO));
				}
			}
		}
		
		return doc;
		
	}
	
    protected Field createFieldWithoutNorms(
            String fieldName, String internalValue, int propertyType) {
        return new Field(FieldNames.PROPERTIES,
        		FieldNames.createNamedValue(fieldName, internalValue),
                Field.Store.NO, Field.Index.NOT_ANALYZED_NO_NORMS,
                Field.TermVector.NO);
    }
    
}
