package jalvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static java.util.Collections.list;

import java.awt.Window;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

public class SchedulerTest extends GuiTest {

  /* the rounds of a new round robin of n teams, read page by page from its window */
  Vector<Vector<Object>> roundRobin(int n, String rooms) {
    for (int i = 1; i <= n; i++) {team("Team " + i, i, 0, 0);}
    menu("New Round Robin...");
    assertEquals("Please enter the room numbers to be used (e.g. ##,##-##,##)", answer(rooms, "OK"));
    Window d = window("Round Robin Schedule");
    Vector<Vector<Object>> rounds = new Vector<Vector<Object>>();
    for (int r = 1; r <= 3; r++) {
      assertEquals("Round " + r, all(d, JLabel.class).get(0).getText());
      rounds.add(new Vector<Object>(list(((DefaultListModel) all(d, JList.class).get(0).getModel()).elements())));
      click(button(d, "Next >", 0));
      }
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
      assertEquals(teams / 2, round.size());
      for (Object o : round) {
        Match m = (Match) o;
        String a = m.getTeam1().getName(), b = m.getTeam2().getName();
        assertTrue(names.add(a) && names.add(b) && rooms.add(m.getRoomNum()));
        assertTrue(pairs.add(a.compareTo(b) < 0 ? a + b : b + a));
        }
      }
    }

  @Test public void oddTeamCountGivesATeamTheByeEachRound() {
    Vector<Vector<Object>> rounds = roundRobin(5, "101-103");
    checkRounds(rounds, 6);
    for (Vector<Object> round : rounds) {assertTrue(round.toString().contains("Bye"));}
    }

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

  static int count(Vector<String> strings, String s) {
    int n = 0;
    for (String t : strings) {if (t.equals(s)) {n++;}}
    return n;
    }
}
