/*
 * Modal dialog that edits an existing Player in place. The constructor copies the player's names
 * and its tournament and season correct and wrong counts into fields, then shows the dialog and
 * blocks until it closes. OK writes every field back to that same Player object; Cancel closes
 * without touching it.
 */
package jalvavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EditPlayerDialog extends JDialog implements ActionListener
{
  /**
   * The caller's Player; OK sets values on this object itself, so anything holding the same
   * reference sees the new values.
   */
  Player player = null;
  private JPanel panel = new JPanel();
  private JLabel lastLabel = new JLabel ("Last Name");
  private JLabel firstLabel = new JLabel ("First Name");
  private JLabel tourneyLabel = new JLabel ("Tournament");
  private JLabel tourneyCorrectLabel = new JLabel ("Correct");
  private JLabel tourneyWrongLabel = new JLabel ("Wrong");
  private JLabel seasonLabel = new JLabel ("Season");
  private JLabel seasonCorrectLabel = new JLabel ("Correct");
  private JLabel seasonWrongLabel = new JLabel ("Wrong");
  private JTextField lastField = new JTextField ();
  private JTextField firstField = new JTextField ();
  private WholeNumberField tourneyCorrectField = new WholeNumberField (3);
  private WholeNumberField tourneyWrongField = new WholeNumberField (3);
  private WholeNumberField seasonCorrectField = new WholeNumberField (3);
  private WholeNumberField seasonWrongField = new WholeNumberField (3);
  private JButton okButton = new JButton ("OK");
  private JButton cancelButton = new JButton ("Cancel");

  public EditPlayerDialog (TournamentManager tmFrame, Player p)
  {
    // Passing true makes the dialog modal, so the owner frame is blocked until this dialog is
    // disposed.
    super (tmFrame, "Edit Player", true);
    player = p;
    okButton.addActionListener (this);
    cancelButton.addActionListener (this);
    panel.setLayout (null);
    getContentPane().setLayout (null);
    // The dialog is 300 by 200, enough for the 200-high panel whose buttons end at y 155.
    setBounds (300, 200, 300, 200);
    getContentPane().add (panel, null);
    panel.setBounds (0, 0, 300, 200);
    panel.add (lastLabel, null);
    lastLabel.setBounds (15, 15, 90, 20);
    panel.add (lastField, null);
    lastField.setBounds (100, 15, 175, 20);
    panel.add (firstLabel, null);
    firstLabel.setBounds (15, 40, 90, 20);
    panel.add (firstField, null);
    firstField.setBounds (100, 40, 175, 20);
    panel.add (tourneyLabel, null);
    tourneyLabel.setBounds (15, 65, 90, 20);
    panel.add (tourneyCorrectLabel, null);
    tourneyCorrectLabel.setBounds (100, 65, 50, 20);
    panel.add (tourneyCorrectField, null);
    tourneyCorrectField.setBounds(155, 65, 30, 20);
    panel.add (tourneyWrongLabel, null);
    tourneyWrongLabel.setBounds (185, 65, 50, 20);
    panel.add (tourneyWrongField, null);
    tourneyWrongField.setBounds (235, 65, 30, 20);
    panel.add (seasonLabel, null);
    seasonLabel.setBounds (15, 90, 50, 20);
    panel.add (seasonCorrectLabel, null);
    seasonCorrectLabel.setBounds (100, 90, 50, 20);
    panel.add (seasonCorrectField, null);
    seasonCorrectField.setBounds(155, 90, 30, 20);
    panel.add (seasonWrongLabel, null);
    seasonWrongLabel.setBounds (185, 90, 50, 20);
    panel.add (seasonWrongField, null);
    seasonWrongField.setBounds (235, 90, 30, 20);
    panel.add (okButton, null);
    okButton.setBounds (65, 125, 80, 30);
    okButton.setBorder (BorderFactory.createEtchedBorder());
    panel.add (cancelButton, null);
    cancelButton.setBounds (150, 125, 80, 30);
    cancelButton.setBorder (BorderFactory.createEtchedBorder());
    // The fields are loaded before setVisible below, because on a modal dialog that call blocks
    // until the dialog closes.
    lastField.setText (player.getLast ());
    firstField.setText (player.getFirst ());
    tourneyCorrectField.setValue (player.getTourneyCorrect ());
    tourneyWrongField.setValue (player.getTourneyWrong ());
    seasonCorrectField.setValue (player.getSeasonCorrect ());
    seasonWrongField.setValue (player.getSeasonWrong ());
    panel.setVisible (true);
    // The constructor returns only after OK or Cancel has disposed the dialog, so the caller can
    // read the player right afterward.
    setVisible (true);
  }

  /**
   * OK stores all six values as the fields give them, with names untrimmed, then closes. The
   * tournament counts can be edited here, while AddPlayerDialog sets only season counts.
   */
  public void actionPerformed (ActionEvent e)
  {
    Object source = e.getSource();

    if (source == okButton)
    {
      player.setLast (lastField.getText ());
      player.setFirst (firstField.getText ());
      // Tournament counts are written back along with everything else, even if the user did not
      // change them.
      player.setTourneyCorrect (tourneyCorrectField.getValue ());
      player.setTourneyWrong (tourneyWrongField.getValue ());
      player.setSeasonCorrect (seasonCorrectField.getValue ());
      player.setSeasonWrong (seasonWrongField.getValue ());
      // Disposing after all writes ends the modal block, so the code that opened the dialog
      // resumes with the player fully updated.
      dispose ();
    }
    else if (source == cancelButton) dispose ();
  }

} //end class EditPlayerDialog
