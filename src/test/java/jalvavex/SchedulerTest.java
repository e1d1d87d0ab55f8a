/*
 * Tests the Scheduler menu, reading round robins from their paged window and finals from their
 * table. Printed pages are caught through GuiTest's PostScript stream. Teams are added in round
 * robin number order, so "Team n" has rrNum n and sits at index n-1 of the teams list. The room
 * list is typed at the first prompt and used again by later schedules. The helpers check each
 * round's structure (every team once, no repeated pairing, distinct rooms) and the seed each
 * finals team gets.
 */
package jalvavex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static java.util.Collections.list;

import java.awt.Window;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class SchedulerTest extends GuiTest {

  /* the rounds of a new round robin of n teams, read page by page from its window */
  Vector<Vector<Object>> roundRobin(int n, String rooms) {
    // the teams have no wins or points, so only their order matters.
    for (int i = 1; i <= n; i++) {team("Team " + i, i, 0, 0);}
    menu("New Round Robin...");
    // the rooms prompt must come first; answer() types the list into it.
    assertEquals("Please enter the room numbers to be used (e.g. ##,##-##,##)", answer(rooms, "OK"));
    Window d = window("Round Robin Schedule");
    Vector<Vector<Object>> rounds = new Vector<Vector<Object>>();
    // only the first three rounds are read: all of them for 4 teams, three of five for 5 teams and
    // the Bye.
    for (int r = 1; r <= 3; r++) {
      assertEquals("Round " + r, all(d, JLabel.class).get(0).getText());
      // the matches are copied out of the list model before Next replaces them.
      rounds.add(new Vector<Object>(list(((DefaultListModel) all(d, JList.class).get(0).getModel()).elements())));
      click(button(d, "Next >", 0));
      }
    // going back from round 4 must show round 2, so paging works in both directions.
    click(button(d, "< Back", 0));
    assertEquals("Round 2", all(d, JLabel.class).get(0).getText());
    return rounds;
    }

  /* every team (and the Bye) once a round, no pairing twice, each match a room of its own */
  static void checkRounds(Vector<Vector<Object>> rounds, int teams) {
    HashSet<String> pairs = new HashSet<String>();
    for (Vector<Object> round : rounds) {
      HashSet<String> names = new HashSet<String>();
      HashSet<Integer> rooms = new HashSet<Integer>();
      // teams counts the Bye, so 5 real teams give 6 and 3 matches a round.
      assertEquals(teams / 2, round.size());
      for (Object o : round) {
        Match m = (Match) o;
        String a = m.getTeam1().getName(), b = m.getTeam2().getName();
        // a team named twice in one round, or a room used twice, fails here.
        assertTrue(names.add(a) && names.add(b) && rooms.add(m.getRoomNum()));
        // the names are sorted into one key, so "Team 1" against "Team 2" and the reverse count as
        // one pairing; meeting again in a later round fails.
        assertTrue(pairs.add(a.compareTo(b) < 0 ? a + b : b + a));
        }
      }
    }

  @Test public void oddTeamCountGivesATeamTheByeEachRound() {
    Vector<Vector<Object>> rounds = roundRobin(5, "101-103");
    // 6 counts the Bye as a team; the rooms 101-103 give one room for each of the 3 matches.
    checkRounds(rounds, 6);
    for (Vector<Object> round : rounds) {assertTrue(round.toString().contains("Bye"));}
    }

  /**
   * 4 teams play 6 matches over 3 rounds. That gives 6 "vs." on the master page, 3 matches in each
   * of rooms 101 and 102, and 3 matches on each team's page.
   */
  @Test public void printsTheMasterScheduleAPageForEachRoomAndAPageForEachTeam() {
    roundRobin(4, "101-102");
    Window d = window("Round Robin Schedule");
    Vector<Vector<String>> pages = print(d, "Master Schedule");
    assertEquals(1, pages.size());
    assertEquals("Master Schedule", pages.get(0).get(0));
    assertEquals(6, count(pages.get(0), "vs."));
    pages = print(d, "Matches Per Room");
    assertEquals(2, pages.size());
    for (int i = 0; i < 2; i++) {
      assertEquals("Matches for Room 10" + (i + 1), pages.get(i).get(0));
      assertEquals(3, count(pages.get(i), "Room 10" + (i + 1)));
      }
    pages = print(d, "Matches Per Team");
    assertEquals(4, pages.size());
    for (int i = 0; i < 4; i++) {
      assertEquals("Matches for Team " + (i + 1), pages.get(i).get(0));
      assertEquals(3, count(pages.get(i), "Team " + (i + 1)));
      }
    }

  /**
   * only exact equals are counted, so titles such as "Matches for Room 101" are left out.
   */
  static int count(Vector<String> strings, String s) {
    int n = 0;
    for (String t : strings) {if (t.equals(s)) {n++;}}
    return n;
    }

  /**
   * "200,101-103,105" becomes 200, 101, 102, 103, 105 in typed order. The second round robin asks
   * nothing, or window() would time out behind the prompt.
   */
  @Test public void roomsAreAskedAtFirstUseAndExpandToEveryRoomInOrder() {
    roundRobin(4, "200,101-103,105");
    assertArrayEquals(new int[] {200, 101, 102, 103, 105}, tm.getRoomNumbers());
    click(button(window("Round Robin Schedule"), "OK", 0));
    menu("New Round Robin...");
    assertEquals("Round 1", all(window("Round Robin Schedule"), JLabel.class).get(0).getText());
    }

  @Test public void fourTeamsPlayThreeRoundsWithNoPairingRepeated() {
    checkRounds(roundRobin(4, "101-102"), 4);
    }

  /* teams by round robin number, with tournament wins and total points */
  void teams(int[] wins, int[] points) {
    for (int i = 0; i < wins.length; i++) {
      // numbering goes on from the teams already there, so a second call adds Team 4 after Team 3.
      int n = tm.getTeams().size() + 1;
      team("Team " + n, n, wins[i], points[i]);
      }
    }

  /* opens the finals from the menu, giving the rooms; checks the seeds and gives the table's rows */
  Vector<Vector> finals(String item, String rooms, int... seeded) {
    menu(item);
    // null rooms is for schedules made after the rooms are already known.
    if (rooms != null) {answer(rooms, "OK");}
    Window d = window("Finals Schedule");
    for (int i = 0; i < seeded.length; i++) {
      // seeded lists team numbers in seed order, so seeded[i] must hold seed i+1.
      assertEquals(i + 1, ((Team) tm.getTeams().get(seeded[i] - 1)).getSeed());
      }
    return ((DefaultTableModel) all(d, JTable.class).get(0).getModel()).getDataVector();
    }

  @Test public void fourTeamFinalsSeedByWinsThenPointsAndPairOneFourTwoThree() {
    // Teams 1-3 have 2, 3 and 2 wins; three teams are too few for a 4-team finals.
    teams(new int[] {2, 3, 2}, new int[] {100, 90, 120});
    menu("New 4-Team Finals...");
    assertEquals("Cannot schedule because there are less than 4 teams.", answer(null, "OK"));
    teams(new int[] {1, 0}, new int[] {300, 500});
    // by wins and then points the seeds are Team 2 (3 wins), Team 3 (2 wins, 120 points), Team 1
    // (2 wins, 100 points) and Team 4 (1 win). The pairings are 1 v 4 and 2 v 3, and Team 5 with
    // no wins stays at seed 0.
    assertEquals("[[Team 2, Team 4, 101], [Team 3, Team 1, 102]]", finals("New 4-Team Finals...", "101-102", 2, 3, 1, 4) + "");
    assertEquals(0, ((Team) tm.getTeams().get(4)).getSeed());
    click(button(window("Finals Schedule"), "OK", 0));
    wins(0, 2);
    // with Teams 1 and 3 winless, Team 4 (1 win) leads the rest on wins. Then come Team 5 (500
    // points) and Team 3 (120 points), so seeds 2, 4, 5, 3 give Team 2 v Team 3 and Team 4 v Team
    // 5.
    assertEquals("[[Team 2, Team 3, 101], [Team 4, Team 5, 102]]", finals("New 4-Team Finals...", null, 2, 4, 5, 3) + "");
    }

  /* leaves these teams winless */
  void wins(int... winless) {
    for (int i : winless) {((Team) tm.getTeams().get(i)).setTourneyWin(0);}
    }

  /**
   * ranked by wins and then points: 5 (3, 120), 2 (3, 90), 8 (2, 100), 3 (2, 80), 6 (2, 60), 4 (1,
   * 70), 1 (1, 50), 7 (1, 40).
   */
  static final int[] WINS = {1, 3, 2, 1, 3, 2, 1, 2}, POINTS = {50, 90, 80, 70, 120, 60, 40, 100};

  @Test public void eightTeamFinalsSeedByWinsThenPointsAndPairOneEightFourFiveThreeSixTwoSeven() {
    teams(WINS, POINTS);
    assertEquals("[[Team 5, Team 7, 101], [Team 3, Team 6, 102], [Team 8, Team 4, 103], [Team 2, Team 1, 104]]",
        finals("New 8-Team Finals...", "101-104", 5, 2, 8, 3, 6, 4, 1, 7) + "");
    click(button(window("Finals Schedule"), "OK", 0));
    // Teams 1, 4 and 7 already had the fewest wins, and their points keep their order, so the
    // seeds do not change.
    wins(0, 3, 6);
    assertEquals("[[Team 5, Team 7, 101], [Team 3, Team 6, 102], [Team 8, Team 4, 103], [Team 2, Team 1, 104]]",
        finals("New 8-Team Finals...", null, 5, 2, 8, 3, 6, 4, 1, 7) + "");
    }

  @Test public void printsEachFinalsBracketOnALandscapePageWithSeedsRecordsAndRooms() {
    teams(WINS, POINTS);
    finals("New 8-Team Finals...", "101-104");
    Vector<Vector<String>> pages = print(window("Finals Schedule"), null);
    // the losses are 0 because team() sets none; the rooms go in match order, 101 to 104.
    assertEquals("[[(1) Team 5 (3-0), Room 101, (8) Team 7 (1-0), (4) Team 3 (2-0), Room 102, (5) Team 6 (2-0), "
        + "(3) Team 8 (2-0), Room 103, (6) Team 4 (1-0), (2) Team 2 (3-0), Room 104, (7) Team 1 (1-0)]]", pages + "");
    assertTrue(job.contains("[0.0 -")); // the page is turned a quarter
    click(button(window("Finals Schedule"), "OK", 0));
    // the 4-team finals seeds the top four of the same ranking and uses the stored rooms, so no
    // prompt is answered.
    finals("New 4-Team Finals...", null);
    assertEquals("[[(1) Team 5 (3-0), Room 101, (4) Team 3 (2-0), (2) Team 2 (3-0), Room 102, (3) Team 8 (2-0)]]",
        print(window("Finals Schedule"), null) + "");
    assertTrue(job.contains("[0.0 -"));
    }
}
