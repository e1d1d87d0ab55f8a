/*
 * Builds and shows a modal dialog for an eight-team finals. Teams are placed by round-robin
 * number, their seeds are cleared and recomputed from tournament wins and total points, and the
 * top eight are paired 1–8, 4–5, 3–6 and 2–7 in the first four room numbers. The pairings fill a
 * three-column table of names and room, and Finals8Bracket reads the same match list back through
 * getFinalsMatches for printing. The constructor order matters, since scheduling reads the
 * reseeded first eight slots and both the bracket and the table read the scheduled matches. Print
 * opens a landscape print dialog; OK disposes the dialog.
 */
package jalvavex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Finals8Scheduler extends JDialog implements ActionListener {

	// reference to frame
	TournamentManager frame = null;

	private Team[] teams = null;
	private int numOfTeams;
	private int[] roomNumbers = null;
	private Vector finalsMatches = new Vector();
	private Vector data = new Vector();
	private Vector colHeads = new Vector();

	private JPanel panel = new JPanel();
	private JPanel labelPanel = new JPanel();
	private JScrollPane tableScrollPane = null;
	private Finals8Bracket bracket = null;
	private JTable matchTable = null;

	private JPanel buttonPanel = new JPanel();
	private JLabel label = new JLabel("Finals");
	private JButton printButton = new JButton("Print");
	private JButton okButton = new JButton("OK");

	public Finals8Scheduler(TournamentManager tmFrame) {
		super(tmFrame, "Finals Schedule", true);
		frame = tmFrame;
		numOfTeams = frame.getTeams().size();

		// An odd count adds a Bye team at index numOfTeams with RR number teams.length. The loops
		// bounded by numOfTeams never reach it.
		if (numOfTeams % 2 != 0) {
			teams = new Team[numOfTeams + 1];
			Team team = new Team();
			team.setName("Bye");
			team.setRRNum(teams.length);
			teams[teams.length - 1] = team;
		} else {
			teams = new Team[numOfTeams];
		}

		Enumeration e = frame.getTeams().elements();
		while(e.hasMoreElements()) {
			Team team = (Team)e.nextElement();
			// Assumes RR numbers run from 1 to the team count without repeats; each team goes to
			// the index equal to its RR number minus one.
			teams[team.getRRNum() - 1] = team;
		}
		unseedTeams();
		seedTeams();
		roomNumbers = frame.getRoomNumbers();
		create8FinalsSchedule();

		printButton.addActionListener(this);
		okButton.addActionListener(this);

		labelPanel.add(label);
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEtchedBorder());
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(printButton);
		buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		buttonPanel.add(okButton);
		panel.setLayout(new BorderLayout());
		panel.add(labelPanel, BorderLayout.NORTH);
		bracket = new Finals8Bracket(this);
		colHeads.add("Team 1");
		colHeads.add("Team 2");
		colHeads.add("Room");
		Enumeration e1 = finalsMatches.elements();
		while(e1.hasMoreElements()) {
			Match m = (Match)e1.nextElement();
			Vector v = new Vector();
			v.add(m.getTeam1().getName());
			v.add(m.getTeam2().getName());
			v.add(new Integer(m.getRoomNum()));
			data.add(v);
		}
		matchTable = new JTable(data, colHeads);
		tableScrollPane = new JScrollPane(matchTable);
		panel.add(tableScrollPane, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		panel.setVisible(true);
		getContentPane().add(panel);
		setSize(500, 300);
		setLocation(200, 100);
		this.setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if(source == printButton) {
			PrinterJob printJob = PrinterJob.getPrinterJob();
			Book book = new Book();
			PageFormat pageFormat = new PageFormat();
			// The bracket's lines reach x = 750, beyond the 612-point width of a portrait letter
			// page, so the page is turned to landscape.
			pageFormat.setOrientation(PageFormat.LANDSCAPE);
			book.append(bracket, pageFormat);
			printJob.setPageable(book);
			if(printJob.printDialog()) {
				try {
					printJob.print();
				} catch(Exception ex) {
					// Any print failure is shown in an error box instead of being thrown on.
					JOptionPane.showMessageDialog(null, ex, "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		} else if(source == okButton) {
			this.dispose();
		}
	}

	/**
	 * Match order follows the bracket from top to bottom: 1 vs 8, 4 vs 5, 3 vs 6, 2 vs 7. The
	 * matches take roomNumbers[0] through roomNumbers[3], so four room numbers are needed.
	 */
	public void create8FinalsSchedule() {
		int j = 0;
		finalsMatches.add(new Match(teams[0], teams[7], roomNumbers[j++]));
		finalsMatches.add(new Match(teams[3], teams[4], roomNumbers[j++]));
		finalsMatches.add(new Match(teams[2], teams[5], roomNumbers[j++]));
		finalsMatches.add(new Match(teams[1], teams[6], roomNumbers[j++]));
	}

	/**
	 * Seeds go by tournament wins from 3 down to 0 and, within equal wins, by highest total
	 * points, stopping at eight. Example: three 3-win teams at 70, 50 and 60 points take seeds 1,
	 * 3 and 2. Teams with 2 wins then start at seed 4.
	 */
	public void seedTeams() {
		Team[] reseeded = new Team[numOfTeams];
		Vector tmp = new Vector();
		int highest = 0;
		int ktr = 0;
		/* three wins down to none, so the winless teams fill the seeds left */
		for(int wins=3; wins>=0; wins--) {
			tmp.clear();
			for(int i=0; i<numOfTeams; i++) {
				if(teams[i].getTourneyWin() == wins)
					tmp.add(teams[i]);
			}
			int k = tmp.size();
			// Repeating once per team in the group lets each pass pick the next lower total after
			// the previous holders were removed from tmp.
			for(int i=0; i<k; i++) {
				Enumeration e = tmp.elements();
				while(e.hasMoreElements()) {
					Team team = (Team)e.nextElement();
					if(team.getTotalPoints() > highest)
						highest = team.getTotalPoints();
				}
				Enumeration e1 = tmp.elements();
				while(e1.hasMoreElements()) {
					Team team = (Team)e1.nextElement();
					if((team.getTotalPoints() == highest) && ktr < 8) {
						team.setSeed(++ktr);
						reseeded[ktr-1] = team;
						tmp.remove(team);
					}
				}
				highest = 0;
			}
		}
		// Copies the top eight back over the first slots. With fewer than eight teams, reseeded is
		// too short and this throws.
		for(int i=0; i<8; i++)
			teams[i] = reseeded[i];
	}

	/**
	 * Clears seeds for all real teams so that unplaced teams end up at seed 0.
	 */
	public void unseedTeams() {
		for(int i=0; i<numOfTeams; i++)
			teams[i].setSeed(0);
	}

	public Vector getFinalsMatches() {
		return finalsMatches;
	}
}
