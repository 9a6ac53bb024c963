package app.models;

/**
 * One security question as the question screens list it: its text, its id (sent with the answer
 * as "QID~answer") and a type, "T" until VerifySecurityQuestion marks the answer with its
 * ANS_STATUS ("T" or "F").
 */
public class SecurityAnswer {
    private String text;
    private String questionId;
    private String type;

    public SecurityAnswer(String text, String questionId, String type) {
        this.text = text;
        this.questionId = questionId;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getType() {
        return type;
    }

    public void setAnswerStatus(String type) {
        this.type = type;
    }
}
