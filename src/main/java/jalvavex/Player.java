package jalvavex;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * This is the Player class.  Each player has their own scores.
 */
public class Player {

    // data members
    private String last = null;
    /**
     * Names stay null until the setters run. toString reads their lengths, so both must be set
     * before it is called.
     */
    private String first = null;
    private int teamid;
    private int tourneycorrect;
    private int tourneywrong;
    private int seasoncorrect;
    private int seasonwrong;


    /**
     * Class constructor - sets the default values.
     */
    public Player() {

        teamid         = 0;
        tourneycorrect = 0;
        tourneywrong   = 0;
        seasoncorrect  = 0;
        seasonwrong    = 0;
    }


    /**
     * Class constructor - gives the team ID default values.
     */
    public Player(int tid) {

        teamid         = tid;
        tourneycorrect = 0;
        tourneywrong   = 0;
        seasoncorrect  = 0;
        seasonwrong    = 0;
    }


    /**
     * Returns the Player's last name.
     * @return the Player's last name
     */
    public String getLast() {

        return last;
    }


    /**
     * Returns the Player's first name.
     * @return the Player's first name
     */
    public String getFirst() {

        return first;
    }


    /**
     * Returns the Player's team ID.
     * @return the Player's team ID
     */
    public int getTeamId() {

        return teamid;
    }


    /**
     * Returns the Player's number of correct answers for the given tournament.
     * @return the Player's number of correct tournament answers
     */
    public int getTourneyCorrect() {

        return tourneycorrect;
    }


    /**
     * Returns the Player's number of wrong answers for the given tournament.
     * @return the Player's number of wrong tournament answers
     */
    public int getTourneyWrong() {

        return tourneywrong;
    }


    /**
     * Returns the Player's number of correct answers for the entire season.
     * @return the Player's number of correct season answers
     */
    public int getSeasonCorrect() {

        return seasoncorrect;
    }


    /**
     * Returns the Player's number of wrong answers for the entire season.
     * @return the Player's number of wrong season answers
     */
    public int getSeasonWrong() {

        return seasonwrong;
    }


    /**
     * Sets the Player's last name.
     * @param Last the Player's last name
     */
    public void setLast(String Last) {

        StringBuffer buff = new StringBuffer();
        char[] tmp = null;
        // Splits on whitespace and rebuilds each word with a capital first letter and lower case
        // after it, so "mc DONALD" becomes "Mc Donald" and runs of spaces collapse to one. The
        // do-while calls nextToken before checking, so Last must hold at least one non-blank word.
        StringTokenizer st = new StringTokenizer(Last);
        do {
            tmp = st.nextToken().toCharArray();
            tmp[0] = Character.toUpperCase(tmp[0]);
            for (int i = 1; i < tmp.length; i++) tmp[i] = Character.toLowerCase(tmp[i]);
            buff.append(new String(tmp)).append(' ');
        } while (st.hasMoreTokens());
        // trim removes the space appended after the last word.
        last = buff.toString().trim();
    }


    /**
     * Sets the Player's first name.
     * @param First the Player's first name
     */
    public void setFirst(String First) {

        StringBuffer buff = new StringBuffer();
        char[] tmp = null;
        // Same capitalizing as setLast, but the while loop checks first, so an empty or blank name
        // gives an empty string.
        StringTokenizer st = new StringTokenizer(First);
        while (st.hasMoreTokens()) {
            tmp = st.nextToken().toCharArray();
            tmp[0] = Character.toUpperCase(tmp[0]);
            for (int i = 1; i < tmp.length; i++) tmp[i] = Character.toLowerCase(tmp[i]);
            buff.append(new String(tmp)).append(' ');
        }
        first = buff.toString().trim();
    }


    /**
     * Sets the Player's team ID.
     * @param tid the Player's team ID
     */
    public void setTeamId(int tid) {

        teamid = tid;
    }


