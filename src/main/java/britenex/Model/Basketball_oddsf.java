/*
 * Holds one company's odds entry for a basketball match: a company name, a details string, a set
 * of first values for home and guest next to the current HomeWin and GuestWin pair, and a
 * MatchTitles flag. Accessors only copy values in and out without validation, so the doubles stay
 * 0.0 until set.
 */
package britenex.Model;

public class Basketball_oddsf {
    private String       Company;
    private String       Details;
    /**
     * A separate double from FirstGuestWin; the two are set and read independently.
     */
    private double       FirstGuestOdds;
    private double       FirstGuestWin;
    private double       FirstHomeWin;
    private double       GuestWin;
    private double       HomeWin;
    /**
     * Read through isMatchTitles, the bean getter form for a boolean, and written through
     * setMatchTitles.
     */
    private boolean      MatchTitles;
    public String getCompany() {
        return Company;
    }

    public String getDetails() {
        return Details;
    }

    public double getFirstGuestOdds() {
        return FirstGuestOdds;
    }

    public double getFirstGuestWin() {
        return FirstGuestWin;
    }

    public double getFirstHomeWin() {
        return FirstHomeWin;
    }

    public double getGuestWin() {
        return GuestWin;
    }

    public double getHomeWin() {
        return HomeWin;
    }

    public boolean isMatchTitles() {
        return MatchTitles;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public void setFirstGuestOdds(double firstGuestOdds) {
        FirstGuestOdds = firstGuestOdds;
    }

    public void setFirstGuestWin(double firstGuestWin) {
        FirstGuestWin = firstGuestWin;
    }

    public void setFirstHomeWin(double firstHomeWin) {
        FirstHomeWin = firstHomeWin;
    }

    public void setGuestWin(double guestWin) {
        GuestWin = guestWin;
    }

    public void setHomeWin(double homeWin) {
        HomeWin = homeWin;
    }

    public void setMatchTitles(boolean matchTitles) {
        MatchTitles = matchTitles;
    }
}
