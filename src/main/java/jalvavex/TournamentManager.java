/*
 * A Swing main window that keeps an in-memory roster of tournament teams and players. The upper
 * list shows the teams of the chosen division (varsity or JV), and the lower list shows the
 * selected team's players. Every button and menu item is routed through the single actionPerformed
 * dispatcher. The teams and players vectors hold the data, and the two list models are only
 * filtered views refilled from them, so a change to a vector must be mirrored in a model or
 * followed by a refresh. Players link to their team by team id, not by reference. Data persists in
 * a binary file that saveToDisk writes and loadFromDisk reads back in the same field order, and
 * the scheduler windows get this frame and read its state through the getters.
 */
package jalvavex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.ProgressMonitor;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TournamentManager extends JFrame implements ActionListener, ListSelectionListener {
  /**
   * Holds all teams of both divisions, in load or insertion order; teamModel shows only the subset
   * that matches viewVarsity.
   */
  private Vector teams = new Vector();
  /**
   * Holds all players of every team. Each player points to its team only through getTeamId, so
   * deleting a team must also sweep this vector.
   */
  private Vector players = new Vector();
  /**
   * Records which division the team list currently shows, true for varsity. The View radio buttons
   * set it, and opening a file resets it to true.
   */
  private boolean viewVarsity = true;
  /**
   * Holds the expanded room numbers from parseRoomNumbers. It stays null until the first scheduler
   * request, and once set it is reused by every later scheduler without asking again.
   */
  private int[] roomNumbers = null;
  /**
   * Holds the file last opened or saved. Save writes to it without a dialog, and a failed load
   * resets it to null.
   */
  private File file = null;
  private JPanel teamPanel = new JPanel();
  private JPanel playerPanel = new JPanel();
  private JPanel teamButtonPanel = new JPanel();
  private JPanel playerButtonPanel = new JPanel();
  private JPanel teamLabelPanel = new JPanel();
  private JPanel playerLabelPanel = new JPanel();
  private JLabel teamLabel = new JLabel("Teams");
  private JLabel playerLabel = new JLabel("Players");
  private JButton teamAddButton = new JButton("Add");
  private JButton teamEditButton = new JButton("Edit");
  private JButton teamDeleteButton = new JButton("Delete");
  private JButton teamUpdateButton = new JButton("Update");
  private JButton playerAddButton = new JButton("Add");
  private JButton playerEditButton = new JButton("Edit");
  private JButton playerDeleteButton = new JButton("Delete");
  private JButton playerUpdateButton = new JButton("Update");
  /**
   * The models hold Team and Player objects directly, so the selection casts in actionPerformed
   * and valueChanged depend on nothing else being added to them.
   */
  private DefaultListModel teamModel = new DefaultListModel();
  private DefaultListModel playerModel = new DefaultListModel();
  private JList teamList = new JList(teamModel);
  private JList playerList = new JList(playerModel);
  private JScrollPane teamScrollPane = new JScrollPane(teamList);
  private JScrollPane playerScrollPane = new JScrollPane(playerList);
  private JMenuBar menuBar = new JMenuBar();
  private JMenu fileMenu = new JMenu("File");
  private JMenu viewMenu = new JMenu("View");
  private JMenu schedulerMenu = new JMenu("Scheduler");
  private ButtonGroup group = new ButtonGroup();
  private JMenuItem open = new JMenuItem("Open Data...");
  private JMenuItem save = new JMenuItem("Save Data");
  private JMenuItem saveAs = new JMenuItem("Save Data As...");
  private JRadioButtonMenuItem rbVarsity = new JRadioButtonMenuItem("Varsity");
  private JRadioButtonMenuItem rbJV = new JRadioButtonMenuItem("JV");
  private JMenuItem newRoundRobin = new JMenuItem("New Round Robin...");
  private JMenuItem new4Finals = new JMenuItem("New 4-Team Finals...");
  private JMenuItem new8Finals = new JMenuItem("New 8-Team Finals...");


  /**
   * Builds the whole window and shows it. The frame is its own listener for every button, every
   * menu item and the team list selection, so all user events arrive in actionPerformed or
   * valueChanged.
   */
  public TournamentManager() {
    super("Knowledge Bowl Tournament Manager -- Varsity");

    try {
      // If the cross-platform look and feel cannot be set, the exception is only shown, and
      // construction continues with the default look.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
    }

    // Closing the window ends the program, and any data not saved through the File menu is
    // dropped.
    setDefaultCloseOperation(EXIT_ON_CLOSE);


    /* Adds action listeners                            */
    /*  ...team boxes                                   */
    teamAddButton.addActionListener(this);
    teamEditButton.addActionListener(this);
    teamDeleteButton.addActionListener(this);
    teamUpdateButton.addActionListener(this);
    /*  ...player boxes                                 */
    playerAddButton.addActionListener(this);
    playerEditButton.addActionListener(this);
    playerDeleteButton.addActionListener(this);
    playerUpdateButton.addActionListener(this);
    /*  ...lists                                        */
    teamList.addListSelectionListener(this);
    /* Sets list fonts                                  */
    teamList.setFont(new Font("Monospaced",Font.PLAIN,12));
    playerList.setFont(new Font("Monospaced",Font.PLAIN,12));
    /* Groups the view menu radio buttons, selects      */
    /*  the varsity button by default                   */
    rbVarsity.setSelected(true);
    // The group makes the two view items mutually exclusive, but each item still fires its own
    // action event, which is handled below.
    group.add(rbVarsity);
    group.add(rbJV);
    /* Adds menu components                             */
    setJMenuBar(menuBar);
    menuBar.add(fileMenu);
    menuBar.add(viewMenu);
    menuBar.add(schedulerMenu);
    fileMenu.add(open);
    fileMenu.add(save);
    fileMenu.add(saveAs);
    viewMenu.add(rbVarsity);
    viewMenu.add(rbJV);
    schedulerMenu.add(newRoundRobin);
    schedulerMenu.add(new4Finals);
    schedulerMenu.add(new8Finals);
    /* Adds menu action listeners                       */
    open.addActionListener(this);
    save.addActionListener(this);
    saveAs.addActionListener(this);
    rbVarsity.addActionListener(this);
    rbJV.addActionListener(this);
    newRoundRobin.addActionListener(this);
    new4Finals.addActionListener(this);
    new8Finals.addActionListener(this);

    /* Packs the UI                                     */
    /*  ...adds label to team box label panel and       */
    /*   places it in the top center (using flow        */
    /*   layout).                                       */
    teamLabelPanel.add(teamLabel);
    /*  ...adds buttons to team box button panel and    */
    /*   places it in the bottom (using box layout).    */
    teamButtonPanel.setLayout(new BoxLayout(teamButtonPanel,BoxLayout.X_AXIS));
    teamButtonPanel.setBorder(BorderFactory.createEtchedBorder());
    teamButtonPanel.add(Box.createHorizontalGlue());
    teamButtonPanel.add(teamAddButton);
    teamButtonPanel.add(Box.createRigidArea(new Dimension(10,0)));
    teamButtonPanel.add(teamEditButton);
    teamButtonPanel.add(Box.createRigidArea(new Dimension(10,0)));
    teamButtonPanel.add(teamDeleteButton);
    teamButtonPanel.add(Box.createRigidArea(new Dimension(10,0)));
    teamButtonPanel.add(teamUpdateButton);
    /*  ...adds label, buttons, and list to team box    */
    /*   panel and places it on the top (using border   */
    /*   layout).                                       */
    teamPanel.setLayout(new BorderLayout());
    teamPanel.add(teamLabelPanel,BorderLayout.NORTH);
    teamPanel.add(teamScrollPane,BorderLayout.CENTER);
    teamPanel.add(teamButtonPanel,BorderLayout.SOUTH);
    /*  ...adds label to player box label panel and     */
    /*   places it in the top center (using flow        */
    /*   layout).                                       */
    playerLabelPanel.add(playerLabel);
    /*  ...adds buttons to player box button panel and  */
    /*   places it in the bottom (using box layout).    */
    playerButtonPanel.setLayout(new BoxLayout(playerButtonPanel,BoxLayout.X_AXIS));
    playerButtonPanel.setBorder(BorderFactory.createEtchedBorder());
    playerButtonPanel.add(Box.createHorizontalGlue());
    playerButtonPanel.add(playerAddButton);
    playerButtonPanel.add(Box.createRigidArea(new Dimension(10,0)));
    playerButtonPanel.add(playerEditButton);
    playerButtonPanel.add(Box.createRigidArea(new Dimension(10,0)));
    playerButtonPanel.add(playerDeleteButton);
    playerButtonPanel.add(Box.createRigidArea(new Dimension(10,0)));
    playerButtonPanel.add(playerUpdateButton);
    /*  ...adds label, buttons, and list to player box  */
    /*   panel and places it on the center (using       */
    /*   border layout).                                */
    playerPanel.setLayout(new BorderLayout());
    playerPanel.add(playerLabelPanel,BorderLayout.NORTH);
    playerPanel.add(playerScrollPane,BorderLayout.CENTER);
    playerPanel.add(playerButtonPanel,BorderLayout.SOUTH);
    /*  ...adds team box panel and player box panel to  */
    /*   GUI panel in this frame, then sets size and    */
    /*   location and makes the frame visible.          */
    getContentPane().add(teamPanel,BorderLayout.NORTH);
    getContentPane().add(playerPanel,BorderLayout.CENTER);
    setSize(500,400);
    setLocation(160,75);
    // Showing the frame at the end of the constructor means main only has to construct it.
    setVisible(true);

    }


  /**
   * Dispatches on the event source by object identity, so at most one branch runs per event. The
   * dialog and scheduler locals are only assigned to open those windows; their constructors do the
   * work, with this frame as the owner that holds the data.
   */
  public void actionPerformed(ActionEvent e) {
    AddTeamDialog addTeamDialog = null;
    EditTeamDialog editTeamDialog = null;
    AddPlayerDialog addPlayerDialog = null;
    EditPlayerDialog editPlayerDialog = null;
    JFileChooser chooser = null;
    TmdFileFilter filter = null;
    int retVal = JFileChooser.CANCEL_OPTION;
    RoundRobinScheduler roundRobinScheduler = null;
    Finals4Scheduler finals4Scheduler = null;
    Finals8Scheduler finals8Scheduler = null;

    Object source = e.getSource();

    /*******************************/
    /* Team boxes button listeners */
    /*******************************/
    /* Add button of team boxes    */
    if (source == teamAddButton) {
      addTeamDialog = new AddTeamDialog(this);
      }
    /* Edit button of team boxes   */
    else if (source == teamEditButton) {
      // The cast holds because teamModel is filled only with Team objects from the teams vector.
      Team team = (Team) teamList.getSelectedValue();
      if (team != null) {editTeamDialog = new EditTeamDialog(this,team);}
      else {JOptionPane.showMessageDialog(null,"No team is selected.","Error",JOptionPane.ERROR_MESSAGE);}
      }
    /* Delete button of team boxes */
    else if (source == teamDeleteButton) {
      Team team = (Team) teamList.getSelectedValue();
      if (team != null) {
        // The team is removed from both the vector and the visible model, so that the two stay in
        // step.
        teams.remove(team);
        teamModel.removeElement(team);
        /* Walks backwards so removals do not skip players */
        for (int i = players.size()-1; i >= 0; i--) {
          Player player = (Player) players.get(i);
          if (player.getTeamId() == team.getTeamId()) {players.remove(i);}
          }
        // The shown players belonged to the deleted team, so the player list is emptied rather
        // than refreshed.
        playerModel.clear();
        }
      }
    /* Update button of team boxes */
    else if (source == teamUpdateButton) {
      Team team = (Team) teamList.getSelectedValue();
      if (team != null) {
        // Button indexes map onto the option constants: "Won" at index 0 returns YES_OPTION,
        // "Lost" at 1 returns NO_OPTION, and "Cancel" at 2 returns CANCEL_OPTION. The last
        // argument makes Cancel the default button.
        Object[] options = {"Won","Lost","Cancel"};
        int choice = JOptionPane.showOptionDialog(this,
                                                  "Did this team win or lose?",
                                                  "Question",
                                                  JOptionPane.YES_NO_CANCEL_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE,
                                                  null,
                                                  options,
                                                  options[2]);
        // Closing the dialog or pressing Cancel returns before any counter changes and before the
        // points prompt is shown.
        if ((choice == JOptionPane.CLOSED_OPTION) || (choice == JOptionPane.CANCEL_OPTION)) {return;}
        else {
          if (choice == JOptionPane.YES_OPTION) {
            // A win raises both the tournament and the season counters, so season totals carry
            // over across tournaments saved in the same file.
            team.setTourneyWin(team.getTourneyWin()+1);
            team.setSeasonWin(team.getSeasonWin()+1);
            }
          else if (choice == JOptionPane.NO_OPTION) {
            team.setTourneyLoss(team.getTourneyLoss()+1);
            team.setSeasonLoss(team.getSeasonLoss()+1);
            }
          }
        // The typed points are parsed as a whole number and added to the running total; for
        // example, a total of 120 with an entry of 35 becomes 155.
        int points = new Integer(JOptionPane.showInputDialog(this,
                                                 "How many points did this team score?",
                                                 "Question",
                                                 JOptionPane.QUESTION_MESSAGE)).intValue();
        team.setTotalPoints(team.getTotalPoints()+points);
        }
      else {JOptionPane.showMessageDialog(null,"No team is selected.","Error",JOptionPane.ERROR_MESSAGE);}
      }
    /*********************************/
    /* Player boxes button listeners */
    /*********************************/
    /* Add button of player boxes    */
    else if (source == playerAddButton) {
      // The selected team is passed in so the new player can be tied to that team.
      Team team = (Team) teamList.getSelectedValue();
      if (team != null) {addPlayerDialog = new AddPlayerDialog(this,team);}
      else {JOptionPane.showMessageDialog(null,"No team is selected.","Error",JOptionPane.ERROR_MESSAGE);}
      }
    /* Edit button of player boxes   */
    else if (source == playerEditButton) {
      Player player = (Player) playerList.getSelectedValue();
      if (player != null) {editPlayerDialog = new EditPlayerDialog(this,player);}
      else {JOptionPane.showMessageDialog(null,"No player is selected.","Error",JOptionPane.ERROR_MESSAGE);}
      }
    /* Delete button of player boxes */
    else if (source == playerDeleteButton) {
      Player player = (Player) playerList.getSelectedValue();
      if (player != null) {
        // The player is removed from the master vector and from the shown model, keeping both
        // consistent.
        players.remove(player);
        playerModel.removeElement(player);
        }
      else {JOptionPane.showMessageDialog(null,"No player is selected.","Error",JOptionPane.ERROR_MESSAGE);}
      }
    /* Update button of player boxes */
    else if (source == playerUpdateButton) {
      Player player = (Player) playerList.getSelectedValue();
      if (player != null) {
        // Two prompts follow, and each count is added to both the tournament and the season
        // figures; for example, season correct 40 plus an entry of 6 becomes 46.
        int n = new Integer(JOptionPane.showInputDialog(this,
                                                "How many questions did this player get right?",
                                                "Question",
                                                JOptionPane.QUESTION_MESSAGE)).intValue();
        player.setTourneyCorrect(player.getTourneyCorrect()+n);
        player.setSeasonCorrect(player.getSeasonCorrect()+n);
        // The variable n is reused for the wrong-answer count after the correct count has already
        // been applied.
        n = new Integer(JOptionPane.showInputDialog(this,
                                                        "How many questions did this player get wrong?",
                                                        "Question",
                                                        JOptionPane.QUESTION_MESSAGE)).intValue();
        player.setTourneyWrong(player.getTourneyWrong()+n);
        player.setSeasonWrong(player.getSeasonWrong()+n);
        }
      else {JOptionPane.showMessageDialog(null,"No player is selected.","Error",JOptionPane.ERROR_MESSAGE);}
      }
    /**************************/
    /* Menu button listeners  */
    /**************************/
    /*  ...FILE                                         */
    /* Open button of file menu                         */
    else if (source == open) {
      chooser = new JFileChooser();
      filter = new TmdFileFilter();
      chooser.setFileFilter(filter);
      retVal = chooser.showOpenDialog(this);
      // Cancelling the chooser leaves the current data and the current file untouched.
      if (retVal != JFileChooser.APPROVE_OPTION) {return;}
      file = chooser.getSelectedFile();
      // Both vectors and both models are emptied first, because loadFromDisk appends records and
      // the display methods append rows.
      teams.clear();
      players.clear();
      teamModel.clear();
      playerModel.clear();
      loadFromDisk(file);
      // After a load, the view is forced back to varsity so that the radio button, the flag and
      // the list contents agree.
      viewVarsity=true;
      rbVarsity.setSelected(true);
      displayVarsityTeams();
      }
    /* Save button of file menu                         */
    else if (source == save) {
      // Save prompts only when no file is known yet; otherwise it overwrites the file last opened
      // or saved.
      if (file == null) {
        chooser = new JFileChooser();
        filter = new TmdFileFilter();
        chooser.setFileFilter(filter);
        retVal = chooser.showSaveDialog(this);
        if (retVal != JFileChooser.APPROVE_OPTION) {return;}
        file = chooser.getSelectedFile();
        }
      saveToDisk(file);
      }
    /* Save As button of file menu                      */
    else if (source == saveAs) {
      chooser = new JFileChooser();
      filter = new TmdFileFilter();
      chooser.setFileFilter(filter);
      retVal = chooser.showSaveDialog(this);
      if (retVal != JFileChooser.APPROVE_OPTION) {return;}
      // Save As always prompts, and the chosen file becomes the target of later plain saves.
      file = chooser.getSelectedFile();
      saveToDisk(file);
      }
    /*  ...VIEW                                         */
    /* Varsity radio button of view menu                */
    else if (source == rbVarsity) {
      this.setTitle("Knowledge Bowl Tournament Manager -- Varsity");
      viewVarsity = true;
      // The models are cleared before refilling, because displayVarsityTeams appends and the old
      // player rows belonged to a team of the other view.
      teamModel.clear();
      playerModel.clear();
      displayVarsityTeams();
      }
    /* JV radio button of view menu                     */
    else if (source == rbJV) {
      this.setTitle("Knowledge Bowl Tournament Manager -- JV");
      viewVarsity = false;
      teamModel.clear();
      playerModel.clear();
      displayJVTeams();
      }
    /*  ...SCHEDULER                                    */
    /* New Round Robin button of scheduler menu         */
    else if (source == newRoundRobin) {
      // Room numbers are asked for only once per session; later scheduler requests reuse the same
      // array. The prompt shows the accepted form: single rooms and ranges separated by commas.
      if (roomNumbers == null) {parseRoomNumbers(JOptionPane.showInputDialog(null,"Please enter the room numbers to be used (e.g. ##,##-##,##)"));}
      roundRobinScheduler = new RoundRobinScheduler(this);
      }
    /* New 4-Team Finals button of scheduler menu       */
    else if (source == new4Finals) {
      // teams.size() counts teams of both divisions, not only the ones shown in the current view.
      if (teams.size() < 4) {
        JOptionPane.showMessageDialog(null,"Cannot schedule because there are less than 4 teams.");
        return;
        }
      if (roomNumbers == null) {parseRoomNumbers(JOptionPane.showInputDialog(null,"Please enter the room numbers to be used (e.g. ##,##-##,##)"));}
      finals4Scheduler = new Finals4Scheduler(this);
      }
    /* New 8-Team Finals button of scheduler menu       */
    else if (source == new8Finals) {
      if (teams.size() < 8) {
        JOptionPane.showMessageDialog(null,"Cannot schedule because there are less than 8 teams.");
        return;
        }
      if (roomNumbers == null) {parseRoomNumbers(JOptionPane.showInputDialog(null,"Please enter the room numbers to be used (e.g. ##,##-##,##)"));}
      finals8Scheduler = new Finals8Scheduler(this);
      }
    }


  /**
   * Runs on every selection change, including the empty selection after a model is cleared. The
   * player list is always emptied first, then refilled with the players whose team id matches.
   */
  public void valueChanged(ListSelectionEvent e) {
    Team team = (Team) teamList.getSelectedValue();
    playerModel.clear();
    /* Selection is empty after the team list is cleared or a team is deleted */
    if (team != null) {displayPlayers(team.getTeamId());}
    }


  /**
   * Writes a fixed binary layout: an int progress total, then the team count with ten fields per
   * team, then the player count with seven fields per player. The progress total counts fields;
   * for example, 3 teams and 12 players give 30 + 84 = 114. Any exception is shown in an error
   * dialog.
   */
  public void saveToDisk(File file) {
    Team team = null;
    Player player = null;
    int progress = 0;
    int maxProgress = teams.size()*10+players.size()*7;
    ProgressMonitor progressMonitor = new ProgressMonitor(this,
                                                          "Saving",
                                                          null,
                                                          0,
                                                          maxProgress);
    progressMonitor.setProgress(0);

    try {
      FileOutputStream fileOut = new FileOutputStream(file);
      DataOutputStream dataOut = new DataOutputStream(fileOut);

      // The total is stored first so that loadFromDisk can size its progress monitor before it
      // reads any records.
      dataOut.writeInt(maxProgress);

      /* Team data                  */
      progressMonitor.setNote("Team Data");
      dataOut.writeInt(teams.size());
      Enumeration teamEnum = teams.elements();
      while (teamEnum.hasMoreElements()) {
        team = (Team) teamEnum.nextElement();
        // The field order here must match loadFromDisk exactly. Adding a team field means changing
        // both methods and the factor of 10 in maxProgress.
        dataOut.writeUTF(team.getName());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getTeamId());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeBoolean(team.isVarsity());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getSeed());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getRRNum());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getTourneyWin());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getTourneyLoss());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getSeasonWin());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getSeasonLoss());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(team.getTotalPoints());
        progress++;
        progressMonitor.setProgress(progress);
        }

      /* Player data                */
      progressMonitor.setNote("Player Data");
      dataOut.writeInt(players.size());
      Enumeration playerEnum = players.elements();
      while (playerEnum.hasMoreElements()) {
        player = (Player) playerEnum.nextElement();
        // Player fields follow the same rule: this order and the factor of 7 must match the
        // reading loop in loadFromDisk.
        dataOut.writeUTF(player.getLast());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeUTF(player.getFirst());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(player.getTeamId());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(player.getTourneyCorrect());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(player.getTourneyWrong());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(player.getSeasonCorrect());
        progress++;
        progressMonitor.setProgress(progress);
        dataOut.writeInt(player.getSeasonWrong());
        progress++;
        progressMonitor.setProgress(progress);
        }
      progressMonitor.close();

      dataOut.close();
      fileOut.close();
      }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(null,ex,"Error",JOptionPane.ERROR_MESSAGE);
      }
    }


  /**
   * Reads the layout that saveToDisk writes and appends the records to teams and players. It does
   * not touch the list models, so the caller clears them beforehand and refreshes them afterwards.
   */
  public void loadFromDisk(File file) {
    Team team = null;
    Player player = null;
    int numOfRecords;
    int progress = 0;
    ProgressMonitor progressMonitor = null;

    try {
      FileInputStream fileIn = new FileInputStream(file);
      DataInputStream dataIn = new DataInputStream(fileIn);

      // The first int is the saved progress maximum, not a record count; the same variable is then
      // reused for the team and player counts.
      numOfRecords = dataIn.readInt();
      progressMonitor = new ProgressMonitor(this,
                                            "Loading",
                                            null,
                                            0,
                                            numOfRecords);
      progressMonitor.setProgress(0);
      /* Team data                  */
      progressMonitor.setNote("Team Data");
      // The team count drives a loop that reads ten fields per team, in save order.
      numOfRecords = dataIn.readInt();
      for (int i = 1; i <= numOfRecords; i++) {
        team = new Team();
        team.setName(dataIn.readUTF());
        progress++;
        progressMonitor.setProgress(progress);
        team.setTeamId(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        team.setVarsity(dataIn.readBoolean());
        progress++;
        progressMonitor.setProgress(progress);
        team.setSeed(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        team.setRRNum(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        team.setTourneyWin(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        team.setTourneyLoss(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        team.setSeasonWin(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        team.setSeasonLoss(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        team.setTotalPoints(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        // A team is added only after all ten of its fields have been read.
        teams.add(team);
        }
      /* Player data                */
      progressMonitor.setNote("Player Data");
      // The player count is read only after the last team record, since the player records follow
      // the teams in the file.
      numOfRecords = dataIn.readInt();
      for (int i = 1; i <= numOfRecords; i++) {
        player = new Player();
        player.setLast(dataIn.readUTF());
        progress++;
        progressMonitor.setProgress(progress);
        player.setFirst(dataIn.readUTF());
        progress++;
        progressMonitor.setProgress(progress);
        player.setTeamId(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        player.setTourneyCorrect(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        player.setTourneyWrong(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        player.setSeasonCorrect(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        player.setSeasonWrong(dataIn.readInt());
        progress++;
        progressMonitor.setProgress(progress);
        players.add(player);
        }
      progressMonitor.close();

      dataIn.close();
      fileIn.close();
      }
    catch (Exception ex) {
      /* keep no part of the file, nor the file to save to */
      teams.clear();
      players.clear();
      this.file = null;
      // The exception is shown after the vectors are emptied; the caller then displays empty
      // lists, and the next Save asks for a file.
      JOptionPane.showMessageDialog(null,ex,"Error",JOptionPane.ERROR_MESSAGE);
      }
    }


  /**
   * Appends the varsity teams in vector order without clearing the model; every caller clears
   * teamModel first.
   */
  public void displayVarsityTeams() {
    Team team = null;
    Enumeration e = teams.elements();

    while (e.hasMoreElements()) {
      team = (Team) e.nextElement();
      if (team.isVarsity()) {teamModel.addElement(team);}
      }
    }


  /**
   * Mirrors displayVarsityTeams, adding the teams whose isVarsity is false.
   */
  public void displayJVTeams() {
    Team team = null;
    Enumeration e = teams.elements();

    while (e.hasMoreElements()) {
      team = (Team) e.nextElement();
      if (!team.isVarsity()) {teamModel.addElement(team);}
      }
    }


  /**
   * Appends the players with the given team id in vector order; valueChanged clears playerModel
   * before calling it.
   */
  public void displayPlayers(int tid) {
    Player player = null;
    Enumeration e = players.elements();

    while (e.hasMoreElements()) {
      player = (Player) e.nextElement();
      if (player.getTeamId() == tid) {playerModel.addElement(player);}
      }
    }


  /**
   * Turns comma-separated entries, each either one number or an inclusive range written start-end,
   * into the roomNumbers array. A first pass counts the rooms to size the array, and a second pass
   * fills it. For example, "101,103-105,110" counts 1 + 3 + 1 = 5 and yields 101, 103, 104, 105,
   * 110.
   */
  public void parseRoomNumbers(String roomNumbersToParse) {
    // With returnDelims set to false, empty entries between consecutive commas are skipped rather
    // than returned as tokens.
    StringTokenizer st = new StringTokenizer(roomNumbersToParse,",",false);
    StringTokenizer rangeTokenizer = null;
    String token = null;
    String rangePart = null;
    Vector roomNumbersVector = new Vector();
    int numOfRooms = 0;
    int idx = 0;

    while (st.hasMoreTokens()) {
      token = st.nextToken();
      roomNumbersVector.add(token);
      }
    Enumeration tokenEnum = roomNumbersVector.elements();
    while (tokenEnum.hasMoreElements()) {
      token = (String) tokenEnum.nextElement();
      rangeTokenizer = new StringTokenizer(token,"-",false);
      rangePart = rangeTokenizer.nextToken();
      // Each part is parsed with Integer, so the text must be a bare whole number; a surrounding
      // space makes the parse throw NumberFormatException.
      int start = new Integer(rangePart).intValue();
      if (rangeTokenizer.hasMoreTokens()) {
        rangePart = rangeTokenizer.nextToken();
        int end = new Integer(rangePart).intValue();
        // Ranges are inclusive, so 103-105 adds 105 - 103 + 1 = 3 rooms.
        numOfRooms+=(end-start+1);
        }
      else {numOfRooms++;}
      }
    // A new array replaces any earlier one, so the previous room numbers are discarded.
    roomNumbers = new int[numOfRooms];
    Enumeration roomEnum = roomNumbersVector.elements();
    while (roomEnum.hasMoreElements()) {
      token = (String) roomEnum.nextElement();
      rangeTokenizer = new StringTokenizer(token,"-",false);
      rangePart = rangeTokenizer.nextToken();
      // The start of each entry is stored first, and idx then points to the next free slot.
      roomNumbers[idx] = new Integer(rangePart).intValue();
      idx++;
      if (rangeTokenizer.hasMoreTokens()) {
        rangePart = rangeTokenizer.nextToken();
        // The loop runs end - start times, each time writing the previous room plus one; for
        // 103-105, it writes 104 and 105 after 103.
        for (int k = roomNumbers[idx-1]; k < new Integer(rangePart).intValue(); k++) {
          roomNumbers[idx] = roomNumbers[idx-1]+1;
          idx++;
          }
        }
      }


    }


  /**
   * Returns the live vector itself rather than a copy, so callers such as the schedulers change
   * this frame's data directly.
   */
  public Vector getTeams() {return teams;}


  public Vector getPlayers() {return players;}


  /**
   * Returns the shown model itself, so adding to or removing from it changes the visible team list
   * at once.
   */
  public DefaultListModel getTeamModel() {return teamModel;}


  public DefaultListModel getPlayerModel() {return playerModel;}


  public boolean getViewVarsity() {return viewVarsity;}


  /**
   * Returns null until a scheduler prompt has run parseRoomNumbers.
   */
  public int[] getRoomNumbers() {return roomNumbers;}


  public static void main(String[] args) {
    // Constructing the frame is enough, because the constructor builds the window and makes it
    // visible.
    TournamentManager tournamentManager = new TournamentManager();
    }
  }
