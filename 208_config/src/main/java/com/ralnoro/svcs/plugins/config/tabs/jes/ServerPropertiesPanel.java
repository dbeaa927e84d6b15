/*
 * Editing panel for one server type's thread limits and resource list; the prefix given to the
 * constructor picks the property names, the defaults and the max-threads calculation. Each control
 * stores the full property name it edits as a client property, and both move methods use that name
 * as the key into a map of property maps keyed by server context name. movePropertiesToEditPane
 * fills the controls from that map, writing defaults back in and creating the context's entry if
 * missing. It also hands the ServerContext to the calculate button. movePropertiesFromEditPane
 * writes the control values back and only works once that entry exists. The calculate button reads
 * metadata about the context's dependent logical servers to suggest a max-threads value.
 */
package com.ralnoro.svcs.plugins.config.tabs.jes;

import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.svcs.plugins.config.util.GUIUtil;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WATextField;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ServerPropertiesPanel extends WAPropertyTab implements LayoutConstants
{
	private static final long serialVersionUID = 5826243921362460605L;

	private WATextField					txtMinThreads;
	private WATextField					txtMaxThreads;

	private JList						lstResources;
	private DefaultListModel			resourcesModel;
	private JButton						btnAddResource;
	private JButton						btnRemoveResource;
	private JButton						btnEditResource;
	private JButton						btnCalcMaxConnections;

	/**
	 * The first control in a row gets a 5-pixel top gap only; later controls in the row also get a
	 * 5-pixel left gap. The edit dialog reuses both.
	 */
	static final Insets					FIRST_INSETS_IN_ROW												= new Insets(5, 0, 0, 0);
	static final Insets					NEXT_INSETS_IN_ROW												= new Insets(5, 5, 0, 0);
    
	/**
	 * Compared against the JESUtil prefixes to choose property names, defaults and which branch of
	 * the calculate listener runs.
	 */
	private final String propertyPrefix;
	/**
	 * Constructor for ServerPropertiesPanel.
	 */
	public ServerPropertiesPanel(String propPrefix)
	{
		super();;
		// Must be assigned before layoutWidgets, which composes every property name from it.
		propertyPrefix= propPrefix;
		layoutWidgets();
	}

	protected void layoutWidgets(){
	    setLayout(new GridBagLayout());
		
		JLabel label = null;
		int row = 0;
		
		txtMinThreads = new WATextField();
		// Stores the composed key, e.g. "workspaceserver.minthreads"; the move methods read it
		// back with toString or a String cast, so it must stay set.
		txtMinThreads.putClientProperty("com.ralnoro.jes.gui.associatedpropertyname", JESUtil.getMinThreadsPropertyForPrefix(propertyPrefix));
		label = UtilGui.createLabelForComponent(txtMinThreads, RB.getStringResource("jes.lbl.minthreads.control.label"));
		add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, FIRST_INSETS_IN_ROW, 0, 0));
		add(txtMinThreads, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, NEXT_INSETS_IN_ROW, 0, 0));

		row++;
		
		txtMaxThreads = new WATextField();
		txtMaxThreads.putClientProperty("com.ralnoro.jes.gui.associatedpropertyname", JESUtil.getMaxThreadsPropertyForPrefix(propertyPrefix));
		btnCalcMaxConnections = GUIUtil.createButton(RB.getStringResource("jes.btn.calcMaxConnections.action.label"));
		btnCalcMaxConnections.setToolTipText(RB.getStringResource("jes.btn.calcMaxConnections.tooltip"));
		// The calculate listener below only has branches for the pooled workspace and
		// stored-process prefixes.
		if(propertyPrefix.equals(JESUtil.WORKSPACE_SERVER_PREFIX))
			btnCalcMaxConnections.setEnabled(false);
		
		label = UtilGui.createLabelForComponent(txtMaxThreads, RB.getStringResource("jes.lbl.maxthreads.control.label"));
		add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, FIRST_INSETS_IN_ROW, 0, 0));
		add(txtMaxThreads, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, NEXT_INSETS_IN_ROW, 0, 0));
		add(btnCalcMaxConnections, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, NEXT_INSETS_IN_ROW, 0, 0));
		btnCalcMaxConnections.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				Exception ex = null;
				try
				{
					// Set by movePropertiesToEditPane; until that runs the property is null and a
					// click changes nothing.
					ServerContext sc = (ServerContext)btnCalcMaxConnections.getClientProperty("serverContext");
					if(null != sc)
					{
						AssociationList assoc = sc.getDependentComponents();
						if(propertyPrefix.equals(JESUtil.POOLED_WORKSPACE_SERVER_PREFIX))
						{
							for(int i = 0; i < assoc.size(); i++)
							{
								LogicalServer ls = (LogicalServer)assoc.get(i);
								// Only the first dependent logical server with this class
								// identifier is used, because the loop breaks after handling it.
								if(ls.getClassIdentifier().equalsIgnoreCase("620963ee-32bf-4128-bf5f-4b0df8ff90eb"))
								{
									// The max servers property is defined on each server component
									// using this logical server, so sum up the values of all of them.
									int totalApps = 0;
									AssociationList appsRunningOnLogicalServer = ls.getUsingComponents();
									for(int j = 0; j < appsRunningOnLogicalServer.size(); j++)
									{
										ServerComponent sc2 = (ServerComponent)appsRunningOnLogicalServer.get(j);
										AssociationList props = sc2.getProperties();
										for(int k = 0; k < props.size(); k++)
										{
											Property p = (Property)props.get(k);
											// Only the first LBMaxServers property of each
											// component counts. A non-numeric value adds nothing.
											// For example, components with 3 and 4 give a total of
											// 7.
											if(p.getPropertyName().equals("LBMaxServers"))
											{
												String val = p.getDefaultValue();
												try
												{
													int mx = Integer.parseInt(val);
													totalApps += mx;
												}
												catch(NumberFormatException nfe)
												{
												}
												break;
											}
										}
									}
									
									// A total of zero covers no using components, no LBMaxServers
									// properties, all-zero values or unparsable values. The field
									// then gets the pooled default of 10.
									if(totalApps == 0)
										txtMaxThreads.setText(Integer.toString(JESUtil.POOLED_WORKSPACE_SERVER_DEFAULT_MAXTHREADS));
									else
										txtMaxThreads.setText(Integer.toString(totalApps));
									break;
								}
							}
						}
						else if(propertyPrefix.equals(JESUtil.STOREDPROCESS_SERVER_PREFIX))
						{
							for(int i = 0; i < assoc.size(); i++)
							{
								LogicalServer ls = (LogicalServer)assoc.get(i);
								if(ls.getClassIdentifier().equalsIgnoreCase("15931e31-667f-11d5-8804-00c04f35ac8c"))
								{
									// With stored process servers, the algorithm for calculating the max connections
									// is more complicated.  First we have to see if the cost balancing algorithm is
									// used and if so compute the client cost from the PerClientCost value and the
									// Context Cost and Session Cost properties of the logical server.  Then we have to
									// go down to each stored process server and evaluate the LBMaxCost value in light of
									// this client cost.
									// Without cost balancing, the max clients is set for each server, so we just
									// sum them up to get the total.
									boolean useCostAlgorithm = false;
									int perClientCost = 0;
									int totalClientCost = 0;
									int numServers = 0;
									int totalClients = 0;
									// Only the first init process is read. When there is none, the
									// cost algorithm stays off and perClientCost stays 0.
									AssociationList assoc2 = ls.getInitProcesses();
									if(assoc2.size() > 0)
									{
										Transformation t = (Transformation)assoc2.get(0);
										AssociationList t_props = t.getProperties();
										for(int i2 = 0; i2 < t_props.size(); i2++)
										{
	    									Property p = (Property)t_props.get(i2);
	    									if(p.getPropertyName().equals("BalancingAlgorithm"))
	    									{
	    										// The cost path is chosen only when the
	    										// BalancingAlgorithm default value equals exactly
	    										// "tklbcost", case included.
	    										if(p.getDefaultValue().equals("tklbcost"))
	    											useCostAlgorithm = true;
	    									}
	    									else if(p.getPropertyName().equals("PerClientCost"))
	    									{
	    										String val = p.getDefaultValue();
	    										try
	    										{
	    											perClientCost = Integer.parseInt(val);
			    								}
			    								catch(NumberFormatException nfe)
			    								{
			    								}
	    									}
										}
									}

									if(useCostAlgorithm)
									{
										int contextCost = 0;
										int sessionCost = 0;
										AssociationList assoc3 = ls.getProperties();
										for(int i2 = 0; i2 < assoc3.size(); i2++)
										{
	    									Property p = (Property)assoc3.get(i2);
	    									if(p.getPropertyName().equals("Context Cost"))
											{
												String val = p.getDefaultValue();
												try
												{
													contextCost = Integer.parseInt(val);
												}
												catch(NumberFormatException nfe)
												{
												}
											}
			    							else if(p.getPropertyName().equals("Session Cost"))
											{
												String val = p.getDefaultValue();
												try
												{
													sessionCost = Integer.parseInt(val);
												}
												catch(NumberFormatException nfe)
												{
												}
			    							}
										}
										// For example, a PerClientCost of 10, a Context Cost of 5
										// and a Session Cost of 15 give 30. Missing or unparsable
										// values count as 0.
										totalClientCost = perClientCost + contextCost + sessionCost;
									}

									AssociationList appsRunningOnLogicalServer = ls.getUsingComponents();
									for(int j = 0; j < appsRunningOnLogicalServer.size(); j++)
									{
										ServerComponent sc2 = (ServerComponent)appsRunningOnLogicalServer.get(j);
										// Without the cost algorithm, each component adds its
										// first LBMaxClients value, or 0 when that value is
										// missing or unparsable.
										if(!useCostAlgorithm)
										{
											int maxClients = 0;
											AssociationList props = sc2.getProperties();
											for(int k = 0; k < props.size(); k++)
											{
												Property p = (Property)props.get(k);
												if(p.getPropertyName().equals("LBMaxClients"))
												{
													String val = p.getDefaultValue();
													try
													{
														maxClients = Integer.parseInt(val);
													}
													catch(NumberFormatException nfe)
													{
													}
													break;
												}
											}
											totalClients+=maxClients;
										}
										else if(totalClientCost > 0)
										{
											// Reached only when the cost algorithm is on and
											// totalClientCost is positive. With a zero cost,
											// components add nothing, so no division by zero
											// happens.
											int maxCost = 0;
											AssociationList props = sc2.getProperties();
											for(int k = 0; k < props.size(); k++)
											{
												Property p = (Property)props.get(k);
												if(p.getPropertyName().equals("LBMaxCost"))
												{
													String val = p.getDefaultValue();
													try
													{
														maxCost = Integer.parseInt(val);
									    			}
										    		catch(NumberFormatException nfe)
										    		{
										    		}
													break;
												}
											}
											AssociationList assoc4 = sc2.getSourceConnections();
											// One less than the component's source connection
											// count, but never negative: 3 connections give 2
											// servers, and 0 connections give 0.
											numServers = Math.max(0, assoc4.size()-1);
											// Integer division runs before the multiplication. For
											// example, maxCost 100, totalClientCost 30 and 2
											// servers give 100/30 = 3, then 3*2 = 6.
											totalClients+=maxCost/totalClientCost*numServers;
										}
									}
									// A zero total falls back to the stored-process default of 12.
									if(totalClients == 0)
										txtMaxThreads.setText(Integer.toString(JESUtil.STOREDPROCESS_SERVER_DEFAULT_MAXTHREADS));
									else
										txtMaxThreads.setText(Integer.toString(totalClients));
									// Stops after the first logical server that matches, just like
									// the pooled branch.
									break;
								}
							}
						}
					}
	            }
    	        catch(MdException md)
        	    {
        		   	// Only metadata and remote failures are caught here; any other exception
        		   	// leaves the listener uncaught.
        		   	ex = md;
        		}
            	catch(RemoteException re)
            	{
            		ex = re;
            	}
				// fall back to the default maximum when the metadata could not be read
				if(ex != null)
				{
					// For prefixes other than these two, the text field is left unchanged.
					if(propertyPrefix.equals(JESUtil.POOLED_WORKSPACE_SERVER_PREFIX))
						txtMaxThreads.setText(Integer.toString(JESUtil.POOLED_WORKSPACE_SERVER_DEFAULT_MAXTHREADS));
					else if(propertyPrefix.equals(JESUtil.STOREDPROCESS_SERVER_PREFIX))
						txtMaxThreads.setText(Integer.toString(JESUtil.STOREDPROCESS_SERVER_DEFAULT_MAXTHREADS));
				}
        	}
       	});
		
		row++;
		

		lstResources = new JList();
		// The list model holds plain strings. They are joined into and split from one
		// comma-separated property value under this key.
		lstResources.putClientProperty("com.ralnoro.jes.gui.associatedpropertyname", JESUtil.getResourcePropertyForPrefix(propertyPrefix));
		
		resourcesModel = new DefaultListModel();
		lstResources.setModel(resourcesModel);
		
		JScrollPane sp = new JScrollPane(lstResources);
		label = UtilGui.createLabelForComponent(sp, RB.getStringResource("jes.resources.header.title"));
		
		btnAddResource = GUIUtil.createButton(RB.getStringResource("jes.btn.addResource.action.label"));
		btnAddResource.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
    			// A cancelled dialog returns null. Input that is only whitespace is ignored. Other
    			// input is added untrimmed, and duplicates are allowed.
    			String retVal = JOptionPane.showInputDialog(RB.getStringResource("jes.newResource.window.title"));
    			if(null != retVal)
    			{
    				if(!retVal.trim().equals(""))
	    				resourcesModel.addElement(retVal);
    			}
			}
		});
		
		btnRemoveResource = GUIUtil.createButton(RB.getStringResource("jes.btn.removeResource.action.label"));
		btnRemoveResource.setEnabled(false);
		btnRemoveResource.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// removeElement drops the first equal entry. With duplicates, selecting a later
				// copy removes an earlier one.
				Object[] vals = lstResources.getSelectedValues(); 
				for(Object o : vals)
					resourcesModel.removeElement(o);
			}
		});

		btnEditResource = GUIUtil.createButton(RB.getStringResource("jes.btn.editResource.action.label"));
		btnEditResource.setEnabled(false);
		// The panel is passed so the edit dialog can use its top-level window as its owner.
		btnEditResource.addActionListener(new EditResourceActionListener(this, lstResources));
		
		lstResources.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent event)
			{
				// Intermediate adjusting events are skipped. Edit needs exactly one selected
				// entry; remove needs at least one.
				if (!event.getValueIsAdjusting())
				{
					boolean enableEdit = false;
					boolean enableRemove = false;
					Object[] vals = lstResources.getSelectedValues();
					enableEdit = (vals.length == 1);
					enableRemove = (vals.length > 0);
					btnEditResource.setEnabled(enableEdit);
					btnRemoveResource.setEnabled(enableRemove);
				}
			}
		});
		
		add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, FIRST_INSETS_IN_ROW, 0, 0));
		// The scroll pane spans four rows next to the add, remove and edit buttons and the filler
		// panel. It fills both directions of its cell.
		add(sp, new GridBagConstraints(1, row, 1, 4, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, NEXT_INSETS_IN_ROW, 0, 0));
		add(btnAddResource, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, NEXT_INSETS_IN_ROW, 0, 0));
		row++;
		add(btnRemoveResource, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, NEXT_INSETS_IN_ROW, 0, 0));
		row++;
		add(btnEditResource, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, NEXT_INSETS_IN_ROW, 0, 0));
		row++;
		// Filler that takes the button column below the edit button.
		JPanel eaterPanel = new JPanel();
		add(eaterPanel, new GridBagConstraints(2, row, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, NEXT_INSETS_IN_ROW, 0, 0));
	}
	
	/**
	 * Edits the single selected resource in a modal dialog and writes the result back into the
	 * list's DefaultListModel.
	 */
	class EditResourceActionListener implements ActionListener
	{
		JPanel topPanel;
		JList lstResources;

		public EditResourceActionListener(JPanel topPanel, JList lstResources)
		{
			this.topPanel = topPanel;
			this.lstResources = lstResources;
		}

		public void actionPerformed(ActionEvent e)
		{
			Object[] vals = lstResources.getSelectedValues();
			// With no selection or several selections the click does nothing.
			if (vals.length == 1)
			{
				WAPanel panel = new WAPanel();
				WATextField txtResource = new WATextField();
				txtResource.setColumns(20);
				txtResource.setText((String) vals[0]);
				JLabel label = UtilGui.createLabelForComponent(txtResource, RB.getStringResource("jes.resource.control.label"));

				panel.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, FIRST_INSETS_IN_ROW, 0, 0));
				panel.add(txtResource, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, NEXT_INSETS_IN_ROW, 0, 0));
				// The top-level ancestor is cast to Dialog, so this panel must be hosted inside a
				// Dialog when the edit button is used.
				WAStandardDialog dlg = new WAStandardDialog((Dialog)topPanel.getTopLevelAncestor(), RB.getStringResource("jes.editResource.window.title"), true, panel);
				// Modal, so the code below runs only after the dialog closes.
				dlg.show();
				// 2 is the dialog's cancel return value
				if (dlg.getReturnValue() != 2)
				{
					// Any non-cancel result replaces the entry at the selected index, untrimmed
					// and possibly blank. Reselecting by value then picks the first equal entry.
					int index = this.lstResources.getSelectedIndex();
					DefaultListModel model = (DefaultListModel) this.lstResources.getModel();
					model.setElementAt(txtResource.getText(), index);
					this.lstResources.setSelectedValue(txtResource.getText(), true);
				}
			}
		}
	}

	/**
	 * Store the values of the edit controls in the property map of the given server context
	 * @param serverContextName
	 * @param propertyMap
	 */
	public void movePropertiesFromEditPane(String serverContextName, Map<String, Map<String, String>> propertyMap)
	{
		// If movePropertiesToEditPane has not yet created an entry for this context, nothing is
		// stored.
		Map<String, String> props = propertyMap.get(serverContextName);
		if(null!= props)
		{
			// The text is stored as typed; no number check is done here.
			props.put(txtMinThreads.getClientProperty("com.ralnoro.jes.gui.associatedpropertyname").toString(), txtMinThreads.getText());
			props.put(txtMaxThreads.getClientProperty("com.ralnoro.jes.gui.associatedpropertyname").toString(), txtMaxThreads.getText());
			// Entries are joined with bare commas, so ["a", "b"] becomes "a,b". An entry that
			// itself contains a comma comes back as separate entries on reload.
			String resources = "";
			for(int i = 0; i < resourcesModel.getSize(); i++)
			{
				if(i > 0)
					resources += ",";
				resources += resourcesModel.get(i).toString();
			}
			props.put(lstResources.getClientProperty("com.ralnoro.jes.gui.associatedpropertyname").toString(), resources);
		}
	}

	/**
	 * Fill the edit controls from the property map of the given server context, using defaults for missing values
	 * @param serverContextName
	 * @param propertyMap
	 * @param sc
	 */
	public void movePropertiesToEditPane(String serverContextName, Map<String, Map<String, String>> propertyMap, ServerContext sc)
	{
		// A missing entry is created and registered so a later movePropertiesFromEditPane for the
		// same context can store into it.
		Map<String, String> setProperties = propertyMap.get(serverContextName);
		if(null== setProperties)
		{
			setProperties = new HashMap<String, String>();
			propertyMap.put(serverContextName, setProperties);
		}
		String propName = (String)txtMinThreads.getClientProperty("com.ralnoro.jes.gui.associatedpropertyname");
		String val = setProperties.get(propName);
		// The default is written back into the map, so the map holds a value even if the field is
		// never edited. An unknown prefix defaults to 1.
		if(null == val)
			val = Integer.toString(JESUtil.getDefaultMinThreadsForPrefix(propertyPrefix));
		setProperties.put(propName, val);
		txtMinThreads.setText(val);
		
		propName = (String)txtMaxThreads.getClientProperty("com.ralnoro.jes.gui.associatedpropertyname");
		val = setProperties.get(propName);
		if(null == val)
			val = Integer.toString(JESUtil.getDefaultMaxThreadsForPrefix(propertyPrefix));
		setProperties.put(propName, val);
		txtMaxThreads.setText(val);

		propName = (String)lstResources.getClientProperty("com.ralnoro.jes.gui.associatedpropertyname");
		val = setProperties.get(propName);
		
		// Cleared first so entries from the previously shown context do not remain.
		resourcesModel.clear();
		if(null != val)
		{
			// Each piece is trimmed and empty pieces are dropped, so " a, ,b" gives "a" and "b". A
			// missing value leaves the list empty.
			String resources[] = val.split(",");
			for(int i = 0; i < resources.length; i++)
			{
				String r = resources[i].trim();
				if(!r.equals(""))
					resourcesModel.addElement(r);
			}
		}
		
		// This is what lets the calculate button work for this context; until it runs, clicks
		// change nothing.
		btnCalcMaxConnections.putClientProperty("serverContext", sc);
	}
}
