/*
 * Prints one page listing a room's matches for three rounds. Each round vector is scanned, and
 * only matches assigned to roomNumber are written, with team names and the room in fixed columns.
 */
package jalvavex;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.Vector;

class MatchesPerRoomPage implements Printable {
	int roomNumber;
	Vector round1Matches = null;
	Vector round2Matches = null;
	Vector round3Matches = null;

	public MatchesPerRoomPage(int rm, Vector r1, Vector r2, Vector r3) {
		roomNumber = rm;
		round1Matches = r1;
		round2Matches = r2;
		round3Matches = r3;
	}

	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		drawSchedule(g2);
	}

	/**
	 * Returns PAGE_EXISTS for every pageIndex, so the page count has to be bounded by whatever
	 * hands out the indexes, such as a Book holding this page.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
		Graphics2D g2 = (Graphics2D)g;
		drawSchedule(g2);
		return Printable.PAGE_EXISTS;
	}

	public void drawSchedule(Graphics2D g2) {
		// The heading is at y 100, each round label is 25 below, rows are 20 apart, and there are
		// 35 more before the next label. Example: two round-1 matches in this room sit at 150 and
		// 170, so Round 2 lands at 225.
		int y = 100;
		g2.drawString("Matches for Room " + new Integer(roomNumber).toString(), 75, y);
		y += 25;
		g2.drawString("Round 1", 75, y);
		y += 25;
		Enumeration e = round1Matches.elements();
		while(e.hasMoreElements()) {
			Match m = (Match)e.nextElement();
			if(m.getRoomNum() == roomNumber) {
				g2.drawString(m.getTeam1().getName(), 75, y);
				g2.drawString("vs.", 250, y);
				g2.drawString(m.getTeam2().getName(), 275, y);
				g2.drawString("Room " + new Integer(m.getRoomNum()).toString(), 475, y);
				y += 20;
			}
		}
		y += 35;
		g2.drawString("Round 2", 75, y);
		y += 25;
		Enumeration e1 = round2Matches.elements();
		while(e1.hasMoreElements()) {
			Match m = (Match)e1.nextElement();
			if(m.getRoomNum() == roomNumber) {
				g2.drawString(m.getTeam1().getName(), 75, y);
				g2.drawString("vs.", 250, y);
				g2.drawString(m.getTeam2().getName(), 275, y);
				g2.drawString("Room " + new Integer(m.getRoomNum()).toString(), 475, y);
				y += 20;
			}
		}
		y += 35;
		g2.drawString("Round 3", 75, y);
		y += 25;
		Enumeration e2 = round3Matches.elements();
		while(e2.hasMoreElements()) {
			Match m = (Match)e2.nextElement();
			if(m.getRoomNum() == roomNumber) {
				g2.drawString(m.getTeam1().getName(), 75, y);
				g2.drawString("vs.", 250, y);
				g2.drawString(m.getTeam2().getName(), 275, y);
				g2.drawString("Room " + new Integer(m.getRoomNum()).toString(), 475, y);
				y += 20;
			}
		}
	}
}
