package jalvavex;

import java.io.File;

import javax.swing.filechooser.FileFilter;

// this class lets the file chooser show only folders and tournament data (.tmd) files.
public class TmdFileFilter extends FileFilter {

  public boolean accept(File f) {
    // Folders must pass too, or the user could not open them to look for a file. The case is
    // ignored, so "X.TMD" is also shown.
    return f.isDirectory() || f.getName().toLowerCase().endsWith(".tmd");
  }

  public String getDescription() { return "Tournament Manager Data (*.tmd)"; }

}
