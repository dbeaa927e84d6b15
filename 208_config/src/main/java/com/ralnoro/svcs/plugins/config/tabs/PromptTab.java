/*
 * A configuration tab that shows one prompt group as editable, lockable fields for a software
 * component and writes the edits back to metadata properties. The constructor localizes the group
 * label and picks a resource bundle. populateStore builds the widgets once through layoutWidgets,
 * which first adds value providers and localized text to each prompt definition, then loads stored
 * property values into a PromptValues object and wraps it in a panel whose containers carry lock
 * buttons. validateData and moveDataToStore need a live metadata connection and the panel from
 * populateStore, and both commit the text fields before acting. moveDataToStore turns each
 * non-fixed prompt's value into its persisted string and updates, creates or deletes the matching
 * Property or connection attribute. propertyValueMap, keyed by prompt name, links prompts to
 * stored values, and isInError is shared between the error handler and validateData.
 */
package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.datatypes.CollectionType;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.preferences.OMRGuiDefValidValueItem;
import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.editors.CustomEditor;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptPropertiesPanelModelInterface;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValueNotFoundException;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.PromptViewInterface;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionV2Interface;
import com.ralnoro.prompts.definitions.MutableValueProviderDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.visuals.swing.PromptContainer;
import com.ralnoro.prompts.visuals.swing.PromptPropertiesPanel;
import com.ralnoro.prompts.visuals.swing.PromptVisualEditorInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import com.ralnoro.svcs.customization.CustomizationManager;
import com.ralnoro.svcs.customization.conversion.CustomizationValueConverter;
import com.ralnoro.svcs.customization.options.CustomizationOptions;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.errorhandlers.JOptionPaneErrorHandler;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.Resources;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.event.ListSelectionEvent;

import org.apache.log4j.Logger;
import org.springframework.remoting.RemoteConnectFailureException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * State is built in stages: the constructor sets the group, maps and bundle, while layoutWidgets
 * creates pv and panel. Both stay null until populateStore has run, and validateData and
 * moveDataToStore use panel once the connection check passes.
 */
public class PromptTab extends WAPropertyTab {

	/**
	 * Fallback bundle for tab text, and for any prompt token that the group's own bundle lacks.
	 */
	private static final WAdminResource BASE_BUNDLE = ApplicationConfigurationPlugin.bundle;
	private static final Logger LOGGER = Logger.getLogger(PromptTab.class);

	private static final long serialVersionUID = 1L;

	/**
	 * BASE_BUNDLE key for the dialog shown when MdUtil reports no metadata connection;
	 * populateStore, validateData and moveDataToStore all use it.
	 */
	private static final String DISCONNECT_ERROR = "ConfigurationTab.ServerDisconnectedError.txt"; //$NON-NLS-1$

	/**
	 * BASE_BUNDLE keys for the tab title and tool tip; a tip that resolves to "Missing resource"
	 * is replaced by the title.
	 */
	private static final String TAB_NAME = "PromptTab.Name.txt"; //$NON-NLS-1$
	private static final String TAB_TIP = "PromptTab.Name.tip"; //$NON-NLS-1$

    /** The SoftwareComponent for which this tab is being built */
    protected SoftwareComponent scComponent;

    /**
     * Created in layoutWidgets; holds the lock list that moveDataToStore reads to set each
     * property's lock flag.
     */
    protected LockingPromptPropertiesPanel panel;
    protected AutoSizingGridLayout layout;
    /**
     * The prompt group shown by this tab; its definitions are changed in place (labels,
     * descriptions, value providers, defaults, fixed flag).
     */
    protected PromptGroupInterface group;
    /**
     * Current prompt values for group, created in layoutWidgets and filled from propertyValueMap;
     * null before population and after saveSettingsAndCleanUp.
     */
    protected PromptValuesInterface pv;
    /**
     * Stored property values keyed by prompt name; a prompt with no entry is treated as new, and
     * moveDataToStore creates a property for it.
     */
    protected Map<String, PropertyValueHolder> propertyValueMap;
    /**
     * Maps prompt groups to resource bundle paths; read for the main group in the constructor and
     * for each subgroup in convertPromptGroupLabels.
     */
    protected Map<PromptGroupInterface, String> groupsToPropertyBundles;
    /**
     * Null when the four-argument constructor is used; then no converters or option providers are
     * applied anywhere in this tab.
     */
    protected CustomizationManager customizationManager;
    /**
     * Loaded from the group's mapped path; stays null when the group is not mapped or its path is
     * blank, and getLocalizedString then checks only BASE_BUNDLE.
     */
    private WAdminResource promptBundle;
	/**
	 * Set by PromptTabErrorHandler when it shows an error and cleared by validateData, so at most
	 * one error dialog appears between validations.
	 */
	private boolean isInError;

    /**
     * Passes a null CustomizationManager, so converters and option providers are never consulted
     * for this tab.
     */
    public PromptTab(PromptGroupInterface pg, SoftwareComponent sc, Map<String, PropertyValueHolder> pvm, Map<PromptGroupInterface, String> groupsToPropertyBundles) {
    	this(pg, sc, pvm, groupsToPropertyBundles, null);
    }

