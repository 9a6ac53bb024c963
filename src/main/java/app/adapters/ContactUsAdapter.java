/*
 * Lists branch contact details, one row per BranchInfo: the bank name in the primary colour, a
 * comma-joined address, a contact number line and an IFSC line. Each bind reads only the list at
 * its position, so rows carry no state between binds.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.BranchInfo;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ContactViewHolder> {

    public Context context;
    public List<BranchInfo> contacts;

    public ContactUsAdapter(Context context, List<BranchInfo> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ContactViewHolder(
                LayoutInflater.from(context).inflate(R.layout.single_contact_us_row_view, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        holder.bankNameText.setText(contacts.get(position).getBankName());

        // The colour is set on every bind, so a recycled row always gets it as well.
        holder.bankNameText.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        // The four address lines are joined with commas and no spaces, and a null line prints as
        // "null". For example, lines A, B, null and D give "A,B,null,D".
        holder.addressText.setText(contacts.get(position).getAddressLine1() + "," +
                                    contacts.get(position).getAddressLine2() + "," +
                                    contacts.get(position).getAddressLine3() + "," +
                                    contacts.get(position).getAddressLine4());

        // Only a contact number equal to the text "null" shows "Contact Details Not Found". Any
        // other value, including an empty string, is shown after "Contact NO. ".
        if (contacts.get(position).getContactNo().equals("null"))
            holder.bankNoText.setText("Contact Details Not Found");
        else
            holder.bankNoText.setText("Contact NO. " + contacts.get(position).getContactNo());

        // The IFSC value is shown after the label with no formatting.
        holder.ifscText.setText("IFSC :- " + contacts.get(position).getIfsc());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView bankNameText, addressText, ifscText, bankNoText;

        public ContactViewHolder(View view) {
            super(view);

            bankNameText = view.findViewById(R.id.tb_bank_name);
            addressText = view.findViewById(R.id.tb_bank_address);
            ifscText = view.findViewById(R.id.tb_branch_ifsc);
            bankNoText = view.findViewById(R.id.tb_bank_no);
        }
    }
}
