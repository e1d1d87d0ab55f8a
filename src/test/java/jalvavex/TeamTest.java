package jalvavex;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JList;

import org.junit.Test;

public class TeamTest extends GuiTest {

  @Test public void mainOpensTheVarsityWindowWithItsListsAndMenus() {
    edt(() -> TournamentManager.main(new String[0]));
    TournamentManager main = (TournamentManager) window("Knowledge Bowl Tournament Manager -- Varsity");
    assertEquals(2, all(main, JList.class).size());
    assertEquals("File View Scheduler", main.getJMenuBar().getMenu(0).getText() + " "
        + main.getJMenuBar().getMenu(1).getText() + " " + main.getJMenuBar().getMenu(2).getText());
    }

  @Test public void addTeamRefusesAnEmptyNameARepeatedNameAndNonNumbers() {
    team("North High", 1, 0, 0);
    click(button(tm, "Add", 0));
    Window d = window("Add Team");
    click(button(d, "OK", 0));
    assertEquals("You must enter a name for this team.", answer(null, "OK"));
    fill(d, "north HIGH");
    click(button(d, "OK", 0));
    assertEquals("This team has already been entered.", answer(null, "OK"));
    fill(d, "South", "abc");
    click(button(d, "OK", 0));
    assertEquals("Please enter a number in the Wins column.", answer(null, "OK"));
    fill(d, null, "2", "x");
    click(button(d, "OK", 0));
    assertEquals("Please enter a number in the Losses column.", answer(null, "OK"));
    assertEquals(1, tm.getTeams().size());
    }

  @Test public void updateAddsWonOrLostToTheRecordsAndThePointsToTheTotal() {
    Team t = team("North High", 1, 0, 0);
    select(0, 0);
    click(button(tm, "Update", 0));
    assertEquals("Did this team win or lose?", answer(null, "Won"));
    answer("25", "OK");
    click(button(tm, "Update", 0));
    answer(null, "Lost");
    answer("10", "OK");
    assertEquals("1-1 1-1 35", t.getTourneyWin() + "-" + t.getTourneyLoss() + " "
        + t.getSeasonWin() + "-" + t.getSeasonLoss() + " " + t.getTotalPoints());
    }
}
