package jalvavex;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Printable master schedule listing every match of all three rounds.
 */
class RoundRobinPage implements Printable {

    // instance variables
    Vector round1Matches = null;
    Vector round2Matches = null;
    Vector round3Matches = null;


    /**
     * Class constructor - initialize the instance variables.
     * @param round1Matches the Vector of round 1 Match Objects
     * @param round2Matches the Vector of round 2 Match Objects
     * @param round3Matches the Vector of round 3 Match Objects
     */
    public RoundRobinPage(Vector round1Matches, Vector round2Matches, 
            Vector round3Matches) {

        this.round1Matches = round1Matches;
        this.round2Matches = round2Matches;
        this.round3Matches = round3Matches;
    }


    /**
     * Draw the schedule to the screen immediately.
     * @param g the Graphics object
     */
    public void paintComponent(Graphics g) {

        // Casts without a check, so the Graphics passed in must be a Graphics2D.
        Graphics2D g2 = (Graphics2D)g;
        drawSchedule(g2);
    }


    /**
     * Print the schedule to the printer.
     * @param g the Graphics object
     * @param format the PageFormat object
     * @param pageIndex the current page number
     * @return <code>PAGE_EXISTS</code> if the page exists;
     * <code>NO_SUCH_PAGE</code> if the page does not exist
     */
    public int print(Graphics g, PageFormat format, int pageIndex)
            throws PrinterException {

        // Only page 0 exists, so the whole schedule is drawn on one page however many matches
        // there are.
        if (pageIndex >= 1) return Printable.NO_SUCH_PAGE;
        Graphics2D drawObject = (Graphics2D)g;

        drawSchedule(drawObject);

        return Printable.PAGE_EXISTS;
    }


    /**
     * Draw the schedule onto the Graphics object.
     * This will be the page that shows all of the matches for each round.
     * @param drawObject the Graphics2D object
     */
    public void drawSchedule(Graphics2D drawObject) {

        // start drawing near the top of the page
        int y = 100;
        Match m;

        // put the header at the top of the page
        drawObject.drawString("Master Schedule", 75, y);
        y += 25;

        // put all of the matches for round 1 onto the page
        drawObject.drawString("Round 1", 75, y);
        // Spacing matches the per-team page: 25 after each heading, 20 per match, then a 35 gap.
        // With two round-1 matches, the Round 2 heading lands at y 225.
        y += 25;
        Enumeration round1Enum = round1Matches.elements();
        while (round1Enum.hasMoreElements()) {
           // Every element must be a Match with both teams set, or the cast or the getName call
           // fails.
           m = (Match)round1Enum.nextElement();
           drawObject.drawString(m.getTeam1().getName(), 75, y);
           drawObject.drawString("vs.", 250, y);
           drawObject.drawString(m.getTeam2().getName(), 275, y);
           drawObject.drawString("Room "+new Integer(m.getRoomNum()).
               toString(), 475, y);
           y += 20;
        }

        // put all of the matches for round 2 onto the page
        y += 35;
        drawObject.drawString("Round 2", 75, y);
        y += 25;
        Enumeration round2Enum = round2Matches.elements();
        while (round2Enum.hasMoreElements()) {
           m = (Match)round2Enum.nextElement();
           drawObject.drawString(m.getTeam1().getName(), 75, y);
           drawObject.drawString("vs.", 250, y);
           drawObject.drawString(m.getTeam2().getName(), 275, y);
           drawObject.drawString("Room "+new Integer(m.getRoomNum()).
               toString(), 475, y);
           y += 20;
        }

        // put all of the matches for round 3 onto the page
        y += 35;
        drawObject.drawString("Round 3", 75, y);
        y += 25;
        Enumeration round3Enum = round3Matches.elements();
        while (round3Enum.hasMoreElements()) {
           m = (Match)round3Enum.nextElement();
           drawObject.drawString(m.getTeam1().getName(), 75, y);
           drawObject.drawString("vs.", 250, y);
           drawObject.drawString(m.getTeam2().getName(), 275, y);
           drawObject.drawString("Room "+new Integer(m.getRoomNum()).
               toString(), 475, y);
           y += 20;
        }
    }
}
