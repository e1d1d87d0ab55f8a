/*
 * Draws a four-team finals bracket at fixed coordinates and prints it as a single page.
 * drawBrackets draws two first-round pairings, the round-two joiner and the final line. It then
 * calls display4FinalsSchedule, which writes team names and room numbers from the scheduler's
 * finals matches. A match is placed by its first team's seed: seed 1 goes in the top pairing and
 * seed 2 in the bottom one.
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

class Finals4Bracket implements Printable
{
  /**
   * Scheduler that supplies the finals matches each time the bracket is drawn.
   */
  Finals4Scheduler dialog = null;
  
  public Finals4Bracket (Finals4Scheduler d)
  {
    dialog = d;
  }
  
  public void paintComponent (Graphics g)
  {
    // The cast throws ClassCastException if the Graphics passed in is not a Graphics2D.
    Graphics2D g2 = (Graphics2D ) g;
    drawBrackets (g2);
  }
  
  public void drawBrackets (Graphics2D g2)
  {
    g2.setStroke(new BasicStroke (4.0f));
    
    //Round 1
    g2.draw(new Line2D.Double (100, 150, 300, 150));
    // Each pair of lines is 100 apart and joined at x 300. Their midpoints, y 200 and y 400, are
    // where the round-two lines start, and those join at x 500, whose midpoint y 300 carries the
    // final line.
    g2.draw(new Line2D.Double (100, 250, 300, 250));
    g2.draw(new Line2D.Double (300, 150, 300, 250));
    
    g2.draw(new Line2D.Double (100, 350, 300, 350));
    g2.draw(new Line2D.Double (100, 450, 300, 450));
    g2.draw(new Line2D.Double (300, 350, 300, 450));
    
    //Round 2
    g2.draw(new Line2D.Double (300, 200, 500, 200));
    g2.draw(new Line2D.Double (300, 400, 500, 400));
    g2.draw(new Line2D.Double (500, 200, 500, 400));
    
    //Round 3
    g2.draw(new Line2D.Double(500, 300, 700, 300));
    
    display4FinalsSchedule (g2);
  }
  
  public void display4FinalsSchedule (Graphics2D g2)
  {
    Match m = null;
    Vector matches = dialog.getFinalsMatches ();
    Enumeration e = matches.elements ();
    
    while (e.hasMoreElements ())
    {
      m = (Match) e.nextElement ();
      
      // Matches whose first team has any seed other than 1 or 2 draw nothing. Names sit 5 above
      // their line (145 over 150), and the room label sits between the pair at y 200.
      switch (m.getTeam1 ().getSeed ())
      {
        case 1:
          g2.drawString (m.getTeam1 ().getBracketString (), 105, 145);
          g2.drawString ("Room " + new Integer (m.getRoomNum ()).toString (), 170, 200);
          g2.drawString (m.getTeam2 ().getBracketString (), 105, 245);
          break;
          
        case 2:
          g2.drawString (m.getTeam1 ().getBracketString (), 105, 345);
          g2.drawString ("Room " + new Integer (m.getRoomNum ()).toString (), 170, 400);
          g2.drawString (m.getTeam2 ().getBracketString (), 105, 445);
          break;
      }
    }
  }
  
  public int print (Graphics g, PageFormat pf, int pi)
  throws PrinterException
  {
    // Only page index 0 exists, so any later index ends the print job after one page.
    if (pi >= 1) return Printable.NO_SUCH_PAGE;
    drawBrackets ((Graphics2D ) g);
    return Printable.PAGE_EXISTS;
  }
  
} //end class Finals4Bracket