    /**
     * Sets the Player's number of correct answers for the given tournament.
     * @param correct the number of correct answers
     */
    public void setTourneyCorrect(int correct) {

        tourneycorrect = correct;
    }


    /**
     * Sets the Player's number of incorrect answers for the given tournament.
     * @param wrong the number of incorrect answers
     */
    public void setTourneyWrong(int wrong) {

        tourneywrong = wrong;
    }


    /**
     * Sets the Player's number of correct answers for the entire season.
     * @param correct the number of correct answers
     */
    public void setSeasonCorrect(int correct) {

        seasoncorrect = correct;
    }


    /**
     * Sets the Player's number of incorrect answers for the entire season.
     * @param wrong the number of incorrect answers
     */
    public void setSeasonWrong(int wrong) {

        seasonwrong = wrong;
    }


    /**
     * Converts the Player object into a formatted String.
     * @return the Player object as a String
     */
    public String toString() {

        int numOfMargin = 28;
        int numOfSpaces = 0;
        int total = 0;
        double percent = 0.0000;
        StringBuffer st = new StringBuffer();
        String output = null;
        DecimalFormat form = new DecimalFormat("#.000");

        st.append(last).append(", ").append(first);
        // Pads "Last, First" so the counts start at column 26. "Smith, Ann" is 10 characters, and
        // 28 - 10 - 2 gives 16 spaces. A name of 26 or more characters gets no padding and pushes
        // the rest of the row right.
        numOfSpaces = numOfMargin-(last.length()+first.length()+2) - 2;
        for (int i = 1; i <= numOfSpaces; i++) {
            st.append(' ');
        }

        // add tournament correct
        if (new Integer(tourneycorrect).toString().length() == 3) {
            st.append(tourneycorrect).append(" / ");
        }
        else if (new Integer(tourneycorrect).toString().length() == 2) {
            st.append(' ').append(tourneycorrect).append(" / ");
        }
        else {
            st.append("  ").append(tourneycorrect).append(" / ");
        }

        // add tournament total
        total = tourneycorrect + tourneywrong;
        // The total is left-aligned and padded to six columns, so 12 gives "12    ".
        if (new Integer(total).toString().length() == 3) {
            st.append(total).append("   ");
        }
        else if (new Integer(total).toString().length() == 2) {
            st.append(total).append("    ");
        }
        else {
            st.append(total).append("     ");
        }

        // add tournament percentage
        if (total == 0) {
            st.append(" .000");
        }
        else if (total == tourneycorrect) {
            st.append("1.000");
        }
        else {
            // "#.000" drops the leading zero, so 3 of 4 gives ".750", and the space in front
            // restores the five-column width.
            percent = ((double)tourneycorrect) / ((double)total);
            try {
                output = form.format(percent);
                st.append(' ').append(output);
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(null, e, "Error",
                    JOptionPane.ERROR_MESSAGE);
            }
        }

        // add season correct
        st.append("         ");
        if (new Integer(seasoncorrect).toString().length() == 3) {
            st.append(seasoncorrect).append(" / ");
        }
        else if (new Integer(seasoncorrect).toString().length() == 2) {
            st.append(' ').append(seasoncorrect).append(" / ");
        }
        else {
            st.append("  ").append(seasoncorrect).append(" / ");
        }

        // add season total
        total = seasoncorrect + seasonwrong;
        if (new Integer(total).toString().length() == 3) {
            st.append(total).append("   ");
        }
        else if (new Integer(total).toString().length() == 2) {
            st.append(total).append("    ");
        }
        else {
            st.append(total).append("     ");
        }

        // add season percentage
        if (total == 0) {
            st.append(" .000");
        }
        else if (total == seasoncorrect) {
            st.append("1.000");
        }
        else {
            percent = ((double)seasoncorrect) / ((double)total);
            try {
                output = form.format(percent);
                st.append(' ').append(output);
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(null, e, "Error",
                    JOptionPane.ERROR_MESSAGE);
            }
        }
        
        return new String(st);
    }
}
