/*
 * Builds one row per entry in itemsByQuestion. The map is keyed by row index as a string ("0",
 * "1", …), and each value lists the questions that row can offer. Each row's spinner is filled
 * through a ChequebookPageAdapter over that list. Typing an answer writes "questionId~answer" into
 * SecurityQuestionActivity.answers under the row index.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.SecurityQuestionActivity;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.List;
import java.util.Map;

import app.models.SecurityAnswer;

public class SecurityQuestionAdapter extends RecyclerView.Adapter<SecurityQuestionAdapter.QuestionHolder> {

    public Context context;
    public Map<String, List<SecurityAnswer>> itemsByQuestion;

    public SecurityQuestionAdapter(Context context, Map<String, List<SecurityAnswer>> itemsByQuestion) {
        this.context = context;
        this.itemsByQuestion = itemsByQuestion;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_squestions, parent, false);
        return new QuestionHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is the map size, so the keys must run from "0" to size-1 with no gaps; a
        // missing key yields a null list for that row.
        return itemsByQuestion.size();
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, final int position) {

        // Looks up the row's question list by its position as a string, e.g. row 2 reads key "2".
        List<SecurityAnswer> qItems = itemsByQuestion.get(holder.getAdapterPosition() + "");

        final ChequebookPageAdapter qAdapter = new ChequebookPageAdapter(context, qItems);

        holder.optionSpinner.setAdapter(qAdapter);
        holder.optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        holder.numberText.setText((position+1)+"");
        // Removes the watcher from the previous bind first; otherwise a reused row would keep
        // writing into the answer slot of its earlier position.
        if (holder.answerWatcher != null) {
            holder.answerEdit.removeTextChangedListener(holder.answerWatcher);
        }
        holder.answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The question id comes from the spinner's selection at each keystroke, so changing
            // the question without typing again leaves the stored id unchanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored as "<questionId>~<answer>" keyed by row position
                SecurityQuestionActivity.answers.put(holder.getAdapterPosition()+"",
                        qItems.get(holder.optionSpinner.getSelectedItemPosition()).getQuestionId()+"~"+s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.answerEdit.addTextChangedListener(holder.answerWatcher);

    }


    public class QuestionHolder extends RecyclerView.ViewHolder {
        public Spinner optionSpinner;
        public CustomNonSelectableEditText answerEdit;
        public TextView numberText;
        /**
         * Holds the watcher added by the last bind so the next bind can detach it.
         */
        public TextWatcher answerWatcher;

        public QuestionHolder(View itemView) {
            super(itemView);
            optionSpinner = (Spinner) itemView.findViewById(R.id.spinner_row_s_question);
            answerEdit = (CustomNonSelectableEditText) itemView.findViewById(R.id.et_row_s_question);
            numberText = (TextView) itemView.findViewById(R.id.tv_que_number);
        }
    }
}
