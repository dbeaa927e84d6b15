package com.ralnoro.svcs.plugins.config.svcs;

import com.ralnoro.console.plugins.NodeInterface;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.svcs.plugins.config.DescribedElementInterface;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.workspace.WAPropertyTab;

import java.util.List;

import javax.swing.Icon;

/**
 * The object shown in the model.
 */
public class ThemeTableItem implements DescribedElementInterface, Comparable<DescribedElementInterface>
{
	private final NodeInterface		node;
	private final Theme				theme;

	/**
	 * Constructor
	 * 
	 * @param node
	 *            The node containing this item
	 * @param theme
	 *            The theme shown by this item
	 */
	public ThemeTableItem(final NodeInterface node, final Theme theme)
	{
		this.node = node;
		this.theme = theme;
	}

	/**
	 * Compare this object to another object to determine sort order.
	 * 
	 * @param obj
	 *            the Object to be compared.
	 * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the
	 *         specified object.
	 */
	@Override
	public int compareTo(DescribedElementInterface obj)
	{
		// Orders by the names' natural String order, which is case-sensitive, so "Zeta" sorts
		// before "alpha". The other element only has to implement DescribedElementInterface; it
		// need not be a ThemeTableItem.
		return this.getName().compareTo(obj.getName());
	}

	/**
	 * Do nothing.
	 */
	public void delete()
	{
	}

	/**
	 * Returns the software component icon.
	 * 
	 * @see com.ralnoro.svcs.plugins.config.DescribedElementInterface#getIcon(int)
	 */
	@Override
	public Icon getIcon(int size)
	{
		// Only a size of exactly 32 gets the large icon. Every other size, such as 24 or 48, gets
		// the 16-pixel icon.
		if (32 == size)
		{
			return Images.getSoftwareComponentIcon32();
		}
		else
		{
			return Images.getSoftwareComponentIcon16();
		}
	}

	/** always returns null */
	public Root getMetadataObject()
	{
		return null;
	}

	/**
	 * Name of item: Theme name.
	 * 
	 * @see com.ralnoro.svcs.plugins.config.DescribedElementInterface#getName()
	 */
	@Override
	public String getName()
	{
		return theme.getName();
	}

	/**
	 * Description of item: Theme description.
	 * 
	 * @see com.ralnoro.svcs.plugins.config.DescribedElementInterface#getDescription()
	 */
	@Override
	public String getDescription()
	{
		// A missing theme and a missing description both come back as an empty string, so callers
		// of this method never see null.
		final String desc = (null == theme) ? "" : theme.getDesc();

		return (null == desc) ? "" : desc;
	}

	/**
	 * @return The current node
	 */
	public NodeInterface getNode()
	{
		return node;
	}

	/**
	 * @return The property tabs for the Theme
	 */
	public List<WAPropertyTab> getPropertyTabs()
	{
		return TabFactory.getPropertyTabs(theme);
	}

	/** Do nothing. */
	public void persist()
	{
	}

	/** Do nothing. */
	public void setName(final String theName)
	{
	}
}
