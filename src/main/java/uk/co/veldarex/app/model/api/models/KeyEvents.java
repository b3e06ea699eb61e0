/*
 * Plain mutable holder for one key event of a match, filled through its constructors and setters.
 * It holds a type, a minute and a period id, the names of a scorer, a player, a player coming on
 * and a player going off, a home-team flag and a showLine flag. No field has a serialization
 * annotation, so any JSON mapping would use the field names as they stand.
 */
package uk.co.veldarex.app.model.api.models;

public class KeyEvents {

    private String type;
    private Integer minute;
    private Integer periodId;
    private String scorerName;
    private String playerName;
    private String playerOnName;
    private String playerOffName;
    private boolean isTeamHome;
    private boolean showLine;

    /**
     * The parameter order differs from the field order: isTeamHome comes before the two
     * substitution names, and playerOffName is passed before playerOnName. Swapping those two
     * string arguments at a call site still compiles but stores the names the wrong way round.
     */
    public KeyEvents(String type, Integer minute, Integer periodId, String scorerName, String playerName, boolean isTeamHome, String playerOffName, String playerOnName, boolean showLine) {
        this.type = type;
        this.minute = minute;
        this.periodId = periodId;
        this.scorerName = scorerName;
        this.playerName = playerName;
        this.playerOnName = playerOnName;
        this.playerOffName = playerOffName;
        this.isTeamHome = isTeamHome;
        this.showLine = showLine;
    }

    /**
     * Sets only type, minute and showLine; periodId and the name fields stay null, and isTeamHome
     * stays false.
     */
    public KeyEvents(String type, Integer minute, boolean showLine) {
        this.type = type;
        this.minute = minute;
        this.showLine = showLine;
    }

    public KeyEvents() {
    }

    public String getType() {
        return type;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScorerName() {
        return scorerName;
    }

    public void setScorerName(String scorerName) {
        this.scorerName = scorerName;
    }

    public String getPlayerOnName() {
        return playerOnName;
    }

    public void setPlayerOnName(String playerOnName) {
        this.playerOnName = playerOnName;
    }


    public String getPlayerOffName() {
        return playerOffName;
    }

    public void setPlayerOffName(String playerOffName) {
        this.playerOffName = playerOffName;
    }

    public boolean isTeamHome() {
        return isTeamHome;
    }

    public Integer getPeriodId() {
        return periodId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPeriodId(Integer periodId) {
        this.periodId = periodId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTeamHome(boolean teamHome) {
        isTeamHome = teamHome;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
