/*
 * White panel with a 5 by 10 pixel empty border around an inner MarkerRenderer, laid out the same
 * way as the line preview. Painting passes black for both colour arguments, the symbol code, size
 * 12 and the inner component's centre to Markers.draw. setMarkerSymbol stores the code without
 * asking for a repaint.
 */
package com.ralnoro.styleeditor.ui;

import com.ralnoro.styles.util.Markers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** Simple drawing panel that shows a single marker symbol.
 * 
 */
public class MarkerSymbolRenderer extends JPanel {
	private static final long serialVersionUID = 5028314454692555068L;

	private MarkerRenderer markerRenderer = null;

	
	public MarkerSymbolRenderer() {
		super();
		markerRenderer = new MarkerRenderer();
		initialize();
	}


	public void setMarkerSymbol(int symbol) {
		markerRenderer.setMarkerSymbol(symbol);
	}
	
	
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(231, 53);
        this.setBackground(Color.white);
        this.setOpaque(true);
        this.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        this.add(BorderLayout.CENTER, markerRenderer);
	}
	
	
	class MarkerRenderer extends JComponent {
		private static final long serialVersionUID = -8727605255199720605L;

		/**
		 * Symbol code drawn until setMarkerSymbol changes it.
		 */
		int markerSymbol = 1;
		
		public MarkerRenderer() {
			super();
			setOpaque(false);
		}
		
		
		public void setMarkerSymbol(int symbol) {
			markerSymbol = symbol;
		}

		
		protected void paintComponent(Graphics g) {
		    Markers.draw(g, Color.BLACK, Color.BLACK, markerSymbol, 12, getWidth()/2, getHeight()/2);
		}
	}
}
