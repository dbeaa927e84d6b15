package com.ralnoro.svcs.comments.client.adapters;

import com.ralnoro.svcs.comments.client.Comment;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * A tree of comments for display: {@link #init()} builds it from the list of comments under a
 * root without a user object. Comment nodes hold the {@link Comment}; group nodes hold their
 * label.
 */
public abstract class BaseCommentTreeModelAdapter extends DefaultTreeModel
{
	private static final long serialVersionUID = 1L;

	private final List<Comment> comments;

	private final Locale locale;

	protected BaseCommentTreeModelAdapter(List<Comment> comments, Locale locale)
	{
		super(new DefaultMutableTreeNode());
		this.comments = (null == comments) ? new ArrayList<Comment>() : comments;
		this.locale = (null == locale) ? Locale.getDefault() : locale;
	}

	/**
	 * Builds the tree from the comments.
	 */
	public abstract void init();

	protected List<Comment> getComments()
	{
		return comments;
	}

	protected Locale getLocale()
	{
		return locale;
	}

	protected DefaultMutableTreeNode getRootNode()
	{
		return (DefaultMutableTreeNode) getRoot();
	}

	/**
	 * Puts the comments under one group node per label that {@link #label(Comment)} gives,
	 * the groups in the order of their labels, the comments in list order within a group.
	 */
	protected void initGroups()
	{
		Map<String, DefaultMutableTreeNode> groups = new LinkedHashMap<String, DefaultMutableTreeNode>();
		for (Comment c : comments)
		{
			String label = label(c);
			DefaultMutableTreeNode group = groups.get(label);
			if (null == group)
			{
				group = new DefaultMutableTreeNode(label);
				groups.put(label, group);
			}
			group.add(new DefaultMutableTreeNode(c));
		}
		List<String> labels = new ArrayList<String>(groups.keySet());
		labels.sort(groupOrder());
		for (String label : labels)
		{
			getRootNode().add(groups.get(label));
		}
		reload();
	}

	/**
	 * The label of the group a comment belongs to, for {@link #initGroups()}.
	 */
	protected String label(Comment c)
	{
		return "";
	}

	/**
	 * The order of the group labels: alphabetical in the locale.
	 */
	protected java.util.Comparator<String> groupOrder()
	{
		final Collator collator = Collator.getInstance(locale);
		return (a, b) -> collator.compare(a, b);
	}
}
