/*
 * Draws an eight-team single-elimination bracket at fixed coordinates and fills its first round
 * from the Finals8Scheduler's matches, either when painted or as a one-page Printable.
 * drawBrackets lays out the lines and then calls display8FinalsSchedule, so both paths draw the
 * names and rooms along with the lines.
 */
package jalvavex;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.Vector;

class Finals8Bracket implements Printable {
	Finals8Scheduler dialog = null;

	public Finals8Bracket(Finals8Scheduler d) {
		dialog = d;
	}

	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		drawBrackets(g2);
	}

	public void drawBrackets(Graphics2D g2) {
		g2.setStroke(new BasicStroke(4.0f));
		//first frame
		g2.draw(new Line2D.Double(100, 90, 300, 90));
		g2.draw(new Line2D.Double(100, 165, 300, 165));
		g2.draw(new Line2D.Double(300, 90, 300, 165));
		g2.draw(new Line2D.Double(100, 215, 300, 215));
		g2.draw(new Line2D.Double(100, 290, 300, 290));
		g2.draw(new Line2D.Double(300, 215, 300, 290));
		g2.draw(new Line2D.Double(100, 340, 300, 340));
		g2.draw(new Line2D.Double(100, 415, 300, 415));
		g2.draw(new Line2D.Double(300, 340, 300, 415));
		g2.draw(new Line2D.Double(100, 465, 300, 465));
		g2.draw(new Line2D.Double(100, 540, 300, 540));
		g2.draw(new Line2D.Double(300, 465, 300, 540));
		//second frame
		g2.draw(new Line2D.Double(300, 127, 450, 127));
		g2.draw(new Line2D.Double(300, 252, 450, 252));
		g2.draw(new Line2D.Double(450, 127, 450, 252));
		g2.draw(new Line2D.Double(300, 377, 450, 377));
		g2.draw(new Line2D.Double(300, 502, 450, 502));
		g2.draw(new Line2D.Double(450, 377, 450, 502));
		//third frame
		g2.draw(new Line2D.Double(450, 190, 600, 190));
		g2.draw(new Line2D.Double(450, 440, 600, 440));
		g2.draw(new Line2D.Double(600, 190, 600, 440));
		//championship frame
		g2.draw(new Line2D.Double(600, 315, 750, 315));

		display8FinalsSchedule(g2);
	}

	public void display8FinalsSchedule(Graphics2D g2) {
		Vector matches = dialog.getFinalsMatches();
		Enumeration e = matches.elements();
		while(e.hasMoreElements()) {
			Match m = (Match)e.nextElement();
			// The slot is picked by team1's seed, ordered 1, 4, 3, 2 from the top, so the 1/8 and
			// 4/5 winners meet in the upper half. Names sit five units above their lines, and the
			// room sits on the joining line. A match whose team1 seed is not 1 to 4 is not drawn.
			switch(m.getTeam1().getSeed()) {
			case 1: // #1 vs. #8
				g2.drawString(m.getTeam1().getBracketString(), 105, 85);
				g2.drawString("Room " + new Integer(m.getRoomNum()).toString(), 200, 127);
				g2.drawString(m.getTeam2().getBracketString(), 105, 160);
				break;
			case 2: // #2 vs. #7
				g2.drawString(m.getTeam1().getBracketString(), 105, 460);
				g2.drawString("Room " + new Integer(m.getRoomNum()).toString(), 200, 502);
				g2.drawString(m.getTeam2().getBracketString(), 105, 535);
				break;
			case 3: // #3 vs. #6
				g2.drawString(m.getTeam1().getBracketString(), 105, 335);
				g2.drawString("Room " + new Integer(m.getRoomNum()).toString(), 200, 377);
				g2.drawString(m.getTeam2().getBracketString(), 105, 410);
				break;
			case 4: // #4 vs. #5
				g2.drawString(m.getTeam1().getBracketString(), 105, 210);
				g2.drawString("Room " + new Integer(m.getRoomNum()).toString(), 200, 252);
				g2.drawString(m.getTeam2().getBracketString(), 105, 285);
				break;
			}
		}
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
		// Only page 0 exists, so a print job stops after one page.
		if(pageIndex >= 1) {
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D)g;
		drawBrackets(g2);
		return Printable.PAGE_EXISTS;
	}
}
