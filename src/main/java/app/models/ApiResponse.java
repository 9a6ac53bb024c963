package app.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A decrypted reply read with Gson: "Status" (getStatus()), "ResponseMessage" (getResponseMessage()) and, for
 * GetSecurityQuestion / GetSecurityQuestionAL, the questions of "ResponseJSON".
 */
public class ApiResponse {
    @SerializedName("Status")
    private int status;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @SerializedName("ResponseJSON")
    private List<SecurityQuestion> securityQuestionList;

    public static ApiResponse fromJson(String json) {
        return new Gson().fromJson(json, ApiResponse.class);
    }

    public static ApiResponse parse(String json) {
        return fromJson(json);
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getStatus() {
        return status;
    }

    public List<SecurityQuestion> getSecurityQuestionList() {
        return securityQuestionList;
    }

    public List<SecurityQuestion> getQuestions() {
        return securityQuestionList;
    }

    /**
     * "QUESTION_ID", "QUESTION", "GROUP_NO" (one answer is set per group) and "ORDER_NO" (the
     * order in which a user answers them).
     */
    public static class SecurityQuestion {
        @SerializedName("QUESTION_ID")
        private String questionId;
        @SerializedName("QUESTION")
        private String question;
        @SerializedName("GROUP_NO")
        private int group;
        @SerializedName("ORDER_NO")
        private int order;

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionText() {
            return question;
        }

        public int getGroup() {
            return group;
        }

        public int getOrder() {
            return order;
        }
    }
}
