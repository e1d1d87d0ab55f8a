/*
 * Holds two teams and a room number for one pairing and formats it as a fixed-width text line with
 * optional seeds.
 */
package jalvavex;

public class Match {
	private Team team1 = null;
	private Team team2 = null;
	private int roomNum;

	public Match(Team t1, Team t2, int rm) {
		if(t1 != null)
			team1 = t1;
		if(t2 != null)
			team2 = t2;
		roomNum = rm;
	}

	public Team getTeam1() {
		return team1;
	}

	public Team getTeam2() {
		return team2;
	}

	public int getRoomNum() {
		return roomNum;
	}

	public void setTeam1(Team t) {
		team1 = t;
	}

	public void setTeam2(Team t) {
		team2 = t;
	}

	public void setRoomNum(int n) {
		roomNum = n;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Pads each name to about 26 characters. A seed whose text is one digit, 0 included, adds
		// a space, and each nonzero seed takes three off team2's padding. Example: team1 Owls with
		// seed 2 gives (2)Owls followed by 23 spaces.
		if((team1 == null) || (team2 == null))
			buffer.append("Empty match");
		else {
			int i = 26 - team1.getName().length();
			if(team1.getSeed() != 0)
				buffer.append("(").append(team1.getSeed()).append(")");
			buffer.append(team1.getName());
			if((new Integer(team1.getSeed()).toString().length() == 1))
				i++;
			for(int j=0; j<i; j++)
				buffer.append(" ");
			buffer.append("vs.     ");
			if(team2.getSeed() != 0)
				buffer.append("(").append(team2.getSeed()).append(")");
			buffer.append(team2.getName());
			i = 26 - team2.getName().length();
			// allow for seed numbers
			if(team1.getSeed() != 0)
				i -= 3;
			if(team2.getSeed() != 0)
				i -= 3;
			for(int j=0; j<i; j++)
				buffer.append(" ");
			buffer.append("Room ").append(roomNum);
		}
		return new String(buffer);
	}
}
