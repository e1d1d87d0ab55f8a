/*
 * Modal dialog that edits an existing Team in place: its name, seed, round robin number,
 * tournament and season wins and losses, total points and varsity flag. The constructor loads each
 * value from the team into fixed-position fields, then shows the dialog and blocks until it
 * closes. OK writes every field back to the same Team object and closes; Cancel closes and leaves
 * the team unchanged.
 */
package jalvavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EditTeamDialog extends JDialog implements ActionListener
{
  /**
   * The caller's Team; OK changes this object directly, so any list holding it sees the new
   * values.
   */
  Team team = null;
  private JPanel panel = new JPanel();
  private JLabel nameLabel = new JLabel ("Team Name");
  private JLabel seedLabel = new JLabel ("Seed");
  private JLabel rrNumLabel = new JLabel ("Round Robin");
  private JLabel tourneyLabel = new JLabel ("Tournament");
  private JLabel tourneyWinLabel = new JLabel ("Wins");
  private JLabel tourneyLossLabel = new JLabel ("Losses");
  private JLabel totalPointsLabel = new JLabel ("Total Points");
  private JLabel seasonLabel = new JLabel ("Season");
  private JLabel seasonWinLabel = new JLabel ("Wins");
  private JLabel seasonLossLabel = new JLabel ("Losses");
  private JTextField nameField = new JTextField ();
  /**
   * AddTeamDialog takes the varsity flag from the frame, but here it can be switched for one team.
   */
  private JCheckBox varsityCheckBox = new JCheckBox ("Varsity");
  private WholeNumberField seedField = new WholeNumberField (2);
  private WholeNumberField rrNumField = new WholeNumberField (2);
  private WholeNumberField tourneyWinField = new WholeNumberField (2);
  private WholeNumberField tourneyLossField = new WholeNumberField (2);
  private WholeNumberField seasonWinField = new WholeNumberField (2);
  private WholeNumberField seasonLossField = new WholeNumberField (2);
  /**
   * Created with 4 where the count fields use 2, and placed 40 wide to match.
   */
  private WholeNumberField totalPointsField = new WholeNumberField (4);
  private JButton okButton = new JButton ("OK");
  private JButton cancelButton = new JButton ("Cancel");

  public EditTeamDialog (TournamentManager tmFrame, Team t)
  {
    // Passing true makes the dialog modal, so the owner frame is blocked until dispose.
    super (tmFrame, "Edit Team", true);
    team = t;
    okButton.addActionListener (this);
    cancelButton.addActionListener (this);
    panel.setLayout (null);
    getContentPane().setLayout (null);
    // The dialog is 250 high and holds the 210-high panel; the buttons end at y 195 inside it.
    setBounds (280, 180, 300, 250);
    getContentPane().add (panel, null);
    panel.setBounds (0, 0, 300, 210);
    panel.add (nameLabel, null);
    nameLabel.setBounds (15, 15, 90, 20);
    panel.add (nameField, null);
    nameField.setBounds (100, 15, 175, 20);
    panel.add (seedLabel, null);
    seedLabel.setBounds (15, 38, 50, 20);
    panel.add (seedField, null);
    seedField.setBounds (65, 40, 20, 20);
    panel.add (rrNumLabel, null);
    rrNumLabel.setBounds (100, 38, 100, 20);
    panel.add (rrNumField, null);
    rrNumField.setBounds (190, 40, 20, 20);
    panel.add (tourneyLabel, null);
    tourneyLabel.setBounds (15, 60, 90, 20);
    panel.add (tourneyWinLabel, null);
    tourneyWinLabel.setBounds (100, 60, 50, 20);
    panel.add (tourneyWinField, null);
    tourneyWinField.setBounds (140, 60, 20, 20);
    panel.add (tourneyLossLabel, null);
    tourneyLossLabel.setBounds (170, 60, 50, 20);
    panel.add (tourneyLossField, null);
    tourneyLossField.setBounds (215, 60, 20, 20);
    panel.add (seasonLabel, null);
    seasonLabel.setBounds (15, 85, 50, 20);
    panel.add (seasonWinLabel, null);
    seasonWinLabel.setBounds (100, 85, 50, 20);
    panel.add (seasonWinField, null);
    seasonWinField.setBounds (140, 85, 20, 20);
    panel.add (seasonLossLabel, null);
    seasonLossLabel.setBounds (170, 85, 50, 20);
    panel.add (seasonLossField, null);
    seasonLossField.setBounds (215, 85, 20, 20);
    panel.add (totalPointsLabel, null);
    totalPointsLabel.setBounds (15, 113, 90, 20);
    panel.add (totalPointsField, null);
    totalPointsField.setBounds (110, 115, 40, 20);
    panel.add (varsityCheckBox, null);
    varsityCheckBox.setBounds (15, 135, 70, 20);
    panel.add (okButton, null);
    okButton.setBounds (65, 165, 80, 30);
    okButton.setBorder (BorderFactory.createEtchedBorder());
    panel.add (cancelButton, null);
    cancelButton.setBounds (150, 165, 80, 30);
    cancelButton.setBorder (BorderFactory.createEtchedBorder());
    // Every field is loaded before setVisible, since that call on a modal dialog blocks until the
    // dialog closes.
    nameField.setText (team.getName ());
    seedField.setValue (team.getSeed ());
    rrNumField.setValue (team.getRRNum ());
    totalPointsField.setValue (team.getTotalPoints ());
    tourneyWinField.setValue (team.getTourneyWin ());
    tourneyLossField.setValue (team.getTourneyLoss ());
    seasonWinField.setValue (team.getSeasonWin ());
    seasonLossField.setValue (team.getSeasonLoss ());
    // The checkbox starts at the stored flag, so pressing OK without touching it keeps the team's
    // current grouping.
    varsityCheckBox.setSelected (team.isVarsity ());
    panel.setVisible (true);
    setVisible (true);
  }

  /**
   * OK copies all nine values back, including unchanged ones. The team id is neither shown nor
   * changed, so players linked by that id stay attached.
   */
  public void actionPerformed (ActionEvent e)
  {
    Object source = e.getSource();

    if (source == okButton)
    {
      team.setName (nameField.getText ());
      team.setSeed (seedField.getValue ());
      team.setRRNum (rrNumField.getValue ());
      team.setTotalPoints (totalPointsField.getValue ());
      team.setTourneyWin (tourneyWinField.getValue ());
      team.setTourneyLoss (tourneyLossField.getValue ());
      team.setSeasonWin (seasonWinField.getValue ());
      team.setSeasonLoss (seasonLossField.getValue ());
      // Switching this flag changes which teams AddTeamDialog compares this team's name against,
      // because its duplicate check also matches on the flag.
      team.setVarsity (varsityCheckBox.isSelected ());
      // Disposing after all writes ends the modal block, so the opener resumes with the team fully
      // updated.
      dispose ();
    }
    else if (source == cancelButton) dispose ();
  }

} //end class EditTeamDialog
