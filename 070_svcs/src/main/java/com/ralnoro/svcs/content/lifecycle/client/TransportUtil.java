package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;

import java.util.Locale;
import java.util.Properties;

/**
 * Reads the transport state of the objects of an operation (see {@link TransportState} for its
 * flags), and what may be transported where.
 */
public final class TransportUtil
{
	private TransportUtil()
	{
	}

	private static TransportState getState(final TransportNode node)
	{
		final TransportState state = node.getTransportState();
		return null == state ? TransportState.UNSET_NODE_STATE : state;
	}

	public static boolean isObjectStateSet(final TransportNode node, final int state)
	{
		return getState(node).isStateSet(state);
	}

	public static boolean isDisabled(final TransportNode node)
	{
		return isObjectStateSet(node, 1);
	}

	public static boolean isCreating(final TransportNode node)
	{
		return isObjectStateSet(node, 2);
	}

	public static boolean isOverwriting(final TransportNode node)
	{
		return isObjectStateSet(node, 4);
	}

	public static boolean isWritePermissionDenied(final TransportNode node)
	{
		return isObjectStateSet(node, 0x10);
	}

	public static boolean isReadPermissionDenied(final TransportNode node)
	{
		return isObjectStateSet(node, 0x20);
	}

	public static boolean isWritePermissionDeniedOnParent(final TransportNode node)
	{
		return isObjectStateSet(node, 0x40);
	}

	public static boolean isPermissionGranted(final TransportNode node)
	{
		return !isWritePermissionDenied(node) && !isReadPermissionDenied(node) && !isWritePermissionDeniedOnParent(node);
	}

	public static boolean isValid(final TransportNode node)
	{
		return getState(node).isValidState();
	}

	/** @return whether the object is enabled, valid and allowed to its target */
	public static boolean canNodeBeTransported(final TransportNode node)
	{
		return !isDisabled(node) && isValid(node) && isPermissionGranted(node);
	}

	/** @return whether objects of the type are transported as containers of others */
	public static boolean isTransportableFolderType(final long objectType)
	{
		return FolderTypeUtil.isFolderType(objectType);
	}

	/** @return whether the caller may write into the container */
	public static boolean isTransportAllowedOnContainer(final NavigationService navigationService,
		final AuthorizationService authorizationService, final ContainerNode container)
	{
		if (null == container)
		{
			return false;
		}
		try
		{
			final EffectivePermissions permissions = authorizationService.getEffectivePermissions(ObjectIdentityUtils
				.createObjectIdentity(container));
			return null != permissions && permissions.isWriteAllowed();
		}
		catch (final ObjectNotFoundException e)
		{
			return false;
		}
	}

	/** @return the type's name for people in the default locale */
	public static String getDisplayType(final String objectTypeName, final ObjectTypeUIService objectTypeUIService)
	{
		return getDisplayType(objectTypeName, Locale.getDefault(), objectTypeUIService);
	}

	/** @return the type's name for people in the locale, or the type's name where it has none */
	public static String getDisplayType(final String objectTypeName, final Locale locale,
		final ObjectTypeUIService objectTypeUIService)
	{
		String displayName = null;
		if (null != objectTypeUIService && null != objectTypeName)
		{
			final ObjectTypeUIDescriptor descriptor = objectTypeUIService.getObjectTypeDescriptorByName(objectTypeName);
			if (null != descriptor)
			{
				final Properties localizedNames = descriptor.getLocalizedNames();
				if (null != localizedNames)
				{
					displayName = localizedNames.getProperty((null == locale ? Locale.getDefault() : locale).toString());
				}
			}
		}
		return null == displayName ? objectTypeName : displayName;
	}
}
