package jalvavex;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

// this class is used to hold the information about a particular team.
public class Team {

  // these are the variables that contain information about the team.
  private String name = null;
  private int teamid = 0;
  private boolean varsity = false;
  private int seed = 0;
  private int rrnum = 0;
  private int tourneywin = 0;
  private int tourneyloss = 0;
  private int seasonwin = 0;
  private int seasonloss = 0;
  private int totalpoints = 0;

  // this method returns the name of the team.
  public String getName() { return name; }

  // this method returns the team's identification number.
  public int getTeamId() { return teamid; }

  // this method returns whether the team is a varsity team.
  public boolean isVarsity() {return varsity;}

  // this method returns the assigned seed.  this is for the bracket.
  public int getSeed() { return seed; }

  // this method returns the round robin group number.
  public int getRRNum() { return rrnum; }

  // this method returns the number of tournament wins.
  public int getTourneyWin() { return tourneywin; }

  // this method returns the number of tournament losses.
  public int getTourneyLoss() { return tourneyloss; }

  // this method returns the number of season wins.
  public int getSeasonWin() { return seasonwin; }

  // this method returns the number of season losses.
  public int getSeasonLoss() { return seasonloss; }

  // this method returns the number of total points scored.
  public int getTotalPoints() { return totalpoints; }

  // this method sets the name of the team, capitalizing the first letter of each word.
  public void setName(String Name) {
    // tokens split on whitespace, so runs of spaces collapse to one, e.g. "  bLUE   devils"
    // becomes "Blue Devils".
    StringBuffer buff = new StringBuffer();
    char[] tmp = null;
    StringTokenizer st = new StringTokenizer(Name);

    while(st.hasMoreTokens()) {
      tmp = st.nextToken().toCharArray();
      // stringtokenizer never returns an empty token, so tmp[0] always exists.
      tmp[0] = Character.toUpperCase(tmp[0]);
      for(int i=1; i<tmp.length; i++) tmp[i] = Character.toLowerCase(tmp[i]);
      buff.append(' ').append(new String(tmp));
    }

    // each word is appended after a space, so trim removes the one before the first word.
    name = buff.toString().trim();
  }

  // this method sets the team's identification number.
  public void setTeamId(int tid) { teamid = tid; }

  // this method sets the varsity status of the team.
  public void setVarsity(boolean v) {varsity = v;}

  // this method sets the team's seed for a bracket game.
  public void setSeed(int Seed) { seed = Seed; }

  // this method sets the team's round robin number.
  public void setRRNum(int RRNum) { rrnum = RRNum; }

  // this method sets the number of tournament wins that a team has.
  public void setTourneyWin(int Wins) { tourneywin = Wins; }
	
  // this method sets the number of tournament losses that a team has.
  public void setTourneyLoss(int Losses) { tourneyloss = Losses; }

  // this method sets the number of season wins that a team has.
  public void setSeasonWin(int Wins) { seasonwin = Wins; }
	
  // this method sets the number of season losses that a team has.
  public void setSeasonLoss(int Losses) { seasonloss = Losses; }

  // this method sets the number of total points scored by a team.
  public void setTotalPoints(int Points) { totalpoints = Points; }

  // this method converts the team object into a column-aligned string.
  public String toString() {
    StringBuffer st = new StringBuffer();
    // this pattern drops the leading zero below 1, so 0.75 prints as ".750". the space added
    // before it lines it up with "1.000".
    DecimalFormat form = new DecimalFormat("#.000");
    int numOfMargin = 25;

    // a missing seed (0) takes three spaces, the same width as "(5)".
    if(seed != 0) st.append('(').append(seed).append(')');
    else          st.append("   ");
    st.append(name);

    // the name column ends at a fixed width. for "Blue Devils" (11 chars) with seed 5 this gives
    // 12 spaces. a name longer than 23 chars gives a negative count, no padding is added and the
    // later columns shift.
    int numOfSpaces = numOfMargin - name.length() - 2;
    // a two-digit seed like "(12)" uses one more character, so one less space is needed.
    if((new Integer(seed).toString().length()) == 2) numOfSpaces--;

    for(int i=1; i<=numOfSpaces; i++) st.append(' ');

    // counts are padded to width 2. only two-digit values skip the leading space.
    if((new Integer(tourneywin).toString().length()) == 2) st.append(tourneywin).append(" - ");
    else st.append(' ').append(tourneywin).append(" - ");

    if((new Integer(tourneyloss).toString().length()) == 2) st.append(tourneyloss).append("   ");
    else                                        st.append(tourneyloss).append("    ");
                              
    int total = tourneywin+tourneyloss;
    // a team with no games shows .000, which avoids dividing by zero.
    if(total == 0) st.append(" .000");
    else if(total == tourneywin) st.append("1.000");
    else {
      double percent = (tourneywin*1.0)/(total*1.0);
      try {
        String output = form.format(percent);
        st.append(' ').append(output);
      } catch(Exception e) {
          JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }

    st.append("   ");
    // points are right-aligned in four characters.
    if((new Integer(totalpoints).toString().length()) == 1) st.append("   ").append(totalpoints);
    else if((new Integer(totalpoints).toString().length()) == 2) st.append("  ").append(totalpoints);
    else if((new Integer(totalpoints).toString().length()) == 3) st.append(' ').append(totalpoints);
    else st.append(totalpoints);

    st.append("   ");
    if((new Integer(seasonwin).toString().length()) == 2) st.append(seasonwin).append(" - ");
    else st.append(' ').append(seasonwin).append(" - ");
    if((new Integer(seasonloss).toString().length()) == 2) st.append(seasonloss).append("  ");
    else                                       st.append(seasonloss).append("   ");
    total = seasonwin+seasonloss;
    if(total == 0) st.append(" .000");
    else if(total == seasonwin) st.append("1.000");
    else {
      double percent = (seasonwin*1.0)/(total*1.0);
      try {
        String output = form.format(percent);
        st.append(' ').append(output);
      } catch(Exception e) {
          JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
	    
    return new String(st);	
  }

  /**
   * for example "(3) Blue Devils (2-1)".
   */
  public String getBracketString() { return "("+seed+") "+name+" ("+tourneywin+"-"+tourneyloss+")";
  }

}
