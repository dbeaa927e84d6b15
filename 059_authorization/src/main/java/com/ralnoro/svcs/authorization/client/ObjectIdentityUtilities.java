/*
 * Derives a numeric object type and a string id from domain objects, first through the
 * Identifiable interface and otherwise reflectively through methods named getObjectType and getId.
 * It converts both into either Spring's ACL ObjectIdentity, where the type is held as a decimal
 * string, or the commons ObjectIdentity, where it is a Long. AceCreatingInterceptor and
 * AuthorizationServicePermissionEvaluator rely on these lookups.
 */
package com.ralnoro.svcs.authorization.client;

import com.ralnoro.svcs.commons.Identifiable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.security.acls.domain.ObjectIdentityImpl;
import org.springframework.security.acls.model.ObjectIdentity;
import org.springframework.util.ReflectionUtils;

/**
 * Utility class to help generate object identities of domain objects.
 * 
 * 
 */
public class ObjectIdentityUtilities {

    private static final Logger LOGGER = LogManager.getLogger( ObjectIdentityUtilities.class );



    /**
     * Returns null when no getObjectType method is found, when its return type is neither Long nor
     * long, or when the reflective call fails (the failure is logged).
     */
    public static Long getObjectType(final Object obj) {

        //checked first so that reflection is only needed for other types
        if (obj instanceof Identifiable) {
            Identifiable idObj = (Identifiable) obj;
            return idObj.getObjectType();
        }

        // ReflectionUtils.findMethod searches the class and its superclasses for a no-argument
        // method of that name, including non-public ones; invoking an inaccessible one ends in the
        // IllegalAccessException branch.
        Method getObjectTypeMethod = ReflectionUtils.findMethod(obj
                .getClass(), "getObjectType");
        try {
            // Both Long and long are accepted because Method.invoke boxes a primitive long into a
            // Long, so the cast below works for either.
            if (getObjectTypeMethod != null
                    && (Long.class.isAssignableFrom(getObjectTypeMethod
                    .getReturnType()) || long.class
                    .isAssignableFrom(getObjectTypeMethod.getReturnType()))) {
                Long objectType = (Long) getObjectTypeMethod
                        .invoke(obj);

                return objectType;
            }
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Could not invoke getObjectType method for type "
                    + obj.getClass(), e);
        } catch (IllegalAccessException e) {
            LOGGER.warn("Could not invoke getObjectType method for type "
                    + obj.getClass(), e);
        } catch (InvocationTargetException e) {
            LOGGER.warn("Could not invoke getObjectType method for type "
                    + obj.getClass(), e);
        }

        return null;
    }

    /**
     * Unlike getObjectType, any return type of getId is accepted and turned into text, for example
     * an Integer 42 becomes "42"; a null id stays null.
     */
    public static String getObjectId(final Object obj) {
        //checked first so that reflection is only needed for other types
        if (obj instanceof Identifiable) {
            Identifiable idObj = (Identifiable) obj;
            return idObj.getId();
        }

        Method getIdMethod = ReflectionUtils.findMethod(obj
                .getClass(), "getId");
        try {
            if (getIdMethod != null) {
                Object id = getIdMethod.invoke(obj);
                return id == null ? null : id.toString();
            }
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Could not invoke getId method for type "
                    + obj.getClass(), e);
        } catch (IllegalAccessException e) {
            LOGGER.warn("Could not invoke getId method for type "
                    + obj.getClass(), e);
        } catch (InvocationTargetException e) {
            LOGGER.warn("Could not invoke getId method for type "
                    + obj.getClass(), e);
        }

        return null;
    }

    /**
     * Both parts must be found or a RuntimeException is thrown; the type is written as a decimal
     * string, for example 201 becomes "201".
     */
    public static ObjectIdentity getSpringObjectIdentity(final Object obj) {
        Long objectType = ObjectIdentityUtilities.getObjectType(obj);
        String id = ObjectIdentityUtilities.getObjectId(obj);

        if (objectType != null && id != null) {
            return new ObjectIdentityImpl(Long.toString(objectType), id);
        }

        throw new RuntimeException(
                "Could not generate Spring ObjectIdentity for class "
                        + obj.getClass());
    }

    public static com.ralnoro.svcs.commons.ObjectIdentity getSasObjectIdentity(final Object obj) {
        // Spring identities are converted directly by parsing their type back to a Long, so a
        // non-numeric type throws NumberFormatException.
        if (obj instanceof ObjectIdentity) {
            ObjectIdentity springOid = (ObjectIdentity) obj;
            return new com.ralnoro.svcs.commons.ObjectIdentity(Long
                    .parseLong(springOid.getType()), springOid.getIdentifier()
                    .toString());
        }
        Long objectType = ObjectIdentityUtilities.getObjectType(obj);
        String id = ObjectIdentityUtilities.getObjectId(obj);

        if (objectType != null && id != null) {
            return new com.ralnoro.svcs.commons.ObjectIdentity(objectType, id);
        }

        throw new RuntimeException(
                "Could not generate Spring ObjectIdentity for class "
                        + obj.getClass());
    }

    /**
     * Inverse of the conversion above, turning the Long type into its decimal string.
     */
    public static ObjectIdentity getSpringObjectIdentityFromSasObjectIdentity(final com.ralnoro.svcs.commons.ObjectIdentity objId) {
        return new ObjectIdentityImpl(Long.toString(objId.getObjectType()), objId
                .getId());
    }

}
