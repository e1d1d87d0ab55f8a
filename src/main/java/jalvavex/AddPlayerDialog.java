/*
 * Modal dialog that collects a new player's name and season correct and wrong counts for one given
 * team, then appends the player to the frame's player collection and player model. The constructor
 * places components at fixed positions and then shows the dialog, so it does not return until the
 * dialog is disposed. The OK handler rejects an empty last name or a name already present among
 * the frame's players. Otherwise it builds the Player and either resets the fields for another
 * entry or closes.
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

public class AddPlayerDialog extends JDialog implements ActionListener
{
  /**
   * Frame that owns the players collection and the player list model this dialog appends to.
   */
  TournamentManager frame = null;
  /**
   * Team the new players join; only its team id is copied onto each Player.
   */
  Team team = null;
  JPanel panel = new JPanel ();
  JLabel firstNameLabel = new JLabel ("First Name");
  JLabel lastNameLabel = new JLabel ("Last Name");
  JLabel seasonLabel = new JLabel ("Season");
  JLabel correctLabel = new JLabel ("Correct");
  JLabel wrongLabel = new JLabel ("Wrong");
  JTextField firstNameField = new JTextField ();
  JTextField lastNameField = new JTextField ();
  WholeNumberField correctField = new WholeNumberField (3);
  WholeNumberField wrongField = new WholeNumberField (3);
  JCheckBox anotherPlayer = new JCheckBox ("Create another player");
  JButton okButton = new JButton ("OK");
  JButton cancelButton = new JButton ("Cancel");
  
  public AddPlayerDialog (TournamentManager tmFrame, Team t)
  {
    // Passing true makes the dialog modal, so its owner frame is blocked until dispose is called.
    super (tmFrame, "Add Player", true);
    frame = tmFrame;
    team = t;
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // With null layouts each component needs the explicit bounds set below, or it does not appear.
    panel.setLayout (null);
    getContentPane().setLayout (null);
    setBounds (300, 200, 300, 200);
    getContentPane().add (panel, null);
    panel.setBounds(0, 0, 300, 300);
    panel.add(lastNameLabel, null);
    lastNameLabel.setBounds (15, 15, 90, 20);
    panel.add(lastNameField, null);
    lastNameField.setBounds (100, 15, 175, 20);
    panel.add(firstNameLabel, null);
    firstNameLabel.setBounds (15, 40, 90, 20);
    panel.add(firstNameField, null);
    firstNameField.setBounds (100, 40, 175, 20);
    panel.add(seasonLabel, null);
    seasonLabel.setBounds (15, 65, 50, 20);
    panel.add(correctLabel, null);
    correctLabel.setBounds (100, 65, 50, 20);
    panel.add(correctField, null);
    correctField.setBounds (155, 65, 30, 20);
    panel.add(wrongLabel, null);
    wrongLabel.setBounds (190, 65, 50, 20);
    panel.add(wrongField, null);
    wrongField.setBounds (240, 65, 30, 20);
    panel.add(anotherPlayer, null);
    anotherPlayer.setBounds (15, 95, 175, 20);
    panel.add(okButton, null);
    okButton.setBounds(65, 125, 80, 30);
    okButton.setBorder(BorderFactory.createEtchedBorder());
    panel.add(cancelButton, null);
    cancelButton.setBounds(150, 125, 80, 30);
    cancelButton.setBorder(BorderFactory.createEtchedBorder());
    lastNameField.setText (new String ());
    firstNameField.setText (new String ());
    // The fields are filled before setVisible, because on a modal dialog that call blocks until
    // the dialog closes.
    correctField.setValue (0);
    wrongField.setValue (0);
    panel.setVisible(true);
    setVisible(true);
  }
  
  /**
   * Handles both buttons. On OK, bad input shows a message and leaves the dialog open; good input
   * stores exactly one new player.
   */
  public void actionPerformed (ActionEvent ev)
  {
    String lastName = null;
    String firstName = null;
    Enumeration e = null;
    Player p = null;
    Player player = null;
    Object source = ev.getSource();
    
    if (source == okButton)
    {
      lastName = lastNameField.getText ();
      firstName = firstNameField.getText ();
      
      // Only the last name is required; the first name may stay empty.
      if (lastName.equals (new String ()))
      {
        JOptionPane.showMessageDialog (null,
            "You must enter a last name for this player.");
        return;
      }
      
      e = frame.getPlayers().elements ();
      
      while (e.hasMoreElements ())
      {
        p = (Player) e.nextElement ();
        // A match needs the same last name ignoring case, and either the same first name ignoring
        // case or an existing player whose first name is empty. For example, an existing "Smith"
        // with no first name blocks adding "Ann Smith".
        if (p.getLast ().equalsIgnoreCase (lastName) &&
            (p.getFirst ().equalsIgnoreCase (firstName) ||
             p.getFirst ().equals (new String ())))
        {
          // A matching team id means a duplicate on this team, and any other id means the name is
          // taken on another team; both cases return without adding.
          if (p.getTeamId () == team.getTeamId ())
          {
            JOptionPane.showMessageDialog (null,
            "This player has already been entered for this team.");
          }
          else
          {
            JOptionPane.showMessageDialog (null,
            "This player has already been entered for another team.");
          }
          return;
        }
      }
      
      player = new Player ();
      player.setTeamId (team.getTeamId());
      player.setLast (lastName);
      player.setFirst (firstName);
      player.setSeasonCorrect (correctField.getValue ());
      player.setSeasonWrong (wrongField.getValue ());
      // The player goes into both the stored collection and the list model, so the displayed list
      // stays in step with the data.
      frame.getPlayers ().add (player);
      frame.getPlayerModel().addElement (player);
      
      // With the box ticked, the fields are cleared and the dialog stays open for the next player
      // on the same team.
      if (anotherPlayer.isSelected ())
      {
        lastNameField.setText (new String ());
        firstNameField.setText (new String ());
        correctField.setValue (0);
        wrongField.setValue (0);
      }
      else dispose ();
    }

    else if (source == cancelButton) dispose ();
  }

} //end class AddPlayerDialog
