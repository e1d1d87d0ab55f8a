/*
 * Round-trips the tournament data through a .tmd file by driving the File menu and its file
 * chooser. The test saves two teams and a player, changes one field and saves again, then reopens
 * the file and compares every field. Finally it cuts the file short and reopens it to check the
 * error message and the emptied lists. Each step waits on the event thread, so the next assertion
 * sees that step's result.
 */
package jalvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFileChooser;

import org.junit.Test;

public class FileTest extends GuiTest {

  /* picks the file in the chooser that the menu item opened */
  static JFileChooser choose(String title, File f) {
    // the chooser is the first JFileChooser in the window that the menu item opened; window()
    // waits up to 200 pauses of 50 ms for it.
    JFileChooser c = all(window(title), JFileChooser.class).get(0);
    // the save or load runs as a result of approveSelection, and the empty edt call after it waits
    // until that work has finished on the event thread.
    edt(() -> {c.setSelectedFile(f); c.approveSelection();});
    edt(() -> {});
    return c;
    }

  @Test public void savedTmdFileOpensBackWithEveryFieldEvenAnEmptyFirstName() throws Exception {
    File f = File.createTempFile("tourney", ".tmd");
    // with seed, tournament loss and season record also set, every part of record() differs from a
    // new team's value.
    Team t = team("North High", 2, 3, 150);
    t.setSeed(1);
    t.setTourneyLoss(1);
    t.setSeasonWin(7);
    t.setSeasonLoss(2);
    // a JV team, so the reopened file must keep isVarsity false on the second team.
    team("Jv Team", 1, 0, 0).setVarsity(false);
    select(0, 0);
    click(button(tm, "Add", 1));
    Window d = window("Add Player");
    fill(d, "smith", "", "9", "3");
    click(button(d, "OK", 0));
    Player p = (Player) tm.getPlayerModel().get(0);
    assertTrue(p.toString().startsWith("Smith,    "));
    p.setTourneyCorrect(4);
    p.setTourneyWrong(1);
    menu("Save Data As...");
    choose("Save", f);
    // Save Data asks for no file here, so it writes to the file chosen above, and the reopened
    // team must carry 175.
    t.setTotalPoints(175);
    menu("Save Data");
    String team = record(t), player = p.toString();

    menu("Open Data...");
    JFileChooser c = choose("Open", f);
    assertTrue(c.getFileFilter().accept(f) && c.getFileFilter().accept(f.getParentFile()));
    assertFalse(c.getFileFilter().accept(new File("notes.txt")));
    assertEquals(2, tm.getTeams().size());
    Team u = (Team) tm.getTeams().get(0);
    Player q = (Player) tm.getPlayers().get(0);
    assertEquals(team, record(u));
    assertEquals(t.getTeamId(), u.getTeamId());
    assertFalse(((Team) tm.getTeams().get(1)).isVarsity());
    assertEquals(player, q.toString());
    assertEquals(t.getTeamId(), q.getTeamId());
    // the list holds two teams but the model shows one, because the view shows only varsity teams.
    assertEquals(1, tm.getTeamModel().size());

    byte[] b = Files.readAllBytes(f.toPath());
    // dropping the last 4 bytes makes reading end early; the message shown is the exception's own
    // string.
    Files.write(f.toPath(), Arrays.copyOf(b, b.length - 4));
    menu("Open Data...");
    choose("Open", f);
    assertEquals("java.io.EOFException", answer(null, "OK"));
    assertEquals("[] [] 0", tm.getTeams() + " " + tm.getPlayers() + " " + tm.getTeamModel().size());
    menu("Save Data");
    // window() fails the test unless a Save chooser shows within about ten seconds.
    window("Save"); // asks for a file instead of overwriting the cut one
    }
}
