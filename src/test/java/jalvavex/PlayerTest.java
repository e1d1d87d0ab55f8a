/*
 * Drives the players half of the main window: the second Add, Edit, Delete and Update buttons
 * (index 1, since the team buttons with the same texts come first) and the Add and Edit Player
 * dialogs. Players are made directly through player(). select(0, row) picks a team before
 * select(1, row) picks a player, because the player list shows only the selected team's players.
 */
package jalvavex;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JCheckBox;

import org.junit.Test;

public class PlayerTest extends GuiTest {

  /**
   * the season count starts at 10 right, so 3 right and 1 wrong give tournament 3/1 and season
   * 10+3=13 and 0+1=1.
   */
  @Test public void updateAddsRightAndWrongToTournamentAndSeason() {
    Player p = player(team("North High", 1, 0, 0), "smith", "john");
    p.setSeasonCorrect(10);
    select(0, 0);
    select(1, 0);
    click(button(tm, "Update", 1));
    assertEquals("How many questions did this player get right?", answer("3", "OK"));
    answer("1", "OK");
    assertEquals("3/1 13/1", p.getTourneyCorrect() + "/" + p.getTourneyWrong() + " "
        + p.getSeasonCorrect() + "/" + p.getSeasonWrong());
    }

  /**
   * b is South's only player; North's a and c come back in the order they were added.
   */
  @Test public void selectingATeamListsOnlyItsPlayers() {
    Team north = team("North High", 1, 0, 0), south = team("South High", 2, 0, 0);
    Player a = player(north, "smith", "john"), b = player(south, "jones", "mary"), c = player(north, "lee", "ann");
    select(0, 1);
    assertEquals("[" + b + "]", tm.getPlayerModel() + "");
    select(0, 0);
    assertEquals("[" + a + ", " + c + "]", tm.getPlayerModel() + "");
    }

  /**
   * the fields in order are last name, first name, season right and season wrong. With the
   * checkbox ticked, OK keeps the dialog open and resets the fields to "", "", 0, 0. The repeat
   * check catches "smith John" against the stored "Smith John". It also catches "Lee ann" against
   * South's player even while North is selected. So the list ends with just those 2 players.
   */
  @Test public void addPlayerCapitalisesRefusesNoLastNameAndRepeatsAndOffersAnother() {
    team("North High", 1, 0, 0);
    player(team("South High", 2, 0, 0), "lee", "ann");
    select(0, 0);
    click(button(tm, "Add", 1));
    Window d = window("Add Player");
    click(button(d, "OK", 0));
    assertEquals("You must enter a last name for this player.", answer(null, "OK"));
    fill(d, "SMITH", "john", "5", "2");
    click(all(d, JCheckBox.class).get(0));
    click(button(d, "OK", 0));
    assertEquals("[, , 0, 0]", texts(d));
    Player p = (Player) tm.getPlayerModel().get(0);
    assertEquals("Smith John 5/2", p.getLast() + " " + p.getFirst() + " " + p.getSeasonCorrect() + "/" + p.getSeasonWrong());
    fill(d, "smith", "John");
    click(button(d, "OK", 0));
    assertEquals("This player has already been entered for this team.", answer(null, "OK"));
    fill(d, "Lee", "ann");
    click(button(d, "OK", 0));
    assertEquals("This player has already been entered for another team.", answer(null, "OK"));
    assertEquals(2, tm.getPlayers().size());
    }

  /**
   * Edit has six fields: last, first, tournament right and wrong, season right and wrong. Each
   * word is capitalised, and the double space in "mary  ann" becomes one.
   */
  @Test public void editPlayerChangesNamesAndCounts() {
    Player p = player(team("North High", 1, 0, 0), "smith", "john");
    select(0, 0);
    select(1, 0);
    click(button(tm, "Edit", 1));
    Window d = window("Edit Player");
    fill(d, "van der BERG", "mary  ann", "1", "2", "3", "4");
    click(button(d, "OK", 0));
    assertEquals("Van Der Berg Mary Ann 1/2 3/4", p.getLast() + " " + p.getFirst() + " " + p.getTourneyCorrect() + "/"
        + p.getTourneyWrong() + " " + p.getSeasonCorrect() + "/" + p.getSeasonWrong());
    }

  /**
   * the player goes from both the full list and the shown model; after that nothing is selected,
   * so the second Delete only shows the message.
   */
  @Test public void deletePlayerRemovesTheSelectedOneOrSaysNoneIsSelected() {
    Team t = team("North High", 1, 0, 0);
    player(t, "smith", "john");
    Player keep = player(t, "jones", "mary");
    select(0, 0);
    select(1, 0);
    click(button(tm, "Delete", 1));
    assertEquals("[" + keep + "]", tm.getPlayers() + "");
    assertEquals("[" + keep + "]", tm.getPlayerModel() + "");
    click(button(tm, "Delete", 1));
    assertEquals("No player is selected.", answer(null, "OK"));
    }
}
