/*
 * Builds a tall panel of 24 card slots holding three repeats of the eight demos, where slot i gets
 * demo i % 8 inset by XGAP and YGAP. paintComponent draws the card background in each slot except
 * slot currentIndex + 8. That slot instead gets white corner brackets marking the selected card in
 * the middle copy.
 */
package demo.layout;

import demo.layout.card0.Router1;
import demo.layout.card1.Router2;
import demo.layout.card2.SpringLayoutDemo;
import demo.layout.card3.OfficeDemo;
import demo.layout.card4.MapChart;
import demo.layout.card5.TagCloudDemo;
import demo.layout.card6.MarkerChart;
import demo.layout.card7.BusDemo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;

import calralia.CalraLiaConst;
import calralia.CalraLiaUtil;

public class Scroller extends JPanel {

	/**
	 * Selected demo in 0..7, written by LayoutPanel.scrollTo just before a repaint.
	 */
	public int currentIndex;

	public static int XGAP = 14;
	public static int YGAP = 14;
	public static Image CARDIMAGE = CalraLiaUtil.getImage("/demo/layout/images/card.png");
	/**
	 * Every slot and demo bound follows the card image's pixel size.
	 */
	public static Dimension CARDSIZE = new Dimension(CARDIMAGE.getWidth(null), CARDIMAGE.getHeight(null));
	/**
	 * 27 card heights, three more than the 24 slots fill.
	 */
	public static Dimension WHOLESIZE = new Dimension(CARDSIZE.width, CARDSIZE.height * 27);

	public Scroller() {
		this.setLayout(null);

		for (int i = 0; i < 24; i++) {
			JComponent demo = null;
			int index = i % 8;

			if (index == 0) {
				demo = new Router1();
			} else if (index == 1) {
				demo = new Router2();
			} else if (index == 2) {
				demo = new SpringLayoutDemo();
			} else if (index == 3) {
				demo = new OfficeDemo();
			} else if (index == 4) {
				demo = new MapChart();
			} else if (index == 5) {
				demo = new MarkerChart();
			} else if (index == 6) {
				demo = new TagCloudDemo();
			} else if (index == 7) {
				demo = new BusDemo();
			}

			if (demo != null) {
				demo.setPreferredSize(CARDSIZE);
				demo.setMaximumSize(CARDSIZE);
				demo.setMinimumSize(CARDSIZE);
				// Slot i starts at i card heights, and the demo is inset 14 px on every side, so
				// it is 28 px smaller than the card in each dimension.
				demo.setBounds(XGAP, i * CARDSIZE.height + YGAP, CARDSIZE.width - XGAP * 2, CARDSIZE.height - YGAP * 2);
				this.add(demo);
			}
		}

		this.setPreferredSize(WHOLESIZE);
		this.setMaximumSize(WHOLESIZE);
		this.setMinimumSize(WHOLESIZE);
		this.setBounds(new Rectangle(0, 0, WHOLESIZE.width, WHOLESIZE.height));
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;
		for (int i = 0; i < 24; i++) {
			Rectangle rect = new Rectangle(0, i * CARDSIZE.height, CARDSIZE.width, CARDSIZE.height);
			if (i != currentIndex + 8) {
				g2.drawImage(CARDIMAGE, rect.x, rect.y, rect.width, rect.height, null);
			} else {
				// Growing by -10 gives a rectangle 10 px inside the slot, whose top-left and
				// bottom-right corners get 16 px horizontal and 8 px vertical strokes.
				rect.grow(-XGAP + 4, -YGAP + 4);
				g2.setColor(Color.white);
				g2.setStroke(CalraLiaConst.BASIC_STROKE);
				int d = 8;
				g2.drawLine(rect.x, rect.y, rect.x + d * 2, rect.y);
				g2.drawLine(rect.x, rect.y, rect.x, rect.y + d);
				g2.drawLine(rect.x + rect.width, rect.y + rect.height, rect.x + rect.width - d * 2, rect.y + rect.height);
				g2.drawLine(rect.x + rect.width, rect.y + rect.height, rect.x + rect.width, rect.y + rect.height - d);
			}
		}
	}
}
