/*
 * White panel that previews one line pattern. The outer panel has a 5 by 10 pixel empty border
 * around an inner LineRenderer. LineRenderer draws one horizontal line through its middle, using
 * the stroke SASLinePatterns returns for the stored pattern at width 1. setLineStyle only stores
 * the number, so the new pattern appears at the next repaint.
 */
package com.ralnoro.styleeditor.ui;

import com.ralnoro.styles.util.SASLinePatterns;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class LineStyleRenderer extends JPanel {
	private static final long serialVersionUID = 2531906595252831074L;

	private LineRenderer lineRenderer = null;

	
	public LineStyleRenderer() {
		super();
		lineRenderer = new LineRenderer();
		initialize();
	}


	public void setLineStyle(int style) {
		lineRenderer.setLineStyle(style);
	}
	
	
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(231, 53);
        this.setBackground(Color.white);
        this.setOpaque(true);
        this.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        this.add(BorderLayout.CENTER, lineRenderer);
	}
	
	
	class LineRenderer extends JComponent {
		private static final long serialVersionUID = -6953692105344779603L;

		/**
		 * Pattern 1 is drawn until setLineStyle changes it.
		 */
		int lineStyle = 1;
		
		public LineRenderer() {
			super();
			setOpaque(false);
		}
		
		
		public void setLineStyle(int style) {
			lineStyle = style;
		}

		protected void paintComponent(Graphics g) {
            BasicStroke bs = SASLinePatterns.getStroke(lineStyle, 1);
        	
            Graphics2D g2 = (Graphics2D)g;
            g2.setStroke(bs);
			
			// draw one line
			g.drawLine(0, getHeight()/2, getWidth(), getHeight()/2);
		}
	}
}
