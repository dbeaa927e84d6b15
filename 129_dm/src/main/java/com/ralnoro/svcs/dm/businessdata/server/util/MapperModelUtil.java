package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbContact;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbRole;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermTypeBusinessRole;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * MapperModelUtil.java
 * Encapsulation of mapping logic meant to convert methods parameters into mapper model equivalencies and vice versa.
 * 
 * The goal is to keep MyBatis mapper layer agnostic to its clients, namely persistence logic utility methods. The
 * mechanism used for nesting logic invocation from one method to another is to use its external API representation.
 * This would prevent methods from inadvertently passing mapper model instances to its endpoints expecting API level
 * elements.
 */
public final class MapperModelUtil
{
  /**
   * A null term gives null. The term type defaults through the three-argument overload.
   */
  public static MbBasicTerm toMapperModel(BasicTerm term)
  {
    MbBasicTerm mapperTerm = null;
    if (term != null)
      mapperTerm = MapperModelUtil.toMapperModel(term.id, term.name, term.parentID);
    
    return mapperTerm;
  }
  
  
  /**
   * Converts a term primitive (separated by this method) into mapper basic term equivalent.
   * @param id - the term ID as provided by the caller's invocation.
   * @param name - the name of the term.
   * @param parentId - the optional instance of the parentId.
   * @param type - the type of the term.
   * @return a reference to the resulting method invocation input parameter.
   */
  public static MbBasicTerm toMapperModel(int id, String name, int parentId, String type)
  {
    // Rewrap the parameters into the mapper basic term instance.
    MbBasicTerm mapperTerm = new MbBasicTerm();
    mapperTerm.termID = id;
    mapperTerm.parentID = parentId;
    mapperTerm.name = name;
    mapperTerm.type = type;
    return mapperTerm;
  }
  
  public static MbBasicTerm toMapperModel(int id, String name, int parentId)
  {
    return toMapperModel(id, name, parentId, "D");
  }
  
  /**
   * Converts a term primitive (separated by this method) into mapper basic term equivalent.
   * @param id - the term ID as provided by the caller's invocation.
   * @param name - the name of the term.
   * @return a reference to the resulting method invocation input parameter.
   */
  public static MbBasicTerm toMapperModel(int id, String name)
  {
    // The parent id defaults to 0.
    return toMapperModel(id, name, 0);
  }
  
  
  /**
   * A null role gives null. desc is copied into description.
   */
  public static MbRole toMapperModel(Role mapperRole)
  {
    MbRole mbRole = null;
    if (mapperRole != null)
    {
      mbRole = new MbRole();
      mbRole.id = mapperRole.id;
      mbRole.description = mapperRole.desc;
      mbRole.name = mapperRole.name;
      mbRole.termTypeId = mapperRole.termTypeId;
    }
    
    return mbRole;
  }
  
  
  /**
   * Converts the input instance of a BasicTerms array into primitive array of IDs.
   * @param terms - a reference to the instance that provides a basic term. Non-null.
   * @return an array of term IDs copied from the input parameter.
   */
  public static int[] toIds(BasicTerm[] terms)
  {
    // terms and every element must be non-null. The ids keep the array's order.
    int[] ids = new int[terms.length];
    for (int i = 0; i < terms.length; i++)
    {
      ids[i] = terms[i].id;
    }
    return ids;
  }
  
  
  public static Role[] toDaoModelArray(List<MbRole> mapperRoles)
  {
    // Roles keep list order. Each element must be non-null.
    Role[] convertedRoles = new Role[mapperRoles.size()];
    for (int i = 0; i < mapperRoles.size(); i++)
      convertedRoles[i] = mapperRoles.get(i).toRole();

    return convertedRoles;
  }


  public static TermUpdate toTermUpdate(TermItem[] termItems, Term tgtTerm, String versionLabel)
  {
    TermUpdate tgtTermUpdate = new TermUpdate();
    tgtTermUpdate.id = tgtTerm.id;
    tgtTermUpdate.typeID = tgtTerm.typeID;
    tgtTermUpdate.version = tgtTerm.version;
    tgtTermUpdate.minorVersion = tgtTerm.minorVersion;
    tgtTermUpdate.versionID = tgtTerm.versionID;
    // The TreeMap keeps context types sorted, and it needs a non-null contextType on every item
    // because it throws NullPointerException on a null key.
    tgtTermUpdate.updateItems = new TreeMap<String, Object[]>();
    tgtTermUpdate.versionLabel = versionLabel;
    // Convert the items into those suitable for the new persisted term.
    for (TermItem termItem : termItems)
    {
      // The caller's items are changed in place. All items except those with importance, status or
      // common-attribute contexts get their item id and every attribute valueID set to -1; those
      // three keep their ids.
      if (!"DF_IMPORTANCE".equals(termItem.contextType) && !"DF_STATUS".equals(termItem.contextType) && !"DF_COMMON_ATTRIBUTES".equals(termItem.contextType))
      {
        termItem.id = -1;
        for (TermItemAttribute attribute : termItem.getAttributes())
        {
          attribute.valueID = -1;
        }
      }
      
      // Items are grouped by contextType in input order, and the array is rebuilt on each add. For
      // example, contexts A, B, A give A: [first, third] and B: [second].
      TermItem[] currTermItems = (TermItem[]) tgtTermUpdate.updateItems.get(termItem.contextType);
      int newLen = (currTermItems != null ? currTermItems.length+1 : 1);
      List<TermItem> newTermItems = new ArrayList<>(newLen);
      if (newLen > 1)
      {
        for (TermItem currTermItem : currTermItems)
        {
          newTermItems.add(currTermItem);
        }
      }
      newTermItems.add(termItem);
      tgtTermUpdate.updateItems.put(termItem.contextType,
          newTermItems.toArray(new TermItem[newTermItems.size()]));
    }
    
    return tgtTermUpdate;
  }
  
  
  /**
   * Method converts a source term into a TermUpdate object using the target term to seed most of the required metadata
   * @param source a term representing the payload
   * @param target an existing version of a term; will be used to seed the term update
   * @param versionLabel the version label to assign to the term update
   * @return the resulting term update
   */
  public static TermUpdate toTermUpdate(Term source, Term target, String versionLabel)
  {
    // source must be non-null, and its items follow the in-place rules of the array overload.
    return MapperModelUtil.toTermUpdate(source.getItems(), target, versionLabel);
  }
  
  /**
   * Helper method in translating the contact mapper model into a term type business role.
   * @param src - a reference to the non-null mapper model instance.
   * @return a new business role holding the contact's role and, if present, its user ID.
   */
  public static MbTermTypeBusinessRole toTermTypeBusinessRole(MbContact src)
  {
    MbTermTypeBusinessRole tgt = new MbTermTypeBusinessRole();
    MbRole mbRole = new MbRole();
    {
      mbRole.description = src.roleDesc;
      mbRole.id = src.roleID;
      mbRole.name = src.roleName;
      mbRole.termTypeId = src.termTypeID;
      mbRole.type = src.roleType;
    }
    tgt.role = mbRole;
    tgt.userIds = new ArrayList<>();
    // A null or empty userID gives an empty list, so userIds is never null.
    if (src.userID != null && src.userID.length() > 0)
      tgt.userIds.add(src.userID);
    return tgt;
  }
  
  /**
   * This constructor will never be invoked by callers as this is a utility class and thus all methods are "static" in nature.
   */
  private MapperModelUtil() {}
}
