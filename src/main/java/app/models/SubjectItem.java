package app.models;

/**
 * One feedback subject of BindFeedbackSubject: "SRNO" and "SUBJECT".
 */
public class SubjectItem {
    private String srno;
    private String subject;

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
