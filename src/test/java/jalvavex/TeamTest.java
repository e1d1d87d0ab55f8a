/*
 * Drives the teams half of the main window: the first Add, Edit, Delete and Update buttons (index
 * 0), the Add and Edit Team dialogs, the JV and Varsity views and main(). Teams made by team() are
 * varsity and show in the model. record() joins name, seed, rrNum, tournament record, season
 * record, points and level, so a whole team is compared in one assertion.
 */
package jalvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;

import org.junit.Test;

public class TeamTest extends GuiTest {

  @Test public void mainOpensTheVarsityWindowWithItsListsAndMenus() {
    // main makes its own window apart from tm; window() finds it by the varsity title.
    edt(() -> TournamentManager.main(new String[0]));
    TournamentManager main = (TournamentManager) window("Knowledge Bowl Tournament Manager -- Varsity");
    assertEquals(2, all(main, JList.class).size());
    assertEquals("File View Scheduler", main.getJMenuBar().getMenu(0).getText() + " "
        + main.getJMenuBar().getMenu(1).getText() + " " + main.getJMenuBar().getMenu(2).getText());
    }

  @Test public void addTeamRefusesAnEmptyNameARepeatedNameAndNonNumbers() {
    team("North High", 1, 0, 0);
    // the Add Team fields in order are name, season wins and season losses.
    click(button(tm, "Add", 0));
    Window d = window("Add Team");
    click(button(d, "OK", 0));
    assertEquals("You must enter a name for this team.", answer(null, "OK"));
    fill(d, "north HIGH");
    // "north HIGH" is refused as a repeat of "North High".
    click(button(d, "OK", 0));
    assertEquals("This team has already been entered.", answer(null, "OK"));
    fill(d, "South", "abc");
    click(button(d, "OK", 0));
    assertEquals("Please enter a number in the Wins column.", answer(null, "OK"));
    // null keeps the name "South", and "2" fixes the wins, so the losses check is reached; no team
    // is added by any of these tries.
    fill(d, null, "2", "x");
    click(button(d, "OK", 0));
    assertEquals("Please enter a number in the Losses column.", answer(null, "OK"));
    assertEquals(1, tm.getTeams().size());
    }

  @Test public void updateAddsWonOrLostToTheRecordsAndThePointsToTheTotal() {
    Team t = team("North High", 1, 0, 0);
    select(0, 0);
    click(button(tm, "Update", 0));
    // the first answer picks Won or Lost; the second gives the points.
    assertEquals("Did this team win or lose?", answer(null, "Won"));
    answer("25", "OK");
    click(button(tm, "Update", 0));
    answer(null, "Lost");
    answer("10", "OK");
    // Won with 25 and Lost with 10 give tournament 1-1, season 1-1 and 25+10=35 points; seed 0 and
    // rrNum 1 are unchanged.
    assertEquals("North High 0 1 1-1 1-1 35 true", record(t));
    }

  @Test public void addTeamCapitalisesKeepsTheSeasonAndOffersPlayersOrAnotherTeam() {
    click(button(tm, "Add", 0));
    Window d = window("Add Team");
    Vector<JCheckBox> boxes = all(d, JCheckBox.class);
    fill(d, "north HIGH", "3", "1");
    // with the second box ticked, OK keeps the dialog open and resets its fields to "", 0, 0.
    click(boxes.get(1));
    click(button(d, "OK", 0));
    assertEquals("North High 0 0 0-0 3-1 0 true", record((Team) tm.getTeamModel().get(0)));
    assertEquals("[, 0, 0]", texts(d));
    fill(d, "south");
    // this click ticks the first box and the next one unticks the second. After OK the Add Player
    // dialog opens and the Add Team dialog closes, and Cancel there still leaves "South" saved.
    click(boxes.get(0));
    click(boxes.get(1));
    click(button(d, "OK", 0));
    click(button(window("Add Player"), "Cancel", 0));
    assertFalse(d.isShowing());
    assertEquals("South", ((Team) tm.getTeams().get(1)).getName());
    }

  @Test public void editTeamChangesEveryField() {
    Team t = team("North High", 1, 0, 0);
    select(0, 0);
    click(button(tm, "Edit", 0));
    Window d = window("Edit Team");
    // the eight fields are name, seed, rrNum, tournament wins and losses, season wins and losses,
    // and points; unticking the box makes the team JV.
    fill(d, "south high", "2", "3", "4", "1", "6", "2", "321");
    click(all(d, JCheckBox.class).get(0));
    click(button(d, "OK", 0));
    assertEquals("South High 2 3 4-1 6-2 321 false", record(t));
    }

  @Test public void deleteTeamRemovesItAndItsPlayers() {
    Team north = team("North High", 1, 0, 0), south = team("South High", 2, 0, 0);
    player(north, "smith", "john");
    Player keep = player(south, "jones", "mary");
    select(0, 0);
    click(button(tm, "Delete", 0));
    assertEquals("[" + south + "]", tm.getTeams() + "");
    assertEquals("[" + south + "]", tm.getTeamModel() + "");
    // only the deleted team's player goes; South's player stays.
    assertEquals("[" + keep + "]", tm.getPlayers() + "");
    }

  /**
   * the JV view starts empty. A JV team with a varsity team's name is accepted and takes the
   * view's level. Switching back to Varsity shows only the first team.
   */
  @Test public void viewJvShowsJvTeamsAndNewTeamsTakeTheViewsLevel() {
    team("North High", 1, 0, 0);
    menu("JV");
    assertEquals("Knowledge Bowl Tournament Manager -- JV", tm.getTitle());
    assertEquals(0, tm.getTeamModel().size());
    click(button(tm, "Add", 0));
    Window d = window("Add Team");
    fill(d, "North High");
    click(button(d, "OK", 0));
    assertFalse(((Team) tm.getTeams().get(1)).isVarsity());
    assertEquals(1, tm.getTeamModel().size());
    menu("Varsity");
    assertEquals("Knowledge Bowl Tournament Manager -- Varsity", tm.getTitle());
    assertEquals("[" + tm.getTeams().get(0) + "]", tm.getTeamModel() + "");
    }
}
