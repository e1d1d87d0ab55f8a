package jalvavex;

import javax.swing.JTextField;

// this class is a text field that holds a whole number.
public class WholeNumberField extends JTextField {

  public WholeNumberField(int columns) { super(columns); }

  // this method returns the whole number in the field, or -1 if it holds none.
  public int getValue() {
    // Surrounding spaces are trimmed first. Empty text, non-digits and values beyond int range all
    // give -1, so a typed -1 reads the same as no number.
    try { return Integer.parseInt(getText().trim()); }
    catch (NumberFormatException e) { return -1; }
  }

  // this method puts a whole number in the field.
  public void setValue(int value) { setText(String.valueOf(value)); }

}
