/*
 * Modal dialog that collects a team name and season win and loss counts, then appends a new Team
 * to the frame's team collection and team model. Its varsity flag is read from the frame when the
 * dialog opens, and duplicate names are checked only among teams with that same flag. After
 * storing a team it can open AddPlayerDialog for that team. It then either clears its fields for
 * another team or closes.
 */
package jalvavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddTeamDialog extends JDialog implements ActionListener
{
  Team team = null;
  TournamentManager frame = null;
  /**
   * Read once in the constructor, and every team this dialog creates gets this value, even if the
   * frame's view changes while the dialog is open.
   */
  boolean viewVarsity;
  JPanel panel = new JPanel ();
  JLabel nameLabel = new JLabel ("Team Name");
  JLabel seasonLabel = new JLabel ("Season");
  JLabel winLabel = new JLabel ("Wins");
  JLabel lossLabel = new JLabel ("Losses");
  JTextField nameField = new JTextField ();
  WholeNumberField seasonWinField = new WholeNumberField (2);
  WholeNumberField seasonLossField = new WholeNumberField (2);
  JButton okButton = new JButton ("OK");
  JButton cancelButton = new JButton ("Cancel");
  JCheckBox createPlayers = new JCheckBox ("Create players on this team");
  JCheckBox anotherTeam = new JCheckBox ("Create another team");
  
  public AddTeamDialog (TournamentManager tmFrame)
  {
    // Passing true makes the dialog modal, so the owner frame is blocked until dispose.
    super (tmFrame, "Add Team", true);
    frame = tmFrame;
    viewVarsity = frame.getViewVarsity ();
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    panel.setLayout (null);
    getContentPane().setLayout (null);
    setBounds (280, 180, 300, 195);
    getContentPane().add (panel, null);
    panel.setBounds (0, 0, 300, 200);
    panel.add (nameLabel, null);
    nameLabel.setBounds (15, 15, 90, 20);
    panel.add (nameField, null);
    nameField.setBounds (100, 15, 175, 20);
    panel.add (seasonLabel, null);
    seasonLabel.setBounds (15, 40, 50, 20);
    panel.add (winLabel, null);
    winLabel.setBounds (100, 40, 50, 20);
    panel.add (seasonWinField, null);
    seasonWinField.setBounds (135, 40, 20, 20);
    panel.add (lossLabel, null);
    lossLabel.setBounds (170, 40, 50, 20);
    panel.add (seasonLossField, null);
    seasonLossField.setBounds (215, 40, 20, 20);
    panel.add (createPlayers, null);
    createPlayers.setBounds (15, 65, 195, 20);
    panel.add (anotherTeam, null);
    anotherTeam.setBounds (15, 85, 175, 20);
    panel.add (okButton, null);
    okButton.setBounds (65, 115, 80, 30);
    okButton.setBorder (BorderFactory.createEtchedBorder());
    panel.add (cancelButton, null);
    cancelButton.setBounds (150, 115, 80, 30);
    cancelButton.setBorder (BorderFactory.createEtchedBorder());
    nameField.setText (new String ());
    seasonWinField.setValue (0);
    seasonLossField.setValue (0);
    panel.setVisible (true);
    // This blocks until dispose; with "Create another team" ticked, one opening can add several
    // teams.
    setVisible(true);
  }
  
  public void actionPerformed (ActionEvent ev)
  {
    Team team = null;
    String name = null;
    AddPlayerDialog dialog = null;
    Enumeration e = null;
    int tmp = -1;
    Object source = ev.getSource();
    
    if (source == okButton)
    {
      // The name is trimmed, so a name of only spaces counts as empty and surrounding spaces are
      // not stored.
      name = nameField.getText().trim();
      
      if (name.equals (new String ()))
      {
        JOptionPane.showMessageDialog (null,
            "You must enter a name for this team.");
        return;
      }
      
      e = frame.getTeams().elements();
      
      while (e.hasMoreElements ())
      {
        team = (Team) e.nextElement();
        // A duplicate needs both a name match ignoring case and the same varsity flag, so "Tigers"
        // may exist once as varsity and once as non-varsity.
        if (team.getName().equalsIgnoreCase(name) &&
          team.isVarsity () == viewVarsity)
        {
          JOptionPane.showMessageDialog (null, "This team has already been entered.");
          return;
        }
      }
      tmp = seasonWinField.getValue ();
      
      // Values below zero from the field are rejected with a message, and the dialog stays open.
      if (tmp < 0)
      {
        JOptionPane.showMessageDialog (null, "Please enter a number in the Wins column.");
        return;
      }
      
      tmp = seasonLossField.getValue ();
      
      if (tmp < 0)
      {
        JOptionPane.showMessageDialog (null, "Please enter a number in the Losses column.");
        return;
      }
      
      team = new Team();
      team.setName (name);
      team.setSeasonWin (seasonWinField.getValue ());
      team.setSeasonLoss (seasonLossField.getValue ());
      // The id is taken from the new object's hashCode, so it can only be set after construction;
      // players are tied to the team through this id.
      team.setTeamId (team.hashCode ());
      team.setVarsity (viewVarsity);
      frame.getTeams().add(team);
      frame.getTeamModel().addElement(team);
      
      if (createPlayers.isSelected())
      {
        // The player model is cleared first, so the list shows only the players added for this new
        // team.
        frame.getPlayerModel().clear ();
        // This modal dialog blocks here until it closes, so the another-team check below runs only
        // afterward.
        dialog = new AddPlayerDialog (frame, team);
      }
      if (anotherTeam.isSelected ())
      {
        nameField.setText (new String ());
        seasonWinField.setValue (0);
        seasonLossField.setValue (0);
      }
      else dispose();
    }
    else if (source == cancelButton) dispose();
  }
  
} //end class AddTeamDialog
