package jalvavex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/* Drives the real windows as JOBS.md says: opens them with invokeLater,
   waits for them, fills their fields and clicks their buttons. */
public abstract class GuiTest {
  /**
   * It is built on the event thread before each test.
   */
  TournamentManager tm;

  /* printing goes to a PostScript stream instead of a printer */
  static ByteArrayOutputStream printed = new ByteArrayOutputStream();
  static String job;
  static final StreamPrintService ps;
  static {
    // [0] assumes the JDK has a PostScript stream factory for pageable jobs. Every job's output
    // collects in printed.
    ps = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
        DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(printed);
    // Registering this lookup puts ps among the printers the print dialog offers, so print() can
    // pick it by name.
    PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
      public PrintService[] getPrintServices(DocFlavor f, AttributeSet a) {return new PrintService[] {ps};}
      public PrintService[] getPrintServices() {return new PrintService[] {ps};}
      public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] f, AttributeSet a) {return new MultiDocPrintService[0];}
      public PrintService getDefaultPrintService() {return ps;}
      });
    }

  @Before public void start() {edt(() -> tm = new TournamentManager());}

  /**
   * Every window is disposed, so a dialog left open cannot be found by window() or answer() in the
   * next test.
   */
  @After public void stop() {edt(() -> {for (Window w : Window.getWindows()) w.dispose();});}

  static void edt(Runnable r) {
    try {SwingUtilities.invokeAndWait(r);}
    catch (Exception e) {throw new RuntimeException(e);}
    }

  /**
   * invokeLater is used because the click may open a modal dialog, which would block invokeAndWait
   * until it closed. The empty call after it returns once the click's events have run, or once a
   * modal loop is pumping them.
   */
  static void click(AbstractButton b) {SwingUtilities.invokeLater(b::doClick); edt(() -> {});}

  /* waits for the showing window with this title */
  static Window window(String title) {
    // 200 tries of 50 ms give about 10 seconds before the test fails.
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows()) {
        // Only dialogs and frames carry titles. Other windows never match.
        String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
        if (w.isShowing() && title.equals(t)) {return w;}
        }
      pause();
      }
    throw new AssertionError("no window " + title);
    }

  static void pause() {
    try {Thread.sleep(50);}
    catch (InterruptedException e) {throw new RuntimeException(e);}
    }

  /* the components of a type, in the order they were added */
  static <T> Vector<T> all(Container c, Class<T> type) {
    Vector<T> v = new Vector<T>();
    // Depth first, with a component before its children. The indices in fill(), select() and the
    // get(n) calls rest on this order.
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) {v.add(type.cast(k));}
      if (k instanceof Container) {v.addAll(all((Container) k, type));}
      }
    return v;
    }

  static JButton button(Container c, String text, int n) {
    // n skips earlier matches. For example, button(tm, "Add", 1) is the second Add, the one on the
    // Players side.
    for (JButton b : all(c, JButton.class)) {if (b.getText().equals(text) && n-- == 0) {return b;}}
    throw new AssertionError("no button " + text);
    }

  /* types into the window's text fields in order; null leaves one as it is */
  static void fill(Container c, String... texts) {
    Vector<JTextField> fields = all(c, JTextField.class);
    // Field i takes texts[i]. More texts than fields throws.
    edt(() -> {for (int i = 0; i < texts.length; i++) {if (texts[i] != null) {fields.get(i).setText(texts[i]);}}});
    }

  static String texts(Container c) {
    Vector<String> v = new Vector<String>();
    for (JTextField f : all(c, JTextField.class)) {v.add(f.getText());}
    return v.toString();
    }

  /* answers the JOptionPane that is showing: types the text, clicks the button; gives its message */
  static String answer(String text, String buttonText) {
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows()) {
        // The first showing window that holds a JOptionPane is answered.
        if (w.isShowing() && !all(w, JOptionPane.class).isEmpty()) {
          // The message is read before the click, because the click closes the pane.
          String message = String.valueOf(all(w, JOptionPane.class).get(0).getMessage());
          if (text != null) {fill(w, text);}
          click(button(w, buttonText, 0));
          return message;
          }
        }
      pause();
      }
    throw new AssertionError("no question");
    }

  /* clicks a menu item of the main window */
  void menu(String text) {
    for (int i = 0; i < tm.getJMenuBar().getMenuCount(); i++) {
      JMenu m = tm.getJMenuBar().getMenu(i);
      for (int k = 0; k < m.getItemCount(); k++) {
        // Only the direct items of each top menu are searched.
        if (m.getItem(k).getText().equals(text)) {click(m.getItem(k)); return;}
        }
      }
    throw new AssertionError("no menu item " + text);
    }

  /* selects a row of the Teams list (0) or the Players list (1) */
  void select(int list, int row) {edt(() -> all(tm, JList.class).get(list).setSelectedIndex(row));}

  /* a player of the team, as Players > Add leaves it */
  Player player(Team t, String last, String first) {
    Player p = new Player(t.getTeamId());
    p.setLast(last);
    p.setFirst(first);
    tm.getPlayers().add(p);
    return p;
    }

  /* a varsity team as the user leaves it after Add and Edit */
  Team team(String name, int rrNum, int wins, int points) {
    Team t = new Team();
    t.setName(name);
    // The id is the team's hash code. player() links players to a team through getTeamId.
    t.setTeamId(t.hashCode());
    t.setVarsity(true);
    t.setRRNum(rrNum);
    t.setTourneyWin(wins);
    t.setTotalPoints(points);
    // The team goes both into the full list and into the shown model, on the event thread.
    edt(() -> {tm.getTeams().add(t); tm.getTeamModel().addElement(t);});
    return t;
    }

  /* clicks a window's Print, answers what to print, picks the tests' printer in the print dialog; gives the pages */
  static Vector<Vector<String>> print(Window w, String choice) {
    click(button(w, "Print", 0));
    if (choice != null) {answer(null, choice);}
    Window dialog = window("Print");
    edt(() -> all(dialog, JComboBox.class).get(0).setSelectedItem(ps.getName()));
    click(button(dialog, "Print", 0));
    return pages();
    }

  static String record(Team t) {
    return t.getName() + " " + t.getSeed() + " " + t.getRRNum() + " " + t.getTourneyWin() + "-" + t.getTourneyLoss()
        + " " + t.getSeasonWin() + "-" + t.getSeasonLoss() + " " + t.getTotalPoints() + " " + t.isVarsity();
    }

  /* the strings drawn on each printed page, once the job has ended */
  static Vector<Vector<String>> pages() {
    // Printing may end after print() returns, so this waits up to about 10 seconds for %%EOF.
    for (int i = 0; i < 200 && !printed.toString().contains("%%EOF"); i++) {pause();}
    Vector<Vector<String>> pages = new Vector<Vector<String>>();
    job = printed.toString();
    // parts[0] is the text before the first page, so the loop starts at 1.
    String[] parts = job.split("%%Page:");
    for (int p = 1; p < parts.length; p++) {
      Vector<String> strings = new Vector<String>();
      Matcher m = Pattern.compile("<([0-9a-f]+)>").matcher(parts[p]);
      while (m.find()) {
        byte[] b = new byte[m.group(1).length() / 2];
        // Each pair of hex digits is one byte, so "<4142>" gives "AB".
        for (int k = 0; k < b.length; k++) {b[k] = (byte) Integer.parseInt(m.group(1).substring(2 * k, 2 * k + 2), 16);}
        strings.add(new String(b));
        }
      pages.add(strings);
      }
    // The stream is cleared so the next job's pages start fresh. job keeps this job's raw text for
    // checks.
    printed.reset();
    return pages;
    }
}