    /**
     * Stores references and resolves labels only; widgets are not built until populateStore.
     */
    public PromptTab(PromptGroupInterface pg, SoftwareComponent sc, Map<String, PropertyValueHolder> pvm, Map<PromptGroupInterface, String> groupsToPropertyBundles, CustomizationManager customizationManager) {
        this.group = pg;
        this.scComponent = sc;
        this.propertyValueMap = pvm;
        this.customizationManager = customizationManager;

        String tabName = BASE_BUNDLE.getString(TAB_NAME);
        setName(tabName);
        String desc = BASE_BUNDLE.getString(TAB_TIP);
        // When the tip key has no entry the bundle gives the literal text "Missing resource", and
        // the tab name is used instead.
        setToolTipText("Missing resource".equals(desc) ? tabName : desc); //$NON-NLS-1$

        setPreferredSize(TabFactory.PREFERRED_SIZE);
        // A single column of rows; the other arguments go to AutoSizingGridLayout exactly as
        // shown.
        layout = new AutoSizingGridLayout(0, 1, 5, 5, false, true, true);
        this.setLayout(layout);
        this.setBorder(LayoutConstants.TAB_BORDER);
        this.groupsToPropertyBundles = groupsToPropertyBundles;

		// The English label acts as the lookup key: it is looked up in the group's own bundle
		// first and then in BASE_BUNDLE.
		String token = this.group.getPromptGroupLabel(Locale.ENGLISH);
		String localizedLabel = null;
		// A group mapped to a null or blank path gets no localized label at all, whereas an
		// unmapped group still tries BASE_BUNDLE.
		if (groupsToPropertyBundles.containsKey(group)) {
			String bundlePath = groupsToPropertyBundles.get(group);
			if (bundlePath != null && !bundlePath.trim().equals("")) { //$NON-NLS-1$
				promptBundle = new WAdminResource(bundlePath, getClass().getClassLoader());
				localizedLabel = promptBundle.getRawString(token);
				if (localizedLabel == null) {
					localizedLabel = BASE_BUNDLE.getRawString(token);
				}
			}
		} else {
			localizedLabel = BASE_BUNDLE.getRawString(token);
		}

		if (localizedLabel != null) {
			// The localized label is stored under the JVM default locale, not the component
			// locale.
			group.setPromptGroupLabel(localizedLabel, Locale.getDefault());
		}

    	// Every prompt name in the group is passed to TabFactory.removePropertyKey, once per
    	// definition.
    	List<PromptDefinitionInterface> prompts = group.getPromptDefinitions(true);
    	for(PromptDefinitionInterface prompt : prompts) {
    		TabFactory.removePropertyKey(prompt.getPromptName());
    	}
    	
    }
    /**
     * Gets all the value providers for the prompts in the group and localizes
     * the prompt labels, descriptions and value labels.
     */
    private void getValueProviders() {
    	// Runs before pv exists (see layoutWidgets), so the providers and texts set here are in
    	// place when PromptValues and the panel read the definitions.
    	if (group != null) {
    		List<PromptDefinitionInterface> defs = group.getPromptDefinitions(true);
    		for(PromptDefinitionInterface  def : defs) {
                // Only definitions that can take a value provider are handled; all others keep
                // their labels and providers.
                if(def instanceof MutableValueProviderDefinitionInterface) {

                	if (def instanceof MutablePromptDefinitionInterface) {
                		String localizedLabel = getLocalizedString(def.getPromptName());
                		if (localizedLabel != null) {
                			((MutablePromptDefinitionInterface)def).setPromptLabel(localizedLabel, getLocale());
                		}

                		String localizedDescription = null;
                		// The US-English description is the lookup token; a blank or
                		// whitespace-only token is treated as absent and nothing is looked up.
                		String descriptionToken = def.getPromptDescription(Locale.US);
        				if (descriptionToken != null) {
        					descriptionToken = descriptionToken.trim();
        				}
        				if (descriptionToken != null && descriptionToken.equals("")) { //$NON-NLS-1$
        					descriptionToken = null;
        				}
        				if (descriptionToken != null) {
        					localizedDescription = getLocalizedString(descriptionToken);
        				}

        				if (localizedDescription != null) {
        					((MutablePromptDefinitionInterface)def).setPromptDescription(localizedDescription, getLocale());
        				}
                	}

                	// The stored property decides where the choices come from: a using prototype
                	// supplies them through its editor class, and otherwise a customization
                	// options provider may.
                	PropertyValueHolder pvh = propertyValueMap.get(def.getPromptName());
                    //Get the id of the property in repository that could be linked to a prototype with a value provider
                	if (pvh != null) {
                		String id = pvh.getId();
                        // A holder with no id of its own falls back to its parent's id.
                        if (null == id || "".equals(id.trim())) { //$NON-NLS-1$
                            id = pvh.getParentId();
                        }
                        // When the id is still null or blank, the provider lookup is skipped, but
                        // the value-label localization further down still runs.
                        if (null != id && !"".equals(id.trim())) { //$NON-NLS-1$
                        	try {
                        		Property property = getProperty(id);
                    			Root proto = property.getUsingPrototype();
                    			// Each SoftwareComponent implementor is tried in turn, and each
                    			// one that succeeds replaces the value provider, so the last
                    			// implementor that loads wins.
                    			if (proto != null) {
                    				List<?> implementors = proto.getImplementors();
                    				if (implementors != null) {

                    					for (Iterator<?> implementorIterator=implementors.iterator(); implementorIterator.hasNext (); )
                    					{
                    						Object element = implementorIterator.next();
                    						if (element instanceof SoftwareComponent) {
                    							SoftwareComponent implementor = (SoftwareComponent) element;
                    							String editor = implementor.getClassIdentifier();
                    							if (LOGGER.isDebugEnabled()) {
                    							LOGGER.debug("EditorClass="+editor);
                    							}
                    								String editorClassName = editor;
                    								try {
                    									// The class identifier is loaded with this class's
                    									// loader and created through its no-argument
                    									// constructor.
                    									Class<?> editorClass = Class.forName(editorClassName, true, getClass().getClassLoader());
                    									Object editorInstance = editorClass.newInstance();
                    									GuiDefDataInterface defData = null;
                    									// A CustomEditor names a separate data class, loaded
                    									// with Class.forName's default loader. An editor
                    									// that already implements GuiDefDataInterface is
                    									// used directly, and any other type is skipped.
                    									if (editorInstance instanceof CustomEditor) {
                    										editorClassName = ((CustomEditor)editorInstance).getDataClassName();
                    										Class<?> dataClass = Class.forName(editorClassName);
                    										defData = (GuiDefDataInterface)dataClass.newInstance();
                    									} else if (editorInstance instanceof GuiDefDataInterface) {
                    										defData = (GuiDefDataInterface)editorInstance;
                    									}

                    									if (defData != null) {
                    		        						// The prototype is fetched by joining its FQID and
                    		        						// metadata type with a slash, then used to
                    		        						// initialise defData in the user's session context.
                    		        						PrototypeInterface protoInterface = (PrototypeInterface)Workspace.getWorkspace().getUserContext().getAuthServer().getFoundationRepository().fetch(proto.getFQID()+"/"+proto.getCMetadataType(),true); //$NON-NLS-1$
                    		        						defData.init(protoInterface, Workspace.getWorkspace().getSessionContext().getUserContext());
	                   	        									List<?> validValues = defData.getValidValues();
	                	        							    		StaticValueProvider svp = new StaticValueProvider();

	                	        							    		List<ValueItem> svpValues = new ArrayList<ValueItem>();
	                	        							    		for(Iterator<?> iter = validValues.iterator(); iter.hasNext(); ) {
	                	        							    			Object validValue = iter.next();
	                	        							    			String realValue = null;
	                	        							    			String label = ""; //$NON-NLS-1$
	                	        							    			// A plain string serves as both value and label, and
	                	        							    			// OMRGuiDefValidValueItem supplies a value and a
	                	        							    			// description. Any other element gives a null value
	                	        							    			// with an empty label. Each label passes through
	                	        							    			// translateInternalVal before it is stored.
	                	        							    			if (validValue instanceof String) {
	                	        							    				realValue = (String)validValue;
	                	        							    				label = realValue;
	                	        							    			} else if (validValue instanceof OMRGuiDefValidValueItem) {
	                	        							    				OMRGuiDefValidValueItem omrVI = (OMRGuiDefValidValueItem)validValue;
	                	        							    				realValue = omrVI.getValue();
	                	        							    				label = omrVI.getDesc();
	                	        							    			}
	                	        							    			svpValues.add(new ValueItem(defData.translateInternalVal(getLocale(),label), realValue));
	                	        							    		}

	                	        							    		// The new static provider replaces whatever provider
	                	        							    		// the definition had.
	                	        							    		svp.setValues(svpValues, getLocale());
	                	        							    		((MutableValueProviderDefinitionInterface)def).setValueProvider(svp);
	                	        							    		// If the prototype's prompt token is non-blank and
	                	        							    		// localizable, it overrides the label set earlier
	                	        							    		// from the prompt name.
	                	        							    		String protoToken = defData.getPrompt();
		                	        							    	if (def instanceof MutablePromptDefinitionInterface && protoToken != null && !protoToken.trim().equals("")) { //$NON-NLS-1$
		                	        									String localizedLabel = getLocalizedString(protoToken);
		                	        									if (localizedLabel != null) {
		                	        										((MutablePromptDefinitionInterface)def).setPromptLabel(localizedLabel, getLocale());
		                	        									}
		                	        								}

                									}
                	        						    }catch (ClassNotFoundException e) {
                	        						        // A failure for one implementor is logged twice
                	        						        // (panel name, then class name), and the loop moves
                	        						        // on to the next implementor.
                	        						        LOGGER.error("Missing class building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
                	        						        LOGGER.error("Looking for class: '" + editor + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
                	        						    }catch (InstantiationException e) {
                	        						        LOGGER.error("Instantiation exception building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
                	        						        LOGGER.error("Class in error: '" + editor + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
                	        						    }catch (IllegalAccessException e) {
                	        						        LOGGER.error("Illegal access exception building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
                	        						        LOGGER.error("Class in error: '" + editor + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
                	        						    } catch (java.rmi.RemoteException e) {
                	        						        LOGGER.error("Remote exception building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
                	        						        LOGGER.error("Class in error: '" + editor + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
                	        						    } catch (IllegalStateException e) {
                	        						        LOGGER.error("Illegal state exception building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
                	        						        LOGGER.error("Class in error: '" + editor + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
                	        						    } catch (ServiceException e) {
                	        						        LOGGER.error("Service exception building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
                	        						        LOGGER.error("Class in error: '" + editor + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
                	        						    } catch (NoClassDefFoundError e) {
                	        						    	LOGGER.error("Missing class building panel: '" + getName() + "'.", e);             //$NON-NLS-1$ //$NON-NLS-2$
                		        						    LOGGER.error("Looking for class: '" + editor + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
                	        						    }
                    						}
                    					}
                    				}
                    			} else {

                    				// Without a prototype, the choices may come from a
                    				// customization options provider registered for this prompt
                    				// name.
                    				CustomizationOptions optionsProvider = null;
            						if (customizationManager != null) {
            							optionsProvider = customizationManager.getOptionsProvider(def.getPromptName());
									}

            						if (optionsProvider != null) {
            							Map<Object, Object> options = null;
											try {
												// Options are requested for the JVM default locale,
												// with a null second argument.
												options = optionsProvider.getOptions(Locale
														.getDefault(), null);
											} catch (Exception e) {
												// A connection failure and any other error get
												// different dialog texts; both are shown to the user
												// and logged.
												String messageTitle = null;
												String message = null;
												if (e instanceof RemoteConnectFailureException) {
													messageTitle = BASE_BUNDLE.getString("PromptTab.ServiceConnectionError.window.title");
													message = BASE_BUNDLE.getString("PromptTab.ServiceConnectionError.txt");
												} else {
													messageTitle = BASE_BUNDLE.getString("Common.Error.txt");
													message = BASE_BUNDLE.getString("PromptTab.GenericCustomizationError.txt");
												}

												MessageUtil.displayMessage(message, messageTitle, JOptionPane.OK_OPTION);
												LOGGER.error("Error retrieving options for " + def.getPromptName(), e);
												// Skips to the next definition, which also skips the
												// value-label localization below for this one.
												continue;
											}

		            						if (options != null) {
			            						List<ValueItem> valueItems = new ArrayList<ValueItem>(options.size());
			            						for (Map.Entry<Object, Object> entry : options.entrySet()) {
			            							// Map keys become stored values and map values
			            							// become labels, following the ValueItem(label,
			            							// value) order used above.
			            							valueItems.add(new ValueItem(entry.getValue(), entry.getKey()));
												}

		            							StaticValueProvider svp = new StaticValueProvider();
												svp.setValues(valueItems, Locale.getDefault());

												((MutableValueProviderDefinitionInterface)def).setValueProvider(svp);
		            						}
            						}

                    			}
							} catch (RemoteException e) {
						        LOGGER.error("Remote exception building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
						        LOGGER.error("Property id in error: '" + id + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
						    } catch (MdException e) {
						        LOGGER.error("Metadata exception building panel: '" + getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
						        LOGGER.error("Property id in error: '" + id + "'.", e);  //$NON-NLS-1$ //$NON-NLS-2$
						   }
                        }
                	}

                    // Runs for every handled definition, whatever supplied its provider, including
                    // a provider the definition already had.
                    MutableValueProviderDefinitionInterface valueProviderDef=
                        (MutableValueProviderDefinitionInterface) def;
                    ValueProviderInterface valueProvider=valueProviderDef.getValueProvider();
                    if(valueProvider != null) {
                    	try {
							// Labels are read under Locale.US and treated as tokens; a label with
							// a bundle entry is replaced in place on its ValueItem.
							Object values = valueProvider.getValues(Locale.US, ValueType.LIST);
							boolean foundTargetLocalization = false;
							if (values != null && values instanceof List<?>) {
								List<?> valuesList = (List<?>)values;
								for(Object valueObj: valuesList) {
									if (valueObj instanceof ValueItem) {
										ValueItem valueItem = (ValueItem)valueObj;
										String token = valueItem.getLabel();
										if (token != null) {
											token = token.trim();
										}
										if (token != null && token.equals("")) { //$NON-NLS-1$
											token = null;
										}
										if (token != null) {
											String localizedLabel = getLocalizedString(token);
											if (localizedLabel != null) {
												valueItem.setLabel(localizedLabel);
												foundTargetLocalization = true;
											}
										}
									}
								}
								// A StaticValueProvider is re-seeded with the relabelled list
								// under the default locale, and only when at least one label
								// changed. Other provider types keep only the in-place edits to
								// their items.
								if (foundTargetLocalization && valueProvider instanceof StaticValueProvider) {
									((StaticValueProvider)valueProvider).setValues((List<?>)values, Locale.getDefault());
								}
							}
						} catch (ValueProviderException e) {
							// If the values cannot be read, the labels stay untranslated and the
							// loop goes on.
							e.printStackTrace();
						}
                    }
    			}
    		}
    	}
    }

    /**
     * Lookup order: group bundle with the bare token, group bundle with ".txt" appended,
     * BASE_BUNDLE bare, then BASE_BUNDLE with ".txt". For token Port the keys tried are Port and
     * Port.txt in each bundle. Returns null when all four miss.
     */
    private String getLocalizedString(String token) {
    	String localizedLabel = null;
		if (promptBundle != null) {
			localizedLabel = promptBundle.getRawString(token);
			if (localizedLabel == null) {
				localizedLabel = promptBundle.getRawString(token+".txt");
			}
		}

		if (localizedLabel == null) {
			localizedLabel = BASE_BUNDLE.getRawString(token);
		}

		if (localizedLabel == null) {
			localizedLabel = BASE_BUNDLE.getRawString(token+".txt");
		}
		return localizedLabel;
	}

    /**
     * Returns the prompts having the specified name.  There is usually one but this is not currently
     * assured.
     *
     * @param name The prompt name used as the prompt id.
     * @return A collection of prompts with the specified name, or an empty collection.
     */
    private List<PromptDefinitionInterface> getPromptsForName(String name) {
    	// Scans every definition on each call, so copyValuesToPromptValues and moveDataToStore do
    	// a linear search for each name.
    	List<PromptDefinitionInterface> allPrompts = group.getPromptDefinitions(true);
    	List<PromptDefinitionInterface> matches = new ArrayList<PromptDefinitionInterface>();
    	for(PromptDefinitionInterface prompt : allPrompts) {
    		if(prompt.getPromptName().equals(name)) {
    			matches.add(prompt);
    		}
    	}

    	return matches;
    }

    /**
     * Does nothing until layoutWidgets has created pv. Map entries whose name matches no prompt
     * are ignored.
     */
    private void copyValuesToPromptValues() {
        if (pv != null && propertyValueMap != null) {
        	Iterator<Map.Entry<String, PropertyValueHolder>> entryIterator = propertyValueMap.entrySet().iterator();
            while(entryIterator.hasNext()) {
                Map.Entry<String, PropertyValueHolder> entry = entryIterator.next();
                String key = entry.getKey();
                List<PromptDefinitionInterface> defs = getPromptsForName(key);

                for(PromptDefinitionInterface def : defs) {
	                // Applied to every matching V2 definition, fixed or not, before the fixed
	                // check.
	                if (def instanceof MutablePromptDefinitionV2Interface) {
	                	MutablePromptDefinitionV2Interface mpd = (MutablePromptDefinitionV2Interface)def;
	                	//Make sure widgets don't get reset due lack of value.
	                	mpd.setValueClearedForNonSelectedModalChoiceGroup(false);
	                }
	                //Skip over fixed prompts
	                if (def != null && !def.isFixed()) {
	                    // Failures for one definition are logged and the loop goes on to the next.
	                    PropertyValueHolder value = entry.getValue();
	                    try {
	                        Object promptValue = null;
	                        Object defaultPromptValue = null;
	                        //Only need to change the defaultValue of the prompt def if the value is inherited.
	                        //Grab the default data from the parent property.
	                        //In the model, if the id and parentid match then this is a property that is overridden
	                        String defaultParentPropValue = null;
	                        // Worked cases: id A with parent A is an override, not inheriting.
	                        // Parent B means inheriting from B. A null parent also counts as
	                        // inheriting, and the holder's own id is read.
	                        boolean inheritingValue = value.getParentId() == null ||  !value.getParentId().equals(value.getId());
	                        if(inheritingValue) {
	                            String parentId = (value.getParentId() != null) ? value.getParentId() : value.getId();
	                            Property prop = getProperty(parentId);
	                            // The parent's default value becomes the prompt's default, so the
	                            // inherited value shows as the definition's default.
	                            defaultParentPropValue = prop.getDefaultValue();
	                            defaultPromptValue = def.getPromptDataType().coerceValueFromPersistedString(defaultParentPropValue);
	                        }

	                        // A converter registered for the prompt name replaces the built-in
	                        // coercion for both the default and the current value.
	                        CustomizationValueConverter converter = null;
							if (customizationManager != null) {
								converter = customizationManager.getConverter(def.getPromptName());
							}
	                        if (converter != null) {

								try {
									  // The converted default comes from the parent value when one
									  // was read, otherwise from the holder's own value. With
									  // neither, defaultPromptValue keeps its earlier value.
									  if (defaultParentPropValue != null) {
										  defaultPromptValue = converter.fromStorage(defaultParentPropValue, null);
									  } else if (value.getValue() != null) {
										  defaultPromptValue = converter.fromStorage(value.getValue(), null);
									  }

									 promptValue = converter.fromStorage(value.getValue(), null);
								} catch (Exception e) {
									String messageTitle = null;
									String message = null;
									if (e instanceof RemoteConnectFailureException) {
										messageTitle = BASE_BUNDLE.getString("PromptTab.ServiceConnectionError.window.title");
										message = BASE_BUNDLE.getString("PromptTab.ServiceConnectionError.txt");
									} else {
										messageTitle = BASE_BUNDLE.getString("Common.Error.txt");
										message = BASE_BUNDLE.getString("PromptTab.GenericCustomizationError.txt");
									}

									MessageUtil.displayMessage(message, messageTitle, JOptionPane.OK_OPTION);
									LOGGER.error("Error retrieving options for " + def.getPromptName(), e);
									// On a conversion failure a dialog is shown and this
									// definition is skipped, leaving its prompt value unset.
									continue;
								}
							} else if (value.getValue() != null) {
		                        //Check for collection type
		                        if (def.getPromptDataType() instanceof CollectionType) {
			                        // Collection prompts are split and each piece is coerced
			                        // separately; a holder with no delimiter, or an empty one,
			                        // uses a comma.
			                        String sv = value.getValue();
			                        String delimeter = ","; //$NON-NLS-1$

			                        if (value.getDelimeter() != null &&
			                        		value.getDelimeter().length() > 0) {
			                        	delimeter = value.getDelimeter();
			                        }
			                        if (sv != null) {
			                        	String[] splitDelim = sv.split(Pattern.quote(delimeter));
			                        	String[] splitNewline = sv.split("\n"); //$NON-NLS-1$
			                        	// Whichever split gives more pieces wins, and the
			                        	// configured delimiter wins a tie. With delimiter "," the
			                        	// value "a\nb\nc" gives one piece by comma and three by
			                        	// newline, so the newline split is used, while "a,b,c"
			                        	// gives three by comma. The delimiter is matched literally,
			                        	// and String.split drops trailing empty pieces.
			                        	String[] split = (splitDelim.length >= splitNewline.length)? splitDelim : splitNewline;
			                        	if (split != null) {
			                        		List<Object> newList = new ArrayList<Object>();
			                        		for(int i = 0; i < split.length; i++) {
			                        			// Pieces are not trimmed: "a, b" split on "," gives
			                        			// "a" and " b" before coercion.
			                        			newList.add(def.getPromptDataType().coerceValueFromPersistedString(split[i]));
			                        		}
			                        		promptValue = newList;
			                        	}
			                        }

		                        } else {
		                            // A null stored value with no converter leaves promptValue
		                            // null.
		                            promptValue = def.getPromptDataType().coerceValueFromPersistedString(value.getValue());
		                        }
	                        }

	                        // The default is set only for inherited values; an overridden property
	                        // keeps the definition's own default.
	                        if(inheritingValue) {
	                            ((MutablePromptDefinitionInterface)def).setDefaultValue(defaultPromptValue);
	                        }
	                        // Throws InvalidPromptValueException when the value does not fit the
	                        // definition, and then the fixed flag below is not applied either.
	                        pv.setPromptValue(def, promptValue, getLocale());
	                        // A holder that is not updateable makes the prompt fixed, which hides
	                        // its lock button and leaves it out of moveDataToStore.
	                        if (!value.isUpdateable()) {
	                        	((MutablePromptDefinitionInterface)def).setFixed(true);
	                        }

	                    } catch (InvalidPromptValueException e) {
	                        LOGGER.error("Invalid value for configuration prompt '" + key + "', value = '" + value.getValue() + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
	                    } catch (RemoteException e) {
	                        LOGGER.error("Error retrieving property '" + value.getParentId() + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
	                    } catch (IllegalStateException e) {
	                        LOGGER.error("Error retrieving property '" + value.getParentId() + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
	                    } catch (MdException e) {
	                        LOGGER.error("Error retrieving property '" + value.getParentId() + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
	                    }
	                }
                }
            }
        }
    }

    /** Retrieves metadata Property with the specified id. */
    private Property getProperty(String id) throws java.rmi.RemoteException, com.ralnoro.metadata.remote.MdException {
        // Casts whatever MdUtil returns for the id to Property.
        return (Property)MdUtil.getMetadataObjectById(id);
    }

    /**
     * Move the values the user has entered into real storage.
     */
    public void moveDataToStore() throws com.ralnoro.metadata.remote.MdException, java.rmi.RemoteException {
        // Nothing is written while disconnected; the user sees a dialog and the method returns
        // normally without throwing.
        if (!MdUtil.isConnected()) {
        	MessageUtil.displayMessage(BASE_BUNDLE.getString(DISCONNECT_ERROR), JOptionPane.OK_OPTION);
            LOGGER.error("Connection to the metadata server is broken."); //$NON-NLS-1$
            return;
        }
        // Pushes pending text-field edits into pv before any values are read.
        panel.commitChanges();

        if (this.scComponent != null) {
        	// Needs panel and pv from populateStore; the definitions come from pv's group.
        	List<PromptDefinitionInterface> defs = pv.getPromptGroup().getPromptDefinitions(true);
        	for(PromptDefinitionInterface def : defs) {

        		// Fixed prompts, including those fixed because their holder was not updateable,
        		// are never written back.
        		if (!def.isFixed()) {
	        		try {
	        	        PropertyValueHolder pvh = propertyValueMap.get(def.getPromptName());

	        	        String newData = null;
	        	        String propertyName = def.getPromptName();
	        	        // Whether the prompt has a value decides between writing the value and
	        	        // clearing or removing the stored one.
	        	        boolean valueSet = pv.isPromptValueSet(def);
	        	        String delimeter = null;

						CustomizationValueConverter converter = null;
						if (customizationManager != null) {
							converter = customizationManager.getConverter(propertyName);
						}

						// With a converter, toStorage runs even when no value is set, so newData
						// may be non-null on the unset path below.
						if (converter != null) {

							try {
								newData = converter.toStorage(pv.getPromptValue(def), pv);
							} catch (Exception e) {
								String messageTitle = null;
								String message = null;
								if (e instanceof RemoteConnectFailureException) {
									messageTitle = BASE_BUNDLE.getString("PromptTab.ServiceConnectionError.window.title");
									message = BASE_BUNDLE.getString("PromptTab.ServiceConnectionErrorSaving.txt");
								} else {
									messageTitle = BASE_BUNDLE.getString("Common.Error.txt");
									message = BASE_BUNDLE.getString("PromptTab.GenericCustomizationErrorSaving.txt");
								}

								MessageUtil.displayMessage(message, messageTitle, JOptionPane.OK_OPTION);
								LOGGER.error("Error saving options for " + def.getPromptName(), e);
								// A conversion failure shows a dialog and skips only this
								// definition.
								continue;
							}
						} else if (valueSet) {

							Object value = pv.getPromptValue(def);

			        	        // A collection is joined into one string: values x, y, z with
			        	        // delimiter "," become "x,y,z". The delimiter is kept so it can be
			        	        // written to the property.
			        	        if (def.getPromptDataType() instanceof CollectionType && value instanceof Collection<?>) {
			        	        	Collection<?> col = (Collection<?>)value;
			        	        	delimeter =  ","; //$NON-NLS-1$
			        	        	if (pvh != null && pvh.getDelimeter() != null &&
			                        		pvh.getDelimeter().length() > 0) {
			                        	delimeter = pvh.getDelimeter();
			                        }
			        	        	for(Iterator<?> colIterator = col.iterator(); colIterator.hasNext(); ) {
			        	        		Object val = colIterator.next();
			        	        		if (newData == null) {
			        	        			newData = def.getPromptDataType().getPersistanceString(val);
			        	        		} else {
			        	        			newData = newData + delimeter + def.getPromptDataType().getPersistanceString(val);
			        	        		}
			        	        	}
			        	        } else {

			        	        	newData = def.getPromptDataType().getPersistanceString(value);
								}
							}

	        	        // The lock state comes from the panel's lock list, which the lock buttons
	        	        // edit, not from the holder.
	        	        boolean locked = this.panel.isPromptLocked(def);
	        	        String id = (pvh != null) ? pvh.getId() : null;
	        	        // An unset value whose name is shared by more than one prompt is left
	        	        // alone.
	        	        if (!valueSet) {
	        	        	List<?> prompts = getPromptsForName(propertyName);
	        	        	if (prompts.size() > 1) {
	        	        		continue;
	        	        	}
	        	        	// If id equals parent id, the default is updated only when newData
	        	        	// differs from the stored string. Otherwise the property at the
	        	        	// holder's id is deleted. A holder without a parent id is left as it
	        	        	// is.
	        	        	if (pvh != null && pvh.getParentId() != null) {
			            		if (pvh.getParentId().equals(pvh.getId())) {
			            			// Without a converter, newData is null on this path, so
			            			// nothing is changed.
			            			if (newData != null && !newData.trim().equals(pvh.getValue())) {
					        	        Property p = getProperty(id);
			            				p.setDefaultValue(newData);

					        	        TabFactory.setLocked(p, locked);
			            			}
				            	} else {
				        	        Property p = getProperty(id);
				            		p.delete();
				            	}
			            	}
	        	        }
	        	        else if (pvh != null && pvh.getType() == 1 ) {
		        	        	// A property of a TCPIPConnection: look up the connection and set the matching attribute.
		        	        	List<?> objectList = Workspace.getMdFactory().getOMIUtil().getMetadataObjects(MdUtil.getMdObjectStore(),
		                                "<TCPIPConnection Id=\"" + id + "\"/>", //$NON-NLS-1$ //$NON-NLS-2$
		                                "<Templates><Property></Property></Templates>",
		                                268);
		                        // The connection is looked up by id with an XML template query. No
		                        // result, or a first result that is not a TCPIPConnection, aborts
		                        // this definition with an MdException that is caught below.
		                        if (null == objectList || objectList.size() <= 0) {

		                            throw new MdException("Metadata for TCPIPConnection '" + id + "' was not found for updating.");		                        }

		                        Object mdObj = objectList.get(0);
		                        if (mdObj == null || !(mdObj instanceof TCPIPConnection)) {
		                            throw new MdException("Metadata for TCPIPConnection '" + id + "' was not found for updating.");
		                        }
		                        TCPIPConnection tcpip = (TCPIPConnection) mdObj;
		        	        	// The prompt name selects which attribute to set; any other name
		        	        	// raises MdException, which is shown and logged below.
		        	        	if( "HostName".equals(propertyName)) { //$NON-NLS-1$
		        	        		tcpip.setHostName(newData);
		        	        	} else if( "Port".equals(propertyName)) { //$NON-NLS-1$
		        	        		tcpip.setPort(newData);
		        	        	} else if( "Service".equals(propertyName)) { //$NON-NLS-1$
		        	        		tcpip.setService(newData);
		        	        	} else if( "CommunicationProtocol".equals(propertyName)) { //$NON-NLS-1$
		        	        		tcpip.setCommunicationProtocol(newData);
		        	        	} else {
		        	        		throw new MdException("Unknown TCPIPConnection property '" + propertyName + "'.");
		        	        	}
	        	        } else if (pvh != null) {
		        	        	// For a regular property, the holder takes newData first so it
		        	        	// matches what is written.
		        	        	Property p = getProperty(id);
		        	        	pvh.setValue(newData);
		        	        	// Both parent-id cases apply the same updates: the default value,
		        	        	// the lock flag and, for collections, the delimiter, each written
		        	        	// only when it differs.
		        	        	if (pvh.getParentId() != null) {
		        	        		if (pvh.getParentId().equals(pvh.getId())) {
		        	        			String defVal = p.getDefaultValue();
		        	        			if (defVal == null || !defVal.equals(newData)) {
		        	        				p.setDefaultValue(newData);
		        	        			}
			        	        		if (TabFactory.isLocked(p) != locked) {
				        	        		TabFactory.setLocked(p, locked);
			        	        		}
			        	        		if (delimeter != null &&
			        	        				!p.getDelimiter().equals(delimeter)) {
			        	        			p.setDelimiter(delimeter);
			        	        		}
		        	        		} else {
		        	        			if (p.getDefaultValue() == null || !p.getDefaultValue().equals(newData)) {
		        	        				p.setDefaultValue(newData);
		        	        			}
				        	        	if (TabFactory.isLocked(p) != locked) {
				        	        		TabFactory.setLocked(p, locked);
				        	        	}
				        	        	if (delimeter != null &&
				        	        			!p.getDelimiter().equals(delimeter)) {
				        	        			p.setDelimiter(delimeter);
				        	        	}
		        	        		}
		        	        	} else {
		        	        		// With no parent id, values are compared after trimming, and a
		        	        		// new Property is created on the component only when they
		        	        		// differ or either side is null.
		        	        		String oldData = p.getDefaultValue();

		        	        		//check for same value
		        	        		if(oldData == null || newData == null || !oldData.trim().equals(newData.trim())) {
			        	                // Reuse the using prototype, if it exists, for the new Property.
			        	                Root parentPrototype = null;
			        	                // The existing property's using prototype is passed on, so
			        	                // the new property points to the same prototype.
			        	                parentPrototype = getProperty(pvh.getId()).getUsingPrototype();

			        	                MdUtil.createNewValue(propertyName, scComponent, (pvh != null) ? pvh.getDescription() : null, def.getPromptDataType().getSQLType(), newData, locked, delimeter, parentPrototype);
		        	        		}
		        	        	}
	        	        } else {
	        	        	// With no holder a new property is always created, even when newData
	        	        	// is null.
	        	        	MdUtil.createNewValue(propertyName, scComponent, null, def.getPromptDataType().getSQLType(), newData, locked, delimeter, null);
	        	        }

	        	        // Locking here removes same-named properties from the implementors'
	        	        // "Application Configuration" property sets, so implementors no longer
	        	        // hold their own copy.
	        	        if (locked) {

		            		// Locked now: remove matching properties from the implementors' Application Configuration property sets
		            		List<?> implementors = scComponent.getImplementors();
        		            // Matches are collected first and deleted after the walk, so the
        		            // property-set lists are not changed while they are being iterated.
        		            List<Property> propertiesToDelete = new ArrayList<Property>();

		            		for (Iterator<?> implementorIterator=implementors.iterator(); implementorIterator.hasNext (); )
		            		{
		            			Object element = implementorIterator.next();
		            			if (element instanceof SoftwareComponent) {
		            				SoftwareComponent scChild = (SoftwareComponent) element;
		            				List<?> propertySets = scChild.getPropertySets();
		            				for (Iterator<?> propertySetIterator=propertySets.iterator(); propertySetIterator.hasNext (); )
	            					{
	            						Object propertySetObj = propertySetIterator.next();
	            						if( propertySetObj instanceof PropertySet) {
	            							PropertySet propertySet = (PropertySet)propertySetObj;
	            							// The set name and property name are compared with
	            							// Strings.equal, using the two false flags shown.
	            							if (Strings.equal("Application Configuration",propertySet.getName(),false,false)) { //$NON-NLS-1$
	            								// Now go through the setproperties to see if there is a match
	            								List<?> groupedProps = propertySet.getSetProperties();
	            								for (Iterator<?> propertiesIterator = groupedProps.iterator(); propertiesIterator.hasNext();) {

	            									Object propObj = propertiesIterator.next();
	            									if (propObj instanceof Property) {
	            										Property p = (Property) propObj;
	            										if (Strings.equal(propertyName,p.getName(),false,false)) {
	            											propertiesToDelete.add(p);
	            										}
	            									}
	            								}
	            							}
	            						}
	            					}
		            			}
		            		}

		            		// Now delete those properties.
		            		for(Iterator<Property> it = propertiesToDelete.iterator(); it.hasNext(); ) {
		            			Property prop = it.next();
		            			prop.delete();
		            		}

	        	        }

	                } catch (RemoteException e) {
	                    // Each failure is reported and logged for its definition, and the loop
	                    // continues with the remaining prompts.
	                    MessageUtil.displayRemoteExceptionMessage(e);
	                    LOGGER.error("Remote exception", e); //$NON-NLS-1$
	                } catch (MdException e) {
	                	MessageUtil.displayMetadataExceptionMessage(e, "Writing"); //$NON-NLS-1$
	                    LOGGER.error("Metadata exception", e); //$NON-NLS-1$
	                } catch (PromptValueNotFoundException e) {
	                	MessageUtil.displayMessage(e.getMessage());
	                	LOGGER.error("PromptValueNotFound exception", e); //$NON-NLS-1$
	                }  catch (IllegalStateException e) {
	                	MessageUtil.displayMessage(e.getMessage());
	                	LOGGER.error("IllegalState exception", e); //$NON-NLS-1$
	                }
        		}
        	}
        }
    }


	/**
	 * Create the graphical parts of this tab.
	 */
	public void populateStore() throws MdException, RemoteException {
		// Widgets are built once; while the populated flag is set, later calls return at once.
		if (isStorePopulated()) {
			return; // nothing to do if tab is already populated
		}
        // A disconnected call leaves the flag unset, so the next call tries again.
        if (!MdUtil.isConnected()) {
        	MessageUtil.displayMessage(BASE_BUNDLE.getString(DISCONNECT_ERROR), JOptionPane.OK_OPTION);
            LOGGER.error("Connection to the metadata server is broken."); //$NON-NLS-1$
            return;
        }

		// A missing context only causes a warning; population still continues.
		SecurityContext securityContext = SecurityContextHolder.getContext();
		if (securityContext == null) {
			LOGGER.warn("No security context found in security context holder.");
			MessageUtil.displayMessage(getLocalizedString("PromptTab.MissingSecurityContext.txt"), getLocalizedString("PromptTab.MissingSecurityContext.title"), JOptionPane.WARNING_MESSAGE);
		}

		// A wait cursor shows during the build; getTopLevelAncestor must return the tab's window
		// for this to work.
		getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Clears earlier children so that only the new panel remains.
		removeAll();
		layoutWidgets();
		revalidate();
		getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// Set last, only after the widgets have been added.
		setStorePopulated(true);
	}

    /**
     * Validates that all the data on the panel is valid.
     *
     * @return A true value is returned only if all the data on the panel is
     *         valid.
     */
    public boolean validateData() {
        // Returns false without checking any prompt when disconnected.
        if (!MdUtil.isConnected()) {
        	MessageUtil.displayMessage(BASE_BUNDLE.getString(DISCONNECT_ERROR), JOptionPane.OK_OPTION);
            LOGGER.error("Connection to the metadata server is broken."); //$NON-NLS-1$
            return false;
        }

        panel.commitChanges(); // Move data from text fields to pv

        // An error reported through PromptTabErrorHandler since the last check makes this call
        // fail; the flag is cleared so the next call validates normally.
        if (isInError) {
        	isInError = false;
        	return false;
        }

        // An invalid panel always returns false. The missing-values dialog appears only when
        // required prompts lack values; other problems return false without a message.
        boolean validPanel = panel.isContentsValid();
        if (!validPanel) {

        	PromptPropertiesPanelModelInterface model = panel.getModel();
        	if (!model.isAllRequiredPromptsValid()) {
        		//Possible null or empty string
        		@SuppressWarnings("rawtypes")
				List missingPrompts = PromptUtil.getRequiredPromptsWithoutValues(model);
        		// The array is sized to all entries, so entries that are not PromptViewInterface
        		// leave null slots at the end.
        		String[] promptNames = new String[missingPrompts.size()];
        		int i = 0;
        		for (Iterator<?> iterator = missingPrompts.iterator(); iterator.hasNext ();) {
        			Object obj = iterator.next();
        			if (obj instanceof PromptViewInterface) {
        				PromptViewInterface missingPrompt = (PromptViewInterface)obj;
        				// Each label is quoted, so Host becomes 'Host'.
        				promptNames[i] = "'" + missingPrompt.getPromptDefinition().getPromptLabel(getLocale()) + "'";
        				i++;
        			}
        		}

        		// The quoted names are joined with commas and placed into the
        		// PromptTab.Error.MissingRequiredValues.fmt message.
        		String strMissingPrompts = Strings.concatenate(promptNames, null, ",", null); //$NON-NLS-1$
        		String errorMessage = BASE_BUNDLE.formatString("PromptTab.Error.MissingRequiredValues.fmt",
                        strMissingPrompts);
				MessageUtil.displayMessage(errorMessage, JOptionPane.OK_OPTION); //$NON-NLS-1$
				LOGGER.error("Missing required prompt(s): " + strMissingPrompts); //$NON-NLS-1$

        	}
        	return false;
        } else {
            return true;
        }
    }

    /**
     * Marks the prompts locked according to their propertyValueHolder configuration.
     */
    private void updateLockedDefinitions() {
        // Needs panel, so layoutWidgets calls this after creating it. Locks are only added here,
        // never removed.
        if(group != null) {
            List<PromptDefinitionInterface> defs = group.getPromptDefinitions(true);
            for(PromptDefinitionInterface def : defs) {
                PropertyValueHolder pvh = propertyValueMap.get(def.getPromptName());
                // Only holders flagged as locked lock their prompt; prompts without a holder stay
                // unlocked.
                if(pvh != null && pvh.isLocked()) {
                    panel.lockPrompt(def);
                }
            }
        }
    }

    /**
     * Order matters: definitions are completed (providers, labels, group labels) before
     * PromptValues wraps the group, values are copied before the panel exists, and locks are
     * recorded before the panel receives pv.
     */
    protected void layoutWidgets() {

		setHelpTopic(ApplicationConfigurationPlugin.getHelpProperty("PromptTab.Topic"));
		setHelpProduct(ApplicationConfigurationPlugin.getHelpProperty("PromptTab.Product"));

		getValueProviders();

		convertPromptGroupLabels();

        // Each rebuild creates a new PromptValues, replacing any earlier one.
        pv = new PromptValues(group);
        copyValuesToPromptValues();

        // The data provider comes from the workspace session; if that lookup fails it stays null
        // and the panel is built without it.
        DataProviderInterface dataProvider = null;
		try {
			dataProvider = (DataProviderInterface) Workspace.getWorkspace()
					.getSessionContext().getAttribute(
							"com.ralnoro.prompts.dataProviderKey");
		} catch (IllegalStateException e) {
			LOGGER.error(
					"Error retrieving prompts data provider from workspace session context",
					e);
		} catch (RemoteException e) {
			LOGGER.error(
					"Error retrieving prompts data provider from workspace session context",
					e);
		}
        panel = new LockingPromptPropertiesPanel(null, dataProvider, getLocale());
        panel.setShowSeparators(false);

        // Each LockingPromptContainer reads its prompt's lock state in its constructor, so locks
        // are recorded before the panel is given pv.
        updateLockedDefinitions();

    	panel.setPromptValues(pv);
        panel.setShowResetPerDefinition(true);

        // Add a custom JOptionPaneErrorHandler that ignores multiple errors that happen before
        // a user takes action on a dialog.
        panel.setGenericErrorHandler(new PromptTabErrorHandler(this));
        // The panel is the tab's only child, added after it is fully configured.
        add(panel);
    }

    /**
     * Shows only the first error; later errors are dropped while the tab's isInError flag is set,
     * and validateData clears that flag.
     */
    static class PromptTabErrorHandler extends JOptionPaneErrorHandler {
		private static final long serialVersionUID = 1L;
		private final PromptTab tab;

		public PromptTabErrorHandler(PromptTab tab) {
			super(tab);
			this.tab = tab;
		}

		/**
		 * The flag is set before the dialog opens, so errors raised while it is open are
		 * suppressed as well.
		 */
		public void handleError(Object source, Message message, String messageCode) {
			if (!tab.isInError()) {
				tab.setIsInError(true);
				super.handleError(source, message, messageCode);
			}
		}
	}

    public void setIsInError(boolean isInError) {
		this.isInError = isInError;
	}

	public boolean isInError() {
		return isInError;
	}

	/**
	 * Runs after getValueProviders. Each subgroup first uses its own mapped bundle, then falls
	 * back through getLocalizedString to the tab's bundle and BASE_BUNDLE.
	 */
	protected void convertPromptGroupLabels() {
	    if (group != null) {
	        List<? extends PromptGroupInterface> subgroups = group.getPromptSubgroups(true);
	        for(PromptGroupInterface pgi : subgroups) {
	        	// The English label is trimmed and used as the key; a null label passes null into
	        	// the lookups.
	        	String token = pgi.getPromptGroupLabel(Locale.ENGLISH);
				String localizedLabel = null;
				if (token != null) {
					token = token.trim();
				}
				// A new bundle is created for each mapped subgroup on every call. Unlike the
				// constructor, a blank path here still falls back to the general lookup.
				if (groupsToPropertyBundles.containsKey(pgi)) {
					String resourceBundlePath = groupsToPropertyBundles.get(pgi);
					if (resourceBundlePath != null && !resourceBundlePath.trim().equals("")) { //$NON-NLS-1$
						WAdminResource extraBundle = new WAdminResource(resourceBundlePath, getClass().getClassLoader());
						localizedLabel = extraBundle.getRawString(token);
					}
				}

				if (localizedLabel == null) {
					localizedLabel = getLocalizedString(token);
				}
				if (localizedLabel != null) {
					// Stored under the JVM default locale.
					pgi.setPromptGroupLabel(localizedLabel, Locale.getDefault());
				}
            }
	    }
	}

    /**
     * A prompt panel that overrides the containers to provide locking functionality.
     */
    class LockingPromptPropertiesPanel extends PromptPropertiesPanel {

		private static final long serialVersionUID = 1L;
		/**
		 * Definitions locked in this panel; the contains checks keep each one in the list at most
		 * once.
		 */
		private final Collection<PromptDefinitionInterface> lockPrompts = new ArrayList<PromptDefinitionInterface>();

		public LockingPromptPropertiesPanel(PromptPropertiesPanelModelInterface model) {
			super(model);
		}

		public LockingPromptPropertiesPanel(PromptValuesInterface promptValues, DataProviderInterface dataProvider, Locale locale){
			super(promptValues, dataProvider, locale);
		}

		public LockingPromptPropertiesPanel(PromptValuesInterface promptValues, Locale locale) {
			super(promptValues, locale);
		}

		// @overrides PromptPropertiesPanel.
		protected PromptContainer createPromptContainer(PromptVisualEditorInterface promptPanel, PromptComponentModelInterface component) {
			// Every prompt gets a LockingPromptContainer, which adds the lock button.
			return new LockingPromptContainer(component, promptPanel, this);
		}

	    public Collection<PromptDefinitionInterface> getLockedPrompts() {
	    	return this.lockPrompts;
	    }

        public boolean isPromptLocked(PromptDefinitionInterface definition) {
			// Since the field is final and set by its initialiser, it can be null only while the
			// superclass constructor is still running; the prompt then counts as unlocked.
			return lockPrompts == null ? false : lockPrompts.contains(definition);
        }

        public void lockPrompt(PromptDefinitionInterface definition) {
        	// Locking twice has no further effect, and unlockPrompt likewise ignores definitions
        	// that are not in the list.
        	if (!(lockPrompts.contains(definition))) {
        		lockPrompts.add(definition);
        	}
        }

        public void unlockPrompt(PromptDefinitionInterface definition) {
            if (lockPrompts.contains(definition)) {
                lockPrompts.remove(definition);
            }
        }

		/**
		 * An IllegalStateException from selection handling is logged instead of reaching the Swing
		 * event thread.
		 */
		public void valueChanged(ListSelectionEvent e) {
			try {
				super.valueChanged(e);
			} catch (IllegalStateException ise) {
				LOGGER.error("Error changing values", ise);
			}
		}

    }

    /**
     * Add a lock button to the prompt nametext box.
     */
    class LockingPromptContainer extends PromptContainer {

		private static final long serialVersionUID = 1L;
		/**
		 * Selected means locked: the closed icon shows when selected, the open icon otherwise.
		 */
		private final JToggleButton lockButton = new JToggleButton();

		public LockingPromptContainer(PromptComponentModelInterface component, PromptVisualEditorInterface promptPanel, PromptPropertiesPanel propertiesPanel) {

            super(component, promptPanel, propertiesPanel);

			lockButton.setMargin(new Insets(2, 2, 2, 2));
			lockButton.setSelectedIcon(Resources.getImageIcon("LockClosed.gif", 16)); //$NON-NLS-1$
			lockButton.setIcon(Resources.getImageIcon("LockOpen.gif", 16)); //$NON-NLS-1$
			lockButton.getAccessibleContext().setAccessibleDescription(getBaseBundle().getString("PromptTab.lockButton.txt")); //$NON-NLS-1$
			// The initial state mirrors the panel's lock list, and fixed prompts hide the button
			// because moveDataToStore never writes them.
			lockButton.setSelected(   ((LockingPromptPropertiesPanel)propertiesPanel).isPromptLocked(component.getPromptDefinition()) );
			lockButton.setVisible(!component.getPromptDefinition().isFixed());
			lockButton.addActionListener(this);

			// adding the lock in the label panel next to the prompt name
			labelPanel.add(lockButton);
		}

		/**
		 * Locks or unlocks the prompt when the lock button is toggled.
		 */
		public void actionPerformed(ActionEvent e) {

			// The base handler runs first for every event; the lock list changes only for this
			// container's own button.
			super.actionPerformed(e);

	        Object source = e.getSource();
	        if (source == lockButton) {
	        	if (lockButton.isSelected()) {
	        		((LockingPromptPropertiesPanel)propertiesPanel).lockPrompt(component.getPromptDefinition());
	        	}
	        	else {
	        		((LockingPromptPropertiesPanel)propertiesPanel).unlockPrompt(component.getPromptDefinition());
	        	}
	        }
		}

		/**
		 * Called to sync up the lock button state with prompt state.
		 */
		public void updateLockButton() {
			// Re-reads the lock and fixed state, for use after a definition becomes fixed or the
			// lock list changes without the button.
			lockButton.setSelected(   ((LockingPromptPropertiesPanel)propertiesPanel).isPromptLocked(component.getPromptDefinition()) );
			lockButton.setVisible(!component.getPromptDefinition().isFixed());
		}

    }

	/**
	 * Releases the component and the panel; afterwards scComponent and pv are null, so the methods
	 * that rely on populateStore can no longer be used.
	 */
	public void saveSettingsAndCleanUp() {
		try {
			// A RemoteException from dispose is ignored, and the reference is still cleared in the
			// finally block.
			scComponent.dispose();
		} catch (RemoteException re) {
			// Ignored
		} finally {
			scComponent = null;
		}
		this.removeAll();
		if (panel != null) {
			// onClose is called only if the panel was ever built.
			panel.onClose();
		}
		pv = null;
		super.saveSettingsAndCleanUp();
	}

	/**
	 * Displays the prompt group's description as the tab tool tip.
	 */
	public String getToolTipText() {
		// Callers get the group's description in the component's locale, not the text passed to
		// setToolTipText in the constructor.
		return group.getPromptGroupDescription(getLocale());
	}

    //--- Public static accessors ---

    public static WAdminResource getBaseBundle() {
        // Gives the inner container classes and other callers access to the same bundle;
        // LockingPromptContainer reads its button description from it.
        return BASE_BUNDLE;
    }


}
