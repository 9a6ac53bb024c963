/*
 * Builds a register-complaint form. onCreateView inflates the data-bound layout, titles the action
 * bar and gives each of the two spinners its two-item list: complaint type and complaint-against
 * type. Only the type spinner has a listener, which shows or hides linearService depending on the
 * chosen position. No submission is handled here.
 */
package app.payee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.co.dravelin.mobileapp.R
import `in`.co.dravelin.mobileapp.databinding.FragmentRegisterComplaintBinding

class RegisterComplaintFragment : Fragment() {
    lateinit var fragmentRegisterComplaintBinding: FragmentRegisterComplaintBinding
    val complaintTypes = arrayListOf("Transaction", "Service")
    val againstTypes = arrayListOf("Agent", "Biller")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentRegisterComplaintBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_complaint, container, false)
        (activity as AppCompatActivity).supportActionBar?.setTitle("Register Complaint")

        // Each adapter uses the plain spinner item layout for the closed view and the dropdown
        // item layout for the open list.
        fragmentRegisterComplaintBinding.spType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,complaintTypes).apply {setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)}
        fragmentRegisterComplaintBinding.spComplaintAgainstType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,againstTypes).apply {setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)}

        fragmentRegisterComplaintBinding.spType.onItemSelectedListener = (object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is "Transaction" in complaintTypes and hides linearService, while
                // "Service" at position 1 shows it. Reordering complaintTypes changes which entry
                // reveals the section.
                when (position) {
                    0 -> fragmentRegisterComplaintBinding.linearService.visibility = View.GONE
                    else -> fragmentRegisterComplaintBinding.linearService.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        return fragmentRegisterComplaintBinding.root
    }
}
