package jalvavex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerTest extends GuiTest {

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
}
