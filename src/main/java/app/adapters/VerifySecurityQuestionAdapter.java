/*
 * Lists questions to answer, one per SecurityAnswer, each with a number, an error icon and an
 * answer field. The answer text is kept in VerifySecurityQuestionActivity.answerMap as
 * "questionId~answer" under the row index. On bind the old watcher is detached before the saved
 * text is put back, and that text is restored only if it belongs to the row's question, so reused
 * rows neither lose nor mix answers. refresh redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.VerifySecurityQuestionActivity;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.List;

import app.models.SecurityAnswer;
import app.logging.Logger;

public class VerifySecurityQuestionAdapter extends RecyclerView.Adapter<VerifySecurityQuestionAdapter.QuestionViewHolder> {

    public Context context;
    public List<SecurityAnswer> items;

    public VerifySecurityQuestionAdapter(Context context, List<SecurityAnswer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_verify_security_questions, parent, false);
        return new QuestionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {

        final SecurityAnswer item = items.get(holder.getAdapterPosition());
        holder.questionText.setText(item.getText());
        Logger.log(item.getType());
        holder.answerNumber.setText((position + 1) + "");
        // Type "T", in any letter case, hides the error icon; every other type shows it.
        if (item.getType().equalsIgnoreCase("T"))
            holder.errorIcon.setVisibility(View.GONE);
        else
            holder.errorIcon.setVisibility(View.VISIBLE);

        // Detached before setText below; otherwise restoring the saved text would fire the old
        // watcher and write the text under the previous row's key.
        if (holder.answerWatcher != null)
            holder.answerEdit.removeTextChangedListener(holder.answerWatcher);
        Object saved = VerifySecurityQuestionActivity.answerMap.get(holder.getAdapterPosition() + "");
        String prefix = item.getQuestionId() + "~";
        String shown = saved != null ? saved.toString() : "";
        // Restores only an answer stored for this question. Example: question id 7 and saved
        // "7~blue" match the prefix "7~", so "blue" is shown; a saved "3~red" or no entry gives an
        // empty field.
        holder.answerEdit.setText(shown.startsWith(prefix) ? shown.substring(prefix.length()) : "");
        holder.answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored as "<questionId>~<answer>" keyed by row position
                VerifySecurityQuestionActivity.answerMap.put(holder.getAdapterPosition() + "",
                        item.getQuestionId() + "~" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.answerEdit.addTextChangedListener(holder.answerWatcher);

    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionText;
        public CustomNonSelectableEditText answerEdit;
        public ImageView errorIcon;
        public TextView answerNumber;
        /**
         * Holds the watcher added by the last bind so the next bind can detach it.
         */
        TextWatcher answerWatcher;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionText = (TextView) itemView.findViewById(R.id.tv_row_forgot_s_question);
            answerEdit = (CustomNonSelectableEditText) itemView.findViewById(R.id.et_row_forgot_s_question);
            errorIcon = (ImageView) itemView.findViewById(R.id.iv_error);
            answerNumber = (TextView) itemView.findViewById(R.id.tv_ans_number);

        }
    }

    /**
     * Redraws every row, e.g. after the items' answer statuses were updated.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

}
