/*
 * Shows a complaint-status screen built from a data-bound layout. onCreateView inflates the
 * layout, titles the action bar and fills the spType spinner with the two entries in
 * complaintTypes. It also wires the status button, and pressing that button only reveals
 * linearComplaintStatus; nothing here reads the chosen type or fetches a status.
 */
package app.payee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.co.dravelin.mobileapp.R
import `in`.co.dravelin.mobileapp.databinding.FragmentComplaintStatusBinding

class ComplaintStatusFragment2 : Fragment() {
    lateinit var fragmentComplaintStatusBinding: FragmentComplaintStatusBinding
    val complaintTypes: ArrayList<String> = arrayListOf(
        "Transaction",
        "Service"
    )

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before the lines below use it. The host activity is cast to
        // AppCompatActivity, so any other kind of host throws ClassCastException.
        fragmentComplaintStatusBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_complaint_status, container, false)
        (activity as AppCompatActivity).supportActionBar?.setTitle("Complaint Status")

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, complaintTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        fragmentComplaintStatusBinding.spType.setAdapter(adapter)

        fragmentComplaintStatusBinding.btnComplaintStatus.setOnClickListener{ view -> onStatusButtonClicked(view) }
        return fragmentComplaintStatusBinding.root
    }

    private fun onStatusButtonClicked(view: View) {
        fragmentComplaintStatusBinding.linearComplaintStatus.visibility = View.VISIBLE
    }
}
